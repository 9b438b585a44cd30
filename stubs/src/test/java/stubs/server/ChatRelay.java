/*
 * Stand-in for the live-room chat server: a small web-socket relay on its own free port (okhttp's
 * MockWebServer does the socket work). A socket that sends {"type":"login"} gets back
 * {"type":"login","client_id":…}; the backend's chat endpoints then join that client to a room
 * and send frames to every socket of a room. The app reaches it at <alteria.api>/chat, which the
 * backend redirects here.
 */
package stubs.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.net.InetAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public class ChatRelay {

    private final MockWebServer server = new MockWebServer();
    private final AtomicInteger ids = new AtomicInteger();
    /** Open sockets by client id, and the room each joined ("" before the login call). */
    private final Map<String, WebSocket> sockets = new ConcurrentHashMap<>();
    private final Map<String, String> rooms = new ConcurrentHashMap<>();

    ChatRelay() throws IOException {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().withWebSocketUpgrade(new Client("c" + ids.incrementAndGet()));
            }
        });
        server.start(InetAddress.getLoopbackAddress(), 0);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getPort() + "/";
    }

    /** Puts an open client into a room; false when no socket has that id. */
    boolean join(String clientId, String room) {
        if (!sockets.containsKey(clientId)) {
            return false;
        }
        rooms.put(clientId, room);
        StubServer.log("chat: " + clientId + " joined room " + room);
        return true;
    }

    void leave(String clientId) {
        rooms.remove(clientId);
    }

    /** How many sockets are in the room. */
    int members(String room) {
        return (int) rooms.values().stream().filter(room::equals).count();
    }

    /** Sends the frame to one client. */
    void toClient(String clientId, Object frame) {
        WebSocket socket = sockets.get(clientId);
        if (socket != null) {
            socket.send(JSON.toJSONString(frame));
        }
    }

    /** Sends the frame to every socket in the room; returns how many got it. */
    public int toRoom(String room, Object frame) {
        int sent = 0;
        for (Map.Entry<String, String> entry : rooms.entrySet()) {
            if (entry.getValue().equals(room)) {
                toClient(entry.getKey(), frame);
                sent++;
            }
        }
        return sent;
    }

    void stop() {
        for (WebSocket socket : sockets.values()) {
            socket.close(1001, null);
        }
        try {
            server.shutdown();
        } catch (IOException ignored) {
            // already down
        }
    }

    private final class Client extends WebSocketListener {
        private final String id;

        Client(String id) {
            this.id = id;
        }

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            sockets.put(id, webSocket);
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            JSONObject frame = text.startsWith("{") ? JSON.parseObject(text) : new JSONObject();
            if ("login".equals(frame.getString("type"))) {
                JSONObject reply = new JSONObject(true);
                reply.put("type", "login");
                reply.put("client_id", id);
                webSocket.send(reply.toJSONString());
            }
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            webSocket.close(1000, null);
            gone();
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            gone();
        }

        private void gone() {
            sockets.remove(id);
            rooms.remove(id);
        }
    }
}

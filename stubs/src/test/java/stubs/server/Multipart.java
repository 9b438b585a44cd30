/*
 * Stand-in for the app's backend: reads a multipart/form-data body (the app's form posts with files).
 * Its parts are the app's own params and win over the query's copies. Text parts become params; each file part is kept in the server's uploads under a new name, its
 * param holds the path it is served at (/upload/<name>), and the call's files keep it as "field/filename".
 */
package stubs.server;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Multipart {

    private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\"");
    private static final Pattern FILE = Pattern.compile("filename=\"([^\"]*)\"");

    private Multipart() {
    }

    static void parse(String contentType, byte[] body, Map<String, String> params, Map<String, byte[]> uploads,
            Map<String, byte[]> files) {
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
        // ISO-8859-1 keeps one char per byte, so offsets found in the text are offsets in the body.
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int at = text.indexOf(boundary);
        while (at >= 0) {
            int start = at + boundary.length();
            int next = text.indexOf(boundary, start);
            if (next < 0 || text.startsWith("--", start)) {
                return;
            }
            int headEnd = text.indexOf("\r\n\r\n", start);
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int from = headEnd + 4;
            int to = next - 2;
            Matcher name = NAME.matcher(head);
            Matcher file = FILE.matcher(head);
            if (name.find()) {
                if (file.find()) {
                    String stored = uploads.size() + 1 + "_" + file.group(1).replaceAll("[^A-Za-z0-9._-]", "_");
                    byte[] bytes = new byte[to - from];
                    System.arraycopy(body, from, bytes, 0, bytes.length);
                    uploads.put(stored, bytes);
                    files.put(name.group(1) + "/" + file.group(1), bytes);
                    params.put(name.group(1), "/upload/" + stored);
                } else {
                    params.put(name.group(1), new String(body, from, to - from, StandardCharsets.UTF_8));
                }
            }
            at = next;
        }
    }
}

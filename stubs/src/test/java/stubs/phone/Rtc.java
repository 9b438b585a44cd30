/*
 * Stand-in for the phone: another member of an RTC class room, as a second phone would be. It
 * enters through the TRTC stand-in as a sub cloud of this process, with its camera and microphone
 * on, and prints what its listener hears. Commands: `rtc join <room> <userId>`, `rtc send <room> <userId> <cmd> [text]` (a custom
 * command, as the room screens send them), `rtc leave <room> <userId>`.
 */
package stubs.phone;

import android.content.Context;

import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;

import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

class Rtc {

    private static final Map<String, TRTCCloud> MEMBERS = new HashMap<>();

    static void command(Context context, String arg, PrintStream out) {
        String[] p = arg.trim().split("\\s+", 5);
        if (p.length < 3) {
            out.println("usage: rtc join|send|leave <room> <userId> [cmd [text]]");
            return;
        }
        String key = p[1] + "/" + p[2];
        TRTCCloud member = MEMBERS.get(key);
        if (p[0].equals("join")) {
            if (member == null) {
                member = TRTCCloud.sharedInstance(context).createSubCloud();
                member.setListener(new Printer("[rtc " + p[2] + "] ", out));
                MEMBERS.put(key, member);
            }
            // The stand-in needs an app id and a signature but checks neither.
            member.enterRoom(new TRTCCloudDef.TRTCParams(1, p[2], "phone", Integer.parseInt(p[1]), "", ""), TRTCCloudDef.TRTC_APP_SCENE_LIVE);
            member.startLocalAudio();
            member.startLocalPreview(true, new com.tencent.rtmp.ui.TXCloudVideoView(context));
        } else if (member == null) {
            out.println("not in room " + p[1] + ": " + p[2]);
        } else if (p[0].equals("send") && p.length > 3) {
            byte[] data = (p.length > 4 ? p[4] : p[2]).getBytes(StandardCharsets.UTF_8);
            out.println("sent: " + member.sendCustomCmdMsg(Integer.parseInt(p[3]), data, true, true));
        } else if (p[0].equals("leave")) {
            member.exitRoom();
            TRTCCloud.sharedInstance(context).destroySubCloud(member);
            MEMBERS.remove(key);
        } else {
            out.println("unknown rtc command: " + arg);
        }
    }

    /** Prints each callback of the member's listener. */
    private static class Printer extends TRTCCloudListener {
        private final String prefix;
        private final PrintStream out;

        Printer(String prefix, PrintStream out) {
            this.prefix = prefix;
            this.out = out;
        }

        @Override
        public void onError(int errCode, String errMsg, android.os.Bundle extraInfo) {
            out.println(prefix + "error " + errCode + ": " + errMsg);
        }

        @Override
        public void onEnterRoom(long result) {
            out.println(prefix + (result > 0 ? "entered the room" : "could not enter: " + result));
        }

        @Override
        public void onExitRoom(int reason) {
            out.println(prefix + "left the room");
        }

        @Override
        public void onRemoteUserEnterRoom(String userId) {
            out.println(prefix + "user " + userId + " is in the room");
        }

        @Override
        public void onRemoteUserLeaveRoom(String userId, int reason) {
            out.println(prefix + "user " + userId + " left the room");
        }

        @Override
        public void onUserVideoAvailable(String userId, boolean available) {
            out.println(prefix + "video of " + userId + (available ? " on" : " off"));
        }

        @Override
        public void onUserAudioAvailable(String userId, boolean available) {
            out.println(prefix + "sound of " + userId + (available ? " on" : " off"));
        }

        @Override
        public void onRecvCustomCmdMsg(String userId, int cmdID, int seq, byte[] message) {
            out.println(prefix + "command " + cmdID + " from " + userId + ": " + new String(message, StandardCharsets.UTF_8));
        }
    }
}

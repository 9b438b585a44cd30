/*
 * Stand-in for the phone's WeChat app: installed at phone start (so the app finds WeChat), and the
 * `wechat` command answers the app's pending WeChat login through the sign-in stand-in (LoginUtil):
 * `wechat <name>` agrees as the WeChat user of that name, `wechat cancel` cancels.
 */
package stubs.phone;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import java.io.PrintStream;

import vip.devkit.common.share.LoginUtil;

public class WeChat {

    public static void install(Context context) {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // Not WeChat's own signature: the served SDK's checks refuse it, so nothing is paid or sent.
        wechat.signatures = new Signature[] {new Signature("00")};
        shadowOf(context.getPackageManager()).installPackage(wechat);
    }

    static void command(String arg, PrintStream out) {
        if (!(arg.equals("cancel") ? LoginUtil.cancel() : LoginUtil.answer(arg))) {
            out.println("no WeChat login is waiting");
        }
    }
}

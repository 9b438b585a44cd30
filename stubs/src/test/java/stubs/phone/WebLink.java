/*
 * Stand-in for the phone: a tap on a link of the shown web page. The page is read from the address
 * its web view loaded, and the link's address (a JsBridge page's links load
 * yy://call?handlerName=getOS&data=…) goes to the web view's client, as the WebView hands it over.
 */
package stubs.phone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.io.InputStream;
import java.io.PrintStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class WebLink {
    private static final Pattern LINK = Pattern.compile("<a\\s[^>]*href=\"([^\"]*)\"[^>]*>(.*?)</a>", Pattern.DOTALL);

    /** Taps the link with this text on the activity's shown web view. */
    static void tap(Activity activity, String text, PrintStream out) throws Exception {
        WebView web = activity == null ? null : find(activity.getWindow().getDecorView());
        String page = web == null ? null : shadowOf(web).getLastLoadedUrl();
        if (page == null || !page.startsWith("http")) {
            out.println("no web page shown");
            return;
        }
        String html;
        try (InputStream in = new URL(page).openStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        Matcher link = LINK.matcher(html);
        while (link.find()) {
            if (link.group(2).replaceAll("<[^>]*>", "").trim().equals(text)) {
                String href = link.group(1).replace("&amp;", "&");
                if (!shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, href)) {
                    web.loadUrl(href);
                }
                return;
            }
        }
        out.println("no link " + text + " on " + page);
    }

    private static WebView find(View view) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof WebView) {
            return (WebView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}

/*
 * Stand-in for the phone: hosts the app under Robolectric and drives it with commands read from
 * standard input, one a line (README, "Start"). It holds no app logic: it opens the launcher
 * activity through the real Application class and only taps, types and waits like a user would.
 * Its window is a common phone's screen, 360x640dp, turned to 640x360dp while an activity asks for landscape:
 * a finger reaches only what shows there, and touches what lies on top.
 */
package stubs.phone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.AbsListView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class PhoneSession {

    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final PrintStream out = System.out;

    @Test
    public void run() throws Exception {
        StubServer server = StubServer.startForApp();
        try {
            Application app = RuntimeEnvironment.getApplication();
            Media.install();
            WeChat.install(app);
            open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
            String line;
            while ((line = in.readLine()) != null) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                out.println("> " + line);
                try {
                    command(line);
                } catch (Throwable e) {
                    out.println("error: " + e);
                }
                settle();
            }
        } finally {
            server.stop();
        }
    }

    private void command(String line) throws Exception {
        String[] parts = line.split("\\s+", 2);
        String arg = parts.length > 1 ? parts[1] : "";
        switch (parts[0]) {
            case "screen":
                screen();
                break;
            case "tap":
                if (tapLink(arg)) {
                    break;
                }
                tap(arg.contains(" in ") ? findAround(arg) : find(arg));
                break;
            case "type": {
                String[] p = arg.split("\\s+", 2);
                EditText box = (EditText) find(p[0]);
                if (!reach(box) || !touch(box, false)) { // the finger reaches the box first: refused when another view covers it
                    break;
                }
                CharSequence text = p.length > 1 ? p[1] : "";
                if (box.getKeyListener() instanceof android.text.method.NumberKeyListener) { // a number keyboard: no letters
                    CharSequence kept = ((android.text.method.NumberKeyListener) box.getKeyListener())
                            .filter(text, 0, text.length(), new android.text.SpannableString(""), 0, 0);
                    text = kept == null ? text : kept;
                }
                if (text.length() > 0 || p.length == 1) { // keys that type nothing change nothing
                    box.setText(text);
                }
                break;
            }
            case "back":
                back();
                break;
            case "swipe": // the key may hold spaces: the last word is the direction
                if (arg.matches(".* (left|right)")) {
                    drag(find(arg.replaceAll("\\s+(left|right)$", "")), arg.endsWith(" left") ? -1 : 1);
                } else {
                    swipe(find(arg.replaceAll("\\s+(up|down)$", "")), arg.endsWith(" up") ? "up" : "down");
                }
                break;
            case "scroll":
                scroll(find(arg.replaceAll("\\s+(up|down)$", "")), arg.endsWith(" up") ? -1 : 1);
                break;
            case "allow":
            case "deny":
                answerPermissions(parts[0].equals("allow"));
                break;
            case "wait":
                waitFor(Long.parseLong(arg.trim()));
                break;
            case "shot":
                shot(arg.trim());
                break;
            case "link":
                open(new Intent(Intent.ACTION_VIEW, Uri.parse(arg.trim())));
                break;
            case "slide": // slide <id-name> <percent>: a finger on a slider
                Slide.to(find(arg.split("\\s+")[0]), Integer.parseInt(arg.split("\\s+")[1]), out);
                break;
            case "push":
                Push.deliver(RuntimeEnvironment.getApplication(), arg);
                break;
            case "web":
                WebLink.tap(current(), arg.trim(), out);
                break;
            case "rtc":
                Rtc.command(RuntimeEnvironment.getApplication(), arg, out);
                break;
            case "wechat":
                WeChat.command(arg.trim(), out);
                break;
            default:
                out.println("unknown command: " + parts[0]);
        }
    }

    /** Opens the activity that the system would resolve for this intent. */
    private void open(Intent intent) throws ClassNotFoundException {
        if (intent.getComponent() == null) {
            ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
            if (info == null) {
                out.println("no activity for " + intent);
                return;
            }
            intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity caller = current();
        stack.push(Robolectric.buildActivity(type, intent).setup());
        opened.add(stack.peek().get());
        callers.put(stack.peek().get(), caller);
    }

    /** Runs the main looper, then follows the activities that were started or finished. */
    private void settle() throws Exception {
        for (View root : windows()) {
            frame(root);
        }
        for (int round = 0; round < 20; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() == null && next.hasCategory(Intent.CATEGORY_HOME)) {
                out.println("home screen (the app stays in the background)");
                continue;
            }
            if (next != null && next.getComponent() != null) {
                if (!stack.isEmpty() && !stack.peek().get().isFinishing()) {
                    stack.peek().pause().stop();
                }
                open(next);
                continue;
            }
            boolean changed = turn();
            while (!stack.isEmpty() && stack.peek().get().isFinishing()) {
                ActivityController<? extends Activity> done = stack.pop();
                done.pause().stop().destroy();
                changed = true;
                if (!stack.isEmpty() && !stack.peek().get().isFinishing()) {
                    turn(); // one that comes back under another orientation is rebuilt first
                    try { // the result of a screen started for one goes back to its caller, if it is still there
                        if (callers.get(done.get()) == stack.peek().get()) {
                            shadowOf(stack.peek().get()).receiveResult(done.getIntent(),
                                    shadowOf(done.get()).getResultCode(), shadowOf(done.get()).getResultIntent());
                        }
                    } catch (RuntimeException notStartedForResult) {
                        // started without a request code: no result
                    }
                    stack.peek().restart().resume();
                }
            }
            if (!changed) {
                return;
            }
        }
    }

    /**
     * A phone with rotation on: turned to landscape (640x360dp) while the current activity asks for
     * it, held upright otherwise. The activity gets the change: onConfigurationChanged where its
     * manifest entry handles it, else it is recreated. Says whether the activity changed.
     */
    private boolean turn() {
        Activity activity = current();
        if (activity == null || activity.isFinishing()) {
            return false;
        }
        int asked = activity.getRequestedOrientation();
        boolean landscape = asked == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                || asked == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                || asked == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                || asked == ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE;
        Configuration before = new Configuration(activity.getResources().getConfiguration());
        if (landscape == (before.orientation == Configuration.ORIENTATION_LANDSCAPE)) {
            return false;
        }
        RuntimeEnvironment.setQualifiers(landscape ? "w640dp-h360dp-land" : "w360dp-h640dp-port");
        shadowOf(Looper.getMainLooper()).idle(); // the display tells its new size
        out.println("the phone turns: " + (landscape ? "landscape" : "portrait"));
        Configuration after = RuntimeEnvironment.getApplication().getResources().getConfiguration();
        int changes = before.diff(after) & ~ActivityInfo.CONFIG_WINDOW_CONFIGURATION; // as the system: no relaunch for it
        try {
            int handled = activity.getPackageManager().getActivityInfo(activity.getComponentName(), 0).configChanges;
            if ((handled & changes) == changes) {
                stack.peek().configurationChange(after);
            } else {
                stack.peek().recreate();
            }
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) { // every window takes the turned screen's size
            ((org.robolectric.shadows.ShadowViewRootImpl) org.robolectric.shadow.api.Shadow.extract(root.getViewRootImpl())).callDispatchResized();
        }
        Activity now = stack.peek().get();
        if (now != activity) { // recreated: the new one stands where the old one did
            opened.add(now);
            callers.put(now, callers.remove(activity));
            callers.replaceAll((started, caller) -> caller == activity ? now : caller);
        }
        return true;
    }

    /** What drawing a frame does here: scrolls under way (a pager turning to its page) move on. */
    private static void frame(View view) {
        view.computeScroll();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            frame(((ViewGroup) view).getChildAt(i));
        }
    }

    private void waitFor(long ms) throws Exception {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            settle();
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(50);
        }
        settle();
    }

    /** The back key, delivered to the top window (a dialog, or the activity). */
    private void back() {
        List<View> windows = windows();
        if (!windows.isEmpty()) {
            View top = windows.get(windows.size() - 1);
            top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        }
    }

    private void swipe(View view, String direction) throws Exception {
        // A pull on a refresh layout: the library's own autoRefresh / autoLoadMore.
        String method = direction.equals("up") ? "autoLoadMore" : "autoRefresh";
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            try {
                v.getClass().getMethod(method).invoke(v);
                return;
            } catch (NoSuchMethodException ignored) {
                // try the parent
            }
        }
        out.println("nothing to " + direction + " at " + view);
    }

    /** A finger drags sideways across the view, touching its window (a list row's swipe menu opens to the left). */
    private void drag(View view, int direction) {
        if (!reach(view)) {
            return;
        }
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() * (direction < 0 ? 7 : 1) / 8f;
        float y = at[1] + view.getHeight() / 2f;
        View window = view.getRootView();
        long now = android.os.SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            x += direction * view.getWidth() * 3 / 40f;
            window.dispatchTouchEvent(MotionEvent.obtain(now, now + step * 10, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 110, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** A finger moves the list, grid or scroll view at that view by most of its height. */
    private void scroll(View view, int direction) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.canScrollVertically(direction)) {
                if (v instanceof AbsListView) { // a list view or grid lays out its next rows
                    ((AbsListView) v).scrollListBy(direction * v.getHeight() * 3 / 4);
                } else {
                    v.scrollBy(0, direction * v.getHeight() * 3 / 4);
                }
                return;
            }
        }
        out.println("nothing to scroll at " + view);
    }

    private org.robolectric.shadows.ShadowActivity.PermissionsRequest answered;

    /** The system's permission dialog that the current activity asked for and the user hasn't answered. */
    private org.robolectric.shadows.ShadowActivity.PermissionsRequest permissionDialog() {
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request =
                current() == null ? null : shadowOf(current()).getLastRequestedPermission();
        return request == answered ? null : request;
    }

    /** The user answers the permission dialog: the activity is paused under it and gets the answer. */
    private void answerPermissions(boolean allow) {
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request = permissionDialog();
        if (request == null) {
            out.println("no permission dialog");
            return;
        }
        answered = request;
        if (allow) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        }
        int[] results = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(results, allow ? android.content.pm.PackageManager.PERMISSION_GRANTED
                : android.content.pm.PackageManager.PERMISSION_DENIED);
        stack.peek().pause();
        current().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        stack.peek().resume();
    }

    private Activity current() {
        return stack.isEmpty() ? null : stack.peek().get();
    }

    /**
     * The shown windows of the current activity, bottom to top: its own window, then its dialogs
     * and the app's other windows in the order they were added.
     */
    private List<View> windows() {
        List<View> shown = new ArrayList<>();
        Activity current = current();
        View decor = current == null ? null : current.getWindow().peekDecorView();
        if (decor != null && decor.isShown()) {
            shown.add(decor);
        }
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
            Activity owner = activityOf(root.getContext());
            boolean otherActivity = owner != null ? owner != current : isDecorOfOther(root, current);
            if (root != decor && root.isShown() && !otherActivity) {
                shown.add(root);
            }
        }
        return shown;
    }

    private final List<Activity> opened = new ArrayList<>();
    private final java.util.Map<Activity, Activity> callers = new java.util.HashMap<>();
    private android.widget.Toast lastToast;

    private boolean isDecorOfOther(View root, Activity current) {
        for (Activity activity : opened) {
            if (activity != current && activity.getWindow() != null && activity.getWindow().peekDecorView() == root) {
                return true;
            }
        }
        return false;
    }

    private static Activity activityOf(android.content.Context context) {
        while (!(context instanceof Activity) && context instanceof android.content.ContextWrapper) {
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    private void screen() {
        Activity activity = current();
        out.println("activity: " + (activity == null ? "none" : activity.getClass().getName()));
        android.os.Bundle extras = activity == null ? null : activity.getIntent().getExtras();
        if (extras != null) {
            StringBuilder line = new StringBuilder("extras:");
            for (String key : new java.util.TreeSet<>(extras.keySet())) {
                line.append(' ').append(key).append('=').append(extras.get(key));
            }
            out.println(line);
        }
        for (View root : windows()) {
            out.println("window: " + root.getClass().getSimpleName());
            print(root, 1);
        }
        if (permissionDialog() != null) {
            out.println("permission dialog: " + String.join(", ", permissionDialog().requestedPermissions) + " (allow / deny)");
        }
        android.widget.Toast toast = ShadowToast.getLatestToast();
        if (toast != null && toast != lastToast) {
            out.println("toast: " + ShadowToast.getTextOfLatestToast());
            lastToast = toast;
        }
    }

    private void print(View view, int depth) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder();
        String id = idName(view);
        String text = view instanceof TextView ? ((TextView) view).getText().toString() : "";
        if (id != null || !text.isEmpty() || view instanceof Checkable) {
            for (int i = 0; i < depth; i++) {
                line.append("  ");
            }
            line.append(id == null ? "-" : id).append(' ').append(view.getClass().getSimpleName());
            if (!text.isEmpty()) {
                line.append(" \"").append(text.replace("\n", "\\n")).append('"');
            }
            if (view instanceof Checkable) {
                line.append(((Checkable) view).isChecked() ? " checked" : " unchecked");
            }
            if (!view.isEnabled()) {
                line.append(" disabled");
            }
            if (!onScreen(view, false)) {
                line.append(" (not on the screen)");
            }
            out.println(line);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), depth + 1);
            }
        }
    }

    private static String idName(View view) {
        if (view.getId() == View.NO_ID) {
            return null;
        }
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The shown view with this id name or text in the top window (a dialog keeps touches). */
    private View find(String key) {
        List<View> windows = windows();
        View found = windows.isEmpty() ? null : find(windows.get(windows.size() - 1), key);
        if (found == null) {
            throw new IllegalArgumentException("no shown view " + key + " in the top window");
        }
        return found;
    }

    /** "<key> in <text>": the shown view with the key nearest around the text (a list row's own button). */
    private View findAround(String arg) {
        String key = arg.substring(0, arg.lastIndexOf(" in "));
        for (View around = find(arg.substring(arg.lastIndexOf(" in ") + 4)); around != null;
                around = around.getParent() instanceof View ? (View) around.getParent() : null) {
            View found = find(around, key);
            if (found != null) {
                return found;
            }
        }
        throw new IllegalArgumentException("no shown view " + key + " around " + arg);
    }

    /**
     * A finger taps the view's centre (of its part on the screen): the window's views get the touch
     * as on a phone. When another view over it takes the touch, the tap is refused: "covered by <id>".
     */
    private void tap(View view) {
        if (reach(view)) {
            touch(view, true);
        }
    }

    /** A finger on the view's centre (of its part on the screen); lifted, it taps; else it only checks what takes it. */
    private boolean touch(View view, boolean lift) {
        Rect shown = new Rect();
        if (!view.getGlobalVisibleRect(shown)) { // an empty view: the point where it lies
            int[] at = new int[2];
            view.getLocationInWindow(at);
            shown.set(at[0], at[1], at[0], at[1]);
        }
        return touch(view, shown.exactCenterX(), shown.exactCenterY(), lift);
    }

    /** A finger's touch at (x, y) of the view's window, meant for the view or what lies around it. */
    private boolean touch(View view, float x, float y, boolean lift) {
        View window = view.getRootView();
        long down = android.os.SystemClock.uptimeMillis();
        boolean taken = window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        View taker = taken ? taker(window) : window;
        View meant = view; // the view, or the nearest one around it, that answers a click
        while (!meant.isClickable() && meant.getParent() instanceof View) {
            meant = (View) meant.getParent();
        }
        boolean covered = taker != view && !isInside(view, taker) && !isInside(taker, view);
        if (covered || (meant.isClickable() && taker != meant && isInside(meant, taker))) {
            window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_CANCEL, x, y, 0));
            String id = idName(taker);
            out.println((covered ? "covered by " : "missed: the touch lands on ") + (id != null ? id : taker.getClass().getSimpleName()));
            return false;
        }
        if (!lift) {
            window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_CANCEL, x, y, 0));
            return true;
        }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); // a finger's tap lasts a moment
        long up = android.os.SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(down, up, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); // a list's row clicks once its press has shown
        return true;
    }

    /** The view that took the touch going down: the window's touch targets followed to the last one. */
    private static View taker(View window) {
        View view = window;
        try {
            java.lang.reflect.Field first = ViewGroup.class.getDeclaredField("mFirstTouchTarget");
            first.setAccessible(true);
            for (Object target; view instanceof ViewGroup && (target = first.get(view)) != null; ) {
                java.lang.reflect.Field child = target.getClass().getDeclaredField("child");
                child.setAccessible(true);
                view = (View) child.get(target);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return view;
    }

    private static boolean isInside(View view, View around) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == around) {
                return true;
            }
        }
        return false;
    }

    /**
     * A finger first scrolls the lists and scroll views around the view until it shows on the
     * screen, as a user does; when no scrolling brings it there, it is refused.
     */
    private boolean reach(View view) {
        if (!onScreen(view, true)) {
            for (View row = view; row.getParent() instanceof View; row = (View) row.getParent()) {
                if (row.getParent() instanceof android.support.v4.view.ViewPager) { // a page turn under way ends first
                    android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) row.getParent();
                    int page = pager.getCurrentItem() * (pager.getWidth() + pager.getPageMargin());
                    for (int ms = 0; ms < 1000 && pager.getScrollX() != page; ms += 16) {
                        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
                        frame(pager);
                    }
                }
                if (row.getParent() instanceof AbsListView) { // a grid doesn't scroll to a rectangle: its rows are moved in
                    AbsListView list = (AbsListView) row.getParent();
                    int below = row.getBottom() - list.getHeight() + list.getPaddingBottom();
                    int above = row.getTop() - list.getPaddingTop();
                    list.scrollListBy(below > 0 ? Math.min(below, above) : Math.min(above, 0));
                }
            }
            view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        }
        if (!onScreen(view, false)) {
            out.println("not on the screen");
            return false;
        }
        return true;
    }

    /**
     * Whether the view (or, when whole, all of it) shows on the phone's screen: in its window, not
     * cut off by what is around it. An empty view counts as a point where the views around it show.
     */
    private static boolean onScreen(View view, boolean whole) {
        View sized = view;
        while ((sized.getWidth() == 0 || sized.getHeight() == 0) && sized.getParent() instanceof View) {
            sized = (View) sized.getParent();
        }
        Rect shown = new Rect(0, 0, sized.getWidth(), sized.getHeight());
        int area = shown.width() * shown.height();
        android.util.DisplayMetrics screen = view.getResources().getDisplayMetrics();
        if (sized.getParent() == null || !sized.getParent().getChildVisibleRect(sized, shown, null)
                || !shown.intersect(0, 0, screen.widthPixels, screen.heightPixels)) {
            return false;
        }
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return sized == view ? !whole || shown.width() * shown.height() == area : shown.contains(at[0], at[1]);
    }

    /** A tap on a link inside a shown text: the ClickableSpan whose text is the key. */
    private boolean tapLink(String key) {
        List<View> windows = windows();
        return !windows.isEmpty() && tapLink(windows.get(windows.size() - 1), key);
    }

    private boolean tapLink(View view, String key) {
        if (!view.isShown()) {
            return false;
        }
        if (view instanceof TextView && ((TextView) view).getText() instanceof Spanned) {
            Spanned text = (Spanned) ((TextView) view).getText();
            for (ClickableSpan span : text.getSpans(0, text.length(), ClickableSpan.class)) {
                if (key.equals(text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString())) {
                    if (reach(view)) { // the finger lands on the middle of the link's first line
                        TextView box = (TextView) view;
                        android.text.Layout layout = box.getLayout();
                        int start = text.getSpanStart(span);
                        int line = layout.getLineForOffset(start);
                        float end = layout.getLineForOffset(text.getSpanEnd(span)) == line
                                ? layout.getPrimaryHorizontal(text.getSpanEnd(span)) : layout.getLineRight(line);
                        int[] at = new int[2];
                        box.getLocationInWindow(at);
                        touch(box, at[0] + box.getTotalPaddingLeft() - box.getScrollX() + (layout.getPrimaryHorizontal(start) + end) / 2,
                                at[1] + box.getTotalPaddingTop() - box.getScrollY() + (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f, true);
                    }
                    return true;
                }
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (tapLink(group.getChildAt(i), key)) {
                    return true;
                }
            }
        }
        return false;
    }

    private View find(View view, String key) {
        if (!view.isShown()) {
            return null;
        }
        if (key.equals(idName(view))
                || (view instanceof TextView && key.equals(((TextView) view).getText().toString()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (group instanceof android.support.v4.view.ViewPager && group.getWidth() > 0) { // a page beside the current one is not shown
                    android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) group;
                    int x = pager.getCurrentItem() * (pager.getWidth() + pager.getPageMargin());
                    if (child.getRight() <= x || child.getLeft() >= x + pager.getWidth()) {
                        continue;
                    }
                }
                View found = find(child, key);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void shot(String file) throws Exception {
        List<View> windows = windows();
        View root = windows.get(windows.size() - 1);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream png = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        out.println("saved " + file + " " + bitmap.getWidth() + "x" + bitmap.getHeight());
    }
}

/*
 * Drives MainActivity under Robolectric against the test backend and checks the home tab: its
 * sub-page strip, the sections of the server-built page, a page the server refuses, the taps on
 * banner, menu, advert and list items, and the web page's bridge calls. openHome stores the
 * preference, builds the activity and waits until the page endpoint has been called and the list
 * has rows. It then returns the visible CommonParentFragment and leaves main set for the other
 * helpers. Tests that need other data edit server.store before opening the home.
 */
package com.alteria.live.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.fastjson.JSONObject;
import com.alteria.live.BackendTestCase;
import com.alteria.live.MainActivity;
import com.alteria.live.R;
import com.alteria.live.base.BaseWebActivity;
import com.alteria.live.ui.activity.course.AllCourseListActivity;
import com.alteria.live.ui.activity.course.SeriesCourseDetailsActivity;
import com.alteria.live.ui.activity.liveroom.LiveRoomActivity;
import com.alteria.live.ui.activity.search.SearchActivity;
import com.alteria.live.ui.activity.goods.GoodsDetailActivity;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import vip.devkit.library.SharedPreferencesUtils;
import vip.devkit.view.common.banner.BannerV;

/** The home tabs: the sub-page strip, the server-built pages, the web pages and their taps. */
public class HomeTabsTest extends BackendTestCase {

    /**
     * Counted by server.calls, so a wait can tell how many pages have been requested so far.
     */
    private static final String PAGE = "/v1/page/getPageData";
    /**
     * Set by openHome, or directly by a test that builds its own activity; list, next, opened, tap
     * and find all read it, so it must be set before they run.
     */
    private MainActivity main;

    private CommonParentFragment openHome() throws Exception {
        SharedPreferencesUtils.setSP(app, "PrivacyAgreementTips", false);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Both conditions are needed, since the call can be counted before its reply fills the
        // list; rows reads a missing list or adapter as zero, so polling can start before the
        // layout exists.
        waitUntil(() -> server.calls(PAGE) > 0 && rows(list()) > 0);
        settle();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            // Only a visible CommonParentFragment counts, because the activity's manager can also
            // hold the fragments of other tabs.
            if (fragment instanceof CommonParentFragment && fragment.isVisible()) {
                return (CommonParentFragment) fragment;
            }
        }
        throw new AssertionError("no home tab");
    }

    /**
     * Looked up on each call, so it always reads the list now on screen.
     */
    private RecyclerView list() {
        return main.findViewById(R.id.rv_list);
    }

    @Test
    public void aSubPageStripShowsTypeOneAsServerPagesAndTypeTwoAsWebPages() throws Exception {
        // A third entry with click type 3 goes into the first menu group; the test still expects
        // exactly two pages, so this entry must make no child fragment.
        JSONObject other = new JSONObject();
        other.put("name", "其他");
        other.put("url", "/x");
        other.put("click_type", "3");
        server.store.object("menu").getJSONArray("list").getJSONObject(0).getJSONArray("list").add(other);
        CommonParentFragment home = openHome();

        List<Fragment> pages = home.getChildFragmentManager().getFragments();
        assertEquals(2, pages.size());
        assertTrue(pages.get(0) instanceof CommonFragment);
        assertTrue(pages.get(1) instanceof WebFragment);
        // Tab titles are indexed from zero, so index 1 is the second tab, the one backed by the
        // web page.
        assertEquals("资讯", ((com.flyco.tablayout.SlidingTabLayout) main.findViewById(R.id.tab_view)).getTitleView(1).getText());

        main.findViewById(R.id.iv_search).performClick();
        assertEquals(SearchActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void aServerPageShowsItsSectionsAndAPullLoadsTheNextPage() throws Exception {
        openHome();
        // Each section is one sub-adapter of the vlayout DelegateAdapter, so getAdaptersCount
        // counts the sections drawn.
        DelegateAdapter sections = (DelegateAdapter) list().getAdapter();
        // banner, shortcut menu, advert + "default" list, "focus" list
        assertEquals(5, sections.getAdaptersCount());
        assertEquals("二十一天瑜伽系列", ((TextView) withText(list(), "二十一天瑜伽系列")).getText());

        SmartRefreshLayout refresh = main.findViewById(R.id.refresh_layout);
        // autoLoadMore fires the load-more callback as a pull would; the wait requires both the
        // second request and the added sections.
        refresh.autoLoadMore();
        waitUntil(() -> server.calls(PAGE) == 2 && sections.getAdaptersCount() > 5);
        settle();
        // + "cropland", advert + "map", "square": the first page's sections are not added again
        assertEquals(9, sections.getAdaptersCount());
        refresh.autoLoadMore();
        // The third page pushes the count past nine, and the check after the fourth request pins
        // it at ten, so the third page adds exactly one section.
        waitUntil(() -> server.calls(PAGE) == 3 && sections.getAdaptersCount() > 9);
        settle();
        refresh.autoLoadMore();
        // The last page adds no section: its reply handled, okhttp has no call left running.
        waitUntil(() -> server.calls(PAGE) == 4
                && com.zhy.http.okhttp.OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        settle();
        assertEquals(10, sections.getAdaptersCount());
        // After the last page autoLoadMore reports false, so no further load is started; the
        // refresh below is therefore the fifth request.
        assertTrue(refresh.autoLoadMore() == false);

        // A refresh starts again from the first page and replaces the sections rather than adding
        // to them: the count drops from ten back to five.
        refresh.autoRefresh();
        // The reply handled, not just received: okhttp has no call left running.
        waitUntil(() -> server.calls(PAGE) == 5
                && com.zhy.http.okhttp.OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        settle();
        assertEquals(5, sections.getAdaptersCount());
    }

    @Test
    public void aGridSectionsHeaderRowShowsTheSectionName() throws Exception {
        openHome();
        ((SmartRefreshLayout) main.findViewById(R.id.refresh_layout)).autoLoadMore();
        waitUntil(() -> server.calls(PAGE) == 2 && ((DelegateAdapter) list().getAdapter()).getAdaptersCount() > 5);
        settle();
        // The grid section arrives with the second page and lies below the first screen; a 400 px
        // scroll lays out its header row, whose isShown needs it and all its parents visible.
        list().scrollBy(0, 400);
        assertTrue(withText(list(), "单课推荐").isShown());
    }

    @Test
    public void aPageTheServerRefusesShowsItsMessageAndTheErrorState() throws Exception {
        // The first sub-page now asks for a page_id that the test server refuses, so its reply
        // carries a message and no sections.
        server.store.object("menu").getJSONArray("list").getJSONObject(0).getJSONArray("list").getJSONObject(0)
                .put("url", "/v1/page/getPageData?page_id=none");
        SharedPreferencesUtils.setSP(app, "PrivacyAgreementTips", false);
        // Built here rather than through openHome, whose wait for list rows would never end on a
        // refused page.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The wait ends on the first toast of any text; the assertion then requires it to be the
        // server's message.
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("no such page", ShadowToast.getTextOfLatestToast());
        assertTrue(withText(main.getWindow().getDecorView(), "重试").isShown());
    }

    @Test
    public void bannerMenuListItemAndAdvertTapsOpenTheScreensTheirTypesName() throws Exception {
        openHome();
        // The banner is found by type and clicked; settle's 500 ms steps stay inside the banner's
        // turn, so the first slide is still the one clicked.
        findIn(main.getWindow().getDecorView(), BannerV.class).performClick();
        assertEquals("S1001", opened(SeriesCourseDetailsActivity.class).getStringExtra("series_number"));

        // Each tap is checked with opened before the next, because opened takes the oldest
        // activity start not yet taken.
        tap("全部课程");
        opened(AllCourseListActivity.class);
        tap("新闻资讯");
        assertEquals(server.baseUrl() + "/web/news.html", opened(BaseWebActivity.class).getStringExtra("url"));
        tap(main.findViewById(R.id.iv_ad));
        opened(AllCourseListActivity.class);
        tap("二十一天瑜伽系列");
        assertEquals("S1001", opened(SeriesCourseDetailsActivity.class).getStringExtra("series_number"));
        // The live item starts below the first screen; scrolling and settling lay it out so
        // withText can find it.
        list().scrollBy(0, 300);
        settle();
        tap("晨练直播");
        assertEquals("L2001", opened(LiveRoomActivity.class).getStringExtra("live_number"));
    }

    @Test
    public void aWebPageLoadsWithTheTokenAndItsGetOsCallOpensTheScreenItNames() throws Exception {
        // A saved login whose token the web view must send with its first load.
        SharedPreferencesUtils.setSP(app, "loginUser", "{\"user_token\":\"tok-1\",\"user_id\":\"7\"}");
        openHome();
        // find takes the first WebFragment with a view among the child fragments of the activity's
        // fragments; findIn then reaches the BridgeWebView inside it.
        BridgeWebView web = findIn(find(WebFragment.class).getView(), BridgeWebView.class);
        assertEquals(server.baseUrl() + "/web/news.html", shadowOf(web).getLastLoadedUrl());
        assertEquals("tok-1", shadowOf(web).getLastAdditionalHttpHeaders().get("user-token"));
        // The user agent, sent to every host the page reaches, carries no token.
        assertFalse(web.getSettings().getUserAgentString().contains("tok-1"));

        // The page's link does what its script does: load the bridge URL with the JSON for getOS.
        List<String> calls = bridgeCalls();
        // Passing the link to the WebViewClient as a navigation runs the bridge handler; the first
        // link opens a series course.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, calls.get(0));
        assertEquals("S1001", opened(SeriesCourseDetailsActivity.class).getStringExtra("series_number"));
        // The third link opens a goods detail screen; the second link is not exercised.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, calls.get(2));
        assertEquals("G4", opened(GoodsDetailActivity.class).getStringExtra("goodsNumber"));
    }

    /** The getOS bridge URLs of the served news page, in page order. */
    private List<String> bridgeCalls() throws Exception {
        String html;
        // Fetches the same page the web view loaded, straight from the test server, so the links
        // come from what is served.
        try (java.io.InputStream in = new URL(server.url("/web/news.html")).openStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        List<String> urls = new java.util.ArrayList<>();
        // Captures every href that begins with the bridge scheme and the getOS handler, up to the
        // closing quote.
        Matcher link = Pattern.compile("href=\"(yy://call\\?handlerName=getOS[^\"]*)\"").matcher(html);
        while (link.find()) {
            // Inside an attribute the ampersand is written as &amp;, so it is turned back into &
            // to give the URL as the bridge receives it.
            urls.add(link.group(1).replace("&amp;", "&"));
        }
        return urls;
    }

    /** Lets the frames run (layout, the refresh footer closing), well within the banner's 3 s turn. */
    private static void settle() {
        // Runs every main-looper task that falls due in the next 500 ms of the looper's clock.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
    }

    private Intent next() {
        // Takes the oldest activity start recorded and not yet taken; getNextStartedActivity gives
        // null when none is left.
        return shadowOf(main).getNextStartedActivity();
    }

    private Intent opened(Class<?> screen) {
        Intent next = next();
        // Compared by class name, since the intent's component holds the name, not the class.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** A finger on the text: the nearest clickable view around it takes the click. */
    private void tap(String text) {
        tap(withText(main.getWindow().getDecorView(), text));
    }

    private static void tap(View view) {
        // Starts with the view itself, so a clickable view is clicked directly; otherwise the
        // first clickable parent takes the click.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private <T extends Fragment> T find(Class<T> type) {
        // Searches one level of child managers, where CommonParentFragment keeps the sub-pages.
        for (Fragment parent : main.getSupportFragmentManager().getFragments()) {
            for (Fragment child : parent.getChildFragmentManager().getFragments()) {
                // A child without a view is passed over, so the caller can always search the
                // returned fragment's view.
                if (type.isInstance(child) && child.getView() != null) {
                    return type.cast(child);
                }
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static int rows(RecyclerView list) {
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The nearest view around this one of the type. */
    private static View find(View view, Class<? extends View> type) {
        // The view itself counts before any of its parents.
        while (!type.isInstance(view)) {
            view = (View) view.getParent();
        }
        return view;
    }
}

/*
 * Stand-in for the app's backend: the endpoints of start-up (the main menu and the home ad).
 */
package stubs.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

final class StartRoutes {

    private StartRoutes() {
    }

    static void register(StubServer server) {
        // The bottom tabs and the sub-pages of each (MainMenuDataBean).
        server.on("/v1/nav/getNavList", call -> {
            JSONObject menu = (JSONObject) server.store.object("menu").clone();
            JSONArray tabs = new JSONArray();
            for (Object item : server.store.object("menu").getJSONArray("list")) {
                JSONObject tab = (JSONObject) ((JSONObject) item).clone();
                tab.put("icon", server.url(tab.getString("icon")));
                tab.put("icon_bright", server.url(tab.getString("icon_bright")));
                // Web sub-pages (click_type "2") are loaded as they are: a full URL of this server.
                JSONArray pages = new JSONArray();
                for (Object sub : tab.getJSONArray("list")) {
                    JSONObject page = (JSONObject) ((JSONObject) sub).clone();
                    if ("2".equals(page.getString("click_type"))) {
                        page.put("url", server.url(page.getString("url")));
                    }
                    pages.add(page);
                }
                tab.put("list", pages);
                tabs.add(tab);
            }
            menu.put("list", tabs);
            return menu;
        });
        // The home ad (ADByMainBean): the first ad that is switched on.
        server.on("/v1/VideoItems/getRecommendAdverti", call -> {
            for (Object item : server.store.table("ads")) {
                JSONObject ad = (JSONObject) ((JSONObject) item).clone();
                if (ad.getIntValue("is_show") == 1) {
                    ad.put("image_url", server.url(ad.getString("image_url")));
                    ad.put("url", server.url(ad.getString("url")));
                    return ad;
                }
            }
            return null;
        });
        // The latest app version, for the update check.
        server.on("/v1/versionAgreement/getAppVersion", call -> server.store.object("version"));
    }
}

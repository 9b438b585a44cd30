/*
 * Stand-in for the app's backend: the live endpoints (the room's detail, collect / like, orders,
 * the tutor's goods and live status; follows and watch records: SharedRoutes) and the chat endpoints that join a
 * client of the relay to a room and relay each message to the room's sockets.
 */
package stubs.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * Registers handlers on the StubServer that read and change the JSON tables in server.store and
 * push chat frames through server.chat, so live state set by one call (the tutor's start, end or
 * pause, the picked goods, collects and likes) shows up in later detail and chat calls.
 * Registration first sets each row of lives to start now plus its start_in seconds, and copies
 * that start, the push URL and the share URL onto any course lesson with the same number. Looking
 * up a live by number first builds or refreshes a room from a course lesson of type 2, so a
 * lesson-based live exists in lives only after its first lookup; the chat calls check
 * interact_lives before doing that lookup. The chat login call adds a client to a room, failing
 * when server.chat.join returns false, and then sends that client the room's stored chats and its
 * shown goods. Lists are cut into 1-based pages: page 2 with size 10 gives items 10 to 19, and a
 * page of 0 or less gives an empty list.
 */
final class LiveRoutes {

    private LiveRoutes() {
    }

    static void register(StubServer server) {
        long now = System.currentTimeMillis() / 1000;
        for (Object live : server.store.table("lives")) {
            JSONObject row = (JSONObject) live;
            row.put("start_time", now + row.getLongValue("start_in"));
            // The tutor's live lesson in the course centre (courses table) is this live.
            JSONObject lesson = lesson(server, row.getString("number"));
            if (lesson != null) {
                lesson.put("start_time", row.get("start_time"));
                lesson.put("push_url", row.getString("push_url"));
                lesson.put("share_url", server.url(row.getString("share_url")));
            }
        }
        // A live for the room (LiveCourseDetailBean): the caller's own flags; paid when the caller has
        // a paid order of the live or of its series.
        server.on("/v1/index/getLiveCoursePullDetail", call -> {
            JSONObject live = live(server, call.param("number"));
            JSONObject user = user(server, call, false);
            String uid = user == null ? "" : user.getString("user_id");
            JSONObject detail = (JSONObject) live.clone();
            for (String key : new String[]{"image_url", "share_url", "introduce_url"}) {
                detail.put(key, server.url(live.getString(key)));
            }
            JSONObject tutor = (JSONObject) live.getJSONObject("liveUserDetail").clone();
            tutor.put("headimgurl", server.url(tutor.getString("headimgurl")));
            tutor.put("is_concern_user", SharedRoutes.follows(server.store, user, live.getString("tutor_number")) ? 1 : 0);
            detail.put("liveUserDetail", tutor);
            JSONObject playBack = (JSONObject) live.getJSONObject("play_back_detail").clone();
            playBack.put("play_url", server.url(playBack.getString("play_url")));
            detail.put("play_back_detail", playBack);
            detail.put("is_user_collect", has(server, "collects", uid, live.getString("number")) ? 1 : 0);
            detail.put("is_user_like", has(server, "likes", uid, live.getString("number")) ? 1 : 0);
            detail.put("is_pay", Math.min(1, CourseRoutes.paid(server.store, user, live.getString("number"))
                    + CourseRoutes.paid(server.store, user, String.valueOf(live.get("series_number")))));
            detail.put("live_goods", shownGoods(server, live));
            detail.remove("push_url");
            return detail;
        });
        // Collect and like (the same path adds and takes back); follow: SharedRoutes.
        server.on("/v2/collect/saveCollectCourse", call -> toggle(server, call, "collects", "collect_number"));
        server.on("/v2/like/saveLikeCourse", call -> toggle(server, call, "likes", "like_number"));
        // Orders of a live or of its series: SharedRoutes.CREATE.
        // The tutor's goods on sale, paged (GoodsBean).
        server.on("/v1/LiveGoods/liveGoodsList", call -> {
            if (!call.param("number").isEmpty()) { // a tutor's goods on sale, for others (GoodsListActivity)
                return TutorRoutes.tutorGoods(server, call);
            }
            String uid = user(server, call, true).getString("user_id");
            JSONArray mine = new JSONArray();
            for (Object row : server.store.table("live_goods")) {
                JSONObject goods = (JSONObject) row;
                if (goods.getString("owner_user_id").equals(uid)
                        && (!call.param("isPutaway").equals("1") || goods.getIntValue("is_putaway") == 1)) {
                    JSONObject item = (JSONObject) goods.clone();
                    item.put("image", server.url(goods.getString("image")));
                    item.put("orderNum", TutorRoutes.sold(server.store, goods.getString("goodsNumber")));
                    mine.add(item);
                }
            }
            return page(mine, call.intParam("page", 1), call.intParam("size", 10));
        });
        // The tutor starts (1), ends (2) or pauses (3) the live; the room hears of it.
        server.on("/v1/VideoItems/startOrEndLiveCourse", call -> {
            JSONObject live = live(server, call.param("number"));
            if (!live.getString("tutor_user_id").equals(user(server, call, true).getString("user_id"))) {
                throw new StubServer.Failure("0", "这不是你的直播");
            }
            int type = call.intParam("type", 0);
            if (type < 1 || type > 3) {
                throw new StubServer.Failure("0", "未知的操作");
            }
            live.put("live_status", type == 1 ? 1 : type == 2 ? 2 : 3);
            JSONObject lesson = lesson(server, live.getString("number"));
            if (lesson != null) {
                lesson.put("live_status", live.get("live_status"));
            }
            live.put("direction_type", call.intParam("direction_type", 0));
            JSONArray goods = JSON.parseArray(call.param("live_goods").isEmpty() ? "[]" : call.param("live_goods"));
            goods.removeIf(g -> g == null);
            live.put("goods_on_show", goods);
            server.chat.toRoom(live.getString("number"), frame("system", "",
                    type == 1 ? "直播开始了" : type == 2 ? "直播已结束" : "主播暂时离开"));
            return null;
        });
        // Tutor's other courses for the room's tutor tab (LiveDetailTutorCourseBean); the v2
        // interactive live's tutor tab asks for them under the index path.
        StubServer.Endpoint tutorCourses = call -> {
            if (call.param("tutor_number").isEmpty()) { // the tutor page's course tab sends "number"
                return TutorRoutes.tutorCourses(server, call);
            }
            JSONArray list = new JSONArray();
            for (Object row : server.store.table("lives")) {
                JSONObject live = (JSONObject) row;
                if (live.getString("tutor_number").equals(call.param("tutor_number"))) {
                    JSONObject item = new JSONObject(true);
                    item.put("goods_number", live.getString("number"));
                    item.put("title", live.getString("title"));
                    item.put("image_url", server.url(live.getString("image_url")));
                    item.put("price", live.getString("price"));
                    item.put("is_vip_view", live.getIntValue("is_vip_view"));
                    item.put("tutor_name", live.getJSONObject("liveUserDetail").getString("username"));
                    item.put("section_count", "1");
                    list.add(item);
                }
            }
            return page(list, call.intParam("page", 1), call.intParam("size", 10));
        };
        server.on("/v1/VideoItems/getTutorCourseList", tutorCourses);
        server.on("/v1/index/getTutorCourseList", tutorCourses);

        // Chat: a relay client joins the room of the live; it gets the history and the goods.
        server.on("/v1/livechat/liveChatMessageLogin", call -> {
            JSONObject live = chatLive(server, call.param("number"));
            String room = live.getString("number");
            if (!server.chat.join(call.param("client_id"), room)) {
                throw new StubServer.Failure("0", "没有这个连接");
            }
            JSONObject history = frame("system", "", call.param("user_name") + " 进入了直播间");
            JSONArray says = new JSONArray();
            for (Object row : server.store.table("chats")) {
                if (((JSONObject) row).getString("number").equals(room)) {
                    says.add(row);
                }
            }
            history.put("chat_say", says);
            server.chat.toClient(call.param("client_id"), history);
            JSONObject ads = frame("Advertisement", "", "");
            ads.put("data", JSON.toJSONString(shownGoods(server, live)));
            server.chat.toClient(call.param("client_id"), ads);
            return null;
        });
        server.on("/v1/livechat/liveChatMessageSay", call -> {
            // Guests chat as 游客; only the live's tutor speaks as the anchor.
            JSONObject user = user(server, call, false);
            JSONObject live = chatLive(server, call.param("number"));
            String name = user == null ? "游客" : user.getString("username");
            boolean anchor = call.param("type").equals("anchor") && user != null
                    && user.getString("user_id").equals(live.getString("tutor_user_id"));
            JSONObject said = new JSONObject(true);
            said.put("number", live.getString("number"));
            said.put("username", name);
            said.put("content", call.param("content"));
            server.store.table("chats").add(said);
            return server.chat.toRoom(live.getString("number"), frame(anchor ? "anchor" : "say", name, call.param("content")));
        });
        server.on("/v1/livechat/liveChatMessageLoginOut", call -> {
            server.chat.leave(call.param("client_id"));
            return null;
        });
    }

    private static JSONObject frame(String type, String userName, String content) {
        JSONObject frame = new JSONObject(true);
        frame.put("type", type);
        frame.put("user_name", userName);
        frame.put("content", content);
        return frame;
    }

    /**
     * The goods the room shows (GoodsRecommendBean): once the tutor has started the live, those picked
     * for it (goods_on_show: numbers of live_goods, shown as goods, type 6, in the ad places 1 to 3); else the live's own.
     */
    private static JSONArray shownGoods(StubServer server, JSONObject live) {
        if (!live.containsKey("goods_on_show")) { // an interactive live has none
            return live.containsKey("live_goods") ? live.getJSONArray("live_goods") : new JSONArray();
        }
        JSONArray shown = new JSONArray();
        for (Object number : live.getJSONArray("goods_on_show")) {
            JSONObject goods = SharedRoutes.find(server.store.table("live_goods"), "goodsNumber", String.valueOf(number));
            if (goods != null && shown.size() < 3) {
                JSONObject item = new JSONObject(true);
                item.put("ad_position", shown.size() + 1);
                item.put("type", 6);
                item.put("image_url", server.url(goods.getString("image")));
                item.put("title", goods.getString("title"));
                item.put("price", goods.getString("price"));
                item.put("number", goods.getString("goodsNumber"));
                shown.add(item);
            }
        }
        return shown;
    }

    static JSONObject live(StubServer server, String number) throws StubServer.Failure {
        JSONObject lesson = lesson(server, number);
        if (lesson != null && lesson.getIntValue("type") == 2) {
            room(server, lesson);
        }
        for (Object row : server.store.table("lives")) {
            if (((JSONObject) row).getString("number").equals(number)) {
                return (JSONObject) row;
            }
        }
        throw new StubServer.Failure("0", "直播不存在");
    }

    /**
     * The room (lives) of a tutor's live lesson (courses, type 2), made at its first use with the
     * lesson's tutor: its title, cover, introduction, price, start, state and series are the lesson's.
     */
    private static void room(StubServer server, JSONObject lesson) {
        String number = lesson.getString("goods_number");
        JSONObject live = SharedRoutes.find(server.store.table("lives"), "number", number);
        if (live == null) {
            JSONObject user = SharedRoutes.find(server.store.table("users"), "user_id", lesson.getString("user_id"));
            JSONObject tutor = SharedRoutes.find(server.store.table("tutors"), "number", user.getString("tutor_number"));
            live = new JSONObject(true);
            live.put("number", number);
            live.put("share_url", "/web/live.html?number=" + number);
            live.put("introduce_url", live.getString("share_url"));
            live.put("pull_url", server.baseUrl().replaceFirst("^http", "rtmp") + "/live/" + number);
            live.put("push_url", live.getString("pull_url") + "?auth=push");
            live.put("tutor_user_id", user.getString("user_id"));
            live.put("tutor_number", user.getString("tutor_number"));
            live.put("view_number", 0);
            JSONObject person = new JSONObject(true);
            person.put("username", user.getString("username"));
            person.put("headimgurl", user.getString("headimgurl"));
            person.put("introduction", tutor == null ? "" : tutor.getString("introduce"));
            live.put("liveUserDetail", person);
            JSONObject playBack = new JSONObject();
            playBack.put("play_url", "");
            live.put("play_back_detail", playBack);
            live.put("live_goods", new JSONArray());
            server.store.table("lives").add(live);
            lesson.put("push_url", live.getString("push_url"));
            lesson.put("share_url", server.url(live.getString("share_url")));
        }
        for (String field : new String[]{"title", "image_url", "introduce", "price", "start_time", "live_status"}) {
            live.put(field, lesson.get(field));
        }
        live.put("is_free", CourseRoutes.free(lesson.getString("price")) ? 1 : 0);
        live.put("series_number", lesson.getString("series_goods_number"));
        JSONObject series = lesson(server, lesson.getString("series_goods_number"));
        live.remove("series_details");
        if (series != null) {
            JSONObject details = new JSONObject(true);
            details.put("price", series.getString("price"));
            details.put("series_is_free", CourseRoutes.free(series.getString("price")) ? 1 : 0);
            details.put("goods_number", series.getString("goods_number"));
            details.put("title", series.getString("title"));
            details.put("image_url", series.getString("image_url"));
            live.put("series_details", details);
        }
    }

    /** The live, or the v2 interactive live lesson (interact_lives), whose chat room the number names. */
    private static JSONObject chatLive(StubServer server, String number) throws StubServer.Failure {
        JSONObject lesson = SharedRoutes.find(server.store.table("interact_lives"), "number", number);
        return lesson != null ? lesson : live(server, number);
    }

    /** The course centre's live lesson of this number, or null. */
    private static JSONObject lesson(StubServer server, String number) {
        for (Object row : server.store.table("courses")) {
            if (number.equals(((JSONObject) row).getString("goods_number"))) {
                return (JSONObject) row;
            }
        }
        return null;
    }

    /** The user of the call's user_token; "10001" (login needed) when required and missing. */
    static JSONObject user(StubServer server, StubServer.Call call, boolean required) throws StubServer.Failure {
        return required ? SharedRoutes.loggedIn(server.store, call) : SharedRoutes.user(server.store, call);
    }

    private static boolean has(StubServer server, String table, String uid, String number) {
        for (Object row : server.store.table(table)) {
            JSONObject mark = (JSONObject) row;
            if (mark.getString("user_id").equals(uid) && mark.getString("number").equals(number)) {
                return true;
            }
        }
        return false;
    }

    /** Adds the user's mark on number, or takes it back when there is one; counts on the live. */
    private static Object toggle(StubServer server, StubServer.Call call, String table, String counter)
            throws StubServer.Failure {
        String uid = user(server, call, true).getString("user_id");
        String number = call.param("number");
        boolean had = has(server, table, uid, number);
        if (table.equals("collects")) {
            SharedRoutes.toggleCollect(server.store, user(server, call, true), number, call.intParam("type", 0));
        } else if (had) {
            server.store.table(table).removeIf(row -> ((JSONObject) row).getString("user_id").equals(uid)
                    && ((JSONObject) row).getString("number").equals(number));
        } else {
            JSONObject mark = new JSONObject(true);
            mark.put("user_id", uid);
            mark.put("number", number);
            mark.put("type", call.param("type"));
            server.store.table(table).add(mark);
        }
        if (counter != null) {
            for (Object row : server.store.table("lives")) {
                JSONObject live = (JSONObject) row;
                if (live.getString("number").equals(number)) {
                    live.put(counter, live.getIntValue(counter) + (had ? -1 : 1));
                }
            }
        }
        return null;
    }

    private static JSONArray page(JSONArray all, int page, int size) {
        JSONArray part = new JSONArray();
        for (int i = (page - 1) * size; i >= 0 && i < all.size() && i < page * size; i++) {
            part.add(all.get(i));
        }
        return part;
    }
}

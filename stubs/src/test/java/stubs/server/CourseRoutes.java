/*
 * Stand-in for the app's backend: the endpoints of the course pages (series, video and audio
 * lessons): details, like toggles, comments paged by last_id, barrages with their time, unpaid
 * orders, invitation codes and posters (follows, collects, watch records and page stays: SharedRoutes).
 * Data: courses.json (series), lessons.json (and a tutor's own lessons: TutorCourseRoutes), lives.json (a series' lives), users.json (users known by token),
 * course_comments.json, course_barrages.json; likes, invitations and orders live in memory.
 */
package stubs.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * Registers on the server the handlers for course detail, like, comment, barrage, order,
 * invitation-code and poster calls, which read and write JSON tables of server.store. Likes and
 * verified invitation codes are kept as user_id/kind/number strings in course_marks, which marked,
 * mark, toggle and count share. A detail reply is a clone of a stored row, with its paths made
 * into this server's URLs and the caller's like, collect, pay and invited flags added. catalogue
 * builds a series' rows from lessons, a tutor's lessons and lives, and feeds series detail, lesson
 * detail and recommend. A course's top-level comments are sorted newest first and paged by ids
 * below last_id.
 */
final class CourseRoutes {

    private CourseRoutes() {
    }

    static void register(StubServer server) {
        Store store = server.store;
        server.on("/v2/SeriesDetail/getSeriesLessonDetail", call -> seriesDetail(server, call));
        server.on("/v1/VideoDetail/getSingleCourseDetail", call -> lessonDetail(server, call, "course_number"));
        server.on("/v1/index/getSingleCourseDetail", call -> lessonDetail(server, call, "course_number"));
        server.on("/v3/course/getAudioDetail", call -> lessonDetail(server, call, "audio_number"));
        // Like: one path for both directions, so each call toggles (follow and collect: SharedRoutes).
        server.on("/v1/VideoItems/saveVideoLike", call -> toggle(store, SharedRoutes.loggedIn(store, call), "like", call.param("number")));
        // Group-buy and flash-sale orders: created unpaid like the others (SharedRoutes.CREATE).
        for (String path : new String[]{"/v1/group_buying_activity/createGroupBuyingOrder", "/v1/seckill_activity/createSeckillOrderV2"}) {
            server.on(path, call -> SharedRoutes.order(server, call));
        }
        server.on("/v1/index/addInvitationCodeRecord", call -> {
            JSONObject user = SharedRoutes.loggedIn(store, call);
            JSONObject series = find(store.table("courses"), call.param("goodsNumber"));
            if (series == null || !call.param("invitationCode").equals(series.getString("invitation_code"))) {
                throw new StubServer.Failure("0", "邀请码错误");
            }
            mark(store, user, "invited", series.getString("goods_number"), true);
            return null;
        });
        server.on("/v1/index/getSingleCourseConmment", call -> {
            String course = call.params.containsKey("course_number") ? call.param("course_number") : call.param("video_id");
            JSONArray all = new JSONArray();
            for (Object item : store.table("course_comments")) {
                JSONObject c = (JSONObject) item;
                if (course.equals(c.getString("course_number")) && c.getIntValue("parent_id") == 0) {
                    all.add(c);
                }
            }
            all.sort((a, b) -> ((JSONObject) b).getIntValue("id") - ((JSONObject) a).getIntValue("id"));
            JSONObject page = new JSONObject();
            page.put("comment_count", all.size());
            page.put("comment_list", comments(server, call, byLastId(all, call)));
            return page;
        });
        server.on("/v1/index/getParentCommentList", call -> {
            JSONArray all = new JSONArray();
            for (Object item : store.table("course_comments")) {
                if (((JSONObject) item).getIntValue("parent_id") == call.intParam("parent_id", -1)) {
                    all.add(item);
                }
            }
            return comments(server, call, byLastId(all, call));
        });
        server.on("/v1/index/getSeriesLessConmment", call -> {
            JSONArray all = new JSONArray();
            for (Object item : store.table("course_comments")) {
                JSONObject c = (JSONObject) item;
                if (call.param("series_number").equals(c.getString("series_number")) && c.getIntValue("parent_id") == 0) {
                    all.add(0, c);
                }
            }
            int size = call.intParam("size", 15);
            int from = Math.max(0, (call.intParam("page", 1) - 1) * size);
            return comments(server, call, new JSONArray(all.subList(Math.min(from, all.size()), Math.min(from + size, all.size()))));
        });
        server.on("/v1/index/addVideoComment", call -> {
            JSONObject user = SharedRoutes.loggedIn(store, call);
            if (call.param("content").trim().isEmpty()) {
                throw new StubServer.Failure("0", "评论内容不能为空");
            }
            JSONArray table = store.table("course_comments");
            JSONObject c = new JSONObject();
            c.put("id", table.size() + 1);
            c.put("course_number", call.param("course_number"));
            c.put("series_number", call.param("series_number"));
            c.put("type", call.intParam("type", 2));
            c.put("parent_id", call.intParam("parent_id", 0));
            c.put("content", call.param("content"));
            c.put("user_name", user.getString("username"));
            c.put("head_pic", user.getString("headimgurl"));
            c.put("create_time", System.currentTimeMillis() / 1000);
            c.put("likes", new JSONArray());
            table.add(c);
            return c.getIntValue("id");
        });
        server.on("/v1/index/likeComment", call -> {
            String id = SharedRoutes.loggedIn(store, call).getString("user_id");
            for (Object item : store.table("course_comments")) {
                JSONObject c = (JSONObject) item;
                if (c.getIntValue("id") == call.intParam("id", -1)) {
                    JSONArray likes = c.getJSONArray("likes");
                    if (!likes.remove(id)) {
                        likes.add(id);
                    }
                    return null;
                }
            }
            throw new StubServer.Failure("0", "评论不存在");
        });
        server.on("/v1/live/getVideoBarrage", call -> {
            JSONArray list = new JSONArray();
            for (Object item : store.table("course_barrages")) {
                JSONObject b = (JSONObject) item;
                if (call.param("goods_number").equals(b.getString("goods_number"))) {
                    list.add(b);
                }
            }
            return list;
        });
        server.on("/v1/live/addVideoBarrage", call -> {
            JSONObject user = SharedRoutes.loggedIn(store, call);
            JSONArray table = store.table("course_barrages");
            JSONObject b = new JSONObject();
            b.put("id", table.size() + 1);
            b.put("goods_number", call.param("goods_number"));
            b.put("video_type", call.intParam("video_type", 0));
            b.put("user_id", user.getIntValue("user_id"));
            b.put("danmu_time", call.param("danmu_time"));
            b.put("danmu_type", call.intParam("danmu_type", 1));
            b.put("danmu_color", call.param("danmu_color"));
            b.put("danmu_author", user.getString("username"));
            b.put("danmu_text", call.param("danmu_text"));
            b.put("create_time", System.currentTimeMillis() / 1000);
            table.add(b);
            return null;
        });
        // The poster of the course asked for (a series, lesson or live): its number is in the address.
        for (String path : new String[]{"/v1/CreatePoster/createCoursePoster", "/v2/poster/createCoursePoster"}) {
            server.on(path, call -> {
                SharedRoutes.loggedIn(store, call);
                JSONObject poster = new JSONObject();
                poster.put("url", server.url("/img/poster_course.png?number=" + call.param("number")));
                return poster;
            });
        }
    }

    private static JSONObject find(JSONArray table, String number) {
        for (Object item : table) {
            if (number.equals(((JSONObject) item).getString("goods_number"))) {
                return (JSONObject) item;
            }
        }
        return null;
    }

    private static boolean marked(Store store, JSONObject user, String kind, String number) {
        return user != null && store.table("course_marks").contains(key(user, kind, number));
    }

    private static String key(JSONObject user, String kind, String number) {
        return user.getString("user_id") + "/" + kind + "/" + number;
    }

    private static void mark(Store store, JSONObject user, String kind, String number, boolean on) {
        store.table("course_marks").remove(key(user, kind, number));
        if (on) {
            store.table("course_marks").add(key(user, kind, number));
        }
    }

    private static Object toggle(Store store, JSONObject user, String kind, String number) {
        mark(store, user, kind, number, !marked(store, user, kind, number));
        return null;
    }

    /** How many users hold this mark, on top of the seeded count. */
    private static int count(Store store, String kind, String number) {
        int n = 0;
        for (Object item : store.table("course_marks")) {
            if (((String) item).endsWith("/" + kind + "/" + number)) {
                n++;
            }
        }
        return n;
    }

    /** Paid only by an order marked paid: nothing here ever marks one. */
    static int paid(Store store, JSONObject user, String number) {
        for (Object item : store.table("orders")) {
            JSONObject order = (JSONObject) item;
            if (user != null && order.getIntValue("pay_status") == 1 && user.getString("user_id").equals(order.getString("user_id"))
                    && number.equals(order.getString("goods_number"))) {
                return 1;
            }
        }
        return 0;
    }

    private static Object seriesDetail(StubServer server, StubServer.Call call) throws StubServer.Failure {
        Store store = server.store;
        JSONObject series = find(store.table("courses"), call.param("series_number"));
        if (series == null) {
            throw new StubServer.Failure("0", "课程不存在");
        }
        JSONObject user = SharedRoutes.user(store, call);
        String number = series.getString("goods_number");
        JSONObject detail = (JSONObject) series.clone();
        boolean invited = marked(store, user, "invited", number);
        detail.put("image_url", server.url(series.getString("image_url")));
        detail.put("tutor_image_url", server.url(series.getString("tutor_image_url")));
        detail.put("url", server.url(series.getString("url")));
        detail.put("content_url", server.url(series.getString("content_url")));
        JSONObject tutor = SharedRoutes.find(store.table("users"), "user_id", series.getString("user_id"));
        if (tutor != null) { // a tutor's own series (TutorCourseRoutes): its tutor is the user who made it
            detail.put("tutor_number", tutor.getString("tutor_number"));
            detail.put("tutor_username", tutor.getString("username"));
            detail.put("tutor_image_url", server.url(tutor.getString("headimgurl")));
            detail.put("view_number", String.valueOf(store.table("records").stream()
                    .filter(r -> number.equals(((JSONObject) r).getString("number"))).count()));
        }
        detail.put("is_view_tutor", SharedRoutes.follows(store, user, detail.getString("tutor_number")) ? 1 : 0);
        detail.put("is_collect", SharedRoutes.collected(store, user, number) ? 1 : 0);
        detail.put("is_like", marked(store, user, "like", number) ? 1 : 0);
        detail.put("collect_number", series.getIntValue("collect_number") + SharedRoutes.collectCount(store, number));
        detail.put("like_number", series.getIntValue("like_number") + count(store, "like", number));
        detail.put("is_pay", paid(store, user, number));
        // Free when it costs nothing (a tutor's form sends is_free 1 for charged); a verified
        // invitation code opens the series for that user.
        String price = series.getString("price");
        detail.put("is_free", invited || free(price) ? 1 : 0);
        detail.put("invitation_code", invited ? "" : series.getString("invitation_code"));
        JSONArray action = catalogue(server, number);
        detail.put("action", action);
        detail.put("section_count", String.valueOf(action.size()));
        detail.put("recommendVideo", recommend(server, series));
        return detail;
    }

    /**
     * A series' lessons as its catalogue lists them (ActionBean, ActionListBean), each with its time:
     * its lessons (lessons), the tutor's courses and v2 lives of it on sale, and its lives (lives; one
     * that has ended opens its room, live_play_status 3).
     */
    static JSONArray catalogue(StubServer server, String number) {
        JSONArray action = new JSONArray();
        for (Object item : server.store.table("lessons")) {
            JSONObject lesson = (JSONObject) item;
            if (number.equals(lesson.getString("series_number"))) {
                action.add(row(server, lesson, lesson.getIntValue("type"), lesson.getIntValue("live_play_status"), 0));
            }
        }
        for (JSONObject lesson : TutorCourseRoutes.lessonsOf(server, number)) {
            if (lesson.getIntValue("is_sale") == 1) {
                action.add(row(server, lesson, lesson.getIntValue("type"), lesson.getIntValue("live_status"), lesson.getLongValue("start_time")));
            }
        }
        for (Object item : server.store.table("lives")) {
            JSONObject live = (JSONObject) item;
            JSONObject course = find(server.store.table("courses"), live.getString("number"));
            if (number.equals(live.getString("series_number")) && (course == null || course.getIntValue("type") != 2)) {
                int state = live.getIntValue("live_status");
                JSONObject row = row(server, live, 2, state == 2 ? 3 : state, live.getLongValue("start_time"));
                row.put("goods_number", live.getString("number"));
                action.add(row);
            }
        }
        return action;
    }

    private static JSONObject row(StubServer server, JSONObject lesson, int type, int state, long start) {
        JSONObject row = new JSONObject();
        row.put("type", type);
        row.put("goods_number", lesson.getString("goods_number"));
        row.put("title", lesson.getString("title"));
        row.put("is_vip_view", lesson.getIntValue("is_vip_view"));
        row.put("time", time(lesson));
        row.put("live_play_status", state);
        row.put("live_start_time", start);
        row.put("image_url", server.url(lesson.getString("image_url")));
        return row;
    }

    /** A lesson's length, in ms as text as the catalogues read it: its own (its uploaded file's: TutorCourseRoutes), else ten minutes. */
    static String time(JSONObject lesson) {
        return lesson.getString("time") != null ? lesson.getString("time") : "600000";
    }

    /** Other series on sale that share a first-level class with this one (one_vclassify_id holds its ids). */
    static JSONArray recommend(StubServer server, JSONObject series) {
        JSONArray list = new JSONArray();
        java.util.Set<String> classes = classes(series);
        for (Object item : server.store.table("courses")) {
            JSONObject other = (JSONObject) item;
            if (!other.getString("goods_number").equals(series.getString("goods_number"))
                    && (!other.containsKey("is_sale") || other.getIntValue("is_sale") == 1)
                    && classes(other).stream().anyMatch(classes::contains)) {
                JSONObject row = new JSONObject(true);
                for (String field : new String[]{"goods_number", "title", "price", "is_vip_view"}) {
                    row.put(field, other.get(field));
                }
                row.put("section_count", String.valueOf(catalogue(server, other.getString("goods_number")).size()));
                row.put("tutor_name", other.getString("tutor_username"));
                row.put("image_url", server.url(other.getString("image_url")));
                list.add(row);
            }
        }
        return list;
    }

    private static java.util.Set<String> classes(JSONObject series) {
        java.util.Set<String> ids = new java.util.HashSet<>();
        java.util.regex.Matcher id = java.util.regex.Pattern.compile("\\d+").matcher(String.valueOf(series.get("one_vclassify_id")));
        while (id.find()) {
            ids.add(id.group());
        }
        return ids;
    }

    /** A video or audio lesson (SeriesVideoDetailBean / SeriesAudioDetailBean). */
    private static Object lessonDetail(StubServer server, StubServer.Call call, String param) throws StubServer.Failure {
        Store store = server.store;
        JSONObject lesson = find(store.table("lessons"), call.param(param));
        if (lesson == null) {
            lesson = tutorLesson(store, call.param(param));
        }
        if (lesson == null) {
            throw new StubServer.Failure("0", "课程不存在");
        }
        JSONObject user = SharedRoutes.user(store, call);
        String number = lesson.getString("goods_number");
        JSONObject series = find(store.table("courses"), lesson.getString("series_number"));
        JSONObject detail = (JSONObject) lesson.clone();
        detail.put("image_url", server.url(lesson.getString("image_url")));
        detail.put("url", server.url(lesson.getString("url")));
        detail.put("content_url", server.url(lesson.getString("content_url")));
        detail.put("audio_number", number);
        int seriesOpen = series == null ? 0 : paid(store, user, series.getString("goods_number"))
                + (marked(store, user, "invited", series.getString("goods_number")) ? 1 : 0);
        detail.put("is_pay", Math.min(1, paid(store, user, number) + seriesOpen));
        detail.put("is_user_like", marked(store, user, "like", number) ? 1 : 0);
        detail.put("is_user_collect", SharedRoutes.collected(store, user, number) ? 1 : 0);
        detail.put("like_count", count(store, "like", number));
        detail.put("collect_count", SharedRoutes.collectCount(store, number));
        String media = server.url(lesson.getString("play_url"));
        if (lesson.getIntValue("type") == 11) {
            detail.put("play_url", media);
        } else {
            JSONObject inner = new JSONObject();
            inner.put("play_url", media);
            JSONObject outer = new JSONObject();
            outer.put("play_url", inner);
            detail.put("play_url", outer);
        }
        if (series != null) {
            JSONObject details = new JSONObject();
            details.put("goods_number", series.getString("goods_number"));
            details.put("price", series.getString("price"));
            details.put("title", series.getString("title"));
            JSONArray rows = catalogue(server, series.getString("goods_number"));
            details.put("section_count", String.valueOf(rows.size()));
            detail.put("series_details", details);
            detail.put("action_list", rows);
        }
        return detail;
    }

    /** A tutor's own video or audio lesson of a series (courses table) in the form of lessons.json, or null. */
    private static JSONObject tutorLesson(Store store, String number) {
        JSONObject course = find(store.table("courses"), number);
        if (course == null || course.getIntValue("type") == 0 || course.getString("series_goods_number") == null
                || course.getString("series_goods_number").isEmpty()) {
            return null;
        }
        JSONObject lesson = (JSONObject) course.clone();
        lesson.put("type", course.getIntValue("type"));
        lesson.put("series_number", course.getString("series_goods_number"));
        lesson.put("description", course.getString("content"));
        lesson.put("is_free", free(course.getString("price")) ? 1 : 0);
        lesson.put("view_number", String.valueOf(store.table("records").stream()
                .filter(v -> number.equals(((JSONObject) v).getString("number"))).count()));
        return lesson;
    }

    /** A tutor's course is free when it costs nothing (the forms send is_free 1 for charged). */
    static boolean free(String price) {
        return price == null || price.isEmpty() || Double.parseDouble(price) == 0;
    }

    private static JSONArray byLastId(JSONArray newestFirst, StubServer.Call call) {
        int lastId = call.intParam("last_id", 0);
        int size = call.intParam("size", 15);
        JSONArray page = new JSONArray();
        for (Object item : newestFirst) {
            if ((lastId == 0 || ((JSONObject) item).getIntValue("id") < lastId) && page.size() < size) {
                page.add(item);
            }
        }
        return page;
    }

    /** Comments as CommentBean reads them: like state of the caller and the replies. */
    private static JSONArray comments(StubServer server, StubServer.Call call, JSONArray list) {
        JSONObject user = SharedRoutes.user(server.store, call);
        JSONArray out = new JSONArray();
        for (Object item : list) {
            JSONObject c = (JSONObject) ((JSONObject) item).clone();
            JSONArray likes = c.getJSONArray("likes");
            c.remove("likes");
            c.put("like_number", likes.size());
            c.put("is_like", user != null && likes.contains(user.getString("user_id")) ? 1 : 0);
            c.put("head_pic", server.url(c.getString("head_pic")));
            JSONArray replies = new JSONArray();
            for (Object other : server.store.table("course_comments")) {
                if (((JSONObject) other).getIntValue("parent_id") == c.getIntValue("id")) {
                    replies.add(other);
                }
            }
            c.put("comment_num", replies.size());
            c.put("parentCommentList", replies);
            out.add(c);
        }
        return out;
    }
}

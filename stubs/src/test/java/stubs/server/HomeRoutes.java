/*
 * Stand-in for the app's backend: the endpoints of the home tabs (the server-built pages of
 * CommonFragment) and of the course lists they open (courses by class, live courses,
 * plate courses, famous tutors; the classes and trainings: SharedRoutes), and the web pages that
 * rows name (a series', lesson's, training's, live's, news item's or interactive course's page),
 * each written from its row.
 */
package stubs.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.function.Predicate;

final class HomeRoutes {

    /** Sections of a server-built page per page of the reply, unless the page sets sections_per_page. */
    static final int SECTIONS_PER_PAGE = 3;

    /**
     * The pages that rows name: the path under /web/ (its key in group 1), the table and the key's
     * field; a series' and a lesson's share page (share/…) is its page, the guild page (myGuild) the token's user's.
     */
    private static final String[][] PAGES = {
        {"(?:share/)?series_(.+)\\.html", "courses", "goods_number"}, {"(?:share/)?lesson_(.+)\\.html", "lessons", "goods_number"},
        {"training_(.+)\\.html", "trainings", "key_num"}, {"live\\.html\\?number=(.+)", "lives", "number"},
        {"news/(\\d+)\\.html", "news", "id"}, {"interact/(\\d+)", "interact_series", "id"},
        {"interact/lesson/(\\d+)", "interact_lessons", "id"}, {"interact/live/(\\d+)", "interact_lives", "id"},
        {"myGuild\\?(?:.*&)?userToken=([^&]+).*", "users", "user_token"}};

    private HomeRoutes() {
    }

    static void register(StubServer server) {
        server.pages = path -> page(server, path);
        // A home tab's page (FragmentPageDataBean): the banner on page 1, then its sections paged (one
        // marked on_air lists the lives on air).
        server.on("/v1/page/getPageData", call -> {
            JSONObject page = server.store.object("home_pages").getJSONObject(call.param("page_id"));
            if (page == null) {
                throw new StubServer.Failure("0", "no such page");
            }
            int number = call.intParam("page", 1);
            JSONObject banner = new JSONObject();
            banner.put("banner_list", number == 1 ? urls(server, page.getJSONArray("banner_list")) : new JSONArray());
            JSONArray sections = new JSONArray();
            for (Object item : slice(page.getJSONArray("list"), number,
                    page.containsKey("sections_per_page") ? page.getIntValue("sections_per_page") : SECTIONS_PER_PAGE)) {
                JSONObject section = (JSONObject) item;
                section.put("list", counted(server, urls(server, section.getIntValue("on_air") == 1 ? onAir(server) : section.getJSONArray("list"))));
                if (section.containsKey("adverti")) {
                    section.put("adverti", url(server, (JSONObject) section.getJSONObject("adverti").clone()));
                }
                sections.add(section);
            }
            JSONObject data = new JSONObject();
            data.put("banner", banner);
            data.put("list", sections);
            return data;
        });
        // Courses of a class, filtered by the ids that are sent (ClassifyCourseBean).
        server.on("/v2/course/getVideoListByVclassify", call -> counted(server, urls(server, page(call,
                server.store.table("classify_courses"), byClass(call, "one_classify_id", "two_classify_id", "three_classify_id")))));
        server.on("/v1/index/getVideoByVclassifyId", call -> counted(server, urls(server, page(call,
                server.store.table("classify_courses"), byClass(call, "one_classify_id", "two_classify_id")))));
        // Courses of a plate (PlateCourseListBean).
        server.on("/v1/PlateVideo/getPlateVideoList", call -> counted(server, urls(server, page(call,
                server.store.table("classify_courses"), c -> c.getString("plate_id").equals(call.param("id"))))));
        // Live courses: those on air (page 1 only), then the planned ones paged (LiveCourseListBean).
        server.on("/v1/index/getLiveCourseAllList", call -> {
            JSONArray lives = rooms(server, server.store.table("live_courses"));
            JSONObject data = new JSONObject();
            data.put("start_live", call.intParam("page", 1) == 1
                    ? urls(server, filter(lives, l -> l.getIntValue("live_status") == 1)) : new JSONArray());
            data.put("recent_live", urls(server, page(call, lives, l -> l.getIntValue("live_status") != 1)));
            return data;
        });
        // Famous tutors (FamousTutorBean): the tutors, with the caller's follows and their lives on air.
        server.on("/v1/VideoItems/tutorList", call -> {
            JSONObject user = SharedRoutes.user(server.store, call);
            JSONArray tutors = new JSONArray();
            for (Object item : server.store.table("tutors")) {
                JSONObject tutor = (JSONObject) item;
                JSONObject row = new JSONObject(true);
                row.put("number", tutor.getString("number"));
                row.put("name", tutor.getString("name"));
                row.put("describe", tutor.getString("introduce"));
                row.put("headImage", tutor.getString("image_url"));
                row.put("isConcern", SharedRoutes.follows(server.store, user, tutor.getString("number")) ? 1 : 0);
                row.put("isLive", filter(server.store.table("lives"), l -> tutor.getString("number").equals(l.getString("tutor_number"))
                        && l.getIntValue("live_status") == 1).isEmpty() ? 0 : 1);
                tutors.add(row);
            }
            return urls(server, page(call, tutors, t -> true));
        });
    }

    /** The page of the row that the path names: its title, and its text (description, introduction, notice or author). */
    private static String page(StubServer server, String path) {
        for (String[] page : PAGES) {
            java.util.regex.Matcher key = java.util.regex.Pattern.compile(page[0]).matcher(path);
            JSONObject row = key.matches() ? SharedRoutes.find(server.store.table(page[1]), page[2], key.group(1)) : null;
            if (row != null) {
                String title = escape(row.getString(row.containsKey("title") ? "title" : row.containsKey("name") ? "name" : "username"));
                String text = "";
                for (String field : new String[]{"description", "introduce", "content", "notice", "author_name"}) {
                    text = text.isEmpty() && row.getString(field) != null ? escape(row.getString(field)) : text;
                }
                return "<!DOCTYPE html>\n<html>\n<head><meta charset=\"utf-8\"><title>" + title + "</title></head>\n<body>\n<h1>"
                        + title + "</h1>\n<p>" + text + "</p>\n</body>\n</html>\n";
            }
        }
        return null;
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /**
     * Copies of the live list's rows with the start, state and price of their items: a live's room
     * (lives), an interactive lesson's (type 13, id) next class.
     */
    private static JSONArray rooms(StubServer server, JSONArray rows) {
        JSONArray copies = new JSONArray();
        for (Object item : rows) {
            JSONObject row = (JSONObject) ((JSONObject) item).clone();
            JSONObject live = row.getIntValue("type") == 13 ? nextClass(server, row.getString("id"))
                    : SharedRoutes.find(server.store.table("lives"), "number", row.getString("number"));
            if (live != null) {
                row.put("start_time", live.get("start_time"));
                row.put("live_status", live.get("live_status"));
                row.put("price", live.get("price"));
            }
            copies.add(row);
        }
        return copies;
    }

    /**
     * An interactive lesson's next class that has not ended (interact_schedules) as the live list reads
     * it: its start, its state (1 while in class) and its series' price; null when none is coming.
     */
    private static JSONObject nextClass(StubServer server, String lessonId) {
        JSONObject lesson = SharedRoutes.find(server.store.table("interact_lessons"), "id", lessonId);
        JSONObject series = lesson == null ? null : SharedRoutes.find(server.store.table("interact_series"), "id", lesson.getString("series_id"));
        long now = System.currentTimeMillis() / 1000;
        JSONObject next = null;
        for (Object item : server.store.table("interact_schedules")) {
            JSONObject time = (JSONObject) item;
            long start = time.getLongValue("scheduling_time");
            if (lessonId.equals(time.getString("lesson_id")) && time.getIntValue("status") != RtcRoutes.ENDED && start + 3600 > now
                    && (next == null || start < next.getLongValue("scheduling_time"))) {
                next = time;
            }
        }
        if (series == null || next == null) {
            return null;
        }
        JSONObject live = new JSONObject();
        live.put("start_time", next.getLongValue("scheduling_time"));
        live.put("live_status", next.getIntValue("status") == RtcRoutes.IN_CLASS ? 1 : 0);
        live.put("price", series.getString("price"));
        return live;
    }

    /** The lives on air (lives) as a home section's rows. */
    private static JSONArray onAir(StubServer server) {
        JSONArray rows = new JSONArray();
        for (Object item : filter(server.store.table("lives"), l -> l.getIntValue("live_status") == 1)) {
            JSONObject live = (JSONObject) item;
            JSONObject row = new JSONObject(true);
            row.put("type", 1);
            row.put("number", live.getString("number"));
            row.put("title", live.getString("title"));
            row.put("tutor_name", live.getJSONObject("liveUserDetail").getString("username"));
            row.put("price", live.getString("price"));
            row.put("is_vip_view", live.getIntValue("is_vip_view"));
            row.put("image_url", live.getString("image_url"));
            rows.add(row);
        }
        return rows;
    }

    /**
     * The rows with each series' title and price from its table (courses) and its lesson count as its
     * page counts them (a home row: type 0 and number; a class list's: course_type 0 and goods_number).
     */
    private static JSONArray counted(StubServer server, JSONArray rows) {
        for (Object item : rows) {
            JSONObject row = (JSONObject) item;
            if (row.getIntValue("type") == 0 && row.getIntValue("course_type") == 0) {
                String series = row.containsKey("goods_number") ? row.getString("goods_number") : row.getString("number");
                row.put("section_count", String.valueOf(CourseRoutes.catalogue(server, series).size()));
                JSONObject course = SharedRoutes.find(server.store.table("courses"), "goods_number", series);
                if (course != null) {
                    row.put("title", course.getString("title"));
                    row.put("price", course.getString("price"));
                }
            }
        }
        return rows;
    }

    /** Rows whose class ids equal the ids sent; an id sent empty matches all. */
    private static Predicate<JSONObject> byClass(StubServer.Call call, String... names) {
        return row -> {
            for (String name : names) {
                String id = call.param(name);
                if (!id.isEmpty() && !id.equals(row.getString(name))) {
                    return false;
                }
            }
            return true;
        };
    }

    private static JSONArray filter(JSONArray rows, Predicate<JSONObject> keep) {
        JSONArray kept = new JSONArray();
        for (Object row : rows) {
            if (keep.test((JSONObject) row)) {
                kept.add(row);
            }
        }
        return kept;
    }

    /** One page of the kept rows, by the page and size params (size 20 when none is sent). */
    private static JSONArray page(StubServer.Call call, JSONArray rows, Predicate<JSONObject> keep) {
        return slice(filter(rows, keep), call.intParam("page", 1), call.intParam("size", 20));
    }

    /** Copies of the rows of page number (from 1) of the given size. */
    private static JSONArray slice(JSONArray rows, int number, int size) {
        JSONArray page = new JSONArray();
        for (int i = Math.max(0, (number - 1) * size); i < rows.size() && i < number * size; i++) {
            page.add(rows.getJSONObject(i).clone());
        }
        return page;
    }

    /** Copies of the rows with their image and page paths as full URLs of this server. */
    private static JSONArray urls(StubServer server, JSONArray rows) {
        JSONArray copies = new JSONArray();
        for (Object row : rows) {
            copies.add(url(server, (JSONObject) ((JSONObject) row).clone()));
        }
        return copies;
    }

    private static JSONObject url(StubServer server, JSONObject row) {
        for (String key : new String[] {"image_url", "icon_image_url", "pc_image_url", "headImage", "url", "pc_url"}) {
            if (row.containsKey(key)) {
                row.put(key, server.url(row.getString(key)));
            }
        }
        return row;
    }
}

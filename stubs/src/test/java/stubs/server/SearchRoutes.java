/*
 * Stand-in for the app's backend: search (the keyword matched against courses, tutors, trainings
 * and news), each user's search history and the hot keywords (following a tutor: SharedRoutes).
 * Tables: courses, tutors, trainings, news, hot_keywords {key_word, count}, search_history
 * {user_id, key_word, time}, follows {user_id, tutor_number}; users are found in users by user_token.
 */
package stubs.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class SearchRoutes {

    private static final int SHOWN_KEYWORDS = 10;

    private SearchRoutes() {
    }

    static void register(StubServer server) {
        Store store = server.store;
        // The user's own recent keywords (newest first) and the most searched ones (SearchKeyWordBean).
        server.on("/v3/SearchRecord/getSearchRecordAndKeyWord", call -> {
            JSONObject user = SharedRoutes.user(store, call);
            JSONArray mine = new JSONArray();
            if (user != null) {
                List<JSONObject> rows = rows(store.table("search_history"), "user_id", user.getString("user_id"));
                rows.sort(Comparator.comparingLong((JSONObject row) -> row.getLongValue("time")).reversed());
                for (JSONObject row : rows.subList(0, Math.min(SHOWN_KEYWORDS, rows.size()))) {
                    mine.add(keyword(row.getString("key_word")));
                }
            }
            List<JSONObject> hot = rows(store.table("hot_keywords"), null, null);
            hot.sort(Comparator.comparingInt((JSONObject row) -> row.getIntValue("count")).reversed());
            JSONArray hotWords = new JSONArray();
            for (JSONObject row : hot.subList(0, Math.min(SHOWN_KEYWORDS, hot.size()))) {
                hotWords.add(keyword(row.getString("key_word")));
            }
            JSONObject data = new JSONObject(true);
            data.put("mine", mine);
            data.put("hot", hotWords);
            return data;
        });
        server.on("/v3/SearchRecord/deteleUserKeyWord", call -> {
            JSONObject user = SharedRoutes.user(store, call);
            if (user != null) {
                store.table("search_history").removeIf(row -> user.getString("user_id").equals(((JSONObject) row).getString("user_id")));
            }
            return null;
        });
        // type 0: all four lists (the "all" tab), 1 courses, 2 tutors, 3 trainings, 4 news; each list paged.
        server.on("/v3/SearchRecord/searchByKeyWord", call -> {
            String keyword = call.param("keyWord").trim();
            int type = call.intParam("type", 0);
            int page = Math.max(1, call.intParam("page", 1));
            int size = Math.max(1, call.intParam("pageNum", 10));
            JSONObject user = SharedRoutes.user(store, call);
            if (type == 0 && page == 1 && !keyword.isEmpty()) {
                remember(store, user, keyword);
            }
            JSONObject data = new JSONObject(true);
            JSONArray courses = type == 0 || type == 1 ? page(match(store.table("courses"), keyword, "title", "name"), page, size, server) : new JSONArray();
            for (Object course : courses) {
                JSONObject row = (JSONObject) course;
                tutorMade(store, row);
                if (row.getIntValue("course_type") == 1) { // a series: its lessons, counted as its page counts them
                    row.put("section_count", String.valueOf(CourseRoutes.catalogue(server, row.getString("goods_number")).size()));
                }
            }
            data.put("course", courses);
            JSONArray teachers = type == 0 || type == 2 ? page(match(store.table("tutors"), keyword, "name", "introduce"), page, size, server) : new JSONArray();
            for (Object teacher : teachers) {
                JSONObject row = (JSONObject) teacher;
                row.put("is_follow", SharedRoutes.follows(store, user, row.getString("number")) ? 1 : 0);
            }
            data.put("teacher", teachers);
            JSONArray trainings = type == 0 || type == 3 ? page(match(store.table("trainings"), keyword, "name"), page, size, server) : new JSONArray();
            for (Object training : trainings) {
                ((JSONObject) training).put("last_day", SharedRoutes.lastDay((JSONObject) training));
            }
            data.put("training", trainings);
            data.put("news", type == 0 || type == 4 ? page(match(store.table("news"), keyword, "title", "author_name"), page, size, server) : new JSONArray());
            return data;
        });
    }

    /**
     * A course a tutor made (TutorCourseRoutes: its user_id and type, 0 series, 1 video, 2 live, 11 audio)
     * as a search row: the course_type of its type (1 series, 4 video, 2 live, 11 audio) and the tutor's name.
     */
    private static void tutorMade(Store store, JSONObject row) {
        if (row.containsKey("user_id") && row.containsKey("type")) {
            int type = row.getIntValue("type");
            row.put("course_type", type == 0 ? 1 : type == 1 ? 4 : type);
            JSONObject tutor = SharedRoutes.find(store.table("users"), "user_id", row.getString("user_id"));
            row.put("name", tutor == null ? "" : tutor.getString("username"));
        }
    }

    /** A search counts for the hot keywords and, for a logged-in user, moves to the top of the history. */
    private static void remember(Store store, JSONObject user, String keyword) {
        JSONObject hot = rows(store.table("hot_keywords"), "key_word", keyword).stream().findFirst().orElse(null);
        if (hot == null) {
            hot = keyword(keyword);
            store.table("hot_keywords").add(hot);
        }
        hot.put("count", hot.getIntValue("count") + 1);
        if (user != null) {
            store.table("search_history").removeIf(item -> user.getString("user_id").equals(((JSONObject) item).getString("user_id"))
                    && keyword.equals(((JSONObject) item).getString("key_word")));
            JSONObject row = new JSONObject(true);
            row.put("user_id", user.getString("user_id"));
            row.put("key_word", keyword);
            row.put("time", System.nanoTime());
            store.table("search_history").add(row);
        }
    }

    private static JSONObject keyword(String word) {
        JSONObject row = new JSONObject(true);
        row.put("key_word", word);
        return row;
    }

    /** The rows whose field equals the value (all rows when field is null). */
    private static List<JSONObject> rows(JSONArray table, String field, String value) {
        List<JSONObject> rows = new ArrayList<>();
        for (Object item : table) {
            JSONObject row = (JSONObject) item;
            if (field == null || String.valueOf(value).equals(row.getString(field))) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** The rows with the keyword in one of the fields, ignoring case; an empty keyword matches nothing. */
    private static List<JSONObject> match(JSONArray table, String keyword, String... fields) {
        List<JSONObject> found = new ArrayList<>();
        String wanted = keyword.toLowerCase();
        for (Object item : table) {
            JSONObject row = (JSONObject) item;
            for (String field : fields) {
                String text = row.getString(field);
                if (!wanted.isEmpty() && text != null && text.toLowerCase().contains(wanted)) {
                    found.add(row);
                    break;
                }
            }
        }
        return found;
    }

    /** One page of copies, with the image and page paths made full URLs of this server. */
    private static JSONArray page(List<JSONObject> rows, int page, int size, StubServer server) {
        JSONArray out = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(rows.size(), page * size); i++) {
            JSONObject row = (JSONObject) rows.get(i).clone();
            row.put("image_url", server.url(row.getString("image_url")));
            if (row.containsKey("url")) {
                row.put("url", server.url(row.getString("url")));
            }
            out.add(row);
        }
        return out;
    }
}

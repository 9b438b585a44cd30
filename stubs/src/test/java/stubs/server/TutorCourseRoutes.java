/*
 * Stand-in for the app's backend: the tutor's course authoring. Series (type 0) and lessons (video 1,
 * live 2, audio 11) live in the "courses" table; a lesson belongs to at most one series
 * (series_goods_number). The signed-in tutor is the user whose user_token the request carries.
 * Video and audio files go to the upload service stand-in (/vod/upload), which the lesson's reply
 * names as its upload address.
 */
package stubs.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.Base64;
import java.util.List;
import java.util.stream.Collectors;

final class TutorCourseRoutes {

    private static final String[] SERIES_FIELDS = {"is_free", "price", "invitation_code", "invitation_code_expire_time",
        "is_promote", "description", "plan_count", "is_drumbeating", "drumbeating_account", "drumbeating_price",
        "is_pack", "pack_price"};

    /** The table's course types (0 series, 1 video, 2 live) as the tutor's list rows code them. */
    private static final java.util.Map<String, Integer> ROW_TYPES = java.util.Map.of("0", 1, "1", 2, "2", 3);

    private TutorCourseRoutes() {
    }

    static void register(StubServer server) {
        Store store = server.store;
        // The tutor's courses of one type (SeriesCourseBean), newest first; is_sale 2 means all. A row
        // carries the adapter's codes (1 series, with its catalogue's lesson count; 2 video; 3 live).
        server.on("/v3/course/getTutorAllCourseList", call -> {
            JSONObject tutor = SharedRoutes.loggedIn(server.store, call);
            int sale = call.intParam("is_sale", 2);
            List<Object> rows = store.table("courses").stream()
                    .map(o -> (JSONObject) o)
                    .filter(c -> tutor.getString("user_id").equals(c.getString("user_id"))
                            && c.getString("type").equals(call.param("type"))
                            && (sale == 2 || c.getIntValue("is_sale") == sale))
                    .sorted((a, b) -> b.getLongValue("create_time") - a.getLongValue("create_time") > 0 ? 1 : -1)
                    .map(c -> {
                        JSONObject row = listRow(server, c);
                        row.put("type", ROW_TYPES.getOrDefault(c.getString("type"), c.getIntValue("type")));
                        if (c.getIntValue("type") == 0) {
                            row.put("pitch_number", CourseRoutes.catalogue(server, c.getString("goods_number")).size());
                        } else if (c.getIntValue("type") == 2) { // no review here: a live is approved, as the pusher takes it
                            row.put("live_review_status", 1);
                        }
                        return row;
                    })
                    .collect(Collectors.toList());
            return SharedRoutes.page(rows, call.intParam("page", 1), call.intParam("size", 15));
        });
        server.on("/v2/interaction/setUpSale", call -> setSale(server, call, 1));
        server.on("/v2/interaction/setDownSale", call -> setSale(server, call, 0));
        // Takes a lesson out of its series.
        server.on("/v2/interaction/delVideoGroupAction", call -> {
            own(server, call, call.param("number")).put("series_goods_number", "");
            return null;
        });
        server.on("/v1/seriesLesson/delActionFromSeriesLesson", call -> {
            own(server, call, call.param("course_number")).put("series_goods_number", "");
            return null;
        });
        // A new series from the form; the reply names its number.
        server.on("/v2/course/addSeriesLesson", call -> {
            JSONObject series = create(server, call, "S", "0");
            editSeries(server, series, call);
            JSONObject data = new JSONObject();
            data.put("goods_number", series.getString("goods_number"));
            return data;
        });
        server.on("/v2/course/editSeriesLessonPageData", call -> {
            JSONObject series = (JSONObject) own(server, call, call.param("goods_number")).clone();
            series.put("image_url", server.url(series.getString("image_url")));
            return series;
        });
        server.on("/v2/course/editSeriesLesson", call -> {
            editSeries(server, own(server, call, call.param("goods_number")), call);
            return null;
        });
        // The tutor's lessons that are in no series yet (SeriesCourseSelectBean).
        server.on("/v1/seriesLesson/getNotInSeriesLessonVideo", call -> {
            JSONObject tutor = SharedRoutes.loggedIn(server.store, call);
            List<Object> rows = store.table("courses").stream()
                    .map(o -> (JSONObject) o)
                    .filter(c -> tutor.getString("user_id").equals(c.getString("user_id"))
                            && c.getIntValue("type") != 0 && c.getString("series_goods_number").isEmpty())
                    .map(c -> {
                        JSONObject row = new JSONObject();
                        row.put("number", c.getString("goods_number"));
                        row.put("title", c.getString("title"));
                        row.put("price", c.getString("price"));
                        row.put("live_type", c.getIntValue("type"));
                        row.put("start_time", c.getLongValue("start_time"));
                        row.put("image_url", server.url(c.getString("image_url")));
                        return row;
                    }).collect(Collectors.toList());
            JSONObject data = new JSONObject();
            data.put("liveList", SharedRoutes.page(rows, call.intParam("page", 1), call.intParam("size", 15)));
            return data;
        });
        server.on("/v1/seriesLesson/pushLiveInSeriesLesson", call -> {
            own(server, call, call.param("number"));
            for (String number : call.param("liveNumberStr").split(",")) {
                own(server, call, number.trim()).put("series_goods_number", call.param("number"));
            }
            return null;
        });
        // A series' lessons (SeriesCourseDetailBean).
        server.on("/v1/seriesLesson/pcGetSeriesLessonDetail", call -> {
            JSONObject data = new JSONObject();
            data.put("actionList", actions(server, own(server, call, call.param("number"))));
            return data;
        });
        // The series with its lessons (SeriesCourseManagerBean).
        server.on("/v3/course/getSeriesDetailByActionList", call -> {
            JSONObject series = own(server, call, call.param("number"));
            JSONObject data = new JSONObject();
            data.put("goodsNumber", series.getString("goods_number"));
            data.put("isSale", series.getIntValue("is_sale"));
            data.put("lessonName", series.getString("title"));
            data.put("lessonPrice", series.getString("price"));
            data.put("lessonImage", server.url(series.getString("image_url")));
            data.put("actionList", actions(server, series));
            return data;
        });
        // New lessons: the reply of a video or audio lesson carries the upload auth for its file.
        server.on("/v1/seriesLesson/addVideoToLesson", call -> uploadAuth(server, addLesson(server, call, "1")));
        server.on("/v3/audio/addAudioToLesson", call -> uploadAuth(server, addLesson(server, call, "11")));
        server.on("/v2/course/addLiveToLesson", call -> {
            JSONObject live = addLesson(server, call, "2");
            live.put("introduce", call.param("introduce"));
            live.put("start_time", call.intParam("start_time", 0));
            live.put("course_type", call.intParam("course_type", 0));
            live.put("image_url", call.param("image"));
            LiveRoutes.live(server, live.getString("goods_number")); // its room: push and share addresses
            return null;
        });
        // Lesson edit forms and their saves.
        server.on("/v2/course/editActionPageData", call -> editData(server, own(server, call, call.param("goods_number"))));
        server.on("/v3/audio/getEditAudioDetail", call -> editData(server, own(server, call, call.param("audio_number"))));
        server.on("/v1/live/editLivePage", call -> editData(server, own(server, call, call.param("goods_number"))));
        server.on("/v2/course/editAction", call -> {
            JSONObject video = editLesson(own(server, call, call.param("goods_number")), call, "image");
            return call.param("file_name").isEmpty() ? null : uploadAuth(server, video);
        });
        server.on("/v3/audio/editAudioToLesson", call -> {
            JSONObject audio = editLesson(own(server, call, call.param("audio_number")), call, "image_url");
            return call.param("file_name").isEmpty() ? null : uploadAuth(server, audio);
        });
        server.on("/v1/live/editLive", call -> {
            JSONObject live = editLesson(own(server, call, call.param("goods_number")), call, "image");
            live.put("introduce", call.param("introduce"));
            live.put("start_time", call.intParam("start_time", 0));
            return null;
        });
        // The tutor's coming lives (TutorRecentLiveBean): today's, then the later ones, by start time.
        server.on("/v1/live_anchor_user/getTutorRecentLive", call -> {
            JSONObject tutor = SharedRoutes.loggedIn(server.store, call);
            long dayEnd = java.time.LocalDate.now().plusDays(1).atStartOfDay(java.time.ZoneId.systemDefault()).toEpochSecond();
            JSONArray today = new JSONArray();
            JSONArray later = new JSONArray();
            store.table("courses").stream().map(o -> (JSONObject) o)
                    .filter(c -> tutor.getString("user_id").equals(c.getString("user_id")) && c.getIntValue("type") == 2
                            && c.getIntValue("live_status") != 2)
                    .sorted((a, b) -> Long.compare(a.getLongValue("start_time"), b.getLongValue("start_time")))
                    .forEach(c -> {
                        JSONObject row = listRow(server, c);
                        row.put("id", c.getString("goods_number"));
                        row.put("live_status", recentStatus(c.getLongValue("start_time"), c.getIntValue("live_status")));
                        row.put("is_free", "0".equals(c.getString("price")) || c.getString("price").isEmpty() ? 1 : 0);
                        (c.getLongValue("start_time") < dayEnd ? today : later).add(row);
                    });
            RtcRoutes.addComingClasses(server, tutor, dayEnd, today, later);
            JSONObject data = new JSONObject();
            data.put("today_live", call.intParam("page", 1) == 1 ? today : new JSONArray());
            data.put("recent_live", SharedRoutes.page(later, call.intParam("page", 1), call.intParam("size", 15)));
            return data;
        });
        // The tutor's preview of a series (SeriesCourseDetailV2Bean), with its lessons on sale.
        server.on("/v3/course/getSeriesLessonByPreviewDetail", call -> {
            JSONObject tutor = SharedRoutes.loggedIn(server.store, call);
            JSONObject series = own(server, call, call.param("number"));
            JSONObject data = new JSONObject();
            for (String field : new String[]{"goods_number", "title", "price", "is_free", "invitation_code", "description"}) {
                data.put(field, series.get(field));
            }
            data.put("image_url", server.url(series.getString("image_url")));
            data.put("tutor_number", tutor.getString("tutor_number"));
            data.put("tutor_username", tutor.getString("username"));
            data.put("tutor_image_url", server.url(tutor.getString("headimgurl")));
            data.put("is_pay", 1);
            JSONArray action = new JSONArray();
            for (Object o : actions(server, series)) {
                JSONObject row = (JSONObject) o;
                if (row.getIntValue("is_sale") == 1) {
                    JSONObject item = new JSONObject();
                    item.put("type", row.get("type"));
                    item.put("goods_number", row.get("goods_number"));
                    item.put("title", row.get("action_name"));
                    item.put("image_url", row.get("action_image"));
                    item.put("live_start_time", row.get("start_time"));
                    item.put("time", row.get("time"));
                    action.add(item);
                }
            }
            data.put("action", action);
            data.put("recommendVideo", CourseRoutes.recommend(server, series));
            data.put("view_number", String.valueOf(store.table("records").stream()
                    .filter(v -> series.getString("goods_number").equals(((JSONObject) v).getString("number"))).count()));
            data.put("section_count", String.valueOf(action.size()));
            return data;
        });
        // The upload service: stores the file under the name the upload address gave; the lesson's time is the file's length.
        server.on("/vod/upload", call -> {
            for (Object o : store.table("courses")) {
                JSONObject lesson = (JSONObject) o;
                if (call.param("FileName").equals(lesson.getString("upload_name"))) {
                    lesson.put("play_url", call.param("file"));
                    lesson.put("time", length(server.uploads.get(call.param("file").substring("/upload/".length()))));
                    return null;
                }
            }
            throw new StubServer.Failure("0", "no upload was granted for " + call.param("FileName"));
        });
    }

    /**
     * A recent-lives row's live_status in the codes that list reads (0 正在直播, 2 暂停中, 4 过期未直播)
     * from the live's own (0 not started, 1 on air, 3 paused) and its start: a live not started is
     * 0 until its start, as the list's tap reads it (0 lets the tutor in from half an hour before
     * the start, by the time), and 4 once its start has passed.
     */
    static int recentStatus(long start, int state) {
        return state == 3 ? 2 : state == 1 || start > System.currentTimeMillis() / 1000 ? 0 : 4;
    }

    /** A course of the signed-in tutor by its number. */
    private static JSONObject own(StubServer server, StubServer.Call call, String number) throws StubServer.Failure {
        JSONObject tutor = SharedRoutes.loggedIn(server.store, call);
        for (Object o : server.store.table("courses")) {
            JSONObject course = (JSONObject) o;
            if (course.getString("goods_number").equals(number) && course.getString("user_id").equals(tutor.getString("user_id"))) {
                return course;
            }
        }
        throw new StubServer.Failure("0", "课程不存在");
    }

    private static JSONObject create(StubServer server, StubServer.Call call, String prefix, String type) throws StubServer.Failure {
        JSONObject tutor = SharedRoutes.loggedIn(server.store, call);
        JSONArray courses = server.store.table("courses");
        JSONObject course = new JSONObject();
        course.put("goods_number", prefix + (courses.size() + 100));
        course.put("user_id", tutor.getString("user_id"));
        course.put("type", type);
        course.put("is_sale", 1);
        course.put("series_goods_number", "");
        course.put("create_time", System.currentTimeMillis() / 1000 + courses.size());
        courses.add(course);
        return course;
    }

    private static void editSeries(StubServer server, JSONObject series, StubServer.Call call) throws StubServer.Failure {
        if (call.param("video_name").trim().isEmpty()) {
            throw new StubServer.Failure("0", "请输入课程标题");
        }
        series.put("title", call.param("video_name"));
        for (String field : SERIES_FIELDS) {
            series.put(field, call.param(field));
        }
        series.put("invitation_code_expire_time", call.intParam("invitation_code_expire_time", 0));
        series.put("one_vclassify_id", call.param("one_classify_id"));
        series.put("two_vclassify_id", call.param("two_classify_id"));
        series.put("three_vclassify_id", call.param("three_vclassify_id"));
        // The ids come as the form got them ("[311]") or as it joins picked ones ("311,312").
        series.put("three_vclassify_name", InteractRoutes.ids(server, call.param("three_vclassify_id")).stream()
                .map(o -> ((JSONObject) o).getString("name")).filter(java.util.Objects::nonNull).collect(Collectors.joining(",")));
        String image = call.params.getOrDefault("image", call.param("image_url"));
        series.put("image_url", image.replaceFirst("^https?://[^/]+", ""));
    }

    private static JSONObject addLesson(StubServer server, StubServer.Call call, String type) throws StubServer.Failure {
        JSONObject series = own(server, call, call.param("number"));
        JSONObject lesson = create(server, call, type.equals("0") ? "S" : "L", type);
        lesson.put("series_goods_number", series.getString("goods_number"));
        editLesson(lesson, call, "image_url");
        return lesson;
    }

    private static JSONObject editLesson(JSONObject lesson, StubServer.Call call, String imagePart) throws StubServer.Failure {
        if (call.param("title").trim().isEmpty()) {
            throw new StubServer.Failure("0", "请输入课程标题");
        }
        lesson.put("title", call.param("title"));
        lesson.put("price", call.param("price"));
        lesson.put("content", call.param("content"));
        lesson.put("is_promote", call.intParam("is_promote", 0));
        if (call.param(imagePart).startsWith("/upload/")) {
            lesson.put("image_url", call.param(imagePart));
        }
        if (!call.param("file_name").isEmpty()) {
            lesson.put("file_name", call.param("file_name"));
        }
        return lesson;
    }

    /** The upload auth and address for a lesson's file, each Base64 JSON as the upload client reads them. */
    private static JSONObject uploadAuth(StubServer server, JSONObject lesson) {
        String name = lesson.getString("goods_number") + "/" + lesson.getString("file_name");
        lesson.put("upload_name", name);
        // The credentials are fixed strings (only the key id carries the lesson number) and the
        // region is "local", and /vod/upload never checks them, only that FileName matches a
        // granted upload_name; a real upload service instead issues freshly generated temporary
        // credentials with each grant.
        JSONObject auth = new JSONObject();
        auth.put("AccessKeyId", "stub-" + lesson.getString("goods_number"));
        auth.put("AccessKeySecret", "stub-secret");
        auth.put("SecurityToken", "stub-token");
        auth.put("Expiration", Instant.now().plusSeconds(3600).toString().replaceAll("\\.\\d+", ""));
        auth.put("Region", "local");
        JSONObject address = new JSONObject();
        address.put("Endpoint", server.url("/vod/upload"));
        address.put("Bucket", "vod");
        address.put("FileName", name);
        JSONObject data = new JSONObject();
        data.put("UploadAuth", base64(auth));
        data.put("UploadAddress", base64(address));
        return data;
    }

    private static String base64(JSONObject json) {
        return Base64.getEncoder().encodeToString(json.toJSONString().getBytes(StandardCharsets.UTF_8));
    }

    /**
     * The length of an MP4 / M4A file (its movie header, mvhd: version, flags, two times of 4 or 8
     * bytes by version, the time scale, the duration) in whole seconds, as ms text; null when it has none.
     */
    private static String length(byte[] file) {
        int box = new String(file, StandardCharsets.ISO_8859_1).indexOf("mvhd");
        if (box < 0) {
            return null;
        }
        boolean wide = file[box + 4] == 1;
        java.nio.ByteBuffer header = java.nio.ByteBuffer.wrap(file, box + (wide ? 24 : 16), wide ? 12 : 8);
        long scale = header.getInt() & 0xffffffffL;
        long duration = wide ? header.getLong() : header.getInt() & 0xffffffffL;
        return String.valueOf((duration + scale - 1) / scale * 1000);
    }

    private static Object setSale(StubServer server, StubServer.Call call, int sale) throws StubServer.Failure {
        own(server, call, call.param("number")).put("is_sale", sale);
        return null;
    }

    private static JSONObject editData(StubServer server, JSONObject lesson) {
        JSONObject data = (JSONObject) lesson.clone();
        data.put("image_url", server.url(lesson.getString("image_url")));
        return data;
    }

    private static JSONObject listRow(StubServer server, JSONObject course) {
        JSONObject row = (JSONObject) course.clone();
        row.put("image_url", server.url(course.getString("image_url")));
        row.put("type", course.getIntValue("type"));
        row.put("series_title", "");
        for (Object o : server.store.table("courses")) {
            JSONObject series = (JSONObject) o;
            if (series.getString("goods_number").equals(course.getString("series_goods_number"))) {
                row.put("series_title", series.getString("title"));
            }
        }
        return row;
    }

    /** The lessons of a series: the tutor's courses in it, then its v2 interactive lives (type 10, InteractRoutes). */
    static List<JSONObject> lessonsOf(StubServer server, String seriesNumber) {
        List<JSONObject> lessons = server.store.table("courses").stream().map(o -> (JSONObject) o)
                .filter(c -> seriesNumber.equals(c.getString("series_goods_number"))).collect(Collectors.toList());
        lessons.addAll(InteractRoutes.seriesLives(server, seriesNumber));
        return lessons;
    }

    private static JSONArray actions(StubServer server, JSONObject series) {
        JSONArray list = new JSONArray();
        for (Object o : lessonsOf(server, series.getString("goods_number"))) {
            JSONObject c = (JSONObject) o;
            if (series.getString("goods_number").equals(c.getString("series_goods_number"))) {
                JSONObject row = new JSONObject();
                row.put("goods_number", c.getString("goods_number"));
                row.put("action_name", c.getString("title"));
                row.put("type", c.getIntValue("type"));
                row.put("price", c.getString("price"));
                row.put("is_sale", c.getIntValue("is_sale"));
                row.put("start_time", c.getLongValue("start_time"));
                row.put("course_type", c.getIntValue("course_type"));
                row.put("live_status", c.getIntValue("live_status"));
                row.put("action_image", server.url(c.getString("image_url")));
                row.put("time", CourseRoutes.time(c));
                row.put("push_url", c.getString("push_url")); // a live's, set by LiveRoutes
                row.put("share_url", c.getString("share_url"));
                row.put("interaction_start_time", c.getLongValue("start_time")); // a v2 live's, with its status
                row.put("status", c.getIntValue("status"));
                list.add(row);
            }
        }
        return list;
    }

}

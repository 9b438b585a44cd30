/*
 * Stand-in for the app's backend: interactive courses (v3 series with lessons, their scheduled
 * times, bookings and paid members) and the tutor's uploads. A series belongs to the tutor who
 * added it; a time clashes when it falls within an hour of another time of the same tutor; a
 * booking needs a paid member (or a free series), a free seat and no earlier booking.
 */
package stubs.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

final class InteractRoutes {

    private static final String SERIES = "interact_series";
    private static final String LESSONS = "interact_lessons";
    private static final String TIMES = "interact_schedules";
    private static final String BOOKINGS = "interact_bookings";
    private static final String MEMBERS = "interact_members";
    /** One class lasts an hour: two times of a tutor closer than this clash. */
    private static final long CLASS_SECONDS = 3600;

    private InteractRoutes() {
    }

    static void register(StubServer s) {
        long now = System.currentTimeMillis() / 1000;
        for (Object t : s.store.table(TIMES)) {
            JSONObject time = (JSONObject) t;
            if (time.containsKey("in_hours")) {
                time.put("scheduling_time", (now + time.getLongValue("in_hours") * 3600) / 60 * 60);
                time.remove("in_hours");
            }
        }
        tutorRoutes(s);
        timeRoutes(s);
        studentRoutes(s);
        liveRoutes(s);
    }

    /**
     * The v2 interactive live lesson of a series (table interact_lives): is_free 1 is free here;
     * status 0 before its start, 1 during its class hour, 2 after.
     */
    private static void liveRoutes(StubServer s) {
        s.on("/v2/interaction/addInteractionLiveToLesson", call -> {
            JSONObject live = new JSONObject();
            live.put("id", nextId(s.store.table("interact_lives")));
            live.put("number", "IL" + live.getIntValue("id"));
            live.put("series_number", call.param("series_number"));
            live.put("tutor_id", SharedRoutes.loggedIn(s.store, call).getString("user_id"));
            live.put("is_sale", 1);
            live.put("likes", new JSONArray());
            live.put("collects", new JSONArray());
            live.put("appointments", new JSONArray());
            saveLive(s, call, live);
            s.store.table("interact_lives").add(live);
            return live.getString("number");
        });
        s.on("/v2/interaction/editInteractionLiveToLesson", call -> {
            saveLive(s, call, ownLive(s, call));
            return "";
        });
        s.on("/v2/interaction/getInteractionLiveDetail", call -> {
            JSONObject live = (JSONObject) ownLive(s, call).clone();
            live.put("image_url", s.url(live.getString("image_url")));
            return live;
        });
        s.on("/v2/InteractionDetail/getInteractionLiveDetail", call -> {
            JSONObject me = SharedRoutes.user(s.store, call);
            JSONObject live = live(s, call.param("number"));
            JSONObject tutor = byId(s, live.getString("tutor_id"));
            JSONObject detail = copy(live, "price", "is_free", "series_number");
            String id = me == null ? "" : me.getString("user_id");
            detail.put("goods_number", live.getString("number"));
            detail.put("image_url", s.url(live.getString("image_url")));
            detail.put("interaction_start_time", live.getLongValue("start_time"));
            detail.put("course_time", CLASS_SECONDS);
            detail.put("status", liveStatus(live));
            detail.put("is_pay", paid(s, live, id) ? 1 : 0);
            detail.put("is_appointment", live.getJSONArray("appointments").contains(id) ? 1 : 0);
            detail.put("appointment_number", live.getJSONArray("appointments").size());
            detail.put("online_number", s.chat.members(live.getString("number"))); // who is in its chat room
            marks(detail, live, me, "is_user_like", "like_count", "is_user_collect", "collect_count");
            detail.put("tutor_number", tutor.getString("tutor_number"));
            detail.put("content_url", s.url("/web/interact/live/" + live.get("id")));
            JSONObject owner = SharedRoutes.find(s.store.table("courses"), "goods_number", live.getString("series_number"));
            JSONObject series = new JSONObject(); // the live's series (courses) with its lessons as its page counts them
            series.put("goods_number", live.getString("series_number"));
            series.put("title", owner.getString("title"));
            series.put("image_url", s.url(owner.getString("image_url")));
            series.put("section_count", CourseRoutes.catalogue(s, live.getString("series_number")).size());
            detail.put("series_details", series);
            JSONObject person = new JSONObject();
            person.put("username", tutor.getString("username"));
            person.put("headimgurl", s.url(tutor.getString("headimgurl")));
            person.put("introduction", "");
            person.put("is_concern_user", SharedRoutes.follows(s.store, me, tutor.getString("tutor_number")) ? 1 : 0);
            detail.put("liveUserDetail", person);
            return detail;
        });
        s.on("/v2/interaction/addUserAppointment", call -> {
            JSONObject me = SharedRoutes.loggedIn(s.store, call);
            JSONObject live = live(s, call.param("number"));
            if (live.getIntValue("is_free") != 1 && !paid(s, live, me.getString("user_id"))) {
                throw new StubServer.Failure("0", "请先购买");
            }
            live.getJSONArray("appointments").remove(me.getString("user_id"));
            live.getJSONArray("appointments").add(me.getString("user_id"));
            return "";
        });
        s.on("/v2/interaction/userStartInteractionLive", call -> {
            JSONObject me = SharedRoutes.loggedIn(s.store, call);
            JSONObject live = live(s, call.param("number"));
            if (liveStatus(live) != 1) {
                throw new StubServer.Failure("0", "不在上课时间");
            }
            if (live.getIntValue("is_free") != 1 && !paid(s, live, me.getString("user_id"))) {
                throw new StubServer.Failure("0", "请先购买");
            }
            JSONObject room = new JSONObject();
            room.put("user_id", me.getString("user_id"));
            room.put("app_id", 1400000001);
            room.put("user_sig", "sig-" + me.getString("user_id") + "-" + live.getString("number"));
            room.put("room_id", 200000 + live.getIntValue("id"));
            room.put("tutor_id", live.getString("tutor_id"));
            return room;
        });
    }

    /** The v2 lives of a series as its lessons of type 10 (TutorCourseRoutes.lessonsOf lists them in the series). */
    static java.util.List<JSONObject> seriesLives(StubServer s, String seriesNumber) {
        java.util.List<JSONObject> lessons = new java.util.ArrayList<>();
        for (Object o : s.store.table("interact_lives")) {
            JSONObject live = (JSONObject) o;
            if (seriesNumber.equals(live.getString("series_number"))) {
                JSONObject lesson = copy(live, "title", "price", "is_sale", "start_time", "image_url");
                lesson.put("goods_number", live.getString("number"));
                lesson.put("series_goods_number", seriesNumber);
                lesson.put("type", 10);
                lesson.put("status", liveStatus(live));
                lessons.add(lesson);
            }
        }
        return lessons;
    }

    private static JSONObject live(StubServer s, String number) throws StubServer.Failure {
        for (Object o : s.store.table("interact_lives")) {
            if (((JSONObject) o).getString("number").equals(number)) {
                return (JSONObject) o;
            }
        }
        throw new StubServer.Failure("0", "没有这节互动课");
    }

    private static JSONObject ownLive(StubServer s, StubServer.Call call) throws StubServer.Failure {
        JSONObject live = live(s, call.param("number"));
        if (!SharedRoutes.loggedIn(s.store, call).getString("user_id").equals(live.getString("tutor_id"))) {
            throw new StubServer.Failure("0", "不是您的课程");
        }
        return live;
    }

    private static int liveStatus(JSONObject live) {
        long now = System.currentTimeMillis() / 1000;
        long start = live.getLongValue("start_time");
        return now < start ? 0 : now < start + CLASS_SECONDS ? 1 : 2;
    }

    /** Bought: a paid order of this lesson; nothing here pays one. */
    private static boolean paid(StubServer s, JSONObject live, String userId) {
        for (Object o : s.store.table("orders")) {
            JSONObject order = (JSONObject) o;
            if (userId.equals(order.getString("user_id")) && "interact_live".equals(order.getString("kind"))
                    && live.getString("number").equals(order.getString("goods_number")) && order.getIntValue("pay_status") == 1) {
                return true;
            }
        }
        return false;
    }

    private static void saveLive(StubServer s, StubServer.Call call, JSONObject live) throws StubServer.Failure {
        if (call.param("title").trim().isEmpty()) {
            throw new StubServer.Failure("0", "请输入标题");
        }
        find(s.store.table("interact_types"), call.intParam("interaction_type_id", -1), "请选择互动类型");
        for (String key : new String[]{"title", "content", "price"}) {
            live.put(key, call.param(key));
        }
        for (String key : new String[]{"start_time", "is_promote", "is_free", "interaction_type_id"}) {
            live.put(key, call.intParam(key, 0));
        }
        String file = served(call);
        if (file != null) {
            live.put("image_url", file);
        }
    }

    private static void tutorRoutes(StubServer s) {
        s.on("/v3/InteractiveCourse/getInteractionTypeList", call -> s.store.table("interact_types"));
        s.on("/v3/SeriesChildClass/getTutorFreeNums", call -> SharedRoutes.loggedIn(s.store, call).getIntValue("free_nums"));
        s.on("/v3/Upload/upload", call -> {
            SharedRoutes.loggedIn(s.store, call);
            String path = served(call);
            if (path == null) {
                throw new StubServer.Failure("0", "没有文件");
            }
            JSONObject file = new JSONObject();
            file.put("name", path.substring("/upload/".length()));
            file.put("size", call.files.values().iterator().next().length);
            s.store.table("uploads").add(file);
            return s.url(path);
        });
        s.on("/v3/InteractiveCourse/addInteractionType", call -> {
            JSONObject series = new JSONObject();
            series.put("id", nextId(s.store.table(SERIES)));
            series.put("tutor_id", SharedRoutes.loggedIn(s.store, call).getString("user_id"));
            series.put("is_sale", 1);
            series.put("likes", new JSONArray());
            series.put("collects", new JSONArray());
            saveSeries(s, call, series);
            s.store.table(SERIES).add(series);
            // The course catalogue that the search reads lists it too (course_type 12 opens a series by id).
            JSONObject listed = copy(series, "id", "title", "price", "image_url");
            listed.put("course_type", 12);
            listed.put("goods_number", "IS" + series.get("id"));
            listed.put("name", SharedRoutes.loggedIn(s.store, call).getString("username"));
            listed.put("section_count", series.getString("plan_count"));
            s.store.table("courses").add(listed);
            return series.getIntValue("id");
        });
        s.on("/v3/InteractiveCourse/editInteractionType", call -> {
            saveSeries(s, call, ownSeries(s, call));
            return call.param("seriesClassId");
        });
        s.on("/v3/InteractiveCourse/getInteractionDetail", call -> withUrls(s, ownSeries(s, call)));
        s.on("/v3/InteractiveCourse/getInteractiveCourseList", call -> {
            JSONArray list = new JSONArray();
            String tutor = SharedRoutes.loggedIn(s.store, call).getString("user_id");
            for (Object o : s.store.table(SERIES)) {
                JSONObject series = (JSONObject) o;
                if (tutor.equals(series.getString("tutor_id"))) {
                    list.add(0, seriesRow(s, series));
                }
            }
            return SharedRoutes.page(list, call.intParam("page", 1), call.intParam("pageNum", 15));
        });
        s.on("/v3/InteractiveCourse/interactionUpAndDown", call -> {
            ownSeries(s, call).put("is_sale", call.intParam("type", 1));
            return "";
        });
        s.on("/v3/InteractiveCourse/getInteractionManage", call -> {
            JSONObject series = ownSeries(s, call);
            JSONObject info = seriesRow(s, series);
            info.put("description", series.getString("description"));
            info.put("plan_count", series.getIntValue("plan_count"));
            info.put("share_url", s.url("/share/interact/" + series.get("id")));
            JSONArray children = new JSONArray();
            for (JSONObject lesson : lessons(s, series)) {
                JSONObject row = copy(lesson, "id", "title", "is_sale");
                row.put("image_url", s.url(lesson.getString("image_url")));
                row.put("name", info.getString("name"));
                row.put("share_url", s.url("/share/interact/lesson/" + lesson.get("id")));
                children.add(row);
            }
            info.put("child_count", children.size());
            JSONObject manage = new JSONObject();
            manage.put("seriesClassInfo", info);
            manage.put("seriesChildClassList", children);
            return manage;
        });
        s.on("/v3/SeriesChildClass/addSeriesChildClass", call -> {
            JSONObject series = ownSeries(s, call);
            if (lessons(s, series).size() >= series.getIntValue("plan_count")) {
                throw new StubServer.Failure("0", "课节数已满");
            }
            JSONObject lesson = new JSONObject();
            lesson.put("id", nextId(s.store.table(LESSONS)));
            lesson.put("series_id", series.getIntValue("id"));
            lesson.put("is_sale", 1);
            lesson.put("likes", new JSONArray());
            lesson.put("collects", new JSONArray());
            saveLesson(call, lesson);
            s.store.table(LESSONS).add(lesson);
            return lesson.getIntValue("id");
        });
        s.on("/v3/SeriesChildClass/getSeriesChildInfo", call -> withUrls(s, ownLesson(s, call)));
        s.on("/v3/SeriesChildClass/editSeriesChildClass", call -> {
            saveLesson(call, ownLesson(s, call));
            return call.param("seriesChildClassId");
        });
        s.on("/v3/SeriesChildClass/seriesChildClassUpAndDown", call -> {
            ownLesson(s, call).put("is_sale", call.intParam("type", 1));
            return "";
        });
        s.on("/v3/SeriesChildClass/deleteSeriesChildClass", call -> {
            JSONObject lesson = ownLesson(s, call);
            for (JSONObject time : times(s, lesson)) {
                s.store.table(TIMES).remove(time);
                unbook(s, time);
            }
            s.store.table(LESSONS).remove(lesson);
            return "";
        });
        s.on("/v3/InteractiveCourse/getPurchaseList", call -> {
            JSONObject series = ownSeries(s, call);
            String word = call.param("nickname");
            JSONArray list = new JSONArray();
            JSONArray booked = new JSONArray();
            for (Object o : s.store.table(MEMBERS)) {
                JSONObject member = (JSONObject) o;
                JSONObject person = byId(s, member.getString("user_id"));
                if (member.getIntValue("series_id") != series.getIntValue("id") || person == null
                        || !person.getString("username").contains(word)) {
                    continue;
                }
                boolean inTime = booked(s, call.intParam("schedulingId", -1), person.getString("user_id"));
                JSONObject row = new JSONObject();
                row.put("user_id", person.getIntValue("user_id"));
                row.put("username", person.getString("username"));
                row.put("headimgurl", s.url(person.getString("headimgurl")));
                row.put("num", member.getIntValue("num"));
                row.put("appointment", inTime);
                list.add(row);
                if (inTime) {
                    booked.add(person.getIntValue("user_id"));
                }
            }
            JSONObject members = new JSONObject();
            members.put("list", list);
            members.put("total_num", seats(s, series));
            members.put("appointment_list", booked);
            return members;
        });
        s.on("/v3/SeriesChildClass/appointmentStudent", call -> {
            JSONObject time = ownTime(s, call);
            JSONObject series = seriesOf(s, time);
            String[] ids = call.param("userIdString").isEmpty() ? new String[0] : call.param("userIdString").split(",");
            if (ids.length > seats(s, series)) {
                throw new StubServer.Failure("0", "超出可预约人数");
            }
            unbook(s, time);
            for (String id : ids) {
                if (member(s, series, id.trim()) == null) {
                    throw new StubServer.Failure("0", "该学员未购买");
                }
                book(s, time, id.trim());
            }
            return "";
        });
        s.on("/v3/SeriesChildClass/getSeriesChildClassDetail", call -> {
            JSONObject lesson = ownLesson(s, call);
            JSONObject detail = copy(lesson, "id", "title");
            detail.put("image_url", s.url(lesson.getString("image_url")));
            detail.put("detail_url", s.url("/web/interact/lesson/" + lesson.get("id")));
            detail.put("number", seats(s, seriesOf(s, lesson)));
            detail.put("like_number", lesson.getJSONArray("likes").size());
            detail.put("collect_number", lesson.getJSONArray("collects").size());
            detail.put("online_number", RtcRoutes.online(s, lesson));
            JSONArray coming = new JSONArray();
            JSONArray history = new JSONArray();
            int total = 0;
            long now = System.currentTimeMillis() / 1000;
            for (JSONObject time : times(s, lesson)) {
                JSONObject row = timeRow(s, time, null);
                total += row.getIntValue("num");
                boolean over = time.getIntValue("status") == 3 || time.getLongValue("scheduling_time") + CLASS_SECONDS < now;
                (over ? history : coming).add(row);
            }
            detail.put("appoinment_total", total);
            detail.put("scheduling_list", coming);
            detail.put("history_list", history);
            detail.put("lately_scheduling", coming.isEmpty() ? null : coming.getJSONObject(0).clone());
            return detail;
        });
        // The class room: the tutor (type 1 from the lesson, 2 from the recent lives) starts the
        // time; a student (type 0) needs a booking of a started time.
        s.on("/v3/SeriesChildClass/getRoomInfo", call -> {
            JSONObject me = SharedRoutes.loggedIn(s.store, call);
            JSONObject time = find(s.store.table(TIMES), call.intParam("seriesChildClassSchedulingId", -1), "没有这个排期");
            JSONObject series = seriesOf(s, time);
            if (call.intParam("type", 0) != 0) {
                if (!me.getString("user_id").equals(series.getString("tutor_id"))) {
                    throw new StubServer.Failure("0", "不是您的课程");
                }
                if (time.getIntValue("status") == 3) {
                    throw new StubServer.Failure("0", "本节课已结束");
                }
                time.put("status", 2);
                time.put("start_time", System.currentTimeMillis() / 1000);
            } else if (time.getIntValue("status") != 2) {
                throw new StubServer.Failure("0", "老师还未开课");
            } else if (!booked(s, time.getIntValue("id"), me.getString("user_id"))) {
                throw new StubServer.Failure("0", "您没有预约这个时间");
            }
            JSONObject room = new JSONObject();
            room.put("user_id", me.getString("user_id"));
            room.put("app_id", 1400000001);
            room.put("user_sig", "sig-" + me.getString("user_id") + "-" + time.get("id"));
            room.put("room_id", 100000 + time.getIntValue("id"));
            room.put("tutor_id", series.getString("tutor_id"));
            return room;
        });
    }

    private static void timeRoutes(StubServer s) {
        s.on("/v3/SeriesChildClass/schedulingList", call -> {
            JSONObject series = ownSeries(s, call);
            String type = typeOf(s, series).getString("name");
            JSONArray list = new JSONArray();
            for (JSONObject lesson : lessons(s, series)) {
                JSONObject row = copy(lesson, "id", "title");
                row.put("name", type);
                JSONArray times = new JSONArray();
                for (JSONObject time : times(s, lesson)) {
                    times.add(timeRow(s, time, null));
                }
                row.put("time_list", times);
                list.add(row);
            }
            return list;
        });
        // "1" = the time clashes with another time of this tutor; another code = free to add.
        s.on("/v3/SeriesChildClass/checkScheduling", call -> {
            JSONObject lesson = ownLesson(s, call);
            long at = parseTime(call.param("time"));
            String tutor = seriesOf(s, lesson).getString("tutor_id");
            int editing = call.intParam("seriesChildClassSchedulingId", -1);
            for (Object o : s.store.table(TIMES)) {
                JSONObject other = (JSONObject) o;
                if (other.getIntValue("id") != editing && tutor.equals(seriesOf(s, other).getString("tutor_id"))
                        && Math.abs(other.getLongValue("scheduling_time") - at) < CLASS_SECONDS) {
                    return "同一时间已有其他互动课";
                }
            }
            throw new StubServer.Failure("0", "时间可用");
        });
        s.on("/v3/SeriesChildClass/addScheduling", call -> {
            JSONObject lesson = ownLesson(s, call);
            JSONObject time = new JSONObject();
            time.put("id", nextId(s.store.table(TIMES)));
            time.put("lesson_id", lesson.getIntValue("id"));
            time.put("scheduling_time", futureTime(call));
            time.put("status", 1);
            s.store.table(TIMES).add(time);
            return time.getIntValue("id");
        });
        s.on("/v3/SeriesChildClass/editScheduling", call -> {
            ownTime(s, call).put("scheduling_time", futureTime(call));
            return "";
        });
        s.on("/v3/SeriesChildClass/deleteScheduling", call -> {
            JSONObject time = ownTime(s, call);
            if (!bookings(s, time).isEmpty()) {
                throw new StubServer.Failure("0", "已有学员预约，不能删除");
            }
            s.store.table(TIMES).remove(time);
            return "";
        });
        s.on("/v3/SeriesChildClass/appointmentList", call -> {
            JSONObject time = find(s.store.table(TIMES), call.intParam("seriesChildClassSchedulingId", -1), "没有这个排期");
            JSONArray list = new JSONArray();
            for (JSONObject booking : bookings(s, time)) {
                JSONObject person = byId(s, booking.getString("user_id"));
                JSONObject row = new JSONObject();
                row.put("username", person.getString("username"));
                row.put("headimgurl", s.url(person.getString("headimgurl")));
                list.add(row);
            }
            return list;
        });
        s.on("/v3/SeriesChildClass/addAppointment", call -> {
            JSONObject me = SharedRoutes.loggedIn(s.store, call);
            JSONObject time = find(s.store.table(TIMES), call.intParam("seriesChildClassSchedulingId", -1), "没有这个排期");
            JSONObject series = seriesOf(s, time);
            JSONObject member = member(s, series, me.getString("user_id"));
            if (member == null && series.getIntValue("is_free") != 0) {
                throw new StubServer.Failure("0", "请先购买在预约");
            }
            if (booked(s, time.getIntValue("id"), me.getString("user_id"))) {
                throw new StubServer.Failure("0", "已经预约了");
            }
            if (bookings(s, time).size() >= seats(s, series)) {
                throw new StubServer.Failure("0", "当前时间已预约满，请预约其他时间");
            }
            if (member != null && member.getIntValue("num") <= 0) {
                throw new StubServer.Failure("0", "剩余课时不足");
            }
            book(s, time, me.getString("user_id"));
            return "";
        });
        s.on("/v3/SeriesChildClass/getAppointmentList", call -> {
            JSONObject me = SharedRoutes.loggedIn(s.store, call);
            JSONObject series = find(s.store.table(SERIES), call.intParam("seriesClassId", -1), "没有这个课程");
            JSONArray list = new JSONArray();
            for (JSONObject lesson : lessons(s, series)) {
                JSONObject row = copy(lesson, "title", "description");
                row.put("image_url", s.url(lesson.getString("image_url")));
                JSONArray times = new JSONArray();
                for (JSONObject time : times(s, lesson)) {
                    JSONObject slot = timeRow(s, time, me);
                    slot.put("nums", slot.getIntValue("num") + "/" + seats(s, series));
                    times.add(slot);
                }
                row.put("scheduling_list", times);
                list.add(row);
            }
            return list;
        });
    }

    private static void studentRoutes(StubServer s) {
        s.on("/v3/InteractiveCourse/getInteractionDetailStudent", call -> {
            JSONObject me = SharedRoutes.user(s.store, call);
            JSONObject series = find(s.store.table(SERIES), call.intParam("seriesClassId", -1), "没有这个课程");
            JSONObject tutor = byId(s, series.getString("tutor_id"));
            JSONObject detail = seriesRow(s, series);
            for (String key : new String[]{"description", "plan_count", "is_promote"}) {
                detail.put(key, series.get(key));
            }
            detail.put("number", seats(s, series));
            detail.put("goods_number", series.getString("id"));
            detail.put("details_url", s.url("/web/interact/" + series.get("id")));
            detail.put("share_url", s.url("/share/interact/" + series.get("id")));
            detail.put("tutor_number", tutor.getString("tutor_number"));
            detail.put("tutor_name", tutor.getString("username"));
            detail.put("tutor_image_url", s.url(tutor.getString("headimgurl")));
            detail.put("is_follow", me != null && s.store.table("follows").stream().anyMatch(f ->
                    me.getString("user_id").equals(((JSONObject) f).getString("user_id"))
                            && tutor.getString("tutor_number").equals(((JSONObject) f).getString("tutor_number"))) ? 1 : 0);
            detail.put("is_purchase", me != null && member(s, series, me.getString("user_id")) != null ? 1 : 0);
            marks(detail, series, me, "is_like", "like_number", "is_collection", "collect_number");
            int bought = 0;
            for (Object o : s.store.table(MEMBERS)) {
                bought += ((JSONObject) o).getIntValue("series_id") == series.getIntValue("id") ? 1 : 0;
            }
            detail.put("order_num", bought);
            JSONArray children = new JSONArray();
            for (JSONObject lesson : lessons(s, series)) {
                if (lesson.getIntValue("is_sale") == 1) {
                    JSONObject row = copy(lesson, "id", "title", "description");
                    row.put("image_url", s.url(lesson.getString("image_url")));
                    children.add(row);
                }
            }
            detail.put("child_list", children);
            return detail;
        });
        s.on("/v3/SeriesChildClass/getSeriesChildClassDetailStudent", call -> {
            JSONObject me = SharedRoutes.user(s.store, call);
            JSONObject lesson = find(s.store.table(LESSONS), call.intParam("seriesChildClassId", -1), "没有这节课");
            JSONObject series = seriesOf(s, lesson);
            JSONObject detail = copy(lesson, "id", "title", "description");
            detail.put("image_url", s.url(lesson.getString("image_url")));
            detail.put("details_url", s.url("/web/interact/lesson/" + lesson.get("id")));
            detail.put("share_url", s.url("/share/interact/lesson/" + lesson.get("id")));
            detail.put("section_number", lesson.getString("id"));
            detail.put("online_number", RtcRoutes.online(s, lesson));
            JSONObject member = me == null ? null : member(s, series, me.getString("user_id"));
            detail.put("is_purchase", member != null ? 1 : 0);
            detail.put("node_number", member != null ? member.getIntValue("num") : 0);
            JSONObject info = seriesRow(s, series);
            info.put("number", seats(s, series));
            info.put("plan_count", series.get("plan_count"));
            info.put("is_promote", series.get("is_promote"));
            info.put("goods_number", series.getString("id"));
            detail.put("series_class_info", info);
            marks(detail, lesson, me, "is_like", "like_number", "is_collection", "collect_number");
            JSONArray times = new JSONArray();
            boolean booked = false;
            for (JSONObject time : times(s, lesson)) {
                JSONObject row = timeRow(s, time, me);
                if (time.getIntValue("status") != 3) {
                    times.add(row);
                    booked |= row.getIntValue("appointment_status") == 1;
                }
            }
            detail.put("is_appointment", booked ? 1 : 0);
            detail.put("scheduling_list", times);
            detail.put("lately_scheduling", times.isEmpty() ? null : times.getJSONObject(0).clone());
            return detail;
        });
        like(s, "/v3/InteractiveCourse/interactionLike", SERIES, "seriesClassId", "likes");
        like(s, "/v3/InteractiveCourse/interactionCollection", SERIES, "seriesClassId", "collects");
        like(s, "/v3/SeriesChildClass/seriesChildClassLike", LESSONS, "seriesChildClassId", "likes");
        like(s, "/v3/SeriesChildClass/seriesChildClassCollection", LESSONS, "seriesChildClassId", "collects");
        // Orders for a paid series or live lesson: SharedRoutes.CREATE.
    }

    /** The user's booked times (stayOnCourse) and paid series (mineCourse); registered in SharedRoutes. */
    static JSONObject myCourse(StubServer s, StubServer.Call call) throws StubServer.Failure {
        JSONObject me = SharedRoutes.loggedIn(s.store, call);
        JSONArray coming = new JSONArray();
        JSONArray mine = new JSONArray();
        for (Object o : s.store.table(MEMBERS)) {
            JSONObject member = (JSONObject) o;
            if (!me.getString("user_id").equals(member.getString("user_id"))) {
                continue;
            }
            JSONObject series = find(s.store.table(SERIES), member.getIntValue("series_id"), "没有这个课程");
            JSONObject row = seriesRow(s, series);
            row.put("node_number", member.getIntValue("num"));
            mine.add(row);
        }
        for (Object o : s.store.table(BOOKINGS)) {
            JSONObject booking = (JSONObject) o;
            JSONObject time = find(s.store.table(TIMES), booking.getIntValue("schedule_id"), "");
            if (me.getString("user_id").equals(booking.getString("user_id")) && time.getIntValue("status") != 3) {
                JSONObject lesson = find(s.store.table(LESSONS), time.getIntValue("lesson_id"), "");
                JSONObject row = timeRow(s, time, me);
                row.put("title", lesson.getString("title"));
                row.put("image_url", s.url(lesson.getString("image_url")));
                row.put("name", typeOf(s, seriesOf(s, lesson)).getString("name"));
                row.put("number", seats(s, seriesOf(s, lesson)));
                coming.add(row);
            }
        }
        JSONObject lists = new JSONObject();
        lists.put("stayOnCourse", coming);
        lists.put("mineCourse", mine);
        return lists;
    }

    /** A free series' order (SharedRoutes.order) enrols its buyer at once, with the series' planned lessons. */
    static void enrolFree(StubServer s, JSONObject series, String userId) {
        if (member(s, series, userId) == null) {
            JSONObject member = new JSONObject();
            member.put("series_id", series.getIntValue("id"));
            member.put("user_id", userId);
            member.put("num", series.getIntValue("plan_count"));
            s.store.table(MEMBERS).add(member);
        }
    }

    // ---- helpers ----

    private static void like(StubServer s, String path, String table, String idName, String list) {
        s.on(path, call -> {
            JSONObject me = SharedRoutes.loggedIn(s.store, call);
            JSONArray users = find(s.store.table(table), call.intParam(idName, -1), "没有这个课程").getJSONArray(list);
            users.remove(me.getString("user_id"));
            if (call.intParam("type", 1) == 1) {
                users.add(me.getString("user_id"));
            }
            return users.size();
        });
    }

    private static void marks(JSONObject into, JSONObject item, JSONObject me, String liked, String likes, String collected, String collects) {
        String id = me == null ? "" : me.getString("user_id");
        into.put(liked, item.getJSONArray("likes").contains(id) ? 1 : 0);
        into.put(likes, item.getJSONArray("likes").size());
        into.put(collected, item.getJSONArray("collects").contains(id) ? 1 : 0);
        into.put(collects, item.getJSONArray("collects").size());
    }

    private static JSONObject byId(StubServer s, String id) {
        for (Object o : s.store.table("users")) {
            if (((JSONObject) o).getString("user_id").equals(id)) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    private static JSONObject find(JSONArray table, int id, String missing) throws StubServer.Failure {
        for (Object o : table) {
            if (((JSONObject) o).getIntValue("id") == id) {
                return (JSONObject) o;
            }
        }
        throw new StubServer.Failure("0", missing);
    }

    private static JSONObject ownSeries(StubServer s, StubServer.Call call) throws StubServer.Failure {
        JSONObject series = find(s.store.table(SERIES), call.intParam("seriesClassId", -1), "没有这个课程");
        if (!SharedRoutes.loggedIn(s.store, call).getString("user_id").equals(series.getString("tutor_id"))) {
            throw new StubServer.Failure("0", "不是您的课程");
        }
        return series;
    }

    private static JSONObject ownLesson(StubServer s, StubServer.Call call) throws StubServer.Failure {
        JSONObject lesson = find(s.store.table(LESSONS), call.intParam("seriesChildClassId", -1), "没有这节课");
        if (!SharedRoutes.loggedIn(s.store, call).getString("user_id").equals(seriesOf(s, lesson).getString("tutor_id"))) {
            throw new StubServer.Failure("0", "不是您的课程");
        }
        return lesson;
    }

    private static JSONObject ownTime(StubServer s, StubServer.Call call) throws StubServer.Failure {
        JSONObject time = find(s.store.table(TIMES), call.intParam("seriesChildClassSchedulingId", -1), "没有这个排期");
        if (!SharedRoutes.loggedIn(s.store, call).getString("user_id").equals(seriesOf(s, time).getString("tutor_id"))) {
            throw new StubServer.Failure("0", "不是您的课程");
        }
        return time;
    }

    /** The series of a lesson or of a time. */
    private static JSONObject seriesOf(StubServer s, JSONObject item) throws StubServer.Failure {
        if (item.containsKey("lesson_id")) {
            item = find(s.store.table(LESSONS), item.getIntValue("lesson_id"), "没有这节课");
        }
        return find(s.store.table(SERIES), item.getIntValue("series_id"), "没有这个课程");
    }

    private static JSONObject typeOf(StubServer s, JSONObject series) throws StubServer.Failure {
        return find(s.store.table("interact_types"), series.getIntValue("interaction_type_id"), "没有这个类型");
    }

    private static int seats(StubServer s, JSONObject series) throws StubServer.Failure {
        return typeOf(s, series).getIntValue("number");
    }

    private static JSONObject member(StubServer s, JSONObject series, String userId) {
        for (Object o : s.store.table(MEMBERS)) {
            JSONObject member = (JSONObject) o;
            if (member.getIntValue("series_id") == series.getIntValue("id") && userId.equals(member.getString("user_id"))) {
                return member;
            }
        }
        return null;
    }

    private static java.util.List<JSONObject> lessons(StubServer s, JSONObject series) {
        java.util.List<JSONObject> list = new java.util.ArrayList<>();
        for (Object o : s.store.table(LESSONS)) {
            if (((JSONObject) o).getIntValue("series_id") == series.getIntValue("id")) {
                list.add((JSONObject) o);
            }
        }
        list.sort(java.util.Comparator.comparingInt(l -> l.getIntValue("sort")));
        return list;
    }

    private static java.util.List<JSONObject> times(StubServer s, JSONObject lesson) {
        java.util.List<JSONObject> list = new java.util.ArrayList<>();
        for (Object o : s.store.table(TIMES)) {
            if (((JSONObject) o).getIntValue("lesson_id") == lesson.getIntValue("id")) {
                list.add((JSONObject) o);
            }
        }
        list.sort(java.util.Comparator.comparingLong(t -> t.getLongValue("scheduling_time")));
        return list;
    }

    private static java.util.List<JSONObject> bookings(StubServer s, JSONObject time) {
        java.util.List<JSONObject> list = new java.util.ArrayList<>();
        for (Object o : s.store.table(BOOKINGS)) {
            if (((JSONObject) o).getIntValue("schedule_id") == time.getIntValue("id")) {
                list.add((JSONObject) o);
            }
        }
        return list;
    }

    private static boolean booked(StubServer s, int timeId, String userId) {
        for (Object o : s.store.table(BOOKINGS)) {
            JSONObject b = (JSONObject) o;
            if (b.getIntValue("schedule_id") == timeId && userId.equals(b.getString("user_id"))) {
                return true;
            }
        }
        return false;
    }

    /** A booking takes one of the member's remaining lessons (num); unbook gives them back. */
    private static void book(StubServer s, JSONObject time, String userId) throws StubServer.Failure {
        JSONObject booking = new JSONObject();
        booking.put("schedule_id", time.getIntValue("id"));
        booking.put("user_id", userId);
        s.store.table(BOOKINGS).add(booking);
        lessonsLeft(s, time, userId, -1);
    }

    private static void unbook(StubServer s, JSONObject time) throws StubServer.Failure {
        for (JSONObject booking : bookings(s, time)) {
            s.store.table(BOOKINGS).remove(booking);
            lessonsLeft(s, time, booking.getString("user_id"), 1);
        }
    }

    private static void lessonsLeft(StubServer s, JSONObject time, String userId, int change) throws StubServer.Failure {
        JSONObject member = member(s, seriesOf(s, time), userId);
        if (member != null) {
            member.put("num", member.getIntValue("num") + change);
        }
    }

    /** A time as the lists show it: day, weekday, hour, booked seats, and the user's booking. */
    private static JSONObject timeRow(StubServer s, JSONObject time, JSONObject me) {
        Date at = new Date(time.getLongValue("scheduling_time") * 1000);
        JSONObject row = copy(time, "id", "scheduling_time", "status", "start_time");
        row.put("md", new SimpleDateFormat("MM月dd日", Locale.CHINA).format(at));
        row.put("w", new SimpleDateFormat("EEE", Locale.CHINA).format(at));
        row.put("hour", new SimpleDateFormat("HH:mm", Locale.CHINA).format(at));
        row.put("num", bookings(s, time).size());
        row.put("appointment_status", me != null && booked(s, time.getIntValue("id"), me.getString("user_id")) ? 1 : 0);
        return row;
    }

    private static JSONObject seriesRow(StubServer s, JSONObject series) throws StubServer.Failure {
        JSONObject row = copy(series, "id", "title", "is_sale", "is_free", "price");
        row.put("image_url", s.url(series.getString("image_url")));
        row.put("name", typeOf(s, series).getString("name"));
        return row;
    }

    private static void saveSeries(StubServer s, StubServer.Call call, JSONObject series) throws StubServer.Failure {
        if (call.param("title").trim().isEmpty()) {
            throw new StubServer.Failure("0", "请输入课程标题");
        }
        JSONObject type = find(s.store.table("interact_types"), call.intParam("InteractionTypeId", -1), "请选择课程类型");
        series.put("title", call.param("title"));
        series.put("image_url", call.param("imageUrl"));
        series.put("course_image_url", call.param("courseImageUrl"));
        series.put("description", call.param("description"));
        series.put("interaction_type_id", type.getIntValue("id"));
        series.put("plan_count", call.intParam("planCount", 1));
        // isFree "1" is the paid switch; the lists read is_free 0 as free.
        series.put("is_free", call.intParam("isFree", 1) == 1 ? 1 : 0);
        series.put("is_promote", call.intParam("isPromote", 0));
        series.put("price", series.getIntValue("is_free") == 0 ? "0" : call.param("price"));
        series.put("vclassify_id", ids(s, call.param("vclassifyId")));
        series.put("two_vclassify_id", ids(s, call.param("twoVclassifyId")));
        series.put("three_vclassify_id", ids(s, call.param("threeVclassifyId")));
    }

    /** The chosen classes with their names (the edit form shows them). */
    static JSONArray ids(StubServer s, String csv) {
        JSONArray list = new JSONArray();
        for (String id : csv.replaceAll("[\\[\\]\"]", "").split(",")) {
            if (!id.trim().isEmpty() && !"null".equals(id.trim())) {
                JSONObject item = new JSONObject();
                item.put("id", id.trim());
                item.put("name", className(s.store.table("classify"), id.trim()));
                list.add(item);
            }
        }
        return list;
    }

    /** The name of the class with this id, at any of the classify table's three levels, or null. */
    static String className(JSONArray classes, String id) {
        for (Object o : classes == null ? new JSONArray() : classes) {
            JSONObject c = (JSONObject) o;
            String name = id.equals(c.getString("id")) ? c.getString("name") : className(c.getJSONArray("list"), id);
            if (name != null) {
                return name;
            }
        }
        return null;
    }

    private static void saveLesson(StubServer.Call call, JSONObject lesson) throws StubServer.Failure {
        if (call.param("title").trim().isEmpty()) {
            throw new StubServer.Failure("0", "请输入课节标题");
        }
        lesson.put("title", call.param("title"));
        lesson.put("image_url", call.param("imageUrl"));
        lesson.put("course_image_url", call.param("courseImageUrl"));
        lesson.put("description", call.param("description"));
        lesson.put("sort", call.intParam("sort", 1));
        lesson.put("is_appointment", call.intParam("isAppointment", 1));
        lesson.put("is_repeat", call.intParam("isRepeat", 2));
    }

    private static long parseTime(String text) throws StubServer.Failure {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).parse(text).getTime() / 1000;
        } catch (java.text.ParseException e) {
            throw new StubServer.Failure("0", "时间格式错误");
        }
    }

    private static long futureTime(StubServer.Call call) throws StubServer.Failure {
        long at = parseTime(call.param("time"));
        if (at < System.currentTimeMillis() / 1000) {
            throw new StubServer.Failure("0", "不能选择过去的时间");
        }
        return at;
    }

    private static JSONObject withUrls(StubServer s, JSONObject item) {
        JSONObject copy = (JSONObject) item.clone();
        copy.put("image_url", s.url(item.getString("image_url")));
        copy.put("course_image_url", s.url(item.getString("course_image_url")));
        return copy;
    }

    private static JSONObject copy(JSONObject from, String... keys) {
        JSONObject to = new JSONObject();
        for (String key : keys) {
            if (from.containsKey(key)) {
                to.put(key, from.get(key));
            }
        }
        return to;
    }

    private static int nextId(JSONArray table) {
        int max = 0;
        for (Object o : table) {
            max = Math.max(max, ((JSONObject) o).getIntValue("id"));
        }
        return max + 1;
    }

    /** Where the form's first file is served (/upload/<n>_<name>: Multipart keeps it as "field/filename" and puts the path in the field), or null. */
    private static String served(StubServer.Call call) {
        String part = call.files.isEmpty() ? null : call.files.keySet().iterator().next();
        return part == null ? null : call.param(part.substring(0, part.indexOf('/')));
    }
}

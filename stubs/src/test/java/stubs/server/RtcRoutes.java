/*
 * Stand-in for the app's backend: the class rooms of interactive lessons. A room belongs to one
 * scheduled time of a lesson (interact_schedules; the room info itself comes from getRoomInfo in
 * InteractRoutes): its tutor starts the class (status 2) and ends it (status 3), and reports the
 * students who join and leave. The room's state is kept in the table rtc_rooms.
 */
package stubs.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Comparator;

final class RtcRoutes {

    private static final String ROOMS = "rtc_rooms";
    static final int IN_CLASS = 2;
    static final int ENDED = 3;

    private RtcRoutes() {
    }

    static void register(StubServer s) {
        // status 2 starts the class, 3 ends it; an ended class can't start again.
        s.on("/v3/SeriesChildClass/editSchedulingStatus", call -> {
            JSONObject time = ownTime(s, call);
            JSONObject room = room(s, time);
            int status = call.intParam("status", 0);
            long now = System.currentTimeMillis() / 1000;
            if (status == IN_CLASS) {
                if (time.getIntValue("status") == ENDED) {
                    throw new StubServer.Failure("0", "本节课已结束");
                }
                time.put("status", IN_CLASS);
                room.put("start_time", now);
            } else if (status == ENDED) {
                if (time.getIntValue("status") != IN_CLASS) {
                    throw new StubServer.Failure("0", "课程未开始");
                }
                time.put("status", ENDED);
                room.put("end_time", now);
                room.put("online_number", 0);
            } else {
                throw new StubServer.Failure("0", "状态错误");
            }
            return "";
        });
        // type 1: nums students joined, only while the class runs; type 2: nums left.
        s.on("/v3/SeriesChildClass/incrOrDecrOnlineNumber", call -> {
            JSONObject time = ownTime(s, call);
            boolean join = call.intParam("type", 0) == 1;
            if (join && time.getIntValue("status") != IN_CLASS) {
                throw new StubServer.Failure("0", "课程未开始");
            }
            JSONObject room = room(s, time);
            int nums = Math.max(0, call.intParam("nums", 0));
            int online = room.getIntValue("online_number");
            room.put("online_number", join ? online + nums : Math.max(0, online - nums));
            return room.getIntValue("online_number");
        });
    }

    /**
     * Adds the tutor's coming class times to the lists of the tutor's recent lives
     * (getTutorRecentLive): type 13, id the lesson, scheduling_id the time; both lists by start.
     */
    static void addComingClasses(StubServer s, JSONObject tutor, long dayEnd, JSONArray today, JSONArray later) {
        long now = System.currentTimeMillis() / 1000;
        for (Object o : s.store.table("interact_schedules")) {
            JSONObject time = (JSONObject) o;
            try {
                JSONObject lesson = byId(s, "interact_lessons", time.getIntValue("lesson_id"), "");
                JSONObject series = byId(s, "interact_series", lesson.getIntValue("series_id"), "");
                long start = time.getLongValue("scheduling_time");
                if (tutor.getString("user_id").equals(series.getString("tutor_id")) && time.getIntValue("status") != ENDED
                        && start + 3600 > now) {
                    JSONObject row = new JSONObject();
                    row.put("type", 13);
                    row.put("id", lesson.getString("id"));
                    row.put("scheduling_id", time.getString("id"));
                    row.put("title", lesson.getString("title"));
                    row.put("image_url", s.url(lesson.getString("image_url")));
                    row.put("start_time", start);
                    row.put("live_status", TutorCourseRoutes.recentStatus(start, time.getIntValue("status") == IN_CLASS ? 1 : 0));
                    // Series is_free 0 is free; the row's is_free 1 is free.
                    row.put("is_free", series.getIntValue("is_free") == 0 ? 1 : 0);
                    row.put("price", series.getString("price"));
                    (start < dayEnd ? today : later).add(row);
                }
            } catch (StubServer.Failure orphan) {
                // a time whose lesson or series is gone
            }
        }
        Comparator<Object> byStart = Comparator.comparingLong(r -> ((JSONObject) r).getLongValue("start_time"));
        today.sort(byStart);
        later.sort(byStart);
    }

    /** The members in the class rooms of the lesson's scheduled times. */
    static int online(StubServer s, JSONObject lesson) {
        int online = 0;
        for (Object r : s.store.table(ROOMS)) {
            JSONObject room = (JSONObject) r;
            for (Object t : s.store.table("interact_schedules")) {
                JSONObject time = (JSONObject) t;
                if (time.getIntValue("id") == room.getIntValue("schedule_id")
                        && time.getIntValue("lesson_id") == lesson.getIntValue("id")) {
                    online += room.getIntValue("online_number");
                }
            }
        }
        return online;
    }

    /** The scheduled time of the call, if the caller is the tutor of its series. */
    private static JSONObject ownTime(StubServer s, StubServer.Call call) throws StubServer.Failure {
        JSONObject me = SharedRoutes.loggedIn(s.store, call);
        JSONObject time = byId(s, "interact_schedules", call.intParam("seriesChildClassSchedulingId", -1), "没有这个排期");
        JSONObject lesson = byId(s, "interact_lessons", time.getIntValue("lesson_id"), "没有这节课");
        JSONObject series = byId(s, "interact_series", lesson.getIntValue("series_id"), "没有这个课程");
        if (!me.getString("user_id").equals(series.getString("tutor_id"))) {
            throw new StubServer.Failure("0", "不是您的课程");
        }
        return time;
    }

    /** The room of a scheduled time, made at its first use. */
    private static JSONObject room(StubServer s, JSONObject time) {
        for (Object o : s.store.table(ROOMS)) {
            if (((JSONObject) o).getIntValue("schedule_id") == time.getIntValue("id")) {
                return (JSONObject) o;
            }
        }
        JSONObject room = new JSONObject();
        room.put("schedule_id", time.getIntValue("id"));
        room.put("online_number", 0);
        s.store.table(ROOMS).add(room);
        return room;
    }

    private static JSONObject byId(StubServer s, String table, int id, String missing) throws StubServer.Failure {
        for (Object o : s.store.table(table)) {
            if (((JSONObject) o).getIntValue("id") == id) {
                return (JSONObject) o;
            }
        }
        throw new StubServer.Failure("0", missing);
    }
}

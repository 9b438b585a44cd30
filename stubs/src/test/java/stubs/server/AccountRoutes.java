/*
 * Stand-in for the app's backend: the account endpoints (SMS codes, logins, passwords, WeChat
 * binding, profile, log out, feedback) and the user's own lists (collects, followed tutors, watch
 * records; the toggles that fill them and the paid interactive courses are in SharedRoutes).
 * Users are in users.json; a user is found by user_token.
 * Passwords are kept as the app sends them (its hash); SMS codes are logged instead of sent.
 */
package stubs.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.security.SecureRandom;
import java.util.Map;
import java.util.UUID;

final class AccountRoutes {

    /** How long a sent SMS code is accepted. */
    static final long CODE_MILLIS = 5 * 60 * 1000;

    private static final SecureRandom RANDOM = new SecureRandom();

    private AccountRoutes() {
    }

    static void register(StubServer server) {
        // The codes sent, by phone: {code, expires}, kept with the data so tests can read them.
        JSONObject codes = server.store.object("sms_codes");
        JSONArray users = server.store.table("users");

        server.on("/v1/user_login/sendLoginSms", call -> {
            String mobile = call.param("mobile");
            if (!mobile.matches("1\\d{10}")) {
                throw new StubServer.Failure("0", "手机号格式不正确");
            }
            int code = 100000 + RANDOM.nextInt(900000);
            codes.put(mobile, new long[] {code, System.currentTimeMillis() + CODE_MILLIS});
            StubServer.log("SMS to " + mobile + ": code " + code);
            return null;
        });
        server.on("/v1/user_login/appSmsLogin", call -> {
            String mobile = call.param("mobile");
            checkCode(codes, mobile, call.param("smsCode"));
            JSONObject user = SharedRoutes.find(users, "mobile", mobile);
            if (user == null) {
                user = new JSONObject(true);
                user.put("user_id", String.valueOf(2000 + users.size()));
                user.put("mobile", mobile);
                user.put("password", "");
                user.put("username", "用户" + mobile.substring(7));
                user.put("headimgurl", "");
                user.put("tutor_status", 3);
                user.put("is_set_password", 0);
                user.put("register_time", System.currentTimeMillis() / 1000);
                user.put("unionid", "");
                users.add(user);
            }
            return signIn(server, user);
        });
        server.on("/v1/user_login/appPasswordLogin", call -> {
            JSONObject user = SharedRoutes.find(users, "mobile", call.param("mobile"));
            if (user == null || user.getString("password") == null || user.getString("password").isEmpty()
                    || !user.getString("password").equals(call.param("password"))) {
                throw new StubServer.Failure("0", "手机号或密码错误");
            }
            return signIn(server, user);
        });
        server.on("/v1/user_login/weChatAuthLogin", call -> {
            JSONObject user = call.param("unionid").isEmpty() ? null : SharedRoutes.find(users, "unionid", call.param("unionid"));
            if (user == null) {
                // No account has this WeChat yet: no token, so the app asks for a phone number.
                JSONObject none = new JSONObject();
                none.put("user_token", "");
                return none;
            }
            return signIn(server, user);
        });
        server.on("/v1/Live_anchor_user/bindUserPassword", call -> {
            JSONObject user = SharedRoutes.signedIn(server.store, call);
            if (call.param("password").isEmpty()) {
                throw new StubServer.Failure("0", "密码不能为空");
            }
            user.put("password", call.param("password"));
            user.put("is_set_password", 1);
            return null;
        });
        server.on("/v1/Live_anchor_user/resetPassword", call -> {
            JSONObject user = SharedRoutes.find(users, "mobile", call.param("mobile"));
            if (user == null) {
                throw new StubServer.Failure("0", "该手机号未注册");
            }
            checkCode(codes, call.param("mobile"), call.param("smsCode"));
            user.put("password", call.param("password"));
            user.put("is_set_password", 1);
            return signIn(server, user);
        });
        server.on("/v1/live_anchor_user/updatePassword", call -> {
            JSONObject user = SharedRoutes.signedIn(server.store, call);
            if (!user.getString("password").equals(call.param("old_password"))) {
                throw new StubServer.Failure("0", "原密码错误");
            }
            if (!call.param("new_password").equals(call.param("confirm_new_password"))) {
                throw new StubServer.Failure("0", "两次密码不一致");
            }
            user.put("password", call.param("new_password"));
            return null;
        });
        server.on("/v1/live_anchor_user/appBindUnionid", call -> {
            String unionid = call.param("unionid");
            JSONObject owner = unionid.isEmpty() ? null : SharedRoutes.find(users, "unionid", unionid);
            JSONObject user;
            if (call.params.containsKey("smsCode")) {
                // A WeChat user gives a phone number (SetMobileActivity): checked by SMS code.
                checkCode(codes, call.param("mobile"), call.param("smsCode"));
                user = SharedRoutes.find(users, "mobile", call.param("mobile"));
                if (user == null) {
                    return signUpWithWechat(server, call);
                }
            } else {
                user = SharedRoutes.signedIn(server.store, call);
            }
            if (user.getIntValue("is_bind_wechat") == 1 || owner != null && owner != user) {
                throw new StubServer.Failure("0", "该账号已绑定微信");
            }
            user.put("unionid", unionid);
            user.put("is_bind_wechat", 1);
            return call.params.containsKey("smsCode") ? signIn(server, user) : null;
        });
        server.on("/v1/live_anchor_user/getLiveUserInfo", call -> view(server, SharedRoutes.signedIn(server.store, call)));
        server.on("/v1/index/checkLiveUser", call -> {
            JSONObject status = new JSONObject();
            status.put("status", SharedRoutes.signedIn(server.store, call).getIntValue("tutor_status"));
            return status;
        });
        server.on("/v1/VideoItems/saveUserInfo", call -> {
            JSONObject user = SharedRoutes.signedIn(server.store, call);
            user.put("username", call.param("userName"));
            user.put("sex", call.intParam("sex", 0));
            user.put("country", call.param("country"));
            user.put("province", call.param("province"));
            user.put("city", call.param("city"));
            for (Map.Entry<String, byte[]> file : call.files.entrySet()) {
                String name = "avatar_" + user.getString("user_id") + "_" + System.nanoTime() + ".png";
                server.uploads.put(name, file.getValue());
                user.put("headimgurl", "/img/" + name);
            }
            return view(server, user);
        });
        server.on("/v1/user_login/appSignOut", call -> {
            SharedRoutes.signedIn(server.store, call).put("user_token", "");
            return null;
        });
        server.on("/v1/live_anchor_user/userFeedback", call -> {
            JSONObject user = SharedRoutes.signedIn(server.store, call);
            if (call.param("content").isEmpty()) {
                throw new StubServer.Failure("0", "请输入反馈内容");
            }
            JSONObject feedback = new JSONObject(true);
            feedback.put("user_id", user.getString("user_id"));
            feedback.put("content", call.param("content"));
            feedback.put("mobile", call.param("mobile"));
            feedback.put("images", call.files.size());
            server.store.table("feedback").add(feedback);
            return null;
        });

        server.on("/v1/VideoItems/collectList", call -> page(server, call, "collects"));
        server.on("/v1/VideoItems/concernTutorList", call -> {
            // The followed tutors (follows {user_id, tutor_number}) as the list shows them.
            JSONArray tutors = new JSONArray();
            for (Object row : page(server, call, "follows")) {
                JSONObject tutor = SharedRoutes.find(server.store.table("tutors"), "number", ((JSONObject) row).getString("tutor_number"));
                if (tutor != null) {
                    JSONObject item = images(server, tutor);
                    item.put("courseNum", tutor.getString("course_num"));
                    tutors.add(item);
                }
            }
            return tutors;
        });
        server.on("/v1/VideoItems/userRecordList", call -> {
            JSONArray mine = mine(server, call, "records");
            long now = System.currentTimeMillis() / 1000;
            mine.sort(java.util.Comparator.comparingLong(row -> age((JSONObject) row, now)));
            JSONObject lists = new JSONObject(true);
            for (String key : new String[] {"todayRecord", "weekRecord", "yearRecord"}) {
                lists.put(key, new JSONArray());
            }
            int from = (Math.max(call.intParam("page", 1), 1) - 1) * call.intParam("size", 10);
            for (int i = from; i < Math.min(mine.size(), from + call.intParam("size", 10)); i++) {
                JSONObject row = mine.getJSONObject(i);
                long days = age(row, now);
                lists.getJSONArray(days < 1 ? "todayRecord" : days < 7 ? "weekRecord" : "yearRecord").add(images(server, row));
            }
            return lists;
        });
        server.on("/v1/VideoItems/delUserRecord", call -> {
            String userId = SharedRoutes.signedIn(server.store, call).getString("user_id");
            java.util.List<String> ids = java.util.Arrays.asList(call.param("idStr").split(","));
            server.store.table("records").removeIf(row -> userId.equals(((JSONObject) row).getString("user_id"))
                    && ids.contains(((JSONObject) row).getString("id")));
            return null;
        });
        server.on("/v1/VideoItems/delAllUserRecord", call -> {
            String userId = SharedRoutes.signedIn(server.store, call).getString("user_id");
            server.store.table("records").removeIf(row -> userId.equals(((JSONObject) row).getString("user_id")));
            return null;
        });
    }

    /** A watch record's age in days (seed rows give days_ago, new rows their time in seconds). */
    private static long age(JSONObject row, long now) {
        return row.containsKey("days_ago") ? row.getLongValue("days_ago") : (now - row.getLongValue("time")) / 86400;
    }

    private static JSONObject signUpWithWechat(StubServer server, StubServer.Call call) {
        JSONObject user = new JSONObject(true);
        user.put("user_id", String.valueOf(2000 + server.store.table("users").size()));
        user.put("mobile", call.param("mobile"));
        user.put("password", "");
        user.put("username", call.param("username"));
        user.put("headimgurl", call.param("imageUrl"));
        user.put("sex", call.intParam("sex", 0));
        user.put("country", call.param("country"));
        user.put("province", call.param("province"));
        user.put("city", call.param("city"));
        user.put("tutor_status", 3);
        user.put("is_set_password", 0);
        user.put("register_time", System.currentTimeMillis() / 1000);
        user.put("unionid", call.param("unionid"));
        user.put("is_bind_wechat", 1);
        server.store.table("users").add(user);
        return signIn(server, user);
    }

    /** The code sent to this phone, accepted once while it is fresh. */
    private static void checkCode(JSONObject codes, String mobile, String code) throws StubServer.Failure {
        if (mobile.isEmpty()) {
            throw new StubServer.Failure("0", "手机号不能为空");
        }
        long[] sent = (long[]) codes.get(mobile);
        if (sent == null || System.currentTimeMillis() > sent[1] || !String.valueOf(sent[0]).equals(code)) {
            throw new StubServer.Failure("0", "验证码错误或已过期");
        }
        codes.remove(mobile);
    }

    /** A new token for each login: the one before it stops working. */
    private static JSONObject signIn(StubServer server, JSONObject user) {
        user.put("user_token", UUID.randomUUID().toString().replace("-", ""));
        return view(server, user);
    }

    /** The user as the app reads it (UserBean), without the password; vip_money the lowest price of the VIP plans. */
    static JSONObject view(StubServer server, JSONObject user) {
        JSONObject bean = (JSONObject) user.clone();
        bean.remove("password");
        bean.remove("unionid");
        bean.put("headimgurl", server.url(user.getString("headimgurl")));
        bean.put("vip_money", server.store.table("vip_cards").stream().map(card -> new java.math.BigDecimal(((JSONObject) card).getString("price")))
                .min(java.math.BigDecimal::compareTo).map(java.math.BigDecimal::toPlainString).orElse(null));
        if (user.getIntValue("is_live_user") == 1) { // a tutor's counts, as the tutor centre takes them
            JSONObject centre = TutorRoutes.centre(server, user);
            bean.put("tutor_fans", centre.getString("concern_count"));
            bean.put("today_course", centre.getString("course_count"));
            bean.put("today_money", centre.getString("today_earnings"));
        }
        return bean;
    }

    /** The rows of a table that belong to the call's user, newest first. */
    private static JSONArray mine(StubServer server, StubServer.Call call, String table) throws StubServer.Failure {
        String userId = SharedRoutes.signedIn(server.store, call).getString("user_id");
        JSONArray rows = new JSONArray();
        for (Object row : server.store.table(table)) {
            if (userId.equals(((JSONObject) row).getString("user_id"))) {
                rows.add(0, row);
            }
        }
        return rows;
    }

    /** One page (page from 1, size) of the user's rows of a table. */
    private static JSONArray page(StubServer server, StubServer.Call call, String table) throws StubServer.Failure {
        JSONArray rows = mine(server, call, table);
        int size = Math.max(call.intParam("size", 10), 1);
        int from = (Math.max(call.intParam("page", 1), 1) - 1) * size;
        JSONArray page = new JSONArray();
        for (int i = from; i < Math.min(rows.size(), from + size); i++) {
            page.add(images(server, rows.getJSONObject(i)));
        }
        return page;
    }

    private static JSONObject images(StubServer server, JSONObject row) {
        JSONObject copy = (JSONObject) row.clone();
        copy.put("image_url", server.url(row.getString("image_url")));
        return copy;
    }
}

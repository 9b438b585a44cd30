/*
 * Stand-in for the app's backend: the endpoints that several areas call, each served once over one
 * data model. Users are found in users by user_token. Tables:
 * follows {user_id, tutor_number} (tutors in tutors, by number);
 * collects {id, user_id, type, number, parent_number, title, image_url, price, is_free, collectNum};
 * records (watch records) {id, user_id, type, number, parent_number, title, tutor_name, image_url,
 * time (seconds) or days_ago (seed)}; visits (page stays, the params as sent);
 * trainings (TrainingBean and the training detail); classify (the three levels of classes);
 * orders {order_no (= orderNumber), user_id, goods_number, kind, title, price, image_url, path,
 * an interactive series' series_class_id and pitch_number, tutor_name (the item's), pay_status (0 unpaid; 1 only
 * when there is nothing to pay, or for a purchase of the seed), create_time}. Goods are found by
 * number in goods, courses, lessons, lives, interact_lives and live_goods (goodsNumber), or by
 * seriesClassId in interact_series.
 */
package stubs.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

final class SharedRoutes {

    /** The paths that create an order of goods (series, lessons, lives, audios, interactive courses). */
    static final String[] CREATE = {
        "/v1/video_goods/createSectionGoodsOrder", "/v1/video_goods/createVideoGoodsOrderV2",
        "/v1/video_goods/createVideoGoodsOrder", "/v3/order/createAudioGoodsOrder",
        "/v1/live/createLiveGoodsOrderV2", "/v2/order/createInteractionGoodsOrder",
        "/v3/InteractiveCourse/createInteractionOrder", "/v1/live_goods/createLiveGoodsOrderV2"};

    private static final AtomicInteger SEQUENCE = new AtomicInteger(1);

    private SharedRoutes() {
    }

    static void register(StubServer server) {
        Store store = server.store;
        // Follows the tutor, or unfollows one already followed: the app sends both under one path.
        server.on("/v1/VideoItems/saveConcernTutorType", call -> {
            JSONObject user = signedIn(store, call);
            JSONObject tutor = find(store.table("tutors"), "number", call.param("number"));
            if (tutor == null) {
                throw new StubServer.Failure("0", "导师不存在");
            }
            String userId = user.getString("user_id");
            boolean had = store.table("follows").removeIf(row -> userId.equals(((JSONObject) row).getString("user_id"))
                    && tutor.getString("number").equals(((JSONObject) row).getString("tutor_number")));
            if (!had) {
                JSONObject row = new JSONObject(true);
                row.put("user_id", userId);
                row.put("tutor_number", tutor.getString("number"));
                store.table("follows").add(row);
            }
            tutor.put("fans_num", tutor.getIntValue("fans_num") + (had ? -1 : 1));
            return null;
        });
        // Collects the goods, or takes the collect back (the app's cancel sends the same path).
        server.on("/v1/VideoItems/saveCollectIsDeleted", call -> {
            boolean on = toggleCollect(store, signedIn(store, call), call.param("number"), call.intParam("type", 0));
            JSONObject state = new JSONObject();
            state.put("is_collect", on ? 1 : 0);
            return state;
        });
        // A watch record: a later visit of the same goods moves its record to the top.
        server.on("/v1/VideoItems/addUserRecord", call -> {
            String userId = signedIn(store, call).getString("user_id");
            String number = call.param("number");
            JSONArray records = store.table("records");
            records.removeIf(row -> userId.equals(((JSONObject) row).getString("user_id"))
                    && number.equals(((JSONObject) row).getString("number")));
            JSONObject row = goodsRow(store, number);
            row.put("id", UUID.randomUUID().toString());
            row.put("user_id", userId);
            row.put("type", call.intParam("type", 0));
            row.put("time", System.currentTimeMillis() / 1000);
            records.add(row);
            return null;
        });
        // How long a page was open (PageDurationReporter); guests are counted too.
        server.on("/v2/record/addVisitorRecord", call -> {
            store.table("visits").add(new JSONObject(new java.util.HashMap<>(call.params)));
            return null;
        });
        // Trainings open for enrolment (TrainingBean), paged by page and size.
        server.on("/v1/home/getTrainingList", call -> {
            JSONArray rows = store.table("trainings");
            int size = call.intParam("size", 20);
            int from = Math.max(0, (call.intParam("page", 1) - 1) * size);
            JSONArray page = new JSONArray();
            for (int i = from; i < rows.size() && i < from + size; i++) {
                JSONObject row = (JSONObject) rows.getJSONObject(i).clone();
                row.put("image_url", server.url(row.getString("image_url")));
                row.put("last_day", lastDay(row));
                page.add(row);
            }
            return page;
        });
        // The course classes: 1st level, their 2nd level (list) and 3rd level (list.list) (TabClassBean).
        server.on("/v2/course/getVclassfyList", call -> store.table("classify").clone());
        // Orders: created unpaid (free goods at once paid); nothing here ever records a payment.
        for (String path : CREATE) {
            server.on(path, call -> {
                JSONObject order = order(server, call);
                JSONObject bean = new JSONObject(true);
                for (String field : new String[]{"orderNumber", "order_no", "goods_number", "title", "price", "image_url"}) {
                    bean.put(field, order.get(field));
                }
                return bean;
            });
        }
        // The user's booked interactive times and paid interactive series.
        server.on("/v3/SeriesChildClass/myCourse", call -> InteractRoutes.myCourse(server, call));
    }

    /** The whole days left until a training's enrolment ends (its end_time, in seconds); 0 once it has. */
    static String lastDay(JSONObject training) {
        return String.valueOf(Math.max(0, (training.getLongValue("end_time") - System.currentTimeMillis() / 1000) / 86400));
    }

    /** The user of the call's token, or null. */
    static JSONObject user(Store store, StubServer.Call call) {
        String token = call.param("user_token");
        return token.isEmpty() ? null : find(store.table("users"), "user_token", token);
    }

    /** The user of the call's token: 10001 without one, or for a token nobody has. */
    static JSONObject loggedIn(Store store, StubServer.Call call) throws StubServer.Failure {
        JSONObject user = user(store, call);
        if (user == null) {
            throw new StubServer.Failure("10001", "请先登录");
        }
        return user;
    }

    /** The user of the call's token: 10001 without a token, 10000 for a token nobody has. */
    static JSONObject signedIn(Store store, StubServer.Call call) throws StubServer.Failure {
        String token = call.param("user_token");
        if (token.isEmpty() || "null".equals(token)) {
            throw new StubServer.Failure("10001", "请先登录");
        }
        JSONObject user = user(store, call);
        if (user == null) {
            throw new StubServer.Failure("10000", "登录已失效，请重新登录");
        }
        return user;
    }

    static boolean follows(Store store, JSONObject user, String tutorNumber) {
        return user != null && has(store.table("follows"), user, "tutor_number", tutorNumber);
    }

    static boolean collected(Store store, JSONObject user, String number) {
        return user != null && has(store.table("collects"), user, "number", number);
    }

    /** How many users collect the goods. */
    static int collectCount(Store store, String number) {
        int n = 0;
        for (Object row : store.table("collects")) {
            n += number.equals(((JSONObject) row).getString("number")) ? 1 : 0;
        }
        return n;
    }

    /** Adds the user's collect of the goods, or takes it back; true when it is now collected. */
    static boolean toggleCollect(Store store, JSONObject user, String number, int type) {
        String userId = user.getString("user_id");
        JSONArray collects = store.table("collects");
        if (collects.removeIf(row -> userId.equals(((JSONObject) row).getString("user_id"))
                && number.equals(((JSONObject) row).getString("number")))) {
            return false;
        }
        JSONObject row = goodsRow(store, number);
        row.put("id", UUID.randomUUID().toString());
        row.put("user_id", userId);
        row.put("type", type);
        row.put("collectNum", String.valueOf(collectCount(store, number) + 1));
        collects.add(row);
        return true;
    }

    /** The goods (a series, lesson or live) as the user's lists show it. */
    static JSONObject goodsRow(Store store, String number) {
        JSONObject row = new JSONObject(true);
        row.put("number", number);
        row.put("parent_number", number);
        JSONObject goods = find(store.table("courses"), "goods_number", number);
        if (goods == null) {
            goods = find(store.table("lessons"), "goods_number", number);
        }
        if (goods != null) {
            if (goods.getString("series_number") != null) {
                row.put("parent_number", goods.getString("series_number"));
            }
            row.put("title", goods.getString("title"));
            row.put("image_url", goods.getString("image_url"));
            row.put("price", goods.getString("price"));
            row.put("is_free", goods.getIntValue("is_free"));
            row.put("tutor_name", goods.getString("tutor_username"));
            return row;
        }
        goods = find(store.table("lives"), "number", number);
        if (goods != null) {
            row.put("title", goods.getString("title"));
            row.put("image_url", goods.getString("image_url"));
            row.put("price", goods.getString("price"));
            row.put("tutor_name", goods.getJSONObject("liveUserDetail").getString("username"));
        }
        return row;
    }

    /** A new order of the goods the call names, for the signed-in user, in orders. */
    static JSONObject order(StubServer server, StubServer.Call call) throws StubServer.Failure {
        Store store = server.store;
        JSONObject user = signedIn(store, call);
        String number = call.param("goods_number");
        JSONObject goods = find(store.table("goods"), "goods_number", number);
        String kind = goods == null ? null : goods.getString("kind");
        String[][] catalogs = {{"courses", "goods_number", "course"}, {"lessons", "goods_number", "lesson"},
            {"lives", "number", "live"}, {"interact_lives", "number", "interact_live"}, {"live_goods", "goodsNumber", "live_goods"}};
        for (int i = 0; goods == null && i < catalogs.length; i++) {
            goods = find(store.table(catalogs[i][0]), catalogs[i][1], number);
            kind = catalogs[i][2];
        }
        if (goods == null && !call.param("seriesClassId").isEmpty()) {
            goods = find(store.table("interact_series"), "id", call.param("seriesClassId"));
            kind = "interact";
            if (goods == null) {
                goods = find(store.table("goods"), "series_class_id", call.param("seriesClassId"));
                kind = goods == null ? null : goods.getString("kind");
            } else {
                number = goods.getString("id");
                if (goods.getIntValue("is_sale") == 2) {
                    throw new StubServer.Failure("0", "课程已经下架");
                }
            }
        }
        if (goods == null) {
            throw new StubServer.Failure("0", "商品不存在");
        }
        BigDecimal price = new BigDecimal(goods.getString("price").isEmpty() ? "0" : goods.getString("price")).setScale(2);
        JSONObject order = new JSONObject(true);
        if (goods == find(store.table("goods"), "goods_number", goods.getString("goods_number"))) {
            order.putAll(goods); // the order area's catalogue: its kind, types and tutor
        }
        String orderNo = String.format("DD%d%04d", System.currentTimeMillis() / 1000, SEQUENCE.incrementAndGet());
        order.put("order_no", orderNo);
        order.put("orderNumber", orderNo);
        order.put("user_id", user.getString("user_id"));
        order.put("goods_number", goods.containsKey("goods_number") ? goods.getString("goods_number") : number);
        order.put("kind", kind);
        order.put("title", goods.getString("title"));
        if ("interact".equals(kind) && goods.containsKey("plan_count")) { // a series of interact_series: its id and lesson count
            order.put("series_class_id", number);
            order.put("pitch_number", goods.getString("plan_count"));
        }
        if (!order.containsKey("tutor_name")) { // every order keeps its item's tutor (goods.json names its own)
            order.put("tutor_name", tutorName(store, goods));
        }
        order.put("price", price.toPlainString());
        order.put("image_url", server.url(goods.getString("image_url")));
        order.put("path", call.path);
        order.put("pay_type", 0);
        order.put("create_time", System.currentTimeMillis() / 1000);
        boolean free = price.signum() == 0;
        order.put("pay_status", free ? 1 : 0);
        order.put("pay_time", free ? System.currentTimeMillis() / 1000 : 0);
        store.table("orders").add(order);
        if (free && "interact".equals(kind)) {
            InteractRoutes.enrolFree(server, goods, user.getString("user_id"));
        }
        return order;
    }

    /**
     * The tutor of an item: a live's host, the user who made it or owns it, the tutor its row names, or
     * its series' tutor (a lesson of lessons).
     */
    private static String tutorName(Store store, JSONObject goods) {
        if (goods.containsKey("liveUserDetail")) {
            return goods.getJSONObject("liveUserDetail").getString("username");
        }
        for (String field : new String[]{"user_id", "tutor_id", "owner_user_id"}) {
            JSONObject user = find(store.table("users"), "user_id", goods.getString(field));
            if (user != null) {
                return user.getString("username");
            }
        }
        if (goods.containsKey("tutor_username") || goods.containsKey("name")) {
            return goods.containsKey("tutor_username") ? goods.getString("tutor_username") : goods.getString("name");
        }
        JSONObject series = find(store.table("courses"), "goods_number", goods.getString("series_number"));
        return series == null ? null : tutorName(store, series);
    }

    private static boolean has(JSONArray table, JSONObject user, String field, String value) {
        for (Object item : table) {
            JSONObject row = (JSONObject) item;
            if (user.getString("user_id").equals(row.getString("user_id")) && value.equals(row.getString(field))) {
                return true;
            }
        }
        return false;
    }

    static JSONObject find(JSONArray rows, String field, String value) {
        for (Object row : rows) {
            if (value != null && value.equals(((JSONObject) row).getString(field))) {
                return (JSONObject) row;
            }
        }
        return null;
    }

    /** Page `page` (from 1; a lower one counts as 1) of `size` rows. */
    static JSONArray page(java.util.List<?> all, int page, int size) {
        int from = Math.min(all.size(), (Math.max(page, 1) - 1) * size);
        return new JSONArray(new java.util.ArrayList<>(all.subList(from, Math.min(all.size(), from + size))));
    }
}

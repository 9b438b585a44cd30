/*
 * Stand-in for the app's backend: orders and payment, VIP cards, trainings (enrolment) and the
 * tutor's wallet. Orders are created unpaid, their amount taken from the item's price (goods.json,
 * vip_cards.json, trainings.json); the pay endpoints hand out WeChat pay parameters and mark
 * nothing paid: only a payment notice from WeChat could, and none comes here. Items of price 0
 * (a free training) complete at once. Times in the seed data below 0 are days before now.
 */
package stubs.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Serves the order, payment, VIP card, training and tutor wallet endpoints from the in-memory
 * Store. Where a real backend would call out to WeChat Pay or to an SMS gateway, this stub makes
 * the values up or only logs them.
 */
final class OrderRoutes {

    private static final AtomicInteger SEQUENCE = new AtomicInteger(1);
    private static final String[] PAY = {"/v1/pay/appWakeVideoGoodsPay", "/v1/pay/appWakeVipPay",
            "/v1/pay/appWakeTrainingPay", "/v1/pay/appWakeGroupBuyingPay", "/v3/order/appWakeIntegralGoodsPay"};

    private OrderRoutes() {
    }

    static void register(StubServer server) {
        Store store = server.store;
        // Orders of goods: SharedRoutes.CREATE (this area's catalogue is goods.json).
        // The order confirmation (ConfirmOrderBean): empty data for an order that is not the user's.
        server.on("/v1/index/getEasyOrderDetail", call -> {
            JSONObject order = order(store, SharedRoutes.loggedIn(store, call), call);
            return order == null ? null : orderBean(order);
        });
        for (String path : PAY) {
            server.on(path, call -> {
                JSONObject user = SharedRoutes.loggedIn(store, call);
                JSONObject order = order(store, user, call);
                String number = call.param("order_no").isEmpty() ? call.param("orderNo") : call.param("order_no");
                for (String table : new String[]{"integral_orders", "group_orders"}) {
                    order = order == null ? find(store.table(table), "order_no", number) : order;
                }
                if (order == null || !user.getString("user_id").equals(order.getString("user_id"))) {
                    throw new StubServer.Failure("0", "订单不存在");
                }
                if (paid(order)) {
                    throw new StubServer.Failure("0", "订单已支付");
                }
                // WeChat's prepay parameters; the order stays unpaid until WeChat notifies a payment.
                JSONObject key = new JSONObject(true);
                key.put("appid", "wx_stub_app");
                key.put("mchId", "1900000109");
                key.put("partnerid", "1900000109");
                // The prepayid, noncestr and sign below are made up. WeChat Pay issues the prepay
                // id from its unified order API, and the app's backend signs the sorted parameters
                // with the merchant key (MD5 or HMAC-SHA256). This stub instead takes the id from
                // the order number, the nonce from that number's hash, and the sign from the
                // hashCode of the JSON text. A real WeChat client therefore cannot complete a
                // payment with these parameters.
                key.put("prepayid", "wx" + number);
                key.put("noncestr", Integer.toHexString(number.hashCode()));
                key.put("timestamp", String.valueOf(now()));
                key.put("sign", Integer.toHexString(key.toJSONString().hashCode()).toUpperCase());
                JSONObject pay = new JSONObject();
                pay.put("key", key);
                return pay;
            });
        }
        // The purchase record (UserOrdereListBean), newest first, paid or not.
        server.on("/v2/buy/getPaidRecord", call -> {
            JSONObject user = SharedRoutes.loggedIn(store, call);
            JSONArray mine = new JSONArray();
            for (JSONObject order : orders(store)) {
                if (order.getString("user_id").equals(user.getString("user_id")) && !"vip".equals(order.getString("kind"))) {
                    typed(server, order);
                    JSONObject row = new JSONObject(true);
                    for (String field : new String[]{"type", "pitch_number", "goods_type", "price", "title", "tutor_name"}) {
                        row.put(field, order.get(field));
                    }
                    row.put("order_no", number(order));
                    row.put("start_time", order.get("create_time"));
                    row.put("image_url", server.url(order.getString("image_url")));
                    mine.add(0, row);
                }
            }
            // Then the group-buy orders (type 5, opened in TDetailActivity): goods_type 1 a series, 2 a live.
            for (Object item : store.table("group_orders")) {
                JSONObject order = (JSONObject) item;
                if (order.getString("user_id").equals(user.getString("user_id"))) {
                    JSONObject course = find(store.table("courses"), "goods_number", order.getString("goods_number"));
                    JSONObject row = new JSONObject(true);
                    row.put("type", 5);
                    row.put("goods_type", find(store.table("lives"), "number", order.getString("goods_number")) == null ? 1 : 2);
                    row.put("pitch_number", course == null ? null : lessons(server, course.getString("goods_number")));
                    row.put("price", order.getString("group_price"));
                    row.put("title", order.getString("goods_name"));
                    row.put("tutor_name", course == null ? null : course.getString("tutor_username"));
                    row.put("order_no", order.getString("order_no"));
                    row.put("image_url", server.url(order.getString("goods_image")));
                    mine.add(row);
                }
            }
            return page(mine, call);
        });
        // One order's detail (OrderDetailBean).
        server.on("/v1/live_anchor_user/getOrderDetailData", call -> {
            JSONObject user = SharedRoutes.loggedIn(store, call);
            JSONObject order = order(store, user, call);
            if (order == null) {
                throw new StubServer.Failure("0", "订单不存在");
            }
            typed(server, order);
            JSONObject detail = new JSONObject(true);
            for (String field : new String[]{"goods_type", "goods_number", "video_type", "series_class_id", "pay_type", "pay_time"}) {
                detail.put(field, order.get(field));
            }
            detail.put("order_no", number(order));
            detail.put("goods_name", order.get("title"));
            detail.put("goods_price", order.get("price"));
            detail.put("goods_image", server.url(order.getString("image_url")));
            detail.put("type_name", paid(order) ? "已支付" : "未支付");
            detail.put("plan_count", order.get("pitch_number"));
            detail.put("pay_yo_coin", "0");
            detail.put("user_name", user.get("username"));
            detail.put("user_mobile", user.get("mobile"));
            detail.put("user_headimgurl", server.url(user.getString("headimgurl")));
            return detail;
        });
        server.on("/v1/group_buying_activity/getGroupBuyingOrderDetailByOrderNumber",
                call -> withUrls(server, owned(store, "group_orders", SharedRoutes.loggedIn(store, call), call), "goods_image", "share_url"));
        server.on("/v3/order/IntegralGoodsOrderDetail", call -> owned(store, "integral_orders", SharedRoutes.loggedIn(store, call), call));

        // VIP cards and their orders.
        server.on("/v1/vip_card/getVipCard", call -> store.table("vip_cards"));
        server.on("/v1/vip_card/createVipCardOrder", call -> {
            JSONObject user = SharedRoutes.loggedIn(store, call);
            JSONObject card = find(store.table("vip_cards"), "id", call.param("card_id"));
            if (card == null) {
                throw new StubServer.Failure("0", "会员卡不存在");
            }
            JSONObject goods = new JSONObject();
            goods.put("kind", "vip");
            goods.put("goods_number", card.getString("id"));
            goods.put("title", card.getString("name"));
            goods.put("type", 10);
            JSONObject order = newOrder(store, user, goods, card.getString("price"));
            JSONObject reply = new JSONObject();
            reply.put("order_no", order.getString("order_no"));
            return reply;
        });

        // Trainings.
        server.on("/v1/training/getTrainingDetail", call -> {
            JSONObject training = find(store.table("trainings"), "key_num", call.param("key_num"));
            if (training == null) {
                throw new StubServer.Failure("0", "培训不存在");
            }
            JSONObject detail = withUrls(server, training, "image_url", "content_url", "share_url", "customer_qr");
            detail.put("ent_time", training.get("end_time")); // the detail's name for the enrolment's end
            JSONObject user = SharedRoutes.user(store, call);
            detail.put("is_pay", user != null && enrolled(store, user, training.getString("key_num")) ? 1 : 0);
            return detail;
        });
        server.on("/v1/home/sendSmsCode", call -> {
            if (!call.param("mobile").matches("1\\d{10}")) {
                throw new StubServer.Failure("0", "手机号格式错误");
            }
            long code = 100000 + Math.abs(call.param("mobile").hashCode() + SEQUENCE.incrementAndGet()) % 900000;
            // The codes sent, by phone, as the account area keeps them: {code, expires}.
            store.object("sms_codes").put(call.param("mobile"), new long[] {code, System.currentTimeMillis() + AccountRoutes.CODE_MILLIS});
            // The code is only written to the stub's log, and no text message is sent to the phone
            // as a real SMS code endpoint would.
            StubServer.log("SMS code for " + call.param("mobile") + ": " + code);
            return null;
        });
        server.on("/v1/training/createTrainingOrderV2", call -> {
            JSONObject user = SharedRoutes.loggedIn(store, call);
            JSONObject training = find(store.table("trainings"), "key_num", call.param("key_num"));
            if (training == null) {
                throw new StubServer.Failure("0", "培训不存在");
            }
            long[] sent = (long[]) store.object("sms_codes").get(call.param("mobile"));
            if (sent == null || System.currentTimeMillis() > sent[1] || !String.valueOf(sent[0]).equals(call.param("sms_code"))) {
                throw new StubServer.Failure("0", "验证码错误");
            }
            if (enrolled(store, user, training.getString("key_num"))) {
                throw new StubServer.Failure("0", "您已报名");
            }
            JSONObject goods = new JSONObject();
            goods.put("kind", "training");
            goods.put("goods_number", training.getString("key_num"));
            goods.put("goods_type", 2);
            goods.put("type", 2);
            goods.put("title", training.getString("name"));
            goods.put("image_url", training.getString("image_url"));
            JSONObject order = newOrder(store, user, goods, training.getIntValue("is_free") == 1 ? "0" : training.getString("price"));
            order.put("enrol_name", call.param("name"));
            order.put("enrol_mobile", call.param("mobile"));
            if (order.getIntValue("pay_status") == 1) {
                training.put("apply_count", training.getIntValue("apply_count") + 1);
            }
            return orderBean(order);
        });

        // The tutor's wallet.
        server.on("/v1/live_anchor_user/getTutorBillData", call -> {
            JSONObject tutor = tutor(store, call);
            JSONArray list = new JSONArray();
            BigDecimal income = BigDecimal.ZERO;
            BigDecimal cash = BigDecimal.ZERO;
            for (JSONObject bill : since(store.table("bills"), tutor, "create_time", days(call.intParam("time_type", 4)))) {
                BigDecimal money = new BigDecimal(bill.getString("tutor_money"));
                if (bill.getIntValue("type") == 2) {
                    cash = cash.add(money);
                } else {
                    income = income.add(money);
                }
                list.add(withUrls(server, bill, "image_url"));
            }
            JSONObject reply = new JSONObject(true);
            reply.put("income", income.setScale(2).toPlainString());
            reply.put("cash", cash.setScale(2).toPlainString());
            reply.put("list", page(list, call));
            return reply;
        });
        server.on("/v1/live_anchor_user/getTutorFinanceData", call -> {
            JSONObject tutor = tutor(store, call);
            JSONArray bills = new JSONArray();
            for (JSONObject bill : since(store.table("bills"), tutor, "create_time", days(call.intParam("time_type", 4)))) {
                if (bill.getIntValue("type") != 2) {
                    bills.add(bill);
                }
            }
            JSONObject reply = new JSONObject(true);
            reply.put("totalData", figures(bills, null));
            reply.put("seriesLessonData", figures(bills, "series"));
            reply.put("liveLessonData", figures(bills, "live"));
            return reply;
        });
    }

    private static JSONObject tutor(Store store, StubServer.Call call) throws StubServer.Failure {
        JSONObject user = SharedRoutes.loggedIn(store, call);
        if (user.getIntValue("is_live_user") != 1) {
            throw new StubServer.Failure("0", "您还不是导师");
        }
        return user;
    }

    private static JSONObject find(JSONArray table, String field, String value) {
        for (Object item : table) {
            if (!value.isEmpty() && value.equals(((JSONObject) item).getString(field))) {
                return (JSONObject) item;
            }
        }
        return null;
    }

    private static JSONObject order(Store store, JSONObject user, StubServer.Call call) {
        String number = call.param("order_no").isEmpty() ? call.param("orderNo") : call.param("order_no");
        for (JSONObject order : orders(store)) {
            if (number.equals(number(order))) {
                return order.getString("user_id").equals(user.getString("user_id")) ? order : null;
            }
        }
        return null;
    }

    /** A tutor's own course (TutorCourseRoutes) names its kind by type alone: 0 series, 2 live, 11 audio. */
    private static final java.util.Map<String, Integer> TUTOR_TYPES = java.util.Map.of("0", 1, "2", 2, "11", 11);

    /**
     * An order of the course pages' catalogues (courses, lessons, lives, interactive series) names
     * its catalogue by kind only: the type, goods_type, video_type and lesson count the purchase
     * record and the detail read (0 series, 1 live, 3 goods, 6 on-demand, 11 audio, 12 / 10 interactive);
     * a series' lessons (goods.json's series too) are counted at each read, as its page counts them.
     */
    private static void typed(StubServer server, JSONObject order) {
        Store store = server.store;
        if (order.containsKey("goods_type")) {
            if (order.getIntValue("type") == 0) {
                order.put("pitch_number", lessons(server, order.getString("goods_number")));
            }
            return;
        }
        String kind = order.getString("kind");
        JSONObject course = find(store.table("courses"), "goods_number", order.getString("goods_number"));
        JSONObject lesson = find(store.table("lessons"), "goods_number", order.getString("goods_number"));
        int type = "live".equals(kind) ? 1 : "interact".equals(kind) ? 12 : "interact_live".equals(kind) ? 10
                : "live_goods".equals(kind) ? 3 : 6;
        if ("course".equals(kind) && course != null) {
            int courseType = course.containsKey("course_type") ? course.getIntValue("course_type")
                    : TUTOR_TYPES.getOrDefault(course.getString("type"), 0);
            type = courseType == 1 ? 0 : courseType == 2 ? 1 : courseType == 11 ? 11 : courseType >= 12 ? 12 : 6;
            order.put("pitch_number", type == 0 ? lessons(server, course.getString("goods_number")) : course.getString("section_count"));
        } else if ("lesson".equals(kind) && lesson != null && lesson.getIntValue("type") == 11) {
            type = 11;
        }
        order.put("type", type);
        order.put("goods_type", type);
        order.put("video_type", type == 0 ? 1 : type == 1 ? 2 : type == 6 ? 3 : 0);
    }

    /** A series' lesson count as its page counts them (its catalogue). */
    private static String lessons(StubServer server, String series) {
        return String.valueOf(CourseRoutes.catalogue(server, series).size());
    }

    /** The orders of every area (SharedRoutes makes those of goods). */
    private static List<JSONObject> orders(Store store) {
        List<JSONObject> all = new ArrayList<>();
        for (Object item : store.table("orders")) {
            all.add((JSONObject) item);
        }
        return all;
    }

    /** An order's number: order_no here, orderNumber in the rows other areas make. */
    private static String number(JSONObject order) {
        return order.containsKey("order_no") ? order.getString("order_no") : order.getString("orderNumber");
    }

    /** Paid only when a payment was recorded; nothing in this stand-in records one. */
    private static boolean paid(JSONObject order) {
        return order.getIntValue("pay_status") == 1 || order.getIntValue("is_pay") == 1 || order.getBooleanValue("paid");
    }

    private static JSONObject owned(Store store, String table, JSONObject user, StubServer.Call call) throws StubServer.Failure {
        JSONObject order = find(store.table(table), "order_no", call.param("order_no"));
        if (order == null || !order.getString("user_id").equals(user.getString("user_id"))) {
            throw new StubServer.Failure("0", "订单不存在");
        }
        return order;
    }

    /** A new order of the item at this price: unpaid, unless there is nothing to pay. */
    private static JSONObject newOrder(Store store, JSONObject user, JSONObject goods, String price) {
        JSONObject order = new JSONObject(true);
        order.putAll(goods);
        order.put("order_no", String.format("DD%d%04d", now(), SEQUENCE.incrementAndGet()));
        order.put("user_id", user.getString("user_id"));
        order.put("price", new BigDecimal(price).setScale(2).toPlainString());
        order.put("pay_type", 0);
        order.put("create_time", now());
        boolean free = new BigDecimal(price).signum() == 0;
        order.put("pay_status", free ? 1 : 0);
        order.put("pay_time", free ? now() : 0);
        store.table("orders").add(order);
        return order;
    }

    /** The order as OrderBean / ConfirmOrderBean read it. */
    private static JSONObject orderBean(JSONObject order) {
        JSONObject bean = new JSONObject(true);
        bean.put("orderNumber", number(order));
        bean.put("order_no", number(order));
        bean.put("title", order.getString("title"));
        bean.put("price", order.getString("price"));
        bean.put("image_url", order.getString("image_url"));
        return bean;
    }

    private static boolean enrolled(Store store, JSONObject user, String keyNum) {
        for (Object item : store.table("orders")) {
            JSONObject order = (JSONObject) item;
            if ("training".equals(order.getString("kind")) && keyNum.equals(order.getString("goods_number"))
                    && user.getString("user_id").equals(order.getString("user_id")) && paid(order)) {
                return true;
            }
        }
        return false;
    }

    /** time_type: 1 a week, 2 a month, anything else all. */
    private static int days(int timeType) {
        return timeType == 1 ? 7 : timeType == 2 ? 30 : 0;
    }

    /** The tutor's rows of the last `days` days (0: all), newest first, times in server seconds. */
    private static List<JSONObject> since(JSONArray table, JSONObject tutor, String timeField, int days) {
        List<JSONObject> rows = new ArrayList<>();
        for (Object item : table) {
            JSONObject row = (JSONObject) ((JSONObject) item).clone();
            if (!tutor.getString("user_id").equals(row.getString("tutor_id"))) {
                continue;
            }
            long time = row.getLongValue(timeField);
            row.put(timeField, time < 0 ? now() + time * 86400 : time);
            if (days == 0 || row.getLongValue(timeField) >= now() - days * 86400L) {
                rows.add(row);
            }
        }
        rows.sort((a, b) -> Long.compare(b.getLongValue(timeField), a.getLongValue(timeField)));
        return rows;
    }

    private static JSONObject figures(JSONArray bills, String kind) {
        BigDecimal tutorMoney = BigDecimal.ZERO;
        BigDecimal total = BigDecimal.ZERO;
        int orders = 0;
        Set<String> buyers = new HashSet<>();
        for (Object item : bills) {
            JSONObject bill = (JSONObject) item;
            if (kind == null || kind.equals(bill.getString("kind"))) {
                tutorMoney = tutorMoney.add(new BigDecimal(bill.getString("tutor_money")));
                total = total.add(new BigDecimal(bill.getString("price")));
                orders++;
                buyers.add(bill.getString("buyer_id"));
            }
        }
        JSONObject data = new JSONObject(true);
        data.put("tutor_money", tutorMoney.toPlainString());
        data.put("total_money", total.toPlainString());
        data.put("order_count", String.valueOf(orders));
        data.put("user_count", buyers.size());
        return data;
    }

    private static JSONObject withUrls(StubServer server, JSONObject row, String... fields) {
        JSONObject copy = (JSONObject) row.clone();
        for (String field : fields) {
            copy.put(field, server.url(copy.getString(field)));
        }
        return copy;
    }

    /** One page of the list: page (from 1) and size as the caller sends them. */
    private static JSONArray page(JSONArray list, StubServer.Call call) {
        return SharedRoutes.page(list, call.intParam("page", 1), Math.max(1, call.intParam("size", 15)));
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }
}

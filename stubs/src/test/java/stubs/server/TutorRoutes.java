/*
 * Stand-in for the app's backend: the tutor centre and the public tutor pages. Tables:
 * tutor_applications {user_id, name, id_card, address, mobile, image_url, contract_number, signed,
 * create_time}: an application sets the user's tutor_status to 0 (to be signed, as checkLiveUser
 * reports it); signing its contract makes the user a tutor (tutor_status 1, is_live_user 1, a row in
 * tutors). live_goods {goodsNumber, owner_user_id, title, price, introduce, image, image_url,
 * images [{id, imageUrl}], introduce_image, is_putaway}: a tutor's goods, listed to others only on
 * sale (the tutor's own list: LiveRoutes). agents {agent_id, tutor_user_id, name, mobile, image_url,
 * agent_type (1 direct), parent_name, divide, binding_day, audit (0 pending, 1 approved, 3 refused),
 * create_time, today_order, sum_order}: a tutor's team; only a direct agent's terms can change.
 * students {tutor_user_id, user_name, order_count, order_money}: users bound to a tutor.
 */
package stubs.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

final class TutorRoutes {

    private static final AtomicInteger SEQUENCE = new AtomicInteger(100);

    private TutorRoutes() {
    }

    static void register(StubServer server) {
        Store store = server.store;
        // The tutor application, first (with the ID card photo) or again; the reply names the contract to sign.
        server.on("/v2/tutor/createLiveUser", call -> apply(server, call, true));
        server.on("/v2/tutor/editTutorInfoBysign", call -> apply(server, call, false));
        server.on("/v2/LiveUser/getCreateLiveUserDetail", call -> {
            JSONObject application = application(store, SharedRoutes.signedIn(store, call));
            if (application == null) {
                return null;
            }
            JSONObject info = (JSONObject) application.clone();
            info.put("image_url", server.url(application.getString("image_url")));
            return info;
        });
        server.on("/v2/user_sign_contract/createUserSignContract", call -> {
            JSONObject user = SharedRoutes.signedIn(store, call);
            JSONObject application = application(store, user);
            if (application == null || !application.getString("contract_number").equals(call.param("number"))) {
                throw new StubServer.Failure("0", "协议不存在");
            }
            application.put("signed", 1);
            user.put("tutor_status", 1);
            user.put("is_live_user", 1);
            if (SharedRoutes.find(store.table("tutors"), "user_id", user.getString("user_id")) == null) {
                JSONObject tutor = new JSONObject(true);
                tutor.put("number", "TU" + user.getString("user_id"));
                tutor.put("user_id", user.getString("user_id"));
                tutor.put("name", application.getString("name"));
                tutor.put("introduce", "");
                tutor.put("fans_num", 0);
                tutor.put("image_url", user.getString("headimgurl"));
                store.table("tutors").add(tutor);
                user.put("tutor_number", tutor.getString("number"));
            }
            return null;
        });
        server.on("/v2/tutor/lookContractDetail", call -> {
            JSONObject application = application(store, tutorUser(store, call));
            if (application == null || application.getIntValue("signed") != 1) {
                return null;
            }
            JSONObject contract = new JSONObject();
            contract.put("contract_url", "contract/" + application.getString("contract_number"));
            return contract;
        });
        server.on("/v1/live_anchor_user/getLiveAnchorUserInit", call -> centre(server, tutorUser(store, call)));
        server.on("/v1/LiveAnchorUser/updateLiveAnchorUser", call -> {
            JSONObject user = tutorUser(store, call);
            for (String field : new String[]{"username", "mobile", "introduction", "course", "aptitude"}) {
                user.put(field, call.param(field));
            }
            if (call.param("image_url").startsWith("/upload/")) {
                user.put("headimgurl", call.param("image_url"));
            }
            JSONObject tutor = tutorRow(store, user);
            tutor.put("name", user.getString("username"));
            tutor.put("image_url", user.getString("headimgurl"));
            return null;
        });
        // The public tutor page (TutorDetailsBean) and its tabs.
        server.on("/v1/VideoItems/tutorDetail", call -> detail(server, call));
        server.on("/v1/LiveGoodsDetail/getTuorLiveGoodsList", call -> tutorGoods(server, call));
        // Goods: the tutor adds, edits and puts them on or off sale; anyone reads an item on sale.
        server.on("/v1/LiveGoods/addLiveGoods", call -> {
            JSONObject goods = new JSONObject(true);
            goods.put("goodsNumber", "G" + SEQUENCE.incrementAndGet());
            goods.put("owner_user_id", tutorUser(store, call).getString("user_id"));
            goods.put("images", new JSONArray());
            goods.put("is_putaway", 1);
            saveGoods(server, call, goods);
            store.table("live_goods").add(goods);
            return null;
        });
        server.on("/v1/LiveGoods/saveLiveGoods", call -> {
            JSONObject goods = ownGoods(store, call);
            JSONArray images = goods.getJSONArray("images");
            for (String id : call.param("delImagesIdStr").split(",")) {
                images.removeIf(image -> ((JSONObject) image).getString("id").equals(id.trim()));
            }
            saveGoods(server, call, goods);
            return null;
        });
        server.on("/v1/LiveGoods/saveLiveGoodsDetail", call -> {
            JSONObject goods = ownGoods(store, call);
            JSONObject info = new JSONObject(true);
            info.put("title", goods.getString("title"));
            info.put("price", goods.getString("price"));
            info.put("introduce", goods.getString("introduce"));
            info.put("introduce_image", server.url(goods.getString("introduce_image")));
            info.put("imageList", images(server, goods));
            return info;
        });
        server.on("/v1/LiveGoods/savePutaway", call -> {
            ownGoods(store, call).put("is_putaway", "1".equals(call.param("isPutaway")) ? 1 : 0);
            return null;
        });
        server.on("/v1/LiveGoodsDetail/getLiveGoodsDetail", call -> {
            JSONObject goods = SharedRoutes.find(store.table("live_goods"), "goodsNumber", call.param("goodsNumber"));
            JSONObject user = SharedRoutes.user(store, call);
            if (goods == null || goods.getIntValue("is_putaway") != 1
                    && (user == null || !user.getString("user_id").equals(goods.getString("owner_user_id")))) {
                throw new StubServer.Failure("0", "商品不存在或已下架");
            }
            JSONObject detail = new JSONObject(true);
            detail.put("number", tutorRow(store, SharedRoutes.find(store.table("users"), "user_id", goods.getString("owner_user_id"))).getString("number"));
            detail.put("title", goods.getString("title"));
            detail.put("price", goods.getString("price"));
            detail.put("imageList", images(server, goods));
            detail.put("details_url", server.url(goods.getString("introduce_image")));
            detail.put("share_url", server.url("/web/news.html?goods=" + goods.getString("goodsNumber")));
            return detail;
        });
        // The tutor's team: agents, their applications (approved with a ratio and days, or refused).
        server.on("/v1/agent/tutorAgentList", call -> {
            JSONObject tutor = tutorUser(store, call);
            JSONArray list = new JSONArray();
            for (JSONObject agent : agents(store, tutor, 1)) {
                JSONObject row = new JSONObject(true);
                for (String field : new String[]{"agent_id", "agent_type", "divide", "name", "mobile"}) {
                    row.put(field, agent.get(field));
                }
                list.add(row);
            }
            JSONObject team = new JSONObject(true);
            team.put("share_url", server.url("/web/news.html?agent_of=" + tutor.getString("user_id")));
            team.put("notAuditCount", agents(store, tutor, 0).length);
            team.put("list", page(list, call));
            return team;
        });
        server.on("/v1/agent/tutorNotAuditAgentList", call -> {
            JSONArray list = new JSONArray();
            for (JSONObject agent : agents(store, tutorUser(store, call), 0)) {
                JSONObject row = (JSONObject) agent.clone();
                row.put("image_url", server.url(agent.getString("image_url")));
                list.add(row);
            }
            return page(list, call);
        });
        server.on("/v1/agent/saveAgentAudit", call -> {
            JSONObject agent = agent(store, call);
            if (agent.getIntValue("audit") != 0) {
                throw new StubServer.Failure("0", "该申请已审核");
            }
            int audit = call.intParam("isAudit", 0);
            if (audit == 1) {
                terms(call, agent);
            } else if (audit != 3) {
                throw new StubServer.Failure("0", "未知的审核结果");
            }
            agent.put("audit", audit);
            return null;
        });
        server.on("/v1/agent/agentDetail", call -> {
            JSONObject agent = agent(store, call);
            if (agent.getIntValue("audit") != 1) {
                throw new StubServer.Failure("0", "代理不存在");
            }
            JSONObject info = (JSONObject) agent.clone();
            info.put("parentAgentName", agent.getString("parent_name"));
            info.put("todayOrder", agent.getIntValue("today_order"));
            info.put("sumOrder", agent.getIntValue("sum_order"));
            return info;
        });
        server.on("/v1/agent/saveBindingDayOrDivide", call -> {
            JSONObject agent = agent(store, call);
            if (agent.getIntValue("audit") != 1 || agent.getIntValue("agent_type") != 1) {
                throw new StubServer.Failure("0", "只能修改直属代理绑定信息");
            }
            terms(call, agent);
            return null;
        });
        server.on("/v1/agent/AgentBindingList", call -> {
            String tutorId = tutorUser(store, call).getString("user_id");
            JSONArray list = new JSONArray();
            for (Object row : store.table("students")) {
                if (tutorId.equals(((JSONObject) row).getString("tutor_user_id"))) {
                    list.add(row);
                }
            }
            return page(list, call);
        });
    }

    /** The tutor's courses for the tutor page (TutorDetailCourseBean): its series on sale, by "number". */
    static Object tutorCourses(StubServer server, StubServer.Call call) throws StubServer.Failure {
        JSONObject tutor = tutor(server.store, call.param("number"));
        JSONArray list = new JSONArray();
        for (Object row : server.store.table("courses")) {
            JSONObject course = (JSONObject) row;
            boolean mine = tutor.getString("number").equals(course.getString("tutor_number"))
                    || tutor.getString("user_id") != null && tutor.getString("user_id").equals(course.getString("user_id"));
            if (mine && "0".equals(course.getString("type") == null ? "0" : course.getString("type"))
                    && (!course.containsKey("is_sale") || course.getIntValue("is_sale") == 1)) {
                JSONObject item = new JSONObject(true);
                item.put("id", course.getString("goods_number"));
                item.put("number", course.getString("goods_number"));
                item.put("title", course.getString("title"));
                item.put("type", 0);
                item.put("length", CourseRoutes.catalogue(server, course.getString("goods_number")).size());
                item.put("price", course.getString("price"));
                // as the tab reads it (and the interactive lists): 0 free, 1 charged
                item.put("is_free", new java.math.BigDecimal(course.getString("price")).signum() > 0 ? 1 : 0);
                item.put("image_url", server.url(course.getString("image_url")));
                list.add(item);
            }
        }
        return page(list, call);
    }

    /** A tutor's goods on sale (GoodsBean), by the tutor's "number". */
    static Object tutorGoods(StubServer server, StubServer.Call call) throws StubServer.Failure {
        String owner = tutor(server.store, call.param("number")).getString("user_id");
        JSONArray list = new JSONArray();
        for (Object row : server.store.table("live_goods")) {
            JSONObject goods = (JSONObject) row;
            if (goods.getString("owner_user_id").equals(owner) && goods.getIntValue("is_putaway") == 1) {
                JSONObject item = (JSONObject) goods.clone();
                item.put("image", server.url(goods.getString("image")));
                item.put("orderNum", sold(server.store, goods.getString("goodsNumber")));
                list.add(item);
            }
        }
        return page(list, call);
    }

    private static Object apply(StubServer server, StubServer.Call call, boolean first) throws StubServer.Failure {
        Store store = server.store;
        JSONObject user = SharedRoutes.signedIn(store, call);
        JSONObject application = application(store, user);
        if (first == (application != null)) {
            throw new StubServer.Failure("0", first ? "已提交过认证信息" : "没有认证信息");
        }
        if (user.getIntValue("is_live_user") == 1) {
            throw new StubServer.Failure("0", "您已是导师");
        }
        for (String field : new String[]{"name", "id_card", "address"}) {
            if (call.param(field).isEmpty()) {
                throw new StubServer.Failure("0", "请填写完整的认证信息");
            }
        }
        if (first) {
            if (!call.param("image_url").startsWith("/upload/")) {
                throw new StubServer.Failure("0", "请上传身份证正面");
            }
            application = new JSONObject(true);
            application.put("user_id", user.getString("user_id"));
            store.table("tutor_applications").add(application);
        }
        for (String field : new String[]{"name", "id_card", "address", "mobile"}) {
            application.put(field, call.param(field));
        }
        if (call.param("image_url").startsWith("/upload/")) {
            application.put("image_url", call.param("image_url"));
        }
        application.put("contract_number", "HT" + user.getString("user_id") + SEQUENCE.incrementAndGet());
        application.put("signed", 0);
        application.put("create_time", System.currentTimeMillis() / 1000);
        user.put("tutor_status", 0);
        JSONObject reply = new JSONObject();
        reply.put("url", server.url("/web/agreement.html?code=contract/" + application.getString("contract_number")));
        reply.put("number", application.getString("contract_number"));
        return reply;
    }

    static JSONObject centre(StubServer server, JSONObject user) {
        Store store = server.store;
        JSONObject tutor = tutorRow(store, user);
        JSONObject info = new JSONObject(true);
        info.put("username", user.getString("username"));
        info.put("image_url", server.url(user.getString("headimgurl")));
        for (String field : new String[]{"mobile", "aptitude", "introduction", "course"}) {
            info.put(field, user.getString(field) == null ? "" : user.getString(field));
        }
        JSONObject centre = new JSONObject(true);
        centre.put("user_info_array", info);
        centre.put("concern_count", String.valueOf(tutor.getIntValue("fans_num")));
        int courses = 0;
        JSONObject next = null;
        for (Object row : store.table("courses")) {
            JSONObject course = (JSONObject) row;
            if (user.getString("user_id").equals(course.getString("user_id"))
                    || tutor.getString("number").equals(course.getString("tutor_number"))) {
                courses++;
                if ("2".equals(course.getString("type")) && course.getIntValue("live_status") != 2
                        && (next == null || course.getLongValue("start_time") < next.getLongValue("start_time"))) {
                    next = course;
                }
            }
        }
        centre.put("course_count", String.valueOf(courses));
        centre.put("today_earnings", user.getString("today_money") == null ? "0" : user.getString("today_money"));
        centre.put("is_audit_agent_count", String.valueOf(agents(store, user, 0).length));
        if (next != null) {
            JSONObject live = new JSONObject(true);
            // the pusher's push and share URLs too, as the course centre's rows have them
            for (String field : new String[]{"goods_number", "title", "start_time", "price", "live_status", "push_url", "share_url"}) {
                live.put(field, next.get(field));
            }
            live.put("image_url", server.url(next.getString("image_url")));
            centre.put("live_course", live);
        }
        centre.put("is_info", info.getString("introduction").isEmpty() ? 0 : 1);
        return centre;
    }

    private static JSONObject detail(StubServer server, StubServer.Call call) throws StubServer.Failure {
        Store store = server.store;
        JSONObject tutor = tutor(store, call.param("number"));
        JSONObject user = tutor.getString("user_id") == null ? null
                : SharedRoutes.find(store.table("users"), "user_id", tutor.getString("user_id"));
        JSONObject detail = new JSONObject(true);
        detail.put("number", tutor.getString("number"));
        detail.put("name", tutor.getString("name"));
        detail.put("headImage", server.url(tutor.getString("image_url")));
        detail.put("concernNum", tutor.getIntValue("fans_num"));
        detail.put("isConcern", SharedRoutes.follows(store, SharedRoutes.user(store, call), tutor.getString("number")) ? 1 : 0);
        String introduction = user == null ? null : user.getString("introduction");
        detail.put("introduction", introduction == null || introduction.isEmpty() ? tutor.getString("introduce") : introduction);
        detail.put("aptitude", user == null ? "" : user.getString("aptitude"));
        detail.put("course", user == null ? "" : user.getString("course"));
        detail.put("share_url", server.url("/web/news.html?tutor=" + tutor.getString("number")));
        detail.put("isLive", 0);
        for (Object row : store.table("lives")) {
            JSONObject live = (JSONObject) row;
            if (tutor.getString("number").equals(live.getString("tutor_number")) && live.getIntValue("live_status") == 1) {
                detail.put("isLive", 1);
                detail.put("isLiveTitle", live.getString("title"));
                detail.put("isLiveNumber", live.getString("number"));
                detail.put("parentNumber", live.getString("series_number"));
            }
        }
        return detail;
    }

    /** The user of the token, who must be a tutor. */
    private static JSONObject tutorUser(Store store, StubServer.Call call) throws StubServer.Failure {
        JSONObject user = SharedRoutes.signedIn(store, call);
        if (user.getIntValue("is_live_user") != 1) {
            throw new StubServer.Failure("0", "您还不是导师");
        }
        return user;
    }

    /** The tutor's row in tutors (a tutor without one gets one). */
    private static JSONObject tutorRow(Store store, JSONObject user) {
        JSONObject tutor = SharedRoutes.find(store.table("tutors"), "user_id", user.getString("user_id"));
        if (tutor == null) {
            tutor = new JSONObject(true);
            tutor.put("number", user.getString("tutor_number") == null ? "TU" + user.getString("user_id") : user.getString("tutor_number"));
            tutor.put("user_id", user.getString("user_id"));
            tutor.put("name", user.getString("username"));
            tutor.put("image_url", user.getString("headimgurl"));
            tutor.put("fans_num", 0);
            store.table("tutors").add(tutor);
        }
        return tutor;
    }

    private static JSONObject tutor(Store store, String number) throws StubServer.Failure {
        JSONObject tutor = SharedRoutes.find(store.table("tutors"), "number", number);
        if (tutor == null) {
            throw new StubServer.Failure("0", "导师不存在");
        }
        return tutor;
    }

    private static JSONObject application(Store store, JSONObject user) {
        return SharedRoutes.find(store.table("tutor_applications"), "user_id", user.getString("user_id"));
    }

    private static JSONObject ownGoods(Store store, StubServer.Call call) throws StubServer.Failure {
        JSONObject goods = SharedRoutes.find(store.table("live_goods"), "goodsNumber", call.param("goodsNumber"));
        if (goods == null || !goods.getString("owner_user_id").equals(tutorUser(store, call).getString("user_id"))) {
            throw new StubServer.Failure("0", "商品不存在");
        }
        return goods;
    }

    /** Title, price, introduction and images of the goods from the form; new pictures are added. */
    private static void saveGoods(StubServer server, StubServer.Call call, JSONObject goods) throws StubServer.Failure {
        if (call.param("title").isEmpty() || !call.param("price").matches("\\d+(\\.\\d{1,2})?")
                || Double.parseDouble(call.param("price")) <= 0) {
            throw new StubServer.Failure("0", "请填写商品名称和价格");
        }
        goods.put("title", call.param("title"));
        goods.put("price", call.param("price"));
        goods.put("introduce", call.param("introduce"));
        JSONArray images = goods.getJSONArray("images");
        for (Map.Entry<String, byte[]> file : call.files.entrySet()) {
            String name = "goods_" + SEQUENCE.incrementAndGet() + ".png";
            if (file.getKey().startsWith("images[]/")) {
                JSONObject image = new JSONObject(true);
                image.put("id", String.valueOf(SEQUENCE.get()));
                image.put("imageUrl", "/upload/" + name);
                images.add(image);
            } else if (file.getKey().startsWith("introduceImage/")) {
                goods.put("introduce_image", "/upload/" + name);
            }
            server.uploads.put(name, file.getValue());
        }
        if (images.isEmpty() || goods.getString("introduce_image") == null) {
            throw new StubServer.Failure("0", "请选择商品图片和详情图片");
        }
        goods.put("image", images.getJSONObject(0).getString("imageUrl"));
        goods.put("image_url", goods.getString("image"));
    }

    private static JSONArray images(StubServer server, JSONObject goods) {
        JSONArray list = new JSONArray();
        for (Object item : goods.getJSONArray("images")) {
            JSONObject image = (JSONObject) ((JSONObject) item).clone();
            image.put("imageUrl", server.url(image.getString("imageUrl")));
            list.add(image);
        }
        return list;
    }

    /** How many paid orders the goods has. */
    static int sold(Store store, String goodsNumber) {
        int n = 0;
        for (Object row : store.table("orders")) {
            JSONObject order = (JSONObject) row;
            n += goodsNumber.equals(order.getString("goods_number")) && order.getIntValue("pay_status") == 1 ? 1 : 0;
        }
        return n;
    }

    /** The tutor's agents in the given audit state. */
    private static JSONObject[] agents(Store store, JSONObject tutor, int audit) {
        return store.table("agents").stream().map(row -> (JSONObject) row)
                .filter(agent -> tutor.getString("user_id").equals(agent.getString("tutor_user_id")) && agent.getIntValue("audit") == audit)
                .toArray(JSONObject[]::new);
    }

    /** The signed-in tutor's agent of the call's agentId. */
    private static JSONObject agent(Store store, StubServer.Call call) throws StubServer.Failure {
        JSONObject agent = SharedRoutes.find(store.table("agents"), "agent_id", call.param("agentId"));
        if (agent == null || !agent.getString("tutor_user_id").equals(tutorUser(store, call).getString("user_id"))) {
            throw new StubServer.Failure("0", "代理不存在");
        }
        return agent;
    }

    /** The ratio (0 to 100) and binding days of the call. */
    private static void terms(StubServer.Call call, JSONObject agent) throws StubServer.Failure {
        int divide = call.intParam("divide", -1);
        int days = call.intParam("bindingDay", -1);
        if (divide < 0 || divide > 100 || days < 0) {
            throw new StubServer.Failure("0", "佣金比例或绑定天数不正确");
        }
        agent.put("divide", divide);
        agent.put("binding_day", days);
    }

    private static JSONArray page(JSONArray all, StubServer.Call call) {
        return SharedRoutes.page(all, call.intParam("page", 1), call.intParam("size", 20));
    }
}

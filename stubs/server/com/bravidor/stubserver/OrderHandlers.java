// Stand-in for the app's backend: orders and their goods, cart, payment (always unpaid unless the store
// says paid), withdrawals and bank cards, admin case orders.
package com.bravidor.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

final class OrderHandlers {

    private OrderHandlers() {
    }

    static String newOrderNo(Store st) {
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + st.newId();
    }

    static JsonObject newOrder(Store st, String buyUsrId, String title, String errandId) {
        JsonObject o = new JsonObject();
        o.addProperty("orderId", st.newId());
        o.addProperty("orderNo", newOrderNo(st));
        o.addProperty("createTime", Json.now());
        o.addProperty("orderStatus", "待支付");
        o.addProperty("orderPrice", "0");
        o.addProperty("orderTitle", title);
        if (!errandId.isEmpty()) {
            o.addProperty("errandId", errandId); // goods orders carry none: the app tells errand orders by errandId != null
        }
        o.addProperty("buyUsrId", buyUsrId);
        o.addProperty("payStatus", "0");
        o.addProperty("delFlag", "0");
        o.add("listOrderInfo", new JsonArray());
        st.orders().add(0, o);
        return o;
    }

    static JsonObject addGoods(Store st, JsonObject order, String name, String type, String busiType, String busiTypeName, int price) {
        JsonObject g = new JsonObject();
        g.addProperty("orderInfoId", st.newId());
        g.addProperty("busId", st.newId());
        g.addProperty("goodsImg", "");
        g.addProperty("type", type);
        g.addProperty("orderNo", Json.str(order, "orderNo") + "-" + (order.getAsJsonArray("listOrderInfo").size() + 1));
        g.addProperty("superOrderNo", Json.str(order, "orderNo"));
        g.addProperty("createTime", Json.now());
        g.addProperty("updateTime", Json.now());
        g.addProperty("goodsPrice", String.valueOf(price));
        g.addProperty("orderStatus", "待支付");
        g.addProperty("goodsName", name);
        g.addProperty("busiType", busiType);
        g.addProperty("busiTypeName", busiTypeName);
        g.add("flow", new JsonArray());
        order.getAsJsonArray("listOrderInfo").add(g);
        int total = Integer.parseInt(Json.str(order, "orderPrice")) + price;
        order.addProperty("orderPrice", String.valueOf(total));
        return g;
    }

    /** The employer's order for an errand that an agent has taken. */
    static void orderForErrand(Store st, JsonObject errand) {
        JsonObject o = newOrder(st, Json.str(errand, "usrId"), Json.str(errand, "errandTitle"), Json.str(errand, "errandId"));
        addGoods(st, o, Json.str(errand, "errandTitle"), ErrandHandlers.kind(st, Json.str(errand, "errandType")), Json.str(errand, "busiType"), Json.str(errand, "busiTypeName"),
                errand.get("price").getAsInt());
        errand.addProperty("orderNo", Json.str(o, "orderNo"));
        errand.addProperty("orderId", Json.str(o, "orderId"));
        errand.addProperty("superOrderNo", Json.str(o, "orderNo"));
    }

    static JsonObject orderByNo(Store st, String no) {
        JsonObject o = st.find("orders", "orderNo", no);
        if (o == null) {
            o = st.find("orders", "orderId", no);
        }
        return o;
    }

    static JsonObject goodsByNo(Store st, String no) {
        for (JsonObject o : st.orders()) {
            for (JsonElement g : Store.arr(o, "listOrderInfo")) {
                JsonObject go = g.getAsJsonObject();
                if (Json.str(go, "orderNo").equals(no) || Json.str(go, "orderInfoId").equals(no)) {
                    return go;
                }
            }
        }
        return null;
    }

    static boolean paid(JsonObject o) {
        return o != null && "1".equals(Json.str(o, "payStatus"));
    }

    static void register(StubServer s, final Store st) {
        s.on("order/paylist", r -> {
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject o : st.orders()) {
                if (Json.str(o, "buyUsrId").equals(r.s("usrId")) && Json.str(o, "payStatus").equals(r.s("flag"))
                        && "0".equals(Json.str(o, "delFlag"))) {
                    hits.add(o);
                }
            }
            return Json.ok(Json.pageBody(hits, r.i("pageNum", 1), 10));
        });
        s.on("order/crmOrderList", r -> {
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject o : st.orders()) {
                if (Json.str(o, "buyUsrId").equals(r.s("buyUsrId")) && (r.s("delFlag").isEmpty() || Json.str(o, "delFlag").equals(r.s("delFlag")))) {
                    JsonObject crm = o.deepCopy(); // the CRM list gives the order status as its DDZT code
                    crm.addProperty("orderStatus", paid(o) ? "DDZT01-02" : "DDZT01-01");
                    hits.add(crm);
                }
            }
            return Json.ok(Json.pageBody(hits, r.i("pageNum", 1), 10));
        });
        s.on("order/modifyOrder", r -> {
            JsonObject o = orderByNo(st, r.s("orderNo"));
            if (o == null) {
                o = st.find("orders", "orderId", r.s("orderId"));
            }
            if (o == null || !Json.str(o, "buyUsrId").equals(r.s("usrId"))) {
                return Json.fail("订单不存在");
            }
            if (r.has("delFlag")) {
                o.addProperty("delFlag", r.s("delFlag"));
            }
            return Json.ok();
        });
        s.on("order/addorder", r -> {
            List<JsonObject> items = new ArrayList<>();
            for (String id : r.s("ids").split("[,\\s]+")) {
                JsonObject c = st.find("cart", "id", id);
                if (c != null && Json.str(c, "usrId").equals(r.s("usrId"))) {
                    items.add(c);
                }
            }
            if (items.isEmpty()) {
                return Json.fail("请选择商品");
            }
            JsonObject o = newOrder(st, r.s("usrId"), Json.str(items.get(0), "goodsName") + (items.size() > 1 ? "等" + items.size() + "件商品" : ""), "");
            for (JsonObject c : items) {
                addGoods(st, o, Json.str(c, "goodsName"), Json.str(c, "type"), Json.str(c, "businessType"),
                        Json.str(c, "businessTypeName"), (int) Double.parseDouble(Json.str(c, "price")));
                st.cart().remove(c);
            }
            return Json.ok(Json.pick(o, "orderNo", "orderPrice", "orderTitle", "orderId"));
        });
        s.on("business/addAnnualFeeOrder", r -> {
            if (st.user(r.s("usrId")) == null) {
                return Json.fail("请先登录");
            }
            JsonObject fee = st.find("annualFees", "feeType", r.s("feeType"));
            if (fee == null) {
                return Json.fail("缴费类型错误");
            }
            JsonObject o = newOrder(st, r.s("usrId"), "专利年费-" + r.s("applyNo"), "");
            for (String k : new String[]{"contactPhone", "contactName", "applyName", "address", "applyNo", "remark", "invoice"}) {
                o.addProperty(k, r.s(k));
            }
            addGoods(st, o, Json.str(fee, "name") + " " + r.s("applyNo"), "专利", "NFJF", "专利年费", fee.get("price").getAsInt());
            return Json.ok(Json.pick(o, "orderNo", "orderPrice", "orderTitle", "orderId"));
        });
        s.on("order/queryOrderInfo", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject o : st.orders()) {
                if (!paid(o) || o.has("errandId")) { // goods orders: an errand order is an errand already
                    continue;
                }
                for (JsonElement g : Store.arr(o, "listOrderInfo")) {
                    JsonObject go = g.getAsJsonObject();
                    JsonObject row = new JsonObject();
                    row.addProperty("orderNo", Json.str(go, "orderNo"));
                    row.addProperty("BUSINESS_TYPE", Json.str(go, "busiType"));
                    row.addProperty("BUSINESS_TYPE_NAME", Json.str(go, "busiTypeName"));
                    row.addProperty("goods_price", Json.str(go, "goodsPrice"));
                    row.addProperty("goodsName", Json.str(go, "goodsName"));
                    row.addProperty("orderStatus", Json.str(go, "orderStatus"));
                    out.add(row);
                }
            }
            return Json.ok(out);
        });
        s.on("order/queryOrderInfoState", r -> {
            JsonObject g = goodsByNo(st, r.s("orderNo"));
            return Json.ok(g == null ? new JsonArray() : Store.arr(g, "flow"));
        });
        s.on("orderFlowStatus/query", r -> {
            JsonObject g = goodsByNo(st, r.s("order_info_id"));
            JsonArray list = new JsonArray();
            if (g != null) {
                for (JsonElement f : Store.arr(g, "flow")) {
                    JsonObject row = new JsonObject();
                    row.addProperty("status_name", Json.str(f.getAsJsonObject(), "statusName"));
                    row.addProperty("create_Time", Json.str(f.getAsJsonObject(), "updateTime"));
                    list.add(row);
                }
            }
            JsonObject b = new JsonObject();
            b.add("list", list);
            return Json.ok(b);
        });

        // The appid and partnerid are fixed values, and sign is only the upper-case hex hash code
        // of the prepay id plus the price. WeChat Pay instead signs the sorted parameters with the
        // merchant key (MD5 or HMAC-SHA256), so this is not a valid WeChat Pay payment request.
        // The prepay id is kept on the order, but nothing in this handler marks the order paid.
        s.on("pay/WXPay", r -> {
            JsonObject o = orderByNo(st, r.s("superOrderNo"));
            if (o == null) {
                return Json.fail("订单不存在");
            }
            String prepay = "wx" + System.currentTimeMillis() + st.newId();
            o.addProperty("prepayId", prepay);
            JsonObject b = new JsonObject();
            b.addProperty("appid", "wx0000000000000000");
            b.addProperty("partnerid", "1000000000");
            b.addProperty("prepayid", prepay);
            b.addProperty("noncestr", Integer.toHexString(prepay.hashCode()));
            b.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            b.addProperty("package", "Sign=WXPay");
            b.addProperty("sign", Integer.toHexString((prepay + r.s("price")).hashCode()).toUpperCase(Locale.ROOT));
            return Json.ok(b);
        });
        // trade_state comes only from the stored payStatus: "1" gives SUCCESS and anything else
        // gives NOTPAY. WeChat's order query, by contrast, reports the state of the payment
        // actually made.
        s.on("pay/queryorder", r -> {
            JsonObject o = orderByNo(st, r.s("superOrderNo"));
            if (o == null) {
                return Json.fail("订单不存在");
            }
            JsonObject b = new JsonObject();
            b.addProperty("out_trade_no", Json.str(o, "orderNo"));
            b.addProperty("trade_state", paid(o) ? "SUCCESS" : "NOTPAY");
            return Json.ok(b);
        });
        // The order string carries only app_id, method, charset and a biz_content with
        // out_trade_no and total_amount, and it is signed with the fixed text "stub". A real
        // Alipay app-pay string is RSA-signed and also needs sign_type, timestamp, version and a
        // subject in biz_content, so the Alipay SDK cannot complete a payment from it.
        s.on("alipay/pay", r -> {
            JsonObject o = st.find("orders", "orderId", r.s("orderId"));
            if (o == null) {
                return Json.fail("订单不存在");
            }
            return Json.ok("app_id=2016000000000000&method=alipay.trade.app.pay&charset=utf-8&biz_content="
                    + "%7B%22out_trade_no%22%3A%22" + Json.str(o, "orderNo") + "%22%2C%22total_amount%22%3A%22"
                    + Json.str(o, "orderPrice") + "%22%7D&sign=stub");
        });
        // code "10000" is always sent, and trade_status follows only the stored payStatus ("1"
        // gives TRADE_SUCCESS, anything else gives WAIT_BUYER_PAY). Alipay's trade query reports
        // the state of the payment actually made.
        s.on("alipay/queryorder", r -> {
            JsonObject o = orderByNo(st, r.s("superOrderNo"));
            if (o == null) {
                return Json.fail("订单不存在");
            }
            JsonObject q = new JsonObject();
            q.addProperty("code", "10000");
            q.addProperty("out_trade_no", Json.str(o, "orderNo"));
            q.addProperty("trade_status", paid(o) ? "TRADE_SUCCESS" : "WAIT_BUYER_PAY");
            JsonObject b = new JsonObject();
            b.add("alipay_trade_query_response", q);
            return Json.ok(b);
        });

        s.on("shop/shoplist", r -> {
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject c : st.cart()) {
                if (Json.str(c, "usrId").equals(r.s("usrId"))) {
                    hits.add(c);
                }
            }
            JsonObject b = new JsonObject();
            b.add("listShopInfo", Json.array(hits));
            return Json.ok(b);
        });
        s.on("shop/delshop", r -> {
            JsonObject c = st.find("cart", "id", r.s("id"));
            if (c == null || !Json.str(c, "usrId").equals(r.s("usrId"))) {
                return Json.fail("删除失败");
            }
            st.cart().remove(c);
            return Json.ok();
        });
        s.on("shop/batchdelshop", r -> {
            int n = 0;
            for (String id : r.s("id").split("[,\\s]+")) {
                JsonObject c = st.find("cart", "id", id);
                if (c != null && Json.str(c, "usrId").equals(r.s("usrId"))) {
                    st.cart().remove(c);
                    n++;
                }
            }
            return n == 0 ? Json.fail("删除失败") : Json.ok();
        });

        s.on("sold/withdrawableList", r -> Json.ok(Json.array(withdrawable(st, r.s("usrId")))));
        s.on("sold/addOrModify", r -> {
            JsonObject u = st.user(r.s("usrId"));
            if (u == null) {
                return Json.fail("用户不存在");
            }
            List<JsonObject> ok = withdrawable(st, r.s("usrId"));
            int sum = 0;
            for (String id : r.s("ids").split("[,\\s]+")) {
                boolean found = false;
                for (JsonObject e : ok) {
                    if (Json.str(e, "errandId").equals(id)) {
                        sum += e.get("price").getAsInt();
                        found = true;
                    }
                }
                if (!found) {
                    return Json.fail("订单不可提现");
                }
            }
            JsonObject w = new JsonObject();
            w.addProperty("id", st.newId());
            for (String k : new String[]{"ids", "usrId", "bankCardNo", "bankOpen", "usrRealName", "optType"}) {
                w.addProperty(k, r.s(k));
            }
            w.addProperty("bankLocal", r.s("bankLocale"));
            w.addProperty("optMoney", sum);
            w.addProperty("optStatus", "0");
            w.addProperty("optStatusName", "审核中");
            w.addProperty("optDesc", "提现");
            w.addProperty("createTime", Json.now());
            w.addProperty("updateTime", Json.now());
            w.addProperty("dateWeek", new SimpleDateFormat("EEEE", Locale.CHINA).format(new Date()));
            st.withdrawals().add(0, w);
            boolean known = false;
            for (JsonObject c : st.cards()) {
                known |= Json.str(c, "usrId").equals(r.s("usrId")) && Json.str(c, "bankCardNo").equals(r.s("bankCardNo"));
            }
            if (!known) {
                JsonObject c = new JsonObject();
                c.addProperty("usrId", r.s("usrId"));
                c.addProperty("usrRealName", r.s("usrRealName"));
                c.addProperty("bankOpen", r.s("bankOpen"));
                c.addProperty("bankLocal", r.s("bankLocale"));
                c.addProperty("bankCardNo", r.s("bankCardNo"));
                st.cards().add(c);
            }
            return Json.ok();
        });
        s.on("sold/queryPageSold", r -> {
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject w : st.withdrawals()) {
                if (Json.str(w, "usrId").equals(r.s("usrId"))) {
                    hits.add(w);
                }
            }
            return Json.ok(Json.pageBody(hits, r.i("pageNum", 1), 10));
        });
        s.on("sold/querybankcardinfo", r -> {
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject c : st.cards()) {
                if (Json.str(c, "usrId").equals(r.s("usrId"))) {
                    hits.add(c);
                }
            }
            JsonObject b = new JsonObject();
            b.add("list", Json.array(hits));
            return Json.ok(b);
        });
        s.on("sold/cashwithdrawalerrands", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject w : st.withdrawals()) {
                for (String id : Json.str(w, "ids").split("[,\\s]+")) {
                    JsonObject e = st.find("errands", "errandId", id);
                    if (e == null || !"0".equals(ErrandHandlers.rowStatus(w, id))) {
                        continue;
                    }
                    JsonObject row = new JsonObject();
                    row.addProperty("errandId", e.get("errandId").getAsInt());
                    row.addProperty("errandTitle", Json.str(e, "errandTitle"));
                    row.addProperty("errandStatus", "CSZT01-09"); // withdrawal requested: BalanceAdapter shows its buttons
                    row.addProperty("bankCardNo", Json.str(w, "bankCardNo"));
                    row.addProperty("realName", Json.str(w, "usrRealName"));
                    row.addProperty("bankLocal", Json.str(w, "bankLocal"));
                    row.addProperty("price", e.get("price").getAsInt());
                    row.addProperty("updateTime", Json.str(w, "updateTime"));
                    rows.add(row);
                }
            }
            JsonObject b = new JsonObject();
            b.add("list", Json.array(rows));
            return Json.ok(b);
        });
        s.on("sold/cashWithdrawalFailedErrands", r -> {
            JsonObject w = ErrandHandlers.withdrawalOf(st, r.s("errandId"));
            if (w == null) {
                return Json.fail("操作失败，联系管理员！");
            }
            ErrandHandlers.decide(w, r.s("errandId"), "2");
            return Json.envelope(true, "0", "1", JsonNull.INSTANCE); // BalanceAdapter takes info "1" as done
        });
    }

    /** Finished errands this user handled as agent that are in no pending or paid withdrawal. */
    static List<JsonObject> withdrawable(Store st, String usrId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : st.errands()) {
            if (!"CSZT01-06".equals(Json.str(e, "errandStatus")) || !ErrandHandlers.robbedBy(st, e, usrId)) {
                continue;
            }
            boolean taken = false;
            for (JsonObject w : st.withdrawals()) {
                taken |= ErrandHandlers.inList(Json.str(w, "ids"), Json.str(e, "errandId")) && !"2".equals(ErrandHandlers.rowStatus(w, Json.str(e, "errandId")));
            }
            if (!taken) {
                out.add(e);
            }
        }
        return out;
    }
}

// Stand-in for the app's backend: errands (publish, grab, handle, records, ratings), agents (facilitators),
// dictionaries (base/listDict, errand/otherBusiType) and city codes.
package com.bravidor.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

final class ErrandHandlers {

    private ErrandHandlers() {
    }

    static final String[][] STATUS = {
            {"CSZT01-01", "待接单"}, {"CSZT01-02", "待确认"}, {"CSZT01-03", "待付款"},
            {"CSZT01-04", "进行中"}, {"CSZT01-05", "办理中"}, {"CSZT01-06", "已完成"}};

    static String statusName(String code) {
        for (String[] s : STATUS) {
            if (s[0].equals(code)) {
                return s[1];
            }
        }
        return "";
    }

    static void setStatus(JsonObject e, String code) {
        e.addProperty("errandStatus", code);
        e.addProperty("errandStatusName", statusName(code));
        e.addProperty("updateTime", Json.now());
    }

    /** Does the errand's agent field name this user (by user id or facilitator id)? */
    static boolean robbedBy(Store st, JsonObject e, String uid) {
        String f = Json.str(e, "faciId");
        if (f.isEmpty() || uid.isEmpty()) {
            return false;
        }
        JsonObject a = st.agentOf(uid);
        return f.equals(uid) || (a != null && f.equals(Json.str(a, "facilitatorId")));
    }

    static boolean inList(String csv, String value) {
        return csv.isEmpty() || Arrays.asList(csv.split("[,\\s]+")).contains(value);
    }

    static void register(StubServer s, final Store st) {
        s.on("errand/pageErrandByUsr", r -> {
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject e : st.errands()) {
                if (!common(e, r)) {
                    continue;
                }
                if (!r.has("isRobOrder") && !Json.str(e, "usrId").equals(r.s("usrId"))) {
                    continue;
                }
                if (r.has("isRobOrder") && !r.s("isRobOrder").isEmpty() && !Json.str(e, "isRobOrder").equals(r.s("isRobOrder"))) {
                    continue;
                }
                hits.add(e);
            }
            sortByPrice(hits, r.s("price"));
            return Json.ok(Json.pageBody(hits, r.i("pageNum", 1), 10));
        });

        s.on("errand/pageErrand", r -> {
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject e : st.errands()) {
                if (!common(e, r)) {
                    continue;
                }
                if (r.has("faciId") && !robbedBy(st, e, r.s("faciId"))) {
                    continue;
                }
                if (!r.has("faciId") && !Json.str(e, "usrId").equals(r.s("usrId"))) {
                    continue;
                }
                hits.add(e);
            }
            // sortType (MinePublishErrandActivity): "0" all, "1" in progress (taken, not finished), "2" finished
            if ("1".equals(r.s("sortType")) || "2".equals(r.s("sortType"))) {
                boolean done = "2".equals(r.s("sortType"));
                hits.removeIf(e -> done != "CSZT01-06".equals(Json.str(e, "errandStatus"))
                        || (!done && !"1".equals(Json.str(e, "isRobOrder"))));
            }
            hits.sort((a, b) -> Json.str(b, "createTime").compareTo(Json.str(a, "createTime")));
            return Json.ok(Json.pageBody(hits, r.i("pageNum", 1), 10));
        });

        s.on("errand/pageRobOrder", r -> {
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject e : st.errands()) {
                if (robbedBy(st, e, r.s("faciId")) && (r.s("dwellAddr").isEmpty() || Json.str(e, "dwellAddr").equals(r.s("dwellAddr")))
                        && (r.s("errandType").isEmpty() || Json.str(e, "errandType").equals(r.s("errandType")))) {
                    hits.add(e);
                }
            }
            return Json.ok(Json.pageBody(hits, r.i("pageNum", 1), 10));
        });

        s.on("errand/queryRobOrder", r -> {
            JsonObject e = st.find("errands", "errandId", r.s("errandId"));
            if (e == null) {
                return Json.fail("差事不存在");
            }
            JsonObject b = new JsonObject();
            b.addProperty("errandId", e.get("errandId").getAsInt());
            JsonObject info = e.deepCopy();
            if (Json.str(e, "faciId").isEmpty()) {
                info.addProperty("faciId", 0); // the detail bean reads faciId as a number
            }
            b.add("errandInfo", info);
            return Json.ok(b);
        });

        s.on("errand/addOrModifyErrand", r -> addOrModify(st, r));

        s.on("errand/addOrModifyRobORder", r -> {
            JsonObject e = st.find("errands", "errandId", r.s("errandId"));
            if (e == null) {
                return Json.fail("差事不存在");
            }
            if ("1".equals(r.s("isReply"))) {
                if (!robbedBy(st, e, r.s("faciId"))) {
                    return Json.fail("不是您的差事");
                }
                e.addProperty("isReply", "1");
                return Json.ok("1");
            }
            if ("1".equals(Json.str(e, "isRobOrder"))) {
                return Json.fail("该差事已被抢");
            }
            JsonObject agent = st.agentOf(r.s("faciId"));
            if (agent == null) {
                return Json.fail("您还不是代理人");
            }
            e.addProperty("isRobOrder", "1");
            e.addProperty("faciId", r.s("faciId"));
            e.addProperty("faciName", r.s("faciName").isEmpty() ? Json.str(agent, "facilitatorName") : r.s("faciName"));
            e.addProperty("faciUsrId", r.s("faciId"));
            takenBy(st, e, agent);
            e.addProperty("robId", st.newId());
            e.addProperty("robTime", Json.now());
            e.addProperty("isReply", "0");
            setStatus(e, "CSZT01-03");
            OrderHandlers.orderForErrand(st, e);
            return Json.ok("1");
        });

        s.on("errand/addErrandRecord", r -> {
            JsonObject e = st.find("errands", "errandId", r.s("errandId"));
            if (e == null) {
                return Json.fail("差事不存在");
            }
            JsonObject rec = new JsonObject();
            rec.addProperty("recordId", st.newId());
            rec.addProperty("errandId", r.s("errandId"));
            rec.addProperty("remark", r.s("remark"));
            rec.addProperty("endTime", r.s("endTime"));
            rec.addProperty("addAccounts", r.s("addAccounts"));
            rec.addProperty("createTime", Json.now());
            rec.addProperty("errandStatus", r.s("errandStatus"));
            rec.addProperty("errandStatusName", statusName(r.s("errandStatus")));
            st.errandRecords().add(rec);
            if (!r.s("errandStatus").isEmpty()) {
                setStatus(e, r.s("errandStatus"));
            }
            return Json.ok();
        });

        s.on("errand/pageErrandRecord", r -> {
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject rec : st.errandRecords()) {
                if (Json.str(rec, "errandId").equals(r.s("errandId"))) {
                    hits.add(rec);
                }
            }
            return Json.ok(Json.pageBody(hits, r.i("pageNum", 1), 10));
        });

        s.on("errand/addErrandEval", r -> {
            JsonObject e = st.find("errands", "errandId", r.s("errandId"));
            JsonObject u = st.user(r.s("usrId"));
            if (e == null || u == null) {
                return Json.fail("差事不存在");
            }
            for (JsonObject old : st.evaluations()) {
                if (Json.str(old, "errandId").equals(r.s("errandId")) && Json.str(old, "usrId").equals(r.s("usrId"))) {
                    return Json.refused("您已评价过该差事"); // the app takes any answer it can read as done
                }
            }
            JsonObject ev = new JsonObject();
            ev.addProperty("evalId", st.newId());
            ev.addProperty("errandId", r.s("errandId"));
            ev.addProperty("usrId", r.s("usrId"));
            ev.addProperty("faciId", r.s("faciId"));
            ev.addProperty("evalLevel", r.s("evalLevel"));
            ev.addProperty("evalContent", r.s("evalContent"));
            ev.addProperty("usrAlias", Json.str(u, "usrAlias"));
            ev.addProperty("portraitUrl", Json.str(u, "portraitUrl"));
            ev.addProperty("errandTitle", Json.str(e, "errandTitle"));
            for (String k : new String[]{"domainName", "errandTypeName", "busiTypeName"}) {
                ev.addProperty(k, Json.str(e, k));
            }
            ev.addProperty("createTime", Json.now());
            st.evaluations().add(ev);
            e.addProperty("isEval", "1");
            return Json.ok();
        });

        s.on("errand/pageErrandEval", r -> {
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject ev : st.evaluations()) {
                boolean m = r.has("faciId") ? (Json.str(ev, "faciId").equals(r.s("faciId")) || faciMatches(st, ev, r.s("faciId")))
                        : Json.str(ev, "usrId").equals(r.s("usrId"));
                if (m) {
                    hits.add(ev);
                }
            }
            return Json.ok(Json.pageBody(hits, r.i("pageNum", 1), 10));
        });

        // finance: this errand's row of its withdrawal has been paid out
        s.on("errand/modifyErrandStatus", r -> {
            JsonObject w = withdrawalOf(st, r.s("errandId"));
            if (w == null) {
                return Json.fail("操作失败，联系管理员！");
            }
            decide(w, r.s("errandId"), "1");
            JsonObject u = st.user(Json.str(w, "usrId"));
            JsonObject e = st.find("errands", "errandId", r.s("errandId"));
            if (u != null && e != null) {
                u.addProperty("soldPay", u.get("soldPay").getAsInt() - e.get("price").getAsInt());
            }
            return Json.envelope(true, "0", "1", JsonNull.INSTANCE); // BalanceAdapter takes info "1" as done
        });

        s.on("errand/otherBusiType", r -> Json.ok(busiTree(st, "YWLX02"))); // the publish tree names codes YWLX02-..

        s.on("base/listDict", r -> {
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject d : st.dict()) {
                if (Json.str(d, "superDictionaryCode").equals(r.s("superDictionaryCode"))) {
                    hits.add(d);
                }
            }
            return Json.ok(Json.array(hits));
        });

        s.on("base/getCodeByName", r -> {
            String name = r.s("addrName");
            for (JsonObject c : st.cities()) {
                boolean level = r.s("addrLevel").isEmpty() || Json.str(c, "addrLevel").equals(r.s("addrLevel"));
                String n = Json.str(c, "addrName");
                if (level && !name.isEmpty() && (n.equals(name) || n.replace("市", "").equals(name.replace("市", "")))) {
                    return Json.ok(c);
                }
            }
            return Json.fail("未找到该城市");
        });

        s.on("faci/verifyPhone", r -> {
            JsonObject a = st.agentOf(r.s("usrId"));
            if (a == null) {
                return Json.ok("-1");
            }
            return Json.ok("yes".equals(Json.str(a, "auditStatus")) ? "1" : "0");
        });

        s.on("faci/faciListAll", r -> {
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject a : st.agents()) {
                if (!r.s("delFlag").isEmpty() && !Json.str(a, "delFlag").equals(r.s("delFlag"))) {
                    continue;
                }
                if (!r.s("mobilePhone").isEmpty() && !Json.contains(a, "mobilePhone", r.s("mobilePhone"))) {
                    continue;
                }
                String addr = r.s("dwellAddr");
                // the filters may name several codes, comma-joined (the filter dialog's checked items): any one matches
                if (!addr.isEmpty() && !"0".equals(addr) && !inList(addr, Json.str(a, "dwellAddr")) && !inList(addr, Json.str(a, "city"))) {
                    continue;
                }
                if (!r.s("classifyCode").isEmpty() && !hasAnyCode(a, "queryListClassify", "classifyCode", r.s("classifyCode"))) {
                    continue;
                }
                if (!r.s("serviceType").isEmpty() && !hasAnyCode(a, "queryListRange", "serviceType", r.s("serviceType"))) {
                    continue;
                }
                // the app sends the rating bar's whole stars: "0" is any, N matches a star code ending in N (FWXJ01-0N)
                if (!r.s("starService").isEmpty() && !"0".equals(r.s("starService")) && !hasStar(a, r.s("starService"))) {
                    continue;
                }
                hits.add(listRow(a, r));
            }
            // the list's time sort: total "0" newest first, otherwise oldest first
            if ("0".equals(r.s("total"))) {
                hits.sort((x, y) -> Json.str(y, "createTime").compareTo(Json.str(x, "createTime")));
            } else {
                hits.sort((x, y) -> Json.str(x, "createTime").compareTo(Json.str(y, "createTime")));
            }
            return Json.ok(Json.pageBody(hits, r.i("pageNum", 1), 10));
        });

        s.on("faci/queryFaciInfo", r -> {
            JsonObject a = st.agentOf(r.s("usrId"));
            if (a == null) {
                a = st.find("facis", "facilitatorId", r.s("usrId"));
            }
            if (a == null) {
                return Json.fail("代理人不存在");
            }
            JsonObject b = new JsonObject();
            JsonObject addr = Json.pick(a, "country", "province", "provinceName", "city", "cityName", "dist", "distName",
                    "dwellAddr", "dwellAddrName", "addrLevel");
            b.add("addr", addr);
            b.add("faci", a);
            b.add("classify", classify(st, a));
            b.add("scope", scope(st, a));
            return Json.ok(b);
        });
        s.on("faci/info", r -> {
            JsonObject a = st.agentOf(r.s("usrId"));
            return a == null ? Json.fail("代理人不存在") : Json.ok(a);
        });

        s.on("faci/addOrModify", r -> {
            JsonObject u = st.user(r.s("usrId"));
            if (u == null) {
                return Json.fail("用户不存在");
            }
            JsonObject a = st.agentOf(r.s("usrId"));
            if (a == null) {
                a = new JsonObject();
                a.addProperty("facilitatorId", String.valueOf(st.newId()));
                a.addProperty("usrId", u.get("usrId").getAsInt());
                a.addProperty("auditStatus", "no");
                a.addProperty("delFlag", "0");
                a.addProperty("isReceOrder", "1");
                a.addProperty("createTime", Json.now());
                a.add("queryListClassify", new JsonArray());
                a.add("queryListRange", new JsonArray());
                st.agents().add(a);
            }
            for (String k : r.fields.keySet()) {
                if (k.equals("usrId") || k.equals("facilitatorId")) {
                    continue;
                }
                if (k.equals("dwellAddr")) {
                    UserHandlers.setAddress(st, a, r.s(k));
                    UserHandlers.setAddress(st, u, r.s(k));
                } else {
                    a.addProperty(k, r.s(k));
                }
            }
            if (r.has("facilitatorName")) {
                u.addProperty("usrAlias", r.s("facilitatorName"));
            }
            if (r.has("portraitUrl")) {
                u.addProperty("portraitUrl", r.s("portraitUrl"));
            }
            return Json.ok();
        });

        s.on("faci/batchNewAddRangData", r -> {
            JsonObject p;
            try {
                p = new JsonParser().parse(r.s("param")).getAsJsonObject();
            } catch (RuntimeException e) {
                return Json.fail("参数错误");
            }
            JsonObject a = st.agentOf(Json.str(p, "usrId"));
            if (a == null) {
                return Json.fail("代理人不存在");
            }
            JsonArray cls = new JsonArray();
            for (JsonElement c : Store.arr(p, "classifyDataList")) {
                JsonObject o = c.getAsJsonObject();
                if (!"1".equals(Json.str(o, "delFlag"))) {
                    JsonObject d = st.find("dict", "dictionaryCode", Json.str(o, "classifyCode"));
                    o.addProperty("classifyName", d == null ? "" : Json.str(d, "dictionaryName"));
                    o.addProperty("auditStatus", "no");
                    cls.add(o);
                }
            }
            JsonArray range = new JsonArray();
            for (JsonElement c : Store.arr(p, "rangeDataList")) {
                JsonObject o = c.getAsJsonObject();
                if (!"1".equals(Json.str(o, "delFlag"))) {
                    o.addProperty("auditStatus", "no");
                    range.add(o);
                }
            }
            a.add("queryListClassify", cls);
            a.add("queryListRange", range);
            return Json.ok();
        });
        s.on("faci/updateFaciInfo", r -> {
            JsonObject p;
            try {
                p = new JsonParser().parse(r.s("param")).getAsJsonObject();
            } catch (RuntimeException e) {
                return Json.fail("参数错误");
            }
            JsonObject a = st.agentOf(Json.str(p, "usrId"));
            if (a == null) {
                return Json.fail("代理人不存在");
            }
            for (String k : p.keySet()) {
                a.add(k, p.get(k));
            }
            return Json.ok();
        });
    }

    static boolean faciMatches(Store st, JsonObject ev, String faciId) {
        JsonObject a = st.agentOf(faciId);
        return a != null && Json.str(ev, "faciId").equals(Json.str(a, "facilitatorId"));
    }

    /** The withdrawal whose row for this errand waits for the finance audit, or null. */
    static JsonObject withdrawalOf(Store st, String errandId) {
        for (JsonObject w : st.withdrawals()) {
            if (inList(Json.str(w, "ids"), errandId) && "0".equals(rowStatus(w, errandId))) {
                return w;
            }
        }
        return null;
    }

    /** A row's audit status ("0" pending, "1" paid, "2" rejected): its own once decided, else its withdrawal's. */
    static String rowStatus(JsonObject w, String errandId) {
        JsonObject rows = w.has("rowStatus") ? w.getAsJsonObject("rowStatus") : null;
        return rows != null && rows.has(errandId) ? Json.str(rows, errandId) : Json.str(w, "optStatus");
    }

    /** Pays ("1") or rejects ("2") one row; when no row is left pending the withdrawal is paid if any row was. */
    static void decide(JsonObject w, String errandId, String status) {
        if (!w.has("rowStatus")) {
            w.add("rowStatus", new JsonObject());
        }
        w.getAsJsonObject("rowStatus").addProperty(errandId, status);
        boolean pending = false;
        boolean paid = false;
        for (String id : Json.str(w, "ids").split("[,\\s]+")) {
            pending |= "0".equals(rowStatus(w, id));
            paid |= "1".equals(rowStatus(w, id));
        }
        if (!pending) {
            w.addProperty("optStatus", paid ? "1" : "2");
            w.addProperty("optStatusName", paid ? "已打款" : "提现失败");
        }
        w.addProperty("updateTime", Json.now());
    }

    /** After a grab the errand's mobilePhone is the agent's: the employer's detail dials it, the agent's dials reseFiel1. */
    static void takenBy(Store st, JsonObject e, JsonObject agent) {
        if (Json.str(e, "reseFiel1").isEmpty()) {
            e.addProperty("reseFiel1", Json.str(e, "mobilePhone"));
        }
        JsonObject u = agent == null ? null : st.user(Json.str(agent, "usrId"));
        String phone = Json.str(agent, "mobilePhone").isEmpty() ? Json.str(u, "usrAccount") : Json.str(agent, "mobilePhone");
        if (!phone.isEmpty()) {
            e.addProperty("mobilePhone", phone);
        }
    }

    /** The kind of a business code as the order adapters read it (专利, 商标 or 版权): the name of the code or of its nearest ancestor so named; else 其他. */
    static String kind(Store st, String code) {
        for (JsonObject d = st.find("dict", "dictionaryCode", code); d != null; d = st.find("dict", "dictionaryCode", Json.str(d, "superDictionaryCode"))) {
            String n = Json.str(d, "dictionaryName");
            if (n.equals("专利") || n.equals("商标") || n.equals("版权")) {
                return n;
            }
        }
        return "其他";
    }

    static boolean hasAnyCode(JsonObject a, String listKey, String key, String csv) {
        for (String code : csv.split("[,\\s]+")) {
            if (hasCode(a, listKey, key, code)) {
                return true;
            }
        }
        return false;
    }

    static boolean hasStar(JsonObject a, String stars) {
        for (JsonElement e : Store.arr(a, "queryListRange")) {
            if (Json.str(e.getAsJsonObject(), "starService").endsWith(stars)) {
                return true;
            }
        }
        return false;
    }

    /**
     * An agent as a list row: the cheapest domain and service entries of those the filters name (any when none), their
     * prices as classifyPrice and rangePrice, their sum as unitPrice, and the service's star code as starService.
     */
    static JsonObject listRow(JsonObject a, StubServer.Req r) {
        JsonObject row = a.deepCopy();
        String stars = "0".equals(r.s("starService")) ? "" : r.s("starService");
        JsonObject classify = cheapest(a, "queryListClassify", "classifyCode", r.s("classifyCode"), "");
        JsonObject range = cheapest(a, "queryListRange", "serviceType", r.s("serviceType"), stars);
        int classifyPrice = classify == null ? 0 : price(classify);
        int rangePrice = range == null ? 0 : price(range);
        row.addProperty("classifyPrice", classifyPrice);
        row.addProperty("rangePrice", rangePrice);
        row.addProperty("unitPrice", classifyPrice + rangePrice);
        row.addProperty("starService", range == null ? "" : Json.str(range, "starService"));
        return row;
    }

    static JsonObject cheapest(JsonObject a, String listKey, String key, String csv, String stars) {
        JsonObject best = null;
        for (JsonElement e : Store.arr(a, listKey)) {
            JsonObject o = e.getAsJsonObject();
            if (inList(csv, Json.str(o, key)) && Json.str(o, "starService").endsWith(stars) && (best == null || price(o) < price(best))) {
                best = o;
            }
        }
        return best;
    }

    static int price(JsonObject o) {
        try {
            return (int) Double.parseDouble(Json.str(o, "price"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The agent's entry of a code in one of its lists (queryListClassify by classifyCode, queryListRange by serviceType), or null. */
    static JsonObject entry(JsonObject a, String listKey, String key, String value) {
        for (JsonElement e : Store.arr(a, listKey)) {
            if (Json.str(e.getAsJsonObject(), key).equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Marks a dictionary item as the agent's (delFlag "0", its price, auditStatus "1" approved / "0" in review) or not (delFlag "1"). */
    static void mark(JsonObject item, JsonObject own) {
        item.addProperty("delFlag", own == null ? "1" : "0");
        item.addProperty("isSel", own == null ? "0" : "1");
        item.addProperty("price", own == null ? "0" : Json.str(own, "price"));
        item.addProperty("auditStatus", own != null && "no".equals(Json.str(own, "auditStatus")) ? "0" : "1");
        item.addProperty("remark", own == null ? "" : Json.str(own, "remark"));
    }

    /** An agent's service domains: every domain of the dictionary (FWFL01-01), marked where the agent offers it. */
    static JsonArray classify(Store st, JsonObject agent) {
        JsonArray out = new JsonArray();
        for (JsonObject d : st.dict()) {
            if ("FWFL01-01".equals(Json.str(d, "superDictionaryCode"))) {
                JsonObject c = d.deepCopy();
                mark(c, entry(agent, "queryListClassify", "classifyCode", Json.str(d, "dictionaryCode")));
                out.add(c);
            }
        }
        return out;
    }

    static boolean hasCode(JsonObject a, String listKey, String key, String value) {
        for (JsonElement e : Store.arr(a, listKey)) {
            if (Json.str(e.getAsJsonObject(), key).equals(value)) {
                return true;
            }
        }
        return false;
    }

    /** Filters shared by the errand lists. */
    static boolean common(JsonObject e, StubServer.Req r) {
        String del = r.s("delFlag").isEmpty() ? "0" : r.s("delFlag");
        String eDel = Json.str(e, "delFlag").isEmpty() ? "0" : Json.str(e, "delFlag");
        if (!del.equals(eDel)) {
            return false;
        }
        String addrs = r.s("dwellAddrs");
        if (!addrs.isEmpty() && !inList(addrs, Json.str(e, "dwellAddr"))) {
            return false;
        }
        if (!Json.str(e, "dwellAddr").startsWith(r.s("dwellAddrLike"))) {
            return false;
        }
        // errandTypes may name a type (YWLX01-04) or its sub-types (YWLX01-04-01): the grabbed-list filter sends both
        if (!inList(r.s("classifyDomains"), Json.str(e, "classifyDomain"))
                || !(inList(r.s("errandTypes"), Json.str(e, "errandType")) || inList(r.s("errandTypes"), Json.str(e, "busiType")))
                || !inList(r.s("busiTypes"), Json.str(e, "busiType"))) {
            return false;
        }
        if (!r.s("errandStatus").isEmpty() && !Json.str(e, "errandStatus").equals(r.s("errandStatus"))) {
            return false;
        }
        if (!Json.str(e, "errandType").startsWith(r.s("errandTypeLike"))) {
            return false;
        }
        return Json.contains(e, "errandTitle", r.s("errandTitle"));
    }

    static void sortByPrice(List<JsonObject> hits, String price) {
        if (price.isEmpty()) {
            hits.sort((a, b) -> Json.str(b, "createTime").compareTo(Json.str(a, "createTime")));
        } else if ("asc".equals(price)) { // the errand list's price header sends "desc" / "asc"
            hits.sort((a, b) -> a.get("price").getAsInt() - b.get("price").getAsInt());
        } else {
            hits.sort((a, b) -> b.get("price").getAsInt() - a.get("price").getAsInt());
        }
    }

    static String dictName(Store st, String code) {
        JsonObject d = st.find("dict", "dictionaryCode", code);
        return d == null ? "" : Json.str(d, "dictionaryName");
    }

    /** publish / modify / delete / finish, told apart by the fields sent. */
    static JsonObject addOrModify(Store st, StubServer.Req r) {
        JsonObject e = r.s("errandId").isEmpty() ? null : st.find("errands", "errandId", r.s("errandId"));
        if (!r.s("errandId").isEmpty() && e == null) {
            return Json.fail("差事不存在");
        }
        if (e != null && r.has("delFlag")) {
            if (!Json.str(e, "usrId").equals(r.s("usrId"))) {
                return Json.fail("不是您的差事");
            }
            e.addProperty("delFlag", r.s("delFlag"));
            return Json.ok();
        }
        if (e != null && r.has("errandStatus")) {
            setStatus(e, r.s("errandStatus"));
            if ("CSZT01-06".equals(r.s("errandStatus"))) {
                JsonObject agentUser = st.user(Json.str(e, "faciId"));
                if (agentUser != null) {
                    agentUser.addProperty("soldPay", agentUser.get("soldPay").getAsInt() + e.get("price").getAsInt());
                }
            }
            return Json.ok();
        }
        if (st.user(r.s("usrId")) == null) {
            return Json.fail("请先登录");
        }
        boolean created = e == null;
        if (created) {
            e = new JsonObject();
            e.addProperty("errandId", st.newId());
            e.addProperty("usrId", Integer.parseInt(r.s("usrId")));
            e.addProperty("createTime", Json.now());
            e.addProperty("time", Json.now()); // the rows show it as the publish time
            e.addProperty("delFlag", "0");
            e.addProperty("isRobOrder", "0");
            e.addProperty("isReply", "0");
            e.addProperty("faciId", "");
            e.addProperty("faciName", "");
            e.addProperty("robId", 0);
            e.addProperty("robTime", "");
            e.addProperty("orderNo", "");
            e.addProperty("orderId", "");
            e.addProperty("fileUrl", "");
            setStatus(e, "CSZT01-01");
            st.errands().add(0, e);
        }
        for (String k : new String[]{"errandTitle", "usrName", "classifyDomain", "errandType", "busiType", "remark",
                "publishStatus", "insideOrderNo", "reseField1", "reseField2"}) {
            if (r.has(k)) {
                e.addProperty(k, r.s(k));
            }
        }
        if (r.has("reseField1")) {
            e.addProperty("mobilePhone", r.s("reseField1"));
            e.addProperty("reseFiel1", r.s("reseField1")); // the app sends reseField1/2 and reads them back as reseFiel1/2
        }
        if (r.has("reseField2")) {
            e.addProperty("reseFiel2", r.s("reseField2"));
        }
        if (r.has("dwellAddr")) {
            JsonObject c = st.find("cities", "addrCode", r.s("dwellAddr"));
            e.addProperty("dwellAddr", r.s("dwellAddr"));
            e.addProperty("dwellAddrName", c == null ? r.s("dwellAddr") : Json.str(c, "addrName"));
            e.addProperty("cityName", c == null ? "" : Json.str(c, "addrName"));
        }
        if (r.has("price")) {
            try {
                e.addProperty("price", (int) Double.parseDouble(r.s("price")));
            } catch (NumberFormatException ex) {
                return Json.fail("出价格式不正确");
            }
        }
        e.addProperty("domainName", dictName(st, Json.str(e, "classifyDomain")));
        e.addProperty("errandTypeName", dictName(st, Json.str(e, "errandType")));
        e.addProperty("busiTypeName", dictName(st, Json.str(e, "busiType")));
        e.addProperty("updateTime", Json.now());
        if (created && !r.s("faciId").isEmpty()) {
            // published straight to a chosen agent: taken, waiting for the employer's payment
            e.addProperty("faciId", r.has("faciUsrId") && !r.s("faciUsrId").isEmpty() ? r.s("faciUsrId") : r.s("faciId"));
            e.addProperty("faciName", r.s("faciName"));
            JsonObject agent = st.agentOf(Json.str(e, "faciId"));
            takenBy(st, e, agent != null ? agent : st.find("facis", "facilitatorId", Json.str(e, "faciId")));
            e.addProperty("isRobOrder", "1");
            e.addProperty("robId", st.newId());
            e.addProperty("robTime", Json.now());
            setStatus(e, "CSZT01-03");
            OrderHandlers.orderForErrand(st, e);
        }
        return Json.ok(Json.str(e, "errandId"));
    }

    /** The business-type tree (ErrandOtherEntity), built from the dictionary rows under root (3 levels). */
    static JsonArray busiTree(Store st, String root) {
        JsonArray out = new JsonArray();
        for (JsonObject top : st.dict()) {
            if (!root.equals(Json.str(top, "superDictionaryCode"))) {
                continue;
            }
            JsonObject t = top.deepCopy();
            JsonArray kids = new JsonArray();
            for (JsonObject mid : st.dict()) {
                if (!Json.str(mid, "superDictionaryCode").equals(Json.str(top, "dictionaryCode"))) {
                    continue;
                }
                JsonObject m = mid.deepCopy();
                JsonArray leaves = new JsonArray();
                for (JsonObject leaf : st.dict()) {
                    if (Json.str(leaf, "superDictionaryCode").equals(Json.str(mid, "dictionaryCode"))) {
                        JsonObject l = leaf.deepCopy();
                        l.add("listStar", new JsonArray());
                        leaves.add(l);
                    }
                }
                m.add("listChild", leaves);
                m.add("listStar", new JsonArray());
                kids.add(m);
            }
            t.add("listChildDict", kids);
            out.add(t);
        }
        return out;
    }

    /** An agent's service scope: the business tree, each entry marked (mark) where the agent offers it. */
    static JsonArray scope(Store st, JsonObject agent) {
        JsonArray tree = busiTree(st, "YWLX");
        for (JsonElement t : tree) {
            for (JsonElement m : t.getAsJsonObject().getAsJsonArray("listChildDict")) {
                JsonObject mo = m.getAsJsonObject();
                mo.addProperty("isSelStar", hasCode(agent, "queryListRange", "serviceType", Json.str(mo, "dictionaryCode")) ? "1" : "0");
                mark(mo, entry(agent, "queryListRange", "serviceType", Json.str(mo, "dictionaryCode")));
                mo.addProperty("childName", Json.str(mo, "dictionaryName"));
                mo.addProperty("codeX", Json.str(mo, "dictionaryCode"));
                for (JsonElement l : mo.getAsJsonArray("listChild")) {
                    JsonObject lo = l.getAsJsonObject();
                    lo.addProperty("isSelStar", hasCode(agent, "queryListRange", "serviceType", Json.str(lo, "dictionaryCode")) ? "1" : "0");
                    mark(lo, entry(agent, "queryListRange", "serviceType", Json.str(lo, "dictionaryCode")));
                    lo.addProperty("childName", Json.str(lo, "dictionaryName"));
                    lo.addProperty("codeX", Json.str(lo, "dictionaryCode"));
                    if ("0".equals(Json.str(lo, "delFlag"))) {
                        mo.addProperty("delFlag", "0"); // a level-two entry is chosen when any of its children is
                    }
                }
            }
        }
        return tree;
    }
}

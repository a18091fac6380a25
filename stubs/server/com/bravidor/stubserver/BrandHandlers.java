// Stand-in for the app's backend: trademarks, copyrights (software and works), company monitoring.
package com.bravidor.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

final class BrandHandlers {

    private BrandHandlers() {
    }

    static void register(StubServer s, final Store st) {
        s.on("trademark/list", r -> {
            List<JsonObject> hits = new ArrayList<>();
            String q = r.s("content");
            for (JsonObject t : st.trademarks()) {
                boolean text = q.isEmpty() || Json.contains(t, "tmName", q) || Json.contains(t, "applicantCn", q) || Json.contains(t, "regNo", q);
                if (text && inClasses(t, r.s("intCls"))) {
                    hits.add(t);
                }
            }
            return Json.ok(brandPage(hits, r.i("pageNo", 1), r.i("pageSize", 10)));
        });
        s.on("trademark/queryListTradeByCom", r -> {
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject t : st.trademarks()) {
                if (!r.s("company").isEmpty() && Json.contains(t, "applicantCn", r.s("company"))) {
                    hits.add(t);
                }
            }
            JsonObject b = brandPage(hits, r.i("pageNo", 1), r.i("pageSize", 10));
            b.add("listData", b.get("results"));
            return Json.ok(b);
        });

        s.on("copy/queryListSoftware", r -> Json.ok(copyPage(st.softwares(), "crList", r)));
        s.on("copy/queryListWorks", r -> Json.ok(copyPage(st.works(), "worksList", r)));
        s.on("copy/queryListCopyByCom", r -> {
            List<JsonObject> all = new ArrayList<>(st.softwares());
            all.addAll(st.works());
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject c : all) {
                if (!Json.contains(c, "owner", r.s("owner")) || !Json.contains(c, "name", r.s("copyName"))
                        || !(r.s("copyType").isEmpty() || Json.str(c, "copyType").equals(r.s("copyType")))) {
                    continue;
                }
                // Rows in the keys CopyRightEntity.ListBean reads.
                JsonObject row = new JsonObject();
                row.addProperty("copyName", Json.str(c, "name"));
                row.addProperty("classType", Json.str(c, "copyType"));
                row.addProperty("shortName", "");
                row.addProperty("registerNum", Json.str(c, "number"));
                row.addProperty("registerDate", c.has("recordDate") ? Json.str(c, "recordDate") : Json.str(c, "date"));
                row.addProperty("createDate", "");
                row.addProperty("publishDate", Json.str(c, "postDate"));
                hits.add(row);
            }
            return Json.ok(Json.pageBody(hits, r.i("pageNo", 1), r.i("pageSize", 10)));
        });
        s.on("copy/query", r -> {
            JsonObject c = st.find("softwares", "id", r.s("copyId"));
            if (c == null) {
                c = st.find("works", "id", r.s("copyId"));
            }
            return c == null ? Json.fail("未找到该著作权") : Json.ok(c);
        });

        s.on("monitor/verifyCom", r -> {
            JsonObject m = monitorOf(st, r.s("usrId"), r.s("companyName"));
            JsonObject b = new JsonObject();
            b.addProperty("monitorId", m == null ? 0 : Integer.parseInt(Json.str(m, "monitorId")));
            b.addProperty("monitorStatus", m == null ? "0" : Json.str(m, "monitorStatus"));
            return Json.ok(b);
        });
        s.on("monitor/add", r -> {
            if (st.user(r.s("usrId")) == null) {
                return Json.fail("请先登录");
            }
            JsonObject m = monitorOf(st, r.s("usrId"), r.s("companyName"));
            if (m == null) {
                m = new JsonObject();
                m.addProperty("monitorId", String.valueOf(st.newId()));
                m.addProperty("usrId", r.s("usrId"));
                m.addProperty("companyName", r.s("companyName"));
                m.addProperty("createTime", Json.now());
                st.monitors().add(m);
            }
            m.addProperty("address", r.s("address"));
            m.addProperty("monitorStatus", "1");
            return Json.ok();
        });
        s.on("monitor/modifyCom", r -> {
            JsonObject m = st.find("monitorCom", "monitorId", r.s("monitorId"));
            if (m == null) {
                m = monitorOf(st, r.s("usrId"), r.s("companyName"));
            }
            if (m == null) {
                return Json.fail("未找到监控");
            }
            m.addProperty("monitorStatus", r.s("monitorStatus"));
            return Json.ok();
        });
        s.on("monitor/pageCom", r -> {
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject m : st.monitors()) {
                if (Json.str(m, "usrId").equals(r.s("usrId")) && (r.s("monitorStatus").isEmpty() || Json.str(m, "monitorStatus").equals(r.s("monitorStatus")))) {
                    hits.add(m);
                }
            }
            return Json.ok(Json.pageBody(hits, r.i("pageNum", 1), r.i("pageSize", 10)));
        });
        s.on("monitor/pageData", r -> {
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject m : st.monitorData()) {
                if (Json.str(m, "usrId").equals(r.s("usrId")) && (r.s("monitorType").isEmpty() || "1".equals(r.s("monitorType")) || Json.str(m, "monitorType").equals(r.s("monitorType")))) {
                    hits.add(m);
                }
            }
            return Json.ok(Json.pageBody(hits, r.i("pageNum", 1), r.i("pageSize", 10)));
        });
        s.on("monitor/modifyData", r -> {
            JsonObject m = st.find("monitorData", "id", r.s("id"));
            if (m == null || !Json.str(m, "usrId").equals(r.s("usrId"))) {
                return Json.fail("未找到监控");
            }
            m.addProperty("monitorStatus", r.s("monitorStatus"));
            return Json.ok();
        });
        s.on("monitor/addPatentData", r -> addPatentData(st, r.s("usrId"), r.s("id"), r.s("physicDb")));
        s.on("monitor/batchAddPatentData", r -> {
            JsonArray items;
            try {
                items = new JsonParser().parse(r.s("list")).getAsJsonArray();
            } catch (RuntimeException e) {
                return Json.fail("参数错误");
            }
            for (JsonElement e : items) {
                JsonObject o = e.getAsJsonObject();
                addPatentData(st, r.s("usrId"), Json.str(o, "id"), Json.str(o, "physicDb"));
            }
            return Json.ok();
        });
    }

    static JsonObject addPatentData(Store st, String usrId, String id, String physicDb) {
        JsonObject p = st.find("patents", "ID", id);
        if (p == null || st.user(usrId) == null) {
            return Json.fail("未找到该专利");
        }
        for (JsonObject m : st.monitorData()) {
            if (Json.str(m, "usrId").equals(usrId) && Json.str(m, "dataId").equals(id)) {
                m.addProperty("monitorStatus", "1");
                return Json.ok();
            }
        }
        JsonObject m = new JsonObject();
        m.addProperty("id", String.valueOf(st.newId()));
        m.addProperty("usrId", usrId);
        m.addProperty("monitorType", "1");
        m.addProperty("monitorStatus", "1");
        m.addProperty("dataId", id);
        m.addProperty("dbName", physicDb.isEmpty() ? Json.str(p, "PHYSIC_DB") : physicDb);
        m.addProperty("title", Json.str(p, "TITLE"));
        m.addProperty("pn", Json.str(p, "PN"));
        m.addProperty("pbd", Json.str(p, "PBD"));
        m.addProperty("ipc", Json.str(p, "IPC"));
        m.addProperty("companyName", Json.str(p, "AN"));
        m.addProperty("newLegal", Json.str(p, "VALID"));
        m.addProperty("remark", "");
        m.addProperty("busiType", patentKind(Json.str(p, "PHYSIC_DB")));
        m.addProperty("createTime", Json.now());
        st.monitorData().add(m);
        return Json.ok();
    }

    /** A patent's kind as the business code the monitoring rows read: invention, utility model, design. */
    static String patentKind(String physicDb) {
        switch (physicDb) {
            case "FMZL":
                return "YWLX02-04-01";
            case "SYXX":
                return "YWLX02-04-02";
            case "WGZL":
                return "YWLX02-04-03";
            default:
                return "";
        }
    }

    static JsonObject monitorOf(Store st, String usrId, String company) {
        for (JsonObject m : st.monitors()) {
            if (Json.str(m, "usrId").equals(usrId) && Json.str(m, "companyName").equals(company)) {
                return m;
            }
        }
        return null;
    }

    /** intCls: class numbers separated by commas; "0" or empty = all. */
    static boolean inClasses(JsonObject t, String intCls) {
        if (intCls == null || intCls.isEmpty() || "0".equals(intCls)) {
            return true;
        }
        for (String c : intCls.split("[,\\s]+")) {
            if (c.equals(Json.str(t, "intCls"))) {
                return true;
            }
        }
        return false;
    }

    static JsonObject brandPage(List<JsonObject> hits, int pageNo, int rows) {
        JsonObject b = new JsonObject();
        b.addProperty("ret", "0");
        b.addProperty("msg", hits.isEmpty() ? "暂无商标数据" : "");
        b.addProperty("allRecords", hits.size());
        b.addProperty("allPages", Json.pages(hits.size(), rows));
        b.add("results", Json.array(Json.page(hits, pageNo, rows)));
        return b;
    }

    /** c = number / name / owner (the field searched with q). */
    static JsonObject copyPage(List<JsonObject> rows, String listKey, StubServer.Req r) {
        String field = r.s("c").isEmpty() ? "name" : r.s("c");
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject c : rows) {
            if (Json.contains(c, field, r.s("q"))) {
                hits.add(c);
            }
        }
        JsonObject res = new JsonObject();
        res.add(listKey, Json.array(Json.page(hits, r.i("pageNo", 1), 10)));
        res.addProperty("total", hits.size());
        res.addProperty("totalPages", Json.pages(hits.size(), 10));
        JsonObject b = new JsonObject();
        b.add("result", res);
        return b;
    }
}

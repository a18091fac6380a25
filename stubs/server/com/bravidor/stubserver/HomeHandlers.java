// Stand-in for the app's backend: policy headlines (granoti), regions and departments, subscriptions,
// the business (patent trade) list and carousel.
package com.bravidor.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class HomeHandlers {

    private HomeHandlers() {
    }

    static void register(StubServer s, final Store st) {
        s.on("granoti_new/listNew", r -> headlines(st, r));
        s.on("granoti_new/list", r -> headlines(st, r));
        s.on("granoti/list", r -> {
            List<JsonObject> hits = filterHeadlines(st, r, false);
            int rows = r.i("pageSize", 10);
            JsonObject b = Json.pageBody(hits, r.i("pageNum", 1), rows);
            return Json.ok(b);
        });

        // regions, each with its departments
        s.on("granoti_new/listDeptByAddr", r -> Json.ok(regionTree(st)));
        // departments, each with the regions that have it
        s.on("granoti_new/listAddrByDept", r -> Json.ok(deptTree(st)));
        s.on("base/listDeptByAddr", r -> {
            for (JsonElement e : regionTree(st)) {
                if (Json.str(e.getAsJsonObject(), "addrCode").equals(r.s("addrCode"))) {
                    return Json.ok(e.getAsJsonObject().get("listDept"));
                }
            }
            return Json.ok(new JsonArray());
        });
        s.on("base/listAddrByDept", r -> {
            for (JsonElement e : deptTree(st)) {
                if (Json.str(e.getAsJsonObject(), "departCode").equals(r.s("departCode"))) {
                    return Json.ok(e.getAsJsonObject().get("listAddr"));
                }
            }
            return Json.ok(new JsonArray());
        });

        s.on("granoti_new/listNoticed", r -> Json.ok(noticedByAddr(st, r.s("usrId"), false)));
        s.on("granoti/listNewData", r -> Json.ok(noticedByAddr(st, r.s("usrId"), true)));

        s.on("granoti_new/addNoticed", r -> {
            if (st.user(r.s("usrId")) == null) {
                return Json.fail("请先登录");
            }
            for (JsonObject n : st.noticed()) {
                if (Json.str(n, "usrId").equals(r.s("usrId")) && Json.str(n, "addrName").equals(r.s("addrName"))
                        && Json.str(n, "departName").equals(r.s("departName"))) {
                    return Json.ok(Json.str(n, "id"));
                }
            }
            JsonObject n = new JsonObject();
            n.addProperty("id", st.newId());
            n.addProperty("usrId", r.s("usrId"));
            n.addProperty("addrCode", r.s("addrCode"));
            n.addProperty("addrName", r.s("addrName"));
            n.addProperty("departCode", r.s("departCode"));
            n.addProperty("departName", r.s("departName"));
            n.addProperty("createTime", Json.now());
            n.addProperty("isSee", "1");
            n.addProperty("flag", "1");
            n.addProperty("attention", true);
            st.noticed().add(n);
            return Json.ok(Json.str(n, "id"));
        });

        s.on("granoti_new/delNoticed", r -> {
            JsonObject n = st.find("noticed", "id", r.s("id"));
            if (n == null || !Json.str(n, "usrId").equals(r.s("usrId"))) {
                return Json.fail("未找到该订阅");
            }
            st.noticed().remove(n);
            return Json.ok(r.s("id"));
        });

        s.on("granoti_new/pageGrabNoticed", r -> {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject n : st.noticed()) {
                if (Json.str(n, "usrId").equals(r.s("usrId"))) {
                    mine.add(n);
                }
            }
            int rows = r.i("pageSize", 20);
            JsonObject b = new JsonObject();
            JsonArray rowsOut = new JsonArray();
            for (JsonObject n : Json.page(mine, r.i("pageNum", 1), rows)) {
                JsonObject row = n.deepCopy();
                row.remove("attention"); // the app's own row state (AttentionAdapter), not the server's
                rowsOut.add(row);
            }
            b.add("result", rowsOut);
            b.addProperty("count", mine.size());
            b.addProperty("pageCount", Json.pages(mine.size(), rows));
            return Json.ok(b);
        });

        // the user has seen the new headlines of this region + department
        s.on("granoti_new/srnewnotiAdd", r -> {
            for (JsonObject n : st.noticed()) {
                if (Json.str(n, "usrId").equals(r.s("usrId")) && Json.str(n, "addrName").equals(r.s("addr"))
                        && (Json.str(n, "departName").equals(r.s("source")) || Json.str(n, "departCode").equals(r.s("source")))) {
                    n.addProperty("isSee", "1");
                    n.addProperty("flag", "1");
                }
            }
            return Json.ok();
        });

        s.on("business/list", r -> {
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject b : st.businesses()) {
                if (r.has("busiQuality") && !r.s("busiQuality").isEmpty() && !Json.str(b, "busiQuality").equals(r.s("busiQuality"))) {
                    continue;
                }
                if (!r.s("usrId").isEmpty() && !Json.str(b, "usrId").equals(r.s("usrId"))) {
                    continue;
                }
                if (!Json.contains(b, "businessName", r.s("businessName"))) {
                    continue;
                }
                hits.add(b);
            }
            Collections.reverse(hits); // newest first
            return Json.ok(Json.pageBody(hits, r.i("pageNum", 1), 10));
        });

        s.on("business/add", r -> {
            JsonObject b = new JsonObject();
            for (String k : new String[]{"usrId", "usrPhone", "busiQuality", "typeCode", "businessDesc", "price", "usrName"}) {
                b.addProperty(k, r.s(k));
            }
            addBusiness(st, b);
            return Json.ok();
        });

        s.on("business/batchAdd", r -> {
            JsonArray items;
            try {
                items = new JsonParser().parse(r.s("listBusi")).getAsJsonArray();
            } catch (RuntimeException e) {
                return Json.fail("参数错误");
            }
            for (JsonElement e : items) {
                addBusiness(st, e.getAsJsonObject());
            }
            return Json.ok();
        });

        s.on("base/carousel", r -> {
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject c : st.list("carousel")) {
                if (r.s("delFlag").isEmpty() || Json.str(c, "delFlag").equals(r.s("delFlag"))) {
                    hits.add(c);
                }
            }
            return Json.ok(Json.array(hits));
        });
    }

    static void addBusiness(Store st, JsonObject b) {
        b.addProperty("id", st.newId());
        b.addProperty("createTime", Json.now());
        if (!b.has("businessName")) {
            b.addProperty("businessName", Json.str(b, "businessDesc"));
        }
        st.businesses().add(b);
    }

    static JsonObject headlines(Store st, StubServer.Req r) {
        List<JsonObject> hits = filterHeadlines(st, r, "1".equals(r.s("notEqual")));
        JsonObject b = new JsonObject();
        int rows = 10;
        b.add("result", Json.array(Json.page(hits, r.i("pageNum", 1), rows)));
        b.addProperty("count", hits.size());
        b.addProperty("pageCount", Json.pages(hits.size(), rows));
        b.addProperty("pageNum", r.i("pageNum", 1));
        return Json.ok(b);
    }

    private static boolean eqOrEmpty(JsonObject o, String key, String want) {
        return want.isEmpty() || Json.str(o, key).equals(want);
    }

    /** The app sends a department type as its name or, from the department picker, as its code. */
    private static boolean sourceTypeIs(JsonObject o, String want) {
        return eqOrEmpty(o, "sourceType", want) || Json.str(o, "sourceTypeCode").equals(want);
    }

    /**
     * The headlines matching the request. With notEqual "1" the ones NOT in the given region /
     * department (notAddr, notSource, notSourceType) - nothing when none of those is given.
     */
    static List<JsonObject> filterHeadlines(Store st, StubServer.Req r, boolean complement) {
        List<JsonObject> hits = new ArrayList<>();
        String title = r.s("title"), info = r.s("info"), dim = r.s("dim");
        String addr = r.s("addr");
        if (addr.equals("不限") || addr.equals("全国")) {
            addr = "";
        }
        for (JsonObject g : st.headlines()) {
            if (complement) {
                String na = r.s("notAddr"), ns = r.s("notSource"), nt = r.s("notSourceType");
                if (na.isEmpty() && ns.isEmpty() && nt.isEmpty()) {
                    continue;
                }
                boolean inSet = eqOrEmpty(g, "addr", na) && eqOrEmpty(g, "source", ns) && sourceTypeIs(g, nt);
                if (inSet) {
                    continue;
                }
            } else {
                if (!eqOrEmpty(g, "addr", addr) || !eqOrEmpty(g, "source", r.s("source"))
                        || !sourceTypeIs(g, r.s("sourceType")) || !eqOrEmpty(g, "sourceCode", r.s("sourceCode"))
                        || !eqOrEmpty(g, "sourceTypeCode", r.s("sourceTypeCode"))) {
                    continue;
                }
            }
            if (!title.isEmpty() || !info.isEmpty() || !dim.isEmpty()) {
                boolean m = (!title.isEmpty() && Json.contains(g, "title", title))
                        || (!info.isEmpty() && Json.contains(g, "info", info))
                        || (title.isEmpty() && info.isEmpty() && (Json.contains(g, "title", dim) || Json.contains(g, "info", dim)));
                if (!m) {
                    continue;
                }
            }
            hits.add(g);
        }
        final boolean asc = "0".equals(r.s("flag"));
        hits.sort((a, b) -> asc ? Json.str(a, "pubDate").compareTo(Json.str(b, "pubDate"))
                : Json.str(b, "pubDate").compareTo(Json.str(a, "pubDate")));
        return hits;
    }

    /** Regions (AddrItem) with their departments (listDept of DeptItem). */
    static JsonArray regionTree(Store st) {
        JsonArray out = new JsonArray();
        for (JsonObject region : st.list("regions")) {
            JsonObject a = Json.pick(region, "addrCode", "addrName", "addrSuperCode", "addrSort");
            JsonArray depts = new JsonArray();
            for (JsonElement d : Store.arr(region, "listDept")) {
                JsonObject dd = d.getAsJsonObject().deepCopy();
                dd.addProperty("addrCode", Json.str(region, "addrCode"));
                dd.addProperty("addrName", Json.str(region, "addrName"));
                dd.addProperty("isSee", "1");
                depts.add(dd);
            }
            a.add("listDept", depts);
            a.add("listAddr", new JsonArray());
            out.add(a);
        }
        return out;
    }

    /** Departments with the regions that have them (listAddr of AddrByDeptItem). */
    static JsonArray deptTree(Store st) {
        Map<String, JsonObject> byCode = new LinkedHashMap<>();
        for (JsonObject region : st.list("regions")) {
            for (JsonElement d : Store.arr(region, "listDept")) {
                JsonObject dept = d.getAsJsonObject();
                String type = Json.str(dept, "departType");
                JsonObject node = byCode.get(type);
                if (node == null) {
                    node = new JsonObject();
                    node.addProperty("departCode", type);
                    node.addProperty("departName", Json.str(dept, "departTypeName"));
                    node.add("listAddr", new JsonArray());
                    byCode.put(type, node);
                }
                JsonObject a = new JsonObject();
                a.addProperty("id", Json.str(dept, "id"));
                a.addProperty("addrLevel", region.has("addrLevel") ? region.get("addrLevel").getAsInt() : 2);
                a.addProperty("addrCode", Json.str(region, "addrCode"));
                a.addProperty("addrName", Json.str(region, "addrName"));
                a.addProperty("superAddrCode", Json.str(region, "addrSuperCode"));
                a.addProperty("departCode", Json.str(dept, "departCode"));
                a.addProperty("departName", Json.str(dept, "departName"));
                a.addProperty("superDepartCode", type);
                a.add("listAddr", new JsonArray());
                node.getAsJsonArray("listAddr").add(a);
            }
        }
        return Json.array(byCode.values());
    }

    /** A user's subscriptions by region name (PolicyEntity lists); onlyNew: those with unseen headlines. */
    static JsonObject noticedByAddr(Store st, String usrId, boolean onlyNew) {
        JsonObject map = new JsonObject();
        for (JsonObject n : st.noticed()) {
            if (!Json.str(n, "usrId").equals(usrId) || (onlyNew && !"0".equals(Json.str(n, "isSee")))) {
                continue;
            }
            String addr = Json.str(n, "addrName");
            if (!map.has(addr)) {
                map.add(addr, new JsonArray());
            }
            JsonObject p = n.deepCopy();
            p.addProperty("addr", addr);
            p.addProperty("sorce", Json.str(n, "departName"));
            p.addProperty("addrSource", addr + Json.str(n, "departName"));
            map.getAsJsonArray(addr).add(p);
        }
        return map;
    }
}

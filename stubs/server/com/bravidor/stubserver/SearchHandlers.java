// Stand-in for the app's backend: patents (search, query DSL, company names, my keywords, evaluation),
// hot words, company all-in-one search, case progress.
package com.bravidor.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class SearchHandlers {

    private SearchHandlers() {
    }

    static final String[] PATENT_TEXT = {"TITLE", "ABST", "AN", "PN", "APN", "IN", "AN_ADD", "IPC"};

    static void register(StubServer s, final Store st) {
        s.on("hot/page", r -> {
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject h : st.hotWords()) {
                if ((r.s("type").isEmpty() || Json.str(h, "type").equals(r.s("type")))) {
                    hits.add(h);
                }
            }
            hits.sort((a, b) -> b.get("num").getAsInt() - a.get("num").getAsInt());
            return Json.ok(Json.pageBody(hits, r.i("pageNum", 1), r.i("pageSize", 10)));
        });
        s.on("hot/add", r -> {
            addHot(st, r.s("keyword"), r.s("type"), "");
            return Json.ok();
        });
        s.on("hot/modify", r -> {
            addHot(st, r.s("keyword"), r.s("type"), r.s("usrId"));
            return Json.ok();
        });
        s.on("hot/searchByUsrId", r -> {
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject h : st.hotWords()) {
                if (Json.str(h, "usrId").equals(r.s("usrId")) && (r.s("type").isEmpty() || Json.str(h, "type").equals(r.s("type")))) {
                    hits.add(h);
                }
            }
            return Json.ok(Json.pageBody(hits, 1, 10));
        });

        s.on("patent/list", r -> {
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject p : st.patents()) {
                if (!matchesAny(p, r.s("content")) || !Json.contains(p, "TITLE", r.s("TITLE"))
                        || !inDatabase(p, r.s("country")) || !ofKind(p, r.s("pkind")) || !inRegion(p, r.s("anAdd"))
                        || !Json.contains(p, "PBD", r.s("PBD")) || !Json.contains(p, "IPC", r.s("IPC1"))
                        || !(r.s("VALID").isEmpty() || Json.str(p, "VALID").equals(r.s("VALID")))) {
                    continue;
                }
                hits.add(p);
            }
            return Json.ok(patentPage(hits, r.i("pageNo", 1)));
        });

        // keyswords: DATABASE:(c) AND ALL:(w1) [AND ALL:(w2)] AND PKIND:(k) AND AN_ADD:(a)
        s.on("patent/queryList", r -> {
            String q = r.s("keyswords");
            List<String> words = clauses(q, "ALL");
            String db = first(clauses(q, "DATABASE"));
            String kind = first(clauses(q, "PKIND"));
            String region = first(clauses(q, "AN_ADD"));
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject p : st.patents()) {
                boolean ok = inDatabase(p, db) && ofKind(p, kind) && inRegion(p, region);
                for (String w : words) {
                    ok &= matchesAny(p, w);
                }
                if (ok) {
                    hits.add(p);
                }
            }
            return Json.ok(patentPage(hits, r.i("pageNo", 1)));
        });

        s.on("patent/queryListCompany", r -> {
            Set<String> names = new LinkedHashSet<>();
            String q = r.s("company");
            for (JsonObject c : st.companies()) {
                if (!q.isEmpty() && Json.contains(c, "AN", q)) {
                    names.add(Json.str(c, "AN"));
                }
            }
            for (JsonObject p : st.patents()) {
                if (!q.isEmpty() && Json.contains(p, "AN", q)) {
                    names.add(Json.str(p, "AN"));
                }
            }
            JsonArray a = new JsonArray();
            for (String n : names) {
                a.add(n);
            }
            return Json.ok(a);
        });

        s.on("patent/addKeyword", r -> {
            if (r.s("selKeyword").isEmpty()) {
                return Json.fail("关键词不能为空");
            }
            JsonObject k = new JsonObject();
            k.addProperty("keywordId", st.newId());
            k.addProperty("usrId", r.i("usrId", 0));
            k.addProperty("selKeyword", r.s("selKeyword"));
            k.addProperty("delFlag", "0");
            k.addProperty("createTime", Json.now());
            k.addProperty("updateTime", Json.now());
            st.keywords().add(k);
            return Json.ok();
        });
        s.on("patent/updateKeyword", r -> {
            JsonObject k = st.find("keywords", "keywordId", r.s("keywordId"));
            if (k == null || !Json.str(k, "usrId").equals(r.s("usrId"))) {
                return Json.fail("关键词不存在");
            }
            if (r.s("selKeyword").isEmpty()) {
                st.keywords().remove(k);
            } else {
                k.addProperty("selKeyword", r.s("selKeyword"));
                k.addProperty("updateTime", Json.now());
            }
            return Json.ok(myPatents(st, r.s("usrId")));
        });
        s.on("patent/queryListMyPatent", r -> Json.ok(myPatents(st, r.s("usrId"))));

        s.on("patent/patentEval", r -> {
            JsonObject p = st.find("patents", "PN", r.s("PN"));
            if (p == null) {
                return Json.fail("未找到该专利");
            }
            return Json.ok(evaluation(p));
        });
        s.on("CrossDomainRequest/PatentEval", r -> {
            JsonObject p = st.find("patents", "PN", r.s("pn"));
            JsonObject data = new JsonObject();
            data.addProperty("success", p != null);
            data.addProperty("resultCode", p == null ? "1" : "0");
            data.addProperty("resultMessage", p == null ? "未找到该专利" : "成功");
            data.addProperty("info", p == null ? "未找到该专利" : "");
            if (p != null) {
                data.add("result", evaluation(p));
            }
            JsonObject param = new JsonObject();
            param.addProperty("pn", r.s("pn"));
            JsonObject o = new JsonObject();
            o.add("data", data);
            o.add("param", param);
            return o;
        });

        s.on("hot/search", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : st.companies()) {
                if (!Json.contains(c, "AN", r.s("keyword")) || !inRegion(c, r.s("anAdd")) || !inDatabase(c, r.s("country"))) {
                    continue;
                }
                JsonObject row = c.deepCopy();
                String name = Json.str(c, "AN");
                row.addProperty("patentNum", count(st.patents(), "AN", name));
                row.addProperty("tradeNum", count(st.trademarks(), "applicantCn", name));
                row.addProperty("copyNum", count(st.softwares(), "owner", name) + count(st.works(), "owner", name));
                out.add(row);
            }
            return Json.ok(out);
        });

        s.on("hot/flow", r -> {
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject f : st.list("flows")) {
                if (Json.str(f, "compUuid").equals(r.s("compUuid"))) {
                    hits.add(f);
                }
            }
            return Json.ok(Json.pageBody(hits, r.i("pageNum", 1), r.i("pageSize", 10)));
        });

        s.on("case/queryCaseState", r -> {
            JsonObject c = st.find("cases", "caseRefer", r.s("caseRefer"));
            if (c == null) {
                return Json.ok(new JsonArray());
            }
            if (!r.s("usrId").isEmpty()) {
                boolean known = false;
                for (JsonObject u : st.list("userCases")) {
                    known |= Json.str(u, "usrId").equals(r.s("usrId")) && Json.str(u, "caseRefer").equals(r.s("caseRefer"));
                }
                if (!known) {
                    JsonObject u = new JsonObject();
                    u.addProperty("usrId", r.s("usrId"));
                    u.addProperty("caseRefer", r.s("caseRefer"));
                    u.addProperty("caseType", Json.str(c, "caseType"));
                    u.addProperty("createTime", Json.now());
                    st.list("userCases").add(u);
                }
            }
            return Json.ok(Store.arr(c, "states"));
        });
        s.on("case/queryCaseUser", r -> {
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject u : st.list("userCases")) {
                if (Json.str(u, "usrId").equals(r.s("usrId"))) {
                    hits.add(u);
                }
            }
            return Json.ok(Json.array(hits));
        });
        s.on("case/deleteCaseUser", r -> {
            for (JsonObject u : st.list("userCases")) {
                if (Json.str(u, "usrId").equals(r.s("usrId")) && Json.str(u, "caseRefer").equals(r.s("caseRefer"))) {
                    st.list("userCases").remove(u);
                    return Json.ok();
                }
            }
            return Json.fail("删除失败");
        });
    }

    static void addHot(Store st, String keyword, String type, String usrId) {
        if (keyword.trim().isEmpty()) {
            return;
        }
        for (JsonObject h : st.hotWords()) {
            if (Json.str(h, "keyword").equals(keyword) && Json.str(h, "type").equals(type) && Json.str(h, "usrId").equals(usrId)) {
                h.addProperty("num", h.get("num").getAsInt() + 1);
                h.addProperty("updateTime", Json.now());
                return;
            }
        }
        JsonObject h = new JsonObject();
        h.addProperty("id", st.newId());
        h.addProperty("keyword", keyword);
        h.addProperty("type", type);
        h.addProperty("usrId", usrId);
        h.addProperty("num", 1);
        h.addProperty("createTime", Json.now());
        h.addProperty("updateTime", Json.now());
        st.hotWords().add(h);
    }

    static JsonObject patentPage(List<JsonObject> hits, int pageNo) {
        JsonObject b = new JsonObject();
        b.add("content", Json.array(Json.page(hits, pageNo, 10)));
        b.addProperty("total", hits.size());
        b.addProperty("totalPages", Json.pages(hits.size(), 10));
        b.addProperty("pageNo", pageNo);
        return b;
    }

    static boolean matchesAny(JsonObject p, String word) {
        if (word == null || word.trim().isEmpty()) {
            return true;
        }
        for (String k : PATENT_TEXT) {
            if (Json.contains(p, k, word.trim())) {
                return true;
            }
        }
        return false;
    }

    /** country / DATABASE: codes separated by spaces, commas or "|"; TOTALDB or empty = all. */
    static boolean inDatabase(JsonObject p, String db) {
        if (db == null || db.trim().isEmpty() || db.contains("TOTALDB")) {
            return true;
        }
        for (String c : db.split("[\\s,|]+")) {
            if (c.equalsIgnoreCase(Json.str(p, "DATABASE"))) {
                return true;
            }
        }
        return false;
    }

    /** pkind: kind letters separated by spaces or commas ("A B C", "U Y", "D S"). */
    static boolean ofKind(JsonObject p, String kind) {
        if (kind == null || kind.trim().isEmpty()) {
            return true;
        }
        for (String k : kind.split("[\\s,|]+")) {
            if (k.equalsIgnoreCase(Json.str(p, "PKIND_S"))) {
                return true;
            }
        }
        return false;
    }

    /** anAdd / AN_ADD: region names separated by spaces or commas; the record's AN_ADD contains one. */
    static boolean inRegion(JsonObject p, String region) {
        if (region == null || region.trim().isEmpty()) {
            return true;
        }
        for (String a : region.split("[\\s,|]+")) {
            if (!a.isEmpty() && Json.str(p, "AN_ADD").contains(a.replace("省", "").replace("市", ""))) {
                return true;
            }
        }
        return false;
    }

    static List<String> clauses(String q, String key) {
        List<String> out = new ArrayList<>();
        Matcher m = Pattern.compile("(?<![A-Z_])" + key + ":\\(([^)]*)\\)").matcher(q);
        while (m.find()) {
            if (!m.group(1).trim().isEmpty()) {
                out.add(m.group(1).trim());
            }
        }
        return out;
    }

    static String first(List<String> l) {
        return l.isEmpty() ? "" : l.get(0);
    }

    static int count(List<JsonObject> rows, String key, String value) {
        int n = 0;
        for (JsonObject o : rows) {
            if (Json.str(o, key).contains(value)) {
                n++;
            }
        }
        return n;
    }

    static JsonObject myPatents(Store st, String usrId) {
        JsonArray kws = new JsonArray();
        JsonArray pats = new JsonArray();
        for (JsonObject k : st.keywords()) {
            if (!Json.str(k, "usrId").equals(usrId)) {
                continue;
            }
            kws.add(k);
            for (JsonObject p : st.patents()) {
                if (Json.contains(p, "AN", Json.str(k, "selKeyword"))) {
                    JsonObject row = new JsonObject();
                    row.addProperty("id", pats.size() + 1);
                    row.addProperty("usrId", k.get("usrId").getAsInt());
                    row.addProperty("keywordId", k.get("keywordId").getAsInt());
                    row.addProperty("patentId", Json.str(p, "ID"));
                    row.addProperty("patentPn", Json.str(p, "PN"));
                    row.addProperty("patentName", Json.str(p, "TITLE"));
                    row.addProperty("patentImg", Json.str(p, "GIF_URL"));
                    row.addProperty("pkind", Json.str(p, "PKIND_S"));
                    row.addProperty("delFlag", "0");
                    row.addProperty("createTime", Json.str(k, "createTime"));
                    row.addProperty("reseField1", Json.str(p, "PHYSIC_DB"));
                    row.addProperty("reseField2", Json.str(p, "AN"));
                    row.addProperty("reseField3", Json.str(p, "PBD"));
                    pats.add(row);
                }
            }
        }
        JsonObject b = new JsonObject();
        b.add("listKeyword", kws);
        b.add("listPatentInfo", pats);
        return b;
    }

    /**
     * A value assessment computed from the patent's record (kind, validity, age, claims), in the shape
     * of the evaluation service's result: an, score, indexInfo, dataList of {num, score, title, texts}.
     */
    static JsonObject evaluation(JsonObject p) {
        String k = Json.str(p, "PKIND_S");
        int kind = "A".equals(k) || "B".equals(k) || "C".equals(k) ? 30 : 20;
        int valid = "有效".equals(Json.str(p, "VALID")) ? 30 : 10;
        int claims = p.has("claims") ? Math.min(20, p.get("claims").getAsInt() * 2) : 10;
        int year = 2024;
        try {
            year = Integer.parseInt(Json.str(p, "APD").substring(0, 4));
        } catch (RuntimeException ignored) {
            // no application date
        }
        int fresh = Math.max(0, 20 - (2024 - year));
        JsonObject e = new JsonObject();
        e.addProperty("PN", Json.str(p, "PN"));
        e.addProperty("TITLE", Json.str(p, "TITLE"));
        e.addProperty("an", Json.str(p, "APN"));
        e.addProperty("score", String.valueOf(kind + valid + claims + fresh));
        JsonObject idx = new JsonObject();
        idx.addProperty("an", Json.str(p, "APN"));
        idx.addProperty("pn", Json.str(p, "PN"));
        idx.addProperty("ad", Json.str(p, "APD"));
        idx.addProperty("pd", Json.str(p, "PBD"));
        idx.addProperty("apk", k);
        idx.addProperty("scCnt", String.valueOf(claims / 2));
        e.add("indexInfo", idx);
        JsonArray list = new JsonArray();
        String[][] parts = {{"法律价值", String.valueOf(valid + claims / 2), "法律状态：" + Json.str(p, "VALID")},
                {"技术价值", String.valueOf(kind + claims / 2), "专利类型：" + k + "，权利要求数：" + claims / 2},
                {"经济价值", String.valueOf(fresh + kind), "申请年份：" + year}};
        for (int i = 0; i < parts.length; i++) {
            JsonObject d = new JsonObject();
            d.addProperty("num", String.valueOf(i + 1));
            d.addProperty("title", parts[i][0]);
            d.addProperty("score", parts[i][1]);
            JsonArray texts = new JsonArray();
            texts.add(parts[i][2]);
            d.add("texts", texts);
            list.add(d);
        }
        e.add("dataList", list);
        return e;
    }
}

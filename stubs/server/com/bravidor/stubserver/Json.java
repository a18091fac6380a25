// Stand-in for the app's backend: the answer envelope (the keys of bean.BaseEntity) and small JSON helpers.
package com.bravidor.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.UUID;

final class Json {

    private Json() {
    }

    /** A successful answer carrying body (code "0"). */
    static JsonObject ok(JsonElement body) {
        return envelope(true, "0", "操作成功", body);
    }

    static JsonObject ok(String body) {
        return ok(body == null ? JsonNull.INSTANCE : new JsonPrimitive(body));
    }

    static JsonObject ok() {
        return ok(JsonNull.INSTANCE);
    }

    static JsonObject fail(String info) {
        return envelope(false, "-1", info, JsonNull.INSTANCE);
    }

    /** A refusal sent with HTTP status 409: the app's callbacks take any answer they can read as done. */
    static final class Refused {
        final JsonObject body;

        Refused(String info) {
            body = fail(info);
        }
    }

    static Refused refused(String info) {
        return new Refused(info);
    }

    static JsonObject envelope(boolean success, String code, String info, JsonElement body) {
        JsonObject o = new JsonObject();
        String id = UUID.randomUUID().toString();
        o.addProperty("requestId", id);
        o.addProperty("responseId", id);
        o.addProperty("time", now());
        o.addProperty("success", success);
        o.addProperty("code", code);
        o.addProperty("info", info);
        o.add("body", body == null ? JsonNull.INSTANCE : body);
        return o;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    static JsonArray array(Collection<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) {
            a.add(e);
        }
        return a;
    }

    /** Page pageNum (1-based) of rows per page. */
    static <T> List<T> page(List<T> all, int pageNum, int rows) {
        if (pageNum < 1) {
            pageNum = 1;
        }
        if (rows < 1) {
            rows = 10;
        }
        int from = (pageNum - 1) * rows;
        if (from >= all.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + rows)));
    }

    static int pages(int total, int rows) {
        return rows < 1 ? 0 : (total + rows - 1) / rows;
    }

    /** {list, total, pages, pageNum, pageSize} for a paged list (the keys the list beans read). */
    static JsonObject pageBody(List<JsonObject> all, int pageNum, int rows) {
        JsonObject b = new JsonObject();
        b.add("list", array(page(all, pageNum, rows)));
        b.addProperty("total", all.size());
        b.addProperty("pages", pages(all.size(), rows));
        b.addProperty("pageNum", pageNum < 1 ? 1 : pageNum);
        b.addProperty("pageSize", rows);
        return b;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : (e.isJsonPrimitive() ? e.getAsString() : e.toString());
    }

    static boolean contains(JsonObject o, String key, String needle) {
        return needle == null || needle.isEmpty() || str(o, key).toLowerCase().contains(needle.toLowerCase());
    }

    /** A copy of o with only the given keys (for nested parts of an answer). */
    static JsonObject pick(JsonObject o, String... keys) {
        JsonObject c = new JsonObject();
        for (String k : keys) {
            if (o.has(k)) {
                c.add(k, o.get(k));
            }
        }
        return c;
    }
}

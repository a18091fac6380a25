// Stand-in for the app's backend: the in-memory store the stand-in server works on, seeded from /stub-data.json.
package com.bravidor.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Store {

    private final Map<String, List<JsonObject>> kinds = new LinkedHashMap<>();
    private final Map<String, String> codes = new LinkedHashMap<>();
    private final Map<String, String> wxCodes = new LinkedHashMap<>();
    private final Map<String, byte[]> files = new LinkedHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextId = 5000;

    public Store() {
        reset();
    }

    /** Drops every change and reloads the seed data. */
    public synchronized void reset() {
        kinds.clear();
        codes.clear();
        wxCodes.clear();
        files.clear();
        nextId = 5000;
        InputStream in = Store.class.getResourceAsStream("/stub-data.json");
        if (in == null) {
            throw new IllegalStateException("/stub-data.json is not on the class path");
        }
        JsonObject seed = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            List<JsonObject> rows = new ArrayList<>();
            if (e.getValue().isJsonArray()) {
                for (JsonElement row : e.getValue().getAsJsonArray()) {
                    rows.add(row.getAsJsonObject());
                }
            }
            kinds.put(e.getKey(), rows);
        }
    }

    /** The records of one kind (the live list: changes show in later answers). */
    public List<JsonObject> list(String kind) {
        List<JsonObject> rows = kinds.get(kind);
        if (rows == null) {
            rows = new ArrayList<>();
            kinds.put(kind, rows);
        }
        return rows;
    }

    public List<String> kinds() {
        return new ArrayList<>(kinds.keySet());
    }

    public List<JsonObject> users() { return list("users"); }
    public List<JsonObject> patents() { return list("patents"); }
    public List<JsonObject> trademarks() { return list("trademarks"); }
    public List<JsonObject> softwares() { return list("softwares"); }
    public List<JsonObject> works() { return list("works"); }
    public List<JsonObject> companies() { return list("companies"); }
    public List<JsonObject> headlines() { return list("granoti"); }
    public List<JsonObject> noticed() { return list("noticed"); }
    public List<JsonObject> hotWords() { return list("hot"); }
    public List<JsonObject> businesses() { return list("business"); }
    public List<JsonObject> errands() { return list("errands"); }
    public List<JsonObject> errandRecords() { return list("errandRecords"); }
    public List<JsonObject> evaluations() { return list("evals"); }
    public List<JsonObject> agents() { return list("facis"); }
    public List<JsonObject> orders() { return list("orders"); }
    public List<JsonObject> cart() { return list("cart"); }
    public List<JsonObject> messages() { return list("messages"); }
    public List<JsonObject> withdrawals() { return list("sold"); }
    public List<JsonObject> cards() { return list("cards"); }
    public List<JsonObject> cases() { return list("cases"); }
    public List<JsonObject> monitors() { return list("monitorCom"); }
    public List<JsonObject> monitorData() { return list("monitorData"); }
    public List<JsonObject> keywords() { return list("keywords"); }
    public List<JsonObject> feedback() { return list("feedback"); }
    public List<JsonObject> actions() { return list("actions"); }
    public List<JsonObject> dict() { return list("dict"); }
    public List<JsonObject> cities() { return list("cities"); }

    /** The last code note/sendNoteCode issued to this phone (null if none). */
    public String code(String phone) {
        return codes.get(phone);
    }

    String issueCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        return code;
    }

    /** Plays WeChat accepting a sign-in: a one-time code that sns/oauth2/access_token exchanges for this WeChat user's openid. */
    public synchronized String issueWxCode(String wxUser) {
        String code;
        do {
            code = "WXCODE" + String.format("%08d", random.nextInt(100000000));
        } while (wxCodes.containsKey(code));
        // In this stub a code stays valid until takeWxCode removes it or reset clears the store,
        // unlike WeChat, where a sign-in code that goes unused also expires after a few minutes.
        wxCodes.put(code, wxUser);
        return code;
    }

    /** The WeChat user a code was issued to (null if unknown or used); a code is used once. */
    synchronized String takeWxCode(String code) {
        return wxCodes.remove(code);
    }

    /** Files stored by upload/savePhoneFile, by the path answered. */
    public Map<String, byte[]> files() {
        return files;
    }

    /** The first record of a kind whose field equals value. */
    public JsonObject find(String kind, String field, String value) {
        for (JsonObject o : list(kind)) {
            if (Json.str(o, field).equals(value)) {
                return o;
            }
        }
        return null;
    }

    public JsonObject user(String usrId) {
        return find("users", "usrId", usrId);
    }

    public JsonObject userByPhone(String phone) {
        return find("users", "usrAccount", phone);
    }

    /** The agent (facilitator) record of a user. */
    public JsonObject agentOf(String usrId) {
        return find("facis", "usrId", usrId);
    }

    synchronized int newId() {
        return ++nextId;
    }

    static JsonArray arr(JsonObject o, String key) {
        if (!o.has(key) || !o.get(key).isJsonArray()) {
            o.add(key, new JsonArray());
        }
        return o.getAsJsonArray(key);
    }
}

// Part of the server stand-in (stubs/server): the in-memory state, loaded from data.json.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * All state of the stand-in, in memory. Accounts, companies and positions come from data.json;
 * everything the app posts goes into named collections of JSON records ({@link #list}), each
 * record with a string "id", and usually "companyId" and "createTime" ("yyyy-MM-dd HH:mm:ss").
 * data.json "collections" seeds them. Requests are handled one at a time (the server locks the
 * store), so handlers need no locking of their own.
 *
 * Collections read by the home page (later handlers should write these fields):
 * <ul>
 * <li>"tenants": a let room (出房): companyId, salesmanId (account id), createTime, startTime
 *     ("yyyy-MM-dd..."), optional "deleted": true. Counted by the 出房 ranking.</li>
 * <li>"housings": a taken-in landlord house (收房): the same fields. Counted by the 收房 ranking.</li>
 * <li>"news": a to-do (待办) for an account: companyId, userId (receiver, or absent for the whole
 *     company), newsId, newsType (int), newsTypeName, newsContent, newsStatus (0 open, 1 done),
 *     businessId, createTime.</li>
 * <li>"properties": 楼盘 (propertyName, address) and the lists in {@link HomeApi#SEARCH_FIELDS},
 *     searched by the search bar.</li>
 * </ul>
 */
public class Store {

    public static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    final JsonObject data;
    /** account id -> account (mutable copies of data.json accounts). */
    final Map<String, JsonObject> accounts = new LinkedHashMap<>();
    final Map<String, JsonObject> companies = new LinkedHashMap<>();
    final Map<String, JsonObject> positions = new LinkedHashMap<>();
    /** token -> account id. */
    final Map<String, String> tokens = new HashMap<>();
    /** Uploaded files: key -> file. */
    final Map<String, Req.Part> files = new LinkedHashMap<>();
    /** Per-account scratch state of the access endpoints (sms codes, failed logins...). */
    final Map<String, Object> misc = new HashMap<>();

    private final Map<String, List<JsonObject>> collections = new LinkedHashMap<>();
    private long nextId = 1000;

    private Store(JsonObject data) {
        this.data = data;
        for (JsonElement e : arr(data, "companies")) {
            companies.put(e.getAsJsonObject().get("id").getAsString(), e.getAsJsonObject());
        }
        for (JsonElement e : arr(data, "positions")) {
            positions.put(e.getAsJsonObject().get("id").getAsString(), e.getAsJsonObject());
        }
        for (JsonElement e : arr(data, "accounts")) {
            JsonObject a = e.getAsJsonObject().deepCopy();
            accounts.put(a.get("id").getAsString(), a);
        }
        if (data.has("collections")) {
            for (Map.Entry<String, JsonElement> c : data.getAsJsonObject("collections").entrySet()) {
                for (JsonElement r : c.getValue().getAsJsonArray()) {
                    insert(c.getKey(), r.getAsJsonObject().deepCopy());
                }
            }
        }
    }

    public static Store load(Path file) throws IOException {
        String text = new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
        return new Store(JsonParser.parseString(text).getAsJsonObject());
    }

    private static JsonArray arr(JsonObject o, String name) {
        return o.has(name) ? o.getAsJsonArray(name) : new JsonArray();
    }

    public static String now() {
        return LocalDateTime.now().format(TIME);
    }

    public synchronized String newId() {
        return String.valueOf(++nextId);
    }

    // ---- collections ----

    /** The live list of a collection (created empty on first use). */
    public List<JsonObject> list(String name) {
        return collections.computeIfAbsent(name, k -> new ArrayList<>());
    }

    public List<JsonObject> where(String name, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list(name)) {
            if (test.test(o)) {
                out.add(o);
            }
        }
        return out;
    }

    /** Adds a record, giving it an "id" (and "createTime") when it has none. */
    public JsonObject insert(String name, JsonObject record) {
        if (!record.has("id") || record.get("id").isJsonNull() || record.get("id").getAsString().isEmpty()) {
            record.addProperty("id", newId());
        } else {
            try {
                nextId = Math.max(nextId, Long.parseLong(record.get("id").getAsString()));
            } catch (NumberFormatException ignored) {
                // non-numeric ids are kept as they are
            }
        }
        if (!record.has("createTime")) {
            record.addProperty("createTime", now());
        }
        list(name).add(record);
        return record;
    }

    public JsonObject find(String name, String id) {
        if (id == null) {
            return null;
        }
        for (JsonObject o : list(name)) {
            if (id.equals(s(o, "id"))) {
                return o;
            }
        }
        return null;
    }

    // ---- accounts ----

    public JsonObject accountByPhone(String phone) {
        if (phone == null) {
            return null;
        }
        for (JsonObject a : accounts.values()) {
            if (phone.trim().equals(s(a, "phone"))) {
                return a;
            }
        }
        return null;
    }

    public JsonObject account(String id) {
        return id == null ? null : accounts.get(id);
    }

    public JsonObject accountByToken(String token) {
        return token == null ? null : account(tokens.get(token));
    }

    public JsonObject company(JsonObject account) {
        return account == null ? null : companies.get(s(account, "companyId"));
    }

    /** The name of the store (门店) a record or account of a company belongs to (its companyId, storeId), or "". */
    public String storeName(JsonObject record) {
        JsonObject c = companies.get(s(record, "companyId"));
        if (c != null && c.has("stores")) {
            for (JsonElement e : c.getAsJsonArray("stores")) {
                if (s(e.getAsJsonObject(), "id").equals(s(record, "storeId"))) {
                    return s(e.getAsJsonObject(), "storeName");
                }
            }
        }
        return "";
    }

    /** Copies a house's address (propertyAdrrName, building, unitName, doorNumber) onto a row the app reads. */
    public static void address(JsonObject row, JsonObject house) {
        row.addProperty("propertyAdrrName", s(house, "propertyName"));
        for (String f : new String[]{"building", "unitName", "doorNumber"}) {
            row.addProperty(f, s(house, f));
        }
    }

    public JsonObject position(JsonObject account) {
        return account == null ? null : positions.get(s(account, "positionId"));
    }

    public JsonObject storeOf(JsonObject account) {
        JsonObject c = company(account);
        if (c == null || !c.has("stores")) {
            return null;
        }
        for (JsonElement e : c.getAsJsonArray("stores")) {
            if (s(e.getAsJsonObject(), "id").equals(s(account, "storeId"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    public String newToken(JsonObject account) {
        String token = java.util.UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, s(account, "id"));
        return token;
    }

    /** Ends every session of an account (after a password change). */
    public void dropTokens(JsonObject account) {
        tokens.values().removeIf(id -> id.equals(s(account, "id")));
    }

    // ---- small JSON helpers ----

    /** String value of a field, "" when absent or null. */
    public static String s(JsonObject o, String name) {
        if (o == null || !o.has(name) || o.get(name).isJsonNull()) {
            return "";
        }
        JsonElement e = o.get(name);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public static int i(JsonObject o, String name, int def) {
        try {
            String v = s(o, name);
            return v.isEmpty() ? def : (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public static boolean isTrue(JsonObject o, String name) {
        String v = s(o, name);
        return "true".equals(v) || "1".equals(v);
    }
}

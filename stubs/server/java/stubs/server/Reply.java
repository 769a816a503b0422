// Part of the server stand-in (stubs/server): one response.
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * The app's response envelope: {"code":"200","message":"...","msg":"...","data":...}. The models
 * read code as a String ("200".equals(getCode())) or an int (BaseResultBean): Gson reads "200" as
 * both. Pages add "count" and "total". Files and pages of HTML are sent as raw bytes.
 */
public class Reply {

    final JsonObject json;
    final byte[] bytes;
    final String contentType;
    final int status;

    private Reply(JsonObject json, byte[] bytes, String contentType, int status) {
        this.json = json;
        this.bytes = bytes;
        this.contentType = contentType;
        this.status = status;
    }

    public static Reply of(String code, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.addProperty("msg", message);
        o.add("data", data);
        return new Reply(o, null, null, 200);
    }

    public static Reply ok() {
        return of("200", "操作成功", null);
    }

    public static Reply ok(String message) {
        return of("200", message, null);
    }

    public static Reply ok(JsonElement data) {
        return of("200", "操作成功", data);
    }

    public static Reply ok(String message, JsonElement data) {
        return of("200", message, data);
    }

    /** One page of a list: data = the page, count/total = the size of the whole list. */
    public static Reply page(List<? extends JsonElement> all, int pageNum, int pageSize) {
        com.google.gson.JsonArray arr = new com.google.gson.JsonArray();
        int from = Math.max(0, (Math.max(1, pageNum) - 1) * pageSize);
        for (int i = from; i < all.size() && i < from + pageSize; i++) {
            arr.add(all.get(i));
        }
        Reply r = ok(arr);
        r.json.addProperty("count", all.size());
        r.json.addProperty("total", all.size());
        return r;
    }

    public static Reply fail(String code, String message) {
        return of(code, message, null);
    }

    public static Reply raw(byte[] bytes, String contentType) {
        return new Reply(null, bytes, contentType, 200);
    }

    public static Reply html(String html) {
        return raw(html.getBytes(StandardCharsets.UTF_8), "text/html;charset=utf-8");
    }

    public static Reply notFound(String text) {
        return new Reply(null, text.getBytes(StandardCharsets.UTF_8), "text/plain;charset=utf-8", 404);
    }

    /** Adds or replaces a top-level field of the envelope (e.g. "jessionId"). */
    public Reply with(String name, JsonElement value) {
        if (json != null) {
            json.add(name, value);
        }
        return this;
    }

    String code() {
        return json == null ? String.valueOf(status) : json.get("code").getAsString();
    }

    String message() {
        return json == null || json.get("message").isJsonNull() ? "" : json.get("message").getAsString();
    }
}

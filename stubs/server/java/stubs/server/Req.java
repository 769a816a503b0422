// Part of the server stand-in (stubs/server): one parsed HTTP request.
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A request as the handlers see it: query, form (urlencoded or multipart) and the top-level
 * fields of a JSON object body all land in one parameter map; path segments named in the
 * endpoint pattern ({phone}) too. Uploaded files are in {@link #files}; the JSON body whole in
 * {@link #json}. {@link #account} is the logged-in account (set by the dispatcher from the token).
 */
public class Req {

    public final String method;
    public final String path;
    public final Map<String, List<String>> params = new LinkedHashMap<>();
    public final List<Part> files = new ArrayList<>();
    public JsonElement json;
    public String token;
    public String baseUrl;
    public byte[] body;
    public String contentType;

    /** Set by the dispatcher: the account of the token, or null. */
    public JsonObject account;

    public static class Part {
        public String name;
        public String fileName;
        public String contentType;
        public byte[] data;
    }

    Req(String method, String path) {
        this.method = method;
        this.path = path;
    }

    static Req parse(HttpExchange ex, byte[] body) {
        java.net.URI uri = ex.getRequestURI();
        String rawPath = uri.getRawPath() == null ? "/" : uri.getRawPath();
        if (uri.getScheme() == null && uri.getRawAuthority() != null) {
            // "//sms/send/..." (a base path ending in "/") parses as an authority; take it back
            rawPath = "/" + uri.getRawAuthority() + rawPath;
        }
        String path = decode(rawPath);
        // the app's base path must not end with "/", but a double slash should still find the handler
        path = path.replaceAll("/{2,}", "/");
        if (path.length() > 1 && path.endsWith("/")) {
            path = path.substring(0, path.length() - 1);
        }
        Req r = new Req(ex.getRequestMethod().toUpperCase(), path);
        r.body = body;
        String host = ex.getRequestHeaders().getFirst("Host");
        r.baseUrl = "http://" + (host != null && !host.isEmpty() ? host
                : "127.0.0.1:" + ex.getLocalAddress().getPort());
        r.parseUrlEncoded(ex.getRequestURI().getRawQuery());
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        r.contentType = ct == null ? "" : ct;
        String lower = r.contentType.toLowerCase();
        if (body.length > 0) {
            if (lower.startsWith("multipart/")) {
                r.parseMultipart(body, lower);
            } else if (lower.startsWith("application/x-www-form-urlencoded")) {
                r.parseUrlEncoded(new String(body, StandardCharsets.UTF_8));
            } else {
                String text = new String(body, StandardCharsets.UTF_8).trim();
                if (lower.contains("json") || text.startsWith("{") || text.startsWith("[")) {
                    try {
                        r.json = JsonParser.parseString(text);
                        if (r.json.isJsonObject()) {
                            for (Map.Entry<String, JsonElement> e : r.json.getAsJsonObject().entrySet()) {
                                JsonElement v = e.getValue();
                                if (v.isJsonPrimitive()) {
                                    r.add(e.getKey(), v.getAsString());
                                }
                            }
                        }
                    } catch (RuntimeException notJson) {
                        // leave the raw body to the handler
                    }
                } else if (text.contains("=") && !lower.startsWith("image/") && !lower.startsWith("application/octet")) {
                    r.parseUrlEncoded(text);
                }
            }
        }
        r.token = firstNonEmpty(ex.getRequestHeaders().getFirst("token"),
                ex.getRequestHeaders().getFirst("X-Token"),
                ex.getRequestHeaders().getFirst("access-token"),
                bearer(ex.getRequestHeaders().getFirst("Authorization")),
                r.str("token"));
        return r;
    }

    private static String bearer(String auth) {
        if (auth == null) {
            return null;
        }
        return auth.regionMatches(true, 0, "Bearer ", 0, 7) ? auth.substring(7).trim() : auth.trim();
    }

    private static String firstNonEmpty(String... values) {
        for (String v : values) {
            if (v != null && !v.isEmpty()) {
                return v;
            }
        }
        return null;
    }

    void add(String name, String value) {
        params.computeIfAbsent(name.trim(), k -> new ArrayList<>()).add(value);
    }

    private void parseUrlEncoded(String s) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            add(decodeForm(k), decodeForm(v));
        }
    }

    private void parseMultipart(byte[] body, String lowerType) {
        int bi = lowerType.indexOf("boundary=");
        if (bi < 0) {
            return;
        }
        String boundary = contentType.substring(bi + 9).split(";")[0].trim();
        if (boundary.startsWith("\"") && boundary.endsWith("\"") && boundary.length() > 1) {
            boundary = boundary.substring(1, boundary.length() - 1);
        }
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start = skipCrlf(body, start);
            int next = indexOf(body, delim, start);
            if (next < 0) {
                break;
            }
            int end = next;
            if (end >= 2 && body[end - 2] == '\r' && body[end - 1] == '\n') {
                end -= 2;
            }
            readPart(body, start, end);
            pos = next;
        }
    }

    private void readPart(byte[] body, int start, int end) {
        byte[] sep = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int h = indexOf(body, sep, start);
        if (h < 0 || h > end) {
            return;
        }
        String headers = new String(body, start, h - start, StandardCharsets.UTF_8);
        Part p = new Part();
        for (String line : headers.split("\r\n")) {
            String l = line.toLowerCase();
            if (l.startsWith("content-disposition:")) {
                p.name = attr(line, "name");
                p.fileName = attr(line, "filename");
            } else if (l.startsWith("content-type:")) {
                p.contentType = line.substring(13).trim();
            }
        }
        int dataStart = h + 4;
        byte[] data = new byte[Math.max(0, end - dataStart)];
        System.arraycopy(body, dataStart, data, 0, data.length);
        p.data = data;
        if (p.fileName != null) {
            files.add(p);
        } else if (p.name != null) {
            add(p.name, new String(data, StandardCharsets.UTF_8));
        }
    }

    private static String attr(String header, String name) {
        // matches ; name="x" but not filename= when asking for name
        java.util.regex.Matcher m = java.util.regex.Pattern
                .compile("(?i)(?:^|[;\\s])" + name + "=\"([^\"]*)\"|(?:^|[;\\s])" + name + "=([^;\\s]*)")
                .matcher(header);
        if (m.find()) {
            return m.group(1) != null ? m.group(1) : m.group(2);
        }
        return null;
    }

    private static int skipCrlf(byte[] b, int i) {
        if (i + 1 < b.length && b[i] == '\r' && b[i + 1] == '\n') {
            return i + 2;
        }
        return i;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s.replace("+", "%2B"), "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private static String decodeForm(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    // ---- parameter access ----

    public boolean has(String name) {
        String v = str(name);
        return v != null && !v.isEmpty();
    }

    /** First value of a parameter, or null. */
    public String str(String name) {
        List<String> v = params.get(name);
        return v == null || v.isEmpty() ? null : v.get(0);
    }

    public String str(String name, String def) {
        String v = str(name);
        return v == null || v.isEmpty() ? def : v;
    }

    public List<String> all(String name) {
        List<String> v = params.get(name);
        return v == null ? new ArrayList<>() : v;
    }

    public int integer(String name, int def) {
        String v = str(name);
        if (v == null || v.trim().isEmpty()) {
            return def;
        }
        try {
            return (int) Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** The JSON body as an object (empty when the body was not a JSON object). */
    public JsonObject jsonObject() {
        return json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
    }

    /** Absolute URL on this server for a path that starts with "/". */
    public String absolute(String path) {
        if (path == null || path.isEmpty() || path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        return baseUrl + path;
    }
}

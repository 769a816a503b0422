// Stand-in for the app's HTTP server (the paths of com.velvorio.net.HttpUrl*), for local runs and tests.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A small working replacement of the app's server. It keeps what the app posts in memory
 * ({@link Store}, loaded from stubs/server/data.json) and answers from it. The endpoints are
 * listed in {@link Endpoints}.
 *
 * Start: {@code mvn -q test-compile exec:java -Dexec.mainClass=stubs.server.StubServer}
 * (port from args[0], else -Dvelvorio.port, else 8086; data file from -Dvelvorio.data).
 * Tests: {@code StubServer s = StubServer.start(0); ... s.url() ... s.stop();}
 */
public class StubServer {

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** Last SMS code sent to each phone, for tests (any server instance in this JVM). */
    private static final Map<String, String> LAST_CODES = new ConcurrentHashMap<>();

    private final HttpServer http;
    private final ExecutorService pool;
    private final Store store;
    private final Endpoints endpoints;

    private StubServer(HttpServer http, Store store) {
        this.http = http;
        this.store = store;
        this.endpoints = new Endpoints();
        this.pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
    }

    /** Starts on 127.0.0.1:port (0 = a free port) with the default data file. */
    public static StubServer start(int port) throws IOException {
        return start(port, defaultDataFile());
    }

    public static StubServer start(int port, Path dataFile) throws IOException {
        Store store = Store.load(dataFile);
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        StubServer server = new StubServer(http, store);
        http.start();
        log("listening on " + server.url() + " (data " + dataFile + ")");
        return server;
    }

    /** e.g. "http://127.0.0.1:8086", without a trailing slash (the app's paths start with "/"). */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public Store store() {
        return store;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The last SMS code sent to this phone, or null. */
    public static String lastCode(String phone) {
        return LAST_CODES.get(phone);
    }

    static void rememberCode(String phone, String code) {
        LAST_CODES.put(phone, code);
        log("SMS code for " + phone + ": " + code);
    }

    static void log(String s) {
        System.out.println("[stub-server] " + s);
    }

    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("velvorio.port", "8086"));
        StubServer server = start(port);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        Thread.currentThread().join();
    }

    /** -Dvelvorio.data, else stubs/server/data.json under the working folder or above the classes. */
    static Path defaultDataFile() {
        String prop = System.getProperty("velvorio.data");
        if (prop != null && !prop.isEmpty()) {
            return Paths.get(prop);
        }
        Path rel = Paths.get("stubs", "server", "data.json");
        Path dir = Paths.get("").toAbsolutePath();
        try {
            Path classes = Paths.get(StubServer.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            for (Path p = classes; p != null; p = p.getParent()) {
                if (Files.exists(p.resolve(rel))) {
                    dir = p;
                    break;
                }
            }
        } catch (URISyntaxException | RuntimeException ignored) {
            // fall back to the working folder
        }
        if (Files.exists(Paths.get("").toAbsolutePath().resolve(rel))) {
            dir = Paths.get("").toAbsolutePath();
        }
        return dir.resolve(rel);
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            Req req = Req.parse(ex, readAll(ex.getRequestBody()));
            Reply reply;
            synchronized (store) {
                reply = endpoints.dispatch(req, store);
            }
            if (!"200".equals(reply.code())) {
                log(req.method + " " + req.path + " -> " + reply.code() + " " + reply.message());
            }
            send(ex, reply);
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, Reply.fail("500", "服务器内部错误: " + e));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, Reply reply) throws IOException {
        byte[] body;
        String type;
        if (reply.bytes != null) {
            body = reply.bytes;
            type = reply.contentType;
        } else {
            body = GSON.toJson((JsonElement) reply.json).getBytes(StandardCharsets.UTF_8);
            type = "application/json;charset=utf-8";
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(reply.status, "HEAD".equals(ex.getRequestMethod()) ? -1 : body.length);
        if (!"HEAD".equals(ex.getRequestMethod())) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}

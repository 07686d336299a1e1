/*
 * Stand-in for the app's servers (the news, community, live-room, wallet and account APIs, and the
 * files and pages they serve): an HTTP server on this machine that the app's settings point at.
 * It answers each request path P from a data folder: the file <data>/P as it is when there is one,
 * else the JSON reply <data>/P?Q.json for the request's query Q (a page after the first, say), or
 * <data>/P.json, else an error in the app's reply shapes (the news API's
 * bizCode, the live API's code and the community API's result, with a message). Each request
 * (method, path, query, body) is kept in requests and written to the log file. A path in held
 * is answered once its latch opens, as a slow network answers after the screen's first frame, and
 * one in refused gets 503 with no body, as from a busy server.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Writer;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public final class AppServer {
    /** Each request as "METHOD /path?query body", in the order they came. */
    public final List<String> requests = new CopyOnWriteArrayList<>();
    /** Paths ("api/quanzi/postInfo") whose replies wait until their latch opens (ten seconds at most). */
    public final Map<String, CountDownLatch> held = new ConcurrentHashMap<>();
    /** Paths ("v/v1.mp4") answered with 503 and no body. */
    public final Set<String> refused = ConcurrentHashMap.newKeySet();
    private final HttpServer server;
    private final File log;
    private volatile File data;

    /** Starts serving data on a free port of 127.0.0.1, writing each request to log (emptied first). */
    public AppServer(File data, File log) throws IOException {
        this.data = data;
        this.log = log;
        log.getParentFile().mkdirs();
        Files.deleteIfExists(log.toPath());
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::answer);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public File data() {
        return data;
    }

    /** Later requests are answered from this folder. */
    public void setData(File data) {
        this.data = data;
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        String entry = exchange.getRequestMethod() + " " + exchange.getRequestURI().getRawPath()
                + (query == null ? "" : "?" + query) + " "
                + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        requests.add(entry);
        synchronized (this) {
            try (Writer out = new FileWriter(log, StandardCharsets.UTF_8, true)) {
                out.write(entry + "\n");
            }
        }
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        CountDownLatch hold = held.get(path);
        try {
            if (hold != null) {
                hold.await(10, TimeUnit.SECONDS);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        if (refused.contains(path)) {
            exchange.sendResponseHeaders(503, -1);
            exchange.close();
            return;
        }
        File file = new File(data, path);
        File json = new File(data, path + "?" + query + ".json");
        if (query == null || !json.isFile()) {
            json = new File(data, path + ".json");
        }
        byte[] reply;
        String type;
        if (file.isFile()) {
            reply = Files.readAllBytes(file.toPath());
            type = Files.probeContentType(file.toPath());
        } else if (json.isFile()) {
            reply = Files.readAllBytes(json.toPath());
            type = "application/json; charset=utf-8";
        } else {
            String message = "No reply for /" + path;
            reply = ("{\"bizCode\":404,\"code\":404,\"result\":404,\"message\":\"" + message
                    + "\",\"resultDesc\":\"" + message + "\",\"data\":null,\"body\":null}").getBytes(StandardCharsets.UTF_8);
            type = "application/json; charset=utf-8";
        }
        exchange.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        exchange.sendResponseHeaders(200, reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }
}

package network;

import android.os.Looper;

import com.fentedex.common.BaseApp;
import com.kingja.loadsir.core.LoadSir;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.Shadows;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

import app.gameconfig.ServerConfig;
import app.loadstate.EmptyCallback;
import app.loadstate.ErrorCallback;
import app.loadstate.LoadingCallback;

/**
 * The app's server in tests: an HTTP server on this machine that answers each path with the JSON
 * that replies gives for it, and keeps each request as "METHOD uri body". The app's own settings
 * (kept from the first test's application) point its API there.
 */
public final class LocalApiServer implements AutoCloseable {
    public final List<String> requests = new CopyOnWriteArrayList<>();
    /** Files that the server gives as they are, by path. */
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final HttpServer server;
    /** The API's host and scheme before this server, which close() gives back (the start's server stand-in). */
    private final String keptHost = BaseApp.getPreferences().getString3("key_api_host", null);
    private final String keptScheme = BaseApp.getPreferences().getString3("key_api_scheme", null);

    public LocalApiServer(Function<String, String> replies) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " "
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            String path = exchange.getRequestURI().getPath();
            byte[] reply = files.containsKey(path) ? files.get(path) : replies.apply(path).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        BaseApp.getPreferences().putString2("key_api_host", "127.0.0.1:" + server.getAddress().getPort());
        BaseApp.getPreferences().putString2("key_api_scheme", "http");
        ServerConfig.refreshHosts();
        RetrofitHolder.resetRetrofit();
        // The app registers its screens' load pages only in its main process, found by
        // /proc/self/cmdline, which under Robolectric names the JVM: register them as it does there.
        LoadSir.beginBuilder().addCallback(new EmptyCallback()).addCallback(new LoadingCallback())
                .addCallback(new ErrorCallback()).setDefaultCallback(LoadingCallback.class).commit();
    }

    @Override
    public void close() {
        server.stop(0);
        BaseApp.getPreferences().putString2("key_api_host", keptHost);
        BaseApp.getPreferences().putString2("key_api_scheme", keptScheme);
        ServerConfig.refreshHosts();
        RetrofitHolder.resetRetrofit();
    }

    /** Runs the main looper, and lets the network threads run, until done holds (ten seconds at most). */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }
}

/*
 * Logs OkHttp call lifecycles for calls that PerformanceEventListener does not sample, and feeds
 * call durations to BandwidthTracker. The factory gives each call a sequential id and a listener
 * whose text starts with the request URL and that id. Every lifecycle callback passes its event
 * name to logEvent, but only callEnd and callFailed produce output. On those, logEvent builds the
 * log file path from LogConfig once and prefixes the text with the caller's class, method, file
 * and line. It sends that text to Logcat and, at log levels 2 or 3, queues a file write on
 * LogExecutor's single thread.
 */
package app.dispatch;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.HttpUrl;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

import app.util9.BandwidthTracker;

/**
 * One instance serves one call; instances share state only through the factory's counter and the
 * static LogConfig and LogExecutor fields.
 */
public class CallLogListener extends EventListener {

    /**
     * Holds the URL followed by the call id, as in "<url> 7:"; logEvent emits its whole content as
     * the message.
     */
    public StringBuilder logBuilder;

    static {
        // Loading this class resets the shared level to 0, so file output stays off unless
        // LogConfig.logLevel is set to 2 or 3 after this point.
        LogConfig.logLevel = 0;
    }

    /**
     * Ids start at 1 and rise by one for every call made through any client using this factory,
     * because the counter lives in this single static instance.
     */
    public static final EventListener.Factory FACTORY = new Factory() {
        // getAndIncrement hands out each id exactly once even when create runs on several threads
        // at the same time.
        public final AtomicLong nextCallId = new AtomicLong(1L);

        @NonNull
        @Override
        public EventListener create(Call call) {
            long callId = nextCallId.getAndIncrement();
            return new CallLogListener(callId, call.request().url(), System.nanoTime());
        }
    };
    /**
     * callEnd treats any duration of 30000 ms or more as invalid and records 0 instead.
     */
    public long timeoutMs = 30 * 1000L;
    /**
     * This is wall-clock millis set by callStart; if callStart never ran it stays 0, and callEnd's
     * difference then exceeds timeoutMs and is recorded as 0.
     */
    public long startTime;

    public CallLogListener(long callId, HttpUrl url, long nanoTime) {
        logBuilder = new StringBuilder(url.toString());
        logBuilder.append(" ").append(callId).append(":");
    }

    /**
     * Reads the call text when an ending event arrives, so the whole call produces one output line
     * rather than one line per event.
     */
    public final void logEvent(String name) {
        long timestamp = System.nanoTime();

        // Names are matched case-insensitively, and every other event returns without output.
        if (name.equalsIgnoreCase("callEnd") || name.equalsIgnoreCase("callFailed")) {
            String message = logBuilder.toString();
            // Nothing is logged or queued unless LogConfig.enabled is true.
            if (LogConfig.enabled) {
                // The path is built only while LogConfig.logFilePath is empty, so the first ending
                // call fixes the file name, including its day, until something clears the field.
                if (TextUtils.isEmpty(LogConfig.logFilePath)) {
                    String dir = LogConfig.logDir;
                    String prefix = LogConfig.filePrefix;
                    String suffix = LogConfig.fileSuffix;
                    if (!TextUtils.isEmpty(dir)) {
                        LogConfig.logDir = dir;
                    }
                    if (!TextUtils.isEmpty(prefix)) {
                        LogConfig.filePrefix = prefix;
                    }
                    if (!TextUtils.isEmpty(suffix)) {
                        LogConfig.fileSuffix = suffix;
                    }
                    Date date = new Date();
                    String day = new SimpleDateFormat("yyyy-MM-dd").format(date);
                    StringBuffer pathBuffer = new StringBuffer();
                    pathBuffer.append(dir);
                    // With the default settings, the directory lacks a trailing slash, so one is
                    // added, giving logDir + "/" + "more" + "-" + yyyy-MM-dd + "." + "log".
                    if (!dir.endsWith("/")) {
                        pathBuffer.append("/");
                    }
                    String path = pathBuffer.append(prefix).append("-").append(day).append(".").append(suffix).toString();
                    LogConfig.logFilePath = path;
                    if (TextUtils.isEmpty(path)) {
                        Log.e("Error", "The path is not valid.");
                    } else {
                        // Missing parent directories are created here; if creation fails, this is
                        // only logged, and the file write below is still queued with the same
                        // path.
                        File file = new File(path);
                        if (!file.getParentFile().exists()) {
                            if (!file.getParentFile().mkdirs()) {
                                Log.e("Error", "The Log Dir can not be created!");
                            } else {
                                file.getParent();
                            }
                        }
                    }
                }
                // Frame 2 is the code that fired the event callback
                StackTraceElement element = new Throwable().fillInStackTrace().getStackTrace()[2];
                int level = LogConfig.logLevel;
                // Levels 2 and 3 add a file copy, while the Logcat line below is written at every
                // level.
                boolean writeToFile = level == 2 || level == 3;
                StringBuffer buffer = new StringBuffer();
                // The resulting text looks like "Cls.method( Cls.java: 42) : <url> 7:".
                buffer.append(element.getClassName());
                buffer.append(".");
                buffer.append(element.getMethodName());
                buffer.append("( ");
                buffer.append(element.getFileName());
                buffer.append(": ");
                buffer.append(element.getLineNumber());
                buffer.append(")");
                buffer.append(" : ");
                buffer.append(message);
                if (writeToFile) {
                    // A file line is the date text, four spaces, the tag MORE, four spaces, and
                    // then the caller and message.
                    StringBuffer line = new StringBuffer().append(new Date().toString()).append("    ")
                            .append("MORE").append("    ").append(buffer);
                    String filePath = LogConfig.logFilePath;
                    String text = line.toString();
                    // The executor is created on first use and kept in LogExecutor; because it has
                    // a single thread, queued lines run in the order they were submitted.
                    ExecutorService executor;
                    synchronized (LogExecutor.class) {
                        if (LogExecutor.executor == null) {
                            LogExecutor.executor = Executors.newSingleThreadExecutor();
                        }
                        executor = LogExecutor.executor;
                    }
                    if (executor != null) {
                        // execute returns at once, so the network callback does not wait for the
                        // disk write.
                        executor.execute(new LogFileWriteTask(filePath, text));
                    }
                }
                Log.e("MORE", buffer.toString());
            }
        }
    }

    @Override
    public void callEnd(@NonNull Call call) {
        super.callEnd(call);
        // Elapsed time runs from callStart: a start at 1000 and an end at 1450 give 450, while
        // 30000 or more is replaced by 0 before it reaches BandwidthTracker.
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime >= timeoutMs) {
            costTime = 0;
        }
        BandwidthTracker.recordSample(costTime);
        // Sampling stops on both callEnd and callFailed, and it is started in dnsStart and
        // connectionAcquired.
        BandwidthTracker.stopSampling2();
        logEvent("callEnd");
    }

    @Override
    public void callFailed(@NonNull Call call, @NonNull IOException ioe) {
        super.callFailed(call, ioe);
        // A failed call stops sampling but adds no duration sample.
        BandwidthTracker.stopSampling2();
        logEvent("callFailed");
    }

    @Override
    public void callStart(@NonNull Call call) {
        super.callStart(call);
        // This sets the base time that callEnd subtracts from.
        startTime = System.currentTimeMillis();
        logEvent("callStart");
    }

    @Override
    public void connectEnd(@NonNull Call call, @NonNull InetSocketAddress inetSocketAddress, @NonNull Proxy proxy, @Nullable Protocol protocol) {
        super.connectEnd(call, inetSocketAddress, proxy, protocol);
        // Like the other intermediate callbacks, this only passes its name, and logEvent ignores
        // it.
        logEvent("connectEnd");
    }

    @Override
    public void connectFailed(@NonNull Call call, @NonNull InetSocketAddress inetSocketAddress, @NonNull Proxy proxy, @Nullable Protocol protocol, @NonNull IOException ioe) {
        super.connectFailed(call, inetSocketAddress, proxy, protocol, ioe);
        logEvent("connectFailed");
    }

    @Override
    public void connectStart(@NonNull Call call, @NonNull InetSocketAddress inetSocketAddress, @NonNull Proxy proxy) {
        super.connectStart(call, inetSocketAddress, proxy);
        long start = System.currentTimeMillis();
        logEvent("connectStart");
    }

    @Override
    public void connectionAcquired(@NonNull Call call, @NonNull Connection connection) {
        super.connectionAcquired(call, connection);
        logEvent("connectionAcquired");
        // Sampling also starts here, so a call that reuses a pooled connection, which skips DNS,
        // still starts it.
        BandwidthTracker.startSampling2();
    }

    @Override
    public void connectionReleased(@NonNull Call call, @NonNull Connection connection) {
        super.connectionReleased(call, connection);
        logEvent("connectionReleased");
    }

    @Override
    public void dnsEnd(@NonNull Call call, @NonNull String domainName, @NonNull List<InetAddress> inetAddressList) {
        super.dnsEnd(call, domainName, inetAddressList);
        logEvent("dnsEnd");
    }

    @Override
    public void dnsStart(@NonNull Call call, @NonNull String domainName) {
        super.dnsStart(call, domainName);
        long start = System.currentTimeMillis();
        logEvent("dnsStart");
        BandwidthTracker.startSampling2();
    }

    @Override
    public void requestBodyEnd(@NonNull Call call, long byteCount) {
        super.requestBodyEnd(call, byteCount);
        logEvent("requestBodyEnd");
    }

    @Override
    public void requestBodyStart(@NonNull Call call) {
        super.requestBodyStart(call);
        logEvent("requestBodyStart");
    }

    @Override
    public void requestHeadersEnd(@NonNull Call call, @NonNull Request request) {
        super.requestHeadersEnd(call, request);
        logEvent("requestHeadersEnd");
    }

    @Override
    public void requestHeadersStart(@NonNull Call call) {
        super.requestHeadersStart(call);
        long start = System.currentTimeMillis();
        logEvent("requestHeadersStart");
    }

    @Override
    public void responseBodyEnd(@NonNull Call call, long byteCount) {
        super.responseBodyEnd(call, byteCount);
        logEvent("responseBodyEnd");
    }

    @Override
    public void responseBodyStart(@NonNull Call call) {
        super.responseBodyStart(call);
        logEvent("responseBodyStart");
    }

    @Override
    public void responseHeadersEnd(@NonNull Call call, @NonNull Response response) {
        super.responseHeadersEnd(call, response);
        logEvent("responseHeadersEnd");
    }

    @Override
    public void responseHeadersStart(@NonNull Call call) {
        super.responseHeadersStart(call);
        logEvent("responseHeadersStart");
    }

    @Override
    public void secureConnectEnd(@NonNull Call call, @Nullable Handshake handshake) {
        super.secureConnectEnd(call, handshake);
        logEvent("secureConnectEnd");
    }

    @Override
    public void secureConnectStart(@NonNull Call call) {
        super.secureConnectStart(call);
        long start = System.currentTimeMillis();
        logEvent("secureConnectStart");
    }
}

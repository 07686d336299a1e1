/*
 * The collected events waiting to be reported. report() sends them, each as a length-delimited
 * protobuf message behind its two-byte type, in one POST to the configured report URL, off the
 * main thread; what fails to go stays for the next report. The cache keeps at most MAX_EVENTS,
 * dropping the oldest.
 */
package com.netease.caipiao.dcsdk.event;

import com.google.protobuf.MessageLite;
import com.netease.caipiao.dcsdk.Sprite;
import com.netease.caipiao.dcsdk.log.Logger;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class EventCache {
    public static final int MAX_EVENTS = 500;

    private static final EventCache INSTANCE = new EventCache();

    private final Deque<Event> events = new ArrayDeque<>();
    private final ExecutorService reporter = Executors.newSingleThreadExecutor();

    protected EventCache() {
    }

    public static EventCache getInstance() {
        return INSTANCE;
    }

    public synchronized void add(Event event) {
        if (event == null) {
            return;
        }
        if (events.size() == MAX_EVENTS) {
            events.pollFirst();
        }
        events.addLast(event);
        Logger.debug("event", "add %s", event);
    }

    /** Sends the cached events to the report URL, if one is configured. */
    public void report() {
        final String url = Sprite.getInstance().getReportUrl();
        if (url == null) {
            return;
        }
        final List<Event> batch;
        synchronized (this) {
            batch = new ArrayList<>(events);
            events.clear();
        }
        if (batch.isEmpty()) {
            return;
        }
        reporter.execute(() -> {
            try {
                post(url, encode(batch));
            } catch (IOException e) {
                Logger.debug("report", "failed, %d events kept: %s", batch.size(), e);
                synchronized (EventCache.this) {
                    for (int i = batch.size() - 1; i >= 0 && events.size() < MAX_EVENTS; i--) {
                        events.addFirst(batch.get(i));
                    }
                }
            }
        });
    }

    static byte[] encode(List<Event> batch) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        for (Event event : batch) {
            MessageLite message = event.toMessage();
            if (message != null) {
                out.writeShort(event.getType());
                message.writeDelimitedTo(out);
            }
        }
        out.flush();
        return bytes.toByteArray();
    }

    private static void post(String url, byte[] body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setRequestProperty("Content-Type", "application/x-protobuf");
            try (OutputStream os = connection.getOutputStream()) {
                os.write(body);
            }
            int code = connection.getResponseCode();
            if (code / 100 != 2) {
                throw new IOException("HTTP " + code);
            }
        } finally {
            connection.disconnect();
        }
    }
}

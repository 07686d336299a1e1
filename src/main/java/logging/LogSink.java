/*
 * Writes log lines to android.util.Log under its tag (the caller's tag after it, where one is
 * given). Lines below minLevel, and all lines while the sink is not enabled, are dropped. A
 * header names the thread that logged; a border frames the message.
 */
package logging;

import android.text.TextUtils;
import android.util.Log;

public class LogSink {
    public final String tag;
    public final boolean enabled;
    public final boolean printHeader;
    public final boolean printBorder;
    public final boolean debuggable;
    public final boolean broadcastEnabled;
    public int minLevel = Log.VERBOSE;

    LogSink(Builder builder) {
        this.tag = builder.tag;
        this.enabled = builder.enabled && builder.loggable;
        this.printHeader = builder.printHeader;
        this.printBorder = builder.printBorder;
        this.debuggable = builder.debuggable;
        this.broadcastEnabled = builder.broadcastEnabled;
    }

    public void log(String message) {
        log(Log.DEBUG, null, message, null);
    }

    public void log(int level, String subTag, String message) {
        log(level, subTag, message, null);
    }

    public void log(int level, String subTag, String message, Throwable throwable) {
        if (!enabled || level < minLevel) {
            return;
        }
        String fullTag = TextUtils.isEmpty(subTag) ? tag : tag + "_" + subTag;
        StringBuilder text = new StringBuilder();
        if (printBorder) {
            text.append("----------------\n");
        }
        if (printHeader) {
            text.append('[').append(Thread.currentThread().getName()).append("] ");
        }
        text.append(message);
        if (throwable != null) {
            text.append('\n').append(Log.getStackTraceString(throwable));
        }
        if (printBorder) {
            text.append("\n----------------");
        }
        Log.println(Math.min(Math.max(level, Log.VERBOSE), Log.ASSERT), fullTag, text.toString());
    }

    public static class Builder {
        String tag = "";
        public boolean enabled = true;
        public boolean loggable = true;
        public boolean debuggable;
        public boolean broadcastEnabled;
        public boolean printHeader = true;
        public boolean printBorder = true;

        public Builder setTag(String tag) {
            this.tag = tag == null ? "" : tag;
            return this;
        }

        public LogSink build() {
            return new LogSink(this);
        }
    }
}

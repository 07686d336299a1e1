/*
 * Logger2 implementation that forwards messages to a LogSink built with logging and debugging on
 * and broadcasting off. Forwarding is gated by the enabled flag, which starts as false, so nothing
 * reaches the sink until that flag is set to true. The shared instance is kept in the static
 * instance field.
 */
package app.log;

import logging.LogSink;

public class DelegatingLogger implements Logger2 {
    public static DelegatingLogger instance;
    public LogSink delegate;
    /**
     * While this is false, log() drops every message at any level.
     */
    public boolean enabled = false;

    public DelegatingLogger() {
        LogSink.Builder builder = new LogSink.Builder();
        builder.loggable = true;
        builder.debuggable = true;
        builder.broadcastEnabled = false;
        this.delegate = builder.build();
    }

    @Override
    public void log(int level, String tag, String msg, Throwable throwable) {
        // Only levels 2 to 6 are forwarded to the sink.
        if(enabled && level >= 2){
            // Every case passes on its own level unchanged, so the switch only filters the range;
            // log(7, ...) matches no case and does nothing.
            switch(level){
                case 2:
                    delegate.log(2, tag, msg, throwable);
                    break;
                case 3:
                    delegate.log(3, tag, msg, throwable);
                    break;
                case 4:
                    delegate.log(4, tag, msg, throwable);
                    break;
                case 5:
                    delegate.log(5, tag, msg, throwable);
                    break;
                case 6:
                    delegate.log(6, tag, msg, throwable);
                    break;
            }
        }
    }
}

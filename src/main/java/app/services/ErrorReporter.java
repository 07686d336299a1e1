/*
 * Appends the exception's message to the caller's builder, which is changed in place, then logs
 * the whole buffer.
 */
package app.services;

import logging.LogSink;

public final class ErrorReporter {

    public static void report(Exception e, StringBuilder sb, LogSink logSink) {
        sb.append(e.getMessage());
        logSink.log(sb.toString());
    }
}

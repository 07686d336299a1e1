/*
 * Sets the task to state 2, asks for a byte range when resuming, and passes the request on. It
 * then works out the response body size from the headers, copying it into taskRunnable.lastTime
 * and, when larger, into the breakpoint record's downloadedBytes.
 */
package app.download;

import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.http3.HttpResponseHolder;
import app.task3.ConnectInterceptor;
import app.task3.DownloadChain;
import app.task3.Response2;
import breakpoint.BreakPointEntity;
import download.DownloadRunnable;
import kotlin.jvm.internal.Intrinsics;

public final class ContentLengthInterceptor implements ConnectInterceptor {
    @Override
    public Object intercept(DownloadChain chain) {
        DownloadRunnable taskRunnable = chain.task;
        HttpResponseHolder responseHolder;

        taskRunnable.setState(2);
        taskRunnable.task.onStart();
        responseHolder = chain.client;
        // With startTime 1000 the header becomes "Range: bytes=1000-", an open-ended request for
        // the rest of the file; it must be added before chain.proceed builds and sends the
        // request.
        if (taskRunnable.lock.resumable) {
            StringBuilder rangeBuilder = new StringBuilder("bytes=");

            rangeBuilder.append(taskRunnable.startTime);
            rangeBuilder.append('-');
            String range = rangeBuilder.toString();
            Objects.requireNonNull(responseHolder);
            Intrinsics.checkNotNullParameter(range, "value");
            responseHolder.requestBuilder.addHeader("Range", range);
        }

        Response2 response = (Response2) chain.proceed();
        String length = response.getHeader("Content-Length");
        long contentLength;

        if (length != null && length.length() != 0) {
            try {
                contentLength = Long.parseLong(length);
            } catch (NumberFormatException e) {
                // A non-numeric Content-Length is treated as unknown (-1) rather than falling back
                // to Content-Range.
                contentLength = -1L;
            }
        } else {
            // without Content-Length the size is taken from Content-Range
            String contentRange = response.getHeader("Content-Range");
            if (contentRange != null && contentRange.length() != 0) {
                try {
                    Pattern pattern = Pattern.compile("bytes (\\d+)-(\\d+)/\\d+");
                    Matcher m = pattern.matcher(contentRange);
                    if (m.find()) {
                        String startGroup = m.group(1);
                        Intrinsics.checkNotNullExpressionValue(startGroup, "m.group(1)");
                        long left = Long.parseLong(startGroup);
                        String endGroup = m.group(2);
                        Intrinsics.checkNotNullExpressionValue(endGroup, "m.group(2)");
                        // For "bytes 1000-4999/5000" the size is 4999 - 1000 + 1 = 4000 bytes; a
                        // header that does not match the pattern gives -1.
                        contentLength = Long.parseLong(endGroup) - left + 1L;
                    } else {
                        contentLength = -1L;
                    }
                } catch (Exception e) {
                    contentLength = -1L;
                }
            } else {
                contentLength = -1L;
            }
        }

        BreakPointEntity entity = taskRunnable.stateHolder;
        // A missing record counts as -1 and is not created here; this step only ever raises an
        // existing record's downloadedBytes.
        long storedLength = entity == null ? -1 : entity.downloadedBytes;

        if (storedLength < contentLength && entity != null) {
            entity.downloadedBytes = contentLength;
        }

        taskRunnable.lastTime = contentLength;
        return response;
    }
}

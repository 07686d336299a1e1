/*
 * Reports the outcome of one network test call as a "net_test" analytics event once OkHttp
 * finishes it. The event carries the channel, progress, elapsed time and session id. errorCode is
 * null on success; otherwise it is the exception name or the HTTP status code.
 */
package com.fentedex.news;

import app.click3.SessionTracker;
import app.task.ReportActions;
import app.util9.NetworkUtils;

import com.fentedex.common.report.AnalyticsReporter;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class NetTestCallback implements Callback {

    public final String channelId;

    public final String progress;

    public final long startTime;

    public final String sid;

    /**
     * A null value marks success. It is set just before reportResult is called in either callback.
     */
    public String errorCode;

    public NetTestCallback(SessionTracker sessionTracker, String channelId, String progress, long startTime,  String sid) {
        this.channelId = channelId;
        this.progress = progress;
        this.startTime = startTime;
        this.sid = sid;
        this.errorCode = null;
    }

    public final void reportResult() {
        // intervalTime is measured when the report is sent, so it covers the whole call from
        // startTime through response handling.
        AnalyticsReporter.report(ReportActions.newActionBuilder("net_test")
                .actionParam(errorCode)
                .channelId(channelId)
                .progress(progress)
                .intervalTime(System.currentTimeMillis() - startTime)
                .sid(sid)
                .build());
    }

    @Override
    public void onFailure(Call call, IOException e) {
        this.errorCode = NetworkUtils.getExceptionName(e);
        reportResult();
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // A 2xx response leaves errorCode null, while for example a 404 becomes the string "404".
        this.errorCode = response.isSuccessful() ? null : String.valueOf(response.code());
        // Only the status is needed; release the connection.
        response.close();
        reportResult();
    }
}

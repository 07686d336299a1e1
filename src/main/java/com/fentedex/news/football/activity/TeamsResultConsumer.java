/*
 * Consumes results for SelectTeamActivity requests, with the behaviour chosen by mode. Mode 0
 * handles a failed team load by switching the load service to NetworkErrorState or OopsEmptyState.
 * Every other mode receives a follow or unfollow response and counts it down with finishIfDone.
 * The response body is never checked, so a response with a failing business code still counts as
 * done.
 */
package com.fentedex.news.football.activity;

import com.fentedex.common.data.BaseResponse;

import java.net.ConnectException;
import java.net.UnknownHostException;

import app.more.state.NetworkErrorState;
import app.more.state.OopsEmptyState;
import app.util9.DensityUtils;

public final class TeamsResultConsumer implements io.reactivex.functions.Consumer {
    public final int mode;
    public final SelectTeamActivity activity;

    public TeamsResultConsumer(SelectTeamActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void accept(Object response) {
        switch(mode) {
            case 0: {
                SelectTeamActivity activity = this.activity;
                Throwable e = (Throwable)response;
                // For example, no connectivity raises UnknownHostException and shows the
                // network-error state, while a SocketTimeoutException falls through to the oops
                // state.
                if(!(e instanceof ConnectException) && !(e instanceof UnknownHostException)) {
                    activity.getLoadService().layout.c(OopsEmptyState.class);
                } else {
                    activity.getLoadService().layout.c(NetworkErrorState.class);
                }

                return;
            }
            case 1: {
                SelectTeamActivity activity = this.activity;
                BaseResponse result = (BaseResponse)response;
                // When the activity is already destroyed, finishIfDone is not called, so
                // pendingCount is not decremented for this response.
                if(!DensityUtils.isActivityDestroyed(activity)) {
                    activity.finishIfDone();
                }

                return;
            }
            default: {
                SelectTeamActivity activity = this.activity;
                BaseResponse result = (BaseResponse)response;
                if(!DensityUtils.isActivityDestroyed(activity)) {
                    activity.finishIfDone();
                }
            }
        }

    }
}

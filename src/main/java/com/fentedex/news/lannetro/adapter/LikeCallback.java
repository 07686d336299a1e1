/*
 * Handles the server's reply to a like or unlike request for one video and keeps the holder's like
 * button and like count in step with it. It is built with the state the user asked for. A failed
 * call or a rejected reply puts the button back to the opposite state. A successful reply changes
 * the video's like count, reports an analytics event and sends a local broadcast with the new
 * status.
 */
package com.fentedex.news.lannetro.adapter;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.fentedex.common.BaseApp;
import com.fentedex.common.data.CircleBaseResponse;
import com.fentedex.common.report.AnalyticsReporter;

import app.util4.FormatUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LikeCallback implements Callback<CircleBaseResponse> {
    /**
     * The state the request asked for: true to like, false to unlike.
     */
    public final boolean liked;
    /**
     * View holder whose button, count view, video and activity the callback reads and changes.
     */
    public final LannetroDetailsViewHolder holder;

    public LikeCallback(LannetroDetailsViewHolder lannetroDetailsViewHolder, boolean liked) {
        this.holder = lannetroDetailsViewHolder;
        this.liked = liked;
    }

    @Override
    public void onFailure(Call<CircleBaseResponse> call, Throwable t) {
        // A network failure puts the button back to the opposite of the requested state.
        holder.likeButton.setLiked(!this.liked);
    }

    @Override
    public void onResponse(Call<CircleBaseResponse> call, Response<CircleBaseResponse> response) {
        // Nothing is changed if the screen is closing or the call was cancelled.
        if (holder.activity.isFinishing() || call.isCanceled()) {
            return;
        }
        // Only a body whose result equals 100 counts as success. Any other reply, or an empty
        // body, falls to the else branch.
        if (response.isSuccessful() && response.body() != null && response.body().result == 100) {
            holder.likeButton.setLiked(liked);
            if (liked) {
                // The count is changed in place on the shared video object. For example, 999 with
                // liked true becomes 1000, and that is shown through FormatUtils.formatIntK.
                holder.likeCountView.setText(FormatUtils.formatIntK(++holder.video.likeNum));
            } else {
                holder.likeCountView.setText(FormatUtils.formatIntK(--holder.video.likeNum));
            }
            AnalyticsReporter.reportExposure(holder.video.id, "1", "button_click", "lannetro_detail_like");

            // Local broadcast with the video id and new status, so other components in this
            // process can update the same video.
            Intent intent = new Intent();
            intent.setAction("ACTION_LANNETRO_STATUS_LIKE");
            intent.putExtra("key_like_status", liked);
            intent.putExtra("key_article_id", holder.video.id);
            LocalBroadcastManager.getInstance(BaseApp.getAppContext()).sendBroadcast(intent);
        } else {
            // The server did not accept the change, so the button goes back to its previous state.
            holder.likeButton.setLiked(!liked);
        }
    }
}

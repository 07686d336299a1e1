/*
 * Reacts to a follow toggle on a recommendation card. Either outcome first syncs the button to the
 * label's current followed state. After a follow, it asks the infiniteFollows endpoint for one
 * replacement label and swaps it into the same adapter slot, so the followed card gives way to a
 * new suggestion.
 */
package com.fentedex.news.adapter;

import androidx.annotation.Nullable;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.common.data.FollowLabelData;
import com.fentedex.news.follow.FollowHelper;
import com.fentedex.news.network.ApiService;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import io.reactivex.Observer;

import app.config3.FollowLabelCache;
import app.dispatch.ApiFactory;
import app.util9.ResponseTransformer;
import app.util9.ThreadPools;

import io.reactivex.disposables.Disposable;

public class FollowRecommendCallback implements FollowHelper.FollowCallback {
    public final FollowRecommendListAdapter.RecommendViewHolder holder;
    public final FollowLabelData followLabel;

    public FollowRecommendCallback(FollowRecommendListAdapter.RecommendViewHolder holder, FollowLabelData labelData) {
        this.holder = holder;
        this.followLabel = labelData;
    }

    @Override
    public void onFailure(@Nullable Throwable t) {
        // After a failed request the button shows whatever isFollowed reports for the label.
        holder.followButton.setFollowed(followLabel.isFollowed());
    }

    @Override
    public void onFollowChanged(boolean follow) {
        holder.followButton.setFollowed(followLabel.isFollowed());
        if (follow) {
            JsonObject body = new JsonObject();

            // replacedIds names the label just followed, the one whose card the reply replaces.
            JsonArray jsonArray1 = new JsonArray();
            jsonArray1.add(followLabel.id);
            body.add("replacedIds", jsonArray1);

            JsonArray jsonArray2 = new JsonArray();
            // excludedIds collects every id already in this adapter plus every label in
            // FollowLabelCache, so the suggestion returned is not one of those.
            for (int i = 0; i < holder.adapter.follows.size(); i++) {
                jsonArray2.add(holder.adapter.follows.get(i).id);
            }
            for (int i = 0; i < FollowLabelCache.followLabels.size(); i++) {
                jsonArray2.add(FollowLabelCache.followLabels.get(i).id);
            }
            body.add("excludedIds", jsonArray2);

            body.addProperty("recommendType", 1);

            ThreadPoolExecutor executor = ThreadPools.executor;
            ApiFactory.getService(ApiService.class).infiniteFollows(body.toString())
                    .compose(ResponseTransformer.INSTANCE)
                    .subscribe(new Observer<BaseResponse<List<FollowLabelData>>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseResponse<List<FollowLabelData>> listBaseResponse) {
                            // Only the first label of a successful, non-empty response is used.
                            if (listBaseResponse.bizCode == 10000 && listBaseResponse.data.size() > 0) {
                                FollowLabelData label = listBaseResponse.data.get(0);
                                // The position of the followed label is looked up when the reply
                                // arrives. A label no longer in the list reports -1 and is skipped,
                                // so a late reply never writes outside the list.
                                int position = holder.adapter.follows.indexOf(followLabel);
                                if (position > -1 && position < holder.adapter.follows.size()) {
                                    holder.adapter.follows.set(position, label);
                                    // The payload lets the adapter do a partial rebind of that
                                    // row.
                                    holder.adapter.notifyItemChanged(position, "infiniteFollows");
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }
}

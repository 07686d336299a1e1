/*
 * Shows recommended accounts in a RecyclerView list, each with a logo, a name, an optional reason,
 * a follower count and a follow button. Binding stores the row's FollowLabelData as the item
 * view's tag, and the click handler reads it back from there. A button tap toggles the follow
 * state, logging in first when there is no account. A tap elsewhere on the row opens the label's
 * page. Follow goes straight to FollowHelper, while unfollow first asks for confirmation in a
 * dialog. Both paths settle the button state from the callback result.
 */
package com.fentedex.news.follow;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.common.BaseApp;
import com.fentedex.common.account.AccountHelper;
import com.fentedex.common.account.AutoLoginHelper;
import com.fentedex.common.data.FollowLabelData;
import com.fentedex.common.report.Report;
import com.fentedex.news.App;
import com.fentedex.news.newsdetail.ReaderSwitchDialog;
import com.fentedex.news.widget.FollowButton;
import com.fentedex.news.widget.HeaderImageView;
import com.galviza.britenex.R;

import app.callback3.LayoutInflaterUtils;
import app.callback3.ReferReporter;
import app.click3.ReportItemBuilder;
import app.util4.FormatUtils;
import app.storage.ImageLoader;
import app.follow.ui.FollowLabelRouter;

import java.util.List;

/**
 * The list is held by reference rather than copied, so a caller that refills the same list and
 * calls notifyDataSetChanged updates what is shown.
 */
public class FollowRecommendAdapter extends RecyclerView.Adapter {

    public Activity activity;
    public String refer;
    public List<FollowLabelData> followList;

    public FollowRecommendAdapter(Activity activity, List<FollowLabelData> followList, String refer) {
        this.activity = activity;
        this.followList = followList;
        this.refer = refer;
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty instead of failing.
        return followList == null ? 0 : followList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).bind(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflaterUtils.inflateView(parent, R.layout.more_item_follow_recommend, parent, false);
        return new RecommendViewHolder(view);
    }

    /**
     * Base holder that lets onBindViewHolder bind by position without knowing the concrete holder
     * type.
     */
    public abstract static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        abstract void bind(int position);
    }

    public class RecommendViewHolder extends ViewHolder implements View.OnClickListener {

        public HeaderImageView logo;
        public TextView name;
        public TextView reason;
        public FollowButton followButton;
        public ViewGroup followNumContainer;
        public TextView followNumText;

        public RecommendViewHolder(@NonNull View itemView) {
            super(itemView);
            logo = itemView.findViewById(R.id.my_following_logo);
            name = itemView.findViewById(R.id.my_following_name);
            reason = itemView.findViewById(R.id.tv_recommend_reason);
            followButton = itemView.findViewById(R.id.my_following_btn);
            followNumContainer = itemView.findViewById(R.id.container_follow_num);
            followNumText = itemView.findViewById(R.id.tv_follow_num);
            // One listener serves both the button and the whole row; onClick tells them apart by
            // view id.
            followButton.setOnClickListener(this);
            itemView.setOnClickListener(this);
        }

        @Override
        public void bind(int position) {
            FollowLabelData data = followList.get(position);
            // The tag is what onClick and toggleFollow act on, so it must be set before any click
            // can be handled.
            itemView.setTag(data);
            FollowHelper.getInstance().bindHeaderImage(logo, data);
            // Audio labels use subscribe/subscribed wording on the button, and all other labels
            // use follow/following.
            if (TextUtils.equals("Audio", data.followType)) {
                int defaultFlag = App.defaultFlag;
                followButton.followedText = BaseApp.getAppContext().getString(R.string.btn_subscribed);
                followButton.unfollowedText = BaseApp.getAppContext().getString(R.string.btn_subscribe);
            } else {
                int defaultFlag = App.defaultFlag;
                followButton.followedText = BaseApp.getAppContext().getString(R.string.following);
                followButton.unfollowedText = BaseApp.getAppContext().getString(R.string.follow);
            }
            name.setText(TextUtils.isEmpty(data.name) ? ImageLoader.getDefaultName(data.id) : data.name);
            if (!TextUtils.isEmpty(data.recommendReason)) {
                reason.setText(data.recommendReason);
                reason.setVisibility(View.VISIBLE);
            } else {
                reason.setVisibility(View.GONE);
            }
            // The button is hidden when the row is the signed-in user's own id, so a user can't
            // follow themselves.
            if (TextUtils.equals(data.id, AccountHelper.getInstance().userId)) {
                followButton.setVisibility(View.GONE);
            } else {
                followButton.setFollowed(data.isFollowed);
                followButton.setVisibility(View.VISIBLE);
            }
            // A negative follower count hides the count row, while zero or more is shown as a
            // formatted value.
            if (data.followerCount >= 0) {
                followNumContainer.setVisibility(View.VISIBLE);
                followNumText.setText(BaseApp.getAppContext().getString(R.string.xx_followers, FormatUtils.formatIntK(data.followerCount)));
            } else {
                followNumContainer.setVisibility(View.GONE);
            }
            // An impression is reported each time a row is bound, so rebinding a recycled view
            // reports it again.
            ReferReporter.report(
                    ReportItemBuilder.buildItemReport(
                            new Report.Builder().title(data.name),
                            data.id,
                            "2",
                            "01"), refer);
        }

        /**
         * Chooses the action from the button's current state rather than the data. A button
         * showing not-followed leads to follow. A button showing followed leads to an unfollow
         * confirmation dialog. The action is reported with the label's recommendType before any
         * network call.
         */
        public final void toggleFollow(FollowLabelData data) {
            final boolean callFollow = !followButton.isFollowed;
            ReferReporter.report(new Report.Builder()
                    .title(data.name)
                    .itemId(data.id)
                    .sourceType("2")
                    .action(callFollow ? "follow" : "unfollow")
                    .actionParam(String.valueOf(data.recommendType)), refer);
            if (callFollow) {
                followButton.showLoading();
                FollowHelper.getInstance().followWithLogin(data, new FollowHelper.FollowCallback() {
                    @Override
                    public void onFollowChanged(boolean isFollowed) {
                        followButton.setFollowed(isFollowed);
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        // On failure, callFollow is true, so the button goes back to not-followed.
                        followButton.setFollowed(!callFollow);
                    }
                });
            } else {
                // Unfollow is not sent until the user confirms in the dialog. The title falls back
                // to the default name when the label has no name.
                ReaderSwitchDialog dialog = new ReaderSwitchDialog(activity);
                String title = TextUtils.isEmpty(data.name) ? ImageLoader.getDefaultName(data.id) : data.name;
                dialog.setTitleText(activity.getString(R.string.you_sure_to_unfollow, title));
                dialog.setConfirmText(activity.getString(R.string.ok));
                ReaderSwitchDialog.ReaderSwitchListener callback = new UnfollowDialogCallback(data, dialog);
                dialog.listener = callback;
                dialog.show();
            }
        }

        @Override
        public void onClick(View view) {
            FollowLabelData data = (FollowLabelData) itemView.getTag();
            if (view.getId() == R.id.my_following_btn) {
                // With no account, the button shows loading while auto-login runs, and
                // FollowLoginCallback receives this holder and the data to continue.
                if (AccountHelper.getInstance().getAccount() != null) {
                    toggleFollow(data);
                } else {
                    followButton.showLoading();
                    AutoLoginHelper.autoLogin(new FollowLoginCallback(this, data));
                }
            } else {
                FollowLabelRouter.open(activity, data, refer);
            }
        }

        /**
         * Dialog listener for the unfollow confirmation. Confirm starts the request and closes the
         * dialog, and cancel only closes it, so the button state stays as it was.
         */
        public class UnfollowDialogCallback implements ReaderSwitchDialog.ReaderSwitchListener {

            public final FollowLabelData data;
            public final ReaderSwitchDialog dialog;

            public UnfollowDialogCallback(FollowLabelData data, ReaderSwitchDialog dialog) {
                this.data = data;
                this.dialog = dialog;
            }

            @Override
            public void onConfirm() {
                // Loading is shown before the request, and the result callback replaces it with
                // the final state.
                followButton.showLoading();
                FollowHelper.getInstance().followWithLogin(data, new FollowResultCallback(this));
                dialog.dismiss();
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
            }

        }

        /**
         * Result handler for the confirmed unfollow. On failure, the button is reset from the
         * data's own isFollowed() value, not from a guessed state.
         */
        public class FollowResultCallback implements FollowHelper.FollowCallback {

            public final UnfollowDialogCallback callback;

            public FollowResultCallback(UnfollowDialogCallback callback) {
                this.callback = callback;
            }

            @Override
            public void onFollowChanged(boolean isFollowed) {
                followButton.setFollowed(isFollowed);
            }

            @Override
            public void onFailure(Throwable throwable) {
                followButton.setFollowed(callback.data.isFollowed());
            }
        }

    }

}

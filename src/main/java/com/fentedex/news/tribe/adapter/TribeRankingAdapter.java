/*
 * Renders a ranked list of users, each row showing rank, display name, likes and posts, and an
 * avatar with publisher decoration, and lets the viewer follow each user from the row. Bind resets
 * the row, fills it from the TribeRankInfo at the position and shows the follow button only on
 * other users' rows. The ViewHolder remembers the bound TribeRankInfo and is the follow button's
 * listener. On a follow tap it builds FollowLabelData from that info, and FollowHelper's callback
 * then updates both the info's isFollowed and the button.
 */
package com.fentedex.news.tribe.adapter;

import label.LabelNameUtils;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.callback3.LayoutInflaterUtils;
import app.search.click.DispatchingClickListener;
import app.util4.FormatUtils;
import app.util9.ImageLoader;

import com.fentedex.common.BaseApp;
import com.fentedex.common.account.AccountHelper;
import com.fentedex.common.data.FollowLabelData;
import com.fentedex.news.App;
import com.fentedex.news.data.ArticleSource;
import com.fentedex.news.follow.FollowHelper;
import com.fentedex.news.tribe.data.TribeRankInfo;
import com.fentedex.news.widget.FollowButton;
import com.fentedex.news.widget.HeaderImageView;
import com.galviza.britenex.R;

import java.util.List;

public class TribeRankingAdapter extends RecyclerView.Adapter {

    /**
     * Public and replaceable; a null list gives zero rows and makes bind do nothing.
     */
    public List<TribeRankInfo> rankings;

    public TribeRankingAdapter(List<TribeRankInfo> rankings) {
        this.rankings = rankings;
    }

    @Override
    public int getItemCount() {
        return rankings != null ? rankings.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        if (rankings != null) {
            TribeRankInfo info = rankings.get(position);
            // Stored so onFollow acts on whichever entry this recycled holder currently shows.
            viewHolder.rankInfo = info;
            viewHolder.rankText.setText("");
            viewHolder.nameText.setText("");
            viewHolder.infoText.setText("");
            viewHolder.logoImage.setImageResource(R.drawable.ic_follow_default);
            // A throwaway ArticleSource used only to carry the vip flag, role and decoration into
            // setPublisher.
            ArticleSource article = new ArticleSource();
            article.isVip = info.isVip;
            article.role = info.role;
            article.decoration = info.decoration;
            viewHolder.logoImage.setPublisher(article);
            // Hidden by default so a recycled holder from another user's row does not keep showing
            // its button on the signed-in user's row.
            viewHolder.followButton.setVisibility(View.INVISIBLE);
            viewHolder.rankText.setText(String.valueOf(info.rank));
            viewHolder.nameText.setText(TextUtils.isEmpty(info.nickname) ? LabelNameUtils.defaultName(info.id) : info.nickname);
            int defaultFlag = App.defaultFlag;
            // Likes and posts are each shortened by formatIntK and inserted into the
            // x_likes_x_posts template.
            viewHolder.infoText.setText(BaseApp.getAppContext().getString(R.string.x_likes_x_posts, FormatUtils.formatIntK(info.likes), FormatUtils.formatIntK(info.posts)));
            // An empty logo keeps the default drawable set above.
            if (!TextUtils.isEmpty(info.logo)) {
                ImageLoader.loadImageWithPlaceholders(viewHolder.logoImage, info.logo, null, R.drawable.ic_follow_default, R.drawable.ic_follow_default);
            }
            // The follow button appears only when the row's id differs from the signed-in user's
            // id.
            if (!TextUtils.equals(info.id, AccountHelper.getInstance().userId)) {
                viewHolder.followButton.setFollowed(info.isFollowed);
                viewHolder.followButton.setVisibility(View.VISIBLE);
                viewHolder.followButton.setFollowListener(viewHolder);
            }
            // Colour follows the rank value, not the position: ranks 1 to 3 get orange with white
            // text; rank 4, or a rank of 0, gets grey with black text.
            if (info.rank >= 1 && info.rank <= 3) {
                viewHolder.rankText.setBackgroundResource(R.drawable.ic_rank_orange);
                viewHolder.rankText.setTextColor(Color.WHITE);
            } else {
                viewHolder.rankText.setBackgroundResource(R.drawable.ic_rank_grey);
                viewHolder.rankText.setTextColor(Color.BLACK);
            }
            // Recreated on every bind so the click always carries the info for this row.
            viewHolder.itemView.setOnClickListener(new DispatchingClickListener(viewHolder, info));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflaterUtils.inflateView(parent, R.layout.more_item_fame_hall_rank, parent, false);

        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements FollowButton.FollowListener {

        public TextView rankText;
        public TextView nameText;
        public TextView infoText;
        public HeaderImageView logoImage;
        public FollowButton followButton;
        public TribeRankInfo rankInfo;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            rankText = itemView.findViewById(R.id.tv_rank);
            nameText = itemView.findViewById(R.id.tv_name);
            infoText = itemView.findViewById(R.id.tv_info);
            logoImage = itemView.findViewById(R.id.iv_logo);
            followButton = itemView.findViewById(R.id.btn_follow);
        }

        @Override
        public void onFollow(final FollowButton followButton) {
            if (rankInfo != null) {
                final TribeRankInfo info = rankInfo;
                FollowLabelData data = new FollowLabelData();
                data.id = rankInfo.id;
                // Carries the state before the tap, for FollowHelper to act on.
                data.isFollowed = rankInfo.isFollowed;
                data.name = rankInfo.nickname;
                data.displayName = rankInfo.nickname;
                data.logo = rankInfo.logo;
                data.followType = rankInfo.followType;

                FollowHelper.getInstance().follow(data, new FollowHelper.FollowCallback() {
                    @Override
                    public void onFollowChanged(boolean isFollow) {
                        // Updating the model as well as the button keeps a later rebind of this
                        // row in step with the new state.
                        info.isFollowed = isFollow;
                        if (rankInfo == info) {
                            followButton.setFollowed(isFollow);
                        }
                    }

                    @Override
                    public void onFailure(@Nullable Throwable t) {
                        // On failure the button is reset to the last confirmed state held in
                        // the tapped info, if this holder still shows it.
                        if (rankInfo == info) {
                            followButton.setFollowed(info.isFollowed);
                        }
                    }
                });
            }
        }
    }
}

/*
 * Feed row for an article with one picture, a publisher, a post time, a comment count and an
 * optional audio badge. initItemView caches the views and makes this holder the click listener of
 * the row, the not-interested icon and both audio badges. bindData stores the article as the tag
 * of each of those views, so onClick can read it back with getTag and branch on the view id. Badge
 * taps, and row taps on the listening page, start the audio if it is not already playing and then
 * open the article; the not-interested icon opens a report flow instead.
 */
package com.fentedex.news.adapter.holder;

import app.callbacks.HashTagSpanHelper;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.fentedex.news.data.AudioVO;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.detailmore.ReportActivity;
import com.tencent.qcloud.tuicore.R;

import app.util4.FormatUtils;
import app.util4.TimeUtils2;

import app.util6.ArticleNavigator;

import java.util.List;

import app.util9.ImageLoader;

import app.callback3.ArticleListView;

public class SinglePicViewHolder extends BaseViewHolder<ListArticle> implements View.OnClickListener {
    public ImageView picView;
    public ImageView notInterestView;
    public TextView titleView;
    public TextView sourceView;
    public ImageView logoImgView;
    public TextView publishTimeView;
    public TextView commentNumView;
    public View commentPicView;
    public View picContainer;

    public View listeningErrorContainer;
    public View listeningNormalContainer;
    public ImageView listeningErrorEarphoneView;
    public ImageView listeningNormalEarphoneView;
    public TextView listeningSizeView;
    public TextView listeningDurationView;

    public SinglePicViewHolder(@NonNull FragmentActivity activity,
                               @NonNull Fragment fragment,
                               @NonNull View itemView) {
        super(activity, fragment, itemView);
    }

    @Override
    public void initViews(@NonNull View itemView) {
        // Every view looked up here is used without a null check in bindData, so the inflated
        // layout must contain all of these ids.
        titleView = itemView.findViewById(com.appsflyer.R.id.title);
        picView = itemView.findViewById(com.galviza.britenex.R.id.pic);
        sourceView = itemView.findViewById(com.galviza.britenex.R.id.source);
        logoImgView = itemView.findViewById(com.galviza.britenex.R.id.logo_img);
        publishTimeView = itemView.findViewById(com.galviza.britenex.R.id.publish_time);
        commentPicView = itemView.findViewById(com.galviza.britenex.R.id.comment_pic);
        commentNumView = itemView.findViewById(com.galviza.britenex.R.id.comment_num);
        notInterestView = itemView.findViewById(com.galviza.britenex.R.id.not_interest);
        // One listener serves every clickable part; onClick tells them apart by view id, and the
        // row itself falls into the final else branch.
        notInterestView.setOnClickListener(this);
        itemView.setOnClickListener(this);
        picContainer = itemView.findViewById(com.galviza.britenex.R.id.pic_container);

        listeningErrorContainer = itemView.findViewById(com.galviza.britenex.R.id.listening_error_container_layout);
        listeningNormalContainer = itemView.findViewById(com.galviza.britenex.R.id.listening_normal_container_layout);
        listeningErrorEarphoneView = itemView.findViewById(com.galviza.britenex.R.id.listening_error_earphone_view);
        listeningNormalEarphoneView = itemView.findViewById(com.galviza.britenex.R.id.listening_normal_earphone_view);
        listeningSizeView = itemView.findViewById(com.galviza.britenex.R.id.listening_size_view);
        listeningDurationView = itemView.findViewById(com.galviza.britenex.R.id.listening_duration_view);

        listeningErrorContainer.setOnClickListener(this);
        listeningNormalContainer.setOnClickListener(this);
    }

    @Override
    public void bindData() {
        // The picture is cleared and hidden first, so a recycled row does not show the previous
        // article's image when this article has no image URLs.
        picView.setImageDrawable(null);
        picView.setVisibility(View.GONE);
        ListArticle listArticle = item;
        // onClick casts these tags back to ListArticle, so each clickable view must carry the
        // current article as its tag before it can be tapped.
        itemView.setTag(listArticle);
        notInterestView.setTag(listArticle);
        // The title combines getSubTitle with hashtag spans from HashTagSpanHelper and is then
        // recoloured according to isClicked.
        String title = getDisplayTitle(listArticle);
        titleView.setText(HashTagSpanHelper.appendSubTitle(listArticle, title));
        setAlphaByState(titleView, listArticle.isClicked);
        // Only the first image URL is used; a null or empty list leaves the picture hidden.
        if (listArticle.imgUrls != null && listArticle.imgUrls.size() > 0) {
            picContainer.setVisibility(View.VISIBLE);
            picView.setVisibility(View.VISIBLE);
            ImageLoader.loadImageWithPlaceholders(picView, listArticle.imgUrls.get(0), null, R.drawable.ic_default,R.drawable.ic_default);
        }

        // Without a publisher, both the source and the logo are hidden. With one, the logo is
        // still hidden when its URL is empty.
        if (listArticle.publisher == null) {
            sourceView.setVisibility(View.GONE);
            logoImgView.setVisibility(View.GONE);
        } else {
            sourceView.setVisibility(View.VISIBLE);
            logoImgView.setVisibility(View.VISIBLE);
            sourceView.setText(listArticle.publisher.name);
            if(!TextUtils.isEmpty(listArticle.publisher.logo)){
                logoImgView.setVisibility(View.VISIBLE);
                ImageLoader.loadImageWithPlaceholders(logoImgView, listArticle.publisher.logo, null,R.drawable.ic_default,R.drawable.ic_default);
            }else {
                logoImgView.setVisibility(View.GONE);
            }
        }

        publishTimeView.setText(TimeUtils2.formatConditionalTime(listArticle.postTime, true, isSpecialOrFollowList()));
        commentNumView.setText(FormatUtils.formatIntK(listArticle.commentNum));
        // The count text is always set, but a count of zero hides both the icon and the number;
        // for example, 0 comments shows neither, while 12 shows the icon and the formatted 12.
        if (listArticle.commentNum == 0) {
            commentPicView.setVisibility(View.GONE);
            commentNumView.setVisibility(View.GONE);
        } else {
            commentPicView.setVisibility(View.VISIBLE);
            commentNumView.setVisibility(View.VISIBLE);
        }

        // listening
        if (listArticle.isAudio && listArticle.audioVO != null) {
            // The badge appears only for audio articles that carry an AudioVO. Setting the tags
            // here alone is enough, because both badges are GONE otherwise and GONE views receive
            // no clicks.
            listeningErrorContainer.setTag(listArticle);
            listeningNormalContainer.setTag(listArticle);

            AudioVO audioVO = listArticle.audioVO;
            // Unusable audio (size 0 or less, or an empty URL) shows the error badge in place of
            // the size badge, so at most one of the two is visible.
            if (audioVO.audioSize <= 0 || TextUtils.isEmpty(audioVO.audioUrl)) {
                listeningErrorContainer.setVisibility(View.VISIBLE);
                // A playing article gets the white earphone on the red background; otherwise it
                // gets the black earphone on white. The normal badge below does the same and also
                // switches the size text colour.
                if (listArticle.isAudioPlaying) {
                    listeningErrorEarphoneView.setImageResource(com.galviza.britenex.R.drawable.svg_listening_earphone_white);
                    listeningErrorContainer.setBackgroundResource(com.galviza.britenex.R.drawable.shape_red_bg_15dp);
                } else {
                    listeningErrorEarphoneView.setImageResource(com.galviza.britenex.R.drawable.svg_listening_earphone_black);
                    listeningErrorContainer.setBackgroundResource(com.galviza.britenex.R.drawable.shape_white_bg_15dp);
                }
                listeningNormalContainer.setVisibility(View.GONE);
            } else {
                listeningErrorContainer.setVisibility(View.GONE);
                listeningNormalContainer.setVisibility(View.VISIBLE);
                // The size label comes from ArticleNavigator.formatSize applied to audioSize,
                // which is known to be positive in this branch.
                listeningSizeView.setText(ArticleNavigator.formatSize(audioVO.audioSize));

                if (listArticle.isAudioPlaying) {
                    listeningSizeView.setTextColor(Color.WHITE);
                    listeningNormalEarphoneView.setImageResource(com.galviza.britenex.R.drawable.svg_listening_earphone_white);
                    listeningNormalContainer.setBackgroundResource(com.galviza.britenex.R.drawable.shape_red_bg_15dp);
                } else {
                    listeningSizeView.setTextColor(listeningSizeView.getContext().getResources().getColor(com.galviza.britenex.R.color.charcoal_grey));
                    listeningNormalEarphoneView.setImageResource(com.galviza.britenex.R.drawable.svg_listening_earphone_black);
                    listeningNormalContainer.setBackgroundResource(com.galviza.britenex.R.drawable.shape_white_bg_15dp);
                }
            }

            // The duration is shown whenever audioTime is positive, whichever badge is visible, so
            // an error badge can still show a length.
            if (audioVO.audioTime > 0) {
                listeningDurationView.setVisibility(View.VISIBLE);
                listeningDurationView.setText(ArticleNavigator.formatDuration(audioVO.audioTime));
            } else {
                listeningDurationView.setVisibility(View.GONE);
            }
        } else {
            // Non-audio rows hide both badges and the duration, so a recycled audio row leaves
            // nothing behind.
            listeningErrorContainer.setVisibility(View.GONE);
            listeningNormalContainer.setVisibility(View.GONE);
            listeningDurationView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Every clickable view received the current article as its tag in bindData.
        ListArticle listArticle = (ListArticle) v.getTag();
        int id = v.getId();
        // playAudio is skipped for an article that is already playing, so tapping the badge of
        // the playing item only opens the article.
        if (id == com.galviza.britenex.R.id.listening_error_container_layout
                || id == com.galviza.britenex.R.id.listening_normal_container_layout) {
            if (!listArticle.isAudioPlaying) {
                playAudio(listArticle);
            }
            openArticle(listArticle);
        } else if (id == com.galviza.britenex.R.id.not_interest) {
            // The not-interested icon passes the article and channelId to
            // ReportActivity.startReportIfVisible and does not open the article.
            ReportActivity.startReportIfVisible(activity, listArticle, channelId, false);
        } else {
            // Row taps always open the article; only when channelId is "listening" do they first
            // start its audio.
            if (TextUtils.equals(channelId, "listening")) {
                // click to open article, auto play audio
                if (!listArticle.isAudioPlaying) {
                    playAudio(listArticle);
                }
            }
            openArticle(listArticle);
        }
    }

    /**
     * Payloads are ignored, so partial updates leave the row as bindData last drew it.
     */
    @Override
    public void bindPayloads(int position, ArticleListView presenter, List<Object> payloads) {

    }

}

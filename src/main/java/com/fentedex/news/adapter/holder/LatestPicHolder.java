/*
 * Binds one ListArticle into a news feed row showing a title, an optional picture, the source, the
 * publish time, a comment count, an editor's-picks badge and, for audio articles, one of two
 * listening chips. initViews looks up the child views once and makes this holder their click
 * listener. bindData fills those views from the inherited data field on every bind and stores the
 * article as the tag of each clickable view. onClick reads the article back from the tapped view's
 * tag, so a bind must come before any click, and then starts audio, opens the report flow or opens
 * the article.
 */
package com.fentedex.news.adapter.holder;

import app.callbacks.HashTagSpanHelper;
import app.callback3.ArticleListView;
import app.util4.FormatUtils;
import app.util4.TimeUtils2;
import app.util6.ArticleNavigator;
import app.util9.DensityUtils;
import app.util9.ImageLoader;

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
import com.fentedex.news.widget.CircleImageView;
import com.tencent.qcloud.tuicore.R;

import java.util.List;

/**
 * Row holder for picture-style feed items; the public view fields stay null until initViews has
 * run.
 */
public class LatestPicHolder extends BaseViewHolder<ListArticle> implements View.OnClickListener {

    public TextView titleText;
    public CircleImageView picImage;
    public ImageView notInterestView;

    public TextView publishTimeText;
    public TextView sourceText;

    public View commentPicView;
    public TextView commentNumText;

    public View editorPicksContainer;

    /**
     * Audio chip views: the error container is used when the audio has no size or no URL, the
     * normal container when both are present, and only the normal branch writes the size text.
     */
    public View listeningErrorContainer;
    public View listeningNormalContainer;
    public ImageView listeningErrorEarphoneView, listeningNormalEarphoneView;
    public TextView listeningSizeText, listeningDurationText;

    public LatestPicHolder(@NonNull FragmentActivity activity, @NonNull Fragment fragment,
                           @NonNull View itemView) {
        super(activity, fragment, itemView);
    }

    @Override
    public void initViews(@NonNull View itemView) {
        titleText = itemView.findViewById(com.galviza.britenex.R.id.title_text);
        picImage = itemView.findViewById(com.galviza.britenex.R.id.pic);
        notInterestView = itemView.findViewById(com.galviza.britenex.R.id.not_interest);

        CircleImageView publisherImage = itemView.findViewById(com.galviza.britenex.R.id.logo_img);

        sourceText = itemView.findViewById(com.galviza.britenex.R.id.source);
        publishTimeText = itemView.findViewById(com.galviza.britenex.R.id.publish_time);

        commentPicView = itemView.findViewById(com.galviza.britenex.R.id.comment_pic);
        commentNumText = itemView.findViewById(com.galviza.britenex.R.id.comment_num);

        // The dismiss icon and the whole row share one listener, and onClick separates them by
        // view id.
        notInterestView.setOnClickListener(this);
        this.itemView.setOnClickListener(this);

        editorPicksContainer = itemView.findViewById(com.galviza.britenex.R.id.editor_picks_container);

        listeningErrorContainer = itemView.findViewById(com.galviza.britenex.R.id.listening_error_container_layout);
        listeningNormalContainer = itemView.findViewById(com.galviza.britenex.R.id.listening_normal_container_layout);
        listeningErrorEarphoneView = itemView.findViewById(com.galviza.britenex.R.id.listening_error_earphone_view);
        listeningNormalEarphoneView = itemView.findViewById(com.galviza.britenex.R.id.listening_normal_earphone_view);
        listeningSizeText = itemView.findViewById(com.galviza.britenex.R.id.listening_size_view);
        listeningDurationText = itemView.findViewById(com.galviza.britenex.R.id.listening_duration_view);

        // The chips also report here, so tapping a chip can start playback before the article
        // opens.
        listeningErrorContainer.setOnClickListener(this);
        listeningNormalContainer.setOnClickListener(this);
    }

    @Override
    public void bindData() {
        // The same article reference is set as the tag of every clickable view, so onClick can
        // find the item without keeping any other holder state.
        ListArticle article = item;
        itemView.setTag(article);
        notInterestView.setTag(article);

        String subTitle = getDisplayTitle(article);
        CharSequence concatTitle = HashTagSpanHelper.appendSubTitle(article, subTitle);

        titleText.setText(concatTitle);
        setAlphaByState(titleText, article.isClicked);

        // pic
        List<String> imgUrls = article.imgUrls;
        // A null list and an empty list both hide the picture; otherwise only the first URL is
        // loaded, with ic_default as both the placeholder and the error image.
        if(imgUrls == null || imgUrls.size() ==0) {
            picImage.setVisibility(View.GONE);
        } else {
            picImage.setVisibility(View.VISIBLE);
            ImageLoader.loadImageWithPlaceholders(picImage, article.imgUrls.get(0), null,
                    R.drawable.ic_default, R.drawable.ic_default);
        }

        if (article.publisher != null) {
            sourceText.setVisibility(View.VISIBLE);
            // The source width is capped at 120 dp, converted to pixels for the screen density, so
            // a long publisher name cannot widen the label past that.
            sourceText.setMaxWidth(DensityUtils.dp2px(sourceText.getContext(), 120));
            sourceText.setText(article.publisher.name);
        } else {
            sourceText.setVisibility(View.GONE);
        }

        publishTimeText.setText(TimeUtils2.formatConditionalTime(article.postTime, true, isSpecialOrFollowList()));
        int commentNum = article.commentNum;
        // Visibility is set in both branches because a recycled row would otherwise keep the
        // previous article's comment state; a count of zero hides both the icon and the number.
        if (commentNum == 0) {
            commentPicView.setVisibility(View.GONE);
            commentNumText.setVisibility(View.GONE);
        } else {
            commentNumText.setText(FormatUtils.formatIntK(commentNum));
            commentPicView.setVisibility(View.VISIBLE);
            commentNumText.setVisibility(View.VISIBLE);
        }

        //for editor_picks_tag
        if (article.isEditorPicks) {
            editorPicksContainer.setVisibility(View.VISIBLE);
        } else {
            editorPicksContainer.setVisibility(View.GONE);
        }

        AudioVO audioVO = article.audioVO;
        // Chips appear only when isAudio is true and audioVO is present; in every other case the
        // else branch hides both chips and the duration.
        if (article.isAudio && audioVO != null) {

            // The chips need the article as their tag, because onClick reads it from the tapped
            // view and not from the row.
            listeningErrorContainer.setTag(article);

            listeningNormalContainer.setTag(article);

            // A size of zero or less, or an empty URL, shows the error chip; isAudioPlaying
            // chooses between the white earphone on a red background and the black earphone on a
            // white background.
            if (audioVO.audioSize <= 0 || TextUtils.isEmpty(audioVO.audioUrl)) {
                listeningErrorContainer.setVisibility(View.VISIBLE);
                if (article.isAudioPlaying) {
                    listeningErrorEarphoneView.setImageResource(com.galviza.britenex.R.drawable.svg_listening_earphone_white);
                    listeningErrorContainer.setBackgroundResource(com.galviza.britenex.R.drawable.shape_red_bg_15dp);
                } else {
                    listeningErrorEarphoneView.setImageResource(com.galviza.britenex.R.drawable.svg_listening_earphone_black);
                    listeningErrorContainer.setBackgroundResource(com.galviza.britenex.R.drawable.shape_white_bg_15dp);
                }
                listeningNormalContainer.setVisibility(View.GONE);
            } else {
                // For playable audio the size text comes from formatAudioSize, and the playing
                // state turns the text white on red, otherwise charcoal grey on white; each branch
                // hides the other chip so only one is visible.
                listeningNormalContainer.setVisibility(View.VISIBLE);
                listeningSizeText.setText(ArticleNavigator.formatAudioSize(audioVO.audioSize));

                if (article.isAudioPlaying) {
                    listeningSizeText.setTextColor(Color.WHITE);
                    listeningNormalEarphoneView.setImageResource(com.galviza.britenex.R.drawable.svg_listening_earphone_white);
                    listeningNormalContainer.setBackgroundResource(com.galviza.britenex.R.drawable.shape_red_bg_15dp);
                } else {
                    listeningSizeText.setTextColor(listeningSizeText.getContext().getResources().getColor(com.galviza.britenex.R.color.charcoal_grey));
                    listeningNormalEarphoneView.setImageResource(com.galviza.britenex.R.drawable.svg_listening_earphone_black);
                    listeningNormalContainer.setBackgroundResource(com.galviza.britenex.R.drawable.shape_white_bg_15dp);
                }
                listeningErrorContainer.setVisibility(View.GONE);
            }

            // Duration is shown for any positive audioTime, whichever chip is visible.
            if (audioVO.audioTime > 0) {
                listeningDurationText.setVisibility(View.VISIBLE);
                listeningDurationText.setText(ArticleNavigator.formatAudioTime(audioVO.audioTime));
            } else {
                listeningDurationText.setVisibility(View.GONE);
            }
        } else {
            listeningErrorContainer.setVisibility(View.GONE);
            listeningNormalContainer.setVisibility(View.GONE);
            listeningDurationText.setVisibility(View.GONE);
        }
    }

    /**
     * Payload-only updates change nothing, so a partial rebind leaves the row as it was.
     */
    @Override
    public void bindPayloads(int position, ArticleListView presenter, List payloads) {

    }

    @Override
    public void onClick(View v) {
        // The cast depends on bindData having tagged every registered view with a ListArticle.
        final ListArticle listArticle = (ListArticle) v.getTag();

        int id = v.getId();
        // A chip tap starts playback only when the audio is not already playing, so a second tap
        // does not restart it; the article opens in both cases.
        if (id == com.galviza.britenex.R.id.listening_error_container_layout
                || id == com.galviza.britenex.R.id.listening_normal_container_layout) {
            if (!listArticle.isAudioPlaying) {
                playAudio(listArticle);
            }
            openArticle(listArticle);
        } else if (id == com.galviza.britenex.R.id.not_interest) {
            // The dismiss icon passes the article and the current channel id to
            // ReportActivity.startReportIfVisible.
            ReportActivity.startReportIfVisible(activity, listArticle, channelId, false);
        } else {
            // In the channel whose id is "listening", a row tap behaves like a chip tap; in any
            // other channel it only opens the article.
            if (TextUtils.equals(channelId, "listening") && !listArticle.isAudioPlaying) {
                playAudio(listArticle);
            }
            openArticle(listArticle);
        }
    }
}

/*
 * Binds one news list row that shows a title, a row of three thumbnails, the publisher name and
 * logo, the post time and a comment count, and handles taps on it. initViews must run before
 * bindData, because bindData writes to the views that initViews looks up. bindData stores the
 * ListArticle as the tag of both the whole row and the dismiss icon, and onClick reads that tag
 * back to know which article was tapped. A tap on the dismiss icon opens the report screen; any
 * other tap on the row marks the article clicked, turns the title grey and reports the click.
 */
package com.fentedex.news.adapter.holder;

import app.callbacks.HashTagSpanHelper;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.callback3.ArticleListView;
import app.util4.FormatUtils;
import app.util4.TimeUtils2;
import app.util9.ImageLoader;

import com.fentedex.news.data.ListArticle;
import com.fentedex.news.detailmore.ReportActivity;
import com.tencent.qcloud.tuicore.R;

import display.DensityUtils;

import java.util.List;

public class MultiPicViewHolder extends BaseViewHolder<ListArticle> implements View.OnClickListener {
    public TextView title;
    public View picList;
    public ImageView image1;
    public ImageView image2;
    public ImageView image3;
    public TextView source;
    public TextView publishTime;
    public TextView commentNum;
    public ImageView logoImage;
    public View commentPic;
    public ImageView notInterest;

    public MultiPicViewHolder(@NonNull FragmentActivity activity, @NonNull Fragment fragment, @NonNull View itemView) {
        super(activity, fragment, itemView);
    }

    @Override
    public void bindData() {
        // Holders are reused, so the picture row and thumbnails are cleared first; without this a
        // recycled row would keep the previous article's images when the new article has fewer
        // than three URLs.
        picList.setVisibility(View.GONE);
        image1.setImageDrawable(null);
        image2.setImageDrawable(null);
        image3.setImageDrawable(null);
        ListArticle info = item;

        // Both tags must be set on every bind, because onClick takes the article from the tapped
        // view's tag and would otherwise act on the article bound before.
        itemView.setTag(info);
        notInterest.setTag(info);

        String articleTitle = getDisplayTitle(info);
        title.setText(HashTagSpanHelper.appendSubTitle(info, articleTitle));
        // Reapplies the read colour from isClicked, which onClick sets on the article, so a
        // recycled row shows the right state.
        setAlphaByState(title, info.isClicked);

        // the picture row is only shown when at least three images are present
        if (info.imgUrls != null && info.imgUrls.size() > 2) {
            picList.setVisibility(View.VISIBLE);
            // Only the first three URLs are used; any further URLs are ignored.
            ImageLoader.loadImageWithPlaceholders(image1, info.imgUrls.get(0), null, R.drawable.ic_default, R.drawable.ic_default);
            ImageLoader.loadImageWithPlaceholders(image2, info.imgUrls.get(1), null, R.drawable.ic_default, R.drawable.ic_default);
            ImageLoader.loadImageWithPlaceholders(image3, info.imgUrls.get(2), null, R.drawable.ic_default, R.drawable.ic_default);
        }

        if (info.publisher != null) {
            // Caps the source name at 120dp, converted to pixels for the current screen density,
            // so a long publisher name cannot grow without limit.
            source.setMaxWidth(DensityUtils.dp2px(source.getContext(), 120.0F));
            source.setVisibility(View.VISIBLE);
            logoImage.setVisibility(View.VISIBLE);

            source.setText(info.publisher.name);

            // When the publisher has no logo URL, the logo view is hidden rather than left showing
            // an earlier image.
            if (!TextUtils.isEmpty(info.publisher.logo)) {
                logoImage.setVisibility(View.VISIBLE);
                ImageLoader.loadImageWithPlaceholders(logoImage, info.publisher.logo, null,  R.drawable.ic_default, R.drawable.ic_default);
            } else {
                logoImage.setVisibility(View.GONE);
            }
        } else {
            source.setVisibility(View.GONE);
            logoImage.setVisibility(View.GONE);
        }

        publishTime.setText(TimeUtils2.formatConditionalTime(info.postTime, true, isSpecialOrFollowList()));

        commentNum.setText(FormatUtils.formatIntK(info.commentNum));

        // A count of exactly zero hides both the icon and the number; any other value shows them,
        // with the text formatted by formatIntK.
        if (info.commentNum == 0) {
            commentPic.setVisibility(View.GONE);
            commentNum.setVisibility(View.GONE);
        } else {
            commentPic.setVisibility(View.VISIBLE);
            commentNum.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void bindPayloads(int position, ArticleListView articleListView, List<Object> payloads) {

    }

    @Override
    public void initViews(@NonNull View itemView) {
        title = itemView.findViewById(com.appsflyer.R.id.title);
        picList = itemView.findViewById(com.galviza.britenex.R.id.pic_list);
        image1 = itemView.findViewById(com.galviza.britenex.R.id.image_1);
        image2 = itemView.findViewById(com.galviza.britenex.R.id.image_2);
        image3 = itemView.findViewById(com.galviza.britenex.R.id.image_3);
        source = itemView.findViewById(com.galviza.britenex.R.id.source);
        logoImage = itemView.findViewById(com.galviza.britenex.R.id.logo_img);
        publishTime = itemView.findViewById(com.galviza.britenex.R.id.publish_time);
        commentNum = itemView.findViewById(com.galviza.britenex.R.id.comment_num);
        commentPic = itemView.findViewById(com.galviza.britenex.R.id.comment_pic);
        notInterest = itemView.findViewById(com.galviza.britenex.R.id.not_interest);
        // Both listeners point at this holder, and onClick tells the two views apart by id.
        notInterest.setOnClickListener(this);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        ListArticle info = (ListArticle) view.getTag();

        if (view.getId() == com.galviza.britenex.R.id.not_interest) {
            ReportActivity.startReportIfVisible(activity, info, channelId, false);
        } else {
            // Setting the flag on the article object lets bindData restore the grey title through
            // setAlphaByState after the row is recycled.
            info.isClicked = true;
            title.setTextColor(publishTime.getResources().getColor(com.galviza.britenex.R.color.blue_grey));
            openArticle(info);
        }
    }
}

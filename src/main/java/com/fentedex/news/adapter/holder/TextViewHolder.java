/*
 * Binds a text-only article row: a title with the source name appended, an optional publisher name
 * and logo, the publish time, and a comment count. The ListArticle itself is stored as the tag of
 * both the row and the not-interest button, so onClick reads it back from the clicked view. A row
 * tap marks the article as clicked and recolours the title straight away, then hands the article
 * to openArticle. The not-interest button opens the report screen instead.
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

import com.fentedex.news.data.ListArticle;
import com.fentedex.news.detailmore.ReportActivity;
import com.tencent.qcloud.tuicore.R;

import app.util4.FormatUtils;
import app.util4.TimeUtils2;

import java.util.List;

import app.util9.ImageLoader;

import display.DensityUtils;

import app.callback3.ArticleListView;

public class TextViewHolder extends BaseViewHolder<ListArticle> implements View.OnClickListener {

    public TextView title;
    public TextView source;
    public ImageView logoImg;
    public TextView publishTime;
    public ImageView notInterest;
    public View commentPic;
    public TextView commentNum;

    public TextViewHolder(@NonNull FragmentActivity a, @NonNull Fragment f, @NonNull View itemView) {
        super(a, f, itemView);
    }


    @Override
    public void bindData() {
        ListArticle item = this.item;
        // onClick casts these tags back to ListArticle, so both must hold the article.
        itemView.setTag(item);
        notInterest.setTag(item);

        //标题
        String subTitle = getDisplayTitle(item);
        // The helper puts the article's subtitle, when it has one, before the display title.
        CharSequence titleSb = HashTagSpanHelper.appendSubTitle(item, subTitle);
        title.setText(titleSb);

        // Applied after setText so the read or unread styling matches the isClicked flag of the
        // current item.
        setAlphaByState(title, item.isClicked);

        //source
        if (item.publisher != null) {
            source.setVisibility(View.VISIBLE);
            logoImg.setVisibility(View.VISIBLE);
            source.setMaxWidth(DensityUtils.dpToPx(source.getContext(), 120f));
            source.setText(item.publisher.name);
            if (!TextUtils.isEmpty(item.publisher.logo)) {
                logoImg.setVisibility(View.VISIBLE);
                ImageLoader.loadImageWithPlaceholders(logoImg, item.publisher.logo, null, R.drawable.ic_default, R.drawable.ic_default);
            } else {
                logoImg.setVisibility(View.GONE);
            }
        } else {
            source.setVisibility(View.GONE);
            logoImg.setVisibility(View.GONE);
        }

        // This holder passes true as the second flag; SpecialTopicViewHolder passes false.
        publishTime.setText(TimeUtils2.formatConditionalTime(item.postTime, true, isSpecialOrFollowList()));

        commentNum.setText(FormatUtils.formatIntK(item.commentNum));
        // A count of zero hides both the comment icon and the number.
        if (item.commentNum == 0) {
            commentPic.setVisibility(View.GONE);
            commentNum.setVisibility(View.GONE);
        } else {
            commentPic.setVisibility(View.VISIBLE);
            commentNum.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onClick(View v) {
        final ListArticle article = (ListArticle) v.getTag();
        if (v.getId() == com.galviza.britenex.R.id.not_interest) {
            ReportActivity.startReportIfVisible(activity, article, channelId, false);
        } else {
            // Sets the flag on the article object and recolours the title to blue_grey right away,
            // so the row looks read before any rebind.
            article.isClicked = true;
            title.setTextColor(publishTime.getResources().getColor(com.galviza.britenex.R.color.blue_grey));
            openArticle(article);
        }
    }

    @Override
    public void initViews(@NonNull View view) {
        title = view.findViewById(com.appsflyer.R.id.title);
        source = view.findViewById(com.galviza.britenex.R.id.source);
        logoImg = view.findViewById(com.galviza.britenex.R.id.logo_img);
        publishTime = view.findViewById(com.galviza.britenex.R.id.publish_time);
        commentPic = view.findViewById(com.galviza.britenex.R.id.comment_pic);
        commentNum = view.findViewById(com.galviza.britenex.R.id.comment_num);
        notInterest = view.findViewById(com.galviza.britenex.R.id.not_interest);

        notInterest.setOnClickListener(this);
        view.setOnClickListener(this);

    }

    /**
     * Payload updates are ignored here.
     */
    @Override
    public void bindPayloads(int position, @NonNull ArticleListView v, List payloads) {

    }
}

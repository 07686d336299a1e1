/*
 * Stacks a post's photos and an optional ad vertically, with an 8 dp blank gap between children
 * drawn by a sized GradientDrawable divider. Tapping a child opens MicroBlogPhotoActivity at that
 * child's index and sends an image-open report. The ad view arrives through adCallback, which the
 * caller obtains from getAdListener.
 */
package com.fentedex.news.microblog.ui.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ads2.NineTwoNineAdLayout;

import app.click.PhotoListListener;
import app.util9.DensityUtils;

import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.microblog.ui.MicroBlogDetailFragment;
import com.fentedex.news.microblog.ui.MicroBlogPhotoActivity;

import java.util.List;

public class PhotoListView extends LinearLayout implements View.OnClickListener {


    /**
     * Must be a PhotoListListener, since onClick casts it to reach the fragment and article; the
     * interface itself declares nothing.
     */
    public OnPhotoListClickListener clickListener;

    public PhotoListView(Context paramContext, @Nullable AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);
        setOrientation(LinearLayout.VERTICAL);
        int space = DensityUtils.dp2px(getContext(), 8);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setSize(1, space);
        setDividerDrawable(gradientDrawable);
        setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
    }

    public NineTwoNineAdLayout.OnAdItemClickListener getAdListener(){
        return adCallback;
    }


    /**
     * Only read by adCallback to decide where the ad goes.
     */
    public List<String> imageUrls;

    /**
     * Shared by every image and ad insertion: full width, natural height.
     */
    public LinearLayout.LayoutParams itemLayoutParams = new LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);


    public View adView;

    public NineTwoNineAdLayout.OnAdItemClickListener adCallback = new NineTwoNineAdLayout.OnAdItemClickListener() {
        @Override
        public void onItemClick(int position, @Nullable String adUnitId, @NonNull View adView) {
            // Only the position-0 ad is inserted. A view that already has a parent, here or
            // elsewhere, is not added again, since Android refuses to add a child that already has
            // one.
            if(position == 0){
                PhotoListView.this.adView = adView;
                if(PhotoListView.this.adView.getParent() != null){
                    return;
                }
                // With at least three images and two children the ad goes at index 2, after the
                // first two photos; otherwise it is appended.
                if(imageUrls != null && imageUrls.size() >= 3 && getChildCount() >= 2){
                    addView(PhotoListView.this.adView, 2, itemLayoutParams);
                }else{
                    addView(PhotoListView.this.adView, itemLayoutParams);
                }
            }
        }
    };


    @Override
    public void onClick(View paramView) {
        // The tapped view's child position, less one when the ad sits before it, becomes the
        // photo index passed to MicroBlogPhotoActivity.
        int clickIndex = indexOfChild(paramView);
        int adIndex = adView == null ? -1 : indexOfChild(adView);
        if (adIndex >= 0 && adIndex < clickIndex) {
            clickIndex--;
        }
        if (clickListener != null) {
            PhotoListListener handler = (PhotoListListener) clickListener;
            MicroBlogPhotoActivity.start(handler.fragment.getContext(), handler.article, clickIndex);
            Report.Builder builder = new Report.Builder().itemId(handler.article.id).sourceType("4");
            MicroBlogDetailFragment fragment = handler.fragment;
            ListArticle article = handler.article;
            // The report marks the article Offline or Online by its isOffline flag and takes its
            // sid from the fragment.
            AnalyticsReporter.report(builder.sid(fragment.getArticleSid(article)).action("action_image_open")
                    .progress(handler.article.isOffline ? "Offline" : "Online").refer("microblog_detail").build());
        }
    }

    public void setPhotoClickListener(OnPhotoListClickListener paramOnPhotoClickListener) {
        this.clickListener = paramOnPhotoClickListener;
    }

    public interface OnPhotoListClickListener {

    }
}

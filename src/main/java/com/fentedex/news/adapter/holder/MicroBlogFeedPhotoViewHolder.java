/*
 * Binds a microblog feed card that shows a group of photos. On bind, it walks the article's
 * microblog list and builds two index-aligned lists of blurred and full image URLs for
 * PhotoGroupView, and a lone photo gets an aspect ratio from its own width and height. A tap on a
 * photo opens the article's short link through the UI bus when one is available. Otherwise a
 * remote-config flag picks the photo screen or the detail screen, and then an image-open event is
 * logged. bindData uses photoGroupView, which only initViews assigns, so initViews must run first.
 */
package com.fentedex.news.adapter.holder;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.activity.ActivityLongClickListener;
import com.fentedex.news.data.MicroBlog;
import com.fentedex.news.microblog.ui.MicroBlogDetailActivity;
import com.fentedex.news.microblog.ui.MicroBlogPhotoActivity;
import com.fentedex.news.microblog.ui.view.PhotoGroupView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.netease.tech.uibus.UIBusService;
import com.netease.tech.uibus.UIRouter;
import com.galviza.britenex.R;

import java.util.ArrayList;
import java.util.List;

import app.config3.FeedManager;

import app.device.CommonUtils;

import app.util4.EventTracker;

import app.util9.ServiceLocator;

public class MicroBlogFeedPhotoViewHolder extends MicroBlogFeedBaseViewHolder implements PhotoGroupView.OnPhotoClickListener {

    public PhotoGroupView photoGroupView;

    /**
     * Index of the photo whose width and height set the aspect ratio when the article has exactly
     * one photo.
     */
    public static final int DEFAULT_POSITION_PHOTO = 0;

    public MicroBlogFeedPhotoViewHolder(@NonNull FragmentActivity fragmentActivity, @NonNull Fragment fragment, @NonNull View itemView) {
        super(fragmentActivity, fragment, itemView);
    }

    @Override
    public void bindData() {
        super.bindData();
        if(article == null) {
            return;
        }
        List<MicroBlog> microblogVOS = article.microblogVOS;
        if(microblogVOS != null && microblogVOS.size()>0) {
            photoGroupView.setVisibility(View.VISIBLE);
            // Only a single photo is sized by its own dimensions; groups of two or more keep
            // PhotoGroupView's own layout.
            if(microblogVOS.size() == 1){
                boolean singleShowNewStyle = FeedManager.isSingleShowNewStyle();
                int width = microblogVOS.get(DEFAULT_POSITION_PHOTO).width;
                int height = microblogVOS.get(DEFAULT_POSITION_PHOTO).height;
                photoGroupView.preferWide = singleShowNewStyle;
                photoGroupView.updateAspectRatio(width,height,false);
            }
            // Both lists grow together, one entry each per kept photo, so index i in one list
            // always matches index i in the other.
            ArrayList<String> smallImageRef = new ArrayList<>();
            ArrayList<String> realImageRef = new ArrayList<>();
            for (MicroBlog it : microblogVOS) {
                String fuzzyUrl = it.fuzzyUrl;
                // The flag is true for groups of two or more photos and false for a lone photo, so
                // the same blog can yield a different URL depending on group size.
                String imageUrl = CommonUtils.getBlogImageUrl(it, microblogVOS.size() != 1);
                // A photo is dropped only when both URLs are empty, so list indexes can differ
                // from microblogVOS indexes. For example, with three photos where the second has
                // neither URL, the lists hold two entries and the third photo becomes index 1.
                if(TextUtils.isEmpty(fuzzyUrl) && TextUtils.isEmpty(imageUrl)){
                    continue;
                }
                smallImageRef.add(it.fuzzyUrl);
                realImageRef.add(imageUrl);
            }
            photoGroupView.setImageUrls(realImageRef,smallImageRef);
        }
    }

    @Override
    public void initViews(@NonNull View itemView) {
        super.initViews(itemView);

        photoGroupView = itemView.findViewById(R.id.photo_group);
        // Caps the group at nine photos however many the article carries.
        photoGroupView.setMaxPhotoNum(9);
        photoGroupView.setPhotoClickListener(this);
        // A long press anywhere on the group goes to an ActivityLongClickListener built on the
        // whole item view.
        photoGroupView.setOnLongClickListener(new ActivityLongClickListener(itemView));
    }

    @Override
    public String getActionParam() {
        return "micro_blog_image";
    }

    /**
     * position is the index of the tapped photo within the group, and it is forwarded to the photo
     * screen as the starting photo.
     */
    @Override
    public void onItemClick(int position) {
        if(article == null) {
            return;
        }
        // A short link is routed through the UI bus when a router is available
        if (!TextUtils.isEmpty(article.shortLink)) {
            // When no router service is registered, control falls through to the in-app screens
            // below instead of returning.
            UIRouter busService = ServiceLocator.getService(UIBusService.class);
            if (busService != null) {
                busService.openUri(article.shortLink, null);
                return;
            }
        }
        // The remote-config boolean "expand_in_list" chooses the photo viewer at the tapped
        // position; when false, the detail screen opens without a position.
        if (FirebaseRemoteConfig.getInstance().getBoolean("expand_in_list")) {
            MicroBlogPhotoActivity.start(activity, article, position);
        } else {
            MicroBlogDetailActivity.startFromArticle(activity, channelId, article, false);
        }
        // This extra tracker event fires only for the "for_you" channel when the refer is
        // "channel_list"; the report below is sent on every path that reaches here.
        if("for_you".equals(channelId) && "channel_list".equals(getRefer())){
            EventTracker.logAction("action_image_open", getRefer(), channelId);
        }

        // The report carries the article id, sid and channel, and marks the progress as "Offline"
        // or "Online" from article.isOffline.
        Report.Builder action = new Report.Builder()
                .itemId(article.id)
                .sid(article.sid)
                .channelId(channelId)
                .sourceType("4")
                .action("action_image_open")
                .setAbTest(FeedManager.lastCountryFetchTime)
                .progress(article.isOffline ? "Offline" : "Online")
                .refer(getRefer());
        AnalyticsReporter.report(action.build());
    }
}

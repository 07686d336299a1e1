/*
 * Binds an image post. Each MicroBlog adds one blurred URL and one display URL to two parallel
 * lists that PhotoGroupView shows, capped at nine photos in initViews. Photo taps go to a
 * DispatchCallback built from this holder, the UI flag and the article.
 */
package com.fentedex.news.microblog.adpter.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.fentedex.news.data.ListArticle;
import com.fentedex.news.data.MicroBlog;
import com.fentedex.news.microblog.ui.view.PhotoGroupView;
import com.galviza.britenex.R;

import java.util.ArrayList;
import java.util.List;

import app.callback3.DispatchCallback;
import app.device.CommonUtils;

public class MicroBlogArticleViewHolder extends MicroBlogViewHolder {
    public static final int TYPE_ARTICLE = 0;
    public PhotoGroupView photoGroupView;

    public MicroBlogArticleViewHolder(@NonNull FragmentActivity activity, @NonNull Fragment fragment, @NonNull View itemView) {
        super(activity, fragment, itemView);
    }

    @Override
    public void bindData(ListArticle data, final boolean isNewUi, boolean showRelatedInfo) {
        super.bindData(data, isNewUi, showRelatedInfo);
        // data is dereferenced with no null check, so callers must not pass null here.
        final List<MicroBlog> microBlogs = data.microblogVOS;
        if (microBlogs != null && microBlogs.size() > 0) {
            photoGroupView.setVisibility(View.VISIBLE);
            if (data.microblogVOS.size() == 1) {
                // A single image sets the group's aspect ratio from its own width and height;
                // multi-image groups skip this call.
                photoGroupView.updateAspectRatio(data.microblogVOS.get(0).width, data.microblogVOS.get(0).height, false);
            }
            ArrayList<String> fuzzyUrls = new ArrayList<>();
            ArrayList<String> thumbnailUrls = new ArrayList<>();
            for (MicroBlog blog : microBlogs) {
                fuzzyUrls.add(blog.fuzzyUrl);
                // The flag is true only when the post has more than one image. Adding one entry
                // per blog keeps both lists index-aligned.
                thumbnailUrls.add(CommonUtils.getBlogImageUrl(blog, microBlogs.size() != 1));
            }
            photoGroupView.setImageUrls(thumbnailUrls, fuzzyUrls);
            photoGroupView.setPhotoClickListener(new DispatchCallback(this, isNewUi, data));
        } else {
            // With no images the group is hidden rather than left showing photos from an earlier
            // bind.
            photoGroupView.setVisibility(View.GONE);
        }
    }

    @Override
    public void initViews(@NonNull View itemView) {
        super.initViews(itemView);
        photoGroupView = itemView.findViewById(R.id.photo_group);
        photoGroupView.setMaxPhotoNum(9);

    }

    @Override
    public String getSourceTag() {
        return "micro_blog_image";
    }
}

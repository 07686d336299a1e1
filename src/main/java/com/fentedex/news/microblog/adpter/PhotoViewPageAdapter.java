/*
 * Supplies a ViewPager with one full-screen page per MicroBlog image. instantiateItem inflates a
 * layout holding both a PhotoView and a SubsamplingScaleImageView, and shows only one of them.
 * GIFs and ordinary images go to the PhotoView through ImageLoader with a placeholder. Images much
 * taller than the screen are downloaded by Glide and passed, with a progress bar, to
 * PhotoLoadTarget for the scaling view. The inflated page view is itself the page key, so
 * isViewFromObject compares identity and destroyItem removes that same view.
 */
package com.fentedex.news.microblog.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.fentedex.news.data.MicroBlog;
import com.bumptech.glide.Glide;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.github.chrisbanes.photoview.PhotoView;
import com.galviza.britenex.R;

import app.microblog.photo.PhotoCloseListener;
import app.microblog.photo.PhotoLoadTarget;

import java.util.List;

import app.util9.ImageLoader;
import app.util9.DensityUtils;

public class PhotoViewPageAdapter extends PagerAdapter {

    public Context context;
    /**
     * May be null, and getCount then reports zero pages; instantiateItem indexes it by position
     * with no bounds check.
     */
    public List<MicroBlog> microBlogs;
    /**
     * Only its presence matters here: when it is null, no tap listeners are attached to either
     * image view.
     */
    public OnPhotoClickListener clickListener;
    public LayoutInflater inflater;

    public PhotoViewPageAdapter(Context context, List<MicroBlog> microBlogs, OnPhotoClickListener clickListener) {
        this.context = context;
        this.microBlogs = microBlogs;
        this.clickListener = clickListener;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return microBlogs != null ? microBlogs.size() : 0;
    }

    /**
     * Create the page for the given position.  The adapter is responsible
     * for adding the view to the container given here, although it only
     * must ensure this is done by the time it returns from
     * {@link #finishUpdate(ViewGroup)}.
     *
     * @param container The containing View in which the page will be shown.
     * @param position  The page position to be instantiated.
     * @return Returns an Object representing the new page.  This does not
     * need to be a View, but can be some other container of the page.
     */
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = inflater.inflate(R.layout.more_layout_photo_view_item, container, false);
        SubsamplingScaleImageView scaleImageView = view.findViewById(R.id.scale_image_view);
        PhotoView photoView = view.findViewById(R.id.photo_view);

        // The GIF test lowercases originUrl, so ".GIF" also matches; originUrl must be non-null or
        // the call throws.
        MicroBlog microBlog = microBlogs.get(position);

        //gif
        if (microBlog.originUrl.toLowerCase().endsWith(".gif")) {
            scaleImageView.setVisibility(View.GONE);
            photoView.setVisibility(View.VISIBLE);
            // A lone image uses its webpUrl as the placeholder, while an image in a set uses its
            // thumbnail.
            String placeholder = microBlogs.size() == 1 ? microBlog.webpUrl : microBlog.thumbnail;
            ImageLoader.loadImageWithPlaceholders(photoView, microBlog.originUrl, placeholder, R.drawable.ic_follow_default, R.drawable.ic_follow_default);
        } else {

            int screenWidth = DensityUtils.getScreenWidth(context);
            int screenHeight = DensityUtils.getScreenHeight(context);

            // An image counts as long when its height-to-width ratio exceeds 1.2 times the
            // screen's. On a 1080x1920 screen the limit is 1920*1.2/1080 ≈ 2.13, so a 1000x3000
            // image (3.0) is long and a 1000x2000 image (2.0) is not. A zero image or screen width
            // short-circuits to false instead of producing an infinite ratio.
            boolean isLongPicture = microBlog.width != 0 && screenWidth != 0 && (microBlog.height * 1.f / microBlog.width > (screenHeight * 1.2f / screenWidth));
            if (isLongPicture) {
                ProgressBar progressBar = view.findViewById(com.facebook.login.R.id.progress_bar);
                scaleImageView.setVisibility(View.VISIBLE);
                photoView.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);

                String imgUrl = microBlog.originUrl;
                // downloadOnly fetches the original as a file rather than a displayed bitmap; the
                // target receives this adapter, the scaling view and the progress bar made visible
                // just above.
                Glide.with(context).downloadOnly().load(imgUrl).into(new PhotoLoadTarget(this, scaleImageView, progressBar));
            } else {
                scaleImageView.setVisibility(View.GONE);
                photoView.setVisibility(View.VISIBLE);
                String placeholder = microBlogs.size() == 1 ? microBlog.webpUrl : microBlog.thumbnail;
                ImageLoader.loadImageWithPlaceholders(photoView, microBlog.originUrl, placeholder, R.drawable.ic_follow_default, R.drawable.ic_follow_default);
            }
        }
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        if (clickListener != null) {
            // The last argument tells the two listeners apart, 0 for the PhotoView and 1 for the
            // scaling view; both are wired even though only one view is visible.
            photoView.setOnClickListener(new PhotoCloseListener(this, position, 0));
            scaleImageView.setOnClickListener(new PhotoCloseListener(this, position, 1));
        }
        return view;
    }

    /**
     * Determine whether the page view is associated with the object
     * key returned by {@link #instantiateItem(ViewGroup, int)}. This method is
     * required for a PagerAdapter to function properly.
     *
     * @param view   Page View to check for association with <code>object</code>
     * @param object Object to check for association with <code>view</code>
     * @return true if <code>view</code> is associated with the key object <code>object</code>
     */
    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    /**
     * Declares no methods; the adapter only tests the reference for null.
     */
    public interface OnPhotoClickListener {
    }
}

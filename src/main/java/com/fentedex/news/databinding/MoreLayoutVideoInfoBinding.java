/*
 * Binds a LinearLayout root to the three TextViews found under it with IDs tv_from, tv_video_name
 * and tv_width_height. The static bind method searches for the children in that fixed order and
 * builds the binding only when all three exist. When one is absent, bind throws a
 * NullPointerException naming the first missing ID. The root itself is cast to LinearLayout, so
 * bind must receive a view of that type. getRoot returns the root that was passed in.
 */
package com.fentedex.news.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.britenex.R;

public final class MoreLayoutVideoInfoBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView fromText;

    @NonNull
    public final TextView videoNameText;

    @NonNull
    public final TextView widthHeightText;

    @NonNull
    public final TextView tvSize;

    @NonNull
    public final TextView tvSource;

    @NonNull
    public final TextView tvUrl;

    public MoreLayoutVideoInfoBinding( @NonNull LinearLayout rootView, @NonNull TextView from,
                                        @NonNull TextView videoName, @NonNull TextView widthHeight, @NonNull LinearLayout videoInfoLayoutContainer) {
        this.rootLayout = rootView;
        this.fromText = from;
        this.videoNameText = videoName;
        this.widthHeightText = widthHeight;
        this.tvSize = widthHeight;
        this.tvSource = from;
        this.tvUrl = videoName;
    }

    /**
     * The checks are nested, so each lookup runs only after the previous one succeeded. The search
     * stops at the first null, and later IDs are then never looked up.
     */
    @NonNull
    public static MoreLayoutVideoInfoBinding bind(@NonNull View rootView) {
        // missingId is set just before each lookup, so on failure it names the view that was not
        // found. Example: tv_from is found and tv_video_name is not, so missingId is tv_video_name
        // and tv_width_height is never searched.
        int missingId = R.id.tv_from;
        TextView from = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_from);
        if (from != null) {
            missingId = R.id.tv_video_name;
            TextView videoName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_video_name);
            if (videoName != null) {
                missingId = R.id.tv_width_height;
                TextView widthHeight = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_width_height);
                if (widthHeight != null) {
                    LinearLayout container;
                    // The cast runs only after all three children were found, and throws
                    // ClassCastException if rootView is not a LinearLayout. The same root
                    // reference fills both LinearLayout arguments.
                    LinearLayout videoInfoLayoutContainer = container = (LinearLayout) rootView;
                    return new MoreLayoutVideoInfoBinding(container, from, videoName, widthHeight, videoInfoLayoutContainer);
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the integer ID into its
        // resource name so the exception message is readable.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }


}

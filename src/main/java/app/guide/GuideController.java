/*
 * Hosts guide pages over an activity's content. The constructor finds or creates a FrameLayout
 * container, and showCurrentPage stacks a GuideMaskView for pages[pageIndex] into it. Each mask's
 * dismiss advances pageIndex and calls showCurrentPage again until the last page, when shown turns
 * false. ShowGuideTask resets pageIndex to 0 before the first show and records progress in prefs.
 */
package app.guide;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;


import java.util.List;

import app.guide.highlight.HighlightBuilder;
import app.guide.listener.GuideCallback;
import app.util9.PrefsCache;

public class GuideController {
    public Activity activity;
    public FrameLayout container;
    /**
     * Position of the original content view in its parent when it had to be wrapped; stays -1 when
     * the content is already a FrameLayout.
     */
    public int anchorIndex = -1;
    public SharedPreferences prefs;
    public boolean shown;
    /** Shows the guide even when it was shown before; false unless a screen sets it. */
    public boolean alwaysShow;

    public String key;
    public boolean cancelable;
    public List<HighlightBuilder> pages;

    public int pageIndex;
    public GuideCallback listener;


    public GuideController(@NonNull GuideBuilder builder) {
        this.activity = builder.activity;
        this.listener = builder.listener;
        this.key = builder.key;
        this.cancelable = builder.cancelable;
        this.pages = builder.pages;

        View content = activity.findViewById(android.R.id.content);
        // A FrameLayout can stack the mask above the content directly, so any other content view
        // is wrapped in a new FrameLayout at the same position with the same layout params.
        if (content instanceof FrameLayout) {
            container = (FrameLayout) content;
        } else {
            FrameLayout layout = new FrameLayout(activity);
            ViewGroup parent = (ViewGroup) content.getParent();
            anchorIndex = parent.indexOfChild(content);

            // The content must leave its old parent before the wrapper can adopt it, because a
            // view can have only one parent.
            parent.removeView(content);

            if (anchorIndex >= 0) {
                parent.addView(layout, anchorIndex, content.getLayoutParams());
            } else {
                parent.addView(layout, content.getLayoutParams());
            }
            layout.addView(content, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            container = layout;
        }

        prefs = PrefsCache.getKeyValuePrefs();
    }

    public final void showCurrentPage() {
        // pageIndex must lie in 0..pages.size()-1, or get throws.
        HighlightBuilder page = pages.get(pageIndex);
        GuideMaskView view = new GuideMaskView(activity, page, this);
        // Setting any listener, even this empty one, is what lets dismiss advance to the next
        // page.
        view.setOnGuideMaskLayoutDismissListener(new GuideMaskView.DismissListener() {});
        container.addView(view, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        shown = true;
    }
}

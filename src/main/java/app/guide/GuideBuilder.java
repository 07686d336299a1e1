/*
 * Holds the settings a guide is built from (pages, preference key, cancelable flag, callback and
 * host), which GuideController's constructor copies.
 */
package app.guide;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import app.guide.highlight.HighlightBuilder;
import app.guide.listener.GuideCallback;

public class GuideBuilder {
    public List<HighlightBuilder> pages = new ArrayList<>();
    public String key;
    public boolean cancelable;
    public GuideCallback listener;
    public Activity activity;
    public Fragment fragment;

    public GuideBuilder(@NonNull Fragment fragment) {
        this.fragment = fragment;
        // getActivity() returns null for a fragment that is not attached, so build this only after
        // attachment.
        this.activity = fragment.getActivity();
    }
}

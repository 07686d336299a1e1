/*
 * Full-screen page that hosts an ad: setting the article starts an ad load keyed by the article
 * id, and the holder listens to the ad layout through MessageCallback. When a message for the
 * current article arrives while adReady is true, the activity either advances with playNext or
 * scrolls back one page, depending on showDetail. recycle releases the ad layout.
 */
package com.fentedex.news.video.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.fentedex.news.data.ListArticle;
import com.fentedex.news.databinding.MoreFullScreenAdBinding;
import com.fentedex.news.video.ui.FullScreenVideoActivity;

import callback.MessageCallback;

public class FullScreenAdViewHolder extends BaseFullScreenViewHolder<ListArticle> implements MessageCallback {
    /**
     * Gate for both callbacks: they act only while this is true.
     */
    public boolean adReady = false;
    /**
     * Chooses the reaction to a matching message: true advances with playNext, false scrolls back
     * one page.
     */
    public boolean showDetail = true;
    public final MoreFullScreenAdBinding binding;

    public FullScreenAdViewHolder(AppCompatActivity activity, String videoTag, @NonNull MoreFullScreenAdBinding binding) {
        super(binding.getRoot(), activity, videoTag);
        this.binding = binding;
        // The holder registers itself once, at construction, as the listener for every ad loaded
        // into this layout.
        binding.fullScreenAdLayout.setAdLoadListener(this);
    }

    @Override
    public void onPayload(String msg) {
        // Acts only when msg equals the current article id and adReady is true; article must
        // already be set, because article.id is read here.
        if (TextUtils.equals(article.id, msg) && adReady) {
            if (activity instanceof FullScreenVideoActivity) {
                if (showDetail) {
                    ((FullScreenVideoActivity) activity).playNext();
                } else {
                    FullScreenVideoActivity activity = (FullScreenVideoActivity) this.activity;
                    // Targets the page before the snapped one. With the ad snapped at position 0
                    // the target is -1, and with no snap view it is -2; both are skipped.
                    int pos = activity.layoutManager.getSnapPosition() - 1;
                    if (pos >= 0) {
                        activity.binding.recyclerView.smoothScrollToPosition(pos);
                    }
                }
            }
        }
    }

    @Override
    public void setArticle(ListArticle listArticle) {
        super.setArticle(listArticle);
        // The ad load uses the new article's id, which super.setArticle has just stored, so the
        // super call must come first.
        binding.fullScreenAdLayout.loadAd(article.id, null);
    }

    @Override
    public void recycle() {
        super.recycle();
        // Frees the ad layout when the page is recycled.
        binding.fullScreenAdLayout.destroyAd();
    }

    @Override
    public void onStatus(int eventCode, String msg) {
        // Event code 0 is ignored; any other code is handled like onPayload, matching msg against
        // the article id.
        if (eventCode != 0) {
            if (TextUtils.equals(article.id, msg) && adReady) {
                if (activity instanceof FullScreenVideoActivity) {
                    if (showDetail) {
                        ((FullScreenVideoActivity) activity).playNext();
                    } else {
                        FullScreenVideoActivity activity = (FullScreenVideoActivity) this.activity;
                        int pos = activity.layoutManager.getSnapPosition() - 1;
                        if (pos >= 0) {
                            activity.binding.recyclerView.smoothScrollToPosition(pos);
                        }
                    }
                }
            }
        }
    }
}

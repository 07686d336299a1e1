/*
 * Base holder for full-screen list pages: it keeps the hosting activity, a video tag and the
 * current ListArticle. bind routes through setArticle, so a subclass can react to each new article
 * by overriding that one method.
 */
package com.fentedex.news.video.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.callback3.EmptyMarker;

import com.fentedex.news.data.ListArticle;

import java.util.List;

public class BaseFullScreenViewHolder<T extends EmptyMarker> extends RecyclerView.ViewHolder {
    public final AppCompatActivity activity;
    public ListArticle article;
    public final String videoTag;

    public BaseFullScreenViewHolder(@NonNull View itemView, AppCompatActivity activity, String videoTag) {
        super(itemView);
        this.activity = activity;
        this.videoTag = videoTag;
    }

    /**
     * Empty hook that subclasses override to free per-page resources.
     */
    public void recycle() {

    }

    public void setArticle(ListArticle listArticle) {
        article = listArticle;
    }

    public void bind(ListArticle listArticle, List<Object> payloads) {
        setArticle(listArticle);
    }
}

/*
 * Keeps typed references to a ranking screen whose root is a LinearLayout: title and subtitle
 * texts, a RecyclerView for the list and a top bar with search and share. Every field is final and
 * is assigned once by the constructor, so the references never change after construction; getRoot
 * returns the root LinearLayout.
 */
package com.fentedex.news.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fentedex.news.widget.CommonTopBarWithSearchAndShareView;

public final class MoreActivityTribeRankingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CommonTopBarWithSearchAndShareView topBar;

  public MoreActivityTribeRankingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootLayout, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView subtitleText, @NonNull RecyclerView recyclerView,
      @NonNull CommonTopBarWithSearchAndShareView topBar) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.recyclerView = recyclerView;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}

/*
 * Holds a root ConstraintLayout and two TextViews, set once by the constructor; getRoot returns
 * that root.
 */
package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class WidgetPkScoreBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvBlueScore;

  @NonNull
  public final TextView tvRedScore;

  /**
   * Both text parameters are TextView, so swapping them compiles and puts the left text view into
   * rightScoreText.
   */
  public WidgetPkScoreBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull TextView leftScoreText, @NonNull TextView rightScoreText) {
    this.rootLayout = rootLayout;
    this.tvBlueScore = leftScoreText;
    this.tvRedScore = rightScoreText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}

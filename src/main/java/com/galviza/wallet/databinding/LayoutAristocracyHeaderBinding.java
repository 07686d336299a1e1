/*
 * Binds an aristocracy header with two CircleImageView level icons, an SvgaView from the audiolive
 * common widgets, a user name text and two ConstraintLayout panels, clAristocracyDetail and
 * clAristocracyEmpty. Because both panels are kept as fields, code can change what each one shows
 * without looking them up again. All references are final and assigned once in the constructor.
 */
package com.galviza.wallet.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.galviza.audiolive.common.widget.SvgaView;
import com.galviza.ui_component.widget.CircleImageView;

public final class LayoutAristocracyHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView aristocracyLevelIcon;

  /**
   * A separate CircleImageView from aristocracyLevelIcon. Both fields are final, so each keeps
   * referring to its own view for the life of the binding.
   */
  @NonNull
  public final CircleImageView aristocracyLevelIconBig;

  @NonNull
  public final SvgaView aristocracySvgaDisplay;

  @NonNull
  public final TextView aristocracyUserName;

  /**
   * Both panels share the ConstraintLayout type, so the constructor's argument order alone decides
   * which view becomes clAristocracyDetail and which becomes clAristocracyEmpty.
   */
  @NonNull
  public final ConstraintLayout clAristocracyDetail;

  @NonNull
  public final ConstraintLayout clAristocracyEmpty;

  public LayoutAristocracyHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView aristocracyLevelIcon, @NonNull CircleImageView aristocracyLevelIconBig,
      @NonNull ConstraintLayout aristocracyPanelLayout, @NonNull Guideline aristocracySeparateGuideline,
      @NonNull SvgaView aristocracySvgaDisplay, @NonNull TextView aristocracyUserName,
      @NonNull ConstraintLayout clAristocracyDetail, @NonNull ConstraintLayout clAristocracyEmpty) {
    this.rootView = rootView;
    this.aristocracyLevelIcon = aristocracyLevelIcon;
    this.aristocracyLevelIconBig = aristocracyLevelIconBig;
    this.aristocracySvgaDisplay = aristocracySvgaDisplay;
    this.aristocracyUserName = aristocracyUserName;
    this.clAristocracyDetail = clAristocracyDetail;
    this.clAristocracyEmpty = clAristocracyEmpty;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

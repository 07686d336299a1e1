/*
 * Binds an aristocracy header with two CircleImageView level icons, an SvgaView from the audiolive
 * common widgets, a user name text and two ConstraintLayout panels, clAristocracyDetail and
 * clAristocracyEmpty. Because both panels are kept as fields, code can change what each one shows
 * without looking them up again. All references are final and assigned once in the constructor.
 */
package com.galviza.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.galviza.audiolive.common.widget.SvgaView;
import com.galviza.britenex.R;
import com.galviza.ui_component.widget.CircleImageView;

public final class FragmentAristocracyHeaderBinding implements ViewBinding {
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

  @NonNull
  public final SvgaView img;

  @NonNull
  public final ConstraintLayout stateOwn;

  @NonNull
  public final ConstraintLayout stateNotOwn;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final CircleImageView avatarOwn;

  @NonNull
  public final CircleImageView avatarNotOwn;

  public FragmentAristocracyHeaderBinding(@NonNull ConstraintLayout rootView,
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
    this.img = aristocracySvgaDisplay;
    this.stateOwn = clAristocracyDetail;
    this.stateNotOwn = clAristocracyEmpty;
    this.tvTitle = aristocracyUserName;
    this.avatarOwn = aristocracyLevelIcon;
    this.avatarNotOwn = aristocracyLevelIconBig;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAristocracyHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAristocracyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_aristocracy_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAristocracyHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.avatar_own;
      CircleImageView aristocracyLevelIcon = ViewBindings.findChildViewById(rootView, id);
      if (aristocracyLevelIcon == null) {
        break missingId;
      }

      id = R.id.avatar_not_own;
      CircleImageView aristocracyLevelIconBig = ViewBindings.findChildViewById(rootView, id);
      if (aristocracyLevelIconBig == null) {
        break missingId;
      }

      id = R.id.panel_layout;
      ConstraintLayout aristocracyPanelLayout = ViewBindings.findChildViewById(rootView, id);
      if (aristocracyPanelLayout == null) {
        break missingId;
      }

      id = R.id.separate_guideline;
      Guideline aristocracySeparateGuideline = ViewBindings.findChildViewById(rootView, id);
      if (aristocracySeparateGuideline == null) {
        break missingId;
      }

      id = R.id.img;
      SvgaView aristocracySvgaDisplay = ViewBindings.findChildViewById(rootView, id);
      if (aristocracySvgaDisplay == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView aristocracyUserName = ViewBindings.findChildViewById(rootView, id);
      if (aristocracyUserName == null) {
        break missingId;
      }

      id = R.id.state_own;
      ConstraintLayout clAristocracyDetail = ViewBindings.findChildViewById(rootView, id);
      if (clAristocracyDetail == null) {
        break missingId;
      }

      id = R.id.state_not_own;
      ConstraintLayout clAristocracyEmpty = ViewBindings.findChildViewById(rootView, id);
      if (clAristocracyEmpty == null) {
        break missingId;
      }

      return new FragmentAristocracyHeaderBinding((ConstraintLayout) rootView,
          aristocracyLevelIcon, aristocracyLevelIconBig, aristocracyPanelLayout, aristocracySeparateGuideline, aristocracySvgaDisplay, aristocracyUserName, clAristocracyDetail, clAristocracyEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

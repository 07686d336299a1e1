/*
 * Holds direct references to the views of an image-cropping screen rooted at a ConstraintLayout: a
 * header with a back icon and a done button, a crop area, a circular preview and a uCrop library
 * UCropView. The constructor takes each already-located view and stores it in a public final
 * field, and getRoot returns the root layout. The circular preview here is the app's own
 * com.fentedex.news.widget.CircleImageView, not the de.hdodenhof one.
 */
package com.fentedex.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentedex.news.widget.CircleImageView;
import com.galviza.britenex.R;
import com.yalantis.ucrop.view.UCropView;

public final class MoreFragmentAlbumCropFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView done;

  @NonNull
  public final CircleImageView imgCircle;

  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final LinearLayout cropArea;

  @NonNull
  public final LinearLayout topHeader;

  @NonNull
  public final UCropView ucrop;

  /**
   * Parameter order must match the call site exactly, since several neighbouring parameters are
   * LinearLayouts and a swap would still compile.
   */
  public MoreFragmentAlbumCropFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView done, @NonNull CircleImageView imgCircle,
      @NonNull AppCompatImageView backIcon, @NonNull LinearLayout cropArea,
      @NonNull LinearLayout topHeader,
      @NonNull RelativeLayout topHeaderContainer, @NonNull UCropView ucrop) {
    this.rootView = rootView;
    this.done = done;
    this.imgCircle = imgCircle;
    this.backIcon = backIcon;
    this.cropArea = cropArea;
    this.topHeader = topHeader;
    this.ucrop = ucrop;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreFragmentAlbumCropFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreFragmentAlbumCropFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.more_fragment_album_crop_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreFragmentAlbumCropFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.done;
      TextView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.img_circle;
      CircleImageView imgCircle = ViewBindings.findChildViewById(rootView, id);
      if (imgCircle == null) {
        break missingId;
      }

      id = R.id.back_icon;
      AppCompatImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.crop_area;
      LinearLayout cropArea = ViewBindings.findChildViewById(rootView, id);
      if (cropArea == null) {
        break missingId;
      }

      id = R.id.top_header;
      LinearLayout topHeader = ViewBindings.findChildViewById(rootView, id);
      if (topHeader == null) {
        break missingId;
      }

      id = R.id.top_header_container;
      RelativeLayout topHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (topHeaderContainer == null) {
        break missingId;
      }

      id = R.id.ucrop;
      UCropView ucrop = ViewBindings.findChildViewById(rootView, id);
      if (ucrop == null) {
        break missingId;
      }

      return new MoreFragmentAlbumCropFragmentBinding((ConstraintLayout) rootView, done, imgCircle, backIcon, cropArea, topHeader, topHeaderContainer, ucrop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

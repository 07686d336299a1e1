/*
 * Gives typed, direct access to the views of a debug screen, so callers reach them through fields
 * instead of repeated lookups. A ConstraintLayout is the root that getRoot returns. Every field is
 * final and is set once in the constructor, which receives each view already created.
 */
package com.galviza.audiolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.galviza.britenex.R;
import com.galviza.ui_component.databinding.LayoutTitleBarHolderBinding;

public final class ActivityDebugBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button copyUA;

  @NonNull
  public final Button btnOpenUrl;

  @NonNull
  public final Button switchTest;

  @NonNull
  public final AppCompatEditText inputField;

  @NonNull
  public final Button copyDeviceid;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tv;

  @NonNull
  public final AppCompatEditText etShortLink;

  /**
   * Arguments are positional and their order differs from the field order, with title coming last
   * after titleBar. Callers must follow this signature's order and pass every view non-null.
   */
  public ActivityDebugBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAddRobot,
      @NonNull Button btnAudioDebug, @NonNull Button btnRoomList,
      @NonNull AppCompatEditText etHelloBye, @NonNull Button fastcallDebug,
      @NonNull LayoutTitleBarHolderBinding titleBar, @NonNull TextView title) {
    this.rootView = rootView;
    this.copyUA = btnAddRobot;
    this.btnOpenUrl = btnAudioDebug;
    this.switchTest = btnRoomList;
    this.inputField = etHelloBye;
    this.copyDeviceid = fastcallDebug;
    this.title = title;
    this.tv = title;
    this.etShortLink = etHelloBye;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_debug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDebugBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.copyUA;
      Button btnAddRobot = ViewBindings.findChildViewById(rootView, id);
      if (btnAddRobot == null) {
        break missingId;
      }

      id = R.id.btn_open_url;
      Button btnAudioDebug = ViewBindings.findChildViewById(rootView, id);
      if (btnAudioDebug == null) {
        break missingId;
      }

      id = R.id.switch_test;
      Button btnRoomList = ViewBindings.findChildViewById(rootView, id);
      if (btnRoomList == null) {
        break missingId;
      }

      id = R.id.et_short_link;
      AppCompatEditText etHelloBye = ViewBindings.findChildViewById(rootView, id);
      if (etHelloBye == null) {
        break missingId;
      }

      id = R.id.copy_deviceid;
      Button fastcallDebug = ViewBindings.findChildViewById(rootView, id);
      if (fastcallDebug == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }
      LayoutTitleBarHolderBinding titleBar = LayoutTitleBarHolderBinding.bind(titleBarView);

      id = R.id.tv;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ActivityDebugBinding((ConstraintLayout) rootView,
          btnAddRobot, btnAudioDebug, btnRoomList, etHelloBye, fastcallDebug, titleBar, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

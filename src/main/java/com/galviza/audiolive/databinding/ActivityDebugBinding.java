/*
 * Gives typed, direct access to the views of a debug screen, so callers reach them through fields
 * instead of repeated lookups. A ConstraintLayout is the root that getRoot returns. Every field is
 * final and is set once in the constructor, which receives each view already created.
 */
package com.galviza.audiolive.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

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
}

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
  public final Button btnAddRobot;

  @NonNull
  public final Button btnAudioDebug;

  @NonNull
  public final Button btnRoomList;

  @NonNull
  public final AppCompatEditText inputField;

  @NonNull
  public final Button fastcallDebug;

  @NonNull
  public final TextView title;

  /**
   * Arguments are positional and their order differs from the field order, with title coming last
   * after titleBar. Callers must follow this signature's order and pass every view non-null.
   */
  public ActivityDebugBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAddRobot,
      @NonNull Button btnAudioDebug, @NonNull Button btnRoomList,
      @NonNull AppCompatEditText etHelloBye, @NonNull Button fastcallDebug,
      @NonNull LayoutTitleBarHolderBinding titleBar, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnAddRobot = btnAddRobot;
    this.btnAudioDebug = btnAudioDebug;
    this.btnRoomList = btnRoomList;
    this.inputField = etHelloBye;
    this.fastcallDebug = fastcallDebug;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

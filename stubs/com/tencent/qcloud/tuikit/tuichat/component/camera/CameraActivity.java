/*
 * Stand-in for TUIKit (TUIChat), which no registry serves.
 */
package com.tencent.qcloud.tuikit.tuichat.component.camera;

public class CameraActivity extends androidx.appcompat.app.AppCompatActivity {}

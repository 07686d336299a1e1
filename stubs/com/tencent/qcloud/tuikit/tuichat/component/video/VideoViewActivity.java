/*
 * Stand-in for TUIKit (TUIChat), which no registry serves.
 */
package com.tencent.qcloud.tuikit.tuichat.component.video;

public class VideoViewActivity extends androidx.appcompat.app.AppCompatActivity {}

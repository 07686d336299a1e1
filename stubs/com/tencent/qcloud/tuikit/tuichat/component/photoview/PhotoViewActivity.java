/*
 * Stand-in for TUIKit (TUIChat), which no registry serves.
 */
package com.tencent.qcloud.tuikit.tuichat.component.photoview;

public class PhotoViewActivity extends androidx.appcompat.app.AppCompatActivity {}

/*
 * Stand-in for TUIKit (TUIChat), which no registry serves.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.page;

public class TUIForwardChatActivity extends androidx.appcompat.app.AppCompatActivity {}

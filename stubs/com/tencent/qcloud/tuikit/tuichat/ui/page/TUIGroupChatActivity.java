/*
 * Stand-in for TUIKit (TUIChat), which no registry serves.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.page;

public class TUIGroupChatActivity extends androidx.appcompat.app.AppCompatActivity {}

/*
 * Stand-in for TUIKit (TUIConversation), which no registry serves.
 */
package com.tencent.qcloud.tuikit.tuiconversation.ui.page;

public class TUIForwardSelectActivity extends androidx.appcompat.app.AppCompatActivity {}

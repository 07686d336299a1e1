/*
 * Stand-in for TUIKit (com.tencent.qcloud), the chat UI kit over the IM SDK, which no registry
 * serves. The chat UI is not rebuilt: a chat screen; with no IM UI it closes at once.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.page;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class TUIC2CChatActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}

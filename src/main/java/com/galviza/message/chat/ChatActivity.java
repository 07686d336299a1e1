/*
 * Hosts a chat screen by inflating a FrameLayout root through a lazily created binding and making
 * the status bar transparent. It then reads the chat id and type from the launching intent. When
 * both are present, it places a ChatFragment in the fragment container and passes both values in
 * the fragment's arguments. The fragment reads them back under the same ARG_CHAT_ID and
 * ARG_CHAT_TYPE keys, so the keys on both sides must stay in step.
 */
package com.galviza.message.chat;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galviza.audiolive.common.base.BaseActivity;
import com.galviza.message.databinding.ActivityChatBinding;
import com.galviza.britenex.R;

import app.util5.StatusBarHelper;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.functions.Function0;

@Route(path = "/message/ChatActivity")
public final class ChatActivity extends BaseActivity {

    /**
     * Stays null when the intent carries no ARG_CHAT_ID extra, and then no fragment is added
     * below.
     */
    public String chatId;

    public Integer chatType;

    /**
     * Inflates once, on the first getValue. The cast assumes activity_chat has a FrameLayout root,
     * and that same view fills both binding fields.
     */
    public final Lazy binding$delegate =
            LazyKt.lazy(new Function0() {
                public Object invoke() {
                    View inflate = ChatActivity.this.getLayoutInflater().inflate(R.layout.activity_chat, null, false);
                    Objects.requireNonNull(inflate, "rootView");
                    FrameLayout frameLayout = (FrameLayout) inflate;
                    return new ActivityChatBinding(frameLayout, frameLayout);
                }
            });

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(((ActivityChatBinding) binding$delegate.getValue()).rootLayout);
        StatusBarHelper.makeTransparent(this);
        StatusBarHelper.setColor(this, -1, 0);
        Intent intent = getIntent();
        if (intent != null) {
            this.chatId = intent.getStringExtra("ARG_CHAT_ID");
            // getIntExtra falls back to 0 when the extra is missing, so chatType is only null here
            // when getIntent returned null.
            this.chatType = Integer.valueOf(intent.getIntExtra("ARG_CHAT_TYPE", 0));
        }
        if (this.chatId != null && this.chatType != null) {
            FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
            String str = this.chatId;
            Intrinsics.checkNotNull(str);
            Intrinsics.checkNotNull(this.chatType);
            int intValue = this.chatType.intValue();
            Fragment chatFragment = new ChatFragment();
            Bundle bundle = new Bundle();
            bundle.putString("ARG_CHAT_ID", str);
            bundle.putInt("ARG_CHAT_TYPE", intValue);
            chatFragment.setArguments(bundle);
            // commitAllowingStateLoss lets the replace go through even after state has been saved,
            // but that change is lost if the activity is later restored.
            beginTransaction.replace(R.id.fragment_container, chatFragment).commitAllowingStateLoss();
        }
    }


    
}

/*
 * A test screen that sets click handlers on four buttons of ActivityGiftTestBinding and loads a
 * remote image into the ddd view through Glide. The binding is inflated lazily and is first forced
 * in onCreate, before setContentView.
 */
package com.galviza.gift;

import android.content.Intent;
import android.os.Bundle;

import com.bumptech.glide.Glide;
import com.galviza.audiolive.common.base.BaseActivity;
import com.galviza.gift.databinding.ActivityGiftTestBinding;

import app.util5.StringValue;

import app.group.WalletMenuClickListener;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import pk.ClickDispatcher;

import app.gift.test.GiftTestClickListener;

public final class GiftTestActivity extends BaseActivity {

    public final Lazy<ActivityGiftTestBinding> binding = LazyKt.lazy(new Function0<ActivityGiftTestBinding>() {
        @Override
        public ActivityGiftTestBinding invoke() {
            return ActivityGiftTestBinding.inflate(getLayoutInflater());
        }
    });

    /**
     * Every call returns the same binding instance, which is inflated on the first call.
     */
    public final ActivityGiftTestBinding getBinding() {
        return binding.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().getRoot());
        Intent intent = getIntent();
        // getIntent may return null here, so the extra is read only when an intent exists.
        // Otherwise param1 stays null.
        String param1 = null;
        if (intent != null) {
            param1 = intent.getStringExtra("param1");
        }
        // button2 and button6 get the same listener type and differ only in the integer argument,
        // 0 or 1.
        getBinding().button2.setOnClickListener(new GiftTestClickListener(this, 0));
        getBinding().button3.setOnClickListener(new ClickDispatcher(this));

        getBinding().button5.setOnClickListener(WalletMenuClickListener.GIFT_TEST_CLICK);

        getBinding().button6.setOnClickListener(new GiftTestClickListener(this, 1));

        // Glide ties this request to the activity's lifecycle, decodes the result as a bitmap and
        // sets it on ddd once it has loaded.
        Glide.with(this)
                .asBitmap()
                .load(new StringValue("http://apitest.example/api/info.png"))

                .into(getBinding().ddd);
    }
}

/*
 * A minimal test screen that reuses the gift test layout and attaches a ClickDispatcher to
 * button2. The other buttons get no listener in this activity.
 */
package com.galviza.gift;

import android.os.Bundle;

import com.galviza.audiolive.common.base.BaseActivity;
import com.galviza.gift.databinding.ActivityGiftTestBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import pk.ClickDispatcher;

public final class TestActivity extends BaseActivity {

    /**
     * Inflation runs once, on the first getValue(). onCreate triggers it before it calls
     * setContentView.
     */
    public final Lazy<ActivityGiftTestBinding> binding = LazyKt.lazy(new Function0<ActivityGiftTestBinding>() {
        @Override
        public ActivityGiftTestBinding invoke() {
            return ActivityGiftTestBinding.inflate(getLayoutInflater());
        }
    });

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(binding.getValue().getRoot());
        binding.getValue().button2.setOnClickListener(new ClickDispatcher(this));
    }
}

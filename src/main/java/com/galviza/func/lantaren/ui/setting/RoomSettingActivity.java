/*
 * Shows the room settings screen by hosting a single RoomSettingFragment in a full-screen
 * container. onCreate reads the room passed in the launching intent and hands it to the fragment
 * as an argument under the same key.
 */
package com.galviza.func.lantaren.ui.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.galviza.audiolive.common.base.BaseActivity;
import com.galviza.func.lantaren.data.RoomInfo;
import com.galviza.func.lantaren.databinding.ActivityRoomSettingBinding;
import com.galviza.britenex.R;

import app.util5.StatusBarHelper;

import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RoomSettingActivity extends BaseActivity {
    /**
     * The layout is inflated only once, on the first getValue call, which onCreate makes before
     * setContentView.
     */
    public final Lazy binding$delegate = LazyKt.lazy(new BindingFactory());
    /**
     * Stays null when the intent is missing or lacks the extra; it is passed on unchanged.
     */
    public RoomInfo roomInfo;

    /** Inflates the activity layout into its view binding on first use. */
    private final class BindingFactory extends Lambda<ActivityRoomSettingBinding>
            implements Function0<ActivityRoomSettingBinding> {
        BindingFactory() {
            super(0);
        }

        @Override
        public ActivityRoomSettingBinding invoke() {
            View view = RoomSettingActivity.this.getLayoutInflater()
                    .inflate(R.layout.activity_room_setting, null, false);
            // Throws NullPointerException with message "rootView" if inflation yields no view; the
            // root must be a FrameLayout or the cast fails.
            Objects.requireNonNull(view, "rootView");
            FrameLayout layout = (FrameLayout) view;
            // The same FrameLayout is passed for both constructor arguments.
            return new ActivityRoomSettingBinding(layout, layout);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(((ActivityRoomSettingBinding) this.binding$delegate.getValue()).getRoot());
        StatusBarHelper.setTranslucentStatus(this);
        StatusBarHelper.setStatusBarColor(this, -1, 0);
        Intent intent = getIntent();
        if (intent != null) {
            this.roomInfo = (RoomInfo) intent.getParcelableExtra("ARG_ROOM_INFO");
        }
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        int containerId = R.id.fragment_container;
        RoomInfo roomInfo = this.roomInfo;
        Fragment roomSettingFragment = new RoomSettingFragment();
        Bundle bundle2 = new Bundle();
        // A null room is stored as a null parcelable, so the fragment must tolerate it.
        bundle2.putParcelable("ARG_ROOM_INFO", roomInfo);
        roomSettingFragment.setArguments(bundle2);
        // Runs on every onCreate, including recreation, so any restored fragment in the container
        // is replaced by a fresh one.
        beginTransaction.replace(containerId, roomSettingFragment).commitAllowingStateLoss();
    }
}

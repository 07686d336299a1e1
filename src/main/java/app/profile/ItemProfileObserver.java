/*
 * Observes two LiveData streams for the item profile fragment, the stream being chosen by mode.
 * Mode 0 takes a Boolean and switches the follow button between two states. When true, the button
 * shows the following label, and a click opens the unfollow dialog. When false, it shows the
 * follow label, and a click follows at once. Any other mode takes a RoomInfo, shows the success or
 * error load state, then binds the room info into the fragment.
 */
package app.profile;

import android.graphics.Color;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.kingja.loadsir.callback.SuccessCallback;
import com.galviza.framework.base.FwApp;
import com.galviza.func.lantaren.data.RoomInfo;
import com.galviza.func.lantaren.ui.popwidget.ItemProfileFragment;

import app.loadstate.ErrorCallback;
import kotlin.jvm.internal.Intrinsics;

public final class ItemProfileObserver implements Observer {
    public final int mode;
    public final ItemProfileFragment fragment;

    public ItemProfileObserver(ItemProfileFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object param) {
        switch (mode) {
            case 0: {
                ItemProfileFragment f = this.fragment;
                Boolean isVisible = (Boolean) param;
                // static read kept for class initialization
                int classInit = ItemProfileFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(f, "this$0");
                // A null value throws here, so the stream feeding mode 0 must never post null.
                Intrinsics.checkNotNullExpressionValue(isVisible, "it");
                boolean visible = isVisible.booleanValue();
                if (visible) {
                    TextView followButton = f.getBinding().followButton;
                    String label = FwApp.appContext.getResources().getString(com.galviza.britenex.R.string.pop_following);
                    if (label == null) {
                        label = "";
                    }
                    followButton.setText(label);
                    // The text color is white with partial alpha, set over the followed-state
                    // background.
                    f.getBinding().followButton.applyBackground(com.galviza.britenex.R.drawable.bg_white_10_99, Color.parseColor("#4DFFFFFF"));
                    // The click listener is replaced on every change, so only the one matching the
                    // latest value is active.
                    f.getBinding().followButton.setOnClickListener(new ItemProfileFollowClickListener(f, 0));
                } else {
                    TextView followButton = f.getBinding().followButton;
                    String label = FwApp.appContext.getResources().getString(com.galviza.britenex.R.string.pop_follow);
                    if (label == null) {
                        label = "";
                    }
                    followButton.setText(label);
                    f.getBinding().followButton.setTextEnable(com.galviza.britenex.R.drawable.gradient_border_black);
                    f.getBinding().followButton.setOnClickListener(new ItemProfileJoinClickListener(f, 0));
                }
                break;
            }

            default: {
                ItemProfileFragment f = this.fragment;
                RoomInfo roomInfo = (RoomInfo) param;
                int classInit = ItemProfileFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(f, "this$0");
                // bindRoomInfo runs in both cases, so it receives null when loading failed.
                if (roomInfo != null) {
                    f.showCallBack(SuccessCallback.class);
                } else {
                    f.showCallBack(ErrorCallback.class);
                }
                f.bindRoomInfo(roomInfo);
                break;
            }
        }
    }
}

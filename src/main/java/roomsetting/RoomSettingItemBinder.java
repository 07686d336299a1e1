/*
 * Inflates one room-settings row, looks up each required child view in a fixed order, and fills
 * them from a RoomSettingModel. The optional right-side widgets (icon, switch, picture) are hidden
 * first and shown only when the model supplies a value for them. If any child view cannot be
 * found, the method throws a NullPointerException that names the first missing view. The root of
 * the returned binding forwards clicks to the model's listener.
 */
package roomsetting;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;
import app.support.GlideImageLoader;

import com.galviza.func.lantaren.data.RoomInfo;
import com.galviza.func.lantaren.data.RoomSettingModel;
import com.galviza.func.lantaren.databinding.LayoutRoomSettingItemBinding;
import com.galviza.britenex.R;
import com.galviza.ui_component.widget.CircleImageView;

/**
 * 房间设置条目
 */
public final class RoomSettingItemBinder {

    public RoomInfo roomInfo;

    public RoomSettingItemBinder(RoomInfo roomInfo) {
        this.roomInfo = roomInfo;
    }

    /**
     * Each call inflates a fresh, detached view tree and returns it already populated, so the
     * caller only has to add binding.getRoot() to a container.
     */
    public final LayoutRoomSettingItemBinding inflate(
            Context context,
            LayoutInflater inflater,
            RoomSettingModel settingModel
    ) {
        // The model is checked before anything is inflated, so a null model fails without creating
        // any views.
        Intrinsics.checkNotNullParameter(settingModel, "settingModel");
        // With a null parent and attachToRoot false, the view is not attached anywhere, and the
        // root's XML layout params are not applied until the caller adds it to a parent.
        View view = inflater.inflate(R.layout.layout_room_setting_item, null, false);
        // The variable i always holds the id currently being looked up, and it is reassigned
        // before each lookup, so the error built at the end names exactly the view that returned
        // null.
        int i = R.id.barrier_right;
        Barrier barrier = (Barrier) ViewBindings.findChildViewById(view, R.id.barrier_right);
        if (barrier != null) {
            i = R.id.iv_arrow;
            AppCompatImageView ivArrow = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_arrow);
            if (ivArrow != null) {
                i = R.id.iv_right_icon;
                AppCompatImageView ivRightIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_right_icon);
                if (ivRightIcon != null) {
                    i = R.id.iv_right_pic;
                    CircleImageView ivRightPic = (CircleImageView) ViewBindings.findChildViewById(view, R.id.iv_right_pic);
                    if (ivRightPic != null) {
                        i = R.id.switch_view;
                        AppCompatImageView switchView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.switch_view);
                        if (switchView != null) {
                            i = R.id.tv_high_light_value;
                            TextView tvHighLightValue = (TextView) ViewBindings.findChildViewById(view, R.id.tv_high_light_value);
                            if (tvHighLightValue != null) {
                                i = R.id.tv_title;
                                TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                                if (tvTitle != null) {
                                    i = R.id.tv_value;
                                    TextView tvValue = (TextView) ViewBindings.findChildViewById(view, R.id.tv_value);
                                    if (tvValue != null) {
                                        // This cast assumes the layout root is a ConstraintLayout;
                                        // any other root type would throw ClassCastException here.
                                        LayoutRoomSettingItemBinding binding = new LayoutRoomSettingItemBinding((ConstraintLayout) view, barrier, ivArrow,
                                                ivRightIcon, ivRightPic, switchView, tvHighLightValue, tvTitle, tvValue);
                                        // These widgets start hidden so that a model with no icon,
                                        // switch state or picture shows none of them, and each
                                        // later block reveals only its own widget.
                                        ivRightIcon.setVisibility(View.GONE);
                                        switchView.setVisibility(View.GONE);
                                        ivRightPic.setVisibility(View.GONE);
                                        tvTitle.setText(settingModel.getTitle());
                                        tvValue.setText(settingModel.getValue());
                                        tvHighLightValue.setText(settingModel.getRightHighLightValue());
                                        // Unlike the widgets below, the arrow's visibility comes
                                        // straight from a boolean rather than from whether a value
                                        // is present.
                                        ivArrow.setVisibility(settingModel.getShowRightArrow() ? View.VISIBLE : View.GONE);
                                        Integer rightIcon = settingModel.getRightIcon();
                                        // A null icon keeps the icon hidden; any non-null value is
                                        // treated as a drawable resource id and shown.
                                        if (rightIcon != null) {
                                            ivRightIcon.setImageResource(rightIcon);
                                            ivRightIcon.setVisibility(View.VISIBLE);
                                        }
                                        // A null value hides the switch entirely, while true or
                                        // false shows it and stores the on or off state as the
                                        // view's selected flag.
                                        Boolean isOn = settingModel.getSwitchEnable();
                                        if (isOn != null) {
                                            switchView.setSelected(isOn);
                                            switchView.setVisibility(View.VISIBLE);
                                        }
                                        // TextUtils.isEmpty is true for both null and "", so
                                        // either keeps the picture hidden and skips the image
                                        // load.
                                        if (!TextUtils.isEmpty(settingModel.getPicUrl())) {
                                            GlideImageLoader.loadImageIntoView(ivRightPic, settingModel.getPicUrl());
                                            ivRightPic.setVisibility(View.VISIBLE);
                                        }
                                        // The listener is set on the whole row rather than on a
                                        // child view, so a tap anywhere in the row triggers it.
                                        binding.getRoot().setOnClickListener(settingModel.getClickListener());
                                        return binding;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This point is reached only when a lookup returned null; getResourceName turns i into the
        // view's full resource name for the message.
        String missingId = "Missing required view with ID: ".concat(view.getResources().getResourceName(i));
        throw new NullPointerException(missingId);
    }

}

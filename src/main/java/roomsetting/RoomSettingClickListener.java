/*
 * Handles clicks on two controls of RoomSettingFragment, chosen by the action passed in: 0 is the
 * cover image and any other value is the auto mic invite toggle. Both paths read the fragment's
 * current roomInfo to send a click report with its system id and role, then act on it. The cover
 * path opens the photo picker, and the toggle path asks the view model to flip autoOnMicInvite.
 */
package roomsetting;

import android.view.View;

import com.galviza.audiolive.common.report.ReportBuilder;
import com.galviza.func.lantaren.data.RoomInfo;
import com.galviza.func.lantaren.ui.setting.RoomSettingFragment;
import com.galviza.func.lantaren.ui.setting.viewmoel.EditRoomViewModel;
import com.galviza.ui_component.photoClip.SelectPhotoManager;

public final class RoomSettingClickListener implements View.OnClickListener {
    public final RoomSettingFragment fragment;
    public final int action;

    public RoomSettingClickListener(RoomSettingFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                // Cover click: report and open the photo picker
                RoomSettingFragment fragment = this.fragment;
                int defaultIndex = RoomSettingFragment.defaultIndex;
                RoomInfo it = fragment.roomInfo;
                // String.valueOf on a null Long gives the text "null", so the report is still sent
                // when there is no room data.
                String id = String.valueOf(it == null ? null : it.roomSystemId);
                RoomInfo roomInfo = fragment.roomInfo;
                // The role falls back to an empty string, so refer() never receives null.
                String role = "";
                if (roomInfo != null) {
                    String role2 = roomInfo.getRole();
                    if (role2 != null) {
                        role = role2;
                    }
                }
                new ReportBuilder().eventName("room_setting_cover_click").itemId(id).refer(role).actionParam("").label("").extra("").extra1("").extra2("").extra3("").send();
                // The picker opens only when there is room data, an attached context and a photo
                // manager; otherwise the click only produces the report.
                if (fragment.roomInfo != null && fragment.getContext() != null) {
                    SelectPhotoManager selectPhotoManager = fragment.photoManager;
                    if (selectPhotoManager != null) {
                        selectPhotoManager.pickPhoto(1, null);
                    }
                }
                break;
            }
            default: {
                // Auto mic invite click: report and toggle the setting
                RoomSettingFragment fragment = this.fragment;
                int defaultIndex2 = RoomSettingFragment.defaultIndex;
                RoomInfo it2 = fragment.roomInfo;
                // Unlike the cover path, nothing is reported or changed when the fragment has no
                // room data.
                if (it2 != null) {
                    String id2 = String.valueOf(it2.roomSystemId);
                    RoomInfo roomInfo2 = fragment.roomInfo;
                    String role = "";
                    if (roomInfo2 != null) {
                        String role2 = roomInfo2.getRole();
                        if (role2 != null) {
                            role = role2;
                        }
                    }
                    new ReportBuilder().eventName("room_setting_auto_invite_mic_click").itemId(id2).refer(role).actionParam("").label("").extra("").extra1("").extra2("").extra3("").send();
                    EditRoomViewModel vm = fragment.getViewModel();
                    RoomInfo newInfo = fragment.roomInfo;
                    // Only the exact value 1 counts as enabled; null, 0 or any other value is
                    // treated as off.
                    boolean enabled = false;
                    if (newInfo != null) {
                        Integer num = newInfo.autoOnMicInvite;
                        if (num != null && num.intValue() == 1) {
                            enabled = true;
                        }
                    }
                    // Sends the opposite value: 1 becomes 0, and anything else becomes 1. The
                    // callback ignores both outcomes, so the fragment's display is not rebound
                    // from here.
                    vm.modifyRoomInfo(newInfo, "autoOnMicInvite", enabled ? 0 : 1, new EmptyAutoInviteCallback());
                }
                break;
            }
        }
    }
}

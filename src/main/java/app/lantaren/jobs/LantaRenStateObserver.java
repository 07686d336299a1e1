/*
 * Reacts to room-level LiveData for the LantaRenActivity, with the action code choosing how
 * onChanged reads the value. A null logged-in user closes the room, and PkInfo updates drive the
 * PK panel, the result dialog and a one-time rule message. Audience triples become UserInfo lists,
 * a mic state change re-applies local mute, and a RoomInfo change copies role, room system id and
 * homeowner into the common view model. The PK branch keeps state across calls in the activity's
 * lastSeatIndex and pendingFlag fields, so the order in which PkInfo updates arrive changes what
 * is shown.
 */
package app.lantaren.jobs;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.dispatch5.TaskRunnable;
import app.support.GlideImageLoader;
import tuple.TripleKey;
import com.tencent.trtcvoiceroom.model.TRTCVoiceRoom;
import com.galviza.audiolive.common.data.PkInfo;
import com.galviza.audiolive.common.data.UserInfo;
import com.galviza.audiolive.common.report.ReportBuilder;
import com.galviza.audiolive.common.widget.EffectsHeaderView;
import com.galviza.func.lantaren.data.RoomInfo;
import com.galviza.func.lantaren.ui.base.MsgEntity;
import com.galviza.func.lantaren.ui.pk.PkResultDialogFragment;
import com.galviza.func.lantaren.ui.room.LantaRenActivity;
import com.galviza.britenex.R;

import java.util.ArrayList;
import java.util.List;

public final class LantaRenStateObserver implements Observer {
    // Selects which room state this observer reacts to.
    public final int action;
    public final LantaRenActivity activity;

    public LantaRenStateObserver(LantaRenActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.action) {
            case 0:
                LantaRenActivity activity = this.activity;
                UserInfo userInfo = (UserInfo) obj;
                // A non-null user is ignored. Null sends a logOutInRoom report with the room id
                // and finishes the activity.
                if (userInfo == null) {
                    new ReportBuilder().eventName("logOutInRoom").itemId(String.valueOf(activity.roomId)).send();
                    activity.finish();
                    return;
                }
                return;
            case 1:
                LantaRenActivity activity2 = this.activity;
                PkInfo pkInfo = (PkInfo) obj;
                // lastSeatIndex holds the previous pkStatus, or -1 when there was none, so the
                // result dialog opens only when the status goes from 0 to 1. Example: statuses 0
                // then 1 show it once, while 1 then 1 does not.
                if (pkInfo != null && activity2.lastSeatIndex == 0) {
                    Integer pkStatus = pkInfo.pkStatus;
                    if (pkStatus != null && pkStatus.intValue() == 1) {
                        PkResultDialogFragment pkResultDialogFragment = new PkResultDialogFragment();
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("ARG_PK_INFO", pkInfo);
                        pkResultDialogFragment.setArguments(bundle);
                        pkResultDialogFragment.show(activity2.getSupportFragmentManager(), null);
                    }
                }
                Integer pkStatus2 = pkInfo == null ? null : pkInfo.pkStatus;
                // Saves the current status for the next comparison. A null PkInfo or a null status
                // resets it to -1.
                activity2.lastSeatIndex = pkStatus2 == null ? -1 : pkStatus2.intValue();
                boolean z2 = pkInfo != null && pkInfo.isPkRoom();
                if (z2) {
                    // The PK rule message is posted only once per PK.
                    if (!activity2.pendingFlag && !activity2.isRoomCached) {
                        activity2.pendingFlag = true;
                        Integer pkRule = pkInfo.pkRule;
                        String str;
                        // A pkRule of exactly 0 selects the by-number text. Null or any other
                        // value selects a by-price text, which includes red diamonds only when
                        // includedRed equals 1.
                        if (pkRule == null || pkRule.intValue() != 0) {
                            Integer includedRed = pkInfo.includedRed;
                            if (includedRed != null && includedRed.intValue() == 1) {
                                str = activity2.getString(R.string.room_msg_pk_by_price_with_red_diamond);
                            } else {
                                str = activity2.getString(R.string.room_msg_pk_by_price_without_red_diamond);
                            }
                        } else {
                            str = activity2.getString(R.string.room_msg_pk_by_number);
                        }
                        if (!TextUtils.isEmpty(str)) {
                            // The message starts from default fields, then gets type 1001 and the
                            // chosen text. It is added through TaskRunnable on the UI thread.
                            MsgEntity msgEntity = new MsgEntity();
                            msgEntity.type = 1001;
                            msgEntity.content = str;
                            activity2.runOnUiThread(new TaskRunnable(msgEntity, activity2));
                        }
                    }
                    // Each avatar loads only when both its user and its URL are non-null, with
                    // ic_default passed for both fallback images.
                    UserInfo roomUserPkMvpVO = pkInfo.roomUserPkMvpVO;
                    if (roomUserPkMvpVO != null) {
                        String mvpAvatar = roomUserPkMvpVO.getHeadAvatar();
                        if (mvpAvatar != null) {
                            GlideImageLoader.loadImageWithPlaceholder(((EffectsHeaderView) activity2.getBinding().pkMvpPanel.rootView.findViewById(R.id.img_head_mvp)).getContext(), mvpAvatar, ((EffectsHeaderView) activity2.getBinding().pkMvpPanel.rootView.findViewById(R.id.img_head_mvp)).getCircleImageView(), com.tencent.qcloud.tuicore.R.drawable.ic_default, com.tencent.qcloud.tuicore.R.drawable.ic_default);
                        }
                    }
                    UserInfo roomUserPkCharmVO = pkInfo.roomUserPkCharmVO;
                    if (roomUserPkCharmVO != null) {
                        String charmAvatar = roomUserPkCharmVO.getHeadAvatar();
                        if (charmAvatar != null) {
                            GlideImageLoader.loadImageWithPlaceholder(((EffectsHeaderView) activity2.getBinding().pkMvpPanel.rootView.findViewById(R.id.img_head_meili)).getContext(), charmAvatar, ((EffectsHeaderView) activity2.getBinding().pkMvpPanel.rootView.findViewById(R.id.img_head_meili)).getCircleImageView(), com.tencent.qcloud.tuicore.R.drawable.ic_default, com.tencent.qcloud.tuicore.R.drawable.ic_default);
                        }
                    }
                    EffectsHeaderView effectsHeaderView = (EffectsHeaderView) activity2.getBinding().pkMvpPanel.rootView.findViewById(R.id.img_head_mvp);
                    UserInfo roomUserPkMvpVO2 = pkInfo.roomUserPkMvpVO;
                    // Visibility is judged by TextUtils.isEmpty, so an empty-string avatar still
                    // triggers a load above but leaves its header hidden (8).
                    effectsHeaderView.setVisibility(TextUtils.isEmpty(roomUserPkMvpVO2 == null ? null : roomUserPkMvpVO2.getHeadAvatar()) ? 8 : 0);
                    EffectsHeaderView effectsHeaderView2 = (EffectsHeaderView) activity2.getBinding().pkMvpPanel.rootView.findViewById(R.id.img_head_meili);
                    UserInfo roomUserPkCharmVO2 = pkInfo.roomUserPkCharmVO;
                    effectsHeaderView2.setVisibility(!TextUtils.isEmpty(roomUserPkCharmVO2 != null ? roomUserPkCharmVO2.getHeadAvatar() : null) ? 0 : 8);
                    activity2.getBinding().pkMvpPanel.rootView.setVisibility(0);
                } else {
                    // Leaving PK hides the panel and clears pendingFlag, so the next PK posts its
                    // rule message again.
                    activity2.getBinding().pkMvpPanel.rootView.setVisibility(8);
                    activity2.pendingFlag = false;
                }
                LinearLayout linearLayout = activity2.getBinding().tvCurrencyLayout;
                RoomInfo value = activity2.getLantaRenViewModel().roomInfo.getValue();
                // Runs for every PkInfo update: the currency layout is INVISIBLE (4) in game rooms
                // and VISIBLE (0) otherwise, including while roomInfo has no value.
                linearLayout.setVisibility(value != null && value.isGameRoom() ? 4 : 0);
                return;
            case 2:
                LantaRenActivity activity3 = this.activity;
                List<TripleKey> list4 = (List) obj;
                ArrayList<UserInfo> arrayList = new ArrayList<>();
                for (TripleKey tripleKey : list4) {
                    // first becomes the user id, second the avatar and third the nickname. Triples
                    // with an empty first are skipped.
                    if (!TextUtils.isEmpty(tripleKey.first)) {
                        UserInfo userInfo2 = new UserInfo();
                        userInfo2.setUserId(tripleKey.first);
                        userInfo2.setNickName(tripleKey.third);
                        userInfo2.setHeadAvatar(tripleKey.second);
                        arrayList.add(userInfo2);
                    }
                }
                activity3.getUserListViewModel().audienceList.postValue(arrayList);
                return;
            case 3:
                LantaRenActivity activity4 = this.activity;
                // Acts only when myRole equals 20 and ivMic is VISIBLE. An unselected ivMic mutes
                // local audio and a selected one unmutes it, with the current music id passed
                // along.
                if (activity4.myRole == 20 && activity4.getBinding().btnMic.getVisibility() == 0) {
                    TRTCVoiceRoom trtcRoom = activity4.getTrtcRoom();
                    if (trtcRoom != null) {
                        trtcRoom.muteLocalAudio(!activity4.getBinding().btnMic.isSelected(), activity4.getMusicViewModel().isPlaying(), null);
                    }
                }
                return;
            default:
                LantaRenActivity activity5 = this.activity;
                RoomInfo roomInfo = (RoomInfo) obj;
                // Role comes from the view model. roleReal is read from the view model's current
                // roomInfo rather than the observed value, and is an empty string when there is
                // none.
                activity5.getCommonViewModel().role.setValue(activity5.getLantaRenViewModel().getRole());
                MutableLiveData<String> roleReal = activity5.getCommonViewModel().roleReal;
                RoomInfo value2 = activity5.getLantaRenViewModel().roomInfo.getValue();
                roleReal.setValue(value2 == null ? "" : value2.getRoleReal());
                MutableLiveData<String> mutableLiveData = activity5.getCommonViewModel().roomSystemId;
                // roomSystemId becomes its decimal text, or an empty string when the info or the
                // id is null. Example: 12345L gives "12345". homeownerId becomes null when
                // roomInfo is null.
                String roomSystemIdText = "";
                if (roomInfo != null) {
                    Long roomSystemId = roomInfo.roomSystemId;
                    if (roomSystemId != null) {
                        roomSystemIdText = roomSystemId.toString();
                    }
                }
                mutableLiveData.setValue(roomSystemIdText);
                activity5.getCommonViewModel().homeownerId.setValue(roomInfo == null ? null : roomInfo.homeownerId);
                return;
        }
    }
}

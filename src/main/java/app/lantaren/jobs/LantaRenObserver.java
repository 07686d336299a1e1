/*
 * Applies LiveData changes from the room's view models to the LantaRenActivity. The action code
 * fixed at construction decides how onChanged casts and handles the value. Branches toggle the
 * gift player, re-render room info, copy seat occupants into the user list and PK seat view
 * models, start an audience refresh, open a mini user card, copy a list into the common view
 * model, and derive the PK-room flag. Because the cast depends on the code, each instance must
 * observe LiveData of the matching type, or onChanged throws ClassCastException.
 */
package app.lantaren.jobs;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;

import app.bridge.UiCallback;
import app.lantaren.task.RefreshAudienceList;
import com.galviza.audiolive.common.data.PkInfo;
import com.galviza.audiolive.common.data.UserInfo;
import com.galviza.audiolive.common.viewmodel.lantaren.LantaRenSeatEntity;
import com.galviza.func.lantaren.data.RoomInfo;
import com.galviza.func.lantaren.ui.pk.viewmodel.PkSeatListViewModel;
import com.galviza.func.lantaren.ui.popwidget.MiniUserCardDialogFragment;
import com.galviza.func.lantaren.ui.room.LantaRenActivity;
import com.galviza.func.lantaren.ui.room.viewmodel.LantaRenViewModel;

import java.util.ArrayList;
import java.util.List;

public final class LantaRenObserver implements Observer {
    // Selects which room state this observer reacts to.
    public final int action;
    public final LantaRenActivity activity;

    /**
     * All codes reach the default branch, so the activity is stored for any value. Codes outside 0
     * to 5 run the PK-room branch.
     */
    public LantaRenObserver(LantaRenActivity activity, int i) {
        this.action = i;
        switch (i) {
            default:
                this.activity = activity;
                return;
        }
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.action) {
            case 0:
                LantaRenActivity activity = this.activity;
                Boolean bool = (Boolean) obj;
                UiCallback uiCallback = activity.giftPlayer;
                uiCallback.setVisibility(4, bool);
                return;
            case 1:
                LantaRenActivity activity2 = this.activity;
                RoomInfo roomInfo = (RoomInfo) obj;
                activity2.renderRoomInfo(roomInfo);
                // Posting to contentLayout queues LantaRenRunnable with code 3 on the main
                // thread, so it runs after renderRoomInfo has returned.
                activity2.getBinding().rootLayout.post(new LantaRenRunnable(activity2, 3));
                return;
            case 2:
                LantaRenActivity activity3 = this.activity;
                List<LantaRenSeatEntity> list2 = (List) obj;
                ArrayList<UserInfo> arrayList = new ArrayList<>();
                // Only seats with a non-empty userId become UserInfo entries. Example: 8 seats
                // with 3 occupied give a 3-item seatUserList, while the PK seat view model still
                // receives all 8 seat entities.
                for (LantaRenSeatEntity lantaRenSeatEntity : list2) {
                    if (!TextUtils.isEmpty(lantaRenSeatEntity.userId)) {
                        UserInfo userInfo = new UserInfo();
                        userInfo.setUserId(lantaRenSeatEntity.userId);
                        userInfo.setNickName(lantaRenSeatEntity.userName);
                        userInfo.setHeadAvatar(lantaRenSeatEntity.userAvatar);
                        arrayList.add(userInfo);
                    }
                }
                // Both updates use postValue, so observers see them later on the main thread
                // rather than during this call.
                activity3.getUserListViewModel().userList.postValue(arrayList);
                PkSeatListViewModel pkSeatListViewModel = (PkSeatListViewModel) activity3.pkSeatListViewModel.getValue();
                ((MutableLiveData) pkSeatListViewModel.seats).postValue(list2);
                return;
            case 3:
                LantaRenActivity activity4 = this.activity;
                LantaRenViewModel lantaRenViewModel = activity4.getLantaRenViewModel();
                MutableLiveData<List<UserInfo>> audienceList = activity4.getUserListViewModel().audienceList;
                // RefreshAudienceList is built from the voice room view model and the user list
                // view model's audienceList, and is passed alongside that view model's
                // viewModelScope.
                it.g_2.f(ViewModelKt.getViewModelScope(lantaRenViewModel), null, null, new RefreshAudienceList(lantaRenViewModel, audienceList, null), 3, null);
                return;
            case 4:
                FragmentActivity activity5 = this.activity;
                UserInfo userInfo2 = (UserInfo) obj;
                // A null user or a null userId opens nothing. Avatar and nickname may be null and
                // are passed as they are, and the two ExtraInfo flags are fixed at TRUE and FALSE
                // here.
                if (userInfo2 != null) {
                    String userId = userInfo2.getUserId();
                    String headAvatar = userInfo2.getHeadAvatar();
                    String nickName = userInfo2.getNickName();
                    FragmentManager supportFragmentManager = activity5.getSupportFragmentManager();
                    if (userId != null) {
                        MiniUserCardDialogFragment fragment = new MiniUserCardDialogFragment();
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("extraInfo",
                                new MiniUserCardDialogFragment.ExtraInfo(userId, headAvatar, nickName, Boolean.TRUE,
                                Boolean.FALSE));
                        fragment.setArguments(bundle);
                        fragment.show(supportFragmentManager, "");
                        return;
                    }
                    return;
                }
                return;
            case 5:
                LantaRenActivity activity6 = this.activity;
                List list3 = (List) obj;
                // setValue updates at once and, as LiveData requires, must run on the main thread,
                // unlike the postValue calls in the seat branch.
                activity6.getCommonViewModel().seatList.setValue(list3);
                return;
            default:
                LantaRenActivity activity7 = this.activity;
                PkInfo pkInfo = (PkInfo) obj;
                boolean z = false;
                // A null PkInfo counts as not a PK room, so isPkRoom becomes false.
                if (pkInfo != null && pkInfo.isPkRoom()) {
                    z = true;
                }
                activity7.getCommonViewModel().isPkRoom.setValue(Boolean.valueOf(z));
                return;
        }
    }
}

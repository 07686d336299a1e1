/*
 * One LiveData observer shared by many screens: each constructor fixes caseId for its target type,
 * and onChanged hands the value to that target's reaction. Like LiveDataObserver, the value is
 * cast to the type that the observed LiveData holds for that target, so a constructor and the
 * LiveData it is given must match.
 */
package com.fentedex.news.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.fentedex.news.chat.StrangerListActivity;
import com.fentedex.news.download.common.DownloadCenterActivity;
import com.fentedex.news.download.common.DownloadTaskAdapter;
import com.fentedex.news.search.data.SearchData;
import com.fentedex.news.search.ui.SearchActivity;
import com.galviza.audiolive.MainActivity;
import com.galviza.audiolive.common.base.MultiLogFragment;
import com.galviza.audiolive.common.data.UserInfo;
import com.galviza.audiolive.common.emoji.EmojiFragment;
import com.galviza.audiolive.common.viewmodel.RoomMemberViewModel;
import com.galviza.audiolive.common.viewmodel.lantaren.LantaRenSeatEntity;
import com.galviza.audiolive.fragment.BriteNexTTMainFragment;
import com.galviza.audiolive.fragment.RoomFragment;
import com.galviza.britenex.R;
import com.galviza.func.lantaren.data.PkDuration;
import com.galviza.func.lantaren.databinding.ItemValriLorAuthorityBinding;
import com.galviza.func.lantaren.ui.create.CreateRoomActivity;
import com.galviza.func.lantaren.ui.create.CreateRoomFragment;
import com.galviza.func.lantaren.ui.pk.CreatePkFragment;
import com.galviza.func.lantaren.ui.popwidget.BaseLogDialogFragment;
import com.galviza.func.lantaren.ui.popwidget.RoomInfoDialogFragment;
import com.galviza.func.lantaren.ui.popwidget.valrilor.ValriLorAuthorityFragment;
import com.galviza.func.lantaren.ui.popwidget.valrilor.model.ValriLorAuModel;
import com.galviza.func.lantaren.ui.room.LantaRenActivity;
import com.galviza.func.lantaren.ui.room.fragment.BaseSeatListFragment;
import com.galviza.func.lantaren.ui.room.fragment.LiveSeatListFragment;
import com.galviza.func.lantaren.viewmodel.MyRoomViewModel;
import com.google.android.material.tabs.TabLayout;
import com.kingja.loadsir.callback.SuccessCallback;
import com.melnorix.user.databinding.LayoutItemSettingBinding;
import com.melnorix.user.ui.HomepageMeFragment;
import com.melnorix.user.ui.MeDoorListFragment;
import com.melnorix.user.ui.setting.UserLinkFragment;

import java.util.List;

import app.DispatchTask;
import app.click2.ClickHandler;
import app.im.ImSessionManager;
import app.loadstate.ErrorCallback;
import app.model2.DownloadEntity;
import app.support.GlideImageLoader;
import app.userstats.MePointStore;
import app.util9.AppExecutors;
import loader.HotListLoader;
import task.TaskRunnable;

public final class DispatchObserver implements Observer<Object> {
    public final int caseId;
    public final Object target;

    public DispatchObserver(DownloadCenterActivity target) { this(0, target); }
    public DispatchObserver(ImSessionManager target) { this(1, target); }
    public DispatchObserver(MediatorLiveData<Boolean> target) { this(2, target); }
    public DispatchObserver(BaseSeatListFragment target) { this(3, target); }
    public DispatchObserver(LiveSeatListFragment target) { this(4, target); }
    public DispatchObserver(CreatePkFragment target) { this(5, target); }
    public DispatchObserver(CreateRoomActivity target) { this(6, target); }
    public DispatchObserver(CreateRoomFragment target) { this(7, target); }
    public DispatchObserver(ValriLorAuthorityFragment target) { this(8, target); }
    public DispatchObserver(RoomInfoDialogFragment target) { this(9, target); }
    public DispatchObserver(BaseLogDialogFragment target) { this(10, target); }
    public DispatchObserver(MainActivity target) { this(11, target); }
    public DispatchObserver(RoomFragment target) { this(12, target); }
    public DispatchObserver(BriteNexTTMainFragment target) { this(13, target); }
    public DispatchObserver(EmojiFragment target) { this(14, target); }
    public DispatchObserver(MultiLogFragment target) { this(15, target); }
    public DispatchObserver(MeDoorListFragment target) { this(16, target); }
    public DispatchObserver(UserLinkFragment target) { this(17, target); }
    public DispatchObserver(HomepageMeFragment target) { this(18, target); }
    public DispatchObserver(SearchActivity target) { this(19, target); }
    public DispatchObserver(StrangerListActivity target) { this(20, target); }

    private DispatchObserver(int caseId, Object target) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onChanged(Object data) {
        switch (caseId) {
            case 0: {
                // The download list replaces the adapter's tasks; the delete label follows the
                // selection left in the new list. Each task's progress and status are then read
                // off the main thread, and the list is shown again with them.
                DownloadCenterActivity activity = (DownloadCenterActivity) target;
                DownloadTaskAdapter adapter = activity.getTaskAdapter();
                adapter.tasks.clear();
                if (data != null) {
                    adapter.tasks.addAll((List<DownloadEntity>) data);
                    HotListLoader.execute(new TaskRunnable((List) data, activity));
                }
                adapter.notifyDataSetChanged();
                activity.updateDeleteButton(activity.countSelected());
                return;
            }
            case 1:
                // A new or cleared user logs the IM and TRTC sessions in or out.
                ((ImSessionManager) target).refreshLogin(false);
                return;
            case 2: {
                // The visitors alert joins the follows alert into the combined me-tab alert.
                MediatorLiveData<Boolean> alerts = (MediatorLiveData<Boolean>) target;
                boolean followsAlert = Boolean.TRUE.equals(MePointStore.followsAlert.getValue());
                alerts.postValue(Boolean.TRUE.equals(data) || followsAlert);
                return;
            }
            case 3:
                if (data != null) {
                    ((BaseSeatListFragment) target).submitSeats((List<LantaRenSeatEntity>) data);
                }
                return;
            case 4: {
                LiveSeatListFragment fragment = (LiveSeatListFragment) target;
                List<LantaRenSeatEntity> seats = (List<LantaRenSeatEntity>) data;
                fragment.setSeatList(seats);
                if (fragment.getSeatAdapter() != null) {
                    fragment.getSeatAdapter().submitList(seats);
                }
                fragment.updateSeatCount();
                return;
            }
            case 5: {
                PkDuration duration = (PkDuration) data;
                String name = duration != null ? duration.getSelectName() : null;
                ((CreatePkFragment) target).getBinding().titleText.setText(name == null ? "" : name);
                return;
            }
            case 6: {
                // Once the user's room exists, the create screen gives way to the room itself.
                CreateRoomActivity activity = (CreateRoomActivity) target;
                MyRoomViewModel.RoomState state = (MyRoomViewModel.RoomState) data;
                if (state != null && state.hasRoom && !activity.isFinishing()) {
                    LantaRenActivity.Companion.start(activity, state.roomInfo);
                    activity.finish();
                }
                return;
            }
            case 7:
                ((CreateRoomFragment) target).getBinding().btnNext.setLoading(Boolean.TRUE.equals(data));
                return;
            case 8: {
                ValriLorAuthorityFragment fragment = (ValriLorAuthorityFragment) target;
                ValriLorAuModel model = (ValriLorAuModel) data;
                if (model == null) {
                    fragment.showCallBack(ErrorCallback.class);
                    return;
                }
                fragment.showCallBack(SuccessCallback.class);
                renderAuthority(fragment, model);
                return;
            }
            case 9: {
                // The online users tab carries the number of speakers.
                RoomInfoDialogFragment fragment = (RoomInfoDialogFragment) target;
                TabLayout.Tab tab = fragment.getBinding().ctl.getTabAt(0);
                if (tab != null) {
                    String title = fragment.getString(R.string.pop_online_users);
                    tab.setText(data != null ? title + " (" + data + ")" : title);
                }
                return;
            }
            case 10:
                ((BaseLogDialogFragment) target).roomId = data != null ? (String) data : "";
                return;
            case 11:
                // The me tab shows a plain dot while any me-page alert is on.
                ((MainActivity) target).updateBadge(Boolean.TRUE.equals(data) ? 1 : 0, R.id.me, false);
                return;
            case 12: {
                RoomFragment fragment = (RoomFragment) target;
                MyRoomViewModel.RoomState state = (MyRoomViewModel.RoomState) data;
                if (state != null && state.hasRoom) {
                    GlideImageLoader.loadGif(R.drawable.gif_my_room, fragment.getBinding().searchIcon);
                } else {
                    fragment.getBinding().searchIcon.setImageResource(R.drawable.ic_create_room);
                }
                return;
            }
            case 13: {
                // The fragment's own receiver re-picks the create-room icon from the room state.
                BriteNexTTMainFragment fragment = (BriteNexTTMainFragment) target;
                if (fragment.getContext() != null) {
                    LocalBroadcastManager.getInstance(fragment.getContext().getApplicationContext())
                            .sendBroadcast(new Intent("dark_mode_checked_changed"));
                }
                return;
            }
            case 14:
                ((EmojiFragment) target).updateLoadState();
                return;
            case 15:
                ((MultiLogFragment) target).cachedValueD = data != null ? (String) data : "";
                return;
            case 16: {
                MeDoorListFragment fragment = (MeDoorListFragment) target;
                UserInfo userInfo = (UserInfo) data;
                if (userInfo == null) {
                    return;
                }
                LayoutItemSettingBinding level = fragment.getDoorAdapter().bindingsByKey.get("Level");
                if (level != null) {
                    level.level.setText("LV." + userInfo.getLevel());
                }
                LayoutItemSettingBinding income = fragment.getDoorAdapter().bindingsByKey.get("Income");
                if (income != null && userInfo.getUserAnchor() == 1) {
                    income.root.setVisibility(View.VISIBLE);
                }
                LayoutItemSettingBinding admin = fragment.getDoorAdapter().bindingsByKey.get("admin");
                if (admin != null && userInfo.getAdministratorType() == 0) {
                    admin.root.setVisibility(View.VISIBLE);
                }
                return;
            }
            case 17: {
                // The room's member view model is the one the room dialog (the parent) shares.
                UserLinkFragment fragment = (UserLinkFragment) target;
                new ViewModelProvider(fragment.requireParentFragment()).get(RoomMemberViewModel.class)
                        .speakerCountLive.setValue((Integer) data);
                return;
            }
            case 18: {
                HomepageMeFragment fragment = (HomepageMeFragment) target;
                View dot = fragment.getTopViewBinding().visitorsContainer.root.findViewById(R.id.red_point_visitors);
                if (dot != null) {
                    dot.setVisibility(Boolean.TRUE.equals(data) ? View.VISIBLE : View.GONE);
                }
                return;
            }
            case 19:
                ((SearchActivity) target).adapter.submitList((List<SearchData>) data);
                return;
            default: {
                // The stranger entrance row carries the unread total of the stranger chats.
                int total = data != null ? (Integer) data : 0;
                AppExecutors.getInstance().executor.execute(new DispatchTask(total));
            }
        }
    }

    /**
     * One row for the manager switch, then one row per user authority; the selected user
     * authority is the one at the position userStatus names. Tapping a user row selects it.
     */
    public static void renderAuthority(final ValriLorAuthorityFragment fragment, final ValriLorAuModel model) {
        LinearLayout content = fragment.getFragmentBinding().contentLayout;
        content.removeAllViews();
        fragment.itemBindings.clear();
        LayoutInflater inflater = LayoutInflater.from(content.getContext());
        ItemValriLorAuthorityBinding manager = ItemValriLorAuthorityBinding.inflate(inflater, content, true);
        manager.tvTitle.setText(model.getManagerTitle());
        manager.ivSel.setSelected(model.getManagerStatus() == 1);
        manager.getRoot().setOnClickListener(new ClickHandler(model, fragment));
        fragment.itemBindings.add(manager);
        List<ValriLorAuModel.AuthItem> items = model.getUserAuthList();
        if (items == null) {
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            final int position = i;
            ItemValriLorAuthorityBinding row = ItemValriLorAuthorityBinding.inflate(inflater, content, true);
            row.tvTitle.setText(items.get(i).getAuthTitle());
            row.ivSel.setSelected(model.getUserStatus() == i);
            row.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    model.setUserStatus(position);
                    renderAuthority(fragment, model);
                }
            });
            fragment.itemBindings.add(row);
        }
    }
}

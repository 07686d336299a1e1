/*
 * Handles the click actions of the gift panel, chosen by the action value fixed at construction:
 * close the panel, open the wallet at index "3", or open the receiver picker. The picker path
 * gathers mic users and audience members from the receiver view model and adds the group and host
 * entries. It then removes duplicates and unnamed users and shows the result in a
 * SelectPeoplePopupWindow. UserSelectLambda writes the chosen user back into the view model.
 */
package app.gift.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.facade.Postcard;
import com.galviza.audiolive.common.data.UserInfo;
import com.galviza.gift.data.Gift;
import com.galviza.gift.dialog.GiftDialogViewModel;
import com.galviza.func.lantaren.data.RoomInfo;
import com.galviza.func.lantaren.ui.room.LantaRenActivity;
import com.galviza.gift.dialog.GiftListDialogFragment;
import com.galviza.gift.dialog.SelectPeoplePopupWindow;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import collections.ListUtils;
import router.Router;
import routing.RouteTable;

public final class GiftPanelClickListener implements View.OnClickListener {

    public final int action;

    public final GiftListDialogFragment fragment;

    public GiftPanelClickListener(GiftListDialogFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        GiftListDialogFragment this$0 = this.fragment;
        // Action 0 closes the panel, action 1 opens the wallet, and every other value opens the
        // receiver picker.
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.dismiss();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // A report is logged before navigation, so a balance click is recorded even if the
                // wallet fails to open.
                this$0.getViewModel().sendReport("gift_balance_click");
                Postcard postcard = Router.getInstance().build("/wallet/WalletActivity").withString("index", "3");
                RouteTable.complete(postcard);
                Intent intent = new Intent(this$0.getActivity(), postcard.getDestination());
                intent.putExtras(postcard.getExtras());
                this$0.startActivityForResult(intent, 40001);
                return;
            default:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // With gift type 1 (one fixed receiver) the receiver click is ignored entirely, with no report and no
                // popup.
                if (this$0.giftType != 1) {
                    this$0.getViewModel().sendReport("gift_receiver_click");
                    Context context = this$0.getContext();
                    // Without a context the popup cannot be built, so the click does nothing.
                    if (context != null) {
                        Gift value = this$0.getViewModel().selectedGift.getValue();
                        List<UserInfo> value2 = this$0.getUserListViewModel().userList.getValue();
                        List<UserInfo> iterable = (List<UserInfo>) this$0.getUserListViewModel().audienceList.getValue();
                        // Mic users first, then the audience members that are not on the mic
                        ArrayList<UserInfo> candidates = new ArrayList<>();
                        if (value2 != null) {
                            candidates.addAll(value2);
                        }
                        if (iterable != null) {
                            ArrayList<UserInfo> arrayList = new ArrayList<>();
                            Iterator<UserInfo> iterator2 = iterable.iterator();
                            while (iterator2.hasNext()) {
                                UserInfo next = iterator2.next();
                                // Audience members are skipped when an equal entry is already in
                                // the mic list, which keeps mic users ahead of the audience. For
                                // example, mic [A,B] and audience [B,C] give [A,B,C].
                                if (!(value2 != null && value2.contains(next))) {
                                    arrayList.add(next);
                                }
                            }
                            candidates.addAll(arrayList);
                        }
                        // Both sentinels are inserted at index 0, and EVERYONE_MIC_USER goes in last,
                        // so the list starts with EVERYONE_MIC_USER and then EVERYONE_ROOM_USER. The example
                        // above becomes [EVERYONE_MIC_USER, EVERYONE_ROOM_USER, A, B, C].
                        candidates.add(0, GiftListDialogFragment.EVERYONE_ROOM_USER);
                        candidates.add(0, GiftListDialogFragment.EVERYONE_MIC_USER);
                        List<UserInfo> micUsers = this$0.getUserListViewModel().userList.getValue();
                        // The "all mic users" entry is offered only when at least one user is on
                        // the mic.
                        if (micUsers == null || micUsers.isEmpty()) {
                            candidates.remove(GiftListDialogFragment.EVERYONE_MIC_USER);
                        }
                        // The mic list read at this click is stored on the view model, so later
                        // code can use the same mic list the popup was built from.
                        this$0.getUserListViewModel().users = micUsers;
                        // Keep the first entry per user id and drop entries without a nickname
                        HashSet<Object> seenIds = new HashSet<>();
                        ArrayList<UserInfo> distinctUsers = new ArrayList<>();
                        for (UserInfo user : candidates) {
                            // HashSet.add returns false for an id already seen, so only the first
                            // entry per id survives. Because the sentinels come first, they win
                            // over any user that shares their id.
                            if (seenIds.add(user.getUserId())) {
                                distinctUsers.add(user);
                            }
                        }
                        ArrayList<UserInfo> namedUsers = new ArrayList<>();
                        for (UserInfo user : distinctUsers) {
                            String nickName = user.getNickName();
                            if (!(nickName == null || nickName.length() == 0)) {
                                namedUsers.add(user);
                            }
                        }
                        List<UserInfo> receivers = ListUtils.toMutableList(namedUsers);
                        // Gifts of type 0 cannot go to a group, so both group entries are removed
                        // for them. GiftInfoObserver applies the same rule to the current
                        // selection.
                        if (value != null && value.getType() == 0) {
                            ((ArrayList<UserInfo>) receivers).remove(GiftListDialogFragment.EVERYONE_ROOM_USER);
                            ((ArrayList<UserInfo>) receivers).remove(GiftListDialogFragment.EVERYONE_MIC_USER);
                        }
                        // The host is added only when both the host id and the owner's nick name are
                        // non-empty. It is added after de-duplication, so it always ends up first,
                        // even if the host is also in the mic list.
                        String value3 = this$0.getLantaRenViewModel().homeownerId.getValue();
                        if (!(value3 == null || value3.length() == 0)) {
                            // The host's name is the room owner's, from the room screen's room info.
                            RoomInfo roomInfo = this$0.getActivity() instanceof LantaRenActivity
                                    ? ((LantaRenActivity) this$0.getActivity()).getLantaRenViewModel().roomInfo.getValue() : null;
                            String str = roomInfo == null ? null : roomInfo.homeownerName;
                            if (!(str == null || str.length() == 0)) {
                                // ROOM_USER is a shared static object that is changed in place, so
                                // every holder of it sees the latest host id and name.
                                UserInfo userInfo = GiftListDialogFragment.ROOM_USER;
                                userInfo.setUserId(value3);
                                userInfo.setNickName(str);
                                ((ArrayList<UserInfo>) receivers).add(0, userInfo);
                            }
                        }
                        SelectPeoplePopupWindow selectPeoplePopupWindow = new SelectPeoplePopupWindow(context, false);
                        Intrinsics.checkNotNullExpressionValue(view, "view1");
                        // The popup is anchored to the clicked view before the users are filled
                        // in. The selection callback gets this popup so it can dismiss it.
                        selectPeoplePopupWindow.showAtAnchor(view);
                        selectPeoplePopupWindow.showUsers(receivers, new UserSelectLambda(this$0, selectPeoplePopupWindow));
                        return;
                    }
                    return;
                }
                return;
        }
    }
}

/*
 * Selection callback for the receiver popup built in GiftPanelClickListener. It posts the chosen
 * user as the selected receiver and then closes the popup.
 */
package app.gift.dialog;

import com.galviza.audiolive.common.data.UserInfo;
import com.galviza.gift.dialog.GiftListDialogFragment;
import com.galviza.gift.dialog.SelectPeoplePopupWindow;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class UserSelectLambda extends Lambda implements Function1 {
    public final GiftListDialogFragment this$0;
    public final SelectPeoplePopupWindow $popup;

    public UserSelectLambda(GiftListDialogFragment giftListDialogFragment, SelectPeoplePopupWindow selectPeoplePopupWindow) {
        super(1);
        this.this$0 = giftListDialogFragment;
        this.$popup = selectPeoplePopupWindow;
    }

    @Override
    public Object invoke(Object obj) {
        UserInfo userInfo2 = (UserInfo) obj;
        Intrinsics.checkNotNullParameter(userInfo2, "it");
        // The sentinel checks use reference identity, but every branch posts the same value.
        // Group, host and ordinary users are therefore handled the same way here.
        if (userInfo2 == GiftListDialogFragment.EVERYONE_ROOM_USER) {
            this.this$0.getUserListViewModel().selectedUser.postValue(userInfo2);
        } else if (userInfo2 == GiftListDialogFragment.EVERYONE_MIC_USER) {
            this.this$0.getUserListViewModel().selectedUser.postValue(userInfo2);
        } else if (userInfo2 == GiftListDialogFragment.ROOM_USER) {
            this.this$0.getUserListViewModel().selectedUser.postValue(userInfo2);
        } else {
            this.this$0.getUserListViewModel().selectedUser.postValue(userInfo2);
        }
        // postValue is asynchronous, so the popup is dismissed before observers of
        // selectedReceiver see the new value.
        this.$popup.dismiss();
        return Unit.INSTANCE;
    }
}

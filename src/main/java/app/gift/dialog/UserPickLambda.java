/*
 * Selection callback for a count popup. The popup reuses UserInfo entries as count options, with
 * each option's nickname holding the text to show. Picking the localized "other" entry opens
 * InputNumDialog, whose NumberInputListener later writes the typed count into nameText. Any other
 * pick writes the nickname straight into nameText. The popup is dismissed in both cases.
 */
package app.gift.dialog;

import android.content.Context;

import com.galviza.audiolive.common.data.UserInfo;
import com.galviza.gift.databinding.DialogGiftBinding;
import com.galviza.gift.dialog.SelectPeoplePopupWindow;
import com.galviza.britenex.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import app.gift.InputNumDialog;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class UserPickLambda extends Lambda implements Function1 {
    public final Context $context;
    public final SelectPeoplePopupWindow $this_with$1;
    public final DialogGiftBinding $this_with;

    public UserPickLambda(Context context, SelectPeoplePopupWindow selectPeoplePopupWindow, DialogGiftBinding giftBinding) {
        super(1);
        this.$context = context;
        this.$this_with$1 = selectPeoplePopupWindow;
        this.$this_with = giftBinding;
    }

    @Override
    public Object invoke(Object obj) {
        UserInfo userInfo2 = (UserInfo) obj;
        Intrinsics.checkNotNullParameter(userInfo2, "userInfo");
        // The "other" entry opens a dialog to type a custom count
        if (Intrinsics.areEqual(userInfo2.getNickName(), this.$context.getString(R.string.other))) {
            Context context = this.$context;
            Intrinsics.checkNotNullExpressionValue(context, "context");
            InputNumDialog inputNumDialog = new InputNumDialog(context, R.style.NumInputDialog);
            NumberInputListener inputListener = new NumberInputListener(this.$this_with);
            Intrinsics.checkNotNullParameter(inputListener, "onTextSendListener");
            inputNumDialog.listener = inputListener;
            inputNumDialog.show();
            // Only the popup is dismissed here; the input dialog stays open and updates the count
            // when text is sent.
            this.$this_with$1.dismiss();
        } else {
            // The option's nickname becomes the count text as is, for example an option named "10"
            // sets the count to 10.
            this.$this_with.nameText.setText(userInfo2.getNickName());
            this.$this_with$1.dismiss();
        }
        return Unit.INSTANCE;
    }
}

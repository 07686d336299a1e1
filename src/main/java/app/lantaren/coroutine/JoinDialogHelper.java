/*
 * Builds and shows a confirmation dialog for joining, keyed by an id, whose confirm button reads
 * either as free or as a coin price. showJoinDialog fills a CommonDialog.DialogParams with strings
 * taken from the app-wide FwApp context, a fixed layout and no-op show and dismiss listeners. It
 * hands confirmation to a ConfirmClickListener that carries id and callback. It then copies the
 * params onto a new CommonDialog and shows it. Nothing is kept between calls, so each call builds
 * a fresh dialog.
 */
package app.lantaren.coroutine;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.style.ImageSpan;

import com.galviza.audiolive.common.dialog.CommonDialog;
import com.galviza.framework.base.FwApp;
import com.galviza.britenex.R;

import app.profile.NoOpDismissListener;
import app.profile.NoOpShowListener;

import app.callbacks2.ConfirmClickListener;

import app.util6.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class JoinDialogHelper {
    public static final JoinDialogHelper INSTANCE = new JoinDialogHelper();

    /**
     * context must be non-null because it hosts the dialog. id and callback are only forwarded to
     * the confirm listener, and num only chooses the confirm label.
     */
    public final void showJoinDialog(Long id, Context context, Integer num, Function0<Unit> callback) {
        CharSequence confirmText;
        Intrinsics.checkNotNullParameter(context, "context");
        CommonDialog.DialogParams dialogParams = new CommonDialog.DialogParams();
        dialogParams.context = context;
        String title = FwApp.appContext.getResources().getString(R.string.pop_join);
        // A missing title string falls back to an empty string instead of null.
        if (title == null) {
            title = "";
        }
        dialogParams.title = title;
        // This one flag later controls both back-key cancel and cancel on an outside touch.
        dialogParams.cancelable = true;
        String tips = FwApp.appContext.getResources().getString(R.string.pop_join_tips);
        dialogParams.message = tips != null ? tips : "";
        dialogParams.customView = null;
        dialogParams.layoutId = R.layout.ll_join_permission;
        dialogParams.orientation = 0;
        // A null or zero num shows the free label, and any other value, including a negative one,
        // takes the priced path. For example, num 5 formats pop_join_for_num with 5, and two
        // spaces are put in front of the result.
        if (num == null || num.intValue() == 0) {
            String freeText = FwApp.appContext.getResources().getString(R.string.pop_join_for_free);
            confirmText = freeText != null ? freeText : "";
        } else {
            // Leading spaces leave room for the coin icon span.
            String priceText = Intrinsics.stringPlus("  ", FwApp.appContext.getResources().getString(R.string.pop_join_for_num, Integer.valueOf(num.intValue())));
            SpannableString spannableString = new SpannableString(priceText);
            Drawable drawable = context.getResources().getDrawable(R.drawable.ic_pay_coin);
            // The coin drawable is given 16 dp square bounds, converted to pixels, because an
            // ImageSpan draws its drawable at the bounds set on it.
            drawable.setBounds(0, 0, AppUtils.dipToPx(16), AppUtils.dipToPx(16));
            // The icon covers only characters 0 to 1, which is the first of the two leading
            // spaces, so the second space stays as a gap before the price text.
            spannableString.setSpan(new ImageSpan(drawable, 2), 0, 1, 33);
            confirmText = spannableString;
        }
        ConfirmClickListener confirmClickListener = new ConfirmClickListener(id, (Function0<Unit>) callback::invoke);
        dialogParams.positiveText = confirmText;
        dialogParams.positiveListener = confirmClickListener;
        dialogParams.onDismissListener = NoOpDismissListener.zeroInstance;
        dialogParams.onShowListener = NoOpShowListener.zeroInstance;
        // params.context was set from the non-null context argument above, so this check cannot
        // fail on this path.
        Context dialogContext = dialogParams.context;
        Intrinsics.checkNotNull(dialogContext);
        CommonDialog commonDialog = new CommonDialog(dialogContext, null);
        commonDialog.params = dialogParams;
        // Both the cancel setting and the outside-touch setting read the same flag, which is true
        // here, so the user can dismiss the dialog either way.
        commonDialog.setCancelable(dialogParams.cancelable);
        commonDialog.setCanceledOnTouchOutside(dialogParams.cancelable);
        commonDialog.setOnCancelListener(null);
        commonDialog.setOnDismissListener(dialogParams.onDismissListener);
        DialogInterface.OnShowListener onShowListener = dialogParams.onShowListener;
        if (onShowListener != null) {
            commonDialog.setOnShowListener(onShowListener);
        }
        commonDialog.show();
    }
}

/*
 * Told the result of saving a room's custom lucky-pan titles (code and message of the response,
 * both null when the request failed): a saved list closes the dialog holding the customize page
 * (the save itself shows the success toast); otherwise the server's message is shown, or the
 * network error when there is none.
 */
package valrilor.auth;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.galviza.britenex.R;
import com.galviza.func.lantaren.ui.popwidget.valrilor.ValriLorCustomizeFragment;

import app.util5.ToastUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CustomizeCallback implements Function2<Integer, String, Unit> {
    public final ValriLorCustomizeFragment fragment;

    public CustomizeCallback(ValriLorCustomizeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Integer code, String message) {
        if (code != null && code == 1) {
            Fragment parent = fragment.getParentFragment();
            if (parent instanceof DialogFragment) {
                ((DialogFragment) parent).dismissAllowingStateLoss();
            }
        } else if (message == null || message.isEmpty()) {
            ToastUtils.showToastRes(R.string.no_net_work_error);
        } else {
            ToastUtils.showToastText(message);
        }
        return Unit.INSTANCE;
    }
}

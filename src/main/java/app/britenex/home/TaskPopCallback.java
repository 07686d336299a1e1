/*
 * Shows the sign-in task dialog on the home fragment when the first callback argument is true,
 * passing the SignInInfo to the dialog in its arguments bundle under "KEY_SIGN_LIST".
 */
package app.britenex.home;

import android.os.Bundle;

import com.galviza.audiolive.common.base.MultiFragment;
import com.galviza.audiolive.fragment.BriteNexTTMainFragment;
import com.galviza.audiolive.fragment.TaskPopDialogFragment;

import signin.SignInInfo;
import results.UnitResult;
import functions.TwoArgCallback;

public final class TaskPopCallback implements TwoArgCallback {

    public final BriteNexTTMainFragment fragment;

    public TaskPopCallback(BriteNexTTMainFragment briteNexTTMainFragment) {
        this.fragment = briteNexTTMainFragment;
    }

    @Override
    public Object invoke(Object shouldShow, Object data) {
        // Both arguments are cast before the check, so the first must be a non-null Boolean and
        // the second a SignInInfo or null, even when nothing is shown.
        boolean show = (Boolean) shouldShow;
        SignInInfo signInInfo = (SignInInfo) data;
        if (show) {
            // Any exception while building or showing the dialog is printed and swallowed, and
            // Unit is returned either way.
            try {
                BriteNexTTMainFragment briteNexTTMainFragment = this.fragment;
                TaskPopDialogFragment taskPopDialogFragment = new TaskPopDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("KEY_SIGN_LIST", signInInfo);
                taskPopDialogFragment.setArguments(bundle);
                MultiFragment.showDialogFragment$default(briteNexTTMainFragment, taskPopDialogFragment, null, 2, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return UnitResult.INSTANCE;
    }
}

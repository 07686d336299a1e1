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
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TaskPopCallback implements Function2<Boolean, SignInInfo, Unit> {

    public final BriteNexTTMainFragment fragment;

    public TaskPopCallback(BriteNexTTMainFragment briteNexTTMainFragment) {
        this.fragment = briteNexTTMainFragment;
    }

    @Override
    public Unit invoke(Boolean shouldShow, SignInInfo data) {
        // The first argument must be a non-null Boolean, and the second may be null.
        boolean show = shouldShow;
        SignInInfo signInInfo = data;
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
        return Unit.INSTANCE;
    }
}

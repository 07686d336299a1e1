/*
 * Callback that takes a flag and sign-in info. When the flag is true, it shows a
 * TaskPopDialogFragment on the held MainActivity, with the sign-in info passed as the
 * KEY_SIGN_LIST serializable argument.
 */
package app.recommend;

import android.os.Bundle;

import com.galviza.audiolive.MainActivity;
import com.galviza.audiolive.fragment.TaskPopDialogFragment;

import signin.SignInInfo;

import app.display.DensityUtils;

import result.EmptyResult;

import kotlin.jvm.functions.Function2;

public final class TaskPopupCallback implements Function2<Boolean, SignInInfo, EmptyResult> {
    public TaskPopupCallback(MainActivity mainActivity) {
        activity = mainActivity;
    }

    public final MainActivity activity;

    @Override
    public EmptyResult invoke(Boolean hasNoConfig, SignInInfo signAwardList) {
        SignInInfo signInfo = signAwardList;
        // hasNoConfig is unboxed here, so it must be non-null.
        if (hasNoConfig) {
            MainActivity activity = this.activity;
            TaskPopDialogFragment dialogFragment = new TaskPopDialogFragment();
            Bundle arguments = new Bundle();
            arguments.putSerializable("KEY_SIGN_LIST", signInfo);
            dialogFragment.setArguments(arguments);
            DensityUtils.showDialog(activity, dialogFragment, null, 2);

        }
        // Always returns the shared EmptyResult instance, whichever branch ran.
        return EmptyResult.INSTANCE;
    }
}

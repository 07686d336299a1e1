/*
 * Click handler for BackpackFragment, where type picks the action. Type 0 closes the hosting
 * activity. Any other type uses ARouter to open "/common/BaseEmptyActivity" and passes
 * "/backpack/BackpackExpiredFragment" in its "routerStr" extra.
 */
package backpack;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.func.backpack.BackpackFragment;

public final class BackpackClickListener implements View.OnClickListener {
    // Selects which click action runs.
    public final int type;
    public final BackpackFragment fragment;

    public BackpackClickListener(BackpackFragment backpackFragment, int type) {
        this.type = type;
        this.fragment = backpackFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                {
                    Fragment fragment = this.fragment;
                    // getActivity() returns null when the fragment is not attached, and then the
                    // click does nothing.
                    Activity activity = fragment.getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                    return;
                }
            default:
                {
                    Fragment fragment = this.fragment;
                    // The fragment route is not navigated to directly; it travels as a string
                    // extra to the host activity route. The fragment's context starts the
                    // navigation.
                    ARouter.getInstance().build("/common/BaseEmptyActivity")
                            .withString("routerStr", "/backpack/BackpackExpiredFragment").navigation(fragment.getContext());
                    return;
                }
        }
    }
}

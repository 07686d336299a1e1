/*
 * Stand-in for Matisse's entry class Matisse (com.zhihu.matisse, the image picker, which no
 * registry serves) under the code's name: the activity or fragment that opens the picker and gets
 * its result, held weakly.
 */
package picker;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;

public class PickerHost {
    public final WeakReference<Activity> activityRef;
    public final WeakReference<Fragment> fragmentRef;

    public PickerHost(Activity activity) {
        activityRef = new WeakReference<>(activity);
        fragmentRef = null;
    }

    public PickerHost(Fragment fragment) {
        activityRef = new WeakReference<>(fragment.getActivity());
        fragmentRef = new WeakReference<>(fragment);
    }

    public Activity getActivity() {
        return activityRef.get();
    }

    /** What gets the picker's result: the fragment, else the activity; null once both are gone. */
    public Object getHost() {
        Fragment fragment = fragmentRef != null ? fragmentRef.get() : null;
        return fragment != null ? fragment : activityRef.get();
    }
}

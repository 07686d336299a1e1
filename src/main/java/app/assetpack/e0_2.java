/*
 * Sets the enabled state of one of the app's own components, without killing the app; a component
 * the app does not declare is left alone.
 */
package app.assetpack;

import android.content.ComponentName;
import android.content.pm.PackageManager;

public class e0_2 {

    public static void f(PackageManager packageManager, ComponentName component, int state) {
        try {
            if (packageManager.getComponentEnabledSetting(component) != state) {
                packageManager.setComponentEnabledSetting(component, state, PackageManager.DONT_KILL_APP);
            }
        } catch (IllegalArgumentException ignored) {
            // The app does not declare the component.
        }
    }
}

/*
 * Callback that gets an activity together with a string naming the event.
 */
package app.overlay;

import android.app.Activity;

public interface FloatingViewListener {

    void onActivityEvent(Activity activity, String event);

}

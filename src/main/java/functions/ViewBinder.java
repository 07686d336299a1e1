/*
 * Lets the owner of a page state reach into that state's view, to bind its own listeners or data.
 */
package functions;

import android.content.Context;
import android.view.View;

public interface ViewBinder {
    void order(Context context, View view);
}

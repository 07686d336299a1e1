/*
 * Creates the skinnable view for a layout tag (skin-support's layout inflater): null leaves the
 * tag to the next inflater.
 */
package inflater;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public interface ViewInflater {
    View createView(Context context, String name, AttributeSet attrs);
}

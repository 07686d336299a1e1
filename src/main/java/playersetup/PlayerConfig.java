/*
 * The alpha video player's configuration: the context and lifecycle owner it plays in and the kind
 * of GL view (hostType, a view.scale.GlViewType) it draws on, handed together to its controller.
 */
package playersetup;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

public final class PlayerConfig<T> {
    public Context context;
    public LifecycleOwner lifecycleOwner;
    public T hostType;

    public PlayerConfig(Context context, LifecycleOwner lifecycleOwner) {
        this.context = context;
        this.lifecycleOwner = lifecycleOwner;
    }
}

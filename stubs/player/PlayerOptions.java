/*
 * Stand-in for ByteDance's AlphaPlayer (com.ss.ugc.android.alpha_player), which no registry
 * serves: its player Configuration under the name the code gives it: the context and lifecycle
 * owner the controller is made with, and viewType, the kind of view it renders into.
 */
package player;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

public class PlayerOptions {
    public final Context context;
    public final LifecycleOwner lifecycleOwner;
    /** The kind of view to render into (a GlViewType). */
    public Object viewType;

    public PlayerOptions(Context context, LifecycleOwner lifecycleOwner) {
        this.context = context;
        this.lifecycleOwner = lifecycleOwner;
    }
}

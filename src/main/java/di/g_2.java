/*
 * The system media player that the gift video controller plays with (AlphaPlayer's
 * DefaultSystemPlayer): a MediaPlayer of the given context, made when first needed.
 */
package di;

import android.content.Context;
import android.media.MediaPlayer;

public final class g_2 {
    public final Context context;
    private MediaPlayer player;

    public g_2(Context context) {
        this.context = context;
    }

    public MediaPlayer player() {
        if (player == null) {
            player = new MediaPlayer();
        }
        return player;
    }
}

/*
 * The system media player that the gift video controller plays with (AlphaPlayer's
 * DefaultSystemPlayer): a MediaPlayer of the given context, made when first needed.
 */
package di;

import android.content.Context;
import android.media.MediaPlayer;

public final class DefaultSystemPlayer {
    public final Context context;
    private MediaPlayer player;

    public DefaultSystemPlayer(Context context) {
        this.context = context;
    }

    public MediaPlayer player() {
        if (player == null) {
            player = new MediaPlayer();
        }
        return player;
    }
}

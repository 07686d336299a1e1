/*
 * Stand-in for ByteDance's AlphaPlayer (com.ss.ugc.android.alpha_player), which no registry
 * serves: its system media player under the name the code gives it, handed to the PlayerController
 * stand-in, which decodes no video; it keeps the context it is made with.
 */
package media;

import android.content.Context;

public class VideoMediaPlayer {
    public final Context context;

    public VideoMediaPlayer(Context context) {
        this.context = context;
    }
}

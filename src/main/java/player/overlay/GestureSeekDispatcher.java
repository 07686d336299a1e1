/*
 * Holds one static hook that takes a playback event listener, an origin position and a target seek
 * position.
 */
package player.overlay;

import com.news.player.widget.BaseVideoView;

public final class GestureSeekDispatcher{

    public static void dispatchSeek(BaseVideoView.PlaybackEventListener eventListener, int originPosition,int seekPosition){
    }
}

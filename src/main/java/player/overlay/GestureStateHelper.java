/*
 * Offers a pair of static show and hide hooks, each taking a video view listener and returning
 * nothing.
 */
package player.overlay;

import com.news.player.widget.BaseVideoView;

public final class GestureStateHelper{

    public static void showGesture(BaseVideoView.VideoViewListener videoViewListener){
    }

    public static void hideGesture(BaseVideoView.VideoViewListener videoViewListener){
    }
}

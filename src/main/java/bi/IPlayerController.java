/*
 * The gift video player's controller (AlphaPlayer's IPlayerController): the gift views'
 * PlayerView2, whose attachAlphaView(parent) attaches the player's view to the parent and
 * detachAlphaView(parent) detaches it.
 */
package bi;

import android.view.ViewGroup;

import player.alpha.PlayerView2;

public interface IPlayerController extends PlayerView2 {
    default void attachAlphaView(ViewGroup parent) {
        attachTo(parent);
    }

    default void detachAlphaView(ViewGroup parent) {
        detachFrom(parent);
    }
}

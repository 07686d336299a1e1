/*
 * The gift video player's controller (AlphaPlayer's IPlayerController under its short name): the
 * gift views' PlayerView2, whose a(parent) attaches the player's view to the parent and d(parent)
 * detaches it.
 */
package bi;

import android.view.ViewGroup;

import player.alpha.PlayerView2;

public interface a_2 extends PlayerView2 {
    default void a(ViewGroup parent) {
        attachTo(parent);
    }

    default void d(ViewGroup parent) {
        detachFrom(parent);
    }
}

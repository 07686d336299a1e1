/*
 * The gift video player's controller (AlphaPlayer's IPlayerController under its short name):
 * a(parent) attaches the player's view to the parent.
 */
package bi;

import android.view.ViewGroup;

public interface a_2 {
    void a(ViewGroup parent);
}

/*
 * Contract for an overlay view that can be shown, hidden and given a listener.
 */
package app.overlay;

import android.view.View;

public interface FloatingView {
    View getView();

    void hide();

    void setListener(FloatingViewListener floatingViewListener);

    void show();
}

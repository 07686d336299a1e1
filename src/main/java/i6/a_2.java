/*
 * A page state (loading, empty, error ...): ReloadableView, with the listener that its reload
 * button calls.
 */
package i6;

import app.ui.reload.ReloadableView;

public abstract class a_2 extends ReloadableView {
    public interface b_2 extends ReloadableView.ReloadListener {
    }
}

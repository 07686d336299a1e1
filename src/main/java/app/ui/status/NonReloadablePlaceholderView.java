/*
 * A placeholder whose button does not reload: PlaceholderView skips the reload listener for it.
 */
package app.ui.status;

import app.ui.placeholder.PlaceholderView;

public abstract class NonReloadablePlaceholderView extends PlaceholderView {
}

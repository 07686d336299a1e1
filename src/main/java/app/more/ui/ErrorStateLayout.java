/*
 * EmptyStateLayout subtype that adds no behaviour, so it inflates and binds exactly as its parent
 * does.
 */
package app.more.ui;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

public class ErrorStateLayout extends EmptyStateLayout {
    public ErrorStateLayout(@DrawableRes int imageRes, @StringRes int titleRes, @StringRes int buttonRes) {
        super(imageRes, titleRes, buttonRes);
    }

}

/*
 * EmptyStateLayout subtype whose bindViews override only delegates to the parent, so the image,
 * the title fallback and the button hiding all behave as in EmptyStateLayout.
 */
package app.more.ui;

import android.content.Context;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

public class RetryStateLayout extends EmptyStateLayout {
    public RetryStateLayout(@DrawableRes int imageRes, @StringRes int titleRes, @StringRes int buttonRes) {
        super(imageRes, titleRes, buttonRes);
    }

    @Override
    public void bindViews(Context context, View view) {
        super.bindViews(context, view);
    }
}

/*
 * Empty state built from image, title and button ids chosen by the caller. It answers false to
 * shouldBlockReload, and any id of 0 leaves that view unset.
 */
package app.more.state;

import android.content.Context;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

public class GenericEmptyState extends EmptyStateHolder {

    public GenericEmptyState(@DrawableRes int imgRes, @StringRes int titleStr, @StringRes int button) {
        super(imgRes, titleStr, button);
    }

    @Override
    public boolean shouldBlockReload(Context context, View view) {
        return false;
    }
}

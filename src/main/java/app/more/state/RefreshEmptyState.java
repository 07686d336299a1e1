/*
 * Empty state that answers false to shouldBlockReload, unlike the loading states, and otherwise
 * binds as EmptyStateHolder does.
 */
package app.more.state;

import android.content.Context;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.galviza.britenex.R;

public class RefreshEmptyState extends EmptyStateHolder {

    public RefreshEmptyState(int titleRes) {
        // Image id 0 leaves the layout's own image in place; the button always reads refresh.
        super(0, titleRes, R.string.refresh);
    }

    public RefreshEmptyState(@DrawableRes int imgRes, @StringRes int titleRes, @StringRes int buttonRes) {
        super(imgRes, titleRes, buttonRes);
    }

    @Override
    public boolean shouldBlockReload(Context context, View view) {
        return false;
    }
}

/*
 * Listener whose onResult does nothing with any result, null included.
 */
package app.listener;

import androidx.annotation.Nullable;

/**
 * 空操作的 {@link ChoosePreviewListener} 实现。
 */
public class EmptyCallback implements ChoosePreviewListener {

    @Override
    public void onResult(@Nullable DownloadDaoImpl result) {

    }
}

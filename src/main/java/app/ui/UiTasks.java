/*
 * Small jobs that screens run on the UI thread.
 */
package app.ui;

import com.galviza.britenex.R;

import app.util5.ToastUtils;

public final class UiTasks {
    /** After an image was saved to the gallery: the "image saved" toast. */
    public static final Runnable ON_IMAGE_SAVED = new Runnable() {
        @Override
        public void run() {
            ToastUtils.showToastRes(R.string.image_saved);
        }
    };

    private UiTasks() {
    }
}

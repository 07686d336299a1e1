/*
 * Posted on the main thread when a template could not be prepared for the template screen: tells
 * the user that it failed to load.
 */
package failure;

import com.galviza.britenex.R;
import com.google.android.play.core.assetpacks.x1_2;

import app.util5.ToastUtils;

public final class TemplateErrorTask implements Runnable {
    public final x1_2 screen;

    public TemplateErrorTask(x1_2 screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        ToastUtils.showToastRes(R.string.load_failed);
    }
}

/*
 * Compositor render listener for ImageElement exports; the constructor ignores its arguments and
 * every callback body is empty, so nothing is done on progress or finish.
 */
package elements;

import com.quaveren.sxvideoengine.SXRenderListener;

public class ImageRenderListener implements SXRenderListener {

    public ImageRenderListener(ImageElement imageElement, String path) {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onUpdate(int i) {

    }

    @Override
    public void onFinish(boolean b, String s) {

    }

    @Override
    public void onCancel() {

    }
}

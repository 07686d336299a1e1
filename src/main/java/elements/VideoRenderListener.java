package elements;

import com.quaveren.sxvideoengine.SXRenderListener;

public class VideoRenderListener implements SXRenderListener {

    public VideoRenderListener(VideoElement videoElement, String path) {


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

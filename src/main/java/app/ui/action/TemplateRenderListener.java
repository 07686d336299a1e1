/*
 * Receives the engine's callbacks for one render started by RenderTemplateTask. Progress goes to
 * the edit view only while the fragment is visible. Cancel and finish both hide the loading view
 * and clear paused, which lets FragmentResultCallback start a new render. A successful finish
 * posts ConfigLoadTask with the output path to the main thread; a failure logs and reports the
 * render's error code, then posts RenderTemplateTask kind 1 to show the failure toast.
 */
package app.ui.action;

import android.util.Log;

import app.template.TemplateAction;
import app.template.TemplateEditView;
import app.webbridge.ConfigLoadTask;
import app.util9.AppUtilHolder;

import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.news.publication.ui.template.RealtimePreviewFragment;
import com.quaveren.sxvideoengine.SXRenderListener;
import com.quaveren.sxvideoengine.SXTemplateRender;

public final class TemplateRenderListener implements SXRenderListener {
    /**
     * Holds the output path passed as the third constructor argument.
     */
    public final String renderName;
    public final RealtimePreviewFragment fragment;

    @Override
    public void onCancel() {
        ((TemplateEditView) this.fragment.templateData.view).hideLoading();
        this.fragment.paused = false;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onUpdate(int progress) {
        // Updates that arrive while the fragment is hidden are dropped, and none are replayed once
        // it is shown again.
        if (this.fragment.isVisible()) {
            TemplateEditView view = (TemplateEditView) this.fragment.templateData.view;
            TemplateAction action = TemplateAction.RENDER;
            view.onActionProgress(progress, action);
        }
    }

    /**
     * startTime is accepted but not stored.
     */
    public TemplateRenderListener(RealtimePreviewFragment fragment, long startTime, String renderName) {
        this.fragment = fragment;
        this.renderName = renderName;
    }

    @Override
    public void onFinish(boolean success, String message) {
        StringBuilder finishLog = new StringBuilder();
        finishLog.append("SXTemplateRender Finish: ");
        finishLog.append(message);
        ((TemplateEditView) this.fragment.templateData.view).hideLoading();
        if (success) {
            RealtimePreviewFragment previewFragment = this.fragment;
            String outputPath = this.renderName;
            AppUtilHolder.postMain(new ConfigLoadTask(previewFragment, outputPath));
        } else {
            SXTemplateRender render = this.fragment.templateRender;
            // errorCode is null when the fragment has no render object; with error code 3 the log
            // reads "SXTemplateRender error errorCode=3, msg=" followed by the message.
            Object errorCode = render != null ? Integer.valueOf(render.getErrorCode()) : null;
            StringBuilder errorLog = new StringBuilder("SXTemplateRender error errorCode=");
            errorLog.append(errorCode);
            errorLog.append(", msg=");
            errorLog.append(message);
            Log.e("jdoe", errorLog.toString());
            Report.Builder builder = (new Report.Builder()).action("template_render_fail");
            SXTemplateRender failedRender = this.fragment.templateRender;
            // String.valueOf on a null Integer gives the text "null", so that text becomes the
            // action parameter when the fragment has no render.
            AnalyticsReporter.report(builder.actionParam(String.valueOf(failedRender != null
                    ? Integer.valueOf(failedRender.getErrorCode()) : null)).progress(message).build());
            RealtimePreviewFragment previewFragment = this.fragment;
            // Kind 1 makes RenderTemplateTask show the failure toast on the main thread.
            AppUtilHolder.postMain(new RenderTemplateTask(previewFragment, 1));
        }

        // Cleared after success and after failure alike, so another permission grant can start a
        // new render.
        this.fragment.paused = false;
        System.currentTimeMillis();
    }
}

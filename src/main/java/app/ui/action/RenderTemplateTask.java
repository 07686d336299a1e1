/*
 * Runs one of two jobs, chosen by kind: kind 0 builds and starts a video render for the preview
 * fragment, and any other kind shows a "creation failed" toast. For kind 0, the template model is
 * turned into replaceable JSON using the external cache dir path (null when there is none). That
 * JSON goes into a new SXTemplate for rendering, which is then committed, and an SXTemplateRender
 * is created to write to the fragment's output path with a TemplateRenderListener attached and is
 * started. The template and the render are stored on the fragment, where the listener later reads
 * the render's error code.
 */
package app.ui.action;

import android.util.Log;

import app.util9.AppUtilHolder;
import app.util9.ToastUtils;

import com.news.publication.ui.template.RealtimePreviewFragment;
import com.quaveren.sxvideoengine.SXTemplate;
import com.quaveren.sxvideoengine.SXTemplateRender;
import com.galviza.britenex.R;

import model.TemplateModel;

import java.io.File;

import org.json.JSONException;

public final class RenderTemplateTask implements Runnable {
    public final int kind;
    public final RealtimePreviewFragment fragment;

    @Override
    public final void run() {
        switch (this.kind) {
            // TemplateRenderListener posts kind 1 to the main thread after a failed render, so
            // this toast is shown there.
            default:
                RealtimePreviewFragment failedFragment = this.fragment;
                ToastUtils.showCustomToast(failedFragment.getString(R.string.post_video_creation_failed));
                return;
            case 0:
                RealtimePreviewFragment previewFragment = this.fragment;
                // This time goes to the listener's constructor, which does not keep it.
                long startTime = System.currentTimeMillis();

                try {
                    TemplateModel templateModel = (TemplateModel) previewFragment.templateData.templateModel;
                    File cacheDir = previewFragment.requireActivity().getExternalCacheDir();
                    String replaceableJson = templateModel.buildReplaceableJson(cacheDir == null ? null : cacheDir.getPath());
                    (previewFragment.currentTemplate = new SXTemplate(previewFragment.templateData.getTemplateFolder(), SXTemplate.TemplateUsage.kForRender))
                            .setReplaceableJson(replaceableJson);
                    SXTemplate template = previewFragment.currentTemplate;
                    if (template != null) {
                        template.commit();
                    }

                    String outputPath = previewFragment.templateData.getOutputPath();
                    (previewFragment.templateRender = new SXTemplateRender(previewFragment.currentTemplate, null, outputPath))
                            .setRenderListener(new TemplateRenderListener(previewFragment, startTime, outputPath));
                    SXTemplateRender render = previewFragment.templateRender;
                    if (render != null) {
                        render.start();
                    }
                } catch (JSONException e) {
                    // Only a JSON conversion failure is caught here; it is logged, and a
                    // ViewActionRunnable for the fragment is posted to the main thread.
                    e.printStackTrace();
                    Log.e("jdoe", "RenderVideo replaceableJson error: " + e.getMessage());
                    AppUtilHolder.postMain(new ViewActionRunnable(previewFragment));
                }

                return;
        }
    }

    public RenderTemplateTask(RealtimePreviewFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}

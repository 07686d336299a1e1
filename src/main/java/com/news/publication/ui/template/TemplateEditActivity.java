/*
 * The video template's edit screen, opened with the downloaded template ("template_item"), the
 * referring page ("refer") and where it was opened from ("open_from"). It holds the template's
 * screen state (the x1_2 holder: folder, output path, item, referrer) and shows it in a
 * RealtimePreviewFragment; the preview's next button renders the video, and the rendered file goes
 * back to the caller with result code 100 (ConfigLoadTask). A progress dialog follows the render.
 */
package com.news.publication.ui.template;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.fentedex.common.base.BaseAccountAuthenticatorActivity;
import com.fentedex.common.data.template.TemplateItem;
import com.google.android.play.core.assetpacks.x1_2;
import com.news.publication.ui.template.widght.LoadingWithProcessDialog;
import com.quaveren.sxvideoengine.SXTemplate;
import com.galviza.britenex.R;

import java.io.File;

import app.avatar.DismissListener;
import app.graphics.ZipUtils;
import app.template.TemplateAction;
import app.template.TemplateEditView;
import app.ui.action.RenderTemplateTask;
import app.util9.ToastUtils;

public final class TemplateEditActivity extends BaseAccountAuthenticatorActivity implements TemplateEditView {
    public static final int DEFAULT_VALUE = 0;

    public TemplateItem templateItem;
    public RealtimePreviewFragment previewFragment;
    public LoadingWithProcessDialog loadingDialog;
    /**
     * True while the progress dialog is up.
     */
    public boolean loadingShown;

    public static Intent createIntent(Context context, TemplateItem item, String refer, String openFrom) {
        Intent intent = new Intent(context, TemplateEditActivity.class);
        intent.putExtra("template_item", item);
        intent.putExtra("refer", refer);
        intent.putExtra("open_from", openFrom);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.post_activity_template_edit);
        templateItem = getIntent().getParcelableExtra("template_item");
        String folder = templateItem == null ? null : ZipUtils.findTemplate(this, templateItem.getId());
        if (folder == null) {
            ToastUtils.showCustomToast(getString(R.string.post_template_download_failed));
            finish();
            return;
        }
        File cacheDir = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
        String outputPath = new File(cacheDir, templateItem.getId() + ".mp4").getPath();
        x1_2 templateData = new x1_2() {
            @Override
            public String getTemplateFolder() {
                return folder;
            }

            @Override
            public String getOutputPath() {
                return outputPath;
            }
        };
        templateData.a = this;
        templateData.b = this;
        templateData.c = templateItem;
        templateData.h = getIntent().getStringExtra("refer");
        templateData.view = this;
        showTemplate(new SXTemplate(folder, SXTemplate.TemplateUsage.kForPreview));
        previewFragment = new RealtimePreviewFragment(templateData, new SXTemplate(folder, SXTemplate.TemplateUsage.kForPreview));
        getSupportFragmentManager().beginTransaction().replace(R.id.container, previewFragment).commitNowAllowingStateLoss();
    }

    @Override
    public void showTemplate(SXTemplate template) {
        if (templateItem != null) {
            updateTemplate(templateItem.getName(), null);
        }
    }

    @Override
    public void updateTemplate(String name, String time) {
        setTitle(name);
    }

    /**
     * RENDER shows the progress dialog and starts the render of the preview's template.
     */
    @Override
    public void onAction(TemplateAction action) {
        if (action != TemplateAction.RENDER || previewFragment == null) {
            return;
        }
        if (!loadingShown) {
            if (loadingDialog == null) {
                loadingDialog = new LoadingWithProcessDialog();
            }
            loadingDialog.showNow(getSupportFragmentManager(), "loading");
            loadingDialog.onDismissListener = new DismissListener(this);
            loadingDialog.setProcessText(getString(R.string.post_video_creating));
            loadingShown = true;
        }
        new RenderTemplateTask(previewFragment, 0).run();
    }

    @Override
    public void onActionProgress(int progress, TemplateAction action) {
        if (loadingShown && loadingDialog != null && action == TemplateAction.RENDER) {
            loadingDialog.setProcessText(String.format("%s %d%%", getString(R.string.post_video_creating), progress));
        }
    }

    @Override
    public void hideLoading() {
        if (loadingShown && loadingDialog != null) {
            loadingDialog.dismissDialog();
        }
    }

    @Override
    public void showError(int code, String server, Throwable throwable) {
        ToastUtils.showCustomToast(getString(R.string.post_video_creation_failed));
    }
}

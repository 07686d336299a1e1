/*
 * Serves as one dismiss listener for five unrelated owners: each constructor stores its owner with
 * a fixed kind, and onDismiss casts target back by that kind and resets what that owner tracks
 * about the dialog.
 */
package app.avatar;

import android.content.DialogInterface;

import app.support.SoftInputUtils;

import com.fentedex.news.user.UserAlbumCropFragment;
import com.news.publication.ui.template.RealtimePreviewFragment;
import com.news.publication.ui.template.TemplateEditActivity;
import com.news.publication.ui.template.TemplateListFragment;
import com.news.publication.ui.template.TemplatePreviewPlayActivity;
import com.quaveren.sxvideoengine.SXTemplateRender;
import com.galviza.wallet.databinding.DialogCustomExchangeBinding;
import com.galviza.wallet.fragment.BaseExchangeFragment;

public final class DismissListener implements DialogInterface.OnDismissListener {
    // Selects which kind of owner the target is and what to reset on dismissal.
    public final int kind;
    /**
     * Its runtime type always matches kind, because only the constructors set both fields.
     */
    public final Object target;

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.kind) {
            // Kind 4 lands here and hides the soft keyboard from the exchange dialog's amount
            // input.
            default: {
                DialogCustomExchangeBinding dialogCustomExchangeBinding = (DialogCustomExchangeBinding)this.target;
                int n = BaseExchangeFragment.DEFAULT_VALUE;
                SoftInputUtils.hideSoftInput(dialogCustomExchangeBinding.amountInput);
                return;
            }
            case 3: {
                TemplatePreviewPlayActivity templatePreviewPlayActivity = (TemplatePreviewPlayActivity)this.target;
                int n = TemplatePreviewPlayActivity.DEFAULT_POSITION;
                // Clears the loading flag and drops the dialog reference.
                templatePreviewPlayActivity.loadingShown = false;
                templatePreviewPlayActivity.loadingDialog = null;
                return;
            }
            case 2: {
                TemplateListFragment templateListFragment = (TemplateListFragment)this.target;
                int n = TemplateListFragment.defaultValue;
                templateListFragment.setLoading(false);
                templateListFragment.setLoadingDialog(null);
                return;
            }
            case 1: {
                TemplateEditActivity templateEditActivity = (TemplateEditActivity)this.target;
                int n = TemplateEditActivity.DEFAULT_VALUE;
                // The loading fields are cleared only while the activity is alive; the preview
                // check below runs either way.
                if (!templateEditActivity.isDestroyed()) {
                    templateEditActivity.loadingShown = false;
                    templateEditActivity.loadingDialog = null;
                }
                RealtimePreviewFragment previewFragment = templateEditActivity.previewFragment;
                // A paused preview is marked as not paused, and its template render, when present,
                // is cancelled.
                if (previewFragment != null && previewFragment.paused) {
                    previewFragment.paused = false;
                    SXTemplateRender templateRender = previewFragment.templateRender;
                    if (templateRender != null) {
                        templateRender.cancel();
                    }
                }
                return;
            }
            // Kind 0 has no body and falls out of the switch to the statement below, which clears
            // the crop fragment's dialog; every other case returns first.
            case 0: 
        }
        ((UserAlbumCropFragment)this.target).dialog = null;
    }

    /**
     * Kinds 0 to 4 follow the constructor order; a new owner type needs its own kind and case.
     */
    public DismissListener(UserAlbumCropFragment target) {
        this.kind = 0;
        this.target = target;
    }

    public DismissListener(TemplateEditActivity target) {
        this.kind = 1;
        this.target = target;
    }

    public DismissListener(TemplateListFragment target) {
        this.kind = 2;
        this.target = target;
    }

    public DismissListener(TemplatePreviewPlayActivity target) {
        this.kind = 3;
        this.target = target;
    }

    public DismissListener(DialogCustomExchangeBinding target) {
        this.kind = 4;
        this.target = target;
    }
}

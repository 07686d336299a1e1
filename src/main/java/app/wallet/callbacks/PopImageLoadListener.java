/*
 * Listens to Glide's load of the pop dialog's image and makes the image view visible whether the
 * load succeeds or fails. On success it also preloads the banner's ok image, so that a later
 * request for the same URL can be served from Glide's cache.
 */
package app.wallet.callbacks;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.galviza.wallet.fragment.DialogPopFragment;

import model.BannerInfo;

public final class PopImageLoadListener implements RequestListener {
    public final DialogPopFragment fragment;
    public final BannerInfo params;

    public PopImageLoadListener(DialogPopFragment dialogPopFragment, BannerInfo bannerInfo) {
        this.fragment = dialogPopFragment;
        this.params = bannerInfo;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        // preload fetches into Glide's cache without a target view, so nothing is displayed by
        // this call.
        Glide.with(this.fragment.requireContext()).asDrawable().load(this.params.getOkUrl()).preload();
        this.fragment.getBinding().image.setVisibility(0);
        // Returning false lets Glide go on and set the resource on the target itself; true would
        // stop it.
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException glideException, Object model, Target target, boolean isFirstResource) {
        this.fragment.getBinding().image.setVisibility(0);
        // Failure also reveals the view, so any error or placeholder handling of the request can
        // still show.
        return false;
    }
}

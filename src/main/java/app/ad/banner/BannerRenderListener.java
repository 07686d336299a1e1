/*
 * After the banner image loads, builds the banner view and shows it in the core's container. The
 * material style picks the layout, and AdViewBinder and an AdImageLoader are attached to it. Text
 * fields are then filled per style, and the PS mark, banner and icon images, AdChoices icon and
 * close button are set up. Finally the view is added and the container made visible. All work
 * reads and writes the shared AdCore fields ad, container, adView, bannerImage and context. A
 * failed load only logs, so the container keeps whatever it held before.
 */
package app.ad.banner;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cloud.hisavana.sdk.api.view.AdCloseView;
import com.cloud.hisavana.sdk.api.view.PsMarkView;
import com.cloud.hisavana.sdk.common.constant.TaErrorCode;
import com.galviza.britenex.R;

import ads.offline.AdClickGuard;
import app.ad.callback.ImageLoadCallback;
import app.ad.image.AdImage;
import app.ad.imageload.AdImageLoader;
import logging.AdLogger;
import app.storage.PsAdUtils;
import app.ad.view.AdStorage;
import app.ad.view.AdViewBinder;

public class BannerRenderListener extends ImageLoadCallback {
    public final BannerAdHolder holder;

    public BannerRenderListener(BannerAdHolder bannerAdHolder) {
        holder = bannerAdHolder;
    }

    @Override
    public void onLoaded(int resourceSize, AdImage resource) {
        AdLogger.get().log(3, "ssp", "bind drawable to imageView success");
        AdCore core = holder.core;
        // Without an ad or a container nothing is built or shown.
        if (core.ad != null && core.container != null) {
            // Old views are cleared first so a second load replaces the banner rather than
            // stacking another one.
            core.container.removeAllViews();
            ((RelativeLayout)core.container).setGravity(Gravity.CENTER);
            // This check runs after the clear, so a missing native object or style leaves an empty
            // container. It also keeps the string switches below from getting null, which would
            // throw.
            if (core.ad.getNativeObject() == null || core.ad.getMaterialStyle() == null) {
                AdLogger.get().log(3, "ssp", "TranBanner --> null == mAdBean.nativeBean || null == mAdBean.materialStyle");
                return;
            }
            AdLogger.get().log(3, "ssp", "*----> TranBanner --> MaterialStyle =" + core.ad.getMaterialStyle());
            // 1 for the B3201 layout, 0 for the B2030x layouts
            int materialStyleType = 0;
            switch (core.ad.getMaterialStyle()) {
                case "B3201":
                    materialStyleType = 1;
                    // Inflated without attaching, because the view is added at the end with
                    // explicit width and height.
                    core.adView = LayoutInflater.from(core.container.getContext()).inflate(R.layout.banner_style_3201_layout, core.container, false);
                    break;

                case "B20301":
                case "B20302":
                case "B20303":
                    materialStyleType = 0;
                    core.adView = LayoutInflater.from(core.container.getContext()).inflate(R.layout.banner_style_20301_20302_20303_layout, core.container, false);
                    // Only these three styles get touch and click listeners on the root. Other
                    // styles get clicks through the banner image listeners set further down.
                    core.adView.findViewById(R.id.clRoot).setOnTouchListener(core.new TouchListener(null));
                    core.adView.findViewById(R.id.clRoot).setOnClickListener(core.new ClickListener(null));
                    break;
                case "B20304":
                    materialStyleType = 0;
                    core.adView = LayoutInflater.from(core.container.getContext()).inflate(R.layout.banner_style_20304_layout, core.container, false);
                    break;
                // An unknown style stops here after the clear, so no banner is shown.
                default:
                    AdLogger.get().log(3, "ssp", "TranBanner --> 没有匹配到 materialStyle --> 配置错误 materialStyle=" + core.ad.getMaterialStyle());
                    return;
            }
            AdViewBinder loader = AdStorage.Holder.INSTANCE.get(core.ad);
            // The loader is set before bind so the binder can load images for this ad.
            loader.loader = new AdImageLoader();
            loader.bind(core.adView, core.clickListener);
            // B3201 and B20304 have no case here, so their text views are left as inflated and
            // bound.
            switch (core.ad.getMaterialStyle()) {
                case "B20301":
                    TextView tvName1 = core.adView.findViewById(R.id.tvName);
                    tvName1.setText(core.ad.getNativeObject().getTitleTxt());
                    TextView tvDescription1 = core.adView.findViewById(R.id.tvDescription);
                    tvDescription1.setText(core.ad.getNativeObject().getDescriptionTxt());
                    TextView tvBtn = core.adView.findViewById(R.id.tvBtn);
                    tvBtn.setText(core.ad.getNativeObject().getButtonTxt(core.ad.getInstallApk()));

                    break;
                case "B20302":
                    TextView tvName2 = core.adView.findViewById(R.id.tvName);
                    tvName2.setText(core.ad.getNativeObject().getTitleTxt());
                    TextView tvDescription2 = core.adView.findViewById(R.id.tvDescription);
                    // B20302 shows only a title and button, so the description view is hidden.
                    tvDescription2.setVisibility(View.GONE);
                    TextView tvBtn2 = core.adView.findViewById(R.id.tvBtn);
                    tvBtn2.setText(core.ad.getNativeObject().getButtonTxt(core.ad.getInstallApk()));
                    break;
                case "B20303":
                    TextView tvDescription3 = core.adView.findViewById(R.id.tvDescription);
                    // B20303 swaps the roles: the title goes into tvDescription and the
                    // description into tvName.
                    tvDescription3.setText(core.ad.getNativeObject().getTitleTxt());
                    TextView tvName3 = core.adView.findViewById(R.id.tvName);
                    tvName3.setText(core.ad.getNativeObject().getDescriptionTxt());
                    TextView tvBtn3 = core.adView.findViewById(R.id.tvBtn);
                    tvBtn3.setText(core.ad.getNativeObject().getButtonTxt(core.ad.getInstallApk()));
                    break;
            }
            // The decision is stored on the ad so other code can read whether the mark is shown.
            boolean b = PsAdUtils.canShowPsMark(core.ad, core.context);
            core.ad.setShowPsFlag(b);
            PsMarkView psMarkView = core.adView.findViewById(R.id.ps_mark_view);
            if (psMarkView != null) {
                psMarkView.setVisibility(b ? View.VISIBLE : View.GONE);
                // B3201 gets opaque white text at size 8; the 2030x styles get grey text at size
                // 6.
                psMarkView.setTextColor(materialStyleType != 0 ? 0xffffffff : 0xff787878);
                psMarkView.setTextSize(materialStyleType != 0 ? 8 : 6);
            } else {
                // A layout without a mark view forces the flag to false, so the ad never claims a
                // mark it can't show.
                core.ad.setShowPsFlag(false);
            }
            // Looked up again after the switch so every style that has a tvName gets bold text.
            TextView tvName = core.adView.findViewById(R.id.tvName);
            if (null != tvName && null != tvName.getPaint()) {
                tvName.getPaint().setFakeBoldText(true);
            }
            // Stored on core so other code can reach the banner view; the same loaded resource
            // also fills the icon below.
            core.bannerImage = core.adView.findViewById(R.id.ivBanner);
            if (null != core.bannerImage) {
                resource.into(core.bannerImage);
                // Each call makes a new TouchListener and ClickListener instance.
                core.bannerImage.setOnTouchListener(core.new TouchListener(null));
                core.bannerImage.setOnClickListener(core.new ClickListener(null));
            }
            ImageView ivIcon = core.adView.findViewById(R.id.ivIcon);
            if (null != ivIcon) {
                resource.into(ivIcon);
            }
            ImageView ivAdChoices = core.adView.findViewById(R.id.ivAdChoices);
            if (null != ivAdChoices) {
                // The AdChoices icon has its own URL and loads apart from the banner resource.
                AdImageLoader.load(core.ad.getAdChoiceImageUrl(), ivAdChoices, core.ad, 3);
                ivAdChoices.setOnClickListener(core.new AdChoicesClickListener(null));
            }
            AdCloseView ivClose = core.adView.findViewById(R.id.tornetra_native_ad_close);
            // The close view is looked up by id; its handling is left to AdClickGuard.
            AdClickGuard.Holder.INSTANCE.bind(core.context, ivClose, core, core.ad, 0);
            core.container.addView(core.adView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (core.container.getBackground() != null) {
                core.container.getBackground().setAlpha(0); // 取值范围为0~255,0为全透明，255为不透明
            }
            // The container is shown only after the banner is fully built and added.
            core.container.setVisibility(View.VISIBLE);
            AdLogger.get().log(3, "ssp", "ad banner show...");
        }
    }

    @Override
    public void onFailed(TaErrorCode taErrorCode) {
        // Failure is only logged; the container is neither cleared nor hidden here.
        String msg = "bind drawable to imageView failed, code: " + taErrorCode.getErrorCode()
        + ",message:" + taErrorCode.getErrorMessage();
        AdLogger.get().log(3, "ssp", msg);
    }
}

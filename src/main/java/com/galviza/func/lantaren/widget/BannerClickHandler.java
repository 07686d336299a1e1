/*
 * Reacts to a banner action's outcome. On success it opens the banner's link through the app's UI
 * router, if one is available, and then reports a banner_click with the banner id and the
 * adapter's position string; failure does nothing.
 */
package com.galviza.func.lantaren.widget;

import com.fentedex.news.activity.ReportBuilderHelper;
import com.fentedex.news.activity.ReportSender;
import com.netease.tech.uibus.UIRouter;
import com.galviza.func.lantaren.widget.bean.BannerBean;

import login3.ActionCallback;

import app.util5.AppLanguage;

public final class BannerClickHandler implements ActionCallback {
    public final BannerBean bean;
    public final BannerWidget.SimpleAdapter adapter;

    public BannerClickHandler(BannerBean bean, BannerWidget.SimpleAdapter adapter) {
        this.bean = bean;
        this.adapter = adapter;
    }

    @Override
    public void onFailure() {

    }

    @Override
    public void onSuccess() {
        UIRouter instance = AppLanguage.instance.getUiBusService();
        // With no router the link is skipped, but the report below is still sent.
        if (instance != null) {
            BannerBean bannerBean = this.bean;
            instance.openUri(bannerBean == null ? null : bannerBean.getLink(), null);
        }
        BannerBean bannerBean = this.bean;
        String id;
        // A null bean or a null id both report an empty id.
        if (bannerBean == null || (id = bannerBean.getId()) == null) {
            id = "";
        }
        String position = this.adapter.getPosStr();
        ReportSender.sendReportWithExtras(ReportBuilderHelper.createReport("banner_click", id, "", "", position), "", "", "", "");
    }
}

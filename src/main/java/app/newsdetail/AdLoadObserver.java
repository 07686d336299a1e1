/*
 * Standalone subscriber for an ad-position response that drives a given AdLayout. It mirrors the
 * inline subscriber in AdRequestHelper.loadAd but tags its reports with the "preInitAdBig" action
 * param, which keeps the two ad slots apart in analytics. onNext takes the entries at 0 and 1,
 * sends their types and ids to AdManager, loads the combined id into the layout and reports
 * success; onError only reports failure.
 */
package app.newsdetail;

import android.os.Build;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.common.utils.ConnectivityMonitor;
import com.fentedex.news.data.ListArticle;
import com.galviza.ad.AdLayout;

import ads2.AdManager;

import app.util9.BandwidthTracker;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class AdLoadObserver implements mr.v_2<BaseResponse<List<ListArticle.Ad>>> {
    public final String refer;
    public final AdLayout adLayout;

    public AdLoadObserver(final String refer, final AdLayout adLayout) {
        this.refer = refer;
        this.adLayout = adLayout;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(final Throwable t) {
        Intrinsics.checkNotNullParameter(t, "e");
        AnalyticsReporter.report(new Report.Builder().systemVersion(ConnectivityMonitor.getInstance().deviceInfo).followTopics(BandwidthTracker.getDownloadSpeedText()).deviceModel(Build.BRAND + "_" + Build.MODEL + "_" + Build.VERSION.SDK_INT).progress("getAd_byPos_request").refer(this.refer).actionParam("preInitAdBig").action("request_failed").build());
    }

    @Override
    public void onNext(final BaseResponse<List<ListArticle.Ad>> baseResponse) {
        Intrinsics.checkNotNullParameter(baseResponse, "t");
        final List<ListArticle.Ad> data = baseResponse.data;
        // A null data list, or a list shorter than two, gives nulls for the missing ad's type and
        // id rather than skipping the AdManager call.
        final ListArticle.Ad ad = (data == null) ? null : (ListArticle.Ad) qs.o_2.K(data, 0);
        final ListArticle.Ad ad2 = (data == null) ? null : (ListArticle.Ad) qs.o_2.K(data, 1);
        final String o = Intrinsics.stringPlus((String)((ad == null) ? null : ad.advertisingId), (String)((ad2 == null) ? null : ad2.advertisingId));
        AdManager.companion.getOrCreate().requestAd(o, (Integer)((ad == null) ? null : Integer.valueOf(ad.type)), (String)((ad == null) ? null : ad.advertisingId), (Integer)((ad2 == null) ? null : Integer.valueOf(ad2.type)), (String)((ad2 == null) ? null : ad2.advertisingId));
        // The layout is loaded only on success, so after an error it keeps whatever it showed
        // before this request.
        adLayout.loadAd(o, null);
        AnalyticsReporter.report(new Report.Builder().systemVersion(ConnectivityMonitor.getInstance().deviceInfo).followTopics(BandwidthTracker.getDownloadSpeedText()).deviceModel(Build.BRAND + "_" + Build.MODEL + "_" + Build.VERSION.SDK_INT).progress("getAd_byPos_request").refer(this.refer).actionParam("preInitAdBig").action("request_success").build());
    }

    @Override
    public void onSubscribe(final or.c_2 disposable) {
        Intrinsics.checkNotNullParameter(disposable, "d");
    }
}

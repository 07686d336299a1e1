/*
 * Turns ad-position responses into AdManager requests and analytics reports. reportAdShown passes
 * an already fetched list straight to AdManager. loadAd builds a NineTwoNineAdLayout, logs a
 * "sendRequest" report, asks ApiService for ads at the given refer and returns the layout at once;
 * the subscriber then fills the layout and logs "request_success", or logs "request_failed", when
 * the reply arrives. All three reports share the "getAd_byPos_request" progress and the
 * "preInitAd" action param, so they can be matched per refer.
 */
package app.newsdetail;

import android.content.Context;
import android.os.Build;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.common.utils.ConnectivityMonitor;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.network.ApiService;

import ads2.AdManager;
import ads2.NineTwoNineAdLayout;

import app.dispatch.ApiFactory;
import app.util9.BandwidthTracker;
import app.util9.ResponseTransformer;
import app.util9.ThreadPools;

import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import io.reactivex.Observable;
import kotlin.jvm.internal.Intrinsics;

public final class AdRequestHelper {
    /**
     * Only the entries looked up at 0 and 1 are used. Each missing entry, or a null list, sends
     * nulls for that ad's type and id: a one-item list gives requestAd(o, type1, id1, null, null).
     */
    public static final void reportAdShown(final List<? extends ListArticle.Ad> response) {
        final ListArticle.Ad ad1 = response == null ? null : (ListArticle.Ad) qs.o_2.K(response, 0);
        final ListArticle.Ad ad2 = response == null ? null : (ListArticle.Ad) qs.o_2.K(response, 1);
        final String o = Intrinsics.stringPlus((String)((ad1 == null) ? null : ad1.advertisingId), (String)((ad2 == null) ? null : ad2.advertisingId));
        AdManager.companion.getOrCreate().requestAd(o, (Integer)((ad1 == null) ? null : Integer.valueOf(ad1.type)), (String)((ad1 == null) ? null : ad1.advertisingId), (Integer)((ad2 == null) ? null : Integer.valueOf(ad2.type)), (String)((ad2 == null) ? null : ad2.advertisingId));
    }

    /**
     * The returned layout stays empty until onNext calls loadAd on it, so callers can add it to
     * the screen before the network reply arrives.
     */
    public static final NineTwoNineAdLayout loadAd(final Context context, final String refer, final NineTwoNineAdLayout.OnAdItemClickListener onAdItemClickListener) {
        final NineTwoNineAdLayout adLayout = new NineTwoNineAdLayout(context, null, 0, 6);
        adLayout.setAdLoadListenerNine(onAdItemClickListener);
        // The device model field joins brand, model and SDK level with underscores.
        AnalyticsReporter.report(new Report.Builder().systemVersion(ConnectivityMonitor.getInstance().deviceInfo).followTopics(BandwidthTracker.getDownloadSpeedText()).deviceModel(Build.BRAND + "_" + Build.MODEL + "_" + Build.VERSION.SDK_INT).progress("getAd_byPos_request").refer(refer).actionParam("preInitAd").action("sendRequest").build());
        Observable request = ApiFactory.getService(ApiService.class).requestAdByPos(refer);
        ThreadPoolExecutor executor = ThreadPools.executor;
        request.compose(ResponseTransformer.instance).subscribe(new mr.v_2<BaseResponse<List<ListArticle.Ad>>>() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onError(final Throwable t) {
                // A failed request only produces the failure report; the layout stays as created
                // and no AdManager request is made.
                Intrinsics.checkNotNullParameter(t, "e");
                AnalyticsReporter.report(new Report.Builder().systemVersion(ConnectivityMonitor.getInstance().deviceInfo).followTopics(BandwidthTracker.getDownloadSpeedText()).deviceModel(Build.BRAND + "_" + Build.MODEL + "_" + Build.VERSION.SDK_INT).progress("getAd_byPos_request").refer(refer).actionParam("preInitAd").action("request_failed").build());
            }

            @Override
            public void onNext(final BaseResponse<List<ListArticle.Ad>> baseResponse) {
                Intrinsics.checkNotNullParameter(baseResponse, "t");
                final List<ListArticle.Ad> data = baseResponse.data;
                final ListArticle.Ad ad1 = (data == null) ? null : (ListArticle.Ad) qs.o_2.K((List)data, 0);
                final ListArticle.Ad ad2 = (data == null) ? null : (ListArticle.Ad) qs.o_2.K((List)data, 1);
                final String o = Intrinsics.stringPlus((String)((ad1 == null) ? null : ad1.advertisingId), (String)((ad2 == null) ? null : ad2.advertisingId));
                // This mirrors reportAdShown, and the same value o is then passed to the layout's
                // loadAd, so AdManager and the layout receive the same id.
                AdManager.companion.getOrCreate().requestAd(o, (Integer)((ad1 == null) ? null : Integer.valueOf(ad1.type)), (String)((ad1 == null) ? null : ad1.advertisingId), (Integer)((ad2 == null) ? null : Integer.valueOf(ad2.type)), (String)((ad2 == null) ? null : ad2.advertisingId));
                adLayout.loadAd(o, null);
                AnalyticsReporter.report(new Report.Builder().systemVersion(ConnectivityMonitor.getInstance().deviceInfo).followTopics(BandwidthTracker.getDownloadSpeedText()).deviceModel(Build.BRAND + "_" + Build.MODEL + "_" + Build.VERSION.SDK_INT).progress("getAd_byPos_request").refer(refer).actionParam("preInitAd").action("request_success").build());
            }

            @Override
            public void onSubscribe(final or.c_2 disposable) {
                Intrinsics.checkNotNullParameter(disposable, "d");
            }
        });
        return adLayout;
    }
}

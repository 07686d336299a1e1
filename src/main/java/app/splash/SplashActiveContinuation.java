/*
 * Coroutine body that shows an active splash item. It sends a splash_active_show report with the
 * item's id, loads the item's image into the splash image view, and starts a timer job in the
 * activity's lifecycle scope. It then sets a click listener that gets the item, that job and the
 * close action. The timer and the click listener share one SplashActiveCallback, so either path
 * ends the splash by completing the same callback.
 */
package app.splash;

import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import com.fentedex.news.activity.ReportBuilderHelper;
import com.fentedex.news.activity.ReportSender;
import com.fentedex.news.activity.ActionClickListener2;
import com.galviza.audiolive.act.SplashActivity;
import com.galviza.britenex.R;

import app.support.GlideImageLoader;

import it.g_2;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.Dispatchers;

import io.reactivex.ObservableEmitter;

import splash.SplashData;

import ts.f_2;
import ts.k_2;

import kotlin.jvm.functions.Function2;

@f_2(c = "com.galviza.audiolive.act.SplashActivity$initActiveSplash$1$1", f = "SplashActivity.kt", l = {}, m = "invokeSuspend")
public final class SplashActiveContinuation extends k_2 implements Function2<Object, Object, Object> {
    public final ObservableEmitter<Boolean> $callback;
    public final SplashData $spData;
    public final SplashActivity activity;

    public SplashActiveContinuation(SplashActivity splashActivity, SplashData spData, ObservableEmitter<Boolean> callback, rs.d_2<? super SplashActiveContinuation> continuation) {
        super(2, (rs.d_2) continuation);
        this.activity = splashActivity;
        this.$spData = spData;
        this.$callback = callback;
    }

    @Override
    public final rs.d_2<ps.q_2> create(Object obj, rs.d_2<?> continuation) {
        return (rs.d_2<ps.q_2>) (rs.d_2) new SplashActiveContinuation(this.activity, this.$spData, this.$callback, (rs.d_2) continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        SplashActiveContinuation splashActiveContinuation = new SplashActiveContinuation(this.activity, this.$spData, this.$callback, (rs.d_2) continuation);
        ps.q_2 unit = ps.q_2.a;
        splashActiveContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        g8.e_2.s(obj);
        AppCompatActivity splashActivity = this.activity;
        SplashData spData = this.$spData;
        SplashActiveCallback closeSplash = new SplashActiveCallback(this.$callback);
        ReportSender.sendReportWithExtras(ReportBuilderHelper.createReport("splash_active_show", spData.getActiveId(), "", "", ""), "", "", "", "");
        // The activity's layout must contain R.id.iv_splash, because the image load and the click
        // listener both use this view.
        ImageView view = (ImageView) splashActivity.findViewById(R.id.iv_splash);
        GlideImageLoader.load(view, spData.getImageUrl());
        // The returned job is handed to the click listener, so a click can act on the running
        // timer as well as close the splash.
        Job job = g_2.f(LifecycleOwnerKt.getLifecycleScope(splashActivity), Dispatchers.getIO(), null, new SplashActiveTimer(closeSplash, null), 2, null);
        view.setOnClickListener(new ActionClickListener2(spData, job, closeSplash));
        return ps.q_2.a;
    }
}

/*
 * Handles clicks for two shared instances. Mode 0 routes to "/wallet/AristocracyActivity" and
 * reports "me_aristoc_click". Any other mode posts a "TO_IN_MIC" CustomEvent to the subject of the
 * RxBus holder instance, where subscribers of that bus can receive it.
 */
package app.user2;

import android.view.View;

import com.galviza.audiolive.common.report.ReportBuilder;

import app.util5.ClickUtils;
import app.util5.RxBus;
import app.util6.AppUtils;
import event.CustomEvent;

import java.util.concurrent.ThreadPoolExecutor;

public final class AristocracyClickListener implements View.OnClickListener {
    public static final AristocracyClickListener aristocracyClick = new AristocracyClickListener(0);
    public static final AristocracyClickListener micRequest = new AristocracyClickListener(1);
    public final int mode;

    public AristocracyClickListener(int i) {
        this.mode = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // Only the route branch is throttled by ClickUtils.isFastClick, so the mic request
                // is posted on every tap.
                if (!ClickUtils.isFastClick()) {
                    AppUtils.navigateToPath("/wallet/AristocracyActivity");
                    new ReportBuilder().eventName("me_aristoc_click").itemId("").refer("").actionParam("").label("")
                            .extra("").extra1("").extra2("").extra3("").send();
                }
                return;
            default:
                {
                    ThreadPoolExecutor executor = RxBus.ioPool;
                    RxBus bus = RxBus.SingletonHolder.INSTANCE;
                    // A new event is built for each tap, with null as its second argument.
                    CustomEvent micEvent = new CustomEvent("TO_IN_MIC", null);
                    bus.bus.onNext(micEvent);
                    return;
                }
        }
    }
}

/*
 * One click handler class for the Me menu, with three shared static instances. Each instance's
 * type picks its action in onClick. Type 0 sends a clear-history report and starts two separate
 * background tasks, one clearing text history and one clearing people history. Type 1 opens the
 * URI from FeedbackUrlProvider through the UI router and sends a feedback event, ignoring fast
 * repeat clicks. Any other type only sends a contact event.
 */
package app.search.click;

import android.view.View;

import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.search.adapter.RecentTitleViewHolder;
import com.netease.tech.uibus.UIRouter;
import com.galviza.audiolive.common.report.ReportBuilder;

import app.gameconfig.FeedbackUrlProvider;
import app.gameconfig.WebUrls;
import app.config2.AppConfig;
import app.coroutines.CoroutineBuilders;
import app.coroutine.CoroutineDispatchers;
import app.coroutine.ExecutorHolder;
import app.coroutine.TaskDispatcher;
import kotlinx.coroutines.CoroutineScope;
import app.search.history.ClearPeopleHistoryTask;
import app.search.history.ClearTextHistoryTask;
import app.util5.AppLanguage;
import app.util5.ClickUtils;

public final class MeMenuClickListener implements View.OnClickListener {
    public final int type;

    /**
     * The instances hold nothing but their type, so one object can be shared by every view.
     */
    public static final MeMenuClickListener clearHistoryAction = new MeMenuClickListener(0);
    public static final MeMenuClickListener feedbackAction = new MeMenuClickListener(1);
    public static final MeMenuClickListener contactAction = new MeMenuClickListener(2);

    public MeMenuClickListener(int type){
        this.type = type;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                AnalyticsReporter.report(new Report.Builder().action("button_click").refer("clear_history").build());
                CoroutineScope scope = ExecutorHolder.INSTANCE;
                TaskDispatcher dispatcher = CoroutineDispatchers.background;
                // The two clear tasks are launched one after the other, but each runs on its own,
                // so neither waits for the other.
                CoroutineBuilders.launch(scope, dispatcher, null, new ClearTextHistoryTask(null), 2, null);
                CoroutineBuilders.launch(scope, dispatcher, null, new ClearPeopleHistoryTask(null), 2, null);
                return;
            case 1:
                // A fast repeat click is dropped completely: no page opens and no event is sent.
                if (!ClickUtils.isFastClick()) {
                    UIRouter uiBusService = AppLanguage.instance.getUiBusService();
                    // With no router the page is not opened, but the feedback event below is still
                    // sent.
                    if (uiBusService != null) {
                        WebUrls webUrls = WebUrls.instance;
                        uiBusService.openUri((String) FeedbackUrlProvider.instance.invoke(), null);
                    }
                    // Every field is set to an empty string so the event carries only its name.
                    new ReportBuilder().eventName("me_feedback_click").itemId("").refer("").actionParam("").label("").extra("").extra1("").extra2("").extra3("").send();
                }
                return;
            default:
                AppConfig appConfig = AppConfig.INSTANCE;
                // Only actionParam carries a value here; the other fields are sent empty, and
                // nothing is opened.
                new ReportBuilder().eventName("me_vip_click_contact").itemId("").refer("").actionParam("not bug").label("").extra("").extra1("").extra2("").extra3("").send();
                return;
        }
    }
}

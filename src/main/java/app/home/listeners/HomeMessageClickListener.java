/*
 * Handles taps on the home message entry: it always reports a message_click analytics event first,
 * then opens MessageAndNotificationActivity when an account is signed in and starts the login flow
 * otherwise.
 */
package app.home.listeners;

import android.content.Intent;
import android.view.View;

import com.fentedex.common.account.AccountHelper;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.activity.MessageAndNotificationActivity;
import com.fentedex.news.fragment.HomeArticleListFragment;

public class HomeMessageClickListener implements View.OnClickListener {
    public final HomeArticleListFragment fragment;

    public HomeMessageClickListener(HomeArticleListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        AnalyticsReporter.report(new Report.Builder()
                        .action("message_click")
                        .build());
        // messages need an account; otherwise start the login flow
        if (AccountHelper.getInstance().getAccount() != null) {
            // Requires the fragment to be attached, since getActivity() serves as both the
            // Intent's context and the activity that starts it.
            Intent intent = new Intent(fragment.getActivity(), MessageAndNotificationActivity.class);
            fragment.getActivity().startActivity(intent);
        } else {
            AccountHelper.getInstance().login(fragment.getActivity(), null);
        }
    }
}

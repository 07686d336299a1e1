/*
 * Confirm handler for hiding all content from an article's author. On confirm it stores the author
 * id in preferences, sends a local feedback broadcast, logs an analytics event, and posts a JSON
 * feedback payload with a FeedbackCallback. It then sends a follow request for the author through
 * FollowHelper and closes both the feedback popup and this dialog.
 */
package moredialog;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.fentedex.common.BaseApp;
import com.fentedex.common.data.FollowLabelData;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.news.App;
import com.fentedex.news.detailmore.DetailMoreListener;
import com.fentedex.news.detailmore.FeedbackCallback;
import com.fentedex.news.detailmore.MoreDialogFragment;
import com.fentedex.news.follow.FollowHelper;
import com.fentedex.news.widget.ConfirmDialog;
import com.galviza.britenex.R;

import app.favorite.IntentFactory;
import app.util9.PrefsCache;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Arrays;

public class HideAllListener implements ConfirmDialog.ConfirmDialogListener{
    public final MoreDialogFragment fragment;
    public final ConfirmDialog dialog;

    public HideAllListener(MoreDialogFragment fragment, ConfirmDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onConfirm() {
        MoreDialogFragment fragment = this.fragment;
        // contentText is the localized hide_all_from_prefix string filled in with the source name,
        // and it is carried in the feedback JSON below.
        String contentText = fragment.getString(R.string.hide_all_from_prefix, fragment.articleSource.name);
        // Remember the author whose content is being hidden
        if (fragment.articleSource != null) {
            // The id joins the comma-separated list in the news preferences that ArticleRepository
            // reads, unless it is there already; apply writes it without blocking the caller.
            String hidden = PrefsCache.getNewsPrefs().getString("reported_user_id_list", "");
            if (!Arrays.asList(hidden.split(",")).contains(fragment.articleSource.authorId)) {
                PrefsCache.getNewsPrefs().edit().putString("reported_user_id_list", hidden.isEmpty()
                        ? fragment.articleSource.authorId : hidden + "," + fragment.articleSource.authorId).apply();
            }
        }
        // Receivers registered with LocalBroadcastManager for action_more_feed_back get the
        // content id, content type, channel id and reportType 1, and the broadcast never leaves
        // this app.
        Intent intent = IntentFactory.createAction("action_more_feed_back");
        intent.putExtra("contentId", fragment.contentId);
        intent.putExtra("contentType", fragment.contentType);
        intent.putExtra("channelId", fragment.channelId);
        intent.putExtra("reportType", 1);
        LocalBroadcastManager instance = LocalBroadcastManager.getInstance(BaseApp.getAppContext2());
        int defaultFlag = App.defaultFlag;
        instance.sendBroadcast(intent);
        JSONObject jsonObject = new JSONObject();
        // A JSONException is only printed, so the payload is still sent with whatever fields were
        // added before the failure.
        try {
            jsonObject.put("contentId", fragment.contentId);
            jsonObject.put("contentType", fragment.contentType);
            jsonObject.put("contentText", contentText);
            if (fragment.articleSource != null) {
                jsonObject.put("authorId", fragment.articleSource.authorId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // contentType 0 logs act_negative_news, and any other value, for example 1, logs
        // act_negative_video.
        String eventName = fragment.contentType == 0 ? "act_negative_news" : "act_negative_video";
        AnalyticsReporter.logEvent3(eventName, "id", "report");
        DetailMoreListener.getInstance().report(jsonObject.toString(), new FeedbackCallback(fragment));
        // The follow request names the author as a User with isFollowed set to true.
        FollowLabelData data = new FollowLabelData();
        data.id = fragment.articleSource.authorId;
        data.isFollowed = true;
        data.followType = "User";
        FollowHelper followHelper = FollowHelper.getInstance();
        followHelper.followWithLogin(data, null);
        // The popup and the confirm dialog close once the calls above return.
        fragment.closeFeedbackPopup();
        dialog.dismiss();
    }

    @Override
    public void onCancel() {

    }

}

package com.fentedex.news.detailmore;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.fentedex.common.BaseApp;
import com.fentedex.common.data.FollowLabelData;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.news.base.NewsBaseFragment;
import com.fentedex.news.data.ArticleSource;
import com.fentedex.news.follow.FollowHelper;
import com.fentedex.news.widget.ConfirmDialog;
import com.galviza.britenex.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Arrays;

import app.favorite.IntentFactory;
import app.ui.CustomToast;
import app.util9.PrefsCache;

import moredialog.ReportEditListener;

public class ReportDialogFragment extends NewsBaseFragment implements View.OnClickListener {
    public static final int defaultValue = 0;

    public String contentId;
    public int contentType;
    /**
     * Non-null enables the hide row. The hide branch and the follow path in reportContent
     * dereference it.
     */
    public ArticleSource articleSource;

    public TextView hideUserView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            contentId = args.getString("contentId");
            contentType = args.getInt("contentType");
            articleSource = args.getParcelable("article_source");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.more_dialog_fragment_report, null, false);

        rootView.findViewById(R.id.obsolete).setOnClickListener(this);
        rootView.findViewById(R.id.sexual).setOnClickListener(this);
        rootView.findViewById(R.id.violent).setOnClickListener(this);
        rootView.findViewById(R.id.fake).setOnClickListener(this);
        rootView.findViewById(R.id.ad).setOnClickListener(this);
        rootView.findViewById(R.id.bait).setOnClickListener(this);
        rootView.findViewById(R.id.media).setOnClickListener(this);
        rootView.findViewById(R.id.objectionable).setOnClickListener(this);

        View copyrightIssues = rootView.findViewById(R.id.copyright_issues);
        copyrightIssues.setVisibility(contentType == 0 ? View.VISIBLE : View.GONE);
        copyrightIssues.setOnClickListener(this);

        rootView.findViewById(R.id.other).setOnClickListener(this);
        rootView.findViewById(R.id.report_cancel).setOnClickListener(this);

        hideUserView = rootView.findViewById(R.id.hide_user);
        View hideContainer = rootView.findViewById(R.id.hide_container);
        // The hide row appears only when the source is known, and its label is built from the
        // source name.
        if (articleSource != null) {
            hideContainer.setVisibility(View.VISIBLE);
            hideUserView.setText(getString(R.string.hide_all_from_prefix, articleSource.name));
            hideContainer.setOnClickListener(this);
        } else {
            hideContainer.setVisibility(View.GONE);
        }

        // A tap on the page background finishes the host activity without reporting.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishIfActive();
            }
        });
        return rootView;

    }

    /**
     * report 点击响应
     */
    @Override
    public void onClick(View v) {
        // content stays null for any id not matched below. isFollowUser is never set to true in
        // this method, so reports from here never follow the author.
        String content = null;
        boolean isFollowUser = false;

        switch (v.getId()) {
            case R.id.report_cancel:
                finishIfActive();
                return;
            // This branch only opens the confirmation dialog and returns; it sends no report
            // itself.
            case R.id.hide_container:
                // The dialog needs a live activity, so nothing opens while detached or finishing.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    ConfirmDialog hideDialog = new ConfirmDialog(getActivity(),
                            hideUserView.getText() + "?",
                            getString(R.string.hide_user_content_prefix, articleSource.name), getString(R.string.cancel),
                            getString(R.string.hide_all));
                    hideDialog.listener = new ReportEditListener(this);
                    hideDialog.show();
                }
                return;
            case R.id.copyright_issues:
                Uri uri = Uri.parse("mailto:copyright@newsapp.example");
                Intent i = new Intent(Intent.ACTION_SENDTO, uri);
                i.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.report_copyright_issues));
                i.putExtra(Intent.EXTRA_TEXT, getString(R.string.copyright_issues_email_content));
                startActivity(Intent.createChooser(i, getString(R.string.copyright_issues_select_email_app)));
                content = getResources().getString(R.string.copyright_issues) + "articleId: " + this.contentId;
                break;
            case R.id.fake:
                content = getResources().getString(R.string.fake_news);
                break;
            case R.id.sexual:
                content = getResources().getString(R.string.sexual_content);
                break;
            case R.id.violent:
                content = getResources().getString(R.string.violent_content);
                break;
            case R.id.obsolete:
                content = getResources().getString(R.string.obsolete_content);
                break;
            case R.id.bait:
                content = getResources().getString(R.string.clickbait);
                break;
            case R.id.media:
                content = getResources().getString(R.string.media_wont_load);
                break;
            case R.id.ad:
                content = getResources().getString(R.string.ad_or_spam);
                break;
            case R.id.objectionable:
                content = getResources().getString(R.string.objectionable_content);
                break;
            // replace plus addToBackStack lets the back key return from the free-text page to this
            // list. The channel is passed as null.
            case R.id.other: {
                FragmentManager fm = getFragmentManager();
                FragmentTransaction transaction = fm.beginTransaction();
                Fragment fragment = new OtherDialogFragment();
                Bundle args = new Bundle();
                args.putString("contentId", contentId);
                args.putInt("contentType", contentType);
                args.putString("channelId", null);
                fragment.setArguments(args);
                transaction.replace(android.R.id.content, fragment);
                transaction.addToBackStack(null);
                transaction.commitAllowingStateLoss();
                return;
            }
            default:
        }

        // Only the reason branches reach this call; cancel, hide and other have already returned.
        reportContent(v, content, isFollowUser);

    }

    /**
     * Public entry point. A caller passing isFollowUser true needs a non-null articleSource,
     * because its authorId is read without a check.
     */
    public final void reportContent(View v, String info, boolean isFollowUser) {
        // R.id.other never sends a report through this method.
        if (v.getId() != R.id.other) {
            Intent i = IntentFactory.createAction("action_more_feed_back");
            i.putExtra("contentId", contentId);
            i.putExtra("contentType", contentType);
            // The cast selects the String overload of putExtra, so the extra holds a null String.
            i.putExtra("channelId", (String)null);
            if (isFollowUser) {
                // reportType 1 is added only on the follow path.
                i.putExtra("reportType", 1);
            }
            LocalBroadcastManager.getInstance(BaseApp.getAppContext())
                    .sendBroadcast(i);
            if (articleSource != null) {
                // The author id joins the comma-separated list of hidden authors, unless it is
                // there already. commit() writes synchronously.
                String hidden = PrefsCache.getNewsPrefs().getString("reported_user_id_list", "");
                if (!Arrays.asList(hidden.split(",")).contains(articleSource.authorId)) {
                    PrefsCache.getNewsPrefs().edit().putString("reported_user_id_list", hidden.isEmpty()
                            ? articleSource.authorId : hidden + "," + articleSource.authorId).commit();
                }
            }

            JSONObject object = new JSONObject();
            try {
                object.put("contentId", contentId);
                object.put("contentType", contentType);
                object.put("contentText", info);
                // authorId is added only for the hide row and only when the source is known.
                if (v.getId() == R.id.hide_container && articleSource != null) {
                    object.put("authorId", articleSource.authorId);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String impression = contentType == 0 ? "act_negative_news" : "act_negative_video";
            String id = "id";
            AnalyticsReporter.logEvent3(impression, id, "report");
            // Both callbacks are empty, so the report's outcome never changes what this page does
            // next.
            DetailMoreListener.getInstance().report(object.toString()
                    , new DetailMoreListener.DetailMoreCallback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onFailed() {
                        }
                    });
            if (getActivity() != null) {
                if (v.getId() != R.id.copyright_issues)
                    CustomToast.showCustomToast(getActivity(),
                            getActivity().getString(R.string.thanks_report_check_it), Toast.LENGTH_SHORT).show();
            }
            //follow
            if (isFollowUser) {
                // Follows the report's author as a User through FollowHelper, with no callback.
                FollowLabelData data = new FollowLabelData();
                data.id = articleSource.authorId;
                data.isFollowed = true;
                data.followType = "User";
                FollowHelper.getInstance().followWithLogin(data, null);
            }
            // Runs last, so every step above completes before the host activity closes.
            finishIfActive();
        }
    }

    public final void finishIfActive() {
        // Skipped when detached, or when the activity is already finishing, to avoid a second
        // finish().
        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().finish();
        }
    }
}

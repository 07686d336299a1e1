/*
 * Builds the options menu for one piece of content, configured entirely from fragment arguments
 * read in onCreate. onCreateView shows or hides rows based on isNewsDetail, the article source and
 * the tribe authorities. onResume syncs the save row with FavoriteManager each time the menu
 * returns. onClick dispatches each row: some rows call the network or open a URI, two swap in a
 * follow-up fragment on the back stack, and the rest finish the host activity. Saving takes two
 * steps: the click asks AccountHelper for a login with this fragment as listener, and
 * onAccountStateChanged sends the add or remove request.
 */
package com.fentedex.news.detailmore;

import android.accounts.Account;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import account2.AccountStateListener;

import app.click3.RoutingClickListener;

import app.core2.AppConfig;

import app.country.CountryManager;

import app.deeplink.DeepLinkBuilder;

import app.dispatch.ApiFactory;

import app.favorite.ApiCallbackAdapter;
import app.favorite.FavoriteManager;

import app.util9.ResponseTransformer;
import app.util9.ServiceLocator;

import app.util4.ShareUtils;
import app.util4.ToastUtils;

import com.fentedex.common.account.AccountHelper;
import com.fentedex.common.data.BaseResponse;
import com.fentedex.common.network.ApiService;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.activity.ReportHelper;
import com.fentedex.news.data.ArticleSource;
import com.fentedex.news.tribe.data.TribeInfo;
import com.fentedex.news.widget.ConfirmDialog;
import com.netease.tech.uibus.UIBusService;
import com.galviza.britenex.R;

import moredialog.DeleteTribeListener;
import moredialog.HideAllListener;
import moredialog.ReportResultCallback;
import moredialog.SaveCallback;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class MoreDialogFragment extends Fragment implements View.OnClickListener, AccountStateListener {
    public View rootView;
    /**
     * Defaults to true, so the copy-link and save rows appear when no argument overrides it.
     */
    public boolean isNewsDetail = true;
    public String contentId;
    /**
     * Selects the favourites list, share path and deep link used below. 0 and 2 are checked
     * against saved articles, and any other value against saved videos.
     */
    public int contentType;
    public TextView savedHint;
    public AppCompatCheckBox savedCheck;
    /**
     * Snapshot taken in onResume. onAccountStateChanged toggles from it, so a save adds when this
     * is false and removes when it is true.
     */
    public boolean isSaved;
    public LinearLayout saveLaterLayout;
    public LinearLayout copyLinkLayout;
    public LinearLayout notInterestLayout;
    public LinearLayout reportLayout;
    public TextView cancelView;
    public LinearLayout removeUserLayout;
    public LinearLayout chatroomLayout;
    public TextView removeUserText;
    public ArticleSource articleSource;
    public String channelId;
    public String title;
    public TribeInfo tribeInfo;

    /**
     * Resolved once per fragment instance from ServiceLocator. The badges click checks it for null
     * before opening a URI.
     */
    public UIBusService uiBusService = ServiceLocator.getService(UIBusService.class);
    public static final int DEFAULT_FLAG = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are the only source of configuration, and the follow-up fragments opened from
        // onClick receive copies of the same keys.
        Bundle bundle = getArguments();
        if (bundle != null) {
            contentId = bundle.getString("contentId");
            contentType = bundle.getInt("contentType");
            channelId = bundle.getString("channelId");
            isNewsDetail = bundle.getBoolean("isNewsDetail",true);
            tribeInfo = bundle.getParcelable("key_tribe_info");

            articleSource = bundle.getParcelable("article_source");
        }

        if (articleSource != null) {
            AccountHelper accountHelper = AccountHelper.getInstance();
            boolean userMatch = TextUtils.equals(accountHelper.userId, articleSource.authorId);
        }


    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.more_dialog_fragment_more, container, false);
        saveLaterLayout = rootView.findViewById(R.id.save_later);
        savedCheck = rootView.findViewById(R.id.saved_check);
        savedHint = rootView.findViewById(R.id.saved_hint);
        copyLinkLayout = rootView.findViewById(R.id.copy_link);
        // The copy-link and save rows are shown or hidden together by isNewsDetail.
        if (isNewsDetail) {
            copyLinkLayout.setVisibility(View.VISIBLE);
            saveLaterLayout.setVisibility(View.VISIBLE);
        } else {
            copyLinkLayout.setVisibility(View.GONE);
            saveLaterLayout.setVisibility(View.GONE);
        }
        notInterestLayout = rootView.findViewById(R.id.not_interest);
        reportLayout = rootView.findViewById(R.id.report);
        cancelView = rootView.findViewById(R.id.more_cancel);
        removeUserLayout = rootView.findViewById(R.id.remove_user);
        removeUserText = rootView.findViewById(R.id.remove_user_tv);
        LinearLayout badgesLayout = rootView.findViewById(R.id.badges);
        badgesLayout.setOnClickListener(this);
        chatroomLayout = rootView.findViewById(R.id.chatroom);
        // Author rows need an article source. Hide-all is shown with the author's name, and the
        // chatroom row appears only when chatRoomId is non-empty.
        if (articleSource != null) {
            removeUserLayout.setVisibility(View.VISIBLE);
            removeUserText.setText(getString(R.string.hide_all_from_prefix, articleSource.name));
            removeUserLayout.setOnClickListener(this);

            if(TextUtils.isEmpty(articleSource.chatRoomId)){
                    chatroomLayout.setVisibility(View.GONE);
            }else {
                chatroomLayout.setVisibility(View.VISIBLE);
                chatroomLayout.setOnClickListener(this);
            }
        } else {
            removeUserLayout.setVisibility(View.GONE);
            chatroomLayout.setVisibility(View.GONE);
        }

        saveLaterLayout.setOnClickListener(this);
        copyLinkLayout.setOnClickListener(this);
        notInterestLayout.setOnClickListener(this);
        reportLayout.setOnClickListener(this);
        cancelView.setOnClickListener(this);

        View removeView = rootView.findViewById(R.id.remove);
        // Remove is offered only when the tribe's authorities list contains 3. A missing tribe or
        // a missing list hides it.
        if (tribeInfo == null || tribeInfo.authorities == null || !tribeInfo.authorities.contains(3)) {
            removeView.setVisibility(View.GONE);
        } else {
            removeView.setVisibility(View.VISIBLE);
            removeView.setOnClickListener(this);
        }

        View topView = rootView.findViewById(com.appsflyer.R.id.top);

        TextView tvTop = topView.findViewById(R.id.tv_top);
        // Same check with authority 4 for the top row. Its label reads remove-from-top only when a
        // related article id exists and that article is currently top; otherwise it offers
        // sticky-on-top.
        if (tribeInfo == null || tribeInfo.authorities == null || !tribeInfo.authorities.contains(4)) {
            topView.setVisibility(View.GONE);
        } else {
            tvTop.setText(!TextUtils.isEmpty(tribeInfo.relatedArticleId) && tribeInfo.isRelatedArticleIsTop ? R.string.remove_from_top : R.string.sticky_on_top);
            topView.setVisibility(View.VISIBLE);
            topView.setOnClickListener(this);
        }

        rootView.setOnClickListener(new RoutingClickListener(this));

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Saved state is recomputed on every resume, so returning from login or another screen
        // refreshes the row. Example: contentType 2 with no signed-in account gives isSaved false,
        // whatever the lists hold.
        if (contentType == 0 || contentType == 2) {
            FavoriteManager favoriteManager = FavoriteManager.getInstance();
            isSaved = AccountHelper.getInstance().getAccount() != null && favoriteManager.favoriteIds.contains(contentId);
        } else {
            FavoriteManager favoriteManager = FavoriteManager.getInstance();
            isSaved = AccountHelper.getInstance().getAccount() != null && favoriteManager.secondaryFavoriteIds.contains(contentId);
        }
        savedCheck.setChecked(isSaved);
        // The hint text mirrors the check box: remove-from-saved when saved, save-for-later
        // otherwise.
        if (isSaved) {
            savedHint.setText(savedHint.getResources().getString(R.string.remove_from_saved));
        } else {
            savedHint.setText(savedHint.getResources().getString(R.string.save_for_later));
        }
    }

    @Override
    public void onClick(View v) {
        int id  = v.getId();
        switch (id) {
            case com.appsflyer.R.id.top:
                // Needs a related article id. The last argument is 2 when the article is already
                // top and 1 otherwise, matching the label chosen in onCreateView.
                // ReportResultCallback handles the reply.
                if (tribeInfo != null && !TextUtils.isEmpty(tribeInfo.relatedArticleId)) {
                    ApiFactory.getService(com.fentedex.news.network.ApiService.class).tribeTop(tribeInfo.id, tribeInfo.relatedArticleId, tribeInfo.isRelatedArticleIsTop? 2 : 1).compose(ResponseTransformer.transformer).subscribe(new ReportResultCallback(this));
                }

                break;
            case R.id.badges:
                AnalyticsReporter.report(new Report.Builder().action("feedback_pop_click")
                        .actionParam("badges").build());
                if (uiBusService != null && articleSource != null) {
                    String lan_code = CountryManager.getLanguage3();
                    String country = CountryManager.getStoredCountry();
                    String uid = articleSource.authorId;
                    // Example: language L, country C and author id 42 give
                    // BADGES_URL?lang=L&country=C&uid=42. The values are concatenated as they are,
                    // with no encoding.
                    Uri parse = Uri.parse(AppConfig.BADGES_URL + "?lang=" + lan_code + "&country=" + country + "&uid=" + uid);
                    uiBusService.openUri(parse, null);
                }
                break;
            case R.id.remove_user:

                // The confirm dialog needs a live activity as its context. HideAllListener
                // receives this fragment and the dialog to act on the confirmation.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    AnalyticsReporter.report(new Report.Builder().action("feedback_pop_click")
                            .actionParam("block").build());

                    String msg = "" + getString(R.string.hide_user_content_prefix, articleSource.name);

                    ConfirmDialog dialog = new ConfirmDialog(getActivity(), getString(R.string.hide_all_from_prefix, articleSource.name) + "?", msg, getString(R.string.cancel), getString(R.string.hide_all));
                    dialog.listener = new HideAllListener(this, dialog);
                    dialog.show();
                }
                break;
            case R.id.chatroom:
                AnalyticsReporter.report(new Report.Builder().action("feedback_pop_click").actionParam("chatroom")
                        .build());
                if(articleSource != null){
                    // The room id from the article source goes into a deep-link URI that is opened
                    // through the UI bus.
                    String chatRoomUrl = "melnorix://melnorix/LantaRen/LantaRenActivity?room_id=" + articleSource.chatRoomId + "&from=me_activity";
                    uiBusService.openUri(chatRoomUrl, null);

                }
                break;
            case R.id.remove:
                if (getActivity() != null) {
                    // Removal is confirmed first. DeleteTribeListener, given this fragment,
                    // handles the confirm button.
                    ConfirmDialog dialog = new ConfirmDialog(getActivity(), getString(R.string.remove_post), getString(R.string.remove_post_content), getString(R.string.cancel), getString(R.string.remove));
                    dialog.listener = new DeleteTribeListener(this);
                    dialog.show();
                }

                break;
            case R.id.save_later:
                // The toggle is not done here: login is requested with this fragment as the
                // AccountStateListener, and onAccountStateChanged issues the favourite call. Type
                // 2 items also send an action_save report.
                AccountHelper.getInstance().login(getActivity(), this);
                if (contentType == 2) {
                    ReportHelper.sendReport(new Report.Builder(), contentId,"4","action_save","microblog_detail");
                }
                break;
            case R.id.copy_link:
                ClipboardManager myClipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                String articlesUrl = AppConfig.HOME_URL;
                String createdTime = null;

                // The type 2 path already carries a query, so its lang and country start with &,
                // while the others start with ?. Example: type 0 with id 7 gives HOME_URL +
                // "article/7?lang=L&country=C".
                if(contentType == 2){
                    articlesUrl = articlesUrl + "microblogs_detail?id=";
                    createdTime = "&lang=%s&country=%s";
                }else if(contentType == 0){
                    articlesUrl = articlesUrl + "article/";
                    createdTime = "?lang=%s&country=%s";
                }else {
                    articlesUrl = articlesUrl + "video/";
                    createdTime = "?lang=%s&country=%s";
                }
                String language = CountryManager.getLanguage3();
                String country = CountryManager.getStoredCountry();
                articlesUrl = articlesUrl + contentId + String.format(createdTime,language,country);

                String url = null;
                // Deep links exist only for types 0, 1 and 2. Any other type leaves url null when
                // it is passed to buildSourceParam.
                switch (contentType){
                    case 0:
                        url = DeepLinkBuilder.newsArticleUrl(contentId,false);
                        break;
                    case 1:
                        url = DeepLinkBuilder.podcastUrl(contentId);
                        break;
                    case 2:
                        url = DeepLinkBuilder.microBlogUrl(contentId);
                        break;
                }
                // The source parameter and a trailing newline are appended before the text goes to
                // the clipboard under the label url.
                String sourceParam = ShareUtils.buildSourceParam(url);
                articlesUrl = articlesUrl + (sourceParam == null ? "" : sourceParam) + "\n";
                ClipData myClip = ClipData.newPlainText("url", articlesUrl);
                myClipboard.setPrimaryClip(myClip);

                ToastUtils.showToast(copyLinkLayout.getResources().getString(R.string.copied));
                // closeFeedbackPopup also logs a cancel click, so copying a link records that
                // event too before the activity finishes.
                closeFeedbackPopup();
                break;
            case R.id.not_interest:
                AnalyticsReporter.report(new Report.Builder().action("feedback_pop_click")
                        .actionParam("not_interested").build());
                // The follow-up menu replaces whatever fills android.R.id.content and is added to
                // the back stack, so back returns to this menu. commitAllowingStateLoss avoids an
                // exception when state is already saved, at the risk of the change being lost on
                // restore.
                FragmentTransaction tran2 = getFragmentManager().beginTransaction();
                Bundle noInterestArgs = new Bundle();
                noInterestArgs.putString("contentId", contentId);
                noInterestArgs.putInt("contentType", contentType);
                noInterestArgs.putString("channelId", channelId);
                NoInterestDialogFragment noInterestDialogFragment = new NoInterestDialogFragment();
                noInterestDialogFragment.setArguments(noInterestArgs);
                tran2.replace(android.R.id.content, (Fragment) noInterestDialogFragment);
                tran2.addToBackStack(null);
                tran2.commitAllowingStateLoss();

                break;
            case R.id.report:
                AnalyticsReporter.report(new Report.Builder().action("feedback_pop_click")
                        .actionParam("report").build());
                // Same replacement as not-interested, but the report screen also receives the
                // article source.
                FragmentTransaction tran3 = getFragmentManager().beginTransaction();
                ReportDialogFragment reportDialogFragment = new ReportDialogFragment();
                Bundle reportArgs = new Bundle();
                reportArgs.putString("contentId", contentId);
                reportArgs.putParcelable("article_source", articleSource);
                reportArgs.putInt("contentType", contentType);
                reportArgs.putString("channelId", channelId);
                reportDialogFragment.setArguments(reportArgs);
                tran3.replace(android.R.id.content, (Fragment) reportDialogFragment);
                tran3.addToBackStack(null);
                tran3.commitAllowingStateLoss();
                break;
            case R.id.more_cancel:
                closeFeedbackPopup();
                break;

            default:
                break;
        }
    }

    /**
     * Ends the whole host activity rather than removing this fragment, so every option that closes
     * takes the popup down with it.
     */
    public final void closeFeedbackPopup() {
        AnalyticsReporter.report(new Report.Builder().action("feedback_pop_click")
                .actionParam("cancel").build());
        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().finish();
        }
    }


    @Override
    public void onAccountStateChanged(Account account, boolean isLogin) {
        // A null account does nothing. The direction of the request comes from the isSaved
        // snapshot taken in the last onResume.
        if (account != null) {
            FavoriteManager favoriteManager = FavoriteManager.getInstance();
            boolean add = !isSaved;
            String type = String.valueOf(contentType);
            SaveCallback callback = new SaveCallback(this);
            // Body example: {"contentId":"7","contentType":"0"}, with contentType sent as a
            // string. A JSONException is only printed, leaving a partly filled body.
            JSONObject object = new JSONObject();
            try {
                object.put("contentId", contentId);
                object.put("contentType", type);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Only one favourite request runs at a time
            Call<BaseResponse> call = favoriteManager.favoriteCall;
            if (call != null) {
                call.cancel();
            }
            // Adding logs a positive event, news for type "0" and video for anything else.
            // Removing logs nothing.
            if (add) {
                favoriteManager.favoriteCall = ApiFactory.getService(ApiService.class).addFavourite(object.toString());
                AnalyticsReporter.logEvent3("0".equals(type) ? "act_positive_news" : "act_positive_video", "id", "save");
            } else {
                favoriteManager.favoriteCall = ApiFactory.getService(ApiService.class).cancelFavourite(object.toString());
            }
            // The call is stored on the shared FavoriteManager so the next toggle can cancel it.
            // The enqueued ApiCallbackAdapter is given both the manager and the SaveCallback.
            favoriteManager.favoriteCall.enqueue(new ApiCallbackAdapter(favoriteManager, callback));
        }
    }
}

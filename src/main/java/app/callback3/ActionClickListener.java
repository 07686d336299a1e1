/*
 * Turns one click into one of about thirty UI actions, picked by the integer kind that each
 * constructor overload fixes, over two stored objects. onClick switches on kind and casts target
 * and data back to the exact types that overload accepted, so each constructor and its case must
 * stay paired. Most branches open a follow-label, author, topic or article screen and report an
 * analytics event built with Report.Builder. Others change screen state or shared state: hiding a
 * badge, switching country and preferences, resending a chat message, dismissing a popup. Nothing
 * is kept between clicks; all three fields are final, so one listener always does the same thing.
 */
package app.callback3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;

import com.fentedex.common.account.AccountHelper;
import com.fentedex.common.data.FollowLabelData;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.adapter.FeaturedTopicsAdapter;
import com.fentedex.news.adapter.FollowRecommendListAdapter;
import com.fentedex.news.adapter.FootballMyTeamAdapter;
import com.fentedex.news.adapter.MyTopicHorizontalAdapter;
import com.fentedex.news.adapter.SplashCountryAdapter;
import com.fentedex.news.adapter.UserMessageAdapter;
import com.fentedex.news.adapter.holder.BaseViewHolder;
import com.fentedex.news.adapter.holder.BigPicViewHolder;
import com.fentedex.news.adapter.holder.MainMatchViewHolder;
import com.fentedex.news.adapter.holder.MatchViewHolder;
import com.fentedex.news.adapter.holder.UserCenterViewHolder;
import com.fentedex.news.adapter.holder.VideoYoutubeViewHolder;
import com.fentedex.news.chat.adapter.holder.PicChatViewHolder;
import com.fentedex.news.chat.data.ChatMessage;
import com.fentedex.news.data.ArticleSource;
import com.fentedex.news.data.AudioVO;
import com.fentedex.news.data.Comment;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.data.ListVideo;
import com.fentedex.news.data.RelatedTopicsBean;
import com.fentedex.news.follow.homepage.ArticleAuthorActivity;
import com.fentedex.news.follow.homepage.LeagueFollowLableActivity;
import com.fentedex.news.follow.homepage.NewsTopicHomepageActivity;
import com.fentedex.news.follow.homepage.VideoAuthorActivity;
import com.fentedex.news.football.data.Match;
import com.fentedex.news.fragment.MyFollowTopicsRecyclerViewAdapter;
import com.fentedex.news.fragment.RankingTopicsAdapter;
import com.fentedex.news.listening.ListeningChannelAdapter;
import com.fentedex.news.listening.activity.ListenChannelActivity;
import com.fentedex.news.listening.activity.PodcastAuthorActivity;
import com.fentedex.news.listening.activity.PodcastDetailActivity;
import com.fentedex.news.listening.adapter.ListenHomeYouMayLikeAdapter;
import com.fentedex.news.microblog.ui.MicroBlogDetailFragment;
import com.fentedex.news.microblog.ui.MicroBlogVideoListActivity;
import com.fentedex.news.microblog.ui.view.RepostAdapter;
import com.fentedex.news.newsdetail.EmptyLoadCallback;
import com.fentedex.news.newsdetail.NewsDetailAdapter;
import com.fentedex.news.newsdetail.push.NewsDetailAdapterKt;
import com.fentedex.news.newsdetail.push.PushNewsDetailAdapter;
import com.fentedex.news.newsdetail.push.PushNewsNoopCallback;
import com.fentedex.news.newsdetail.push.PushNewsNoopCallbackTwo;
import com.fentedex.news.newsdetail.view.TitleAuthorPanel;
import com.fentedex.news.search.adapter.RecentPeopleAdapter;
import com.fentedex.news.search.adapter.SearchPeopleViewHolder;
import com.fentedex.news.search.data.SearchAutoComplete;
import com.fentedex.news.shortcut.FeedBackActivity;
import com.fentedex.news.specialtopic.SpecialTopicActivity;
import com.fentedex.news.user.UserInfoActivity;
import com.fentedex.news.detailmore.DetailMoreListener;
import com.netease.tech.uibus.UIBusService;

import app.callbacks.AccountInfoData;
import app.chat.ChatSender;
import app.core2.AppConfig;
import app.country.Country2;
import app.country.CountryManager;
import app.follow.ui.FollowLabelRouter;
import app.listening.callback.AudioPlayCallback;
import app.listening2.ListeningChannel;
import app.review.prompt.ReviewPromptManager;
import app.search.history.HistoryUtils;
import app.topic.CacheTimeWriter;
import app.util4.LocationUtils;
import app.util4.TimeUtils2;
import app.util6.ArticleNavigator;
import app.util9.PrefsCache;
import app.util9.ServiceLocator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Click listener whose behaviour is chosen by {@code kind}; {@code target} and {@code data}
 * hold the objects the chosen handler works on.
 */
public final class ActionClickListener implements View.OnClickListener {

    /**
     * Action code from 0 to 29, set only by the constructors below; the switch in onClick has no
     * default, so a kind with no matching case makes a click do nothing.
     */
    public final int kind;
    /**
     * First constructor argument. Its type depends on kind: usually a view holder, adapter or
     * activity, but in some kinds it is the data item itself, a URL string or a router service.
     */
    public final Object target;
    /**
     * Second constructor argument, paired with target by kind. It is cast back without checks, so
     * it must be the type the matching constructor declared.
     */
    public final Object data;

    /**
     * Overloads pick kind from the static types of the two arguments. Passing a bare null for
     * either argument can match several overloads, so callers need typed values for the compiler
     * to choose one.
     */
    public ActionClickListener(FeaturedTopicsAdapter.FeaturedTopicHolder target, FollowLabelData data) { this.kind = 0; this.target = target; this.data = data; }
    public ActionClickListener(FollowRecommendListAdapter.RecommendViewHolder target, FollowLabelData data) { this.kind = 1; this.target = target; this.data = data; }
    public ActionClickListener(FootballMyTeamAdapter.MyTeamViewHolder2 target, FollowLabelData data) { this.kind = 2; this.target = target; this.data = data; }
    public ActionClickListener(MyTopicHorizontalAdapter.MyViewHolder target, FollowLabelData data) { this.kind = 3; this.target = target; this.data = data; }
    public ActionClickListener(SplashCountryAdapter.CountryViewHolder target, Country2 data) { this.kind = 4; this.target = target; this.data = data; }
    public ActionClickListener(UserMessageAdapter.FollowRecommendViewHolder target, FollowLabelData data) { this.kind = 5; this.target = target; this.data = data; }
    /**
     * The argument order is reversed here: target is a URL string and data is the holder, which
     * case 6 uses as a fallback when the URL is empty.
     */
    public ActionClickListener(String target, UserMessageAdapter.UserMessageViewHolder data) { this.kind = 6; this.target = target; this.data = data; }
    public ActionClickListener(BaseViewHolder target, ListArticle data) { this.kind = 7; this.target = target; this.data = data; }
    public ActionClickListener(BigPicViewHolder target, ListArticle data) { this.kind = 8; this.target = target; this.data = data; }
    public ActionClickListener(MainMatchViewHolder target, Match data) { this.kind = 9; this.target = target; this.data = data; }

    /**
     * The kind values are not assigned in declaration order, so find a constructor's case by its
     * number rather than its position.
     */
    public ActionClickListener(PushNewsDetailAdapter.CopyrightHolder target, String data) { this.kind = 25; this.target = target; this.data = data; }

    /**
     * The article is the target and the adapter is the data here; case 22 reads the author from
     * the article and the activity from the adapter.
     */
    public ActionClickListener(ListArticle target, RepostAdapter data) { this.kind = 22; this.target = target; this.data = data; }
    public ActionClickListener(MyFollowTopicsRecyclerViewAdapter target, FollowLabelData data) { this.kind = 16; this.target = target; this.data = data; }
    public ActionClickListener(RankingTopicsAdapter target, FollowLabelData data) { this.kind = 17; this.target = target; this.data = data; }
    public ActionClickListener(ListeningChannelAdapter.ListeningChannelViewHolder2 target, ListeningChannel data) { this.kind = 18; this.target = target; this.data = data; }
    public ActionClickListener(ListenHomeYouMayLikeAdapter.YouMayLikeAuthorViewHolder target, FollowLabelData data) { this.kind = 20; this.target = target; this.data = data; }
    public ActionClickListener(MicroBlogDetailFragment target, RelatedTopicsBean data) { this.kind = 21; this.target = target; this.data = data; }
    public ActionClickListener(NewsDetailAdapter.CopyrightViewHolder target, String data) { this.kind = 23; this.target = target; this.data = data; }
    public ActionClickListener(NewsDetailAdapterKt.CopyrightViewHolder target, String data) { this.kind = 24; this.target = target; this.data = data; }
    public ActionClickListener(ArticleSource target, VideoYoutubeViewHolder data) { this.kind = 12; this.target = target; this.data = data; }
    public ActionClickListener(VideoYoutubeViewHolder target, ListVideo data) { this.kind = 13; this.target = target; this.data = data; }
    public ActionClickListener(PicChatViewHolder target, ChatMessage data) { this.kind = 14; this.target = target; this.data = data; }
    /**
     * The router may be null; case 11 checks it before use and then does nothing.
     */
    public ActionClickListener(UIBusService target, UserCenterViewHolder data) { this.kind = 11; this.target = target; this.data = data; }
    public ActionClickListener(FragmentActivity target, ArticleSource data) { this.kind = 26; this.target = target; this.data = data; }
    public ActionClickListener(PopupWindow target, Activity data) { this.kind = 27; this.target = target; this.data = data; }
    public ActionClickListener(RecentPeopleAdapter.MyViewHolder target, SearchAutoComplete data) { this.kind = 28; this.target = target; this.data = data; }
    public ActionClickListener(SearchPeopleViewHolder target, SearchAutoComplete data) { this.kind = 29; this.target = target; this.data = data; }
    public ActionClickListener(MatchViewHolder target, Match data) { this.kind = 10; this.target = target; this.data = data; }
    /**
     * Case 15 needs only the comment and a context to start the user page from.
     */
    public ActionClickListener(Comment target, Context data) { this.kind = 15; this.target = target; this.data = data; }
    public ActionClickListener(AudioVO target, PodcastDetailActivity data) { this.kind = 19; this.target = target; this.data = data; }

    /**
     * Casts target and data by kind, then runs that kind's action. Within a case, steps run on the
     * calling thread in the order written, so analytics may be sent before or after navigation
     * depending on the case.
     */
    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                FeaturedTopicsAdapter.FeaturedTopicHolder holder = (FeaturedTopicsAdapter.FeaturedTopicHolder) target;
                final FollowLabelData item = (FollowLabelData) data;
                // A null item makes the click do nothing here, unlike cases 1 to 3, which
                // dereference the item directly.
                if (item != null) {
                    // The refer passed to the router is null when followType is "SpCoverage" and
                    // "featured_topics" otherwise.
                    FollowLabelRouter.open(holder.itemView.getContext(), item, TextUtils.equals(item.followType, "SpCoverage") ? null : "featured_topics");
                    // The same "SpCoverage" check picks source type "8"; any other followType,
                    // including null, gives "2".
                    AnalyticsReporter.report(new Report.Builder()
                            .itemId(item.id)
                            .sourceType(TextUtils.equals(item.followType, "SpCoverage") ? "8" : "2")
                            .action("10")
                            .refer("featured_topics")
                            .build());
                }
                break;
            }
            case 1: {
                FollowRecommendListAdapter.RecommendViewHolder holder = (FollowRecommendListAdapter.RecommendViewHolder) target;
                FollowLabelData item = (FollowLabelData) data;
                // The report is sent before the page opens, and its refer comes from the holder's
                // adapter, so all rows of one adapter share it. The recommendType value is turned
                // into text with String.valueOf.
                AnalyticsReporter.report(new Report.Builder()
                        .itemId(item.id)
                        .sourceType("2")
                        .action("follow_topic_mainpage_for_you_recommend")
                        .refer(holder.adapter.refer)
                        .actionParam(String.valueOf(item.recommendType))
                        .build());
                // The same adapter refer is passed to the router, so the report and the opened
                // page agree.
                FollowLabelRouter.open(holder.itemView.getContext(), item, holder.adapter.refer);
                break;
            }
            case 2: {
                FootballMyTeamAdapter.MyTeamViewHolder2 holder = (FootballMyTeamAdapter.MyTeamViewHolder2) target;
                FollowLabelData item = (FollowLabelData) data;
                AnalyticsReporter.report(new Report.Builder()
                        .itemId(item.id)
                        .action("button_click")
                        .refer("my_team")
                        .sourceType("3")
                        .build());
                // Opens with the adapter's stored context rather than the item view's context, and
                // with no refer.
                FollowLabelRouter.open(holder.adapter.activity, item, (String) null);
                break;
            }
            case 3: {
                MyTopicHorizontalAdapter.MyViewHolder holder = (MyTopicHorizontalAdapter.MyViewHolder) target;
                FollowLabelData item = (FollowLabelData) data;
                // Only a click while the count badge is showing hides it and records the item id
                // with its postNum through CacheTimeWriter; later clicks skip the write.
                if (holder.redNumView.getVisibility() == View.VISIBLE) {
                    holder.redNumView.setVisibility(View.GONE);
                    CacheTimeWriter.writeTime(item.id, item.postNum);
                }
                FollowLabelRouter.open(holder.itemView.getContext(), item, "my_topics");
                // Reports after opening, with channel id and page name taken from the holder and
                // "my_topics" as the action parameter.
                AnalyticsReporter.report(new Report.Builder()
                        .channelId(holder.channelId)
                        .itemId(item.id)
                        .actionParam("my_topics")
                        .action("10")
                        .refer(holder.pageName)
                        .build());
                break;
            }
            case 4: {
                SplashCountryAdapter.CountryViewHolder holder = (SplashCountryAdapter.CountryViewHolder) target;
                Country2 item = (Country2) data;
                // The adapter's enabled flag is cleared first, then the row swaps its arrow for a
                // progress bar before the country switch starts.
                SplashCountryAdapter adapter = (SplashCountryAdapter) holder.getBindingAdapter();
                adapter.enabled = false;
                holder.progressBar.setVisibility(View.VISIBLE);
                holder.arrowIcon.setVisibility(View.GONE);
                // Switches country and language from the chosen item; the third argument is always
                // false in this path.
                CountryManager.switchCountry(item.countryCode, item.language, false);
                // cancelledFlag is set before notifyDataSetChanged so that rows rebinding on
                // that call already see the new state.
                adapter.activity.cancelledFlag = true;
                adapter.notifyDataSetChanged();
                // Saves the chosen country and language, asks for local cities with a null
                // callback, and only then tells the activity a country was selected.
                LocationUtils.saveUserPrefs(item.countryCode, item.language);
                LocationUtils.requestLocalCities(null);
                adapter.activity.showSplashContent();
                // Writes both flags through one editor; apply stores them without blocking the
                // click.
                PrefsCache.getNewsPrefs().edit().putBoolean("common_show_select_window", false).putBoolean("common_show_select_tip", true).apply();
                break;
            }
            case 5: {
                UserMessageAdapter.FollowRecommendViewHolder holder = (UserMessageAdapter.FollowRecommendViewHolder) target;
                FollowLabelData item = (FollowLabelData) data;
                FollowLabelRouter.open(holder.itemView.getContext(), item, (String) null);
                break;
            }
            case 6: {
                String url = (String) target;
                UserMessageAdapter.UserMessageViewHolder holder = (UserMessageAdapter.UserMessageViewHolder) data;
                // A null or empty URL counts as absent; "" takes the else branch.
                if (!TextUtils.isEmpty(url)) {
                    // If no router service is registered, a non-empty URL is silently ignored.
                    UIBusService service = (UIBusService) ServiceLocator.getService(UIBusService.class);
                    if (service != null) {
                        service.openUri(url, null);
                    }
                } else {
                    // With no URL the click is handed to the whole row: performClick runs whatever
                    // listener the item view has.
                    holder.itemView.performClick();
                }
                break;
            }
            case 7: {
                BaseViewHolder holder = (BaseViewHolder) target;
                ListArticle item = (ListArticle) data;
                // Clicks from inside SpecialTopicActivity do nothing, so no second special-topic
                // screen is started from that screen.
                if (!(holder.activity instanceof SpecialTopicActivity)) {
                    // Articles of type 19 open the special topic without passing the article; any
                    // other type passes the item along. The coverage id is read from
                    // specialCoverageVO without a null check.
                    SpecialTopicActivity.Launcher.launchWithArticle(holder.activity, item.specialCoverageVO.getId(), 19 == item.getType() ? null : item, holder.getRefer());
                }
                break;
            }
            case 8: {
                BigPicViewHolder holder = (BigPicViewHolder) target;
                ListArticle item = (ListArticle) data;
                ArticleSource articleSource = item.publisher;
                // An article without a publisher makes the click do nothing.
                if (articleSource != null) {
                    ArticleAuthorActivity.start(holder.activity, articleSource.authorId);
                }
                break;
            }
            case 9: {
                MainMatchViewHolder holder = (MainMatchViewHolder) target;
                Match match = (Match) data;
                // The league page opens unless the row sits in league detail or cup standings. The
                // literal is the receiver of equals, so a null referSource counts as any other
                // value and still opens the page.
                if (!"league_detail".equals(holder.referSource) && !"cup_standings".equals(holder.referSource)) {
                    LeagueFollowLableActivity.start(holder.context, match.getCompetitionFollowId());
                }
                break;
            }
            case 10: {
                MatchViewHolder holder = (MatchViewHolder) target;
                Match match = (Match) data;
                // Same rule as case 9 for the plain match row.
                if (!"league_detail".equals(holder.referSource) && !"cup_standings".equals(holder.referSource)) {
                    LeagueFollowLableActivity.start(holder.context, match.getCompetitionFollowId());
                }
                break;
            }
            case 11: {
                UIBusService router = (UIBusService) target;
                UserCenterViewHolder holder = (UserCenterViewHolder) data;
                // Needs both a router and account info on the holder's data, which is cast to
                // AccountInfoData; if either is missing nothing opens.
                if (router != null && ((AccountInfoData) holder.item).accountInfo != null) {
                    // The insight link is parsed into a Uri and opened through the router.
                    router.openUri(Uri.parse(((AccountInfoData) holder.item).accountInfo.insightLink), null);
                }
                break;
            }
            case 12: {
                ArticleSource articleSource = (ArticleSource) target;
                VideoYoutubeViewHolder holder = (VideoYoutubeViewHolder) data;
                // A null source makes the click do nothing; otherwise the video author page opens
                // for its authorId.
                if (articleSource != null) {
                    VideoAuthorActivity.start(holder.activity, articleSource.authorId);
                }
                break;
            }
            case 13: {
                VideoYoutubeViewHolder holder = (VideoYoutubeViewHolder) target;
                ListVideo listVideo = (ListVideo) data;
                // The report is always sent first, even when the click is then intercepted. The
                // top and sid fields both fall back to null when holder.item is null.
                AnalyticsReporter.report(new Report.Builder()
                        .channelId(holder.channelId)
                        .itemId(listVideo.id)
                        .top(((ListArticle) holder.item) == null ? null : ((ListArticle) holder.item).shortLink)
                        .sourceType("1")
                        .refer(holder.getRefer())
                        .action("10")
                        .sid(((ListArticle) holder.item) == null ? null : ((ListArticle) holder.item).sid)
                        .followTopics(holder.getTopicId((ListArticle) holder.item))
                        .build());
                // When interceptClick returns true the holder has taken the click, and no screen
                // is opened here.
                if (!holder.tryOpenDeepLink((ListArticle) holder.item)) {
                    // A special topic opens only if coverage has a non-empty id and the holder is
                    // not already in SpecialTopicActivity. Trace: inside SpecialTopicActivity with
                    // coverage id "x", this test fails, so the else branch opens the article
                    // itself.
                    if (holder.item != null && ((ListArticle) holder.item).specialCoverageVO != null && !TextUtils.isEmpty(((ListArticle) holder.item).specialCoverageVO.getId()) && !(holder.activity instanceof SpecialTopicActivity)) {
                        SpecialTopicActivity.Launcher.launchWithArticle(holder.activity, ((ListArticle) holder.item).specialCoverageVO.getId(), (ListArticle) holder.item, holder.getRefer());
                    } else if (!(holder.activity instanceof MicroBlogVideoListActivity)) {
                        ArticleNavigator.openArticle(holder.activity, (ListArticle) holder.item, holder.getRefer());
                    }
                }
                break;
            }
            case 14: {
                PicChatViewHolder holder = (PicChatViewHolder) target;
                ChatMessage chatMessage = (ChatMessage) data;
                // Repeated fast taps are dropped by the double-click check, so one tap sends the
                // message once.
                if (!TimeUtils2.isDoubleClick()) {
                    // Status 1 is set and the row redrawn before the message is queued, so the row
                    // shows the new status immediately.
                    chatMessage.setStatus(1);
                    holder.updateStatus(chatMessage);
                    ChatSender.enqueueSend(chatMessage);
                }
                break;
            }
            case 15: {
                Comment comment = (Comment) target;
                Context context = (Context) data;
                // Anonymous comments, marked "1", do nothing; a null isAnonymous is treated as not
                // anonymous and opens the poster's user page.
                if (!"1".equals(comment.isAnonymous)) {
                    UserInfoActivity.start(context, comment.postUserId, "comment");
                }
                break;
            }
            case 16: {
                MyFollowTopicsRecyclerViewAdapter adapter = (MyFollowTopicsRecyclerViewAdapter) target;
                FollowLabelData item = (FollowLabelData) data;
                // Reports before opening, with the adapter's sourceTag as channel and the topic's
                // followType as action parameter.
                AnalyticsReporter.report(new Report.Builder()
                        .channelId(adapter.sourceTag)
                        .itemId(item.id)
                        .actionParam(item.followType)
                        .action("button_click")
                        .refer("follow_topic_list")
                        .sourceType("2")
                        .build());
                // Opens with the adapter's activity and the same "follow_topic_list" refer as the
                // report.
                FollowLabelRouter.open(adapter.activity, item, "follow_topic_list");
                break;
            }
            case 17: {
                RankingTopicsAdapter adapter = (RankingTopicsAdapter) target;
                FollowLabelData item = (FollowLabelData) data;
                // Same steps as case 16, but the channel comes from the adapter's source field and
                // the action is "open_follow_page".
                AnalyticsReporter.report(new Report.Builder()
                        .channelId(adapter.source)
                        .itemId(item.id)
                        .actionParam(item.followType)
                        .action("open_follow_page")
                        .refer("follow_topic_list")
                        .sourceType("2")
                        .build());
                FollowLabelRouter.open(adapter.activity, item, "follow_topic_list");
                break;
            }
            case 18: {
                ListeningChannelAdapter.ListeningChannelViewHolder2 holder = (ListeningChannelAdapter.ListeningChannelViewHolder2) target;
                ListeningChannel item = (ListeningChannel) data;
                // A null channel does nothing; otherwise the channel's name and display name go to
                // ListenChannelActivity as intent extras.
                if (item != null) {
                    holder.activity.startActivity(new Intent(holder.activity, ListenChannelActivity.class).putExtra("EXTRA_KEY_LISTEN_CHANNEL_NAME", item.name).putExtra("EXTRA_KEY_LISTEN_CHANNEL_DISPLAY_NAME", item.displayName));
                    // The refer is built from the channel name: a channel named "news" reports
                    // "listen_list_news".
                    AnalyticsReporter.report(new Report.Builder().action("button_click").refer("listen_list_" + item.name).build());
                }
                break;
            }
            case 19: {
                AudioVO audioVO = (AudioVO) target;
                PodcastDetailActivity activity = (PodcastDetailActivity) data;
                // The action parameter is "login" when an account already exists and null
                // otherwise, read before startLogin is called.
                AnalyticsReporter.report(new Report.Builder()
                        .itemId(audioVO.id)
                        .sourceType("6")
                        .action("button_click")
                        .refer("podcast_detail_download")
                        .actionParam(AccountHelper.getInstance().getAccount() != null ? "login" : null)
                        .build());
                // The play step is handed to AudioPlayCallback, holding the activity and the audio
                // item, and passed to startLogin together with a true flag.
                AccountHelper.getInstance().startLogin(activity, new AudioPlayCallback(activity, audioVO), null, true);
                break;
            }
            case 20: {
                ListenHomeYouMayLikeAdapter.YouMayLikeAuthorViewHolder holder = (ListenHomeYouMayLikeAdapter.YouMayLikeAuthorViewHolder) target;
                FollowLabelData item = (FollowLabelData) data;
                // Opens the podcast author page first, then reports with the item's name as title.
                PodcastAuthorActivity.launch(((ListenHomeYouMayLikeAdapter) holder.getBindingAdapter()).activity, item.id);
                AnalyticsReporter.report(new Report.Builder()
                        .itemId(item.id)
                        .title(item.name)
                        .sourceType("5")
                        .action("10")
                        .refer("listen_youmaylike")
                        .build());
                break;
            }
            case 21: {
                MicroBlogDetailFragment fragment = (MicroBlogDetailFragment) target;
                RelatedTopicsBean bean = (RelatedTopicsBean) data;
                // Opens the topic homepage from the fragment's activity with the bean's topic id
                // and a fixed "microblog_detail" refer.
                NewsTopicHomepageActivity.Launcher.start(fragment.getActivity(), bean.getTopicId(), "microblog_detail");
                break;
            }
            case 22: {
                ListArticle item = (ListArticle) target;
                RepostAdapter adapter = (RepostAdapter) data;
                // Same anonymity rule as case 15; otherwise the publisher's user page opens with
                // "repost_list" as the refer.
                if (!"1".equals(item.isAnonymous)) {
                    UserInfoActivity.start(adapter.activity, item.publisher.authorId, "repost_list");
                }
                break;
            }
            case 23: {
                NewsDetailAdapter.CopyrightViewHolder holder = (NewsDetailAdapter.CopyrightViewHolder) target;
                String articleId = (String) data;
                // Builds a body such as {"contentId":"a1","contentType":0}. JSONException is
                // checked, so the catch is required; if a put fails, the stack is printed and the
                // partial object is still sent.
                JSONObject jSONObject = new JSONObject();
                try {
                    jSONObject.put("contentId", articleId);
                    jSONObject.put("contentType", 0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                DetailMoreListener.getInstance().report(jSONObject.toString(), new EmptyLoadCallback(holder));
                ServiceLocator.getService(UIBusService.class).openUri(Uri.parse(AppConfig.COPYRIGHT_URL + "?articleId=" + articleId + "&country=" + CountryManager.getCountryCode() + "&lang=" + CountryManager.getLanguage3()), null);
                break;
            }
            case 24: {
                // Same steps as case 23; only the callback passed to send differs.
                NewsDetailAdapterKt.CopyrightViewHolder holder = (NewsDetailAdapterKt.CopyrightViewHolder) target;
                String articleId = (String) data;
                JSONObject jSONObject = new JSONObject();
                try {
                    jSONObject.put("contentId", articleId);
                    jSONObject.put("contentType", 0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // A PushNewsNoopCallback is passed here instead of a callback wrapping the holder.
                DetailMoreListener.getInstance().report(jSONObject.toString(), new PushNewsNoopCallback());
                UIBusService service2 = (UIBusService) ServiceLocator.getService(UIBusService.class);
                service2.openUri(Uri.parse(AppConfig.COPYRIGHT_URL + "?articleId=" + articleId + "&country=" + CountryManager.getCountryCode() + "&lang=" + CountryManager.getLanguage3()), null);
                break;
            }
            case 25: {
                // Same steps as cases 23 and 24, with PushNewsNoopCallbackTwo as the send
                // callback.
                PushNewsDetailAdapter.CopyrightHolder holder = (PushNewsDetailAdapter.CopyrightHolder) target;
                String articleId = (String) data;
                JSONObject jSONObject = new JSONObject();
                try {
                    jSONObject.put("contentId", articleId);
                    jSONObject.put("contentType", 0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                DetailMoreListener.getInstance().report(jSONObject.toString(), new PushNewsNoopCallbackTwo());
                UIBusService service2 = (UIBusService) ServiceLocator.getService(UIBusService.class);
                service2.openUri(Uri.parse(AppConfig.COPYRIGHT_URL + "?articleId=" + articleId + "&country=" + CountryManager.getCountryCode() + "&lang=" + CountryManager.getLanguage3()), null);
                break;
            }
            case 26: {
                FragmentActivity activity = (FragmentActivity) target;
                ArticleSource publisher = (ArticleSource) data;
                int[] unused = TitleAuthorPanel.FONT_SIZES;
                // Opens the author page for the publisher's authorId, started from the given
                // activity.
                ArticleAuthorActivity.start(activity, publisher.authorId);
                break;
            }
            case 27: {
                PopupWindow popupWindow = (PopupWindow) target;
                Activity activity = (Activity) data;
                // The popup is dismissed first, then the review-prompt flag is cleared, then the
                // feedback screen starts from the given activity.
                popupWindow.dismiss();
                ReviewPromptManager.hasShownPrompt = false;
                activity.startActivity(new Intent(activity, FeedBackActivity.class));
                break;
            }
            case 28: {
                RecentPeopleAdapter.MyViewHolder holder = (RecentPeopleAdapter.MyViewHolder) target;
                SearchAutoComplete people = (SearchAutoComplete) data;
                Context context = holder.itemView.getContext();
                // A fresh FollowLabelData is filled with only the id and user type from the search
                // result, which is all the router gets to pick the page.
                FollowLabelData followLabelData = new FollowLabelData();
                followLabelData.id = people.getId();
                followLabelData.followType = people.getUserType();
                FollowLabelRouter.open(context, followLabelData, "recent_search_ppl");
                // The person is added to search history after the page opens and before the report
                // is sent.
                HistoryUtils.INSTANCE.addPeopleHistory(people);
                AnalyticsReporter.report(new Report.Builder().itemId(people.getId()).action("10").refer("recent_search_ppl").build());
                break;
            }
            case 29: {
                SearchPeopleViewHolder holder = (SearchPeopleViewHolder) target;
                SearchAutoComplete data1 = (SearchAutoComplete) data;
                Context context = holder.itemView.getContext();
                // Same steps as case 28 with "match_ppl" as refer, except that the report is sent
                // before the history entry is added.
                FollowLabelData followLabelData = new FollowLabelData();
                followLabelData.id = data1.getId();
                followLabelData.followType = data1.getUserType();
                FollowLabelRouter.open(context, followLabelData, "match_ppl");
                AnalyticsReporter.report(new Report.Builder().itemId(data1.getId()).action("10").refer("match_ppl").build());
                HistoryUtils.INSTANCE.addPeopleHistory(data1);
                break;
            }
        }
    }
}

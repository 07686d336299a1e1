/*
 * Implements one apply function with eleven behaviors and exposes one shared instance per
 * behavior; an int kind fixed at construction picks the behavior. Each branch casts the incoming
 * object to the type it expects. It then does one of these: mutates and returns the object,
 * unwraps the data of a BaseResponse, converts it to another model, or wraps a list with
 * Observable.fromIterable. The search branch builds one combined result from five sections, and each
 * section is followed by a see-all entry only when it has items. An input of the wrong type for
 * the chosen kind throws ClassCastException.
 */
package app.callback3;

import com.fentedex.common.BaseApp;
import com.fentedex.common.data.BaseResponse;
import com.fentedex.news.data.AudioVO;
import com.fentedex.news.data.BaseData;
import com.fentedex.news.data.HeadlineBean;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.data.PullData;
import com.fentedex.news.fcm.NotificationInfo;
import com.fentedex.news.football.data.Match;
import com.fentedex.news.football.fragment.FixtureFragment;
import com.fentedex.news.search.data.SearchAll;
import com.fentedex.news.search.data.SearchPeople;
import com.fentedex.news.search.data.SearchSeeAll;
import com.fentedex.news.search.data.SearchTopic;
import com.fentedex.news.search.data.SearchTribe;
import com.fentedex.news.search.viewmodel.SearchTribeViewModel;
import com.fentedex.news.specialtopic.data.SpecialTopicGroupData;
import com.fentedex.news.video.model.VideolistModel;

import com.fentedex.news.adapter.FootballArticleRepository;
import com.fentedex.news.adapter.holder.ListArticleMapper;

import java.util.List;

import app.football.handlers.MatchMapper;
import app.push.PushNotificationManager;
import app.search.ArticleSubtitleMapper;
import app.search.SearchSubtitleMapper;
import app.util4.FormatUtils;
import app.util6.ArticleNavigator;
import app.util9.AccountManagerHolder;
import io.reactivex.Observable;

public final class ResponseMapper implements io.reactivex.functions.Function {
    public static final ResponseMapper mapZero = new ResponseMapper(0);
    public static final ResponseMapper mapOne = new ResponseMapper(1);
    public static final ResponseMapper mapTwo = new ResponseMapper(2);
    public static final ResponseMapper mapThree = new ResponseMapper(3);
    public static final ResponseMapper mapFour = new ResponseMapper(4);
    public static final ResponseMapper mapFive = new ResponseMapper(5);
    public static final ResponseMapper mapSix = new ResponseMapper(6);
    public static final ResponseMapper mapSeven = new ResponseMapper(7);
    public static final ResponseMapper mapEight = new ResponseMapper(8);
    public static final ResponseMapper mapNine = new ResponseMapper(9);
    public static final ResponseMapper mapTen = new ResponseMapper(10);
    /**
     * Selects the switch branch in apply. Kinds 0 to 9 have their own cases; any other value, such
     * as 10 for mapTen, falls to the default, which behaves like kind 0.
     */
    public final int mapperKind;

    @Override
    public final Object apply(Object obj) {
        switch (this.mapperKind) {
            case 0:
                return Observable.fromIterable((List) obj);
            case 1:
                Match match = (Match) obj;
                int typeNone = FootballArticleRepository.TYPE_NONE;
                String startTime = match.getStartTime();
                // Formats only when a start time is present, so a null start time returns the
                // match unchanged. A non-numeric one makes Long.parseLong throw
                // NumberFormatException. The formatted text is written onto the same object, which
                // is then returned.
                if (startTime != null) {
                    match.setStartTimestr(FormatUtils.formatDateWithToday(Long.parseLong(startTime), true));
                }
                return match;
            case 2:
                // Casts data to HeadlineBean with no null check, so a response whose data is null
                // throws NullPointerException here.
                return Observable.fromIterable(((HeadlineBean) ((BaseResponse) obj).data).headlines);
            case 3:
                PullData pullData = (PullData) obj;
                int initialFlag = PushNotificationManager.INITIAL_FLAG;
                // Copies the pulled fields one by one into a new NotificationInfo and marks it
                // with isPull. A field added to PullData reaches the notification only if it is
                // also copied here.
                NotificationInfo notificationInfo = new NotificationInfo();
                notificationInfo.type = pullData.type;
                notificationInfo.actionUrl = pullData.url;
                notificationInfo.imageUrl = pullData.picUrl;
                notificationInfo.title = pullData.title;
                notificationInfo.content = pullData.message;
                // The sub type is cleared whenever AccountManagerHolder reports sub types
                // disabled; otherwise it is taken from the pull data.
                if (AccountManagerHolder.getInstance().isSubTypeDisabled()) {
                    notificationInfo.subType = null;
                } else {
                    notificationInfo.subType = pullData.subType;
                }
                notificationInfo.videoDuration = pullData.duration;
                notificationInfo.postSource = pullData.postSource;
                notificationInfo.pushTime = pullData.pushTime;
                notificationInfo.isPull = true;
                notificationInfo.specialCoverageId = pullData.specialCoverageId;
                notificationInfo.priority = pullData.priority;
                notificationInfo.detail = pullData.detail;
                notificationInfo.groupId = pullData.groupId;
                return notificationInfo;
            case 4:
                Match fixtureMatch = (Match) obj;
                int defaultValue = FixtureFragment.DEFAULT_VALUE;
                // Unlike kind 1 there is no null check, so a missing start time makes
                // Long.parseLong throw NumberFormatException. The same parsed value feeds both the
                // group time, formatted as an ordinal date, and the start string, formatted as a
                // time only.
                String fixtureStartTime = fixtureMatch.getStartTime();
                fixtureMatch.setGroupTime(FormatUtils.formatOrdinalDate(Long.parseLong(fixtureStartTime)));
                fixtureMatch.setStartTimestr(FormatUtils.formatTimeOnly(Long.parseLong(fixtureStartTime)));
                return fixtureMatch;
            case 5:
                return ArticleNavigator.fromAudio((AudioVO) obj);
            case 6: {
                SearchAll searchAll = (SearchAll) obj;
                // The five section titles are read from app resources on every call. Each title
                // serves both as the item subtitle source and as the subtitle of its section's
                // see-all entry.
                String postsTitle = BaseApp.getAppContext().getString(com.galviza.britenex.R.string.search_posts);
                String peopleTitle = BaseApp.getAppContext().getString(com.galviza.britenex.R.string.search_people);
                String newsTitle = BaseApp.getAppContext().getString(com.galviza.britenex.R.string.search_news);
                String topicsTitle = BaseApp.getAppContext().getString(com.galviza.britenex.R.string.search_topics);
                String tribesTitle = BaseApp.getAppContext().getString(com.galviza.britenex.R.string.search_tribes);
                List<ListArticle> posts = (List<ListArticle>) searchAll.posts;
                // A null list is replaced by qs.q_2.a before fromIterable. Posts pass through
                // three mappers in turn, ending with MatchMapper.ARTICLE_MAPPER, which the news
                // section does not use.
                io.reactivex.Observable postItems = Observable.fromIterable(posts == null ? qs.q_2.a : posts)
                        .map(new ArticleSubtitleMapper(postsTitle, 0)).map(new ListArticleMapper())
                        .map(MatchMapper.ARTICLE_MAPPER);
                // Each section is followed by a "see all" entry when it has items
                io.reactivex.Observable postsSeeAll;
                if (posts == null || posts.isEmpty()) {
                    postsSeeAll = Observable.empty();
                } else {
                    // Each see-all entry carries its section number, from 1 for posts up to 5 for
                    // tribes, plus the section title as subtitle.
                    BaseData seeAll = new SearchSeeAll(1, postsTitle);
                    seeAll.subTitle = postsTitle;
                    postsSeeAll = Observable.just(seeAll);
                }
                io.reactivex.Observable withPosts = postItems.concatWith(postsSeeAll);
                List<SearchPeople> people = searchAll.people;
                io.reactivex.Observable withPeopleItems = withPosts.concatWith(Observable.fromIterable(people == null ? qs.q_2.a : people)
                        .map(new SearchSubtitleMapper(peopleTitle, 0)));
                io.reactivex.Observable peopleSeeAll;
                if (people == null || people.isEmpty()) {
                    peopleSeeAll = Observable.empty();
                } else {
                    BaseData seeAll = new SearchSeeAll(2, peopleTitle);
                    seeAll.subTitle = peopleTitle;
                    peopleSeeAll = Observable.just(seeAll);
                }
                io.reactivex.Observable withPeople = withPeopleItems.concatWith(peopleSeeAll);
                List<ListArticle> news = (List<ListArticle>) searchAll.news;
                io.reactivex.Observable withNewsItems = withPeople.concatWith(Observable.fromIterable(news == null ? qs.q_2.a : news)
                        .map(new ArticleSubtitleMapper(newsTitle, 1)).map(new ListArticleMapper()));
                io.reactivex.Observable newsSeeAll;
                if (news == null || news.isEmpty()) {
                    newsSeeAll = Observable.empty();
                } else {
                    BaseData seeAll = new SearchSeeAll(3, newsTitle);
                    seeAll.subTitle = newsTitle;
                    newsSeeAll = Observable.just(seeAll);
                }
                io.reactivex.Observable withNews = withNewsItems.concatWith(newsSeeAll);
                List<SearchTopic> topics = searchAll.topics;
                io.reactivex.Observable withTopicItems = withNews.concatWith(Observable.fromIterable(topics == null ? qs.q_2.a : topics)
                        .map(new SearchSubtitleMapper(topicsTitle, 1)));
                io.reactivex.Observable topicsSeeAll;
                if (topics == null || topics.isEmpty()) {
                    topicsSeeAll = Observable.empty();
                } else {
                    BaseData seeAll = new SearchSeeAll(4, topicsTitle);
                    seeAll.subTitle = topicsTitle;
                    topicsSeeAll = Observable.just(seeAll);
                }
                io.reactivex.Observable withTopics = withTopicItems.concatWith(topicsSeeAll);
                List<SearchTribe> tribes = searchAll.tribes;
                // Tribes use ArticleSubtitleMapper with index 2, after posts with 0 and news with
                // 1. People and topics use SearchSubtitleMapper with 0 and 1.
                io.reactivex.Observable withTribeItems = withTopics.concatWith(Observable.fromIterable(tribes == null ? qs.q_2.a : tribes)
                        .map(new ArticleSubtitleMapper(tribesTitle, 2)));
                io.reactivex.Observable tribesSeeAll;
                if (tribes == null || tribes.isEmpty()) {
                    tribesSeeAll = Observable.empty();
                } else {
                    BaseData seeAll = new SearchSeeAll(5, tribesTitle);
                    seeAll.subTitle = tribesTitle;
                    tribesSeeAll = Observable.just(seeAll);
                }
                // Sections are joined with concatWith in the fixed order posts, people, news,
                // topics, tribes. Example: 2 posts, no people, 1 news item, null topics and 3
                // tribes give 2 posts, see-all 1, the news item, see-all 3, 3 tribes, see-all 5.
                return withTribeItems.concatWith(tribesSeeAll);
            }
            case 7:
                BaseResponse tribeResponse = (BaseResponse) obj;
                SearchTribeViewModel.TribeListMapper tribeListMapper = SearchTribeViewModel.TribeListMapper.INSTANCE;
                // Returns the data list as it is, with no per-item mapping and no null check.
                return (List) tribeResponse.data;
            case 8:
                // Emits the subtitles of the SpecialTopicGroupData in the response; null data
                // throws NullPointerException.
                return Observable.fromIterable(((SpecialTopicGroupData) ((BaseResponse) obj).data).subtitles);
            case 9:
                return VideolistModel.mapResponse((BaseResponse) obj);
            default:
                return Observable.fromIterable((List) obj);
        }
    }

    /**
     * Any int is accepted; a value without its own case reaches the default branch.
     */
    public ResponseMapper(int mapperKind) {
        this.mapperKind = mapperKind;
    }
}

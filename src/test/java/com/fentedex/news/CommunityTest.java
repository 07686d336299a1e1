package com.fentedex.news;

import static com.fentedex.news.AppStartTest.idleUntil;
import static com.fentedex.news.AppStartTest.next;
import static com.fentedex.news.AppStartTest.readsOnItsGround;
import static com.fentedex.news.AppStartTest.reply;
import static com.fentedex.news.AppStartTest.server;
import static com.fentedex.news.AppStartTest.settle;
import static com.fentedex.news.AppStartTest.shown;
import static com.fentedex.news.AppStartTest.start;
import static com.fentedex.news.AppStartTest.tap;
import static com.fentedex.news.AppStartTest.tipAway;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.news.activity.MainActivity;
import com.fentedex.common.account.AccountHelper;
import com.fentedex.news.auth.AuthActivity;
import com.fentedex.news.auth.LoginActivity;
import com.fentedex.news.follow.FollowRecommendListActivity;
import com.fentedex.news.follow.homepage.ArticleAuthorActivity;
import com.fentedex.news.follow.homepage.LeagueFollowLableActivity;
import com.fentedex.news.follow.homepage.NewsTopicHomepageActivity;
import com.fentedex.news.football.activity.MatchDetailsActivity;
import com.fentedex.news.microblog.ui.MicroBlogDetailActivity;
import com.fentedex.news.specialtopic.SpecialTopicActivity;
import com.fentedex.news.tribe.TribeHomePageActivity;
import com.fentedex.news.tribe.data.TribeInfo;
import com.fentedex.news.vote.activity.VoteDetailActivity;
import com.fentedex.news.widget.PasswordEditText;
import com.galviza.britenex.R;
import com.netease.tech.uibus.UIBusService;
import com.fentedex.common.data.Post;
import com.news.publication.service.PostService;
import com.news.publication.ui.PostCommonActivity;
import com.news.publication.ui.PostWithTribeActivity;
import com.news.publication.ui.RepostActivity;

import app.deeplink.DeepLinkBuilder;
import app.util5.ServiceLocator;
import media.TimeFormatter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

/**
 * The community's jobs from the start, on the server stand-in's replies: the Space tab's tribes,
 * a tribe's posts and a post's comments, votes, special topics, the composer, follow
 * recommendations, and the topic and author pages.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.DeviceApp.class)
public class CommunityTest {
    /** The host's clock starts again at each test: the taps that an earlier test remembers go, as in a new process. */
    @Before
    public void newProcess() {
        TimeFormatter.lastClickTime = 0;
    }

    static final String OK = "{\"bizCode\":10000,\"message\":\"success\",\"data\":";
    static final String VOTE_FEED = OK + "[{\"id\":\"v1\",\"showStyle\":600,\"voteVO\":{\"id\":\"v1\","
            + "\"title\":\"Best jollof in West Africa?\",\"status\":1,\"options\":[{\"optionId\":\"o1\",\"optionDesc\":\"Nigeria\","
            + "\"count\":6},{\"optionId\":\"o2\",\"optionDesc\":\"Ghana\",\"count\":4}]},\"publisher\":{\"name\":\"Food Desk\",\"authorId\":\"u9\"}}]}";
    static final String FEED = OK + "[{\"id\":\"a1\",\"showStyle\":0,\"title\":\"Lagos opens its new rail line\",\"publisher\":{\"name\":\"City Desk\",\"authorId\":\"p1\"},"
            + "\"specialCoverageVO\":{\"id\":\"sc1\",\"tips\":\"Lagos transport\"},\"topicVO\":{\"topicList\":[{\"topicId\":\"tp1\",\"topicName\":\"Railways\"}]}}]}";
    static final String ARTICLES = OK + "[{\"id\":\"a3\",\"showStyle\":0,\"title\":\"Blue line trains run every 15 minutes\","
            + "\"publisher\":{\"name\":\"City Desk\",\"authorId\":\"p1\"}},{\"id\":\"a4\",\"showStyle\":0,\"title\":\"Red line opens next year\","
            + "\"publisher\":{\"name\":\"City Desk\",\"authorId\":\"p1\"}}]}";

    /** The view that takes the tap on a shown text: the text or the first parent with a listener. */
    static View tappable(View view, String text) throws Exception {
        View[] found = new View[1];
        idleUntil(() -> {
            View v = shown(view, text);
            while (v != null && !v.hasOnClickListeners()) {
                v = v.getParent() instanceof View ? (View) v.getParent() : null;
            }
            return (found[0] = v) != null;
        });
        assertNotNull(text + " is not shown, or takes no tap", found[0]);
        return found[0];
    }

    /** Signs in on the sign-in screen that opened: a registered number, then its password. */
    static void signIn() throws Exception {
        reply("api/patron/phone/checkStatus", "{\"bizCode\":11600}");
        reply("api/patron/accessToken", OK + "{\"accessToken\":\"at-1\",\"refreshToken\":\"rt-1\",\"userId\":\"u-1\",\"nickname\":\"Ada\"}}");
        reply("api/patron/account/info", OK + "{\"id\":\"u-1\",\"nickname\":\"Ada\"}}");
        reply("api/user/snackUser/more/thirdParty/login", "{\"code\":1,\"body\":{\"token\":\"lt-1\",\"userId\":\"42\",\"nickName\":\"Ada\"}}");
        LoginActivity login = next(LoginActivity.class);
        TextView error = login.findViewById(R.id.error);
        ((TextView) login.findViewById(R.id.mobile)).setText("8031234567");
        tap(login.findViewById(R.id.next));
        idleUntil(() -> error.getText().toString().endsWith(login.getString(R.string.log_in)));
        ((Spanned) error.getText()).getSpans(0, error.length(), ClickableSpan.class)[0].onClick(error);
        AuthActivity auth = next(AuthActivity.class);
        ((PasswordEditText) auth.findViewById(R.id.password_edit_text)).passwordInput.setText("secret7");
        tap(auth.findViewById(R.id.log_in));
        idleUntil(() -> AccountHelper.getInstance().getAccount() != null);
        settle();
    }

    /** The post that the composer handed to its service, sent as the host starts that service. */
    static String sendPost(MainActivity main) throws Exception {
        Intent service = Shadows.shadowOf(main.getApplication()).getNextStartedService();
        while (service.getComponent() == null || !PostService.class.getName().equals(service.getComponent().getClassName())) {
            service = Shadows.shadowOf(main.getApplication()).getNextStartedService();
        }
        Robolectric.buildService(PostService.class, service).create().startCommand(0, 1);
        idleUntil(() -> sent("POST /api/ugc/user/post") != null);
        return sent("POST /api/ugc/user/post");
    }

    static String sent(String start) {
        return server.requests.stream().filter(r -> r.startsWith(start)).reduce((a, b) -> b).orElse(null);
    }

    @Test
    public void spaceTabListsTribesToJoinWhoseCardOpensItsPostsAndAPostItsCommentsAndRepost() throws Exception {
        reply("api/contentQuery/tribe/configTribe", OK + "{\"tribeClassifyList\":[{\"tribeName\":\"Food\",\"tribeList\":["
                + "{\"id\":\"t1\",\"name\":\"Lagos Foodies\",\"members\":1200,\"posts\":35},{\"id\":\"t2\",\"name\":\"Suya Lovers\",\"isJoined\":true}]},"
                + "{\"tribeList\":[{\"id\":\"t9\",\"name\":\"Unclassed\"}]}]}}");
        reply("api/contentQuery/tribe/info", OK + "{\"info\":{\"id\":\"t1\",\"name\":\"Lagos Foodies\",\"description\":\"Where Lagos eats\",\"members\":1200}}}");
        reply("api/contentQuery/tribe/hot", OK + "[{\"id\":\"m1\",\"showStyle\":5,\"title\":\"Best suya in Yaba?\",\"topicId\":\"p-m1\","
                + "\"publisher\":{\"name\":\"Ada\",\"authorId\":\"u1\"}}]}");
        reply("api/contentQuery/tribe/latest", OK + "[{\"id\":\"m2\",\"showStyle\":5,\"title\":\"Pepper soup tonight\","
                + "\"publisher\":{\"name\":\"Bola\",\"authorId\":\"u5\"}}]}");
        reply("api/contentQuery/content/static", OK + "{\"id\":\"m1\",\"showStyle\":5,\"title\":\"Best suya in Yaba?\",\"topicId\":\"p-m1\","
                + "\"publisher\":{\"name\":\"Ada\",\"authorId\":\"u1\"},\"commentNum\":1,\"specialCoverageVO\":{\"id\":\"sc2\",\"tips\":\"Lagos food\"},"
                + "\"topicVO\":{\"topicList\":[{\"topicId\":\"tp2\",\"topicName\":\"Suya\"}]}}}");
        reply("api/quanzi/mixComments", "{\"result\":100,\"post\":{\"commentCount\":\"1\",\"comments\":[{\"commentId\":\"c1\",\"postId\":\"p-m1\","
                + "\"replyerUserId\":\"u5\",\"replyerNickName\":\"Bola\",\"text\":\"Yaba market, every evening\"}]}}");
        reply("api/contentQuery/userTribes", OK + "{\"totalTribes\":2,\"tribes\":[{\"id\":\"t5\",\"name\":\"Abuja Runners\"},{\"id\":\"t6\",\"name\":\"Kano Readers\"}]}}");
        MainActivity main = start();
        tipAway(main);
        View root = main.getWindow().getDecorView();
        tap(tappable(root, "Space"));
        idleUntil(() -> shown(root, "Lagos Foodies") != null);
        // the user's tribes, side by side in their strip over the list
        int[] abuja = new int[2];
        int[] kano = new int[2];
        shown(root, "Abuja Runners").getLocationOnScreen(abuja);
        shown(root, "Kano Readers").getLocationOnScreen(kano);
        assertTrue("the user's tribes do not lie side by side", abuja[1] == kano[1] && abuja[0] < kano[0]);
        assertNotNull(shown(root, "1.2k members"));
        assertNotNull(shown(root, main.getString(R.string.joined)));
        // a class of tribes with no name is left out
        assertNull(shown(root, "Unclassed"));

        // signed out, Join signs the device in first; a join that the server refuses stays a Join
        reply("api/patron/login/automatic", OK + "{\"accessToken\":\"at-2\",\"refreshToken\":\"rt-2\",\"userId\":\"g-2\",\"nickname\":\"Guest\"}}");
        reply("api/contentQuery/user/tribe/join", OK + "[{\"result\":false}]}");
        tap(tappable(root, main.getString(R.string.join)));
        idleUntil(() -> sent("POST /api/contentQuery/user/tribe/join") != null);
        settle();
        assertNotNull(shown(root, main.getString(R.string.join)));
        reply("api/contentQuery/user/tribe/join", OK + "[{\"result\":true}]}");
        tap(tappable(root, main.getString(R.string.join)));
        idleUntil(() -> shown(root, main.getString(R.string.join)) == null);
        assertTrue(sent("POST /api/contentQuery/user/tribe/join").contains("{\"id\":\"t1\"}"));

        // the tribe's card in the list (not its item among the user's tribes, which opens its latest
        // posts) opens it on its hot posts
        tap(tappable(root, "1.2k members"));
        TribeHomePageActivity tribe = next(TribeHomePageActivity.class);
        View page = tribe.getWindow().getDecorView();
        idleUntil(() -> shown(page, "Best suya in Yaba?") != null);
        assertNotNull(shown(page, "Where Lagos eats"));
        assertTrue(sent("GET /api/contentQuery/tribe/hot").contains("tribeId=t1"));
        tap((View) shown(page, tribe.getString(R.string.latest)).getParent());
        idleUntil(() -> shown(page, "Pepper soup tonight") != null);
        tap((View) shown(page, tribe.getString(R.string.hot)).getParent());
        settle(); // the pager slides back to Hot

        tap(tappable(page, "Best suya in Yaba?"));
        MicroBlogDetailActivity post = next(MicroBlogDetailActivity.class);
        idleUntil(() -> shown(post.getWindow().getDecorView(), "Yaba market, every evening") != null);
        assertNotNull(shown(post.getWindow().getDecorView(), "Yaba market, every evening"));
        assertNotNull(shown(post.getWindow().getDecorView(), "Ada"));
        // its special coverage and its topic
        assertNotNull(shown(post.getWindow().getDecorView(), "#Lagos food"));
        assertNotNull(shown(post.getWindow().getDecorView(), "#Suya"));
        assertTrue(sent("GET /api/quanzi/mixComments").contains("postId=p-m1"));

        // the repost button opens the repost screen, which sends the post as the new post's source
        reply("api/ugc/user/post", OK + "\"m10\"}");
        tap(post.findViewById(R.id.repost_container));
        RepostActivity repost = next(RepostActivity.class);
        ((TextView) repost.findViewById(R.id.et_content)).setText("Going tonight");
        tap(repost.findViewById(R.id.btn_post));
        // the device's own sign-in is a guest's: posting asks for a real sign-in
        signIn();
        reply("api/contentQuery/microblogs", OK + "{\"id\":\"m10\",\"showStyle\":52,\"title\":\"Going tonight\",\"publisher\":{\"name\":\"Ada\",\"authorId\":\"u-1\"},"
                + "\"originContent\":{\"id\":\"m1\",\"showStyle\":5,\"title\":\"Best suya in Yaba?\",\"publisher\":{\"name\":\"Bola\",\"authorId\":\"u5\"}}}}");
        String sentPost = sendPost(main);
        assertTrue(sentPost, sentPost.contains("Going tonight") && sentPost.contains("\"preSource\":{\"id\":\"m1\""));
        // the sent repost's row atop the feed, its original's card under it
        tap(tappable(root, "News"));
        idleUntil(() -> shown(root, "Going tonight") != null);
        View row = shown(root, "Going tonight");
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        assertNotNull("the repost shows no original", shown(row, "Best suya in Yaba?"));
    }

    @Test
    public void aTribesPostLinkOpensTheComposerOnThatTribeWithItsNameAndLogo() throws Exception {
        start();
        TribeInfo tribe = new TribeInfo();
        tribe.id = "t1";
        tribe.name = "Rice & Beans";
        tribe.logo = "http://127.0.0.1:" + server.port() + "/img/logo.png?w=96&h=96";
        ((UIBusService) ServiceLocator.getService(UIBusService.class)).openUri(Uri.parse(DeepLinkBuilder.tribeUrl(tribe)), null);
        Intent composer = next(PostWithTribeActivity.class).getIntent();
        assertEquals("Rice & Beans", composer.getStringExtra("TRIBE_NAME"));
        assertEquals(tribe.logo, composer.getStringExtra("TRIBE_LOGO"));
    }

    @Test
    public void aVoteFromTheFeedShowsItsOptionsAndATapCountsItsResult() throws Exception {
        reply("api/contentQuery/indexArticles", VOTE_FEED);
        reply("api/contentQuery/vote", OK + "{\"id\":\"v1\",\"title\":\"Best jollof in West Africa?\",\"status\":1,"
                + "\"options\":[{\"optionId\":\"o1\",\"optionDesc\":\"Nigeria\",\"count\":6},{\"optionId\":\"o2\",\"optionDesc\":\"Ghana\",\"count\":4}]}}");
        MainActivity main = start();
        tap(tappable(main.getWindow().getDecorView(), "Best jollof in West Africa?(" + main.getString(R.string.tap_vote) + ")"));
        VoteDetailActivity vote = next(VoteDetailActivity.class);
        View page = vote.getWindow().getDecorView();
        idleUntil(() -> shown(page, "Ghana") != null);

        // the server counts the vote and answers with the new counts
        reply("api/contentQuery/vote", OK + "{\"id\":\"v1\",\"title\":\"Best jollof in West Africa?\",\"status\":1,\"isVoted\":true,"
                + "\"selectId\":\"o1\",\"options\":[{\"optionId\":\"o1\",\"optionDesc\":\"Nigeria\",\"count\":7},{\"optionId\":\"o2\",\"optionDesc\":\"Ghana\",\"count\":4}]}}");
        tap(tappable(page, "Nigeria"));
        idleUntil(() -> shown(page, "64%") != null);
        assertEquals("POST /api/contentQuery/vote?country=ng&lang=en {\"voteId\":\"v1\",\"optionId\":\"o1\"}", sent("POST /api/contentQuery/vote"));
        assertNotNull(shown(page, "36%"));
        assertNotNull(shown(page, "Nigeria(" + vote.getString(R.string.voted) + ")"));
    }

    @Test
    public void aSpecialTopicAndATopicFromAFeedRowListTheirArticles() throws Exception {
        reply("api/contentQuery/indexArticles", FEED);
        reply("api/contentQuery/specialCoverage/info", OK + "{\"id\":\"sc1\",\"name\":\"Lagos transport\",\"followType\":\"SpCoverage\"}}");
        reply("api/contentQuery/specialCoverage/list", OK + "{\"subtitles\":[{\"subtitleId\":\"s1\",\"subtitleName\":\"Rail\",\"articles\":"
                + ARTICLES.substring(OK.length(), ARTICLES.length() - 1) + "}]}}");
        MainActivity main = start();
        View root = main.getWindow().getDecorView();
        tap(tappable(root, "#Lagos transport"));
        SpecialTopicActivity special = next(SpecialTopicActivity.class);
        idleUntil(() -> shown(special.getWindow().getDecorView(), "Red line opens next year") != null);
        assertNotNull(shown(special.getWindow().getDecorView(), "Blue line trains run every 15 minutes"));
        tap((View) shown(special.getWindow().getDecorView(), special.getString(R.string.latest)).getParent());
        idleUntil(() -> special.getBinding().content.contentPager.getCurrentItem() == 1);
        assertEquals(1, special.getBinding().content.contentPager.getCurrentItem());
        tap(special.findViewById(R.id.iv_back));
        assertTrue("the back arrow left the special topic open", special.isFinishing());

        reply("api/contentQuery/follow", OK + "{\"id\":\"tp1\",\"name\":\"Railways\",\"followType\":\"Tag\",\"desc\":\"All about trains\"}}");
        reply("api/contentQuery/topic/hot", ARTICLES);
        tap(tappable(root, "#Railways"));
        NewsTopicHomepageActivity topic = next(NewsTopicHomepageActivity.class);
        idleUntil(() -> shown(topic.getWindow().getDecorView(), "Red line opens next year") != null);
        assertNotNull(shown(topic.getWindow().getDecorView(), "All about trains"));
    }

    @Test
    public void theAuthorPageShowsItsHeaderAndArticles() throws Exception {
        reply("api/contentQuery/author", OK + "{\"id\":\"p1\",\"name\":\"City Desk\",\"followType\":\"Author\",\"desc\":\"News from the city\"}}");
        reply("api/contentQuery/authorContents", ARTICLES);
        MainActivity main = start();
        ArticleAuthorActivity.start(main, "p1");
        ArticleAuthorActivity author = next(ArticleAuthorActivity.class);
        idleUntil(() -> shown(author.getWindow().getDecorView(), "Red line opens next year") != null);
        assertNotNull(shown(author.getWindow().getDecorView(), "Red line opens next year"));
        assertNotNull(shown(author.getWindow().getDecorView(), "City Desk"));
        assertNotNull(shown(author.getWindow().getDecorView(), "News from the city"));
        // Following the author brings up people like them, on a ground of their own.
        reply("api/contentQuery/recommendFollows/withType", OK + "[{\"id\":\"au1\",\"name\":\"Chef Tolu\",\"followType\":\"Author\",\"canFollowed\":true,\"followerCount\":320},"
                + "{\"id\":\"au2\",\"name\":\"Naija Eats\",\"followType\":\"Author\",\"canFollowed\":true,\"followerCount\":1500}]}");
        reply("api/contentQuery/follows/withType", OK + "{\"p1\":true}}");
        reply("api/patron/login/automatic", OK + "{\"accessToken\":\"at-2\",\"refreshToken\":\"rt-2\",\"userId\":\"g-2\",\"nickname\":\"Guest\"}}");
        tap(author.followButton);
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        View people = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        idleUntil(() -> shown(people, "Chef Tolu") != null);
        readsOnItsGround(shown(people, "People that match you"));
        readsOnItsGround(shown(people, "Chef Tolu"));
        readsOnItsGround(shown(people, "View all"));
        idleUntil(() -> sent("POST /api/contentQuery/follows/withType") != null);
        assertTrue(sent("POST /api/contentQuery/follows/withType").contains("\"id\":\"p1\""));
    }

    @Test
    public void aMatchsLeagueOpensItsPageWithItsHeaderNewsFixturesStandingsAndPlayers() throws Exception {
        reply("api/contentQuery/football/match/info", OK + "{\"matchId\":\"m1\",\"competitionName\":\"Premier League\",\"competitionFollowId\":\"l1\","
                + "\"homeName\":\"Arsenal\",\"awayName\":\"Chelsea\",\"matchStatus\":\"Fixture\",\"startTime\":\"1797400000000\",\"postId\":\"pm1\"}}");
        reply("api/contentQuery/follow", OK + "{\"id\":\"l1\",\"name\":\"Premier League\",\"followType\":\"Competition\",\"desc\":\"England's top flight\"}}");
        reply("api/contentQuery/football/competition/fixture", OK + "[{\"matchId\":\"m2\",\"homeName\":\"Liverpool\",\"awayName\":\"Everton\",\"startTime\":\"1797500000000\"}]}");
        reply("api/contentQuery/followArticles", OK + "[{\"id\":\"a5\",\"showStyle\":0,\"title\":\"Arsenal win the derby\",\"publisher\":{\"name\":\"Sports Desk\"}}]}");
        reply("api/contentQuery/football/standings", OK + "{\"competitionType\":1,\"league\":[{\"teamName\":\"Arsenal\",\"pts\":\"25\"},{\"teamName\":\"Chelsea\",\"pts\":\"20\"}]}}");
        reply("api/contentQuery/football/competition/players", OK + "[{\"rank\":1,\"playerName\":\"Bukayo Saka\",\"teamName\":\"Arsenal\",\"goals\":\"9\"}]}");
        MainActivity main = start();
        ((UIBusService) ServiceLocator.getService(UIBusService.class)).openUri(Uri.parse("morebuzz://football_match_detail?id=m1"), null);
        MatchDetailsActivity match = next(MatchDetailsActivity.class);
        tap(tappable(match.getWindow().getDecorView(), "Premier League"));
        LeagueFollowLableActivity league = next(LeagueFollowLableActivity.class);
        View page = league.getWindow().getDecorView();
        idleUntil(() -> shown(page, "Liverpool") != null);
        assertNotNull(shown(page, "Premier League"));
        assertNotNull(shown(page, "England's top flight"));
        String[][] tabs = {{"News", "Arsenal win the derby"}, {"Standings", "Chelsea"}, {"Players", "Bukayo Saka"}};
        for (String[] tab : tabs) {
            tap((View) shown(page, tab[0]).getParent());
            idleUntil(() -> shown(page, tab[1]) != null);
            assertNotNull(tab[0] + " shows nothing", shown(page, tab[1]));
        }
    }

    @Test
    public void aCupsLinkOpensItsPageWhoseStandingsShowItsPlayoffsAndGroups() throws Exception {
        reply("api/contentQuery/follow", OK + "{\"id\":\"c1\",\"name\":\"Champions League\",\"followType\":\"Competition\"}}");
        reply("api/contentQuery/football/standings", OK + "{\"competitionType\":2,\"cup\":{\"group\":[{\"groupName\":\"Group A\","
                + "\"teams\":[{\"teamName\":\"Bayern\",\"pts\":\"16\"}]}],\"playoff\":[{\"matchId\":\"m5\",\"homeName\":\"Inter\","
                + "\"awayName\":\"Porto\",\"startTime\":\"1797500000000\"}]}}}");
        MainActivity main = start();
        ((UIBusService) ServiceLocator.getService(UIBusService.class)).openUri(Uri.parse("morebuzz://football_league?id=c1"), null);
        LeagueFollowLableActivity cup = next(LeagueFollowLableActivity.class);
        View page = cup.getWindow().getDecorView();
        tap((View) shown(page, "Standings").getParent());
        idleUntil(() -> shown(page, "Bayern") != null);
        assertNotNull(shown(page, "Champions League"));
        assertNotNull("no playoff", shown(page, "Inter"));
        assertNotNull("no group table", shown(page, "16"));
        // the groups' headers are drawn over their tables
        page.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(page.getWidth(), page.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void thePostButtonOpensTheComposerWhichSendsATextPostOnceSignedIn() throws Exception {
        reply("api/ugc/user/post", OK + "\"m9\"}");
        MainActivity main = start();
        tap(main.findViewById(R.id.post_btn));
        PostCommonActivity composer = next(PostCommonActivity.class);
        tap(composer.findViewById(R.id.rb_text));
        settle();
        View post = composer.findViewById(R.id.btn_post);
        assertFalse(post.isEnabled());
        ((TextView) composer.findViewById(R.id.et_content)).setText("Suya night at Yaba");
        assertTrue(post.isEnabled());
        tap(post);
        assertNull(sent("POST /api/ugc/user/post"));
        signIn();
        assertTrue(sendPost(main).contains("Suya night at Yaba"));
    }

    @Test
    public void aVideoPostWhoseClipGivesNoFrameIsSentWithoutACover() throws Exception {
        reply("api/msg/upload/microblog/video", OK + "{\"link\":\"https://cdn.example/v/clip.mp4\"}}");
        reply("api/ugc/user/post", OK + "\"m9\"}");
        MainActivity main = start();
        File clip = new File(main.getCacheDir(), "clip.mp4");
        Files.write(clip.toPath(), new byte[2048]);
        // A 640 x 360 clip of 12 s, as the phone's retriever reads it; it yields no frame.
        int[][] metadata = {{18, 640}, {19, 360}, {20, 800000}, {9, 12000}, {24, 0}};
        for (int[] entry : metadata) {
            ShadowMediaMetadataRetriever.addMetadata(clip.getPath(), entry[0], String.valueOf(entry[1]));
        }
        Post post = new Post();
        post.type = "3";
        post.text = "Goal at Yaba";
        post.videosPath = Arrays.asList(clip.getPath());
        Robolectric.buildService(PostService.class, new Intent(main, PostService.class).putExtra("post", post)).create().startCommand(0, 1);
        idleUntil(() -> sent("POST /api/ugc/user/post") != null);
        assertTrue(String.valueOf(sent("POST /api/ugc/user/post")), String.valueOf(sent("POST /api/ugc/user/post")).contains("https://cdn.example/v/clip.mp4"));
    }

    @Test
    public void followRecommendationsListAuthorsAndFollowOne() throws Exception {
        reply("api/contentQuery/recommendFollows/withType", OK + "[{\"id\":\"au1\",\"name\":\"Chef Tolu\",\"followType\":\"Author\","
                + "\"canFollowed\":true,\"followerCount\":320},{\"id\":\"au2\",\"name\":\"Naija Eats\",\"followType\":\"Author\",\"isFollowed\":true,"
                + "\"canFollowed\":true,\"followerCount\":1500}]}");
        reply("api/contentQuery/follows/withType", OK + "{\"au1\":true}}");
        MainActivity main = start();
        // the signed-in inbox's follow entrance opens the list for no one in particular
        FollowRecommendListActivity.start(main, null);
        FollowRecommendListActivity list = next(FollowRecommendListActivity.class);
        View page = list.getWindow().getDecorView();
        idleUntil(() -> shown(page, "Naija Eats") != null);
        assertNotNull(shown(page, "1.5k followers"));
        assertNotNull(shown(page, list.getString(R.string.following)));

        // signed out, a follow signs the device in by itself first
        reply("api/patron/login/automatic", OK + "{\"accessToken\":\"at-2\",\"refreshToken\":\"rt-2\",\"userId\":\"g-2\",\"nickname\":\"Guest\"}}");
        tap(tappable(page, list.getString(R.string.follow)));
        idleUntil(() -> sent("POST /api/contentQuery/follows/withType") != null);
        assertTrue(sent("POST /api/contentQuery/follows/withType").contains("au1"));
        idleUntil(() -> shown(page, list.getString(R.string.follow)) == null);
        assertNull(shown(page, list.getString(R.string.follow)));

        tap(tappable(page, list.getString(R.string.following)));
        View confirm = ShadowDialog.getLatestDialog().findViewById(R.id.confirm);
        idleUntil(() -> confirm.getWidth() > 0);
        // the unfollow asks on a card of its own
        readsOnItsGround(shown(confirm.getRootView(), "Unfollow Chef Tolu?"));
        readsOnItsGround((TextView) confirm);
        tap(confirm);
        idleUntil(() -> shown(page, list.getString(R.string.follow)) != null);
        assertTrue(sent("DELETE /api/contentQuery/follows/withType").contains("au1"));
    }

    /** Writes a text post in the composer that the post button opens, and posts it. */
    static void writePost(MainActivity main, String text) throws Exception {
        tap(main.findViewById(R.id.post_btn));
        PostCommonActivity composer = next(PostCommonActivity.class);
        tap(composer.findViewById(R.id.rb_text));
        settle();
        ((TextView) composer.findViewById(R.id.et_content)).setText(text);
        tap(composer.findViewById(R.id.btn_post));
    }

    @Test
    public void aRefusedPostShowsItsFailureAndItsRetryOnceSentItsArticleAtopTheFeed() throws Exception {
        reply("api/ugc/user/post", "{\"bizCode\":10001,\"message\":\"Try again later\"}");
        reply("api/contentQuery/microblogs", OK + "{\"id\":\"m9\",\"showStyle\":5,\"title\":\"Jollof at noon\","
                + "\"publisher\":{\"name\":\"Ada\",\"authorId\":\"u-1\"}}}");
        MainActivity main = start();
        View root = main.getWindow().getDecorView();
        String failed = main.getString(R.string.post_failed_tip);
        writePost(main, "Jollof at noon");
        signIn();
        sendPost(main);
        idleUntil(() -> shown(root, failed) != null);
        assertNotNull("a refused post shows no failure", shown(root, failed));

        reply("api/ugc/user/post", OK + "\"m9\"}");
        tap(((View) shown(root, failed).getParent().getParent()).findViewById(R.id.retry));
        sendPost(main);
        idleUntil(() -> shown(root, "Jollof at noon") != null);
        assertNotNull("the retried post is not in the feed", shown(root, "Jollof at noon"));
        assertNull("the sent post still shows its failure", shown(root, failed));

        // The user's own post's more offers to delete it, on a sheet of its own; Delete asks the server to.
        reply("api/ugc/user/delete", OK + "true}");
        View own = shown(root, "Jollof at noon");
        while (!(own.getParent() instanceof RecyclerView)) own = (View) own.getParent();
        tap(own.findViewById(R.id.not_interest));
        settle();
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        readsOnItsGround(shown(sheet, "Cancel"));
        readsOnItsGround(shown(sheet, "Delete"));
        tap(shown(sheet, "Delete"));
        idleUntil(() -> sent("POST /api/ugc/user/delete") != null);
        assertTrue(sent("POST /api/ugc/user/delete").contains("id=m9"));
    }

    @Test
    public void aTopicPagesBackArrowClosesIt() throws Exception {
        reply("api/contentQuery/indexArticles", FEED);
        reply("api/contentQuery/follow", OK + "{\"id\":\"tp1\",\"name\":\"Railways\",\"followType\":\"Tag\"}}");
        MainActivity main = start();
        tap(tappable(main.getWindow().getDecorView(), "#Railways"));
        NewsTopicHomepageActivity topic = next(NewsTopicHomepageActivity.class);
        tap(topic.findViewById(R.id.iv_back));
        assertTrue("the back arrow left the topic open", topic.isFinishing());
    }
}

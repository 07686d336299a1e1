/*
 * Limits how many screens pile up by tracking activities through lifecycle callbacks and finishing
 * some of them. It works in two modes, chosen anew on each creation by
 * RestrictedChannels.isRestricted(). In restricted mode, a long list of content, chat, wallet and
 * room screens is tracked in creation order, and the oldest is finished once the count passes
 * AppConfig.MIN_INTERVAL. Otherwise only five detail or video screen types are tracked, and each
 * new one finishes earlier instances of its own type. Entries are weak references, and
 * onActivityDestroyed prunes both destroyed and already collected entries.
 */
package app.deeplink;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fentedex.news.activity.MessageActivity;
import com.fentedex.news.chat.ChatActivity;
import com.fentedex.news.follow.FollowRecommendListActivity;
import com.fentedex.news.follow.homepage.AbstractFollowLabelActivity;
import com.fentedex.news.follow.homepage.BaseTopicActivity;
import com.fentedex.news.follow.homepage.VideoAuthorActivity;
import com.fentedex.news.listening.activity.PodcastAuthorActivity;
import com.fentedex.news.listening.activity.PodcastDetailActivity;
import com.fentedex.news.microblog.ui.MicroBlogDetailActivity;
import com.fentedex.news.microblog.ui.MicroBlogPhotoActivity;
import com.fentedex.news.microblog.ui.MicroBlogVideoListActivity;
import com.fentedex.news.myfollow.MyFollowersActivity;
import com.fentedex.news.myfollow.MyFollowingActivity;
import com.fentedex.news.newsdetail.NewsDetailActivity;
import com.fentedex.news.newsdetail.original.OriginalCommentPageActivity;
import com.fentedex.news.search.ui.SearchResultActivity;
import com.fentedex.news.tribe.MyTribesActivity;
import com.fentedex.news.tribe.TribeFameHallActivity;
import com.fentedex.news.tribe.TribeHomePageActivity;
import com.fentedex.news.user.ChangeUserInfoActivity;
import com.fentedex.news.user.UserAvatarPreviewActivity;
import com.fentedex.news.user.UserInfoActivity;
import com.fentedex.news.video.ui.FullScreenVideoActivity;
import com.fentedex.news.video.ui.RelatedVideoActivity;
import com.fentedex.news.video.ui.VideoDetailActivity;
import com.fentedex.news.vote.activity.VoteDetailActivity;
import com.fentedex.news.lannetro.activity.LannetroDetailsActivity;
import com.melnorix.user.ui.activity.EmptyHolderActivity;
import com.tencent.qcloud.tuikit.tuichat.component.camera.CameraActivity;
import com.tencent.qcloud.tuikit.tuichat.component.photoview.PhotoViewActivity;
import com.tencent.qcloud.tuikit.tuichat.component.video.VideoViewActivity;
import com.tencent.qcloud.tuikit.tuichat.ui.page.TUIC2CChatActivity;
import com.tencent.qcloud.tuikit.tuichat.ui.page.TUIForwardChatActivity;
import com.tencent.qcloud.tuikit.tuichat.ui.page.TUIGroupChatActivity;
import com.tencent.qcloud.tuikit.tuiconversation.ui.page.TUIForwardSelectActivity;
import com.galviza.audiolive.common.activity.NotifyPermissionActivity;
import com.galviza.audiolive.common.base.BaseEmptyActivity;
import com.galviza.func.lantaren.ui.create.CreateRoomActivity;
import com.galviza.func.lantaren.ui.room.MusicListActivity;
import com.galviza.func.lantaren.ui.setting.RoomSettingActivity;
import com.galviza.game.GameActivity;
import com.galviza.gift.GiftPlayerActivity;
import com.galviza.login.act.PhoneLoginActivity;
import com.galviza.login.act.SetProfileActivity;
import com.galviza.mall.MallActivity;
import com.galviza.message.MessageMainActivity;
import com.galviza.wallet.act.AristocracyActivity;
import com.galviza.wallet.act.PayWebActivity;
import com.galviza.wallet.act.WalletDetailActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.core2.AppConfig;
import app.core2.RestrictedChannels;

/**
 * Must be registered as an Application lifecycle callback to see any activity. Android calls these
 * on the main thread.
 */
public class ActivityStackManager implements Application.ActivityLifecycleCallbacks {
    /**
     * Oldest entry at index 0 and newest at the end. The weak references let finished activities
     * be collected even while their entry remains.
     */
    public final List<WeakReference<Activity>> activities = new ArrayList<>();
    public static ActivityStackManager instance;

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
        // The mode is read on every creation, so a change in it applies from the next activity
        // onward.
        if (RestrictedChannels.isRestricted()) {
            // instanceof also matches subclasses, so any subclass of a listed screen is tracked
            // too. Activities not in the list are never added and never finished here.
            if (activity instanceof MicroBlogDetailActivity
                    || activity instanceof RelatedVideoActivity
                    || activity instanceof VideoDetailActivity
                    || activity instanceof NewsDetailActivity
                    || activity instanceof UserInfoActivity
                    ||activity instanceof BaseTopicActivity
                     || activity instanceof TribeHomePageActivity
                    || activity instanceof AbstractFollowLabelActivity
                    ||activity instanceof TribeFameHallActivity
                    ||activity instanceof OriginalCommentPageActivity
                    ||activity instanceof SearchResultActivity
                    ||activity instanceof PodcastAuthorActivity
                    ||activity instanceof PodcastDetailActivity
                    ||activity instanceof MicroBlogVideoListActivity
                    ||activity instanceof VoteDetailActivity
                    ||activity instanceof LannetroDetailsActivity
                    ||activity instanceof ChangeUserInfoActivity
                    ||activity instanceof MessageActivity
                    ||activity instanceof MyFollowingActivity
                    ||activity instanceof MyFollowersActivity
                    ||activity instanceof MicroBlogPhotoActivity
                    ||activity instanceof UserAvatarPreviewActivity
                    ||activity instanceof MyTribesActivity
                    ||activity instanceof FollowRecommendListActivity
                    ||activity instanceof ChatActivity
                
                    ||activity instanceof FullScreenVideoActivity
                    ||activity instanceof com.galviza.message.chat.ChatActivity
                    ||activity instanceof GameActivity
                    ||activity instanceof GiftPlayerActivity
                    ||activity instanceof PhoneLoginActivity
                    ||activity instanceof SetProfileActivity
                    ||activity instanceof MallActivity
                    ||activity instanceof MessageMainActivity
                    ||activity instanceof TUIForwardChatActivity
                    ||activity instanceof TUIC2CChatActivity
                    ||activity instanceof TUIGroupChatActivity
                    ||activity instanceof CameraActivity
                    ||activity instanceof VideoViewActivity
                    ||activity instanceof PhotoViewActivity
                    ||activity instanceof TUIForwardSelectActivity
                    ||activity instanceof EmptyHolderActivity
                    ||activity instanceof MusicListActivity
                    ||activity instanceof RoomSettingActivity
                    ||activity instanceof CreateRoomActivity
                    ||activity instanceof AristocracyActivity
                    ||activity instanceof WalletDetailActivity
                    ||activity instanceof PayWebActivity
                    ||activity instanceof NotifyPermissionActivity
                    ||activity instanceof BaseEmptyActivity

            ) {
                new StringBuilder().append("ActivityStackManager+onActivityCreated").append(activity);
                activities.add(new WeakReference<>(activity));
                // Finish the oldest tracked activity once the stack grows past the limit.
                if (activities.size() > AppConfig.MIN_INTERVAL) {
                    // remove(0) takes the oldest tracked screen. get() may return null if it was
                    // already collected, and then nothing is finished but the slot is still freed.
                    Activity activity2 = activities.remove(0).get();
                    if (activity2 != null) {
                        activity2.finish();
                    }
                }
            }
        } else {
            // Non-restricted mode keeps at most one live instance of each of these five types.
            // Other activities are ignored.
            if (activity instanceof FullScreenVideoActivity
                    || activity instanceof MicroBlogVideoListActivity
                    || activity instanceof VideoAuthorActivity
                    || activity instanceof NewsDetailActivity
                    || activity instanceof MicroBlogDetailActivity) {
                // An explicit iterator is used so entries can be removed during the loop without a
                // ConcurrentModificationException.
                Iterator<WeakReference<Activity>> iterator = activities.iterator();
                while (iterator.hasNext()) {
                    Activity activity1 = iterator.next().get();
                    // Collected references are skipped here and left for onActivityDestroyed to
                    // remove.
                    if (activity1 != null) {
                        // Only a same-type pair matches. For example, if a NewsDetailActivity A is
                        // tracked and a NewsDetailActivity B is created, A is finished and
                        // removed, while a tracked VideoAuthorActivity stays.
                        if (activity instanceof FullScreenVideoActivity && activity1 instanceof FullScreenVideoActivity
                                || activity instanceof MicroBlogVideoListActivity && activity1 instanceof MicroBlogVideoListActivity
                                || activity instanceof VideoAuthorActivity && activity1 instanceof VideoAuthorActivity
                                || activity instanceof NewsDetailActivity && activity1 instanceof NewsDetailActivity
                                || activity instanceof MicroBlogDetailActivity && activity1 instanceof MicroBlogDetailActivity) {
                            new StringBuilder().append("finish ").append(activity1);
                            activity1.finish();
                            iterator.remove();
                        }
                    }
                }
                // The new activity is added only after older ones of its type are cleared, so it
                // never matches itself.
                activities.add(new WeakReference<>(activity));
            }
        }
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // Runs in both modes. Activities already removed when they were finished are simply not
        // found here.
        Iterator<WeakReference<Activity>> iterator = activities.iterator();
        while (iterator.hasNext()) {
            Activity activity1 = iterator.next().get();
            // A cleared reference is removed too, so stale entries cannot build up.
            if (activity1 == null || activity1 == activity) {
                new StringBuilder().append("ActivityStackManager+onActivityDestroyed ").append(activity1);
                iterator.remove();
            }
        }
    }

    /**
     * The remaining callbacks do not change the tracked list.
     */
    @Override
    public void onActivityStarted(@NonNull Activity activity) {

    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {

    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {
    }
}

/*
 * Reacts to an account state change either by delegating to the fragment's submitPost or, for the
 * activity, by building a Post from the compose screen and handing it to PostService. The activity
 * path stops early when no account is given, when no nickname is set, when the activity reference
 * is gone, or when the mention or topic counts exceed their limits. A limit breach shows a toast
 * and keeps the screen open. Type-specific fields depend on the page name from getPageName,
 * compared as the strings "2", "3", "4" and "5". On success it reports an analytics event, starts
 * the service and finishes the activity.
 */
package app.group;

import android.accounts.Account;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import com.fentedex.common.account.AccountHelper;
import com.fentedex.common.activity.NicknameActivity;
import com.fentedex.common.data.Post;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.news.publication.service.PostService;
import com.news.publication.ui.BasePostActivity;
import com.news.publication.ui.BasePostFragment;
import com.news.publication.widget.PostOptionLayout;
import com.galviza.britenex.R;
import com.zhihu.matisse.ui.MatisseActivity;

import app.core2.AppConfig;
import app.ui.CustomToast;
import app.util9.Md5Utils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class PublishPostCallback implements account2.AccountStateListener {
    /**
     * 0 selects the activity path and 1 the fragment path; the switch sends any value other than 1
     * to the activity path.
     */
    public final int type;
    public final Object target;

    public PublishPostCallback(BasePostFragment basePostFragment) {
        this.type = 1;
        this.target = basePostFragment;
    }

    public PublishPostCallback(BasePostActivity basePostActivity) {
        this.type = 0;
        this.target = basePostActivity;
    }

    @Override
    public final void onAccountStateChanged(Account account, boolean loggedIn) {
        ArrayList arrayList;
        switch (this.type) {
            case 1:
                // The fragment path passes account and loggedIn through unchanged; the activity
                // path never reads loggedIn.
                BasePostFragment.submitPost((BasePostFragment) this.target, account, loggedIn);
                return;
            default:
                BasePostActivity this$0 = (BasePostActivity) this.target;
                BasePostActivity.Companion companion = BasePostActivity.Companion;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // With a null account the method returns without posting or showing anything.
                if (account == null) {
                    return;
                }
                // A nickname is required before posting
                if (TextUtils.isEmpty(AccountHelper.getInstance().lastNickName)) {
                    this$0.startActivity(new Intent(this$0, NicknameActivity.class));
                    return;
                }
                // Every later field is read from the activity held in activityRef rather than from
                // this$0; if that reference is null or cleared, nothing is posted.
                WeakReference<BasePostActivity> weakReference = this$0.activityRef;
                BasePostActivity activity = weakReference != null ? weakReference.get() : null;
                if (activity == null) {
                    return;
                }
                Post post = new Post();
                if (activity.selectLocation != null) {
                    post.location = activity.selectLocation;
                }
                String type = activity.getPageName();
                // The later counting loops call size() on this list, so it must not be null.
                post.hashtags = BasePostActivity.Companion.toHashtags(activity.mentionEditText);
                post.type = type;
                AppCompatEditText appCompatEditText = activity.mentionEditText;
                Intrinsics.checkNotNull(appCompatEditText);
                Editable text = appCompatEditText.getText();
                String str = null;
                // An empty editor yields an empty string; only a null Editable leaves the text
                // null.
                post.text = text == null ? null : text.toString();
                post.backgroudPic = null;
                // Without a selected tribe, tribeId and tribesBean keep the values Post starts
                // with.
                if (activity.selectTribe != null) {
                    post.tribeId = activity.selectTribe.getId();
                    post.tribesBean = activity.selectTribe;
                }
                if (Intrinsics.areEqual(type, "5")) {
                    post.preSource = activity.getPreSource();
                }
                // Marks the post when one of the images was taken with the camera
                if (Intrinsics.areEqual(type, "2")) {
                    // For type "2" the image paths come from getExtraTags; each file is hashed
                    // with Md5Utils.fileMd5 so it can be compared by value against the entries of
                    // MatisseActivity.s.
                    List<String> list = activity.getExtraTags();
                    post.imagePaths = list;
                    if (list == null) {
                        arrayList = null;
                    } else {
                        arrayList = new ArrayList(qs.k_2.D(list, 10));
                        for (String filePath : list) {
                            arrayList.add(Md5Utils.fileMd5(new File(filePath)));
                        }
                    }
                    if (arrayList != null) {
                        // Stops at the first entry of MatisseActivity.s found among the digests;
                        // e.g. digests [a, b] and entries [c, b] set containCapture on the second
                        // entry. If nothing matches, containCapture is left untouched.
                        Iterator<String> it = MatisseActivity.s.iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                break;
                            } else if (arrayList.contains(it.next())) {
                                post.containCapture = true;
                                break;
                            }
                        }
                    }
                }
                // Marks the post when one of the videos was recorded with the camera
                if (Intrinsics.areEqual(type, "3")) {
                    // Same matching as the image branch, for video paths from getMediaList; a null
                    // path is passed to fileMd5 as a null File rather than skipped.
                    List<String> list2 = activity.getMediaList();
                    post.videosPath = list2;
                    if (list2 == null) {
                        arrayList = null;
                    } else {
                        arrayList = new ArrayList(qs.k_2.D(list2, 10));
                        for (String filePath2 : list2) {
                            arrayList.add(Md5Utils.fileMd5(filePath2 == null ? null : new File(filePath2)));
                        }
                    }
                    if (arrayList != null) {
                        Iterator<String> it2 = MatisseActivity.s.iterator();
                        while (true) {
                            if (!it2.hasNext()) {
                                break;
                            } else if (arrayList.contains(it2.next())) {
                                post.containCapture = true;
                                break;
                            }
                        }
                    }
                }
                if (Intrinsics.areEqual(type, "4")) {
                    post.link = str;
                }
                PostOptionLayout postOptionLayout = activity.privateOption;
                Intrinsics.checkNotNull(postOptionLayout);
                // viewPolicy comes from the privacy option widget, while audience comes from
                // getDefaultPrivacy.
                post.viewPolicy = postOptionLayout.getPrivacy();
                post.isAnonymous = activity.isTop() ? "1" : "0";
                post.audience = activity.getDefaultPrivacy();
                // Count mentions ("@") and topics ("#")
                int size = post.hashtags.size();
                int topicCount = 0;
                int mentionCount = 0;
                for (int i = 0; i < size; i++) {
                    Post.Hashtag hashtag = post.hashtags.get(i);
                    Intrinsics.checkNotNullExpressionValue(hashtag, "post.hashtags");
                    if (Intrinsics.areEqual("@", hashtag.header)) {
                        mentionCount++;
                    }
                }
                int size2 = post.hashtags.size();
                for (int i = 0; i < size2; i++) {
                    Post.Hashtag hashtag2 = post.hashtags.get(i);
                    Intrinsics.checkNotNullExpressionValue(hashtag2, "post.hashtags");
                    if (Intrinsics.areEqual("#", hashtag2.header)) {
                        topicCount++;
                    }
                }
                // The mention cap is AppConfig.PAGE_LIMIT and is checked before the topic cap, so
                // a post over both limits shows only the mention toast. A count equal to the cap
                // still passes.
                int mentionLimit = AppConfig.PAGE_LIMIT;
                if (mentionCount > mentionLimit) {
                    CustomToast.showNormalToast(activity, activity.getString(R.string.post_mention_num, String.valueOf(mentionLimit)), 1).show();
                    return;
                }
                // Users in this list may add up to 50 topics
                List list3 = BasePostActivity.cachedList;
                boolean isInList = false;
                if (list3 != null) {
                    // The current userId is looked up in BasePostActivity.cachedList through
                    // qs.o_2.H; a null cachedList leaves isInList false, so the general cap
                    // applies.
                    isInList = qs.o_2.H(list3, AccountHelper.getInstance().userId);
                }
                if (isInList) {
                    if (topicCount > 50) {
                        Toast toast = CustomToast.showNormalToast(activity, activity.getString(R.string.post_most_ten_topics, "50"), 1);
                        toast.show();
                        return;
                    }
                } else {
                    // The general topic cap is AppConfig.CONNECT_TIMEOUT, compared as a long; a
                    // count equal to it still passes, and one more blocks sending.
                    long topicLimit = AppConfig.CONNECT_TIMEOUT;
                    if (topicCount > topicLimit) {
                        Toast toast = CustomToast.showNormalToast(activity, activity.getString(R.string.post_most_ten_topics, String.valueOf(topicLimit)), 1);
                        toast.show();
                        return;
                    }
                }
                Report.Builder builder = activity.buildSendReport(post);
                // progress and channelId carry "y" or "n" flags for whether the post has any
                // mentions and any topics.
                builder.progress(mentionCount > 0 ? "y" : "n");
                builder.channelId(topicCount <= 0 ? "n" : "y");
                AnalyticsReporter.report(builder.build());
                // The Post reaches PostService as the "post" Intent extra; the activity finishes
                // right after startService, without waiting for any result.
                Intent intent = new Intent(activity, PostService.class);
                intent.putExtra("post", post);
                activity.startService(intent);
                activity.finish();
                return;
        }
    }
}

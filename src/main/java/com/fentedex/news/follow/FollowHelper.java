/*
 * Toggles whether the user follows a label (topic, coverage or user, by followType) and keeps
 * local state in step with the server. followWithLogin checks the id and type, logs in
 * automatically when no account exists, then calls follow. follow sends a follow or unfollow
 * request; on an accepted reply or a network error it flips the label's flag, notifies the
 * callback, posts a FollowLabelEvent and updates FollowLabelCache. Network failures also queue the
 * action as JSON in the "cache_follow_sp" preferences. The other methods draw a label's logo,
 * falling back to a letter or a fixed drawable, and add the VIP badge or publisher styling to
 * avatar and header views.
 */
package com.fentedex.news.follow;

import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.core.state.i_2;

import com.fentedex.common.BaseApp;
import com.fentedex.common.account.AccountHelper;
import com.fentedex.common.account.AutoLoginHelper;
import com.fentedex.common.data.BaseResponse;
import com.fentedex.common.data.FollowCache;
import com.fentedex.common.data.FollowLabelData;
import com.fentedex.news.data.ArticleSource;
import com.fentedex.news.detailmore.FirstFollowActivity;
import com.fentedex.news.network.ApiService;
import com.fentedex.news.widget.CircleImageView;
import com.fentedex.news.widget.HeaderImageView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.internal.LinkedTreeMap;
import com.galviza.britenex.R;

import app.dispatch.ApiFactory;
import app.config3.FollowLabelCache;
import app.DispatchTask;
import app.event.FollowLabelEvent;
import label.LabelNameUtils;
import label.FollowLabelRegistry;
import app.topic.CacheTimeWriter;
import app.follow3.FollowCacheListToken;
import app.util4.ContactsPromptPolicy;
import app.util4.ToastUtils;
import app.util9.AppUtilHolder;
import app.util9.EventBus;
import app.util9.ImageLoader;
import app.util9.NetworkUtils;
import util.PreferenceHolder;
import app.util9.ThreadPools;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class FollowHelper {

    /**
     * Created lazily by getInstance; volatile so the double-checked locking there never hands
     * another thread a partly built object.
     */
    public static volatile FollowHelper instance;

    public static FollowHelper getInstance() {
        if (instance == null) {
            // The same class lock also guards the read-modify-write of the queued actions in
            // follow's error handler.
            synchronized (FollowHelper.class) {
                if (instance == null) {
                    instance = new FollowHelper();
                }
            }
        }

        return instance;
    }

    /**
     * The target state is the opposite of the current flag: a label with isFollowed() false is
     * followed, and one with true is unfollowed. The request body is a one-element JSON array
     * holding the label's id and followType. The flag changes only inside the observer and never
     * before the request, so if neither an accepted reply nor a network error arrives, the label
     * is left as it was and the callback gets onFailure.
     */
    public final void follow(FollowLabelData data, @Nullable FollowCallback callback) {
        final boolean follow = !data.isFollowed();
        JsonArray object = new JsonArray();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("id" ,data.id);
        jsonObject.addProperty("followType" , data.followType);
        object.add(jsonObject);
        Observable observable = follow
                ? ApiFactory.getService(ApiService.class).follow(object.toString())
                : ApiFactory.getService(ApiService.class).unFollow(object.toString());
        // The Disposable from onSubscribe is not kept, so nothing here can cancel the request once
        // it is subscribed.
        observable
                .compose(ThreadPools.schedulerTransformer)
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        // Only bizCode 10000 counts as accepted; any other code leaves the flag
                        // untouched and reports "bizCode err".
                        if (response.bizCode == 10000) {
                            if (follow) {
                                // A follow must also be confirmed in the body: response.data is
                                // read as a map keyed by label id. Anything other than Boolean
                                // true under data.id, including a missing key, fails with "failed"
                                // before any local change. An unfollow skips this check.
                                Object isFollowed = ((LinkedTreeMap) response.data).get(data.id);
                                if (!(isFollowed instanceof Boolean) || !((Boolean) isFollowed)) {
                                    if (callback != null) {
                                        callback.onFailure(new RuntimeException("failed"));
                                    }
                                    return;
                                }
                            }

                            // The flag is set before the callback so that onFollowChanged and the
                            // isFollowed() check below both see the new state.
                            data.setFollowed(follow);
                            if (callback != null) {
                                callback.onFollowChanged(follow);
                            }
                            if (data.isFollowed()) {
                                boolean isTopic = "Tag".equals(data.followType) || "SpCoverage".equals(data.followType);
                                // Reads "follow_first" with a default of true, so this variable
                                // stays false, and the guide can open, until that key is stored as
                                // false.
                                boolean isAlreadyFollowed = !PreferenceHolder.getNewsPrefs().getBoolean("follow_first", true);
                                // the first topic follow opens the guide page once
                                if (isTopic && !isAlreadyFollowed) {
                                    i_2.a("follow_first", false);
                                    Intent intent = new Intent(BaseApp.getAppContext2(), FirstFollowActivity.class);
                                    // NEW_TASK is needed because the activity is started from the
                                    // application context rather than from an Activity.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    BaseApp.getAppContext2().startActivity(intent);
                                } else {
                                    // Falls back to LabelNameUtils.defaultName(id) when the label has no
                                    // name, so the toast still has a name to insert.
                                    String followName = TextUtils.isEmpty(data.name) ? LabelNameUtils.defaultName(data.id) : data.name;
                                    if ("Tag".equals(data.followType)) {
                                        // Tag labels get the topics wording; SpCoverage, User and
                                        // other types share the generic message.
                                        ToastUtils.showToast(BaseApp.getAppContext2().getString(R.string.topics_will_recommended_more, followName));
                                    } else {
                                        ToastUtils.showToast(BaseApp.getAppContext2().getString(R.string.s_will_recommended_more, followName));
                                    }
                                    // Only non-topic follows can trigger the contacts prompt, and
                                    // it is posted with a 1000 ms delay.
                                    if (!isTopic && ContactsPromptPolicy.shouldShowContactsPrompt()) {
                                        AppUtilHolder.postMainDelayed(new GetAddressJump(this), 1000L);
                                    }
                                }
                                // Listeners are told first. The label is then put at index 0 of
                                // the cached list so the newest follow comes first, registered,
                                // and the whole list is persisted.
                                EventBus.Holder.INSTANCE.subject.onNext(new FollowLabelEvent(true, data));
                                ArrayList<FollowLabelData> labels = (ArrayList<FollowLabelData>) FollowLabelCache.followLabels;
                                labels.add(0, data);
                                FollowLabelRegistry.register(data);
                                FollowLabelCache.replaceFollowLabels(labels);
                                // Topics (Tag and SpCoverage) also record a cache time along with
                                // the label's postNum.
                                if ("Tag".equals(data.followType) || "SpCoverage".equals(data.followType)) {
                                    CacheTimeWriter.writeTime(data.id, data.postNum);
                                }
                            } else {
                                EventBus.Holder.INSTANCE.subject.onNext(new FollowLabelEvent(false, data));
                                FollowLabelCache.removeFollowLabel(data);
                            }

                            // User follows, in either direction, hand a DispatchTask to
                            // AppUtilHolder.postDaemon.
                            if ("User".equals(data.followType)) {
                                AppUtilHolder.postDaemon(new DispatchTask(data));
                            }

                        } else if (callback != null) {
                            callback.onFailure(new RuntimeException("bizCode err"));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network error is treated as an optimistic success. Local state changes
                        // exactly as for an accepted reply, but without the toast, guide page,
                        // cache time or DispatchTask, and the action is queued in preferences. Any
                        // other error reaches onFailure unchanged, with no local change.
                        if (NetworkUtils.isNetworkException(e)) {
                            data.setFollowed(follow);
                            if (callback != null) {
                                callback.onFollowChanged(follow);
                            }

                            if (data.isFollowed()) {
                                EventBus.Holder.INSTANCE.subject.onNext(new FollowLabelEvent(true, data));
                                ArrayList<FollowLabelData> labels = (ArrayList<FollowLabelData>) FollowLabelCache.followLabels;
                                labels.add(0, data);
                                FollowLabelRegistry.register(data);
                                FollowLabelCache.replaceFollowLabels(labels);
                            } else {
                                EventBus.Holder.INSTANCE.subject.onNext(new FollowLabelEvent(false, data));
                                FollowLabelCache.removeFollowLabel(data);
                            }

                            // 弱网处理
                            synchronized (FollowHelper.class) {
                                // Read-modify-write of the pending-action queue: the stored JSON
                                // list (default "[]") is parsed, the new action is added, and the
                                // list is written back with apply(). The class lock stops two
                                // concurrent failures from losing each other's entry.
                                SharedPreferences preferences = PreferenceHolder.getSharedPreferences("cache_follow_sp", 0);
                                String cached = preferences.getString("cache", "[]");
                                List<FollowCache> list = new Gson().fromJson(cached, new FollowCacheListToken().getType());
                                FollowCache cache = new FollowCache();
                                cache.toFollow = follow;
                                cache.id = data.id;
                                cache.type = data.followType;
                                // fromJson can yield null for the stored text, so an empty list is
                                // used instead.
                                if (list == null) {
                                    list = new ArrayList<>();
                                }
                                // the latest pending action for a label goes last
                                if (list.contains(cache)) {
                                    // An entry equal under FollowCache.equals is dropped before
                                    // the new one is appended, so the fresh action with its
                                    // current toFollow ends up last.
                                    list.remove(cache);
                                    list.add(cache);
                                } else {
                                    list.add(cache);
                                }
                                String json = new Gson().toJson(list);
                                preferences.edit().putString("cache", json).apply();
                            }
                        } else if (callback != null) {
                            callback.onFailure(e);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

	/**
	 * Picks the image source in order. A non-empty logo URL is loaded with ic_follow_default as
	 * both placeholder and error image. Otherwise, SpCoverage labels get the special topic
	 * drawable. Otherwise, the view gets a bitmap of the name's first character (for "Lagos",
	 * "L"). Only with no logo and no name is defRes used.
	 */
	public void loadLogo(ImageView imageView, FollowLabelData data, @DrawableRes int defRes) {
        if (TextUtils.isEmpty(data.logo)) {
            if (TextUtils.equals(data.followType, "SpCoverage")) {
                imageView.setImageResource(R.drawable.special_topic_logo);
            } else if (!TextUtils.isEmpty(data.getName())) {
                imageView.setImageBitmap(ImageLoader.createLetterAvatar(imageView.getContext(),
                        data.getName().substring(0, 1)));
            } else {
                imageView.setImageResource(defRes);
            }
        } else {
            ImageLoader.load(imageView.getContext(), data.logo, imageView, R.drawable.ic_follow_default, R.drawable.ic_follow_default);
        }
	}

    /**
     * The badge bitmap is replaced only for VIP labels: roles 1, 2 and 3 map to the yellow, blue
     * and red badges, and any other role clears it. For non-VIP labels hasOverlay becomes false and
     * the old bitmap is left in place. invalidate() redraws the badge state before the logo is
     * loaded.
     */
    public void bindAvatar(CircleImageView imageView, FollowLabelData data) {
        boolean isVip = data.isVip;
        int role = data.role;
        imageView.hasOverlay = isVip;
        // badge colour depends on the publisher role
        if (isVip) {
            if (role == 1) {
                imageView.overlayBitmap = imageView.toBitmap(AppCompatResources.getDrawable(imageView.getContext(), R.drawable.ic_vip_yellow_new));
            } else if (role == 2) {
                imageView.overlayBitmap = imageView.toBitmap(AppCompatResources.getDrawable(imageView.getContext(), R.drawable.ic_vip_blue_new));
            } else if (role == 3) {
                imageView.overlayBitmap = imageView.toBitmap(AppCompatResources.getDrawable(imageView.getContext(), R.drawable.ic_vip_red_new));
            } else {
                imageView.overlayBitmap = null;
            }
        }
        imageView.invalidate();
        loadLogo(imageView, data, R.drawable.ic_follow_default);
    }

    /**
     * Copies role, VIP flag and decoration into a new ArticleSource, since setPublisher takes that
     * type. The logo is then loaded with the same fallbacks as loadLogo.
     */
    public void bindHeaderImage(HeaderImageView imageView, FollowLabelData data) {
        ArticleSource source = new ArticleSource();
        source.role = data.role;
        source.isVip = data.isVip;
        source.decoration = data.decoration;
        imageView.setPublisher(source);
        loadLogo(imageView, data, R.drawable.ic_follow_default);
    }

    /**
     * Checks the input and login before calling follow. An empty id or followType fails at once
     * with "params err" and sends no request. With no signed-in account it runs autoLogin, calls
     * follow only on success and reports "failed" otherwise.
     */
    public void followWithLogin(FollowLabelData data, @Nullable FollowCallback callback) {
        if (TextUtils.isEmpty(data.id) || TextUtils.isEmpty(data.followType)) {
            if (callback != null) {
                callback.onFailure(new RuntimeException("params err"));
            }
            return;
        }

        if (AccountHelper.getInstance().getAccount() == null) {
            AutoLoginHelper.autoLogin(new AutoLoginHelper.LoginCallback() {
                @Override
                public void onSuccess() {
                    follow(data, callback);
                }

                @Override
                public void onFailed() {
                    if (callback != null) {
                        callback.onFailure(new RuntimeException("failed"));
                    }
                }
            });
        } else {
            follow(data, callback);
        }
    }

    /**
     * onFollowChanged receives the new state after the flag has been updated; onFailure receives
     * the cause when nothing changed.
     */
    public interface FollowCallback {
        void onFailure(@Nullable Throwable throwable);
        void onFollowChanged(boolean isFollowed);
    }

}

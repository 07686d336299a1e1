/*
 * Runs the post-composing screen and turns its state into a Post for drafts or submission. Shared
 * text, @ mentions, # topics, privacy, location and tribe are handled here, and subclasses supply
 * the post type and any images, videos, link, template or background through overridable hooks.
 * buildPost snapshots the UI into a new Post. That snapshot is used three ways: submitPost
 * validates it and hands it to PostService, saveDraftAndExit serializes it to SharedPreferences,
 * and isPostEmpty tests it for content. onViewCreated binds views, applies launch arguments and
 * reads any saved draft into pendingDraft, and the next onResume restores that draft once. Option
 * clicks open picker activities under fixed request codes, and onActivityResult dispatches on
 * those codes. Location goes through a chain: permission request, GPS check, then a Places
 * current-place lookup.
 */
package com.news.publication.ui;

import android.accounts.Account;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.PermissionChecker;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import t1.AccountCallback;
import app.dispatch.ApiFactory;
import media.TimeFormatter;
import collections.CollectionUtils2;
import collections.ListUtils;
import app.core2.AppConfig;
import app.dispatch6.ConsumerDispatcher;
import app.country.CountryManager;
import app.listening.callback.MultiActionConsumer;
import app.favorite.IntentFactory;
import permission.PermissionRequester;
import permission.PermissionResult;
import app.callback2.SwitchingCallback;
import app.group.FollowLabelListToken;
import app.group.PublishPostCallback;
import app.click3.ReportSender;
import app.regex.StringUtils;
import ui.tag.TagModel;
import ui.tag.TagResult;
import app.ui.CustomToast;
import app.ui.DialogShower;
import app.util9.EventBus;
import app.util9.KeyboardHelper;
import app.util9.Md5Utils;
import app.util9.PrefsCache;
import app.util9.ResponseTransformer;
import app.util9.ThreadPools;

import com.fentedex.common.BaseApp;
import com.fentedex.common.account.AccountHelper;
import com.fentedex.common.activity.NicknameActivity;
import com.fentedex.common.data.Location;
import com.fentedex.common.data.Post;
import com.fentedex.common.data.TribesBean;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.common.utils.ClickSpans;
import com.fentedex.common.widget.CommonDialogFragment;
import com.google.android.gms.tasks.Task;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FindCurrentPlaceRequest;
import com.google.android.libraries.places.api.net.FindCurrentPlaceResponse;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.fentedex.news.data.CommonConfigRequest;
import com.news.publication.data.Topic;
import com.news.publication.data.UserSearch;
import com.news.publication.net.ApiService;
import com.news.publication.service.PostService;
import com.news.publication.widget.MentionEditText;
import com.news.publication.widget.PostOptionLayout;
import com.news.publication.widget.PostSmoothInputLayout;
import com.galviza.britenex.R;
import com.zhihu.matisse.ui.MatisseActivity;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Post content editing page
 */
public abstract class BasePostFragment extends Fragment implements View.OnClickListener, MentionEditText.OnMentionCharacterListener, TextWatcher, SaveDraftFragment.DraftListener {


    /**
     * Static, so it is shared by every instance. onResume uses it as the editor hint whenever it
     * is not blank and falls back to the default share prompt otherwise.
     */
    public static String hintText = "";
    // User ids allowed to attach up to 50 topics
    public static List<?> selectedTopics;
    /**
     * Single static instance of the empty nested Companion class. The dialog click listeners read
     * it into a local.
     */
    public static final Companion companion = new Companion();
    /**
     * Assigned in onViewCreated. buildPost, hasText, insertMention and onActivityResult
     * dereference it without a null check, so they must only run while the view exists.
     */
    public MentionEditText contentEditText;
    /**
     * Stays blank until the text passes 2990 characters, then shows a red count out of 3000; see
     * afterTextChanged.
     */
    public TextView inputCount;
    public LinearLayout locationParent;
    /**
     * When this cache is non-empty, requestLocation shows these entries instead of starting a new
     * Places query.
     */
    public ArrayList<Location> nearbyLocations;
    /**
     * Enabled only while the editor holds text, through updateSubmitButton.
     */
    public Button postButton;
    public PostOptionLayout topicOption;
    public PostOptionLayout privacyOption;
    /**
     * Its description shows the chosen location name or the default label, and its clicks enter
     * the permission flow with this view as the origin.
     */
    public PostOptionLayout locationOption;
    /**
     * Holds the hashtag-history subscription made in onViewCreated; onDestroy disposes everything
     * in it.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    public String extra;

    // '@'
    public View mentionOption;
    /**
     * Written only through setSelectedLocation, and copied into every Post that buildPost creates.
     */
    public Location selectedLocation;

    //no open location select

    public LinearLayout noOpenLocation;

    /**
     * Row that shows up to two nearby place names, made visible by showNearbyLocations.
     */
    public LinearLayout showLocationView;

    public static final class Companion {
        private Companion() {
        }
    }


    /**
     * Static entry point to the private isGpsEnabled. The permission observer in
     * requestLocationPermission calls it to choose between opening the picker and prompting for
     * GPS settings.
     */
    public static final boolean checkLocationEnabled(BasePostFragment fragment) {
        return fragment.isGpsEnabled();
    }

    /**
     * Type code of the post. buildPost branches on "2" (copies image paths), "3" (copies video
     * paths and template id), "4" (copies link) and "5" (clears preSource).
     */
    public abstract String getPostType();

    /**
     * A null account does nothing. An account whose last nickname is empty opens NicknameActivity
     * and leaves the page open without saving. Otherwise the current post is written as the draft
     * and the hosting activity finishes.
     */
    public static void saveDraftAndExit(BasePostFragment fragment, Account account, boolean isNameNickName) {
        if (account != null) {
            if (TextUtils.isEmpty(AccountHelper.getInstance().lastNickName)) {
                fragment.startActivity(new Intent(fragment.getActivity(), NicknameActivity.class));
            } else {
                Post post = fragment.buildPost();
                // Prefs are named after the runtime subclass's simple name, so each concrete post
                // page keeps its own single draft slot. clearDraft and onViewCreated use the same
                // name and the same "draft" key.
                SharedPreferences prefs = PrefsCache.getPrefs(fragment.getClass().getSimpleName(), Context.MODE_PRIVATE);
                if (prefs != null) {
                    SharedPreferences.Editor editor = prefs.edit();
                    if (editor != null) {
                        // The whole Post is stored as Gson JSON, including hashtag offsets,
                        // location, tribe bean and privacy; onResume parses it back into a Post.
                        SharedPreferences.Editor putEditor = editor.putString("draft", new Gson().toJson(post));
                        if (putEditor != null) {
                            // apply writes in the background, so the activity finishes without
                            // waiting for the write to land.
                            putEditor.apply();
                        }
                    }
                }
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    activity.finish();
                }
            }
        }
    }


    /**
     * Runs its checks in a fixed order: account present, nickname set, context attached, then
     * mention and topic limits. Only after all of them pass does it report analytics, start
     * PostService and finish. A failed limit shows a toast and returns, so nothing is reported and
     * the page stays open for editing.
     */
    public static void submitPost(BasePostFragment fragment, Account account, boolean isNameNickName) {
        if (account != null) {
            if (TextUtils.isEmpty(AccountHelper.getInstance().lastNickName)) {
                fragment.startActivity(new Intent(fragment.getActivity(), NicknameActivity.class));
            } else {
                if (fragment.getContext() == null) {
                    return;
                }
                Report.Builder builder = new Report.Builder().action("post_send");
                builder.refer(fragment.referSource);
                List<String> paths = fragment.getImagePaths();
                // The action parameter is the image count, with a null list counting as 0. For
                // example, three selected images report "3".
                builder.actionParam(String.valueOf(paths == null ? 0 : paths.size()));
                String templateId = fragment.getTemplateId();
                if (templateId != null) {
                    builder.itemId(templateId);
                }
                // The post is built once and serves both the limit checks and the service intent,
                // so the counts match exactly what is submitted.
                Post post = fragment.buildPost();
                builder.sourceType(post.getTypeString());
                int mentionCount = 0;
                int topicCount = 0;
                // Every Post.Hashtag is classified by its header. "@" entries count as mentions,
                // "#" entries as topics, and any other header counts toward neither limit.
                for (Object hashtag : post.hashtags) {
                    Post.Hashtag th = (Post.Hashtag) hashtag;
                    if ("@".equals(th.header)) {
                        mentionCount++;
                    }
                    if ("#".equals(th.header)) {
                        topicCount++;
                    }
                }
                // Exceeding the mention limit only shows a toast. The rest of the submission sits
                // in the else branch, so it is skipped as well.
                int maxMentions = AppConfig.maxMentionCount;
                if (mentionCount > maxMentions) {
                    String num = String.valueOf(maxMentions);
                    CustomToast.showNormalToast(fragment.getContext(), fragment.getString(R.string.post_mention_num, num), Toast.LENGTH_LONG).show();
                } else {
                    // When the current user id is in selectedTopics, the topic cap is a fixed 50
                    // instead of AppConfig.maxTopicCount. For example, with a configured cap of
                    // 10, a listed user posting 30 topics passes, while any other user gets the
                    // toast and stays on the page.
                    boolean isShowMaxAllowBtnVip = false;
                    if (selectedTopics != null) {
                        List<?> list = selectedTopics;
                        isShowMaxAllowBtnVip = ListUtils.contains(list, AccountHelper.getInstance().userId);
                    }
                    if (isShowMaxAllowBtnVip) {
                        if (topicCount > 50) {
                            CustomToast.showNormalToast(fragment.getContext(), fragment.getString(R.string.post_most_ten_topics, "50"), Toast.LENGTH_LONG).show();
                            return;
                        }
                    } else if (topicCount > AppConfig.maxTopicCount) {
                        CustomToast.showNormalToast(fragment.getContext(), fragment.getString(R.string.post_most_ten_topics, String.valueOf(AppConfig.maxTopicCount)), Toast.LENGTH_LONG).show();
                        return;
                    }
                    // Yes/no flags record whether any mention or topic was used, and the post's
                    // privacy value goes into the same report.
                    builder.progress(mentionCount > 0 ? "y" : "n");
                    builder.channelId(topicCount > 0 ? "y" : "n");
                    builder.followTopics(post.getPrivacy());
                    AnalyticsReporter.report(builder.build());
                    // The Post travels to PostService as the "post" extra. The page finishes right
                    // after starting the service and does not wait for any upload result.
                    Intent intent = new Intent(fragment.getContext(), PostService.class);
                    intent.putExtra("post", post);
                    Context context = fragment.getContext();
                    if (context != null) {
                        context.startService(intent);
                        fragment.clearDraft();
                    }
                    Activity activity = fragment.getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                }
            }
        }
    }

    /**
     * Creates a new Post from the current editor, selections and subclass hooks each time it is
     * called; it never caches. It reads contentEditText and privacyOption directly, so the view
     * must exist. For image and video posts it also hashes every file, which makes each call as
     * costly as reading those files.
     */
    private final Post buildPost() {
        Post post = new Post();
        Location location = this.selectedLocation;
        if (location != null) {
            post.location = location;
        }
        String type = getPostType();
        MentionEditText mentionEditText = this.contentEditText;
        // Each TagResult from the editor is copied field by field into a Post.Hashtag. The start
        // and length offsets are kept so the mentions can be matched to the text again when a
        // draft is restored.
        List<TagResult> tagResults = mentionEditText.getAllMentionList();
        ArrayList<Post.Hashtag> arrayList = new ArrayList<>();
        for (Object tagResult : tagResults) {
            TagResult t = (TagResult) tagResult;
            Post.Hashtag hashtag = new Post.Hashtag();
            hashtag.id = t.id;
            hashtag.hashtag = t.text;
            hashtag.header = t.header;
            hashtag.name = t.name;
            hashtag.start = t.start;
            hashtag.length = t.length;
            hashtag.bizType = t.bizType;
            hashtag.type = t.followType;
            arrayList.add(hashtag);
        }
        post.hashtags = arrayList;
        post.type = type;
        AppCompatEditText appCompatEditText = this.contentEditText;
        Editable editable = appCompatEditText.getText();
        // A null Editable gives null text, which isPostEmpty treats the same as empty text.
        post.text = editable == null ? null : editable.toString();
        String backgroundPic = getBackgroundPic();
        post.backgroudPic = backgroundPic;
        TribesBean tribesBean = this.selectedTribe;
        // The tribe is stored twice: as an id for the request and as the full bean for draft
        // restore.
        if (tribesBean != null) {
            post.tribeId = tribesBean.getId();
        }
        if (tribesBean != null) {
            post.tribesBean = tribesBean;
        }
        if ("5".equals(type)) {
            post.preSource = null;
        }
        if ("2".equals(type)) {
            List<String> imgs = getImagePaths();
            post.imagePaths = imgs;
            List<String> list = null;
            if (imgs != null) {
                // One MD5 string is produced per image path, in the same order.
                ArrayList<String> arrayList2 = new ArrayList<>(CollectionUtils2.collectionSizeOrDefault(imgs, 10));
                for (String it : imgs) {
                    arrayList2.add(Md5Utils.fileMd5(new File(it)));
                }
                list = arrayList2;
            }
            if (list != null) {
                // containCapture becomes true when any entry of MatisseActivity.captures equals
                // one of the file hashes. The loop never sets it back to false and keeps going
                // after a match.
                Iterator<String> iterator = MatisseActivity.captures.iterator();
                while (iterator.hasNext()) {
                    if (list.contains(iterator.next())) {
                        post.containCapture = true;
                    }
                }
            }
        }
        if ("3".equals(type)) {
            // Only video posts carry a template id. submitPost also reports the template id as the
            // item id whenever the hook returns one.
            post.templateId = getTemplateId();
            List<String> videos = getVideoPaths();
            post.videosPath = videos;
            List<String> list = null;
            if (videos != null) {
                ArrayList<String> arrayList3 = new ArrayList<>(CollectionUtils2.collectionSizeOrDefault(videos, 10));
                for (String it : videos) {
                    arrayList3.add(Md5Utils.fileMd5(new File(it)));
                }
                list = arrayList3;
            }
            // Same capture check as for images, run against the video hashes.
            if (list != null) {
                Iterator<String> iterator = MatisseActivity.captures.iterator();
                while (iterator.hasNext()) {
                    if (list.contains(iterator.next())) {
                        post.containCapture = true;
                    }
                }
            }
        }
        if ("4".equals(type)) {
            post.link = getLink();
        }
        PostOptionLayout postOptionLayout = this.privacyOption;
        // viewPolicy is taken from the privacy row, which onActivityResult request 100 and draft
        // restore both set.
        post.viewPolicy = postOptionLayout.getPrivacy();
        return post;
    }


    /**
     * Hook for link posts (type "4"). The default returns null, so no link is attached.
     */
    public String getLink() {
        return null;
    }

    /**
     * Hook for video posts. A null result skips the hashing step and leaves videosPath null.
     */
    public List<String> getVideoPaths() {
        return null;
    }

    /**
     * Hook for the template id, read by buildPost for type "3" and by submitPost for the report.
     * The default returns null.
     */
    public String getTemplateId() {
        return null;
    }

    /**
     * Hook for image posts. submitPost counts this list for its report, and null counts as zero
     * images.
     */
    public List<String> getImagePaths() {
        return null;
    }

    /**
     * Hook for a background picture. A non-null value alone is enough for isPostEmpty to report
     * content.
     */
    public String getBackgroundPic() {
        return null;
    }

    // Returns true when the post holds any content worth keeping as a draft
    private final boolean isPostEmpty() {
        // A full Post is built here only to test its fields, including the media hashing. It
        // returns false only when location, hashtags, text, background, tribe id, images, videos
        // and link are all absent or empty. For example, a page with nothing but a selected
        // location returns true, so the save-draft dialog appears.
        Post post = buildPost();
        Location location = post.location;
        if (location == null) {
            Collection hashtags = post.hashtags;
            if (hashtags == null || hashtags.isEmpty()) {
                CharSequence charSequence = post.text;
                if (charSequence == null || charSequence.length() == 0) {
                    if (post.backgroudPic == null && post.tribeId == null) {
                        Collection imagePaths = post.imagePaths;
                        if (imagePaths == null || imagePaths.isEmpty()) {
                            Collection videosPath = post.videosPath;
                            if ((videosPath == null || videosPath.isEmpty()) && post.link == null) {
                                return false;
                            }
                        }
                    }
                }
            }
        }
        return true;
    }

    /**
     * Returns false when the fragment is detached or the service is not a LocationManager. Only
     * the "gps" provider is checked; other providers do not count.
     */
    private final boolean isGpsEnabled() {
        LocationManager locationManager;
        Activity activity = getActivity();
        Object service = activity == null ? null : activity.getSystemService("location");
        if (service instanceof LocationManager) {
            locationManager = (LocationManager) service;
        } else {
            locationManager = null;
        }
        if (locationManager != null) {
            return locationManager.isProviderEnabled("gps");
        }
        return false;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * The submit button is refreshed before the null check, so it tracks every edit. The counter
     * logic then runs on the new length.
     */
    @Override
    public void afterTextChanged(Editable s) {
        updateSubmitButton();
        if (this.contentEditText == null) {
            return;
        }
        if (s != null) {
            int size = s.toString().length();
            // Up to 2990 characters the counter is cleared. Beyond that it shows the count in red
            // followed by "/3000"; for example, 2995 characters shows "2995/3000".
            if (size > 2990) {
                ClickSpans clickSpans = new ClickSpans();
                clickSpans.appendColor(String.valueOf(size), Color.RED);
                clickSpans.appendText("/3000");
                TextView textView = this.inputCount;
                textView.setText(clickSpans);
            } else {
                TextView textView2 = this.inputCount;
                textView2.setText("");
            }
            // Longer text is cut to its first 3000 characters and the cursor is moved to the end.
            // The setText call fires this watcher again with exactly 3000 characters, which shows
            // "3000/3000" and does not cut again. Pasting 3005 characters therefore keeps the
            // first 3000.
            if (s.toString().length() > 3000) {
                EditText editText = this.contentEditText;
                String substring = s.toString().substring(0, 3000);
                editText.setText(substring);
                EditText editText2 = this.contentEditText;
                editText2.setSelection(3000);
            }
        }
    }

    /**
     * TextUtils.isEmpty only tests for zero length, so whitespace-only text counts as text and
     * enables the post button.
     */
    public boolean hasText() {
        AppCompatEditText appCompatEditText = this.contentEditText;
        Editable text = appCompatEditText.getText();
        return text != null && !TextUtils.isEmpty(text.toString());
    }

    /**
     * Used both for topics (Topic) and users (UserSearch), which are passed here as TagModel.
     */
    public void insertMention(TagModel string) {
        MentionEditText mentionEditText = this.contentEditText;
        mentionEditText.insertMention(string);
    }


    /**
     * A non-zero permission check result or GPS being off shows the prompt row and stops.
     * Otherwise the prompt is hidden and cached nearby places are reused when present. If there
     * are none, a Places current-place query starts, but only when Places was initialized in
     * onCreate. Without initialization the method returns with the prompt hidden and no list
     * shown.
     */
    @SuppressLint("CheckResult")
    public final void requestLocation() {
        if (PermissionChecker.checkSelfPermission(requireContext(), "android.permission.ACCESS_FINE_LOCATION") != 0 ||
            !isGpsEnabled()) {
            setLocationPanelVisible(false);
            return;
        }

        // Passing true only hides the prompt row. showLocationView becomes visible later, when
        // showNearbyLocations receives a non-empty list.
        setLocationPanelVisible(true);
        if (nearbyLocations != null && !nearbyLocations.isEmpty()) {
            showNearbyLocations(nearbyLocations);
            return;
        }

        if (!Places.isInitialized()) {
            return;
        }

        // 使用 Places SDK 获取当前地点
        PlacesClient placesClient = Places.createClient(requireContext());

        // 指定 Place 字段
        List<Place.Field> placeFields = new ArrayList<>();
        // The request asks for name, id, coordinates and address of each likely place.
        placeFields.add(Place.Field.NAME);
        placeFields.add(Place.Field.ID);
        placeFields.add(Place.Field.LAT_LNG);
        placeFields.add(Place.Field.ADDRESS);

        // 创建 FindCurrentPlaceRequest
        FindCurrentPlaceRequest request = FindCurrentPlaceRequest.newInstance(placeFields);

        // 添加成功和失败回调
        Task<FindCurrentPlaceResponse> placeResponse = placesClient.findCurrentPlace(request);
        // Successful responses go to a SwitchingCallback built with this fragment.
        placeResponse.addOnSuccessListener(new SwitchingCallback(this));

        // Failures are ignored, so the location panel keeps whatever state it already had.
        placeResponse.addOnFailureListener(e -> {
        });
    }


    /**
     * Removes the draft from the same per-subclass prefs that saveDraftAndExit writes. commit
     * writes synchronously, so the removal is on disk before onDiscardDraft finishes the activity.
     * onViewCreated also calls it when the page opens with a preset topic.
     */
    public final void clearDraft() {
        SharedPreferences prefs = PrefsCache.getPrefs(getClass().getSimpleName(), Context.MODE_PRIVATE);
        if (prefs != null) {
            SharedPreferences.Editor edit = prefs.edit();
            if (edit != null) {
                SharedPreferences.Editor remove = edit.remove("draft");
                if (remove != null) {
                    remove.commit();
                }
            }
        }
    }

    /**
     * Called when the user discards the draft from SaveDraftFragment. The stored draft is removed
     * and the page closes.
     */
    @Override
    public void onDiscardDraft() {
        clearDraft();
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }


    /**
     * Only the first two entries are shown; the loop visits every index but acts only on 0 and 1.
     * Each label gets half the screen width when there are two or more places, or the full width
     * for a single one. For example, on a 1080-pixel screen three places give two labels capped at
     * 540 pixels each, and the third is dropped. An empty list hides showLocationView and returns
     * without touching the prompt row.
     */
    public void showNearbyLocations(ArrayList<Location> locations) {
        if (locations.isEmpty()) {
            LinearLayout linearLayout = this.showLocationView;
            if (linearLayout != null) {
                linearLayout.setVisibility(View.GONE);
                return;
            }
            return;
        }
        int count = locations.size() > 1 ? 2 : 1;
        // Width comes from the application context's display metrics, not from this fragment's own
        // layout.
        Context context = BaseApp.getAppContext2();
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels / count;
        int length = locations.size();
        if (length > 0) {
            int i = 0;
            while (true) {
                int i2 = i + 1;
                // The labels are fetched through the view cache, which looks them up in the
                // current view.
                if (i == 0) {
                    Object obj = locations.get(i);
                    Location location = (Location) obj;
                    ((AppCompatTextView) _$_findCachedViewById(R.id.tv_location1)).setMaxWidth(screenWidth);
                    ((AppCompatTextView) _$_findCachedViewById(R.id.tv_location1)).setText(location.name);
                    ((AppCompatTextView) _$_findCachedViewById(R.id.tv_location1)).setVisibility(View.VISIBLE);
                }
                if (i == 1) {
                    Object obj2 = locations.get(i);
                    Location location2 = (Location) obj2;
                    ((AppCompatTextView) _$_findCachedViewById(R.id.tv_location2)).setMaxWidth(screenWidth);
                    ((AppCompatTextView) _$_findCachedViewById(R.id.tv_location2)).setText(location2.name);
                    ((AppCompatTextView) _$_findCachedViewById(R.id.tv_location2)).setVisibility(View.VISIBLE);
                }
                if (i2 >= length) {
                    break;
                }
                i = i2;
            }
        }
        // The prompt is hidden and the nearby row shown, then the parent is invalidated so it
        // redraws with the new labels.
        LinearLayout linearLayout2 = this.noOpenLocation;
        if (linearLayout2 != null) {
            linearLayout2.setVisibility(View.GONE);
        }
        LinearLayout linearLayout3 = this.showLocationView;
        if (linearLayout3 != null) {
            linearLayout3.setVisibility(View.VISIBLE);
        }
        LinearLayout linearLayout4 = this.locationParent;
        if (linearLayout4 != null) {
            linearLayout4.invalidate();
        }
    }

    /**
     * Returns false when the post has no content, and the back handler then finishes directly.
     * Otherwise it shows SaveDraftFragment in the child fragment manager and returns true. Closing
     * the page is then left to onSaveDraft or onDiscardDraft.
     */
    public final boolean showSaveDraftDialog() {
        if (!isPostEmpty()) {
            return false;
        }
        SaveDraftFragment saveDraftFragment = new SaveDraftFragment();
        saveDraftFragment.setArguments(new Bundle());

        saveDraftFragment.show(getChildFragmentManager(), "SaveDraftFragment");
        return true;
    }

    /**
     * Only the editor text decides the button state. A location, tribe or media alone leaves it
     * disabled.
     */
    public final void updateSubmitButton() {
        boolean z = hasText();
        if (this.postButton != null) {
            Button button = this.postButton;
            button.setEnabled(z);
        }
    }

    /**
     * Does nothing while detached. Request code 400 brings the chosen UserSearch back to
     * onActivityResult, which inserts it as a mention.
     */
    private final void openMentionSearch() {
        if (getContext() != null) {
            Intent intent = new Intent(getContext(), SelectUserActivity.class);
            intent.addFlags(67108864).addFlags(536870912);
            startActivityForResult(intent, 400);
        }
    }

    /**
     * The location is stored even when the row view is missing. A null location resets the row
     * text to the default location label, and the button state is refreshed afterwards.
     */
    public final void setSelectedLocation(Location location) {
        this.selectedLocation = location;
        if (this.locationOption != null) {
            if (location != null) {
                PostOptionLayout postOptionLayout = this.locationOption;
                postOptionLayout.setDesc(location.name);
            } else {
                PostOptionLayout postOptionLayout2 = this.locationOption;
                postOptionLayout2.setDesc(getString(R.string.post_location));
            }
        }
        updateSubmitButton();
    }

    public TribesBean selectedTribe;
    public PostOptionLayout tribeOption;

    /**
     * A null tribe clears the field but leaves the row text as it was. A tribe without a name is
     * stored without changing the row text.
     */
    public final void setSelectedTribe(TribesBean h) {
        this.selectedTribe = h;
        if (h != null) {
            String name = h.getName();
            if (name != null && this.tribeOption != null) {
                PostOptionLayout postOptionLayout = this.tribeOption;
                if (postOptionLayout != null) {
                    postOptionLayout.setDesc(name);
                }
            }
        }
    }

    /**
     * Asks for fine location through PermissionRequester and handles only the emitted result;
     * completion and errors are ignored. There are four outcomes. Denied with rationale shows a
     * dialog whose allow button calls this method again with the same view. Denied without
     * rationale shows a dialog that opens the app's settings page. Granted with GPS on either
     * refreshes nearby places or opens the location picker. Granted with GPS off shows a dialog
     * that opens location settings.
     */
    public final void requestLocationPermission(View view) {
        new PermissionRequester(this).requestEach("android.permission.ACCESS_FINE_LOCATION").subscribe(new Observer() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(Object obj) {
                // Each emission carries a PermissionResult, whose granted and shouldShowRationale
                // flags pick the branch.
                PermissionResult permissionResult = (PermissionResult) obj;
                if (!permissionResult.granted) {
                    if (permissionResult.shouldShowRationale) {
                        String message = getString(R.string.post_gps_allow);
                        String cancelText = getString(R.string.post_deny);
                        CommonDialogFragment.Builder.OnClickListener cancelListener =
                                new CommonDialogFragment.Builder.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog) {
                                        super.onClick(dialog);
                                        dialog.dismiss();
                                    }
                                };
                        String okText = getString(R.string.post_allow);
                        CommonDialogFragment.Builder.OnClickListener okListener =
                                new CommonDialogFragment.Builder.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog) {
                                        super.onClick(dialog);
                                        Companion companion = BasePostFragment.companion;
                                        // Re-entering with the original view keeps the later
                                        // choice between the picker and the nearby refresh the
                                        // same as on the first tap.
                                        BasePostFragment.this.requestLocationPermission(view);
                                        dialog.dismiss();
                                    }
                                };
                        FragmentManager fragmentManager = getChildFragmentManager();
                        CommonDialogFragment dialogFragment = new CommonDialogFragment();
                        Bundle bundle = new Bundle();
                        // CommonDialogFragment reads its title, message, button texts and
                        // listeners from these argument keys. A null title and null touch-outside
                        // and dismiss listeners leave those parts unset.
                        bundle.putString("STRING_TITLE", null);
                        bundle.putString("STRING_MSG", message);
                        bundle.putString("STRING_OK", okText);
                        bundle.putParcelable("ONOKCLICKLISTENER", okListener);
                        bundle.putString("STRING_CANCEL", cancelText);
                        bundle.putParcelable("ONCANCELCLICKLISTENER", cancelListener);
                        bundle.putBoolean("canceledOnTouchOutside", true);
                        bundle.putParcelable("CANCELEDONTOUCHOUTSIDE_LISTENER", null);
                        bundle.putParcelable("ONDISMISSLISTENER", null);
                        // All three location dialogs are shown under the same tag string.
                        DialogShower.show(dialogFragment, bundle, fragmentManager, dialogFragment, "change_language");
                    } else {
                        String message = getString(R.string.post_gps_app_info);
                        String cancelText = getString(R.string.post_cancel);
                        CommonDialogFragment.Builder.OnClickListener cancelListener =
                                new CommonDialogFragment.Builder.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog) {
                                        super.onClick(dialog);
                                        dialog.dismiss();
                                    }
                                };
                        String okText = getString(R.string.post_goto_app);
                        CommonDialogFragment.Builder.OnClickListener okListener =
                                new CommonDialogFragment.Builder.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog) {
                                        super.onClick(dialog);
                                        Companion companion = BasePostFragment.companion;
                                        Activity activity = BasePostFragment.this.getActivity();
                                        if (activity != null) {
                                            Intent intent = IntentFactory.createAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                            // The "package:" URI points the settings screen at
                                            // this app's own details page.
                                            intent.setData(Uri.parse("package:" + activity.getPackageName()));
                                            activity.startActivity(intent);
                                        }
                                        dialog.dismiss();
                                    }
                                };
                        FragmentManager fragmentManager = getChildFragmentManager();
                        CommonDialogFragment dialogFragment = new CommonDialogFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("STRING_TITLE", null);
                        bundle.putString("STRING_MSG", message);
                        bundle.putString("STRING_OK", okText);
                        bundle.putParcelable("ONOKCLICKLISTENER", okListener);
                        bundle.putString("STRING_CANCEL", cancelText);
                        bundle.putParcelable("ONCANCELCLICKLISTENER", cancelListener);
                        bundle.putBoolean("canceledOnTouchOutside", true);
                        bundle.putParcelable("CANCELEDONTOUCHOUTSIDE_LISTENER", null);
                        bundle.putParcelable("ONDISMISSLISTENER", null);
                        DialogShower.show(dialogFragment, bundle, fragmentManager, dialogFragment, "change_language");
                    }
                } else if (BasePostFragment.checkLocationEnabled(BasePostFragment.this)) {
                    // The origin view decides the outcome. The prompt row re-runs requestLocation
                    // to fill the nearby list, and any other view opens SelectLocationActivity
                    // under request code 500.
                    if (view.getId() == R.id.no_open_location) {
                        requestLocation();
                        return;
                    }
                    BasePostFragment basePostFragment = BasePostFragment.this;
                    if (basePostFragment != null) {
                        if (basePostFragment.getContext() == null) {
                            return;
                        }
                        Intent intent = new Intent(basePostFragment.getContext(), SelectLocationActivity.class);
                        intent.addFlags(67108864).addFlags(536870912);
                        basePostFragment.startActivityForResult(intent, 500);
                    }
                } else {
                    String message = getString(R.string.post_gps_open);
                    String cancelText = getString(R.string.post_cancel);
                    CommonDialogFragment.Builder.OnClickListener cancelListener =
                            new CommonDialogFragment.Builder.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog) {
                                    super.onClick(dialog);
                                    dialog.dismiss();
                                }
                            };
                    String okText = getString(R.string.post_setting);
                    CommonDialogFragment.Builder.OnClickListener okListener =
                            new CommonDialogFragment.Builder.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog) {
                                    super.onClick(dialog);
                                    dialog.dismiss();
                                    Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
                                    // The request code records which view started the flow.
                                    // onActivityResult maps 5001 back to the prompt row and 5000
                                    // back to the location option.
                                    if (view.getId() == R.id.no_open_location) {
                                        BasePostFragment.this.startActivityForResult(intent, 5001);
                                    } else {
                                        BasePostFragment.this.startActivityForResult(intent, 5000);
                                    }
                                }
                            };
                    FragmentManager fragmentManager = getChildFragmentManager();
                    CommonDialogFragment dialogFragment = new CommonDialogFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("STRING_TITLE", null);
                    bundle.putString("STRING_MSG", message);
                    bundle.putString("STRING_OK", okText);
                    bundle.putParcelable("ONOKCLICKLISTENER", okListener);
                    bundle.putString("STRING_CANCEL", cancelText);
                    bundle.putParcelable("ONCANCELCLICKLISTENER", cancelListener);
                    bundle.putBoolean("canceledOnTouchOutside", true);
                    bundle.putParcelable("CANCELEDONTOUCHOUTSIDE_LISTENER", null);
                    bundle.putParcelable("ONDISMISSLISTENER", null);
                    DialogShower.show(dialogFragment, bundle, fragmentManager, dialogFragment, "change_language");
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 5000 && isGpsEnabled()) {
            PostOptionLayout postOptionLayout2 = this.locationOption;
            requestLocationPermission(postOptionLayout2);
            return;
        }
        if (requestCode == 5001 && isGpsEnabled()) {
            LinearLayout linearLayout = this.noOpenLocation;
            requestLocationPermission(linearLayout);
            return;
        }
        // When GPS is still off after returning from settings, request 5000 or 5001 falls through
        // to here and matches no case.
        if (resultCode == -1 && data != null) {
            Topic topic;
            switch (requestCode) {
                case 100:
                    // Privacy defaults to 1 when the extra is missing.
                    int select = data.getIntExtra("RESULT", 1);
                    PostOptionLayout postOptionLayout = this.privacyOption;
                    postOptionLayout.setPrivacy(select);
                    break;
                case 200:
                    try {
                        // A wrong extra type makes the cast throw. The catch drops that result
                        // silently, leaving the editor unchanged.
                        topic = (Topic) data.getParcelableExtra("RESULT");
                        insertMention(topic);
                        updateSubmitButton();
                        break;
                    } catch (Exception unused) {
                        break;
                    }
                case 300:
                    try {
                        // Request 300 comes from the tribe picker opened in onClick.
                        TribesBean bean = (TribesBean) data.getParcelableExtra("RESULT");
                        setSelectedTribe(bean);
                        break;
                    } catch (Exception unused) {
                        break;
                    }
                case 400:
                    try {
                        // Request 400 comes from openMentionSearch. The user is inserted as a
                        // mention, then the button state is refreshed.
                        UserSearch userSearch = (UserSearch) data.getParcelableExtra("RESULT");
                        insertMention(userSearch);
                        updateSubmitButton();
                        break;
                    } catch (Exception unused) {
                        break;
                    }
                case 500:
                    try {
                        // Request 500 comes from the location picker opened in the permission
                        // flow.
                        Location location = (Location) data.getParcelableExtra("RESULT");
                        setSelectedLocation(location);
                        break;
                    } catch (Exception unused) {
                        break;
                    }

            }
        }
        // Every result that does not return early, including a cancelled picker, ends with the
        // keyboard shown and the editor focused.
        MentionEditText mentionEditText = this.contentEditText;
        KeyboardHelper.showKeyboard(mentionEditText);
        EditText editText = this.contentEditText;
        editText.requestFocus();
    }

    /**
     * Id-to-view cache behind _$_findCachedViewById, emptied in onDestroyView so views from an old
     * hierarchy are not returned.
     */
    public Map<Integer, View> cachedViews = new LinkedHashMap<>();


    /**
     * Taken from the host in onAttach only when the host implements the interface. Otherwise it
     * stays null and null is what PostSmoothInputLayout receives.
     */
    public PostSmoothInputLayout.KeyboardChangeListener keyboardChangeListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof PostSmoothInputLayout.KeyboardChangeListener) {
            this.keyboardChangeListener = (PostSmoothInputLayout.KeyboardChangeListener) context;
        }
    }

    @Override
    public void onClick(View v2) {
        // The first pass only maps option rows to an analytics label. The back and post buttons
        // get no label, so they are not reported here.
        int id = v2.getId();
        String maidianValue = "";
        if (id == R.id.option_private) {
            maidianValue = "private";
        } else if (id == R.id.option_location) {
            maidianValue = "location";
        } else if (id == R.id.option_mention) {
            maidianValue = "mention";
        } else if (id == R.id.option_topic) {
            maidianValue = "hashtag";
        } else if (id == R.id.option_tribe) {
            maidianValue = "tribe";
        }
        if (!StringUtils.isBlank(maidianValue)) {
            AnalyticsReporter.report(new Report.Builder().action("select_publish_detail").progress(maidianValue).build());
        }


        int id2 = v2.getId();
        // Back hides the keyboard and either shows the draft dialog or finishes when there is
        // nothing to keep. The button_click report is sent in both cases.
        if (id2 == R.id.iv_back) {
            MentionEditText mentionEditText = this.contentEditText;
            KeyboardHelper.hideKeyboard(mentionEditText);
            if (!showSaveDraftDialog()) {
                Activity activity = getActivity();
                if (activity != null) {
                    activity.finish();
                }
            }

            ReportSender.sendReport("button_click", "post_page");
        } else if (id2 == R.id.btn_post) {
            MentionEditText mentionEditText2 = this.contentEditText;
            KeyboardHelper.hideKeyboard(mentionEditText2);
            if (TimeFormatter.isDuplicateClick()) {
                return;
            }


            SharedPreferences newsPrefs = PrefsCache.getNewsPrefs();
            newsPrefs.edit().putBoolean("show_post_guide", false).apply();
            AccountHelper.getInstance().startLogin(getActivity(), new PublishPostCallback(this), "post", true);
        } else if (id2 == R.id.option_topic) {
            // Same request code 200 as typing '#', so both paths insert the returned Topic.
            SelectHashtagActivity.startForResult(this, 200);
        } else if (id2 == R.id.option_private) {
            // The current privacy value is passed under "select", and request 100 brings the new
            // value back.
            PostOptionLayout postOptionLayout = this.privacyOption;
            int privacy = postOptionLayout.getPrivacy();
            if (getContext() != null) {
                Intent intent = new Intent(getContext(), SelectAuthorityActivity.class);
                intent.putExtra("select", privacy);
                startActivityForResult(intent, 100);
            }
        } else if (id2 == R.id.option_mention) {
            openMentionSearch();
        } else if (id2 == R.id.option_location) {
            // Both location entry points go through the permission flow. The view passed in later
            // decides between the picker and refreshing the nearby list.
            requestLocationPermission(v2);
        } else if (id2 == R.id.no_open_location) {
            requestLocationPermission(v2);
        } else if (id2 == R.id.option_tribe) {
            // Request 300 returns the chosen TribesBean to setSelectedTribe.
            SelectTribeActivity.Companion tribeCompanion = SelectTribeActivity.companion;
            if (getContext() != null) {
                Intent intent2 = new Intent(getContext(), SelectTribeActivity.class);
                intent2.addFlags(67108864).addFlags(536870912);
                startActivityForResult(intent2, 300);
            }
        }
    }


    /**
     * Filled from the "refer" argument in onViewCreated, empty when absent, and sent as the refer
     * of the post_send report.
     */
    public String referSource = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Requests two common config entries, the hashtag white list and the input hint, for the
        // current country. The request body is the JSON array of requests, and PostConfigObserver
        // receives the response.
        super.onCreate(savedInstanceState);
        List arrayList = new ArrayList();
        arrayList.add(new CommonConfigRequest("post_hashtag_white_list", "common", "application", CountryManager.getCountryId()));
        arrayList.add(new CommonConfigRequest("post_input_edit_hint", "common", "application", CountryManager.getCountryId()));
        String body = new Gson().toJson(arrayList);
        ApiService apiService = ApiFactory.getService(ApiService.class);
        Observable commonConfigObservable = apiService.getCommonConfigObsevable(body);
        ThreadPoolExecutor executor = ThreadPools.executor;
        commonConfigObservable.compose(ResponseTransformer.schedulers).subscribe(new PostConfigObserver());


        // Places is initialized at most once per process, with a key from Firebase Remote Config.
        // An empty key leaves it uninitialized, and requestLocation then skips the nearby lookup.
        if (!Places.isInitialized() && getActivity() != null) {
            String apiKey = FirebaseRemoteConfig.getInstance().getString("GCP_API_KEY");
            if (!TextUtils.isEmpty(apiKey)) {
                //初始化
                Places.initialize(requireActivity(), apiKey);
            }

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes the hashtag-history subscription kept in disposables.
        EventBus.disposeQuietly(this.disposables);
    }

    @Override
    public void onMentionCharacterInput(String mention) {
        // Typing '#' opens the same hashtag picker as the topic row, and '@' opens the user
        // search. Any other character reported by the editor is ignored.
        if ("#".equals(mention)) {
            SelectHashtagActivity.startForResult(this, 200);
        } else if ("@".equals(mention)) {
            openMentionSearch();
        }
    }

    @Override
    public void onResume() {
        // The hint is reapplied on every resume, so a non-blank hintText set since the last resume
        // takes effect here.
        super.onResume();
        EditText editText = this.contentEditText;
        if (editText != null) {
            String string = hintText;
            if (StringUtils.isBlank(string)) {
                string = getString(R.string.post_what_would_you_like_to_share);
            }
            editText.setHint(string);
        }
        // The draft read in onViewCreated is restored once. Afterwards pendingDraft is nulled so
        // later resumes do not overwrite the user's edits. The stored copy in prefs is not removed
        // here.
        String str = this.pendingDraft;
        if (str != null) {
            Post post = (Post) new Gson().fromJson(str, Post.class);
            if (this.contentEditText != null) {
                this.contentEditText.setText(post.text);
            }
            // A tribe already set, for example one from the TRIBE_ID launch arguments, takes
            // precedence over the draft's tribe.
            if (this.selectedTribe == null) {
                setSelectedTribe(post.tribesBean);
            }
            // buildPost always stores a hashtag list, so drafts it saved have one to iterate.
            // Topics and users are rebuilt from the saved fields and passed to registerMention,
            // not to the insertMention used for new picks.
            for (Post.Hashtag hashtag : post.hashtags) {
                if ("#".equals(hashtag.header)) {
                    Topic topic = new Topic();
                    topic.text = hashtag.name;
                    topic.id = hashtag.id;
                    topic.followType = hashtag.type;
                    topic.bizType = hashtag.bizType;
                    if (this.contentEditText != null) {
                        this.contentEditText.registerMention(topic);
                    }
                } else if ("@".equals(hashtag.header)) {
                    UserSearch userSearch = new UserSearch();
                    userSearch.setNickname(hashtag.name);
                    userSearch.setId(hashtag.id);
                    userSearch.setType(hashtag.type);
                    if (this.contentEditText != null) {
                        this.contentEditText.registerMention(userSearch);
                    }
                }
            }
            // Location and privacy go through the same setters the pickers use, so the row texts
            // and button state update as well.
            setSelectedLocation(post.location);
            int privacy = post.viewPolicy;
            PostOptionLayout postOptionLayout = this.privacyOption;
            postOptionLayout.setPrivacy(privacy);
            bindDraft(post);
            this.pendingDraft = null;
        }
    }

    public String pendingDraft;

    /**
     * Called at the end of draft restore so the subclass can bring back its own parts, such as
     * media or link, after the shared fields are in place.
     */
    public abstract void bindDraft(Post post);

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Views are found and wired first. Then come the hashtag history, the location panel and
        // the launch arguments, and the stored draft is read last.
        super.onViewCreated(view, savedInstanceState);
        AppCompatImageView appCompatImageView = (AppCompatImageView) view.findViewById(R.id.iv_back);
        // The back button shows a close icon.
        appCompatImageView.setImageResource(R.drawable.matisse_close_black_24dp);
        View findViewById = view.findViewById(R.id.btn_post);
        this.postButton = (Button) findViewById;
        this.topicOption = (PostOptionLayout) view.findViewById(R.id.option_topic);
        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) view.findViewById(R.id.history_hashtags_content);
        String refer = "";
        // Hashtag history is kept per language under "hashtag_history_" plus the language code. A
        // missing entry gives an empty string, which parses to null and is replaced by an empty
        // list.
        String str = PrefsCache.getNewsPrefs().getString("hashtag_history_" + CountryManager.getLanguage3(), "");
        List history = new Gson().fromJson(str, new FollowLabelListToken().getType());
        // The whole history is emitted once as a single list. MultiActionConsumer receives the
        // fragment and the container, ConsumerDispatcher handles errors, and the subscription is
        // kept so onDestroy can dispose it.
        Disposable subscribe = Observable.fromIterable(history == null ? new ArrayList() : history).toList().subscribe(new MultiActionConsumer(this, linearLayoutCompat), new ConsumerDispatcher(linearLayoutCompat));
        this.disposables.add(subscribe);
        this.privacyOption = (PostOptionLayout) view.findViewById(R.id.option_private);
        this.mentionOption = view.findViewById(R.id.option_mention);


        this.locationOption = (PostOptionLayout) view.findViewById(R.id.option_location);
        this.locationParent = (LinearLayout) view.findViewById(R.id.location_parent);
        this.showLocationView = (LinearLayout) view.findViewById(R.id.show_location_view);
        this.noOpenLocation = (LinearLayout) view.findViewById(R.id.no_open_location);
        appCompatImageView.setOnClickListener(this);
        PostOptionLayout findViewById2 = (PostOptionLayout) view.findViewById(R.id.option_tribe);
        this.tribeOption = findViewById2;


        boolean tribeEnabled = AppConfig.tribeEnabled;
        // The tribe row is made visible whenever the layout contains it.
        if (findViewById2 != null) {
            findViewById2.setVisibility(View.VISIBLE);
        }
        PostOptionLayout postOptionLayout = this.tribeOption;
        if (postOptionLayout != null) {
            postOptionLayout.setOnClickListener(this);
        }
        Button button = this.postButton;
        if (button != null) {
            button.setOnClickListener(this);
        }
        LinearLayout linearLayout = this.topicOption;
        if (linearLayout != null) {
            linearLayout.setOnClickListener(this);
        }
        PostOptionLayout postOptionLayout2 = this.privacyOption;
        if (postOptionLayout2 != null) {
            postOptionLayout2.setOnClickListener(this);
        }
        View view2 = this.mentionOption;
        if (view2 != null) {
            view2.setOnClickListener(this);
        }
        LinearLayout linearLayout2 = this.locationOption;
        if (linearLayout2 != null) {
            linearLayout2.setOnClickListener(this);


        }
        // The editor reports typed '#' and '@' through onMentionCharacterInput and every text
        // change through afterTextChanged.
        this.contentEditText = (MentionEditText) view.findViewById(R.id.et_content);
        MentionEditText mentionEditText = this.contentEditText;
        if (mentionEditText != null) {
            mentionEditText.setOnMentionInputListener(this);
        }
        EditText editText = this.contentEditText;
        if (editText != null) {
            editText.addTextChangedListener(this);
        }
        this.inputCount = (TextView) view.findViewById(R.id.input_count);


        // The smooth input layout receives the host's keyboard listener, possibly null, and uses
        // the editor as its input view.
        PostSmoothInputLayout postSmoothInputLayout = (PostSmoothInputLayout) view.findViewById(R.id.smoothInput);
        if (postSmoothInputLayout != null) {
            postSmoothInputLayout.setOnKeyboardChangeListener(this.keyboardChangeListener);
        }
        if (postSmoothInputLayout != null) {
            postSmoothInputLayout.setInputView(this.contentEditText);
        }
        // Runs after the location views are bound, because it toggles noOpenLocation and
        // showLocationView.
        requestLocation();
        Bundle arguments = getArguments();
        String string = arguments == null ? null : arguments.getString("ID");
        Bundle arguments2 = getArguments();
        String string2 = arguments2 == null ? null : arguments2.getString("NAME");
        Bundle arguments3 = getArguments();
        String string3 = arguments3 == null ? null : arguments3.getString("FOLLOW_TYPE");
        Bundle arguments4 = getArguments();
        String string4 = arguments4 == null ? null : arguments4.getString("BIZ_TYPE");
        Bundle arguments5 = getArguments();
        if (arguments5 != null) {
            String string5 = arguments5.getString("refer", "");
            if (string5 != null) {
                refer = string5;
            }
        }
        this.referSource = refer;
        // A preset topic needs both ID and NAME. It deletes the stored draft before inserting the
        // topic, so when pendingDraft is read further down it is null and onResume does not
        // restore an old draft over the topic.
        if (!(string == null || string.length() == 0)) {
            if (!(string2 == null || string2.length() == 0)) {
                clearDraft();
                Topic topic = new Topic();
                topic.id = string;
                topic.text = string2;
                topic.followType = string3;
                topic.bizType = string4;
                insertMention(topic);
            }
        }
        Bundle arguments6 = getArguments();
        String string6 = arguments6 == null ? null : arguments6.getString("TRIBE_ID");
        Bundle arguments7 = getArguments();
        String string7 = arguments7 == null ? null : arguments7.getString("TRIBE_NAME");
        Bundle arguments8 = getArguments();
        String tribeLogo = arguments8 == null ? null : arguments8.getString("TRIBE_LOGO");
        // A non-empty TRIBE_ID presets the tribe directly, without setSelectedTribe, and shows its
        // name on the tribe row.
        if (!(string6 == null || string6.length() == 0)) {
            TribesBean tribesBean = new TribesBean();
            tribesBean.setId(string6);
            tribesBean.setName(string7);
            tribesBean.setLogo(tribeLogo);
            this.selectedTribe = tribesBean;
            if (string6.length() > 0 && this.tribeOption != null) {
                PostOptionLayout postOptionLayout3 = this.tribeOption;
                TribesBean tribesBean2 = this.selectedTribe;
                postOptionLayout3.setDesc(tribesBean2.getName());
            }
        }
        Bundle arguments9 = getArguments();
        String string8 = arguments9 == null ? null : arguments9.getString("refer");
        SharedPreferences prefs = PrefsCache.getPrefs(getClass().getSimpleName(), Context.MODE_PRIVATE);
        // Read last, after clearDraft may have removed the draft, and consumed by the next
        // onResume.
        this.pendingDraft = prefs == null ? null : prefs.getString("draft", null);
    }


    /**
     * Passing true only hides the prompt row; the nearby row is left for showNearbyLocations.
     * Passing false shows the prompt, hides the nearby row and routes prompt clicks through
     * onClick into the permission flow.
     */
    public final void setLocationPanelVisible(boolean visible) {
        if (visible) {
            LinearLayout linearLayout = this.noOpenLocation;
            if (linearLayout != null) {
                linearLayout.setVisibility(View.GONE);
            }
        } else {
            LinearLayout linearLayout2 = this.noOpenLocation;
            if (linearLayout2 != null) {
                linearLayout2.setVisibility(View.VISIBLE);
            }
            LinearLayout linearLayout3 = this.showLocationView;
            if (linearLayout3 != null) {
                linearLayout3.setVisibility(View.GONE);
            }
            LinearLayout linearLayout4 = this.noOpenLocation;
            if (linearLayout4 != null) {
                linearLayout4.setOnClickListener(this);
            }
        }
    }

    @Override
    public void onSaveDraft() {
        final Activity activity = getActivity();
        AccountHelper.getInstance().login(activity, new AccountCallback(this));
    }

    /**
     * Emptied in onDestroyView so the next view hierarchy starts with a fresh cache.
     */
    public void _$_clearFindViewByIdCache() {
        this.cachedViews.clear();
    }

    /**
     * Returns the cached view when present. Otherwise it searches the current root view and caches
     * only non-null results. It returns null while no view exists or the id is absent.
     */
    public View _$_findCachedViewById(int i) {
        View findViewById;
        Map<Integer, View> map = this.cachedViews;
        Integer valueOf = Integer.valueOf(i);
        View findViewById2 = map.get(valueOf);
        if (findViewById2 != null) {
            return findViewById2;
        }
        View view = getView();
        if (view == null) {
            findViewById = null;
        } else {
            findViewById = view.findViewById(i);
        }
        if (findViewById != null) {
            map.put(valueOf, findViewById);
        }
        return findViewById;
    }

    @Override
    public void onDestroyView() {
        // The cache is cleared together with the view, so a recreated view never receives stale
        // references.
        super.onDestroyView();
        _$_clearFindViewByIdCache();

    }


}

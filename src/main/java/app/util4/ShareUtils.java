/*
 * Builds share links on AppConfig.HOME_URL for videos, authors, topics and the share page, and
 * shares circles either directly to a chosen app or through a single tagged ShareDialogFragment.
 * shareCircle falls back to the dialog when no package is given or the package has no plain-text
 * SEND activity. resolveDeepLink turns HOME_URL links back into morebuzz scheme URIs, reversing
 * the shape the video link builder produces.
 */
package app.util4;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.core2.AppConfig;
import app.country.CountryManager;
import app.payload.KeywordPayload;
import app.util9.AccountManagerHolder;
import app.util9.EventBus;

import com.fentedex.common.data.FollowLabelData;
import com.fentedex.news.circle.ICircle;
import com.fentedex.news.newsdetail.share.ShareDialogFragment;

import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

public class ShareUtils {

    /**
     * Shape: HOME_URL + video/<id>?lang=<lang3>&country=<country>, then the source parameter, then
     * a trailing newline.
     */
    @NonNull
    public static String buildVideoShareLink(@NonNull String id, String source) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(AppConfig.HOME_URL).append("video/").append(id);
        stringBuilder.append(String.format("?lang=%s&country=%s", CountryManager.getLanguage3(), CountryManager.getStoredCountry()));
        String sourceParam = buildSourceParam(source);
        stringBuilder.append(sourceParam == null ? "" : sourceParam);
        stringBuilder.append("\n");
        return stringBuilder.toString();
    }

    @Nullable
    public static String buildAuthorShareLink(@NonNull FollowLabelData followLabelData, String source) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(AppConfig.HOME_URL).append("author/").append(followLabelData.id);
        stringBuilder.append(String.format("?lang=%s&country=%s", CountryManager.getLanguage3(), CountryManager.getStoredCountry()));
        String sourceParam = buildSourceParam(source);
        stringBuilder.append(sourceParam == null ? "" : sourceParam);
        stringBuilder.append("\n");
        return stringBuilder.toString();
    }

    /**
     * Link to the share page itself, with no item id.
     */
    public static String buildShareLink(String source) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(AppConfig.HOME_URL).append("share");
        stringBuilder.append(String.format("?lang=%s&country=%s", CountryManager.getLanguage3(), CountryManager.getStoredCountry()));
        String sourceParam = buildSourceParam(source);
        stringBuilder.append(sourceParam == null ? "" : sourceParam);
        stringBuilder.append("\n");
        return stringBuilder.toString();
    }

    /**
     * Encodes the source twice: first as the link value, then the whole pair, so its & and =
     * travel as one source value. Example: source a b becomes link=a+b, then
     * galviza_source%3D_share_%26link%3Da%2Bb. Returns null for an empty source or a failed
     * encoding.
     */
    public static String buildSourceParam(String source) {
        String encodeValue = null;
        String sourceParam = null;
        if (!TextUtils.isEmpty(source)) {
            try {
                String originValue = "galviza_source=_share_&link=" + URLEncoder.encode(source, "UTF-8");
                encodeValue = URLEncoder.encode(originValue, "UTF-8");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (!TextUtils.isEmpty(encodeValue)) {
            sourceParam = "&source=" + encodeValue;
        }
        return sourceParam;
    }

    /**
     * Same shape as the author link, under topic/.
     */
    @Nullable
    public static String buildTopicShareLink(@NonNull FollowLabelData followLabelData, String source) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(AppConfig.HOME_URL).append("topic/").append(followLabelData.id);
        stringBuilder.append(String.format("?lang=%s&country=%s", CountryManager.getLanguage3(), CountryManager.getStoredCountry()));
        String sourceParam = buildSourceParam(source);
        stringBuilder.append(sourceParam == null ? "" : sourceParam);
        stringBuilder.append("\n");
        return stringBuilder.toString();
    }

    /**
     * A null activity is replaced by the current top activity when that is a FragmentActivity; if
     * there is none, or circle is null, nothing happens.
     */
    public static void shareCircle(FragmentActivity activity, final ICircle circle, String packageName) {
        if (activity == null) {
            Activity topActivity = AccountManagerHolder.getInstance().getCurrentActivity();
            if (topActivity instanceof FragmentActivity) {
                activity = (FragmentActivity) topActivity;
            }
        }
        if (activity == null || circle == null) {
            return;
        }
        Intent shareIntent = new Intent("android.intent.action.SEND");
        final PackageManager targetPackageManager = activity.getPackageManager();
        shareIntent.setType("text/plain");
        // All activities that handle plain-text SEND, searched below for the requested package by
        // exact name.
        List<ResolveInfo> resInfos = targetPackageManager.queryIntentActivities(shareIntent, 0);
        String circleId = circle.getId();
        if (!TextUtils.isEmpty(packageName)) {
            // Twitter gets its own path: the text is the share text on its own line, plus a URL
            // when one is set, and the first resolving activity whose package starts with
            // com.twitter.android is targeted. If none is found nothing launches, yet the keyword
            // event still fires and no dialog is shown.
            if ("com.twitter.android".equals(packageName)) {
                String shareText = circle.getShareText();
                String shareUrl = null;
                URL url = null;
                if (TextUtils.isEmpty(shareUrl)) {
                    try {
                        url = new URL(shareUrl);
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                    }
                }
                Intent twitterIntent = new Intent("android.intent.action.SEND");
                StringBuilder tempString = new StringBuilder();
                if(!TextUtils.isEmpty(shareText)) {
                    tempString.append(shareText);
                    tempString.append("\n");
                }
                if(url != null) {
                    tempString.append(url.toString());
                }

                twitterIntent.putExtra(Intent.EXTRA_TEXT, tempString.toString());
                twitterIntent.setType("text/plain");
                List<ResolveInfo> list = activity.getPackageManager().queryIntentActivities(twitterIntent, PackageManager.MATCH_DEFAULT_ONLY);
                boolean hasTwitter=false;
                for (ResolveInfo resolveInfo:list
                ) {
                    String packageName2 = resolveInfo.activityInfo.packageName;// 遍历所有可以起到活动的包名
                    if (packageName2.startsWith("com.twitter.android")) {
                        hasTwitter=true;
                        twitterIntent.setClassName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name);// 若是twitter，则设置包名
                        break;
                    }
                }
                if(hasTwitter) {
                    activity.startActivity(twitterIntent);
                }
                // A non-empty circle id is published as a KeywordPayload on the EventBus subject
                // after the launch attempt.
                if (!TextUtils.isEmpty(circleId)) {
                    EventBus.Holder.INSTANCE.subject.onNext(new KeywordPayload(circleId));
                }
                return;
            }
            // Exact package match only: the first matching activity is launched with NEW_TASK and
            // the share text, and the method returns there.
            for (int i = 0; i < resInfos.size(); i++) {
                ResolveInfo resInfo = resInfos.get(i);
                if (resInfo.activityInfo.packageName.equals(packageName)) {
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ActivityInfo shareActivity = resInfo.activityInfo;
                    intent.setClassName(shareActivity.packageName, shareActivity.name);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_TEXT, circle.getShareText());
                    activity.startActivity(intent);
                    // Same keyword event as the Twitter path.
                    if (!TextUtils.isEmpty(circleId)) {
                        EventBus.Holder.INSTANCE.subject.onNext(new KeywordPayload(circleId));
                    }
                    return;
                }
            }

        }
        // Reached with no package, or with a package that matched no SEND activity.
        FragmentManager fm = activity.getSupportFragmentManager();
        showShareDialog(fm, circle);
    }

    /**
     * An existing fragment tagged ShareDialogFragment is shown again rather than duplicated;
     * otherwise a new one gets the circle and its share text as arguments, with url, image and
     * subject null. commitAllowingStateLoss lets the commit run after the activity's state is
     * saved, but such a transaction is lost if that state is later restored.
     */
    public static void showShareDialog(FragmentManager fm, ICircle circle) {
        if(circle == null) {
            return;
        }
        FragmentTransaction trans = fm.beginTransaction();
        Fragment fragment = fm.findFragmentByTag("ShareDialogFragment");
        if (fragment == null) {
            String shareText = circle.getShareText();
            String shareUrl = null;
            String imageUri = null;
            String subject = null;
            fragment = new ShareDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("CIRCLE", circle);
            bundle.putString("share_text", shareText);
            bundle.putString("share_url", shareUrl);
            bundle.putString("image_uri", imageUri);
            bundle.putString("subject", subject);
            fragment.setArguments(bundle);
            trans.add(fragment, "ShareDialogFragment");
        } else {
            trans.show(fragment);
        }
        trans.commitAllowingStateLoss();
    }

    /**
     * Text-only variant with the same tag-based reuse; a new fragment comes from
     * ShareDialogFragment.newInstance with only the text set.
     */
    public static void showShareDialogForText(FragmentManager fm, String shareText) {
        FragmentTransaction trans = fm.beginTransaction();
        Fragment fragment = fm.findFragmentByTag("ShareDialogFragment");
        if (fragment == null) {
            fragment = ShareDialogFragment.newInstance(shareText, null, null, null);
            trans.add(fragment, "ShareDialogFragment");
        } else {
            trans.show(fragment);
        }
        trans.commitAllowingStateLoss();
    }

    /**
     * Only the first matching prefix is rewritten; any other url returns the passed uri as given.
     */
    public static Uri resolveDeepLink(Uri uri, @NonNull String url) {
        if(url.startsWith(AppConfig.HOME_URL + "microblogs_detail")) {
            uri = Uri.parse(url.replace(AppConfig.HOME_URL + "microblogs_detail", "morebuzz://micro_blog_detail"));
        } else if(url.startsWith(AppConfig.HOME_URL + "video/")) {
            uri = Uri.parse(url
                    .replace("?lang=", "&lang=")
                    .replace(AppConfig.HOME_URL + "video/", "morebuzz://news_video_detail?id="));
        } else if(url.startsWith(AppConfig.HOME_URL + "article/")) {
            uri = Uri.parse(url
                    .replace("?lang=", "&lang=")
                    .replace(AppConfig.HOME_URL + "article/", "morebuzz://news_article_detail?id="));
        }
        uri.toString();
        return uri;
    }
}

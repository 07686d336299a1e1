/*
 * Routes morebuzz URIs to post-composing screens. The host picks the activity, and query
 * parameters for a target and a tribe are copied into the Bundle sent as extras. Both openUri
 * overloads report whether an activity was started. http and https links, other schemes, unknown
 * hosts, and monkey-driven sessions on restricted channels return false. Activities are always
 * started from the application context.
 */
package app.post;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import app.core2.RestrictedChannels;
import app.util9.FileUtils;

import com.fentedex.common.BaseApp;
import com.netease.tech.uibus.UIRouter;
import com.news.publication.ui.PostCommonActivity;
import com.news.publication.ui.PostWithTribeActivity;
import com.news.publication.ui.RepostActivity;

import java.util.Map;

public class PostUriRouter implements UIRouter {

    /**
     * A literal "null" in any case counts as missing, so ?id=NULL leaves the ID extras unset.
     */
    public boolean isNonEmpty(String str) {
        return !TextUtils.isEmpty(str) && !"null".equalsIgnoreCase(str);
    }

    @Override
    public boolean openUri(String uri, Bundle bundle) {
        // A null or empty string returns false without parsing.
        if (!TextUtils.isEmpty(uri)) {
            return openUri(Uri.parse(uri), bundle);
        }
        return false;
    }

    @Override
    public boolean verifyUri(Uri uri) {
        // Accepts only the morebuzz scheme; openUri checks the scheme itself and does not call
        // this.
        return uri != null && "morebuzz".equals(uri.getScheme());
    }

    @Override
    public boolean openUri(Uri uri, Bundle bundle) {
        // A null scheme passes the http check and then fails the morebuzz check, so the call
        // returns false.
        String scheme = uri.getScheme();

        if (!"http".equals(scheme) && !"https".equals(scheme)) {
            Context appContext = BaseApp.getAppContext();
            // Ignore navigation driven by the monkey test tool
            if (RestrictedChannels.isRestricted()) {
                boolean isUserAMonkey;
                // If the monkey check throws, the error is logged and routing goes on as for a
                // normal user.
                try {
                    isUserAMonkey = ActivityManager.isUserAMonkey();
                } catch (Exception e) {
                    Log.e("n0", Log.getStackTraceString(e));
                    isUserAMonkey = false;
                }
                if (isUserAMonkey) {
                    return false;
                }
            }
            if ("morebuzz".equals(uri.getScheme())) {
                String host = uri.getHost();
                Map<String, String> queryParameterMap = FileUtils.getQueryParameterMap(uri);
                // Keys absent from the query give null, which isNonEmpty rejects.
                String id = queryParameterMap.get("id");
                String name = queryParameterMap.get("name");
                String spaceId = queryParameterMap.get("spaceId");
                String spaceName = queryParameterMap.get("spaceName");
                String spaceLogo = queryParameterMap.get("spaceLogo");
                String followType = queryParameterMap.get("followType");
                String bizType = queryParameterMap.get("bizType");
                // ID and NAME are set only as a pair, while FOLLOW_TYPE and BIZ_TYPE are copied
                // even when null. A caller-supplied bundle is changed in place.
                if (isNonEmpty(id) && isNonEmpty(name)) {
                    // The bundle is created lazily. With no caller bundle and neither pair present
                    // it stays null, and the intent then carries no extras, not even content_type.
                    if (bundle == null) {
                        bundle = new Bundle();
                    }
                    bundle.putString("ID", id);
                    bundle.putString("NAME", name);
                    bundle.putString("FOLLOW_TYPE", followType);
                    bundle.putString("BIZ_TYPE", bizType);
                }
                if (isNonEmpty(spaceId) && isNonEmpty(spaceName)) {
                    if (bundle == null) {
                        bundle = new Bundle();
                    }
                    bundle.putString("TRIBE_ID", spaceId);
                    bundle.putString("TRIBE_NAME", spaceName);
                    // TRIBE_LOGO is optional and copied even when null.
                    bundle.putString("TRIBE_LOGO", spaceLogo);
                }
                // A morebuzz URI with no host returns false here.
                if (host == null) {
                    return false;
                }
                // content_type by host: post_text_or_link 12, post_template 5, post_photo 3,
                // post_video 4, post_link 1, post_text 2. post_repost, post_tribe and
                // post_bottom_dialog open their activity without one.
                switch (host) {
                    case "post_text_or_link": {
                        Intent intent = new Intent(appContext, PostCommonActivity.class);
                        if (bundle != null) {
                            bundle.putInt("content_type", 12);
                            intent.putExtras(bundle);
                        }
                        // The flag is added only when the context is not an Activity; every case
                        // repeats this check.
                        if (!(appContext instanceof Activity)) {
                            intent.addFlags(268435456);
                        }
                        appContext.startActivity(intent);
                        return true;
                    }
                    case "post_template": {
                        Intent intent = new Intent(appContext, PostCommonActivity.class);
                        if (bundle != null) {
                            bundle.putInt("content_type", 5);
                            intent.putExtras(bundle);
                        }
                        if (!(appContext instanceof Activity)) {
                            intent.addFlags(268435456);
                        }
                        appContext.startActivity(intent);
                        return true;
                    }
                    case "post_repost": {
                        Intent intent = new Intent(appContext, RepostActivity.class);
                        if (bundle != null) {
                            intent.putExtras(bundle);
                        }
                        if (!(appContext instanceof Activity)) {
                            intent.addFlags(268435456);
                        }
                        appContext.startActivity(intent);
                        return true;
                    }
                    case "post_photo": {
                        Intent intent = new Intent(appContext, PostCommonActivity.class);
                        if (bundle != null) {
                            bundle.putInt("content_type", 3);
                            intent.putExtras(bundle);
                        }
                        if (!(appContext instanceof Activity)) {
                            intent.addFlags(268435456);
                        }
                        appContext.startActivity(intent);
                        return true;
                    }
                    case "post_tribe": {
                        Intent intent = new Intent(appContext, PostWithTribeActivity.class);
                        if (bundle != null) {
                            intent.putExtras(bundle);
                        }
                        if (!(appContext instanceof Activity)) {
                            intent.addFlags(268435456);
                        }
                        appContext.startActivity(intent);
                        return true;
                    }
                    case "post_video": {
                        Intent intent = new Intent(appContext, PostCommonActivity.class);
                        if (bundle != null) {
                            bundle.putInt("content_type", 4);
                            intent.putExtras(bundle);
                        }
                        if (!(appContext instanceof Activity)) {
                            intent.addFlags(268435456);
                        }
                        appContext.startActivity(intent);
                        return true;
                    }
                    case "post_link": {
                        Intent intent = new Intent(appContext, PostCommonActivity.class);
                        if (bundle != null) {
                            bundle.putInt("content_type", 1);
                            intent.putExtras(bundle);
                        }
                        if (!(appContext instanceof Activity)) {
                            intent.addFlags(268435456);
                        }
                        appContext.startActivity(intent);
                        return true;
                    }
                    case "post_text": {
                        Intent intent = new Intent(appContext, PostCommonActivity.class);
                        if (bundle != null) {
                            bundle.putInt("content_type", 2);
                            intent.putExtras(bundle);
                        }
                        if (!(appContext instanceof Activity)) {
                            intent.addFlags(268435456);
                        }
                        appContext.startActivity(intent);
                        return true;
                    }
                    case "post_bottom_dialog": {
                        Intent intent = new Intent(appContext, PostCommonActivity.class);
                        if (bundle != null) {
                            intent.putExtras(bundle);
                        }
                        if (!(appContext instanceof Activity)) {
                            intent.addFlags(268435456);
                        }
                        appContext.startActivity(intent);
                        return true;
                    }
                    default:
                        // An unknown host returns false, though a caller's bundle has already been
                        // filled.
                        return false;
                }
            }

        }
        return false;
    }
}

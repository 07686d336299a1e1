/*
 * Routes app deep links for the UI bus. A string link is parsed and handled by the Uri overload,
 * which first requires a login token and retries the same link after a successful login. Signed-in
 * requests then go one of four ways: the room path opens a room through the enter-room service;
 * /web forwards its url parameter to the UI bus; /app/main, in the other-app mode, is rewritten to
 * a home link; anything else is navigated with ARouter. Query parameters and extras travel to the
 * target in a Bundle.
 */
package app.bridge;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import kotlin.jvm.internal.Intrinsics;
import app.core.ActivityTracker;
import com.alibaba.android.arouter.exception.HandlerException;
import router.Router;
import app.storage.ImageLoader;
import app.support.AppInfo;
import app.user.UserInfoService;
import app.util5.ServiceLocator;
import app.util5.UriUtils;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.service.PathReplaceService;
import com.netease.tech.uibus.UIBusService;
import com.netease.tech.uibus.UIRouter;
import com.galviza.audiolive.common.service.ChatService;
import com.galviza.audiolive.common.service.EnterRoomService;
import com.galviza.audiolive.common.service.EquipmentPreviewService;
import com.galviza.audiolive.common.service.NewbieTaskService;
import com.galviza.audiolive.common.service.RoomPopService;
import com.galviza.audiolive.common.user.UserRouterService;
import com.galviza.framework.base.FwApp;
import login3.ActionCallback;
import login3.TouristLogin;

import java.util.Map;
import java.util.Objects;

public final class TalkRouter implements UIRouter {

    @Override
    public boolean openUri(String uri, Bundle extras) {
        // A null or empty string opens nothing and returns false.
        if (!TextUtils.isEmpty(uri)) {
            Uri parse = Uri.parse(uri);
            Intrinsics.checkNotNullExpressionValue(parse, "uri");
            return openUri(parse, extras);
        }

        return false;
    }

    @Override
    public boolean verifyUri(Uri uri) {
        // A null uri yields a null scheme, so only links with the app's own scheme are accepted.
        String scheme = uri == null ? null : uri.getScheme();
        return Intrinsics.areEqual("melnorix", scheme);
    }

    @Override
    public boolean openUri(Uri uri, Bundle extras) {
        Uri targetUri = uri;
        Intrinsics.checkNotNullParameter(uri, "uri");
        CharSequence token = UserInfoService.INSTANCE.getToken();
        // A null or zero-length token counts as not signed in.
        boolean isTokenEmpty = token == null || token.length() == 0;

        if (isTokenEmpty) {
            // Not signed in: log in first, then open the same uri again.
            if (TouristLogin.isMoreApp()) {
                // The room path uses automatic login while other paths show the login page. Either
                // way, success reruns openUri with the original uri and extras, and failure drops
                // the request.
                if (Intrinsics.areEqual("/LantaRen/LantaRenActivity", uri.getPath())) {
                    TouristLogin.automaticLogin(new ActionCallback() {
                        @Override
                        public void onSuccess() {
                            TalkRouter.this.openUri(uri, extras);
                        }
                        @Override
                        public void onFailure() {}
                    });
                } else {
                    TouristLogin.openLoginPage(new ActionCallback() {
                        @Override
                        public void onSuccess() {
                            TalkRouter.this.openUri(uri, extras);
                        }
                        @Override
                        public void onFailure() {
                        }
                    });
                }
            }
            // Returns false at once; any retry runs later inside the login callback. Outside the
            // other-app mode no login is started at all.
            return false;
        }

        Context context = FwApp.appContext;

        // Every query parameter is copied into the bundle as a string, so the targets read them as
        // string extras.
        Map<String, String> params = UriUtils.parseQueryParameters(uri);
        Intrinsics.checkNotNullExpressionValue(params, "parseParams(uri)");
        Bundle bundle = new Bundle();
        for (String key : params.keySet()) {
            bundle.putString(key, params.get(key));
        }
        if (Intrinsics.areEqual("/LantaRen/LantaRenActivity", uri.getPath())) {
            // Under the UI exerciser the room link counts as handled but nothing opens.
            if (AppInfo.isUserAMonkey()) {
                return true;
            }
            try {
                Intrinsics.checkNotNullParameter(EnterRoomService.class, "clazz");
                String path;
                // Maps a service class to its router path. Because the class compared is
                // EnterRoomService in every test, the second branch sets the path.
                if (Intrinsics.areEqual(EnterRoomService.class, UserRouterService.class)) {
                    path = "/user/UserRouterService";
                } else {
                    if (Intrinsics.areEqual(EnterRoomService.class, EnterRoomService.class)) {
                        path = "/LantaRen/EnterRoomService";
                    } else {
                        if (Intrinsics.areEqual(EnterRoomService.class, ChatService.class)) {
                            path = "/tuichat/ChatService";
                        } else {
                            if (Intrinsics.areEqual(EnterRoomService.class, RoomPopService.class)) {
                                path = "/LantaRen/RoomPopService";
                            } else {
                                if (Intrinsics.areEqual(EnterRoomService.class, EquipmentPreviewService.class)) {
                                    path = "/mall_func/EquipmentPreviewService";
                                } else {
                                    if (Intrinsics.areEqual(EnterRoomService.class, NewbieTaskService.class)) {
                                        path = "/LantaRen/NewbieTaskServiceImpl";
                                    } else {
                                        path = "";
                                    }
                                }
                            }
                        }
                    }
                }
                EnterRoomService service = (EnterRoomService) Router.getInstance().build(path).navigation();
                // If the router returns no service, nothing opens but the link still counts as
                // handled.
                if (service != null) {
                    // The current activity is preferred as the launch context; the application
                    // context is used only when no activity is tracked.
                    Context roomContext = ActivityTracker.getInstance().getCurrentActivity();
                    if (roomContext == null) {
                        roomContext = FwApp.appContext;
                    }
                    String roomIdText = bundle.getString("room_id");
                    // The room id is parsed as a long, e.g. "room_id=42" gives 42L, and a missing
                    // id gives null. Non-numeric text throws NumberFormatException, which the
                    // catch below swallows.
                    Long roomId = roomIdText != null ? Long.valueOf(Long.parseLong(roomIdText)) : null;
                    // Permission checking stays on unless the parameter is exactly "false";
                    // missing or any other value means true.
                    boolean checkPermission = !Intrinsics.areEqual("false", bundle.getString("checkPermission"));
                    String from = bundle.getString("from");
                    String inputPassword = params.get("inputPassword");
                    service.openRoom(roomContext, roomId, checkPermission, from, inputPassword);
                }
            } catch (Exception ignored) {
            }
            // The room path always reports success, even if the service call threw.
            return true;
        } else {
            // /web forwards its url parameter to the UI bus and reports success even when the
            // parameter or the bus is missing.
            if (Intrinsics.areEqual("/web", uri.getPath())) {
                String url = params.get("url");
                if (url != null) {
                    UIRouter uibus = (UIBusService) ServiceLocator.getService(UIBusService.class);
                    if (uibus != null) {
                        uibus.openUri(url, null);
                    }
                }
                return true;
            } else {
                if (TouristLogin.isMoreApp()) {
                    Intrinsics.checkNotNullParameter(uri, "uri");
                    boolean isMatch = false;
                    if (Intrinsics.areEqual("/app/main", uri.getPath())) {
                        // The home link starts with a fixed query, and each non-empty key/value
                        // pair is appended as "&key=value". For example, ?a=1&b= adds only "&a=1".
                        String url = "morebuzz://home?tab=melnorix";
                        Map<String, String> parseParams = UriUtils.parseQueryParameters(uri);
                        Intrinsics.checkNotNullExpressionValue(parseParams, "parseParams(uri)");
                        if (!parseParams.isEmpty()) {
                            for (String key : parseParams.keySet()) {
                                if (key != null && key.length() != 0) {
                                    String value = parseParams.get(key);
                                    if (value != null && value.length() != 0) {
                                        url = url + "&" + key + "=" + parseParams.get(key);
                                    }
                                }
                            }
                        }

                        UIRouter uibus = (UIBusService) ServiceLocator.getService(UIBusService.class);
                        if (uibus != null) {
                            uibus.openUri(url, null);
                        }

                        isMatch = true;
                    }

                    if (isMatch) {
                        return true;
                    }
                }
                // Extras are merged after the query parameters, so an extra with the same key
                // replaces the query value.
                if (extras != null && !extras.isEmpty()) {
                    bundle.putAll(extras);
                }
                Objects.requireNonNull(Router.getInstance());

                // An invalid uri string ends routing with a HandlerException thrown out of openUri
                // instead of a false result.
                if (ImageLoader.isInvalidUri(uri.toString())) {
                    throw new HandlerException("ARouter::Parameter invalid!");
                }
                // A registered PathReplaceService may rewrite the uri; without one the original is
                // routed.
                PathReplaceService pathService = Router.getInstance().getService(PathReplaceService.class);
                if (pathService != null) {
                    targetUri = pathService.forUri(uri);
                }

                // The route's group is its first path segment, as ARouter derives it: "/user/x" is
                // in group "user".
                String routePath = targetUri.getPath();
                // When the path has no second slash, for example "/web", indexOf returns -1 and
                // the whole rest, "web", becomes the group.
                int groupEnd = routePath.indexOf('/', 1);
                // Navigation uses the application context, and the link is reported handled once
                // the postcard is dispatched.
                new Postcard(routePath, routePath.substring(1, groupEnd < 0 ? routePath.length() : groupEnd), targetUri, null).with(bundle).navigation(context);
                return true;
            }
        }
    }
}

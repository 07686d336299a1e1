/*
 * Handles calls from page JavaScript by matching the action string. The actions reload the page,
 * close the game, return the token or user id, set orientation, forward a join message, or post a
 * hide event. Closing, orientation and join reach the host only when the callback's WebView is a
 * GameWebView; closing and join also need a non-null gameListener. When those checks fail the
 * action does nothing but still reports as handled. Any other action falls through to the base
 * plugin.
 */
package com.galviza.game;

import android.text.TextUtils;
import android.webkit.WebView;

import com.netease.plugin.webcontainer.jsbridge.LDJSCallbackContext;
import com.netease.plugin.webcontainer.jsbridge.LDJSParams;
import com.netease.plugin.webcontainer.jsbridge.LDJSPlugin;
import com.galviza.game.webview.GameWebView;

import app.user.UserInfoService;
import app.util5.RxBus;
import event.EnabledEvent;

import java.util.concurrent.ThreadPoolExecutor;

import org.json.JSONException;
import org.json.JSONObject;

public class GameJsPlugin extends LDJSPlugin {

    /**
     * Returns true for each action matched here, even when nothing was done, so the base class
     * only receives unmatched actions.
     */
    @Override
    public boolean execute(String action, LDJSParams params, LDJSCallbackContext callbackContext) throws JSONException {
        if ("reload".equals(action)) {
            callbackContext.webView.reload();
            return true;
        } else if ("closeGame".equals(action)) {
            WebView webView = callbackContext.webView;
            if (webView instanceof GameWebView) {
                GameWebView.GameListener gameListener = ((GameWebView) webView).gameListener;
                if (gameListener != null) {
                    gameListener.onGameClosed();
                }
            }

            return true;
        } else if ("getToken".equals(action)) {
            String token = UserInfoService.INSTANCE.getToken();

            // TextUtils.isEmpty treats null and "" alike, so a missing token reaches JavaScript as
            // an error callback carrying token "" instead of a success.
            if (TextUtils.isEmpty(token)) {
                JSONObject res = new JSONObject();
                res.put("token", "");
                callbackContext.error(res);
            } else {
                JSONObject res = new JSONObject();
                res.put("token", token);
                callbackContext.success(res);
            }

            return true;
        } else if ("getUserId".equals(action)) {
            String userId = UserInfoService.INSTANCE.getUserInfo().getUserId();

            // Same pattern as the token: a null or empty user id goes to the error callback with
            // userId set to "".
            if (TextUtils.isEmpty(userId)) {
                JSONObject res = new JSONObject();
                res.put("userId", "");
                callbackContext.error(res);
            } else {
                JSONObject res = new JSONObject();
                res.put("userId", userId);
                callbackContext.success(res);
            }
            return true;
        } else if ("setOrientation".equals(action)) {

            WebView webView = callbackContext.webView;
            int orientation = (int) params.jsonParamForkey("orientation");

            // When the WebView is not a GameWebView the orientation value is read but not applied.
            if (webView instanceof GameWebView) {
                ((GameWebView) webView).setOrientation(orientation);
            }

            return true;
        } else if ("ludoJoin".equals(action)) {

            // A failure while reading the userId parameter or inside the listener is caught and
            // printed, and the call still returns true.
            try {
                String message = (String) params.jsonParamForkey("userId");

                WebView webView = callbackContext.webView;

                if (webView instanceof GameWebView) {
                    GameWebView.GameListener gameListener = ((GameWebView) webView).gameListener;
                    if (gameListener != null) {
                        // The value read under the key "userId" is passed on as the message text.
                        gameListener.onGameMessage(message);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            return true;
        } else if ("gameHide".equals(action)) {

            ThreadPoolExecutor executor = RxBus.ioPool;
            RxBus rxBus = RxBus.SingletonHolder.INSTANCE;
            EnabledEvent event = new EnabledEvent(true);
            // Posts EnabledEvent(true) onto the bus of the shared RxBus singleton; subscribers
            // receive it through onNext.
            rxBus.bus.onNext(event);

            return true;
        }


        // Actions not matched above are left to LDJSPlugin.
        return super.execute(action, params, callbackContext);

    }
}

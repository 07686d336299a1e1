/*
 * Contract, exposed as an ARouter IProvider, for handling game bundles keyed by game id. It covers
 * setup, lookup, download and preload reported through asynchronous listeners, uninstalling, and
 * opening a game or answering a JavaScript call in a given WebView.
 */
package com.galviza.melnorix.bundle.game.api;

import android.content.Context;
import android.webkit.WebView;

import com.alibaba.android.arouter.facade.template.IProvider;

import org.spark.apkplug.service.AsyncEventListener;
import org.spark.apkplug.service.Cancelable;

public interface  TelriRenManagerService extends IProvider {
    void init(Context applicationContext, final AsyncEventListener listener);
    void uninstall(String gameId);
    TelriRenInfo getGameInfo(String gameId);
    boolean openGame(WebView webView, String gameId, long updateTimeout, boolean onThis);
    boolean handleJsCall(WebView webView, String org, String gameId, String callBackId);
    Cancelable download(TelriRenInfo info, AsyncEventListener listener);
    void preload(String gameId, AsyncEventListener listener);
}

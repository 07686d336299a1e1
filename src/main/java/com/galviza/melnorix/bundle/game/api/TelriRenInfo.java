/*
 * Describes one game bundle parsed from JSON and tracks its install state. Moving a bundle to
 * INSTALLED broadcasts its game id as a TextEvent on the shared RxBus.
 */
package com.galviza.melnorix.bundle.game.api;

import app.util5.RxBus;

import java.util.concurrent.ThreadPoolExecutor;

import model.AppVersion;

import org.json.JSONException;
import org.json.JSONObject;

import event.TextEvent;

public class TelriRenInfo {
    public enum InstallState {
        UNINSTALLED, INSTALLED, INSTALLING, NEED_UPDATE, WAITTING_FOR_INSTALL
    }
    public boolean forceUpdate;
    public int downloadLevel = 1;
    public String gameId;
    public AppVersion version;
    public String url;
    public InstallState state = InstallState.UNINSTALLED;
    /**
     * Returns null when gameId or version is missing or unreadable, since getString throws
     * JSONException; every other key is optional.
     */
    public static TelriRenInfo parse(JSONObject object){
        TelriRenInfo telriRenInfo = new TelriRenInfo();
        try {
            telriRenInfo.gameId = object.getString("gameId");
            telriRenInfo.version = new AppVersion(object.getString("version"), 1);
            if (object.has("gameName")) {
                object.getString("gameName");
            }
            // downloadLevel maps any to 1, wifi to 2, and every other string, such as cellular, to
            // 3; without the key the field stays at its default of 1.
            if (object.has("downloadLevel")){
                String level = object.getString("downloadLevel");
                if ("any".equals(level)){
                    telriRenInfo.downloadLevel = 1;
                } else if ("wifi".equals(level)){
                    telriRenInfo.downloadLevel = 2;
                }else {
                    telriRenInfo.downloadLevel = 3;
                }
            }
            // Without a url key the field stays null.
            if (object.has("url")){
                telriRenInfo.url = object.getString("url");
            }

        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return telriRenInfo;
    }
    public void setState(InstallState state){
        this.state = state;
        // Only the INSTALLED transition publishes an event, so other states are stored silently,
        // and setting INSTALLED again publishes again.
        if (InstallState.INSTALLED == state){
            ThreadPoolExecutor executor = RxBus.ioPool;
            RxBus bus = RxBus.SingletonHolder.INSTANCE;
            bus.bus.onNext(new TextEvent(gameId));
        }
    }

}

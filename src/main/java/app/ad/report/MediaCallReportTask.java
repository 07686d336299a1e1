/*
 * Captures one ad-call request's parameters at construction and, when run, copies them into a new
 * event bundle along with the configured app id and the current time, then sends it as a
 * "media_call_request" track event. All fields are final, so each instance reports one fixed
 * request.
 */
package app.ad.report;

import android.os.Bundle;

import java.util.Map;

import app.analytics2.TrackEvent;
import strategy.AdStrategyProvider;
import device.EventParams;
import json.JsonHelper;

public class MediaCallReportTask implements Runnable {
  public final String gameName;
  public final String gameScene;
  public final int adType;
  public final String triggerId;
  public final String codeSeatId;
  public final int adCount;
  public final int triggerStatus;
  public final Map extInfo;
  @Override
  public void run() {
    Bundle adEventBundle = EventParams.newBundle(null);
    adEventBundle.putInt("ad_type", adType);
    adEventBundle.putString("trigger_id", triggerId);
    adEventBundle.putString("app_id", AdStrategyProvider.appId);
    adEventBundle.putString("code_seat_id", codeSeatId);
    // The timestamp is taken when run executes, not when the task is built, so any delay before a
    // runner executes the task shows up here.
    adEventBundle.putLong("event_ts", System.currentTimeMillis());
    adEventBundle.putInt("ad_count", adCount);
    adEventBundle.putInt("ad_trigger_status", triggerStatus);
    // This task always writes 0 for this flag.
    adEventBundle.putInt("is_retreatad", 0);
    adEventBundle.putString("game_name", gameName);
    adEventBundle.putString("game_scene", gameScene);
    // A null map stores a null ext_info entry; otherwise the map is serialized to a JSON string.
    adEventBundle.putString("ext_info", extInfo == null ? null : JsonHelper.toJson(extInfo));
    TrackEvent event = new TrackEvent("media_call_request", 2411);
    event.addParams(adEventBundle, null);
    event.send();
  }

  public MediaCallReportTask(
    int adType,
    String triggerId,
    String codeSeatId,
    int adCount,
    int triggerStatus,
    String gameName,
    String gameScene,
    Map extInfo) {
    this.adType = adType;
    this.triggerId = triggerId;
    this.codeSeatId = codeSeatId;
    this.adCount = adCount;
    this.triggerStatus = triggerStatus;
    this.gameName = gameName;
    this.gameScene = gameScene;
    this.extInfo = extInfo;
  }
}

/*
 * One collected event: its name, page, time and extra items, and the protobuf message it is sent
 * as. The factories build the app life events (cold start, foreground, background) and the page
 * events of activities; PageLifeEvent builds those of fragments.
 */
package com.netease.caipiao.dcsdk.event;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.google.protobuf.MessageLite;
import com.netease.caipiao.dcsdk.event.utils.CommonMsgUtils;
import com.netease.caipiao.dcsdk.event.utils.EventUtils;

import java.util.List;

public abstract class Event {
    public static final short TYPE_APP_COLD_START = 1001;
    public static final short TYPE_APP_FORE_BACKGROUND = 1002;
    public static final short TYPE_PAGE = 1003;

    private String eventName;
    private String pageName;
    private long time = System.currentTimeMillis();
    private List<ProtoEvent.MapItem> info;

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public String getPageName() {
        return pageName;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public List<ProtoEvent.MapItem> getInfo() {
        return info;
    }

    public void setInfo(List<ProtoEvent.MapItem> info) {
        this.info = info;
    }

    /** The message sent for this event; null when it has nothing to send. */
    public abstract MessageLite toMessage();

    public abstract short getType();

    public static Event fromAppColdStart(Context context) {
        return new AppEvent("app_cold_start", context, null);
    }

    public static Event fromAppForground(Context context) {
        return new AppEvent("app_foreground", context, null);
    }

    /** sourceFrom: where the launch came from (a push, a link ...), or null. */
    public static Event fromAppForground(Context context, String sourceFrom) {
        return new AppEvent("app_foreground", context, sourceFrom);
    }

    public static Event fromAppBackground(Context context) {
        return new AppEvent("app_background", context, null);
    }

    public static Event fromActivityResumed(Activity activity) {
        return new PageEvent("page_show", EventUtils.getPageName(activity));
    }

    public static Event fromActivityPaused(Activity activity) {
        return new PageEvent("page_hide", EventUtils.getPageName(activity));
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{eventName=" + eventName + ", pageName=" + pageName + ", time=" + time + "}";
    }

    /** A page shown or hidden. */
    static class PageEvent extends Event {
        PageEvent(String eventName, String pageName) {
            setEventName(eventName);
            setPageName(pageName);
        }

        @Override
        public MessageLite toMessage() {
            ProtoEvent.TalkPageMsg.Builder builder = ProtoEvent.TalkPageMsg.newBuilder()
                    .setEventName(getEventName())
                    .setPage(getPageName() != null ? getPageName() : "")
                    .addAllItem(CommonMsgUtils.getCommonMsg());
            if (getInfo() != null) {
                builder.addAllItem(getInfo());
            }
            return builder.build();
        }

        @Override
        public short getType() {
            return TYPE_PAGE;
        }
    }

    /** The app started, or came to the foreground or went to the background. */
    static final class AppEvent extends Event {
        private final Context context;
        private final String sourceFrom;

        AppEvent(String eventName, Context context, String sourceFrom) {
            this.context = context;
            this.sourceFrom = sourceFrom;
            setEventName(eventName);
        }

        @Override
        public MessageLite toMessage() {
            List<ProtoEvent.MapItem> items = CommonMsgUtils.getCommonMsg();
            if (sourceFrom != null) {
                items.add(ProtoEvent.MapItem.newBuilder().setKey("source_from").setValue(sourceFrom).build());
            }
            if (getInfo() != null) {
                items.addAll(getInfo());
            }
            EventUtils.MyMemoryInfo memory = context != null ? EventUtils.getMemoryInfo(context) : new EventUtils.MyMemoryInfo();
            if (getType() == TYPE_APP_COLD_START) {
                return ProtoEvent.TalkAppColdStartMsg.newBuilder()
                        .setEventName(getEventName())
                        .setAppBundle(context != null ? context.getPackageName() : "")
                        .setSystemName("Android " + Build.VERSION.RELEASE)
                        .setAvalibleMemory(String.valueOf(memory.getAvalibleMemory()))
                        .setTotalMemory(String.valueOf(memory.getTotalMemory()))
                        .setBatteryLevel(context != null ? String.valueOf(EventUtils.getBatteryLevel(context)) : "")
                        .addAllItem(items)
                        .build();
            }
            return ProtoEvent.TalkAppEnterForeBackgroundMsg.newBuilder()
                    .setEventName(getEventName())
                    .setAvalibleMemory(String.valueOf(memory.getAvalibleMemory()))
                    .addAllItem(items)
                    .build();
        }

        @Override
        public short getType() {
            return "app_cold_start".equals(getEventName()) ? TYPE_APP_COLD_START : TYPE_APP_FORE_BACKGROUND;
        }
    }
}

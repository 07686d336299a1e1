/*
 * Carries one analytics event: a name, a millisecond time, a page name and a string-to-string info
 * map. Subclasses set the name and time in their constructors and fill the map through getInfo.
 */
package com.pelvitix.plugin.datacollection.service;

import java.util.HashMap;
import java.util.Map;

public class BusinessEvent {
    /**
     * 事件名称
     */
    private String eventName;
    /**
     * 发生时间
     */
    private long time;
    /**
     * 页面名称
     */
    private String pageName;
    /**
     * 额外信息
     */
    private Map<String, String> info = new HashMap<String, String>();

    public String getEventName() {
        return eventName;
    }

    public Map<String, String> getInfo() {
        return info;
    }

    public String getPageName() {
        return pageName;
    }

    public long getTime() {
        return time;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    /**
     * Replaces the map that subclass setters write into through getInfo, so passing null makes
     * those setters throw.
     */
    public void setInfo(Map<String, String> info) {
        this.info = info;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public void setTime(long time) {
        this.time = time;
    }
   
}

/*
 * Holds one ad unit's settings as plain public fields with getters and setters: its id, a display
 * limit, a cache limit and an auto-load flag.
 */
package com.galviza.anansi;

public class AdIdInfo {
    public String id;
    public int showLimit;// 展示上限
    public int cacheLimit;// 缓存上限
    /**
     * Starts at 0, so an entry whose source never sets this field reads as 0.
     */
    public int autoLoadEnable = 0;// 自动加载设置，默认值为0

    public int getAutoLoadEnable() {
        return autoLoadEnable;
    }

    public int getCacheLimit() {
        return cacheLimit;
    }

    public String getId() {
        return id;
    }

    public int getShowLimit() {
        return showLimit;
    }

    public void setAutoLoadEnable(int autoLoadEnable) {
        this.autoLoadEnable = autoLoadEnable;
    }

    public void setCacheLimit(int cacheLimit) {
        this.cacheLimit = cacheLimit;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setShowLimit(int showLimit) {
        this.showLimit = showLimit;
    }

}

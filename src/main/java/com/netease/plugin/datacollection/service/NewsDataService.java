/*
 * Uploads one news event as a Bundle whose entries use the PARAM_* keys below; the data collection
 * MyActivator registers NewsDataServiceImpl under this interface's name.
 */
package com.netease.plugin.datacollection.service;

import android.os.Bundle;

public interface NewsDataService {
    //定义参数名
    public static final String PARAM_ACTION = "action";
    public static final String PARAM_ACTION_PARAM = "actionParam";
    public static final String PARAM_EVENT_NAME = "PARAM_EVENT_NAME";
    public static final String PARAM_REFER = "refer";
    public static final String PARAM_LABEL = "label";
    public static final String PARAM_EXTRA = "extra";
    public static final String PARAM_EXTRA1 = "extra1";
    public static final String PARAM_EXTRA2 = "extra2";
    public static final String PARAM_EXTRA3 = "extra3";
    public static final String PARAM_ITEM_ID = "itemId";
    /**
     * Callers put their values under the PARAM_* keys; which keys must be present is decided by
     * the implementation.
     */
    public void uploadNewsData(Bundle bundle);
}

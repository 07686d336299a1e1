/*
 * Setters that other modules use to change data collection attributes at run time;
 * DataCollectionConfigServiceImpl implements each one by forwarding to the Sprite singleton, and
 * the data collection MyActivator registers that implementation in onStart.
 */
package com.netease.plugin.datacollection.service;

public interface DataCollectionCustomService {

    /**
     * 允许用户自定义userId
     */
    void resetUserId(String userId);

    /**
     * 自定义用户国家
     */
    void setUserCountry(String key);


    /**
     * 设置当前的AB test信息
     */
    void setAbtest(String key);

    /**
     * 设置当前的来源渠道
     */
    void setActivitefrom(String key);

    /**
     * 上报国家参数
     */
    public void setCountry(String key);

    /**
     * 上报语言参数
     */
    public void setLanguage(String key);

    /**
     * 上报mcc参数
     */
    public void setMcc(String key);


    /**
     * 人工给自动上报的事件起别名
     */
    void setPageAlias(Object context, String refer, boolean isUserSet);

    /**
     * 添加不允许被采集的页面
     */
    public void addBlockedActivity(String pageCanonicalName);
}

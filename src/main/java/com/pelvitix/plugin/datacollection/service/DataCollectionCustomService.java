/*
 * Contract for custom collection settings; MyActivator registers DataCollectionConfigServiceImpl
 * under this interface's name, and MainActivity calls that implementation directly.
 */
package com.pelvitix.plugin.datacollection.service;

public interface DataCollectionCustomService {

    /**增加webview数据监听
     * @param url 入口链接
     * @param nodeType 节点类型
     * @param ids 节点id或class名称的集合
     */
    void addWebViewMsg(String url, String nodeType, String ids);
    
    /**
     * 自定义数据采集appkey
     */
    void resetAppkey(String appKey);
    
    void addBlockedActivity(String className);
    
    /**
     * 上传ABTest信息
     */
    void uploadABTestList(String abtestList);
    
    void setPageAlias(Object params,String appKey,boolean autoId);
   
}

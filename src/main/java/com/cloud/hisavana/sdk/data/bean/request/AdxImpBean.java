/*
 * An ad request (impression request) as the loader fills it and the reports read it.
 */
package com.cloud.hisavana.sdk.data.bean.request;

public class AdxImpBean {
    public int adt;
    public String extInfo;
    public String gameName;
    public String gameScene;
    public int isTimeOut;
    public int mAdCount;
    public boolean offlineAd;
    public String pmid;
    public String requestId;
    public int requestType;
    public String triggerId;
}

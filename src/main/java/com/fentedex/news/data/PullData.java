/*
 * A notification the app pulled from the server itself, with the fields it is shown with.
 */
package com.fentedex.news.data;

public class PullData {
    public String type;
    public String url;
    public String picUrl;
    public String title;
    public String message;
    public String duration;
    public String postSource;
    public long pushTime;
    public String specialCoverageId;
    public String priority;
    public String detail;
    public String groupId;
    public String subType;
}

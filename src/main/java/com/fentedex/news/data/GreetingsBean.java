/*
 * A greeting the app may show as a notification offline, between its start and end time (either
 * may be empty).
 */
package com.fentedex.news.data;

public class GreetingsBean {
    public String title;
    public String content;
    public String pic;
    public String url;
    public String startTime;
    public String endTime;

    public GreetingsBean(String title, String content, String pic, String url, String startTime, String endTime) {
        this.title = title;
        this.content = content;
        this.pic = pic;
        this.url = url;
        this.startTime = startTime;
        this.endTime = endTime;
    }
}

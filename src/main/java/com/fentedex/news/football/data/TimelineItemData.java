/*
 * One row of the timeline list: the minute and, for each side, the event and the player names it
 * shows (one name, or the players going out and coming in).
 */
package com.fentedex.news.football.data;

public class TimelineItemData {
    private int minute;
    private String homeEventDesc;
    private String homePlayerNormal;
    private String homePlayerIn;
    private String homePlayerOut;
    private String awayEventDesc;
    private String awayPlayerNormal;
    private String awayPlayerIn;
    private String awayPlayerOut;

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public String getHomeEventDesc() {
        return homeEventDesc;
    }

    public void setHomeEventDesc(String homeEventDesc) {
        this.homeEventDesc = homeEventDesc;
    }

    public String getHomePlayerNormal() {
        return homePlayerNormal;
    }

    public void setHomePlayerNormal(String homePlayerNormal) {
        this.homePlayerNormal = homePlayerNormal;
    }

    public String getHomePlayerIn() {
        return homePlayerIn;
    }

    public void setHomePlayerIn(String homePlayerIn) {
        this.homePlayerIn = homePlayerIn;
    }

    public String getHomePlayerOut() {
        return homePlayerOut;
    }

    public void setHomePlayerOut(String homePlayerOut) {
        this.homePlayerOut = homePlayerOut;
    }

    public String getAwayEventDesc() {
        return awayEventDesc;
    }

    public void setAwayEventDesc(String awayEventDesc) {
        this.awayEventDesc = awayEventDesc;
    }

    public String getAwayPlayerNormal() {
        return awayPlayerNormal;
    }

    public void setAwayPlayerNormal(String awayPlayerNormal) {
        this.awayPlayerNormal = awayPlayerNormal;
    }

    public String getAwayPlayerIn() {
        return awayPlayerIn;
    }

    public void setAwayPlayerIn(String awayPlayerIn) {
        this.awayPlayerIn = awayPlayerIn;
    }

    public String getAwayPlayerOut() {
        return awayPlayerOut;
    }

    public void setAwayPlayerOut(String awayPlayerOut) {
        this.awayPlayerOut = awayPlayerOut;
    }
}

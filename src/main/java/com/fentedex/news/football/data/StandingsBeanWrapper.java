/*
 * One row of the cup standings list: its view type, the group and subgroup it is listed under, and
 * what it shows (a playoff Match or a group's team).
 */
package com.fentedex.news.football.data;

public class StandingsBeanWrapper<T> {
    public int type;
    public String group;
    public String subGropup;
    public T data;
}

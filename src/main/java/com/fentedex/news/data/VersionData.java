/*
 * The newest app version the server offers: its version string, how the update is to be made
 * (updateType) and where to get it.
 */
package com.fentedex.news.data;

public class VersionData {
    public String version;
    public int updateType;
    public String url;
}

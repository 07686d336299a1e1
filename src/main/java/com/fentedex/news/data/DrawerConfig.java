/*
 * A plain holder for one drawer entry's icon URL, link, dot location and name.
 */
package com.fentedex.news.data;

public class DrawerConfig {
    public String iconUrl;
    public String link;
    public String dotLocation;
    public String name;
}

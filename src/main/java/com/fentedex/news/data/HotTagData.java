/*
 * The trending tags of the ongoing notification and the link of its "see more" button.
 */
package com.fentedex.news.data;

import java.util.ArrayList;

public class HotTagData {
    public ArrayList<HotTag> hashTags;
    public String moreLink;
}

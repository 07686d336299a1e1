/*
 * A page of the tribes a user joined, with the number they joined in all.
 */
package com.fentedex.news.tribe.data;

import java.util.List;

public class UserTribeList {
    public int totalTribes;
    public List<TribeInfo> tribes;
}

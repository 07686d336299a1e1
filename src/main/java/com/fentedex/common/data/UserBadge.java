/*
 * A badge the user earned: its name and picture.
 */
package com.fentedex.common.data;

public class UserBadge {
    public String name;
    public String imgUrl;
}

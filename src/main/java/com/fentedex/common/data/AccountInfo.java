/*
 * Plain holder for a user's profile and social counters, with every field public and no behavior.
 */
package com.fentedex.common.data;

import java.util.List;

public class AccountInfo {
    public String id;
    public String nickname;
    public String firstName;
    public String lastName;
    public String avatar;
    public String anonymousName;
    public String anonymousAvatar;
    public String phone;
    public String phoneCountryCode;
    public String email;
    public String area;
    public String state;
    public String bankUrl;
    public String identityDisplayName;
    public String identityType;
    public String insightLink;
    /**
     * Boxed so an absent value stays null rather than becoming zero.
     */
    public Integer integrity;
    public int role;
    public String viewId;
    public String roomId;
    public String bio;
    public String birthday;
    /**
     * Starts at -1 so a profile with no gender set can be told apart from 0.
     */
    public int gender = -1;
    public String decoration;
    public boolean isVIP;
    public List<String> backgroundImages;
    public boolean isFollowed;
    public int following;
    public int followers;
    public int beLike;
    public String userTag;
    public int videoAndImageCount;
    public int posts;
    public int tribes;

    public AccountInfo() {
    }
}

/*
 * Gson holder for the searchUser response in IUserApi. It splits the results into two lists of
 * BlockedUserInfo, read from the JSON keys "friend" and "user".
 */
package com.melnorix.user.model;

import com.google.gson.annotations.SerializedName;
import com.galviza.audiolive.common.data.BlockedUserInfo;
import com.galviza.audiolive.common.data.IKeep;

import java.util.List;

public class SearchUserParentBean implements IKeep {

    /**
     * Either list stays null rather than empty when its key is missing from the response, so check
     * for null before iterating.
     */
    @SerializedName("friend")
    private List<BlockedUserInfo> friend;

    @SerializedName("user")
    private List<BlockedUserInfo> user;

    public List<BlockedUserInfo> getFriend() {
        return friend;
    }

    public List<BlockedUserInfo> getUser() {
        return user;
    }

    public void setFriend(List<BlockedUserInfo> friend) {
        this.friend = friend;
    }

    public void setUser(List<BlockedUserInfo> user) {
        this.user = user;
    }
}

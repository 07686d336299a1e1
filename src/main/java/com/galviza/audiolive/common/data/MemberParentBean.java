/*
 * Wraps one member-list response: three long counters plus the list of BlockedUserInfo entries,
 * all filled by Gson from the keys named in @SerializedName, with accessors that only return or
 * assign.
 */
package com.galviza.audiolive.common.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MemberParentBean implements IKeep {
    @SerializedName("onlineMemberNum")
    private long onlineMemberNum;
    @SerializedName("onlineNum")
    private long onlineNum;
    @SerializedName("totalMemberNum")
    private long totalMemberNum;
    /**
     * Null when the JSON has no userList key. The getter and setter pass the same list reference,
     * so a change made through either one is seen by every holder.
     */
    @SerializedName("userList")
    private List<BlockedUserInfo> userList;

    public long getOnlineMemberNum() {
        return onlineMemberNum;
    }

    public long getOnlineNum() {
        return onlineNum;
    }

    public long getTotalMemberNum() {
        return totalMemberNum;
    }

    public List<BlockedUserInfo> getUserList() {
        return userList;
    }

    public void setOnlineMemberNum(long onlineMemberNum) {
        this.onlineMemberNum = onlineMemberNum;
    }

    public void setOnlineNum(long onlineNum) {
        this.onlineNum = onlineNum;
    }

    public void setTotalMemberNum(long totalMemberNum) {
        this.totalMemberNum = totalMemberNum;
    }

    public void setUserList(List<BlockedUserInfo> userList) {
        this.userList = userList;
    }
}

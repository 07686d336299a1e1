/*
 * List item data for an account header, reported as type 10000, with equals, hashCode and toString
 * built over isMe, userId, accountInfo and badgeList.
 */
package app.callbacks;

import com.fentedex.common.data.AccountInfo;
import com.fentedex.common.data.UserBadge;
import com.fentedex.news.data.BaseData;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AccountInfoData extends BaseData {
    public boolean isMe;
    public String userId;
    public AccountInfo accountInfo;
    public List<? extends UserBadge> badgeList;

    @Override
    public int getType() {
        return 10000;
    }

    @Override
    public boolean equals(Object object) {
        AccountInfoData other;

        // Fields are compared in the order isMe, userId, accountInfo, badgeList, and the method
        // returns false at the first mismatch.
        if (this == object) {
            return true;
        }
        if (!(object instanceof AccountInfoData)) {
            return false;
        }
        other = (AccountInfoData) object;
        if (isMe != other.isMe) {
            return false;
        }
        if (!Intrinsics.areEqual(userId, other.userId)) {
            return false;
        }
        if (!Intrinsics.areEqual(accountInfo, other.accountInfo)) {
            return false;
        }
        if (Intrinsics.areEqual(badgeList, other.badgeList)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Combines the four fields with multiplier 31, with null counting as 0. For isMe true and
        // everything else null, the result goes 1, 31, 961, then 29791.
        int result = isMe ? 1 : 0;
        result = result * 31 + (userId == null ? 0 : userId.hashCode());
        result = result * 31 + (accountInfo == null ? 0 : accountInfo.hashCode());
        result = result * 31 + (badgeList == null ? 0 : badgeList.hashCode());
        return result;
    }

    @Override
    public String toString() {
        String prefix = "AccountInfoData(isMe=" + isMe + ", userId=" + userId + ", accountInfo=" + accountInfo + ", badgeList=";
        return prefix + badgeList + ')';
    }

    public AccountInfoData() {
        // The mask 15 has its lowest bit set, so isMe becomes false and the other fields are null.
        this(false, null, null, null, 15);
    }

    // bit 1 of defaultsMask selects the default for isMe
    public AccountInfoData(boolean isMe, String userId, AccountInfo accountInfo, List list, int defaultsMask) {
        // A set lowest mask bit overrides the isMe argument with false; for example, 15 & 1 = 1.
        boolean me = (defaultsMask & 1) != 0 ? false : isMe;
        this.isMe = me;
        this.userId = userId;
        this.accountInfo = accountInfo;
        this.badgeList = list;
    }

}

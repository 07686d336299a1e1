/*
 * A feed item of fixed view type 2008 that reports whether the signed-in account follows anyone,
 * plus a separate flag that callers set and read.
 */
package com.fentedex.news.data;

import com.fentedex.common.account.AccountHelper;

public class FollowDivision extends BaseData {
    @Override
    public int getType() {
        return 2008;
    }

    private boolean hasFollowing;
    private boolean forceHasFollowing;

    /**
     * Recomputed from AccountHelper on every call. It is true only when an account exists, its
     * account info is loaded and its following count is above 0. The field only keeps the latest
     * result, and forceHasFollowing plays no part in it.
     */
    public boolean isHasFollowing() {
        hasFollowing = AccountHelper.getInstance().getAccount() != null && AccountHelper.getInstance().accountInfo != null &&
                AccountHelper.getInstance().accountInfo.following > 0;
        return hasFollowing;
    }

    public boolean isForceHasFollowing() {
        return forceHasFollowing;
    }

    public void setForceHasFollowing(boolean forceHasFollowing) {
        this.forceHasFollowing = forceHasFollowing;
    }

}

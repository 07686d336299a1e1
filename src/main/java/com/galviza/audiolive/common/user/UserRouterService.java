/*
 * Defines an ARouter provider through which other modules save the signed-in account or clear it.
 */
package com.galviza.audiolive.common.user;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.galviza.audiolive.common.data.UserAccount;

public interface UserRouterService extends IProvider {
    public void saveUserAccount(UserAccount userAccount);

    void clearUserAccount();

}

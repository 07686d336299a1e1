/*
 * The signed-in account that plug-ins read through the service registry.
 */
package com.netease.tech.baseservice;

import android.accounts.Account;

public interface AccountInfoService {
    Account getAccount();

    String getAuthToken();
}

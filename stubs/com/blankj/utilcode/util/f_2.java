/*
 * The short name that the code gives utilcode's PermissionUtils request (com.blankj:utilcodex,
 * served): made with the permission groups to ask for, d is the callback that hears the outcome
 * and d() asks, through PermissionUtils.
 */
package com.blankj.utilcode.util;

public final class f_2 {
    private final String[] permissions;
    /** The callback that hears which permissions were granted and denied. */
    public PermissionUtils.FullCallback d;

    public f_2(String... permissions) {
        this.permissions = permissions;
    }

    /** Asks for the permissions. */
    public void d() {
        PermissionUtils request = PermissionUtils.permission(permissions);
        if (d != null) {
            request.callback(d);
        }
        request.request();
    }
}

/*
 * The data of a vuid login response: the account's vuid token.
 */
package com.cloud.tmc.vuid.data;

public class LoginBean {
    private String vuidToken;

    public String getVuidToken() {
        return vuidToken;
    }
}

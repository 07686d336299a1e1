/*
 * The data of a vuid login response: the account's vuid token, its vuid and its suid.
 */
package com.cloud.tmc.vuid.data;

public class LoginBean {
    private String vuidToken;
    private String vuid;
    private String suid;

    public String getVuidToken() {
        return vuidToken;
    }

    public String getVuid() {
        return vuid;
    }

    public String getSuid() {
        return suid;
    }
}

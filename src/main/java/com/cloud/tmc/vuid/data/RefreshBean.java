/*
 * The data of a vuid token refresh response: the new token.
 */
package com.cloud.tmc.vuid.data;

public class RefreshBean {
    private String newVuidToken;

    public String getNewVuidToken() {
        return newVuidToken;
    }
}

/*
 * Gson holder for one gift in a user's received gifts (getUserAssetsInfo in IUserApi): the gift's
 * picture and how many the user holds.
 */
package com.melnorix.user.model;

import com.galviza.audiolive.common.data.IKeep;

public class UserGiftsModel implements IKeep {
    private String giftUrl;
    private int giftNum;

    public String getGiftUrl() {
        return giftUrl;
    }

    public int getGiftNum() {
        return giftNum;
    }
}

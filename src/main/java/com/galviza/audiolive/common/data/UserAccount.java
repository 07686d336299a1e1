/*
 * The signed-in user's balances as user/userAccount/getAccountInfo returns them: coins, diamonds,
 * red diamonds and game coins. A balance missing from the JSON reads as 0.
 */
package com.galviza.audiolive.common.data;

public class UserAccount implements IKeep {
    private long coinsBalance;
    private long diamondsBalance;
    private long redDiamondsBalance;
    private long gameCoinsBalance;

    public long getCoinsBalance() {
        return coinsBalance;
    }

    public long getDiamondsBalance() {
        return diamondsBalance;
    }

    public long getRedDiamondsBalance() {
        return redDiamondsBalance;
    }

    public long getGameCoinsBalance() {
        return gameCoinsBalance;
    }
}

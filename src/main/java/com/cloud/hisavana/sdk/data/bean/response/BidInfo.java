/*
 * A bid handed to a mediation: its price, currency, creative, code seat and bidding token.
 */
package com.cloud.hisavana.sdk.data.bean.response;

public class BidInfo {
    private Double price;
    private String currency;
    private long adCreativeId;
    private String codeSeatId;
    private String biddingToken;

    public void setPrice(Double price) {
        this.price = price;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setAdCreativeId(long adCreativeId) {
        this.adCreativeId = adCreativeId;
    }

    public void setCodeSeatId(String codeSeatId) {
        this.codeSeatId = codeSeatId;
    }

    public void setBiddingToken(String biddingToken) {
        this.biddingToken = biddingToken;
    }
}

/*
 * An ad load or show error of the ad SDK: a code and a message, with the SDK's own errors as
 * constants.
 */
package com.cloud.hisavana.sdk.common.constant;

public class TaErrorCode {
    public static final TaErrorCode NETWORK_ERROR = new TaErrorCode(1000, "network error");
    public static final TaErrorCode RESPONSE_AD_IS_EMPTY = new TaErrorCode(2001, "response ad is empty");
    public static final TaErrorCode RESPONSE_PMID_DIFFRENT_ERROR = new TaErrorCode(2002, "response code seat id differs from the request's");
    public static final TaErrorCode RESPONSE_ADT_DIFFRENT_ERROR = new TaErrorCode(2003, "response ad type differs from the request's");
    public static final TaErrorCode SELF_AD_BE_FILTER = new TaErrorCode(2004, "own ad filtered");
    public static final TaErrorCode LOAD_AD_TIMEOUT_ERROR = new TaErrorCode(2005, "ad load timed out");
    public static final TaErrorCode INVALID_URL = new TaErrorCode(2006, "invalid url");
    public static final TaErrorCode INVALID_CRVT_TYPE = new TaErrorCode(2007, "invalid creative type");
    public static final TaErrorCode AD_NO_CACHED = new TaErrorCode(2008, "no cached ad");
    public static final TaErrorCode CONFIG_IS_NOT_EXIT_ERROR = new TaErrorCode(3001, "config does not exist");
    public static final TaErrorCode CONFIG_CACHE_IS_NOT_EXIT_ERROR = new TaErrorCode(3002, "config cache does not exist");
    public static final TaErrorCode CONFIG_SHOW_COUNT_LIMIT_ERROR = new TaErrorCode(3003, "show count limit reached");

    private final int errorCode;
    private final String errorMessage;

    public TaErrorCode(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public String toString() {
        return "TaErrorCode{" + errorCode + ", " + errorMessage + "}";
    }
}

/*
 * One consumer class whose behaviour is set by a code fixed at construction, exposed as nine
 * shared constants. Codes 0 to 2 treat the argument as a BaseResponse and throw a RuntimeException
 * unless bizCode is 10000, which turns a business failure into an exception thrown from accept.
 * Code 3 ignores its argument entirely. Codes 4 and up cast the argument to Throwable and drop it.
 */
package com.fentedex.news.activity;

import com.fentedex.common.data.BaseResponse;

public final class ResponseConsumer implements io.reactivex.functions.Consumer {
    /**
     * Each constant holds only its final code, so one instance can be shared by any number of
     * callers.
     */
    public static final ResponseConsumer CHECK_BIZ_RESPONSE = new ResponseConsumer(0);
    public static final ResponseConsumer CHECK_FIXTURE_RESPONSE = new ResponseConsumer(1);
    public static final ResponseConsumer CHECK_FOLLOW_RESPONSE = new ResponseConsumer(2);
    public static final ResponseConsumer LOG_OFFLINE_ERROR = new ResponseConsumer(3);
    public static final ResponseConsumer LOG_VIDEO_ERROR = new ResponseConsumer(4);
    public static final ResponseConsumer LOG_PAGE_ERROR = new ResponseConsumer(5);
    public static final ResponseConsumer LOG_LOCATION_ERROR = new ResponseConsumer(6);
    public static final ResponseConsumer LOG_USER_CARD_ERROR = new ResponseConsumer(7);
    public static final ResponseConsumer LOG_DIALOG_ERROR = new ResponseConsumer(8);


    /**
     * Selects the accept branch. Any value above 7 goes to the default branch, as
     * LOG_DIALOG_ERROR's 8 does.
     */
    public final int code;
    public ResponseConsumer(int code) {
        this.code = code;
    }

    @Override
    public final void accept(Object _resp) {
        switch (code) {
            case 0:
                // A response with bizCode 10000 passes with no effect, while any other value, for
                // example 500, throws.
                BaseResponse resp = (BaseResponse) _resp;
                if (resp.bizCode != 10000) {
                    // This message differs only in letter case from the other two checks:
                    // "bizcode" versus "bizCode".
                    throw new RuntimeException("bizcode err");
                }
                break;
            case 1:
                resp = (BaseResponse) _resp;
                if (resp.bizCode != 10000) {
                    throw new RuntimeException("bizCode err");
                }
                break;
            case 2:
                resp = (BaseResponse) _resp;
                if (resp.bizCode != 10000) {
                    throw new RuntimeException("bizCode err");
                }
                break;
            case 3:
                // Code 3 does not cast, so any object, including a non-Throwable, passes.
                break;
            case 4:
                // The cast throws ClassCastException for a non-Throwable argument, so these codes
                // fit only error inputs.
                Throwable err = (Throwable) _resp;
                // ignore err
                break;
            case 5:
                err = (Throwable) _resp;
                // ignore error
                break;
            case 6:
                err = (Throwable) _resp;
                // ignore error
                break;
            case 7:
                err = (Throwable) _resp;
                // ignore err
                break;
            default:
                err = (Throwable) _resp;
                // ignore error
                break;
        }
    }
}

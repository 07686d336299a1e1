/*
 * The body of an ad server response: a code (0 for success), its message and the data.
 */
package com.cloud.hisavana.sdk.data.bean.response;

public class AdResponseBody {
    private int code;
    private String message;
    private DataDTO data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataDTO getData() {
        return data;
    }
}

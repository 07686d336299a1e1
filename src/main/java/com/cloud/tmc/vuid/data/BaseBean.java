/*
 * A response of the vuid account server: a code, its message and the data.
 */
package com.cloud.tmc.vuid.data;

public class BaseBean<T> {
    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}

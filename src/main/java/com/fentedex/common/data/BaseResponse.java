/*
 * The envelope of every answer from the app's API: bizCode 10000 means success, message explains
 * any other code, and data carries the payload.
 */
package com.fentedex.common.data;

public class BaseResponse<T> {
    public int bizCode;
    public String message;
    public T data;
}

/*
 * The envelope of every live-room API response: a server code, its message and the payload of
 * the type given in the generic argument. Code 1 means success; 101000 means the token has
 * expired (ResponseCodeInterceptor logs the user out on it).
 */
package com.galviza.audiolive.common.data;

public class ResponseEntity<T> implements IKeep {
    public int code;
    public String message;
    public T body;

    public boolean isSuccess() {
        return code == 1;
    }
}

/*
 * The envelope of the community (circle) server's answers: result 100 means success, resultDesc
 * explains any other result, and data carries the payload.
 */
package com.fentedex.common.data;

public class CircleBaseResponse<T> {
    public int result;
    public String resultDesc;
    public T data;

    public boolean isSuccessful() {
        return result == 100;
    }
}

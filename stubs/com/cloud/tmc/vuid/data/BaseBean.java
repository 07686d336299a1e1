/*
 * Stand-in for the TMC vuid SDK, which no registry serves.
 */
package com.cloud.tmc.vuid.data;

public class BaseBean<T> {
    public Object getCode() {
        return null;
    }

    public boolean getData() {
        return false;
    }

    public boolean getMessage() {
        return false;
    }
}

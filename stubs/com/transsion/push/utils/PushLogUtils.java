/*
 * Stand-in for the Transsion push SDK, which no registry serves.
 */
package com.transsion.push.utils;

public class PushLogUtils {
    public static final Object LOG = null;
}

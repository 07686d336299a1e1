/*
 * Stand-in for the Transsion push SDK, which no registry serves.
 */
package com.transsion.push.tracker;

public class Tracker {
    public static Object getInstance() {
        return null;
    }
}

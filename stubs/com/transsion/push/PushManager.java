/*
 * Stand-in for the Transsion push SDK, which no registry serves.
 */
package com.transsion.push;

public class PushManager {
    public static void getInstance() {
    }
}

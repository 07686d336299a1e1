/*
 * Stand-in for the Transsion push SDK, which no registry serves.
 */
package com.transsion.push.config;

public class PushRepository {
    public static int getInstance() {
        return 0;
    }
}

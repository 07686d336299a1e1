/*
 * Stand-in for the Transsion push SDK, which no registry serves.
 */
package com.transsion.push.bean;

public class ConfigInfo {
    public static class Config {
    }
}

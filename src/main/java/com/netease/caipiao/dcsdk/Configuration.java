/*
 * Configuration of com.netease.caipiao.dcsdk.
 */
package com.netease.caipiao.dcsdk;

public class Configuration {}

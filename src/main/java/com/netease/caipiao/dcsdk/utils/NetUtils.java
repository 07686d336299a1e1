/*
 * NetUtils of com.netease.caipiao.dcsdk.utils.
 */
package com.netease.caipiao.dcsdk.utils;

public class NetUtils {}

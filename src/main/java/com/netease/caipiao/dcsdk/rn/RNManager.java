/*
 * RNManager of com.netease.caipiao.dcsdk.rn.
 */
package com.netease.caipiao.dcsdk.rn;

public class RNManager {}

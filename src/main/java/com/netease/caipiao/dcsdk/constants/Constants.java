/*
 * Constants of com.netease.caipiao.dcsdk.constants.
 */
package com.netease.caipiao.dcsdk.constants;

public class Constants {}

/*
 * Sprite of com.netease.caipiao.dcsdk.
 */
package com.netease.caipiao.dcsdk;

public class Sprite {}

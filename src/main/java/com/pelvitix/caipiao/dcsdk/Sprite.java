/*
 * Sprite of com.pelvitix.caipiao.dcsdk.
 */
package com.pelvitix.caipiao.dcsdk;

public class Sprite {}

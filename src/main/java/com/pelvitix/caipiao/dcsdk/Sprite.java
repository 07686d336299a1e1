/*
 * The data collection SDK under the name this module's callers use: the one Sprite of
 * com.netease.caipiao.dcsdk (getInstance is inherited).
 */
package com.pelvitix.caipiao.dcsdk;

public class Sprite extends com.netease.caipiao.dcsdk.Sprite {
    private Sprite() {
    }
}

/*
 * RNManager of com.pelvitix.caipiao.dcsdk.rn.
 */
package com.pelvitix.caipiao.dcsdk.rn;

public class RNManager {}

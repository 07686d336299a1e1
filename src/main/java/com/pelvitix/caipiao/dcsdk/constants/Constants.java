/*
 * Constants of com.pelvitix.caipiao.dcsdk.constants.
 */
package com.pelvitix.caipiao.dcsdk.constants;

public class Constants {}

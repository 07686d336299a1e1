/*
 * UserOptionalEvent of com.pelvitix.caipiao.dcsdk.event.business.
 */
package com.pelvitix.caipiao.dcsdk.event.business;

public class UserOptionalEvent {}

/*
 * Tools of com.netease.plugin.webcontainer.utils.
 */
package com.netease.plugin.webcontainer.utils;

public class Tools {}

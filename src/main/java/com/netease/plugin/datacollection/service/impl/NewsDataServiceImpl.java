/*
 * NewsDataServiceImpl of com.netease.plugin.datacollection.service.impl.
 */
package com.netease.plugin.datacollection.service.impl;

public class NewsDataServiceImpl {}

/*
 * WebViewActivity of com.netease.plugin.webcontainer.activities.
 */
package com.netease.plugin.webcontainer.activities;

public class WebViewActivity extends androidx.appcompat.app.AppCompatActivity {}

/*
 * WebViewActivity of com.pelvitix.plugin.webcontainer.activities.
 */
package com.pelvitix.plugin.webcontainer.activities;

public class WebViewActivity extends androidx.appcompat.app.AppCompatActivity {}

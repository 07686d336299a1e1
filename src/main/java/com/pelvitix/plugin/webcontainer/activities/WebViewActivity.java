/*
 * The web container's page screen under the name this module starts it by.
 */
package com.pelvitix.plugin.webcontainer.activities;

public class WebViewActivity extends com.netease.plugin.webcontainer.activities.WebViewActivity {
}

/*
 * One tab of the main screen as the server configures it.
 */
package com.fentedex.news.data;

public class MainTabConfig {
}

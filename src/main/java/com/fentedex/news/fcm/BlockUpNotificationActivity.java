/*
 * The full-screen push pop-up screen. The session tracker leaves it out of its network check;
 * nothing in this build opens it.
 */
package com.fentedex.news.fcm;

import com.fentedex.news.base.NewsBaseActivity;

public class BlockUpNotificationActivity extends NewsBaseActivity {
}

/*
 * Holds a static handleAction hook that takes an action interceptor and does no work with it.
 */
package com.fentedex.news.widget;

public final class BottomActionUtils {

    public static void handleAction(BottomActionView.ActionInterceptor actionInterceptor) {
    }
}

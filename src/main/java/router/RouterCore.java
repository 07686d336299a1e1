/*
 * The router's shared settings (ARouter's _ARouter), which the login screen reads and sets before
 * Router.init: logger is the router's log, debuggable turns on its log and debug mode at init.
 */
package router;

import com.alibaba.android.arouter.facade.template.ILogger;

import logging.ARouterLogger;

public final class RouterCore {
    public static ILogger logger = new ARouterLogger();
    public static volatile boolean debuggable;

    private RouterCore() {
    }
}

/*
 * Builds a route for the given path on the shared Router and returns whatever its navigation call
 * yields.
 */
package com.fentedex.news.activity;

import router.Router;

public final class RouterHelper {

    public static Object navigate(String path) {
        return Router.getInstance().build(path).navigation();
    }
}

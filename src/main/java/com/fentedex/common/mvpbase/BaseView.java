/*
 * Marks the screen side of an MVP contract; each screen's view interface extends it. Presenters
 * tell the user of a failed load through showToast, which by default shows a short toast.
 */
package com.fentedex.common.mvpbase;

import app.util4.ToastUtils;

public interface BaseView {

    default void showToast(String message) {
        ToastUtils.showToast(message);
    }
}

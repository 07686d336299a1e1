/*
 * Callback that tells its implementer whether something is now open or closed.
 */
package com.fentedex.news.activity;

public interface OnStateChangedListener {
    void onStateChanged(boolean isOpen);
}

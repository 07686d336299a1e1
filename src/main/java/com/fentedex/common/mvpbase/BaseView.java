/*
 * Marks the screen side of an MVP contract; each screen's view interface extends it.
 */
package com.fentedex.common.mvpbase;

public interface BaseView {
}

/*
 * The short name that the code gives SmartRefreshLayout's RefreshLayout, the layout that its
 * headers, footers and listeners are handed. of(layout) gives the layout as this type when it is
 * one (the app's SmartRefreshLayout), else null: the code's callbacks read nothing from it.
 */
package rh;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public interface i_2 extends RefreshLayout {

    static i_2 of(RefreshLayout layout) {
        return layout instanceof i_2 ? (i_2) layout : null;
    }
}

/*
 * The sticky group header decoration of the ui_component screens: the common
 * PowerfulStickyDecoration, built directly or through Builder.init(listener).build(). The listener
 * names each position's group and makes its header view.
 */
package com.galviza.ui_component.decoration;

import com.fentedex.common.widget.decoration.group.StickyOptions;

import t0.ViewProvider;

public class PowerfulStickyDecoration extends com.fentedex.common.widget.decoration.PowerfulStickyDecoration {

    public PowerfulStickyDecoration(ViewProvider headerProvider, StickyOptions stickyOptions) {
        super(headerProvider, stickyOptions);
    }

    public static class Builder {
        private final ViewProvider headerProvider;

        private Builder(ViewProvider headerProvider) {
            this.headerProvider = headerProvider;
        }

        public static Builder init(ViewProvider headerProvider) {
            return new Builder(headerProvider);
        }

        public PowerfulStickyDecoration build() {
            return new PowerfulStickyDecoration(headerProvider, null);
        }
    }
}

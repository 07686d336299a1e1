/*
 * A TabLayout that marks each tab's custom text and icon views as selected or not, so selectors in
 * those views follow the selection. It implements the selection listener itself. The shown code
 * never registers it, so the callbacks run only after a caller adds this view as a listener.
 */
package com.galviza.audiolive.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.tabs.TabLayout;
import com.galviza.britenex.R;

public class BriteNexCustomTabLayout extends TabLayout implements TabLayout.OnTabSelectedListener {
    public static final int DEFAULT_FLAG = 0;

    public BriteNexCustomTabLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    public void onTabSelected(Tab tab) {
        updateTabSelected(tab, true);
    }

    @Override
    public void onTabUnselected(Tab tab) {
        updateTabSelected(tab, false);
    }

    @Override
    public void onTabReselected(Tab tab) {
        updateTabSelected(tab, true);
    }

    /**
     * Tabs without a custom view are skipped. A custom view must contain tab_text and tab_icon,
     * because the lookups are used unchecked.
     */
    public final void updateTabSelected(@Nullable TabLayout.Tab tab, boolean selected) {
        if (tab == null || tab.getCustomView() == null) {
            return;
        }

        TextView name = (TextView) tab.getCustomView().findViewById(R.id.tab_text);
        ImageView iconIndicator = tab.getCustomView().findViewById(R.id.tab_icon);

        // Only the selected state is toggled, so colours and images come from the views' own state
        // lists. Reselection keeps the tab selected.
        name.setSelected(selected);
        iconIndicator.setSelected(selected);
    }
}

/*
 * Sets each tab's text to the title at the tab's index in a shared list, for a
 * TabLayoutMediator. The list must hold at least as many entries as there are
 * tabs, because get(n) throws IndexOutOfBoundsException otherwise.
 */
package app.click;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;


public final class TabTitleConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    // Selects the screen the titles belong to: 0 micro blog detail, 1 offline, otherwise search results
    public final int kind;
    public final ArrayList titles;

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int n) {
        // Every branch sets the same text, the entry at index n of titles, so kind only picks
        // which branch runs.
        switch (this.kind) {
            case 0: {
                tab.setText((CharSequence) this.titles.get(n));
                return;
            }
            case 1: {
                tab.setText((CharSequence) this.titles.get(n));
                return;
            }
            default: {
                tab.setText((CharSequence) this.titles.get(n));
                return;
            }
        }
    }

    public TabTitleConfigurator(ArrayList arrayList, int n) {
        this.kind = n;
        this.titles = arrayList;
    }
}

/*
 * Turns a gender circle selection into a group update: kind 0 writes gender value 1 and every
 * other kind writes 0. The group's listener is told the value and the current enabled flag before
 * setGender runs, and that listener must be an app.dispatch.GenderSelectCallback or the cast
 * fails. Afterwards enabled is cleared, so only the first selection after enabling reports true.
 */
package com.fentedex.news.widget;

public final class GenderSelectListener implements GenderCircleView.SelectListener {
    public final GenderGroup group;
    public final int kind;

    /**
     * kind picks which gender value a selection writes, and group is the shared object every
     * selection updates.
     */
    public GenderSelectListener(final GenderGroup group, final int kind) {
        this.kind = kind;
        this.group = group;
    }

    @Override
    public final void onSelected() {
        final int kind = this.kind;
        final GenderGroup group = this.group;
        switch (kind) {
            default: {
                final GenderGroup.GroupSelectListener selectListener = group.selectListener;
                if (selectListener != null) {
                    ((app.dispatch.GenderSelectCallback)selectListener).saveInterestGender(0, group.enabled);
                }
                group.setGender(0);
                if (group.enabled) {
                    group.enabled = false;
                    return;
                }
                break;
            }
            case 0: {
                final GenderGroup.GroupSelectListener selectListener2 = group.selectListener;
                if (selectListener2 != null) {
                    ((app.dispatch.GenderSelectCallback)selectListener2).saveInterestGender(1, group.enabled);
                }
                group.setGender(1);
                if (group.enabled) {
                    group.enabled = false;
                }
                break;
            }
        }
    }
}

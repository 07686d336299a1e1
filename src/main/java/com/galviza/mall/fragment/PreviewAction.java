/*
 * Sends a preview report for one mall item, then opens the preview dialog that matches the item's
 * equip position in the child fragment manager of the given MallSubFragment. DetailsClickHandler
 * creates one per click and passes it to ImageLoader.throttle.
 */
package com.galviza.mall.fragment;

import com.galviza.mall.data.MallDetails;

import app.callback3.ReportHelper;

import ps.q_2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class PreviewAction extends Lambda implements Function0 {

    public final MallDetails details;
    public final MallSubFragment fragment;

    public PreviewAction(MallDetails details, MallSubFragment fragment) {
        super(0);
        this.details = details;
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        ReportHelper.forEvent("preview")
                .itemId(details.getPurchaseId())
                .actionParam(String.valueOf(details.getEquipPosition()))
                .refer(fragment.defaultTab)
                .send();
        // Position 4 opens Mp4PreviewFragment with an empty second argument. Positions 5 and 6
        // open PreviewFragment with that same number as its content type, matching
        // PreviewFragment's own cases. Any other position only sends the report.
        switch (details.getEquipPosition()) {
            case 4:
                Mp4PreviewFragment.newInstance(details.getEffectiveUrl(), "")
                        .show(fragment.getChildFragmentManager(), "preview");
                break;
            case 5:
                PreviewFragment.newInstance(details.getEffectiveUrl(), 5)
                        .show(fragment.getChildFragmentManager(), "preview");
                break;
            case 6:
                PreviewFragment.newInstance(details.getEffectiveUrl(), 6)
                        .show(fragment.getChildFragmentManager(), "preview");
                break;
        }
        return q_2.a;
    }
}

/*
 * Handles the buy action for a mall item by sending a buy report and opening
 * PurchaseDialogFragment with the item in its arguments.
 */
package com.galviza.mall.fragment;

import android.os.Bundle;

import com.galviza.audiolive.common.report.ReportBuilder;
import com.galviza.mall.data.MallDetails;

import ps.q_2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class PurchaseLauncher extends Lambda implements Function1 {

    public final MallSubFragment fragment;

    public PurchaseLauncher(MallSubFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object object) {
        MallDetails details = (MallDetails) object;
        new ReportBuilder().eventName("buy").itemId(details.getPurchaseId()).refer(fragment.defaultTab)
                .send();
        // This local name shadows the field, so the show call below needs this.fragment to reach
        // the MallSubFragment's child fragment manager.
        PurchaseDialogFragment fragment = new PurchaseDialogFragment();
        Bundle bundle = new Bundle();
        // ARG_URL is the key PurchaseDialogFragment.onCreate reads; it carries the whole
        // parcelable item, not a url.
        bundle.putParcelable("ARG_URL", details);
        fragment.setArguments(bundle);
        fragment.show(this.fragment.getChildFragmentManager(), "PurchaseDialogFragment");
        return q_2.a;
    }
}

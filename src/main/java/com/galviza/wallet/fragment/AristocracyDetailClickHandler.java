/*
 * Handles a tap on an aristocracy detail row by checking the row's welfare first and its customer
 * second. A welfare entry starts `AristocracySignCoroutine` in the fragment's lifecycle scope, so
 * the work is cancelled with the fragment. A customer entry opens its action URI through the UI
 * bus and reports the contact click.
 */
package com.galviza.wallet.fragment;

import androidx.lifecycle.LifecycleOwnerKt;

import app.callback3.ReportHelper;
import kotlin.jvm.internal.Intrinsics;
import com.netease.tech.uibus.UIBusService;
import com.netease.tech.uibus.UIRouter;
import com.galviza.wallet.api.AristocracyDetail;
import com.galviza.wallet.api.AristocracyListItem;
import com.galviza.wallet.api.Customer;
import com.galviza.wallet.api.Welfare;
import app.util5.ServiceLocator;

import coroutines.CoroutineBuilders;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AristocracyDetailClickHandler extends Lambda<Unit> implements Function1<AristocracyDetail, Unit> {
    public final AristocracyFragment fragment;

    public AristocracyDetailClickHandler(final AristocracyFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(final AristocracyDetail item) {
        Intrinsics.checkNotNullParameter(item, "item");
        Customer customer = item.getCustomer();
        Welfare welfare = item.getWelfare();
        // Welfare takes precedence: when both welfare and customer are set only the sign coroutine
        // runs, and when neither is set the tap does nothing.
        if (welfare != null) {
            CoroutineBuilders.launch$default(LifecycleOwnerKt.getLifecycleScope(fragment), null, null,
                    new AristocracySignCoroutine(this.fragment, item, null), 3, null);
        } else if (customer != null) {
            // If no `UIBusService` is registered the URI is not opened, but the contact report
            // below is still sent.
            UIRouter router = (UIBusService) ServiceLocator.getService(UIBusService.class);
            if (router != null) {
                router.openUri(customer.getActionUrl(), null);
            }
            // The report label is the fragment's current list item's identity level, or null when
            // the fragment has no item.
            AristocracyListItem listItem = fragment.item;
            ReportHelper.newReport("me_aristoc_click_contact")
                    .label(listItem != null ? listItem.getIdentityLevel() : null)
                    .actionParam("")
                    .send();
        }

        return Unit.INSTANCE;
    }
}

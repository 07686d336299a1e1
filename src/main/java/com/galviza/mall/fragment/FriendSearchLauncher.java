/*
 * Handles the send action for a mall item. It reports a send event, then routes to
 * EmptyHolderActivity with /user/SearchFriendFragment as routerStr and the item's purchase id as
 * an extra.
 */
package com.galviza.mall.fragment;

import com.galviza.audiolive.common.report.ReportBuilder;
import com.galviza.mall.data.MallDetails;

import ps.q_2;

import router.Router;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class FriendSearchLauncher extends Lambda implements Function1 {

    public final MallSubFragment fragment;

    public FriendSearchLauncher(MallSubFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object object) {
        MallDetails details = (MallDetails) object;
        new ReportBuilder().eventName("send").itemId(details.getPurchaseId()).refer(fragment.defaultTab).send();
        Router router = Router.getInstance();
        router.build("/user/EmptyHolderActivity")
                .withString("routerStr", "/user/SearchFriendFragment")
                .withString("statusBar", "false")
                .withString("purchaseId", details.getPurchaseId().toString())
                .navigation(fragment.getActivity(), 1234);
        return q_2.a;
    }
}

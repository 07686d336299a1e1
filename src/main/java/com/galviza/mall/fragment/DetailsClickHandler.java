/*
 * Handles a click on a mall item by wrapping a PreviewAction for that item and passing it to
 * ImageLoader.throttle with this fragment and 1000 milliseconds.
 */
package com.galviza.mall.fragment;

import com.galviza.mall.data.MallDetails;

import app.storage.ImageLoader;

import ps.q_2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class DetailsClickHandler extends Lambda implements Function1 {

    public final MallSubFragment fragment;

    public DetailsClickHandler(MallSubFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object object) {
        // An argument that is not a MallDetails throws ClassCastException here.
        MallDetails details = (MallDetails) object;
        ImageLoader.throttle(fragment, 1000L,
                new PreviewAction(details, fragment));
        return q_2.a;
    }
}

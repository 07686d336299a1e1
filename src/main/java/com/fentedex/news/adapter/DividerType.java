/*
 * The divider a feed adapter asks FeedDecoration to draw below a row: its height and its insets
 * from the start and end edges (dimen, in pixels of the device's density). NONE leaves rows
 * touching; BOLD separates blocks with a thick band.
 */
package com.fentedex.news.adapter;

import android.content.res.Resources;

import common.DimenUtils;

public enum DividerType {
    DIVIDER_NONE(0f, 0f, 0f),
    DIVIDER_THIN(0.5f, 16f, 16f),
    DIVIDER_NORMAL(1f, 0f, 0f),
    DIVIDER_NORMAL_MARGIN(1f, 16f, 16f),
    DIVIDER_SEARCH(1f, 16f, 0f),
    DIVIDER_BOLD(8f, 0f, 0f);

    public final DimenUtils dimen;

    DividerType(float heightDp, float startDp, float endDp) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        int height = heightDp > 0 ? Math.max(1, Math.round(heightDp * density)) : 0;
        dimen = new DimenUtils(height, Math.round(startDp * density), Math.round(endDp * density));
    }
}

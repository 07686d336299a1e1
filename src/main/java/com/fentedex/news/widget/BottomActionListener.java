/*
 * Callback for BottomActionView in which only D does anything: it hides likeSvgaView and shows
 * likeButton again. i and f do nothing.
 */
package com.fentedex.news.widget;

import android.view.View;

public class BottomActionListener implements vg.c_2 {
    public final BottomActionView bottomActionView;

    public BottomActionListener(BottomActionView bottomActionView) {
        this.bottomActionView = bottomActionView;
    }

    @Override
    public void i() {

    }

    @Override
    public void D() {
        bottomActionView.likeSvgaView.setVisibility(View.GONE);
        bottomActionView.likeButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void f(int currentFrame, double percentage) {

    }

}

/*
 * Animator listener whose start, end and cancel callbacks all do nothing, for animations that need
 * a listener but no reaction.
 */
package com.galviza.gift.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class EmptyAnimatorListener extends AnimatorListenerAdapter {
    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }
}

/*
 * Adds swipe-back to NewsBaseActivity through an AppUtilHolder helper whose steps follow the
 * activity lifecycle. onCreate creates the helper and its swipe layout and enables the gesture,
 * and onPostCreate binds that layout. finish starts the helper's finish animation after the normal
 * finish. getSwipeBackLayout is valid only once onCreate has created the helper.
 */
package com.fentedex.news.swipeback;

import android.os.Bundle;

import com.fentedex.news.base.NewsBaseActivity;

import app.util9.AppUtilHolder;

public class BaseSwipeBackActivity extends NewsBaseActivity{

    public AppUtilHolder swipeHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        swipeHelper = new AppUtilHolder(this);
        swipeHelper.inflateLayout(true);
        getSwipeBackLayout().setEnableGesture(true);
    }

    /**
     * Casts the helper's value2 object, so this fails with a null helper if called before
     * onCreate.
     */
    public SwipeBackLayout getSwipeBackLayout() {
        return (SwipeBackLayout) swipeHelper.value2;
    }

    @Override
    public void onEnterAnimationComplete() {
        super.onEnterAnimationComplete();
        // animatingEnter is cleared only when gestures are enabled and no swipe is in progress, so
        // an active swipe keeps its state.
        if (getSwipeBackLayout().gestureEnabled && !getSwipeBackLayout().swiping) {
            getSwipeBackLayout().animatingEnter = false;
        }
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Binding waits until onPostCreate, after the subclass's onCreate, which may have set the
        // content view.
        swipeHelper.bind();
    }

    @Override
    public void finish() {
        // super.finish() runs first, and then the helper starts its finish animation.
        super.finish();
        swipeHelper.startFinishAnim();
    }
}

/*
 * A RecyclerView that re-colours and redraws its item decorations on a skin change and lets one
 * header decoration take clicks on its header band. addItemDecoration keeps the most recently
 * added BaseDecoration. onInterceptTouchEvent uses it to pair a down and an up inside the header
 * height before handing the event to its onHeaderClick.
 */
package com.fentedex.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.common.BaseApp;
import com.fentedex.common.widget.decoration.BaseDecoration;
import com.fentedex.common.widget.decoration.Decoration;
import com.fentedex.common.widget.decoration.PowerfulStickyDecoration;
import com.fentedex.common.widget.decoration.group.FirstPowerfulStickyDecoration;
import com.fentedex.common.widget.decoration.group.SubPowerfulStickyDecoration;
import com.galviza.britenex.R;

import compat.drawable.ResourceUtils;

import app.skin.SkinAware;

public class DecorationRecyclerView extends RecyclerView implements SkinAware {

    /**
     * Set only through addItemDecoration; a later BaseDecoration replaces an earlier one, and
     * while it is null header clicks are never intercepted.
     */
    public BaseDecoration baseDecoration;

    public DecorationRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addItemDecoration(@Nullable ItemDecoration decor) {
        if (decor instanceof BaseDecoration) {
            this.baseDecoration = (BaseDecoration) decor;
        }
        super.addItemDecoration(decor);
    }

    @Override
    public void applySkin() {
        // The checks below are separate ifs, so a decoration that matches several types gets every
        // matching update.
        int itemDecorationCount = getItemDecorationCount();
        for (int index = 0; index < itemDecorationCount; index++) {
            RecyclerView.ItemDecoration itemDecoration = getItemDecorationAt(index);
            if (itemDecoration instanceof SkinAware) {
                ((SkinAware) itemDecoration).applySkin();
            }
            if (itemDecoration instanceof Decoration) {
                Decoration decoration = (Decoration) itemDecoration;
                // The divider colour is read again from resources so it picks up the current skin.
                int color = ResourceUtils.getColor(decoration.context, R.color.grey_divider);
                decoration.dividerPaint.setColor(color);
            }
            // cached sticky headers are dropped so they are drawn again with the new skin
            if (itemDecoration instanceof PowerfulStickyDecoration) {
                PowerfulStickyDecoration decoration = (PowerfulStickyDecoration) itemDecoration;
                decoration.viewCache.cache.evictAll();
                decoration.bitmapCache.cache.evictAll();
                int color = decoration.dividerColor = ResourceUtils.getColor(BaseApp.getContext(), R.color.grey_divider);
                decoration.dividerPaint.setColor(color);
            }
            if (itemDecoration instanceof FirstPowerfulStickyDecoration) {
                FirstPowerfulStickyDecoration decoration = (FirstPowerfulStickyDecoration) itemDecoration;
                decoration.viewCache.cache.evictAll();
                decoration.bitmapCache.cache.evictAll();
            }
            if (itemDecoration instanceof SubPowerfulStickyDecoration) {
                SubPowerfulStickyDecoration decoration = (SubPowerfulStickyDecoration) itemDecoration;
                decoration.viewCache.cache.evictAll();
                decoration.bitmapCache.cache.evictAll();
                int color = decoration.dividerColor = ResourceUtils.getColor(BaseApp.getContext(), R.color.grey_divider);
                decoration.dividerPaint.setColor(color);
            }
        }
        // Forces decorations to be laid out and drawn again with the new colours and emptied
        // caches.
        invalidateItemDecorations();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (baseDecoration != null) {
            switch (e.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // remember whether the press started inside the header area
                    if (baseDecoration.clickListener != null) {
                        // The band is open at both ends: with headerHeight 48, a down at y 20
                        // counts, but a down at 0 or 48 does not.
                        baseDecoration.downInHeader = e.getY() > 0 && e.getY() < baseDecoration.headerHeight;
                    } else {
                        baseDecoration.downInHeader = false;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    boolean handled = false;
                    // A click needs both the down and the up inside the header band; a down at y
                    // 20 followed by an up at y 60 is passed on as normal scrolling or child
                    // input.
                    if (baseDecoration.clickListener != null && baseDecoration.downInHeader) {
                        float y = e.getY();
                        if (y > 0 && y < baseDecoration.headerHeight) {
                            handled = baseDecoration.onHeaderClick(e);
                        }
                    }
                    if (handled) {
                        // Returning true from interception takes the gesture away from the
                        // children and ends the call here.
                        return true;
                    }
                    break;
            }
        }
        return super.onInterceptTouchEvent(e);
    }
}

/*
 * Reserves and paints a coloured divider under each row of a list whose adapter is an
 * ArticleListAdapter, with a height and side insets chosen per row. getItemOffsets adds empty
 * space below each row as tall as that row's divider, and onDraw then fills that space with a
 * rectangle. The divider colour lives in one shared Paint, which applySkin reloads from resources
 * when the theme changes.
 */
package com.fentedex.news.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.news.adapter.ArticleListAdapter;
import com.fentedex.news.adapter.DividerType;
import com.galviza.britenex.R;

import common.DimenUtils;
import app.skin.SkinAware;
import compat.drawable.ResourceUtils;

public class FeedDecoration extends RecyclerView.ItemDecoration implements SkinAware {
    /**
     * Shared by every onDraw call; only applySkin changes its colour after construction.
     */
    public final Paint paint;
    public final Context context;

    public FeedDecoration(Context context) {
        this.context = context;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(ResourceUtils.getColor(context, R.color.feed_divider));
    }

    @Override
    public void applySkin() {
        // Re-reads the colour so an already attached decoration follows a skin change; the list
        // still needs a redraw to show it.
        int color = ResourceUtils.getColor(context, R.color.feed_divider);
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect,
                               @NonNull View view,
                               RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        // Rows of any other adapter get no offset, and onDraw draws nothing for them either.
        if (adapter instanceof ArticleListAdapter) {
            int adapterPosition = parent.getChildAdapterPosition(view);
            DividerType type = ((ArticleListAdapter) adapter).getDividerStyle(adapterPosition);
            // The gap equals the divider height, so the rectangle drawn in onDraw starting at
            // child.getBottom() lands exactly in this space; a height of 0 leaves rows touching.
            outRect.bottom = type.dimen.height;
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {

    }

    @Override
    public void onDraw(@NonNull Canvas canvas, RecyclerView parent, @NonNull RecyclerView.State state) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        if (adapter instanceof ArticleListAdapter) {
            // get style for every child view
            ArticleListAdapter forumPostsAdapter = (ArticleListAdapter) adapter;
            final int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);

                // draw divider of the item.
                int position = parent.getChildLayoutPosition(child);
                DividerType style = forumPostsAdapter.getDividerStyle(position);
                int left = parent.getPaddingLeft();
                int right = parent.getWidth() - parent.getPaddingRight();
                DimenUtils gravityInfo = style.dimen;

                // A zero height draws nothing, which matches the zero gap reserved for the row.
                if (gravityInfo.height > 0) {
                    // In RTL the insets swap sides so start stays on the reading side: with start
                    // 16, end 0 and a 360 px list without padding, LTR draws 16..360 and RTL draws
                    // 0..344.
                    if (parent.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                        canvas.drawRect(left + gravityInfo.end, child.getBottom(),
                                right - gravityInfo.start, child.getBottom() + gravityInfo.height, paint);
                    } else {
                        canvas.drawRect(left + gravityInfo.start, child.getBottom(),
                                right - gravityInfo.end, child.getBottom() + gravityInfo.height, paint);
                    }
                }
            }
        }
    }
}

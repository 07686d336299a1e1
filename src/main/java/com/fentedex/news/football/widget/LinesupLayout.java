/*
 * Lays out one team's lineup on a fixed-ratio area. Each player in the LinesupData items is
 * inflated from a row layout and placed by constraint biases taken from its x and y percentages,
 * and a team name label sits in a corner. setAdapter and setTeamName both rebuild every child
 * through refreshPlayers, so either can be called first. A non-zero placement moves the label to
 * the bottom and mirrors all positions.
 */
package com.fentedex.news.football.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.math.MathUtils;

import com.fentedex.news.football.data.LinesupBean;
import com.galviza.britenex.R;

import java.util.Objects;

import lineup.LinesupData;

import app.util9.ImageLoader;

import app.click3.ThemeAttrIds;

public class LinesupLayout extends ConstraintLayout {

    /**
     * Source of player positions; refreshPlayers does nothing while it is null.
     */
    public LinesupData adapter;

    public String txtTeamName = "";
    public int placement = 0; // 0: label on top; otherwise label at the bottom and positions mirrored

    public LinesupLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        // Index 0 of the styled attributes gives placement, which defaults to 0 when unset.
        TypedArray typedArray = getContext().obtainStyledAttributes(attributeSet, ThemeAttrIds.toolbarAttrs);
        placement = typedArray.getInt(0, 0);
        typedArray.recycle();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int w = getMeasuredWidth();
        // The height follows from the width at a fixed ratio; e.g. width 344 px gives height 294
        // px.
        int h = (int) (w / 1.170068F);
        super.onMeasure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
    }

    public void setAdapter(LinesupData linesup) {
        adapter = linesup;
        Objects.requireNonNull(linesup);
        refreshPlayers();
    }

    public void setTeamName(String txtTeamName) {
        this.txtTeamName = txtTeamName;
        refreshPlayers();
    }

    public final void refreshPlayers() {
        if (adapter == null) {
            return;
        }
        // All children are removed first, so repeated calls replace the views rather than stacking
        // them.
        removeAllViews();

        TextView txtTeamName = new TextView(getContext());
        txtTeamName.setText(this.txtTeamName);
        txtTeamName.setTextSize(9);
        txtTeamName.setTextColor(Color.parseColor("#86f1d1"));

        if (placement == 0) {
            // A bias of 0.02 on both axes puts the label near the start and top edges; a vertical
            // bias of 0.98 moves it near the bottom.
            addView(txtTeamName, createLayoutParams(0.02f, 0.02f));
        } else {
            addView(txtTeamName, createLayoutParams(0.02f, 0.98f));
        }

        // A null items list counts as empty, which leaves only the label.
        for (int i = 0; i < (adapter.items != null ? adapter.items.size() : 0); ++i) {
            LinesupData.PlayerPosition position = (LinesupData.PlayerPosition) adapter.items.get(i);
            float x = 0;
            float y = 0;
            if (placement == 0) {
                // x is a 0 to 100 percentage, clamped to at least 0.1 and divided down to a bias
                // between 0.001 and 1.
                x = MathUtils.clamp(position.getX(), 0.1f, 100f) / 100f;
                // y is stretched by 1.25 and shifted by -7.5 before clamping; e.g. y 40 gives
                // 42.5, so a bias of 0.425, while any y of 6 or less clamps to 0.1.
                y = MathUtils.clamp(position.getY() * 1.25f - 7.5f, 0.1f, 100f);
            } else {
                // Mirrored placement uses 100 minus each coordinate, so x 30 becomes a bias of
                // 0.7.
                x = MathUtils.clamp(100f - position.getX(), 0.1f, 100f) / 100f;
                y = MathUtils.clamp((100f - position.getY()) * 1.25f - 7.5f, 0.1f, 100f);
            }

            ConstraintLayout.LayoutParams params = createLayoutParams(x, y / 100f);

            // Each item must also be a StartBean to supply the logo, name and shirt number; any
            // other PlayerPosition type fails this cast.
            LinesupBean.TeamBean.StartBean bean = (LinesupBean.TeamBean.StartBean) position;
            // Inflated with a null parent, so the params from createLayoutParams are the ones
            // addView applies.
            final View itemView = LayoutInflater.from(getContext()).inflate(R.layout.more_item_linesup, null);
            ImageView imgLogo = itemView.findViewById(R.id.logo);
            ImageLoader.loadImageWithPlaceholder(imgLogo.getContext(), bean.getLogo(), imgLogo, R.drawable.ic_follow_default, R.drawable.ic_follow_default);

            TextView txtName = itemView.findViewById(R.id.name);
            TextView txtScore = itemView.findViewById(R.id.shirtNuber);

            txtName.setText(bean.getName());
            txtScore.setText(bean.getShirtNumber());

            addView(itemView, params);
        }
    }

    public final ConstraintLayout.LayoutParams createLayoutParams(float horizontalBias, float verticalBias) {
        // Constraining all four edges to the parent lets the biases place the wrap-content child
        // anywhere inside it, with 0 meaning start or top and 1 meaning end or bottom.
        final LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.startToStart = LayoutParams.PARENT_ID;
        params.topToTop = LayoutParams.PARENT_ID;
        params.bottomToBottom = LayoutParams.PARENT_ID;
        params.endToEnd = LayoutParams.PARENT_ID;

        params.verticalBias = verticalBias;
        params.horizontalBias = horizontalBias;
        return params;
    }
}

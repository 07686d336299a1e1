/*
 * Groups three GenderCircleView options (male, female, none), each with its own check icon,
 * inflated from a layout in onFinishInflate. setGender shows one icon and selects the matching
 * circle, using code 1 for male, 2 for female and 0 for none. Each circle reports clicks through
 * the select listener registered here.
 */
package com.fentedex.news.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.FemaleSelectListener;

import com.galviza.britenex.R;

public class GenderGroup extends ConstraintLayout {
    public GroupSelectListener selectListener;
    public boolean enabled = true;
    public ImageView noneIcon;
    public ImageView maleIcon;
    public ImageView femaleIcon;
    public GenderCircleView maleCircle;
    public GenderCircleView femaleCircle;
    public GenderCircleView noneCircle;

    public GenderGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Any code other than 0, 1 or 2 hides all three icons and deselects every circle. The views
     * are only available after onFinishInflate.
     */
    public void setGender(int gender) {
        maleIcon.setVisibility(gender == 1 ? VISIBLE : GONE);
        femaleIcon.setVisibility(gender == 2 ? VISIBLE : GONE);
        noneIcon.setVisibility(gender == 0 ? VISIBLE : GONE);
        maleCircle.setSelectedState(gender == 1);
        femaleCircle.setSelectedState(gender == 2);
        noneCircle.setSelectedState(gender == 0);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        inflate(getContext(), R.layout.more_layout_gender_group, this);
        maleIcon = findViewById(R.id.iv_gender_male);
        femaleIcon = findViewById(R.id.iv_gender_female);
        noneIcon = findViewById(R.id.iv_gender_none);
        maleCircle = findViewById(R.id.gender_male_circle_view);
        femaleCircle = findViewById(R.id.gender_female_circle_view);
        noneCircle = findViewById(R.id.gender_none_circle_view);
        // All check icons start hidden until setGender is called.
        maleIcon.setVisibility(GONE);
        femaleIcon.setVisibility(GONE);
        noneIcon.setVisibility(GONE);
        // The indexes passed here (male 0, none 1) differ from the codes setGender uses (male 1,
        // none 0), and female uses a separate listener class.
        maleCircle.setSelectListener(new GenderSelectListener(this, 0));
        femaleCircle.setSelectListener(new FemaleSelectListener(this));
        noneCircle.setSelectListener(new GenderSelectListener(this, 1));
    }

    public void setSelectListener(GroupSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public interface GroupSelectListener {
    }
}

/*
 * A SwitchCompat whose track width is forced to 36dp on every measure pass by writing
 * SwitchCompat's private mSwitchWidth field through reflection.
 */
package com.fentedex.news.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import app.display.DensityUtils;

import java.lang.reflect.Field;

public class SwitchCustomWidth  extends SwitchCompat {
    public SwitchCustomWidth(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        try {
            // The field is written after super.onMeasure has already set the measured size; if the
            // field cannot be found or written, the stack trace is printed and the default width
            // stays.
            Field field = SwitchCompat.class.getDeclaredField("mSwitchWidth");
            field.setAccessible(true);
            field.setInt(this, DensityUtils.dpToPx(getContext(), 36));
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

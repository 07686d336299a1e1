/*
 * Binds a PK result dialog under a ConstraintLayout root. Eight PkResultSeatItemBinding fields,
 * seatOne through seatEight, hold one nested binding per seat. Alongside them sit a close image,
 * title, score and time texts, and three divider views. The constructor copies every parameter
 * into its final field in the same order, so each field always matches the argument in that
 * position.
 */
package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentPkResultDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @Override
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }

    /**
     * Plain View dividers; footerDivider below is the third one.
     */
    @NonNull
    public final View topDivider;

    @NonNull
    public final View bottomDivider;

    /**
     * Nested bindings rather than Views, so seat views are reached through each one. Callers
     * filling all eight seats must address them by name, because no array or list groups them.
     */
    @NonNull
    public final PkResultSeatItemBinding seatOne;

    @NonNull
    public final PkResultSeatItemBinding seatTwo;

    @NonNull
    public final PkResultSeatItemBinding seatThree;

    @NonNull
    public final PkResultSeatItemBinding seatFour;

    @NonNull
    public final PkResultSeatItemBinding seatFive;

    @NonNull
    public final PkResultSeatItemBinding seatSix;

    @NonNull
    public final PkResultSeatItemBinding seatSeven;

    @NonNull
    public final PkResultSeatItemBinding seatEight;

    @NonNull
    public final AppCompatImageView closeImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView scoreText;

    /**
     * Set once, like the rest; its text is written by callers, not here.
     */
    @NonNull
    public final TextView timeText;

    @NonNull
    public final View footerDivider;

    public FragmentPkResultDialogBinding(@NonNull ConstraintLayout rootLayout, @NonNull View topDivider, @NonNull View bottomDivider, @NonNull PkResultSeatItemBinding seatOne, @NonNull PkResultSeatItemBinding seatTwo, @NonNull PkResultSeatItemBinding seatThree, @NonNull PkResultSeatItemBinding seatFour, @NonNull PkResultSeatItemBinding seatFive, @NonNull PkResultSeatItemBinding seatSix, @NonNull PkResultSeatItemBinding seatSeven, @NonNull PkResultSeatItemBinding seatEight, @NonNull AppCompatImageView closeImage, @NonNull TextView titleText, @NonNull TextView scoreText, @NonNull TextView timeText, @NonNull View footerDivider) {
        this.rootLayout = rootLayout;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.seatOne = seatOne;
        this.seatTwo = seatTwo;
        this.seatThree = seatThree;
        this.seatFour = seatFour;
        this.seatFive = seatFive;
        this.seatSix = seatSix;
        this.seatSeven = seatSeven;
        this.seatEight = seatEight;
        this.closeImage = closeImage;
        this.titleText = titleText;
        this.scoreText = scoreText;
        this.timeText = timeText;
        this.footerDivider = footerDivider;
    }
}

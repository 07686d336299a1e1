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
    public final PkResultSeatItemBinding blueSeat1;

    @NonNull
    public final PkResultSeatItemBinding blueSeat2;

    @NonNull
    public final PkResultSeatItemBinding blueSeat3;

    @NonNull
    public final PkResultSeatItemBinding blueSeat4;

    @NonNull
    public final PkResultSeatItemBinding blueSeat5;

    @NonNull
    public final PkResultSeatItemBinding blueSeat6;

    @NonNull
    public final PkResultSeatItemBinding blueSeat7;

    @NonNull
    public final PkResultSeatItemBinding blueSeat8;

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
    public final View viewSpace;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final AppCompatImageView ivResult;

    @NonNull
    public final View bgSeatBlue;

    @NonNull
    public final View bgSeatRed;

    @NonNull
    public final TextView tvPunishment;

    @NonNull
    public final TextView tvPunishmentTitle;

    public FragmentPkResultDialogBinding(@NonNull ConstraintLayout rootLayout, @NonNull View topDivider, @NonNull View bottomDivider, @NonNull PkResultSeatItemBinding seatOne, @NonNull PkResultSeatItemBinding seatTwo, @NonNull PkResultSeatItemBinding seatThree, @NonNull PkResultSeatItemBinding seatFour, @NonNull PkResultSeatItemBinding seatFive, @NonNull PkResultSeatItemBinding seatSix, @NonNull PkResultSeatItemBinding seatSeven, @NonNull PkResultSeatItemBinding seatEight, @NonNull AppCompatImageView closeImage, @NonNull TextView titleText, @NonNull TextView scoreText, @NonNull TextView timeText, @NonNull View footerDivider) {
        this.rootLayout = rootLayout;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.blueSeat1 = seatOne;
        this.blueSeat2 = seatTwo;
        this.blueSeat3 = seatThree;
        this.blueSeat4 = seatFour;
        this.blueSeat5 = seatFive;
        this.blueSeat6 = seatSix;
        this.blueSeat7 = seatSeven;
        this.blueSeat8 = seatEight;
        this.closeImage = closeImage;
        this.titleText = titleText;
        this.scoreText = scoreText;
        this.timeText = timeText;
        this.viewSpace = footerDivider;
        this.tvTitle = timeText;
        this.ivResult = closeImage;
        this.bgSeatBlue = topDivider;
        this.bgSeatRed = bottomDivider;
        this.tvPunishment = titleText;
        this.tvPunishmentTitle = scoreText;
    }
}

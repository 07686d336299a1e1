/*
 * Builds a two-team seat picker. It inflates the layout, checks every required child view, and
 * keeps eight seat bindings in a list that resetSeats and bindSeat address by index. Construction
 * hides both teams' grids and shows only an "add" placeholder seat for each side; nothing in this
 * class shows the grids again. bindSeat fills one slot with a member's avatar, effect and name,
 * and resetSeats returns all slots to numbered empty seats. getBlueClickView and getRedClickView
 * expose the team tap targets. The constructor throws if any required view is missing from the
 * layout.
 */
package com.galviza.func.lantaren.ui.pk.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.support.GlideImageLoader;

import com.bumptech.glide.Glide;
import com.galviza.audiolive.common.viewmodel.lantaren.LantaRenSeatEntity;
import com.galviza.func.lantaren.databinding.MemberPickSeatItemBinding;
import com.galviza.func.lantaren.databinding.WidgetPkMemberPickBinding;
import com.galviza.britenex.R;

import java.util.ArrayList;
import java.util.List;

public class PkMemberPickView extends FrameLayout {

    /**
     * Assigned only when every required view is found; otherwise the constructor throws, so this
     * is non-null on any constructed instance.
     */
    public WidgetPkMemberPickBinding binding;
    /**
     * Holds only the eight blue_seat bindings, in order, so indices 0 to 7 in bindSeat and
     * resetSeats map to blue_seat1 through blue_seat8.
     */
    public final List<MemberPickSeatItemBinding> seatBindings = new ArrayList<>();

    public PkMemberPickView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Inflated without attaching; it is added with addView only after all lookups succeed.
        View root = LayoutInflater.from(context)
                .inflate(R.layout.widget_pk_member_pick, this, false);
        ConstraintLayout rootLayout = (ConstraintLayout) root;

        // Each lookup records its id first, so a missing view can be reported after the block
        int missingId;
        // A missing view breaks out of this labeled block to the throw below it. The success path
        // ends in return, so it never reaches the throw.
        bindViews:
        {
            missingId = R.id.blue_seat1;
            View blueSeat1View = ViewBindings.findChildViewById(root, R.id.blue_seat1);
            if (blueSeat1View == null) {
                break bindViews;
            }
            MemberPickSeatItemBinding blueSeat1 = MemberPickSeatItemBinding.bind(blueSeat1View);
            missingId = R.id.blue_seat2;
            View blueSeat2View = ViewBindings.findChildViewById(root, R.id.blue_seat2);
            if (blueSeat2View == null) {
                break bindViews;
            }
            MemberPickSeatItemBinding blueSeat2 = MemberPickSeatItemBinding.bind(blueSeat2View);
            missingId = R.id.blue_seat3;
            View blueSeat3View = ViewBindings.findChildViewById(root, R.id.blue_seat3);
            if (blueSeat3View == null) {
                break bindViews;
            }
            MemberPickSeatItemBinding blueSeat3 = MemberPickSeatItemBinding.bind(blueSeat3View);
            missingId = R.id.blue_seat4;
            View blueSeat4View = ViewBindings.findChildViewById(root, R.id.blue_seat4);
            if (blueSeat4View == null) {
                break bindViews;
            }
            MemberPickSeatItemBinding blueSeat4 = MemberPickSeatItemBinding.bind(blueSeat4View);
            missingId = R.id.blue_seat5;
            View blueSeat5View = ViewBindings.findChildViewById(root, R.id.blue_seat5);
            if (blueSeat5View == null) {
                break bindViews;
            }
            MemberPickSeatItemBinding blueSeat5 = MemberPickSeatItemBinding.bind(blueSeat5View);
            missingId = R.id.blue_seat6;
            View blueSeat6View = ViewBindings.findChildViewById(root, R.id.blue_seat6);
            if (blueSeat6View == null) {
                break bindViews;
            }
            MemberPickSeatItemBinding blueSeat6 = MemberPickSeatItemBinding.bind(blueSeat6View);
            missingId = R.id.blue_seat7;
            View blueSeat7View = ViewBindings.findChildViewById(root, R.id.blue_seat7);
            if (blueSeat7View == null) {
                break bindViews;
            }
            MemberPickSeatItemBinding blueSeat7 = MemberPickSeatItemBinding.bind(blueSeat7View);
            missingId = R.id.blue_seat8;
            View blueSeat8View = ViewBindings.findChildViewById(root, R.id.blue_seat8);
            if (blueSeat8View == null) {
                break bindViews;
            }
            MemberPickSeatItemBinding blueSeat8 = MemberPickSeatItemBinding.bind(blueSeat8View);
            missingId = R.id.blue_seat_empty;
            View blueSeatEmptyView = ViewBindings.findChildViewById(root, R.id.blue_seat_empty);
            if (blueSeatEmptyView == null) {
                break bindViews;
            }
            MemberPickSeatItemBinding blueSeatEmpty = MemberPickSeatItemBinding.bind(blueSeatEmptyView);
            missingId = R.id.container_blue;
            // Both team containers are required but are kept as plain GridLayouts, not seat
            // bindings.
            GridLayout containerBlue = ViewBindings.findChildViewById(root, R.id.container_blue);
            if (containerBlue == null) {
                break bindViews;
            }
            missingId = R.id.container_red;
            GridLayout containerRed = ViewBindings.findChildViewById(root, R.id.container_red);
            if (containerRed == null) {
                break bindViews;
            }
            missingId = R.id.red_seat_empty;
            View redSeatEmptyView = ViewBindings.findChildViewById(root, R.id.red_seat_empty);
            if (redSeatEmptyView == null) {
                break bindViews;
            }
            MemberPickSeatItemBinding redSeatEmpty = MemberPickSeatItemBinding.bind(redSeatEmptyView);
            missingId = R.id.view_blue;
            AppCompatImageView viewBlue = ViewBindings.findChildViewById(root, R.id.view_blue);
            if (viewBlue == null) {
                break bindViews;
            }
            missingId = R.id.view_red;
            AppCompatImageView viewRed = ViewBindings.findChildViewById(root, R.id.view_red);
            if (viewRed == null) {
                break bindViews;
            }

            // Argument order must match the binding's constructor; rootLayout is passed twice.
            binding = new WidgetPkMemberPickBinding(rootLayout, rootLayout,
                    blueSeat1, blueSeat2, blueSeat3, blueSeat4, blueSeat5,
                    blueSeat6, blueSeat7, blueSeat8, blueSeatEmpty, containerBlue,
                    containerRed, redSeatEmpty, viewBlue, viewRed);
            // Attached only after the binding exists, so a failed lookup never leaves a partly
            // built view inside this frame.
            addView(rootLayout);
            // The order of these adds fixes which slot each index addresses.
            seatBindings.add(binding.blueSeat1);
            seatBindings.add(binding.blueSeat2);
            seatBindings.add(binding.blueSeat3);
            seatBindings.add(binding.blueSeat4);
            seatBindings.add(binding.blueSeat5);
            seatBindings.add(binding.blueSeat6);
            seatBindings.add(binding.blueSeat7);
            seatBindings.add(binding.blueSeat8);

            // Runs after the list is filled, so every slot starts as a numbered empty seat.
            resetSeats();

            // The two placeholder seats are not in seatBindings, so resetSeats never touches them;
            // they are set up once here.
            binding.blueSeatEmpty.headView.getCircleImageView().setImageResource(R.drawable.ic_seat);
            binding.redSeatEmpty.headView.getCircleImageView().setImageResource(R.drawable.ic_seat);
            binding.blueSeatEmpty.nameText.setText(R.string.add);
            binding.redSeatEmpty.nameText.setText(R.string.add);
            binding.blueSeatEmpty.rootLayout.setVisibility(View.VISIBLE);
            binding.redSeatEmpty.rootLayout.setVisibility(View.VISIBLE);
            // Both grids start hidden, leaving only the placeholders visible.
            binding.containerBlue.setVisibility(View.GONE);
            binding.containerRed.setVisibility(View.GONE);
            return;
        }
        // Turns the recorded id into its resource name for the exception message.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * For each slot, this clears the effect, then clears Glide on the avatar before setting the
     * seat icon, so a load still in flight cannot overwrite it. The label shows i + 1, so slot 0
     * reads "1".
     */
    public final void resetSeats() {
        for (int i = 0; i < seatBindings.size(); i++) {
            if (!(i >= 0 && i < seatBindings.size())) {
                continue;
            }
            MemberPickSeatItemBinding seat = seatBindings.get(i);
            seat.headView.setEffectsUrl(null);
            Glide.with(seat.headView.getCircleImageView().getContext())
                    .clear(seat.headView.getCircleImageView());
            seat.headView.getCircleImageView().setImageResource(R.drawable.ic_seat);
            seat.nameText.setText(String.valueOf(i + 1));
            seat.avatarCircle.setVisibility(View.GONE);
        }
    }

    /**
     * An out-of-range index is ignored. The seat must be non-null, since its fields are read
     * directly.
     */
    public final void bindSeat(int index, LantaRenSeatEntity seat) {
        if (!(index >= 0 && index < seatBindings.size())) {
            return;
        }
        MemberPickSeatItemBinding item = seatBindings.get(index);
        item.headView.setEffectsUrl(seat.effectUrl);
        // The same drawable serves as both the placeholder and the error image.
        GlideImageLoader.loadImageWithPlaceholder(item.headView.getCircleImageView().getContext(),
                seat.userAvatar, item.headView.getCircleImageView(),
                com.tencent.qcloud.tuicore.R.drawable.ic_default,
                com.tencent.qcloud.tuicore.R.drawable.ic_default);
        item.nameText.setText(seat.userName);
        // The avatar circle shows only when effectUrl is null or empty, so the circle and the
        // effect frame are never visible together.
        item.avatarCircle.setVisibility(TextUtils.isEmpty(seat.effectUrl) ? View.VISIBLE : View.GONE);
    }

    /**
     * Both getters read binding, which is set on any instance whose constructor returned.
     */
    public View getBlueClickView() {
        return binding.viewBlue;
    }

    public View getRedClickView() {
        return binding.viewRed;
    }
}

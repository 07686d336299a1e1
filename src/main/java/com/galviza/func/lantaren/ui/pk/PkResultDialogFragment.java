/*
 * Shows the result of a PK round between a blue side and a red side as a small, undimmed dialog at
 * the top of the screen. The layout binding is built lazily on first use, and the list of eight
 * seat bindings is built lazily from it, so reading the seats always inflates the layout first.
 * onCreateDialog does the real work. It sets up the window and resets every seat. It copies both
 * sides' users from LantaRenViewModel into two lists. From the score difference it then picks the
 * title, result image, background colors, which seats show which users, and the punishment text.
 * bindSeat fills a single seat.
 */
package com.galviza.func.lantaren.ui.pk;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.viewbinding.ViewBindings;

import com.galviza.audiolive.common.data.PkInfo;
import com.galviza.audiolive.common.data.UserInfo;
import com.galviza.func.lantaren.databinding.FragmentPkResultDialogBinding;
import com.galviza.func.lantaren.databinding.PkResultSeatItemBinding;
import com.galviza.func.lantaren.ui.room.viewmodel.LantaRenViewModel;
import com.galviza.britenex.R;

import app.util6.AppUtils;

import app.support.GlideImageLoader;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import pk.ClickDispatcher;

import app.storage.ImageLoader;

public final class PkResultDialogFragment extends AppCompatDialogFragment {
    /**
     * Key under which onCreate looks for a parcelable PkInfo in the fragment arguments.
     */
    private static final String ARG_PK_INFO = "ARG_PK_INFO";

    /**
     * Runs once, on the first getBinding call. The layout is inflated without a parent and without
     * attaching, because onCreateDialog later makes its root the dialog's content view. Every
     * required child is looked up before the binding object is built.
     */
    public final Lazy bindingLazy = LazyKt.lazy(new Function0<FragmentPkResultDialogBinding>() {
        @Override // kotlin.jvm.functions.Function0
        public final FragmentPkResultDialogBinding invoke() {
            View view = PkResultDialogFragment.this.getLayoutInflater().inflate(R.layout.fragment_pk_result_dialog, null, false);
            int id;
            // leaves the block with the id of the first view that is missing from the layout
            missingId:
            {
                id = R.id.bg_seat_blue;
                View bgSeatBlue = ViewBindings.findChildViewById(view, id);
                if (bgSeatBlue == null) {
                    break missingId;
                }
                id = R.id.bg_seat_red;
                View bgSeatRed = ViewBindings.findChildViewById(view, id);
                if (bgSeatRed == null) {
                    break missingId;
                }
                id = R.id.blue_seat1;
                View blueSeat1View = ViewBindings.findChildViewById(view, id);
                if (blueSeat1View == null) {
                    break missingId;
                }
                // Each seat is an included item layout, so it is wrapped in its own seat binding
                // right after its lookup succeeds.
                PkResultSeatItemBinding blueSeat1 = PkResultSeatItemBinding.bind(blueSeat1View);
                id = R.id.blue_seat2;
                View blueSeat2View = ViewBindings.findChildViewById(view, id);
                if (blueSeat2View == null) {
                    break missingId;
                }
                PkResultSeatItemBinding blueSeat2 = PkResultSeatItemBinding.bind(blueSeat2View);
                id = R.id.blue_seat3;
                View blueSeat3View = ViewBindings.findChildViewById(view, id);
                if (blueSeat3View == null) {
                    break missingId;
                }
                PkResultSeatItemBinding blueSeat3 = PkResultSeatItemBinding.bind(blueSeat3View);
                id = R.id.blue_seat4;
                View blueSeat4View = ViewBindings.findChildViewById(view, id);
                if (blueSeat4View == null) {
                    break missingId;
                }
                PkResultSeatItemBinding blueSeat4 = PkResultSeatItemBinding.bind(blueSeat4View);
                id = R.id.blue_seat5;
                View blueSeat5View = ViewBindings.findChildViewById(view, id);
                if (blueSeat5View == null) {
                    break missingId;
                }
                PkResultSeatItemBinding blueSeat5 = PkResultSeatItemBinding.bind(blueSeat5View);
                id = R.id.blue_seat6;
                View blueSeat6View = ViewBindings.findChildViewById(view, id);
                if (blueSeat6View == null) {
                    break missingId;
                }
                PkResultSeatItemBinding blueSeat6 = PkResultSeatItemBinding.bind(blueSeat6View);
                id = R.id.blue_seat7;
                View blueSeat7View = ViewBindings.findChildViewById(view, id);
                if (blueSeat7View == null) {
                    break missingId;
                }
                PkResultSeatItemBinding blueSeat7 = PkResultSeatItemBinding.bind(blueSeat7View);
                id = R.id.blue_seat8;
                View blueSeat8View = ViewBindings.findChildViewById(view, id);
                if (blueSeat8View == null) {
                    break missingId;
                }
                PkResultSeatItemBinding blueSeat8 = PkResultSeatItemBinding.bind(blueSeat8View);
                id = R.id.iv_result;
                AppCompatImageView ivResult = ViewBindings.findChildViewById(view, id);
                if (ivResult == null) {
                    break missingId;
                }
                id = R.id.tv_punishment;
                TextView tvPunishment = ViewBindings.findChildViewById(view, id);
                if (tvPunishment == null) {
                    break missingId;
                }
                id = R.id.tv_punishment_title;
                TextView tvPunishmentTitle = ViewBindings.findChildViewById(view, id);
                if (tvPunishmentTitle == null) {
                    break missingId;
                }
                id = R.id.tv_title;
                TextView tvTitle = ViewBindings.findChildViewById(view, id);
                if (tvTitle == null) {
                    break missingId;
                }
                id = R.id.view_space;
                View viewSpace = ViewBindings.findChildViewById(view, id);
                if (viewSpace == null) {
                    break missingId;
                }
                // Reached only when all fifteen children were found, so none of the binding's view
                // fields is null. The root is cast to ConstraintLayout.
                return new FragmentPkResultDialogBinding((ConstraintLayout) view, bgSeatBlue, bgSeatRed, blueSeat1, blueSeat2, blueSeat3, blueSeat4, blueSeat5, blueSeat6, blueSeat7, blueSeat8, ivResult, tvPunishment, tvPunishmentTitle, tvTitle, viewSpace);
            }
            // Reached only through a break, with id still holding the failed lookup. Its resource
            // name makes the exception say which view the layout lacks.
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    });
    /**
     * Reading this lazy forces bindingLazy as well. The eight seat bindings are passed in layout
     * order, blueSeat1 first, so list position p stands for seat p + 1 in the loops of
     * onCreateDialog.
     */
    public final Lazy seatBindingsLazy = LazyKt.lazy(new Function0<List<PkResultSeatItemBinding>>() {
        @Override // kotlin.jvm.functions.Function0
        public final List<PkResultSeatItemBinding> invoke() {
            PkResultSeatItemBinding blueSeat1 = PkResultDialogFragment.this.getBinding().blueSeat1;
            PkResultSeatItemBinding blueSeat2 = PkResultDialogFragment.this.getBinding().blueSeat2;
            PkResultSeatItemBinding blueSeat3 = PkResultDialogFragment.this.getBinding().blueSeat3;
            PkResultSeatItemBinding blueSeat4 = PkResultDialogFragment.this.getBinding().blueSeat4;
            PkResultSeatItemBinding blueSeat5 = PkResultDialogFragment.this.getBinding().blueSeat5;
            PkResultSeatItemBinding blueSeat6 = PkResultDialogFragment.this.getBinding().blueSeat6;
            PkResultSeatItemBinding blueSeat7 = PkResultDialogFragment.this.getBinding().blueSeat7;
            PkResultSeatItemBinding blueSeat8 = PkResultDialogFragment.this.getBinding().blueSeat8;
            return n0.a_2.e(new PkResultSeatItemBinding[]{blueSeat1, blueSeat2, blueSeat3, blueSeat4, blueSeat5, blueSeat6, blueSeat7, blueSeat8});
        }
    });
    /**
     * Refilled on every onCreateDialog from the view model's PkInfo. Seat i of a side shows the
     * user at index i of that side's list.
     */
    public final List<UserInfo> blueUserInfos = new ArrayList();
    public final List<UserInfo> redUserInfos = new ArrayList();
    /**
     * LantaRenViewModel comes from createViewModelLazy, with ActivityViewModelStoreOwner as the
     * store producer and ActivityDefaultFactory as the factory producer. It is resolved on the
     * first getValue, which onCreateDialog makes.
     */
    public final Lazy viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LantaRenViewModel.class), new ActivityViewModelStoreOwner(this), new ActivityDefaultFactory(this));

    public Map<Integer, View> views = new LinkedHashMap();

    /**
     * Used as View.VISIBLE in visibility calls, as a fully transparent color for the window
     * background, and as the start value of the seat loop index.
     */
    public static final int ZERO = 0;

    public final FragmentPkResultDialogBinding getBinding() {
        return (FragmentPkResultDialogBinding) this.bindingLazy.getValue();
    }

    public final List<PkResultSeatItemBinding> getSeatBindings() {
        return (List) this.seatBindingsLazy.getValue();
    }

    /**
     * userInfo must be non-null because its avatar URL is read directly. ic_default is passed for
     * both drawable arguments of the image load. Setting the avatar circle and root to VISIBLE
     * undoes the GONE or INVISIBLE that the reset loop or the result branches may have applied.
     */
    public final void bindSeat(UserInfo userInfo, PkResultSeatItemBinding seatBinding) {
        GlideImageLoader.loadImageWithPlaceholder(seatBinding.headView.getCircleImageView().getContext(), userInfo.getHeadAvatar(), seatBinding.headView.getCircleImageView(), com.tencent.qcloud.tuicore.R.drawable.ic_default, com.tencent.qcloud.tuicore.R.drawable.ic_default);
        seatBinding.avatarCircle.setVisibility(ZERO);
        seatBinding.rootLayout.setVisibility(ZERO);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        PkInfo pkInfo = null;
        Bundle arguments = getArguments();
        if (arguments != null) {
            pkInfo = (PkInfo) arguments.getParcelable(ARG_PK_INFO);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog = super.onCreateDialog(bundle);
        // Feature 1 is Window.FEATURE_NO_TITLE. The framework accepts it only before content is
        // set, so it must stay above setContentView.
        dialog.requestWindowFeature(1);
        // Normally the first getBinding call, which inflates the layout and validates every child
        // view.
        dialog.setContentView(getBinding().rootLayout);
        Window window = dialog.getWindow();
        // Window tweaks apply only when the dialog has a window. They give touch-outside cancel, a
        // transparent background and no dimming behind the dialog.
        if (window != null) {
            dialog.setCanceledOnTouchOutside(true);
            window.setBackgroundDrawable(new ColorDrawable(ZERO));
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.dimAmount = 0.0f;
            // 48 is Gravity.TOP and -2 is WRAP_CONTENT. The 306 dp width is converted to pixels
            // for the current screen density.
            attributes.gravity = 48;
            attributes.width = AppUtils.dipToPx(306);
            attributes.height = -2;
            window.setAttributes(attributes);
        }
        // Taps on the spacer view go to a ClickDispatcher that is given this fragment.
        getBinding().viewSpace.setOnClickListener(new ClickDispatcher(this));
        // Shared by whichever result branch runs. Only one branch runs per call, so the index
        // starts at 0 for that branch's loop.
        int index = ZERO;
        int size = getSeatBindings().size();
        // Every seat starts as an empty ic_seat placeholder with no effects and a hidden avatar
        // circle. Seats that no user is bound to later keep this look.
        for (int i = 0; i < size; i++) {
            if (i >= 0 && i < getSeatBindings().size()) {
                PkResultSeatItemBinding seatBinding = getSeatBindings().get(i);
                seatBinding.headView.setEffectsUrl(null);
                seatBinding.headView.getCircleImageView().setImageResource(R.drawable.ic_seat);
                seatBinding.avatarCircle.setVisibility(8);
            }
        }
        // Read once per dialog creation. When it is null, both lists stay empty and no result
        // branch runs, so all eight seats remain placeholders and the layout's default title and
        // image stay.
        PkInfo value = ((LantaRenViewModel) this.viewModel$delegate.getValue()).pkInfo.getValue();
        // Cleared before filling so that a recreated dialog does not append the same users a
        // second time. A null user list on either side leaves that side empty.
        this.blueUserInfos.clear();
        this.redUserInfos.clear();
        if (value != null) {
            List<? extends UserInfo> list = value.blueUserInfo;
            if (list != null) {
                this.blueUserInfos.addAll(list);
            }
        }
        if (value != null) {
            List<? extends UserInfo> redList = value.redUserInfo;
            if (redList != null) {
                this.redUserInfos.addAll(redList);
            }
        }
        if (value != null) {
            // Positive means red scored more, negative means blue did, zero is a draw. For
            // example, red 120 and blue 80 give 40, which takes the red-win branch.
            long scoreDiff = value.redScore - value.blueScore;
            if (scoreDiff > 0) {
                getBinding().tvTitle.setText(R.string.pk_result_des_red_win);
                getBinding().ivResult.setBackgroundResource(R.drawable.pk_result_red);
                // In a win, both seat backgrounds take the same color, and pkPunishment fills the
                // punishment text below.
                getBinding().bgSeatBlue.setBackgroundColor(Color.parseColor("#ff4ea9"));
                getBinding().bgSeatRed.setBackgroundColor(Color.parseColor("#ff4ea9"));
                // Only the winner's users appear, in positions 0 to 3; positions 4 to 7 are always
                // GONE. With 2 red users, positions 0 and 1 are bound and 2 and 3 become GONE.
                // With no red users, positions 0 to 3 stay visible as empty placeholders.
                for (Object item : getSeatBindings()) {
                    int nextIndex = index + 1;
                    if (index < 0) {
                        n0.a_2.A();
                    }
                    PkResultSeatItemBinding seatBinding = (PkResultSeatItemBinding) item;
                    if (index >= 4) {
                        seatBinding.rootLayout.setVisibility(8);
                    } else if (index >= 0 && index < this.redUserInfos.size()) {
                        bindSeat(this.redUserInfos.get(index), seatBinding);
                    } else {
                        seatBinding.rootLayout.setVisibility(this.redUserInfos.size() > 0 ? 8 : 0);
                    }
                    index = nextIndex;
                }
                getBinding().tvPunishment.setText(value.pkPunishment);
            } else if (scoreDiff < 0) {
                // Mirrors the red-win branch, with the blue title, image, color and user list.
                getBinding().tvTitle.setText(R.string.pk_result_des_blue_win);
                getBinding().ivResult.setBackgroundResource(R.drawable.pk_result_blue);
                getBinding().bgSeatBlue.setBackgroundColor(Color.parseColor("#766dff"));
                getBinding().bgSeatRed.setBackgroundColor(Color.parseColor("#766dff"));
                for (Object item : getSeatBindings()) {
                    int nextIndex = index + 1;
                    if (index < 0) {
                        n0.a_2.A();
                    }
                    PkResultSeatItemBinding seatBinding = (PkResultSeatItemBinding) item;
                    if (index >= 4) {
                        seatBinding.rootLayout.setVisibility(8);
                    } else if (index >= 0 && index < this.blueUserInfos.size()) {
                        bindSeat(this.blueUserInfos.get(index), seatBinding);
                    } else {
                        seatBinding.rootLayout.setVisibility(this.blueUserInfos.size() > 0 ? 8 : 0);
                    }
                    index = nextIndex;
                }
                getBinding().tvPunishment.setText(value.pkPunishment);
            } else {
                // A draw hides the title and colors each side's background separately, unlike the
                // win branches.
                getBinding().tvTitle.setVisibility(8);
                getBinding().ivResult.setBackgroundResource(R.drawable.pk_result_draw);
                getBinding().bgSeatBlue.setBackgroundColor(Color.parseColor("#766dff"));
                getBinding().bgSeatRed.setBackgroundColor(Color.parseColor("#ff4ea9"));
                // Each of the eight positions belongs to one side, chosen from the 1-based seat
                // number nextIndex. ImageLoader maps that to a side's seat number. Subtracting 1
                // for blue or 5 for red gives a list index, so a red seat number of 6 shows
                // redUserInfos[1].
                for (Object item : getSeatBindings()) {
                    int nextIndex = index + 1;
                    if (index < 0) {
                        n0.a_2.A();
                    }
                    PkResultSeatItemBinding seatBinding = (PkResultSeatItemBinding) item;
                    if (ImageLoader.isBlueSeat(nextIndex)) {
                        int blueIndex = ImageLoader.toBlueSeatNumber(nextIndex) - 1;
                        if (blueIndex >= 0 && blueIndex < this.blueUserInfos.size()) {
                            bindSeat(this.blueUserInfos.get(blueIndex), seatBinding);
                        } else {
                            // INVISIBLE keeps the empty seat's layout space, unlike the GONE used
                            // in the win branches. A side with no users at all keeps every seat
                            // visible as a placeholder.
                            seatBinding.rootLayout.setVisibility(this.blueUserInfos.size() > 0 ? 4 : 0);
                        }
                    } else {
                        int redIndex = ImageLoader.toRedSeatNumber(nextIndex) - 5;
                        if (redIndex >= 0 && redIndex < this.redUserInfos.size()) {
                            bindSeat(this.redUserInfos.get(redIndex), seatBinding);
                        } else {
                            seatBinding.rootLayout.setVisibility(this.redUserInfos.size() > 0 ? 4 : 0);
                        }
                    }
                    index = nextIndex;
                }
                // In a draw the punishment heading is hidden, and a fixed draw string replaces
                // pkPunishment.
                getBinding().tvPunishmentTitle.setVisibility(8);
                getBinding().tvPunishment.setText(R.string.pk_result_draw_punishment);
            }
        }
        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptied whenever the fragment's view is destroyed.
        this.views.clear();
    }
}

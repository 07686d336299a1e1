/*
 * Shows a bottom sheet with a five-column grid of selectable backgrounds and reports the tapped
 * one to whoever hosts it. The list arrives as a parcelable argument in onCreate, and
 * onViewCreated builds the grid, its sticky decoration and the adapter that calls back into
 * onItemClick. The click is forwarded to a listener resolved in onAttach, first from the host
 * activity and otherwise from the parent fragment. After the first layout pass the sheet's
 * behavior is set so it opens at the full measured height of the content and never stops half
 * open.
 */
package com.news.publication.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.group.BackgroundGroupAdapter;
import app.util9.DensityUtils;
import grid.GridSpanSizeLookup;
import com.fentedex.common.BaseApp;
import com.fentedex.common.widget.decoration.PowerfulStickyDecoration;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.news.publication.adapter.BackGroundDialogAdapter;
import com.news.publication.adapter.BaseSimpleAdapter;
import com.news.publication.data.Background;
import com.galviza.britenex.R;

import compat.drawable.ResourceUtils;

import java.util.ArrayList;
import java.util.Objects;

public class BgImageListDialogFragment extends BottomSheetDialogFragment implements BaseSimpleAdapter.OnItemClickListener {

    public RecyclerView recyclerView;
    public ImageView closeButton;
    public View offsetView;
    public BackgroundPickListener listener;

    public interface BackgroundPickListener {
        void onBackgroundPicked(Background background);
    }

    /**
     * Items from the adapter must be Background instances or the cast throws; with no resolved
     * listener the tap is dropped and the sheet stays open.
     */
    @Override
    public void onItemClick(Object item) {
        Background background = (Background) item;
        if (listener != null) {
            listener.onBackgroundPicked(background);
        }
    }

    /**
     * The host activity takes precedence over a parent fragment; if neither implements
     * BackgroundPickListener the field stays null.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof BackgroundPickListener) {
            this.listener = (BackgroundPickListener) context;
        } else if (getParentFragment() instanceof BackgroundPickListener) {
            this.listener = (BackgroundPickListener) getParentFragment();
        }
    }

    /**
     * Stays null when the fragment was created without arguments, and that null is passed on to
     * the grid adapter.
     */
    public ArrayList<Background> backgrounds;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The key must match, character for character, the one the creator used when it put
            // the list into the arguments.
            backgrounds = getArguments().getParcelableArrayList("BACKGROUND_LSIT");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.post_fragment_bg_image_list_dialog, container, false);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() can be null when the fragment is not shown as a dialog, so the window is
        // only touched when both exist.
        Dialog dialog = getDialog();
        Window window = dialog != null ? dialog.getWindow() : null;
        if (window != null) {
            //解决dialog底部被软键盘顶上去的问题
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
                    | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        closeButton = view.findViewById(R.id.iv_close);
        offsetView = view.findViewById(R.id.viewOffset);
        // Tapping the offset area above the list and tapping the close icon both dismiss the sheet
        // without requiring saved state.
        offsetView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });

        recyclerView = view.findViewById(R.id.list);
        // The layout has 5 columns, and the same span count is handed to the span lookup below.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 5);
        recyclerView.setLayoutManager(layoutManager);
        BackgroundGroupAdapter adapter = new BackgroundGroupAdapter(this);

        PowerfulStickyDecoration decoration = null;
        if (getContext() != null) {
            // The decoration is built from the group adapter, and the span lookup is built from
            // the decoration, so all three refer to one grouping of items.
            decoration = new PowerfulStickyDecoration(adapter, null);
            int color = decoration.dividerColor = ResourceUtils.getColor(BaseApp.getAppContext2(), R.color.grey_divider);
            decoration.dividerPaint.setColor(color);
            decoration.headerHeight = DensityUtils.dpToPx(getContext(), 32);
            decoration.viewCache.enabled = false;
        }

        RecyclerView list = recyclerView;
        // If getContext() was null the decoration was never built, so this throws and the grid is
        // not set up.
        Objects.requireNonNull(decoration);
        Objects.requireNonNull(list, "recyclerView not allow null");
        layoutManager.setSpanSizeLookup(new GridSpanSizeLookup(decoration, layoutManager.getSpanCount()));
        recyclerView.addItemDecoration(decoration);

        BaseSimpleAdapter adapter2 = new BackGroundDialogAdapter(getActivity(), this, backgrounds);
        // The adapter receives this fragment both as a constructor argument and as its item click
        // listener, which routes taps to onItemClick.
        adapter2.itemClickListener = this;
        recyclerView.setAdapter(adapter2);
        // Posting defers this until after layout, when the sheet container exists as the parent
        // and the content has a measured height.
        view.post(new Runnable() {
            @Override
            public void run() {
                View view1 = (View) view.getParent();
                // Clearing the container background lets the layout's own background and rounded
                // shape show instead of the default sheet fill.
                view1.setBackground(new ColorDrawable(Color.TRANSPARENT));
                CoordinatorLayout.LayoutParams params =
                        (CoordinatorLayout.LayoutParams)view1.getLayoutParams();
                // The parent must carry CoordinatorLayout params, as a bottom sheet's container
                // does; with no behavior attached, the height is left unchanged.
                BottomSheetBehavior behavior = (BottomSheetBehavior) params.getBehavior();
                if (behavior != null) {
                    //设置弹窗高度
                    behavior.setPeekHeight(view.getMeasuredHeight());
                    // Skipping the collapsed state makes a downward drag hide the sheet directly
                    // instead of stopping at a peek.
                    behavior.setSkipCollapsed(true);
                }
            }
        });
    }

}

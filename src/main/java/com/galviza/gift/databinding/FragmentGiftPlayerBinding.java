/*
 * Holds the views of the gift player fragment: a ConstraintLayout root with an inner container, an
 * SvgaView background, a gift image, two RecyclerViews and a VideoGiftView. All seven constructor
 * arguments are kept, so each field refers to one view in the inflated tree.
 */
package com.galviza.gift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.galviza.audiolive.common.widget.SvgaView;
import com.galviza.britenex.R;
import com.galviza.gift.widght.VideoGiftView;

public final class FragmentGiftPlayerBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * A separate view from rootLayout even though both are ConstraintLayout. Changing the
     * constraints of one does not affect the other.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final SvgaView giftBg;

    @NonNull
    public final ImageView giftImg;

    /**
     * giftList and giftList1 are independent RecyclerViews. Each one needs its own adapter and
     * layout manager before it shows any items.
     */
    @NonNull
    public final RecyclerView giftList;

    @NonNull
    public final RecyclerView topList;

    @NonNull
    public final VideoGiftView videoGiftView;


    @NonNull

    public final RecyclerView list;

    public FragmentGiftPlayerBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull ConstraintLayout container, @NonNull SvgaView giftBg,
            @NonNull ImageView giftImg, @NonNull RecyclerView giftList,
            @NonNull RecyclerView giftList1, @NonNull VideoGiftView videoGiftView) {
        this.rootLayout = rootLayout;
        this.container = container;
        this.giftBg = giftBg;
        this.giftImg = giftImg;
        this.giftList = giftList;
        this.topList = giftList1;
        this.videoGiftView = videoGiftView;

    
    this.list = giftList;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentGiftPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGiftPlayerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_gift_player, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGiftPlayerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.container;
            ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.gift_bg;
            SvgaView giftBg = ViewBindings.findChildViewById(rootView, id);
            if (giftBg == null) {
                break missingId;
            }

            id = R.id.gift_img;
            ImageView giftImg = ViewBindings.findChildViewById(rootView, id);
            if (giftImg == null) {
                break missingId;
            }

            id = R.id.list;
            RecyclerView giftList = ViewBindings.findChildViewById(rootView, id);
            if (giftList == null) {
                break missingId;
            }

            id = R.id.top_list;
            RecyclerView giftList1 = ViewBindings.findChildViewById(rootView, id);
            if (giftList1 == null) {
                break missingId;
            }

            id = R.id.video_gift_view;
            VideoGiftView videoGiftView = ViewBindings.findChildViewById(rootView, id);
            if (videoGiftView == null) {
                break missingId;
            }

            return new FragmentGiftPlayerBinding((ConstraintLayout) rootView,
                    container, giftBg, giftImg, giftList, giftList1, videoGiftView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

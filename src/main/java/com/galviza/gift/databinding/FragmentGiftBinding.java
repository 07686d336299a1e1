/*
 * A binding for a gift page: a LinearLayoutCompat root that holds a ViewPager2 and a
 * CircleIndicator3. The indicator and the pager are only stored side by side. Connecting the
 * indicator to the pager is up to the code that uses the binding.
 */
package com.galviza.gift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.galviza.britenex.R;
import com.galviza.ui_component.circleindicator.CircleIndicator3;

public final class FragmentGiftBinding implements ViewBinding {

    @NonNull
    public final LinearLayoutCompat rootLayout;

    @NonNull
    public final CircleIndicator3 indicator;

    @NonNull
    public final ViewPager2 viewPager;


    @NonNull

    public final RecyclerView recyclerView;

    /**
     * All three views are required and are stored exactly as they are passed in.
     */
    public FragmentGiftBinding(
            @NonNull LinearLayoutCompat rootLayout,
            @NonNull CircleIndicator3 indicator,
            @NonNull ViewPager2 viewPager) {
        this.rootLayout = rootLayout;
        this.indicator = indicator;
        this.viewPager = viewPager;

    
    // The pages are the rows of the pager's own list, whose adapter takes the count updates.
    this.recyclerView = (RecyclerView) viewPager.getChildAt(0);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }


    @NonNull

    public static FragmentGiftBinding inflate(@NonNull LayoutInflater inflater) {

    
    return inflate(inflater, null, false);

    }


    @NonNull

    public static FragmentGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,

    
    
    boolean attachToParent) {

    
    View root = inflater.inflate(R.layout.fragment_gift, parent, false);

    
    if (attachToParent) {

    
    
    parent.addView(root);

    
    }

    
    return bind(root);

    }


    @NonNull

    public static FragmentGiftBinding bind(@NonNull View rootView) {

    
    int id;

    
    missingId: {

    
    
    id = R.id.indicator;

    
    
    CircleIndicator3 indicator = ViewBindings.findChildViewById(rootView, id);

    
    
    if (indicator == null) {

    
    
    
    break missingId;

    
    
    }


    
    
    id = R.id.view_pager;

    
    
    ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);

    
    
    if (viewPager == null) {

    
    
    
    break missingId;

    
    
    }


    
    
    return new FragmentGiftBinding((LinearLayoutCompat) rootView, indicator, viewPager);

    
    }

    
    String missingId = rootView.getResources().getResourceName(id);

    
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));

    }
}

/*
 * View binding for a popup whose getRoot hands back whatever the public, non-final rv
 * ConstraintLayout field currently holds.
 */
package com.galviza.gift.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class PopupSelectPeopleBinding implements ViewBinding {

    @NonNull
    public ConstraintLayout rv;

    @Override
    @NonNull
    public View getRoot() {
        return rv;
    }
    
}

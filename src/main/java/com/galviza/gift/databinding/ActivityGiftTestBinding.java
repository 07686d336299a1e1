/*
 * Binds the gift test layout to typed fields. inflate is the only way shown to build one. It
 * inflates the layout with no parent, looks up each required child by id in a fixed order, and
 * either returns a complete binding or throws with the first missing id. The constructor accepts
 * button4 but stores no field for it.
 */
package com.galviza.gift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.britenex.R;

public final class ActivityGiftTestBinding implements ViewBinding {

    /**
     * The root of the inflated layout. getRoot returns it, and the activities pass it to
     * setContentView.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final Button button2;

    @NonNull
    public final Button button3;

    @NonNull
    public final Button button5;

    @NonNull
    public final Button button6;

    @NonNull
    public final ImageView ddd;

    public ActivityGiftTestBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull Button button2,
            @NonNull Button button3,
            @NonNull Button button4,
            @NonNull Button button5,
            @NonNull Button button6,
            @NonNull ImageView ddd) {
        this.rootLayout = rootLayout;
        this.button2 = button2;
        this.button3 = button3;
        this.button5 = button5;
        this.button6 = button6;
        this.ddd = ddd;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityGiftTestBinding inflate(@NonNull LayoutInflater inflater) {
        // The parent is null and attachToRoot is false, so the view tree is detached. The root's
        // layout_ attributes are not applied here because there is no parent to create layout
        // params from.
        View rootView = inflater.inflate(R.layout.activity_gift_test, null, false);
        int id;
        // The labeled block lets any failed lookup jump past the return. Because id is updated
        // before each lookup, it always names the view that was found missing.
        missingId:
        {
            id = R.id.button2;
            Button button2 = ViewBindings.findChildViewById(rootView, id);
            if (button2 == null) {
                break missingId;
            }
            Button button3;
            id = R.id.button3;
            button3 = ViewBindings.findChildViewById(rootView, id);
            if (button3 == null) {
                break missingId;
            }
            // button4 must exist in the layout. If it is absent, inflate throws, even though the
            // binding does not expose it.
            Button button4;
            id = R.id.button4;
            button4 = ViewBindings.findChildViewById(rootView, id);
            if (button4 == null) {
                break missingId;
            }
            Button button5;
            id = R.id.button5;
            button5 = ViewBindings.findChildViewById(rootView, id);
            if (button5 == null) {
                break missingId;
            }
            Button button6;
            id = R.id.button6;
            button6 = ViewBindings.findChildViewById(rootView, id);
            if (button6 == null) {
                break missingId;
            }
            ImageView dDD;
            id = R.id.ddd;
            dDD = ViewBindings.findChildViewById(rootView, id);
            if (dDD == null) {
                break missingId;
            }

            // The cast requires the root of the layout to be a ConstraintLayout.
            return new ActivityGiftTestBinding((ConstraintLayout) rootView, button2, button3,
                    button4, button5, button6, dDD);
        }
        // For example, if button3 is absent, id equals R.id.button3 at the break, and the message
        // ends with that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Click handler for the main fragment's create-room control. Every mode number leads to
 * onCreateRoomClicked, so the mode passed to the constructor does not change what a click does.
 */
package app.britenex.home;

import android.view.View;

import com.galviza.audiolive.fragment.BriteNexTTMainFragment;

import kotlin.jvm.internal.Intrinsics;

public final class MainFragmentClickListener implements View.OnClickListener {

    /**
     * Accepts any value; the logout handler builds this listener with 2, which takes the default
     * branch.
     */
    public final int type;

    public final BriteNexTTMainFragment fragment;

    @Override
    public final void onClick(View view) {
        BriteNexTTMainFragment briteNexTTMainFragment;
        // The three branches are identical: each one only forwards the click to the fragment.
        switch (this.type) {
            case 0:
                briteNexTTMainFragment = (BriteNexTTMainFragment) this.fragment;
                int i2 = BriteNexTTMainFragment.DEFAULT_TAB_INDEX;
                Intrinsics.checkNotNullParameter(briteNexTTMainFragment, "this$0");
                briteNexTTMainFragment.onCreateRoomClicked();
                break;
            case 1:
                briteNexTTMainFragment = (BriteNexTTMainFragment) this.fragment;
                Intrinsics.checkNotNullParameter(briteNexTTMainFragment, "this$0");
                briteNexTTMainFragment.onCreateRoomClicked();
                break;
            default:
                briteNexTTMainFragment = (BriteNexTTMainFragment) this.fragment;
                Intrinsics.checkNotNullParameter(briteNexTTMainFragment, "this$0");
                briteNexTTMainFragment.onCreateRoomClicked();
                break;
        }
    }

    public MainFragmentClickListener(BriteNexTTMainFragment briteNexTTMainFragment, int i2) {
        this.type = i2;
        this.fragment = briteNexTTMainFragment;
    }
}

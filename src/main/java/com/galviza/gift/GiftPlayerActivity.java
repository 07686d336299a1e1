/*
 * An activity that places a GiftPlayerFragment into the fragment container of its layout. The view
 * binding is built lazily. onCreate forces it before setting the content view and running the
 * fragment transaction, so the container view exists when the replace happens. The fragment is
 * created in the constructor, one instance per activity, with two string arguments that are both
 * empty.
 */
package com.galviza.gift;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.galviza.audiolive.common.base.BaseActivity;
import com.galviza.gift.databinding.ActivityGiftPlayerBinding;
import com.galviza.gift.fragment.GiftPlayerFragment;
import com.galviza.britenex.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class GiftPlayerActivity extends BaseActivity {

    /**
     * Inflation runs once, on the first getValue(); every later read returns the same binding. The
     * lookup uses the activity's layout inflater, so this must not be read before the activity has
     * a context.
     */
    public final Lazy<ActivityGiftPlayerBinding> binding = LazyKt.lazy(new Function0<ActivityGiftPlayerBinding>() {
        @Override
        public ActivityGiftPlayerBinding invoke() {
            View rootView = getLayoutInflater().inflate(R.layout.activity_gift_player, null, false);
            int id;
            // Each required child is looked up in turn. id is set before every lookup, so when a
            // view is missing the break leaves with id still naming that view's resource.
            missingId:
            {
                id = R.id.attachView;
                Button attachView = ViewBindings.findChildViewById(rootView, id);
                if (attachView == null) {
                    break missingId;
                }
                id = R.id.detachView;
                Button detachView = ViewBindings.findChildViewById(rootView, id);
                if (detachView == null) {
                    break missingId;
                }
                id = R.id.fragment;
                FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
                if (fragmentContainer == null) {
                    break missingId;
                }
                id = R.id.gridLayout;
                GridLayout gridLayout = ViewBindings.findChildViewById(rootView, id);
                if (gridLayout == null) {
                    break missingId;
                }
                id = R.id.guideline2;
                Guideline guideline = ViewBindings.findChildViewById(rootView, id);
                if (guideline == null) {
                    break missingId;
                }
                id = R.id.startVideoGift;
                Button startVideoGift = ViewBindings.findChildViewById(rootView, id);
                if (startVideoGift == null) {
                    break missingId;
                }
                // The root view is cast to ConstraintLayout, so the root of the layout must be
                // that type or a ClassCastException is thrown.
                return new ActivityGiftPlayerBinding((ConstraintLayout) rootView, attachView, detachView,
                        fragmentContainer, gridLayout, guideline, startVideoGift);
            }
            // This is reached only through a break. getResourceName turns the numeric id into its
            // full resource name for the error message.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    });

    public final GiftPlayerFragment playerFragment;

    public GiftPlayerActivity() {
        // The arguments are attached before the fragment is added to any transaction. Both keys
        // hold empty strings.
        GiftPlayerFragment fragment = new GiftPlayerFragment();
        Bundle arguments = new Bundle();
        arguments.putString("param1", "");
        arguments.putString("param2", "");
        fragment.setArguments(arguments);
        playerFragment = fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(binding.getValue().getRoot());
        // replace removes any fragment already in the container and adds this one.
        // commitAllowingStateLoss lets the commit run even after state has been saved, but then
        // the transaction may be missing when the activity is restored.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment, playerFragment)
                .commitAllowingStateLoss();

        ActivityGiftPlayerBinding value = binding.getValue();
    }
}

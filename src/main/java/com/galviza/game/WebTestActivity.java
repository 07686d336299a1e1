/*
 * Test screen whose layout holds a button and a frame. onCreate installs the lazily built binding
 * as the content view and gives the button MenuClickListener.webTest. It then places a new
 * GameCenterFragment in the frame, with param1 set to a comma and param2 to an empty string.
 */
package com.galviza.game;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBindings;

import com.galviza.game.databinding.ActivityWebTestBinding;
import com.galviza.game.fragment.GameCenterFragment;

import kotlin.Lazy;
import ps.g_2;

import kotlin.jvm.internal.Lambda;

import app.pushdetail.listeners.MenuClickListener;
import kotlin.jvm.functions.Function0;

public final class WebTestActivity extends AppCompatActivity {
    public final Lazy bindingLazy$delegate;

    public WebTestActivity() {
        // Inflates and binds the layout on first access
        final class WebTestBindingProvider extends Lambda implements Function0 {
            WebTestBindingProvider() {
                super(0);
            }

            @Override
            public Object invoke() {
                // Inflates with no parent; onCreate sets the result as the content view.
                View view = WebTestActivity.this.getLayoutInflater()
                        .inflate(com.galviza.britenex.R.layout.activity_web_test, null, false);
                // missingId names the lookup in progress: a missing button5 reports button5, and a
                // found button with no ff reports ff.
                int missingId = com.galviza.britenex.R.id.button5;
                Button button = (Button) ViewBindings.findChildViewById(view, com.galviza.britenex.R.id.button5);
                if (button != null) {
                    missingId = com.galviza.britenex.R.id.ff;
                    FrameLayout layout = (FrameLayout) ViewBindings.findChildViewById(view,
                            com.galviza.britenex.R.id.ff);
                    if (layout != null) {
                        // The layout's root must be a ConstraintLayout for this cast.
                        return new ActivityWebTestBinding((ConstraintLayout) view, button, layout);
                    }
                }
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        this.bindingLazy$delegate = g_2.b(new WebTestBindingProvider());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both getValue calls return the same binding, since Lazy keeps the first result, so the
        // button configured below belongs to the view just set.
        setContentView(((ActivityWebTestBinding) bindingLazy$delegate.getValue()).root);

        ((ActivityWebTestBinding) bindingLazy$delegate.getValue()).button.setOnClickListener(MenuClickListener.webTest);

        FragmentTransaction mTransaction = getSupportFragmentManager().beginTransaction();
        Fragment mFragment = new GameCenterFragment();
        Bundle args = new Bundle();
        args.putString("param1", ",");
        args.putString("param2", "");
        mFragment.setArguments(args);
        // replace swaps out whatever fragment ff holds, including one restored after recreation.
        // commitAllowingStateLoss lets the commit go ahead even after state was saved.
        mTransaction.replace(com.galviza.britenex.R.id.ff, mFragment).commitAllowingStateLoss();
    }
}

/*
 * Test screen that inflates a two-button layout and gives each button its own click handler. The
 * constructor builds a BindingInflater and passes it to g_2.b. binding$delegate.getValue() then
 * yields the ActivityTestMainBinding, which onCreate uses both as the content view and to attach
 * the listeners.
 */
package com.galviza.wallet;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.galviza.britenex.R;
import com.galviza.wallet.databinding.ActivityTestMainBinding;

import ui.handlers.ViewClickHandler;

import app.message.conversation.ConversationClickHandler;

import kotlin.Lazy;
import ps.g_2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class TestMainActivity extends AppCompatActivity {

    public static final int DEFAULT_INT = 0;

    public final Lazy binding$delegate;

    public TestMainActivity() {
        // Inflates the view binding when it is first requested.
        final class BindingInflater extends Lambda implements Function0 {
            BindingInflater() {
                super(0);
            }

            @Override
            public final ActivityTestMainBinding invoke() {
                // The layout is inflated with no parent and not attached; setContentView attaches
                // its root later.
                View view = TestMainActivity.this.getLayoutInflater().inflate(R.layout.activity_test_main, null, false);
                // i11 always holds the last id looked up, so the exception message names whichever
                // required button was missing.
                int i11 = R.id.button5;
                Button button = (Button) ViewBindings.findChildViewById(view, i11);
                if (button != null) {
                    i11 = R.id.button6;
                    Button button2 = (Button) ViewBindings.findChildViewById(view, i11);
                    if (button2 != null) {
                        return new ActivityTestMainBinding((ConstraintLayout) view, button, button2);
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i11)));
            }
        }
        binding$delegate = g_2.b(new BindingInflater());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(((ActivityTestMainBinding) this.binding$delegate.getValue()).rootView);
        ActivityTestMainBinding activityTestMainBinding = (ActivityTestMainBinding) this.binding$delegate.getValue();
        // The binding's two buttons get different handlers, each built with this activity.
        activityTestMainBinding.firstButton.setOnClickListener(new ViewClickHandler(this));
        activityTestMainBinding.secondButton.setOnClickListener(new ConversationClickHandler(this));
    }
}

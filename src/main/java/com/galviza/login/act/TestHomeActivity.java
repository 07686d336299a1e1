/*
 * Shows a screen whose binding holds only the root view. The binding is built lazily on first
 * access, which onCreate triggers before setContentView.
 */
package com.galviza.login.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.galviza.login.databinding.ActivityTestHomeBinding;
import com.galviza.britenex.R;

import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class TestHomeActivity extends AppCompatActivity {
    /**
     * Deferred until onCreate first reads it, when the layout inflater is ready.
     */
    public final Lazy binding = LazyKt.lazy(new BindingInflater());

    /** Inflates the layout into its binding. */
    private final class BindingInflater extends Lambda implements Function0 {
        BindingInflater() {
            super(0);
        }

        @Override
        public Object invoke() {
            View view = getLayoutInflater().inflate(R.layout.activity_test_home, null, false);
            // Only the root is checked, since the binding holds no child views.
            Objects.requireNonNull(view, "rootView");
            return new ActivityTestHomeBinding((ConstraintLayout) view);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The first getValue inflates the layout, and its root becomes the content view.
        setContentView(((ActivityTestHomeBinding) this.binding.getValue()).rootView);
        Intent intent = getIntent();
        if (intent != null) {
            intent.getStringExtra("param1");
        }
    }
}

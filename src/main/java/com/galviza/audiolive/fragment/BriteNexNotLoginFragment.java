/*
 * Shows the not-logged-in Me page by inflating a fixed layout and returning its root; the fragment
 * holds no state beyond its lazily created binding.
 */
package com.galviza.audiolive.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import com.galviza.audiolive.databinding.FragmentBritenexNotLoginBinding;
import com.galviza.britenex.R;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class BriteNexNotLoginFragment extends Fragment {
    /**
     * Inflated on the first getValue, which happens in onCreateView, then reused for the life of
     * the fragment instance, so any later onCreateView returns the same root.
     */
    public final Lazy binding$delegate;

    public BriteNexNotLoginFragment() {
        final class BindingInitializer extends Lambda<FragmentBritenexNotLoginBinding> implements Function0<FragmentBritenexNotLoginBinding> {
            BindingInitializer() {
                super(0);
            }

            @Override
            public final FragmentBritenexNotLoginBinding invoke() {
                // Inflates without a parent, then requires scroll_view; if it is absent, the
                // initializer throws NullPointerException naming its resource instead of returning
                // a binding.
                View view = BriteNexNotLoginFragment.this.getLayoutInflater().inflate(R.layout.fragment_britenex_not_login, null, false);
                LinearLayout scrollView = (LinearLayout) ViewBindings.findChildViewById(view, R.id.scroll_view);
                if (scrollView == null) {
                    String resourceName = view.getResources().getResourceName(R.id.scroll_view);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
                return new FragmentBritenexNotLoginBinding((FrameLayout) view, scrollView);
            }
        }
        this.binding$delegate = LazyKt.lazy(new BindingInitializer());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        return ((FragmentBritenexNotLoginBinding) this.binding$delegate.getValue()).root;
    }
}

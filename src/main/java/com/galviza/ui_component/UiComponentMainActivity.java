/*
 * Activity whose screen is inflated lazily from a layout holding a button, a circular image, a
 * text view and a title bar, all wrapped in a binding object. The binding is built on first access
 * in onCreate. A missing required child aborts with an exception naming that child's resource.
 */
package com.galviza.ui_component;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.galviza.ui_component.databinding.ActivityUiComponentMainBinding;
import com.galviza.ui_component.databinding.LayoutTitleBarHolderBinding;
import com.galviza.ui_component.widget.CircleImageView;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.functions.Function0;

public final class UiComponentMainActivity extends AppCompatActivity {

    /**
     * The Lazy defers inflation until its first read, because getLayoutInflater needs the
     * activity's context, which is not ready while the constructor runs.
     */
    public final Lazy binding;

    public UiComponentMainActivity() {
        binding = LazyKt.lazy(new Function0() {

            @Override
            public Object invoke() {
                View inflate = getLayoutInflater().inflate(com.galviza.britenex.R.layout.activity_ui_component_main, null, false);
                // id always holds the view currently being looked up, so when any lookup returns
                // null, the code after the nested checks reports that view.
                int id = com.facebook.login.R.id.button;
                Button button = (Button) ViewBindings.findChildViewById(inflate, com.facebook.login.R.id.button);
                if (button != null) {
                    id = com.appsflyer.R.id.image;
                    CircleImageView circleImageView = (CircleImageView) ViewBindings.findChildViewById(inflate, com.appsflyer.R.id.image);
                    if (circleImageView != null) {
                        id = com.galviza.britenex.R.id.textView;
                        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, com.galviza.britenex.R.id.textView);
                        if (textView != null) {
                            id = com.galviza.britenex.R.id.title_bar;
                            View titleView = ViewBindings.findChildViewById(inflate, com.galviza.britenex.R.id.title_bar);
                            if (titleView != null) {
                                // The title bar's single FrameLayout serves as both the root and
                                // the holder view of its nested binding.
                                return new ActivityUiComponentMainBinding(
                                        (ConstraintLayout) inflate,
                                        button,
                                        circleImageView,
                                        textView,
                                        new LayoutTitleBarHolderBinding((FrameLayout) titleView, (FrameLayout) titleView)
                                );
                            }
                        }
                    }
                }
                // For example, if the button and image are found but the text view is not, id
                // still holds the textView id and the message ends with that resource's name.
                String resourceName = inflate.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        });
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // This first getValue triggers the inflation, and later reads return the same binding.
        ActivityUiComponentMainBinding binding = (ActivityUiComponentMainBinding) this.binding.getValue();
        setContentView(binding.rootView);
    }
}

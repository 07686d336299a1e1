/*
 * Login entry screen: it inflates a layout holding one login button, turns on router logging and
 * debug mode, initialises the router with the application and then wires the button. The flags are
 * set before Router.init, so initialisation runs with logging and debug on. The binding is created
 * lazily and shared by the two accesses in onCreate.
 */
package com.galviza.login;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.alibaba.android.arouter.facade.template.ILogger;
import com.galviza.audiolive.common.base.BaseActivity;
import com.galviza.login.databinding.ActivityLoginMainBinding;

import app.newbie.ViewClickListener;

import kotlin.Lazy;
import kotlin.LazyKt;

import router.Router;
import router.RouterCore;

import logging.ARouterLogger;

public final class LoginMainActivity extends BaseActivity {

    /**
     * Built on first getValue, which happens in onCreate, so inflation uses the activity's
     * inflater after the activity is set up rather than inside the constructor.
     */
    public final Lazy bindingLazy;

    public LoginMainActivity() {
        this.bindingLazy = LazyKt.lazy(() -> {
            View view = getLayoutInflater()
                    .inflate(com.galviza.britenex.R.layout.activity_login_main, null, false);
            Button button = (Button) ViewBindings.findChildViewById(view, com.galviza.britenex.R.id.login);
            // Without the login button the binding cannot be built, so inflation fails with the
            // missing view's resource name.
            if (button == null) {
                String resourceName = view.getResources().getResourceName(com.galviza.britenex.R.id.login);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            return new ActivityLoginMainBinding((ConstraintLayout) view, button);
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(((ActivityLoginMainBinding) this.bindingLazy.getValue()).rootView);
        // Turn on router logging and debug mode before initialising the router
        ILogger logger;
        // Nested locks on both router classes guard the shared static state while the logger is
        // read and showLog is flipped.
        synchronized (Router.class) {
            synchronized (RouterCore.class) {
                logger = RouterCore.logger;
                ((ARouterLogger) logger).showLog(true);
                ((ARouterLogger) logger).info("ARouter::", "ARouter openLog");
            }
        }
        // Uses the logger read in the block above; debuggable is set under the same locks before
        // Router.init sees it.
        synchronized (Router.class) {
            synchronized (RouterCore.class) {
                RouterCore.debuggable = true;
                ((ARouterLogger) logger).info("ARouter::", "ARouter openDebug");
            }
        }
        Router.init(this.getApplication());
        Button login = ((ActivityLoginMainBinding) this.bindingLazy.getValue()).loginButton;
        // The listener receives the activity itself, so click handling can act on this screen.
        login.setOnClickListener(new ViewClickListener(this));
    }

}

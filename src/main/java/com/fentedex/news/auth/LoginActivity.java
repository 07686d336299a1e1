/*
 * Hosts LoginDialogFragment in a window that animates from the bottom, and closes when an enabled
 * EnabledEvent arrives on the event bus. onCreate subscribes to EnabledEvent and TextEvent and
 * keeps both subscriptions in one CompositeDisposable, which onDestroy disposes. It then posts the
 * fragment transaction so that it runs after onCreate returns. Results with request codes 140 and
 * 9001 are passed on to the fragment.
 */
package com.fentedex.news.auth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.fentedex.common.base.BaseAccountAuthenticatorActivity;
import com.fentedex.news.auth.account.LoginDialogFragment;
import com.galviza.britenex.R;

import app.event.TextEvent;
import app.event.EnabledEvent;

import java.lang.ref.WeakReference;

import io.reactivex.disposables.CompositeDisposable;

import io.reactivex.disposables.Disposable;

import app.util9.EventBus;
import app.util9.IoSchedulerTransformer;

import io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax;

import reactive.RxFunctions;

import app.dispatch4.ActionConsumer;

public class LoginActivity extends BaseAccountAuthenticatorActivity {

    public CompositeDisposable disposables;

    /**
     * LoginFinishConsumer reads this weak reference to reach and finish this activity.
     */
    public WeakReference<Activity> activityRef;

    @Override
    public void finish() {
        super.finish();
        // Zero for both animations turns off the exit transition.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityRef = new WeakReference<>(this);
        // Events pass through IoSchedulerTransformer before LoginFinishConsumer gets them, and
        // errors go to RxFunctions.ON_ERROR.
        Disposable finishDisposable = EventBus.Holder.INSTANCE.observe(EnabledEvent.class).compose(IoSchedulerTransformer.INSTANCE).subscribe(new LoginFinishConsumer(this), RxFunctions.ON_ERROR, RxFunctions.EMPTY_ACTION, RequestMax.INSTANCE);
        // The container is created just before the first add, so the same check before the second
        // add finds it already set.
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(finishDisposable);
        // TextEvent payloads are handled by an ActionConsumer that is bound to this activity.
        Disposable textDisposable = EventBus.Holder.INSTANCE.observe(TextEvent.class).compose(IoSchedulerTransformer.INSTANCE).subscribe(new ActionConsumer(this), RxFunctions.ON_ERROR, RxFunctions.EMPTY_ACTION, RequestMax.INSTANCE);
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(textDisposable);
        setContentView(R.layout.more_activity_login);
        getWindow().setWindowAnimations(R.style.AnimBottom);
        // The Handler is made in onCreate on the main thread, so the posted transaction runs on
        // the main looper after onCreate has finished.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                FragmentManager supportFragmentManager = getSupportFragmentManager();
                FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
                beginTransaction.setCustomAnimations(R.anim.push_bottom_in, R.anim.push_bottom_out, R.anim.push_bottom_in, R.anim.push_bottom_out);
                Fragment findFragmentByTag = supportFragmentManager.findFragmentByTag("LoginDialogFragment");
                String stringExtra = getIntent().getStringExtra("extraMsg");
                Bundle bundle = new Bundle();
                bundle.putString("extraMsg", stringExtra);
                // A fragment found by tag, for example one left from an earlier instance, gets the
                // new arguments and is shown, so no duplicate is added.
                if (findFragmentByTag == null) {
                    LoginDialogFragment loginDialogFragment = new LoginDialogFragment();
                    loginDialogFragment.setArguments(bundle);
                    beginTransaction.add(R.id.root_view, loginDialogFragment, "LoginDialogFragment");
                } else {
                    findFragmentByTag.setArguments(bundle);
                    beginTransaction.show(findFragmentByTag);
                }
                // commitAllowingStateLoss lets the commit go through even when the state has
                // already been saved, instead of throwing.
                beginTransaction.commitAllowingStateLoss();
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.disposeQuietly(disposables);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The superclass writes into a new bundle that is then dropped, so outState receives
        // nothing from it.
        super.onSaveInstanceState(new Bundle());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only these two codes reach the fragment found by tag; other codes go only to the
        // superclass.
        if (requestCode == 140 || requestCode == 9001) {
            Fragment findFragmentByTag = getSupportFragmentManager().findFragmentByTag("LoginDialogFragment");
            if (findFragmentByTag != null) {
                findFragmentByTag.onActivityResult(requestCode, resultCode, data);
            }
        }
    }


}

/*
 * Hosts the create-room screen: the activity inflates a frame layout, places CreateRoomFragment in
 * its container and observes the room state of MyRoomViewModel. Both the view binding and the view
 * model are built lazily in the constructor and created on first access in onCreate. The view
 * model is looked up through SingletonViewModelStoreGetter instead of this activity's own store,
 * with the activity's default factory supplied by DefaultViewModelFactoryGetter. launch is the
 * entry point for other code: it returns silently when LaunchGuard blocks, and asks the IM session
 * to connect when the user is logged in but IM is not connected before starting the activity.
 */
package com.galviza.func.lantaren.ui.create;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelLazy;

import com.fentedex.news.activity.DispatchObserver;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.galviza.audiolive.common.base.BaseActivity;
import com.galviza.audiolive.common.report.ReportBuilder;
import com.galviza.func.lantaren.databinding.ActivityCreateRoomBinding;
import com.galviza.func.lantaren.viewmodel.MyRoomViewModel;
import com.galviza.britenex.R;

import app.im.IMManager;
import app.im.ImSessionManager;
import login3.TouristLogin;
import app.util5.ClickUtils;

import java.util.LinkedHashMap;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

@Route(path = "/LantaRen/CreateRoomActivity")
public final class CreateRoomActivity extends BaseActivity {
    /**
     * Inflated on first getValue, which onCreate does before setContentView.
     */
    public final Lazy bindingLazy;
    public final Lazy viewModelLazy;

    public CreateRoomActivity() {
        super();
        new LinkedHashMap<>();
        Function0 factoryGetter = new DefaultViewModelFactoryGetter(this);
        // The store comes from SingletonViewModelStore, so the MyRoomViewModel instance is not
        // tied to this activity's own ViewModelStore.
        this.viewModelLazy = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(MyRoomViewModel.class), SingletonViewModelStoreGetter.INSTANCE, factoryGetter);
        // 延迟创建页面布局绑定
        final class BindingInflater extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                View view = CreateRoomActivity.this.getLayoutInflater()
                        .inflate(R.layout.activity_create_room, null, false);
                // Fails fast with a clear message if inflation returns null.
                Objects.requireNonNull(view, "rootView");
                // The root of activity_create_room must be a FrameLayout; it is passed as both the
                // root view and the layout of the binding.
                FrameLayout layout = (FrameLayout) view;
                return new ActivityCreateRoomBinding(layout, layout);
            }

            public BindingInflater() {
                super(0);
            }
        }
        this.bindingLazy = LazyKt.lazy(new BindingInflater());
    }

    public static final void launch(Context context) {
        // A second tap within the fast-click window returns without starting anything.
        if (ClickUtils.isFastClick()) {
            return;
        }
        // The IM connect call is made before the activity starts, and the activity is started
        // whether or not the connection is up yet.
        if (TouristLogin.isMoreApp() && !IMManager.getInstance().isLoggedIn()) {
            ImSessionManager.getInstance().refreshLogin(false);
        }
        context.startActivity(new Intent(context, CreateRoomActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(((ActivityCreateRoomBinding) this.bindingLazy.getValue()).rootLayout);
        (new ReportBuilder()).eventName("create_room_page_show").send();

        FragmentManager mana = getSupportFragmentManager();
        FragmentTransaction tran = mana.beginTransaction();

        CreateRoomFragment createRoomFragment = new CreateRoomFragment();
        tran.replace(R.id.fragment_container, createRoomFragment);
        // Allowing state loss avoids the exception that a plain commit would throw if state were
        // already saved.
        tran.commitAllowingStateLoss();

        ((MyRoomViewModel) this.viewModelLazy.getValue()).roomState.observe(
                this, new DispatchObserver(this)
        );
    }
}

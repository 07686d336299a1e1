/*
 * Lets the user set a six-character room password in an SmsInputView and submit it. onCreate reads
 * the room from the arguments and titles the screen from a string resource. onViewCreated observes
 * the view model's isSaving and pre-fills the input when the stored password already has six
 * characters. It also sets the button state before attaching this fragment as the input listener,
 * after which onInputChanged keeps the button enabled only at a count of six. This fragment
 * extends Fragment directly, so its cache helpers override nothing.
 */
package com.galviza.func.lantaren.ui.setting;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.viewbinding.ViewBindings;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galviza.func.lantaren.data.RoomInfo;
import com.galviza.func.lantaren.databinding.FragmentRoomPasswordBinding;
import com.galviza.func.lantaren.ui.setting.viewmoel.EditRoomViewModel;
import com.galviza.ui_component.databinding.LayoutTitleBarHolderWhiteBinding;
import com.galviza.ui_component.widget.ProgressButton;
import com.galviza.ui_component.widget.SmsInputView;

import pk.ClickDispatcher;
import app.observer.ObserverDispatcher;
import kotlin.Lazy;
import ps.g_2;
import titlebar.TitleBarUtils;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.JvmClassMappingKt;

import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.jvm.functions.Function0;

@Route(path = "/LantaRen/RoomPasswordFragment")
public final class RoomPasswordFragment extends Fragment implements SmsInputView.InputListener {
    public final Lazy binding$delegate;

    public RoomInfo roomInfo;
    public final kotlin.Lazy viewModel$delegate;
    public Map<Integer, View> viewCache;
    public static final int DEFAULT_INT = 0;

    public void _$_clearFindViewByIdCache() {
        this.viewCache.clear();
    }

    public RoomPasswordFragment() {
        RoomPasswordFragment$ViewModelStoreProducer roomPasswordFragment$ViewModelStoreProducer = new RoomPasswordFragment$ViewModelStoreProducer(new RoomPasswordFragment$FragmentProvider(this));
        // With a null factory, the fragment's default view model factory creates
        // EditRoomViewModel, stored in this fragment's own store.
        this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, JvmClassMappingKt.getKotlinClass(EditRoomViewModel.class), roomPasswordFragment$ViewModelStoreProducer, null);

        // Inflates the layout and binds its child views, failing on the first missing one
        final class BindingInflater extends Lambda implements Function0 {
            public BindingInflater() {
                super(0);
            }

            @Override
            public Object invoke() {
                View view = RoomPasswordFragment.this.getLayoutInflater()
                        .inflate(com.galviza.britenex.R.layout.fragment_room_password, null, false);
                // missingId follows the lookup order btn_next, sms, title_bar, so the exception
                // names the first view that is absent.
                int missingId = com.galviza.britenex.R.id.btn_next;
                ProgressButton button = (ProgressButton) ViewBindings.findChildViewById(view,
                        com.galviza.britenex.R.id.btn_next);
                if (button != null) {
                    missingId = com.galviza.britenex.R.id.sms;
                    SmsInputView smsInputView = (SmsInputView) ViewBindings.findChildViewById(view,
                            com.galviza.britenex.R.id.sms);
                    if (smsInputView != null) {
                        missingId = com.galviza.britenex.R.id.title_bar;
                        View titleBarView = ViewBindings.findChildViewById(view, com.galviza.britenex.R.id.title_bar);
                        if (titleBarView != null) {
                            FrameLayout layout = (FrameLayout) titleBarView;
                            LayoutTitleBarHolderWhiteBinding titleBarBinding = new LayoutTitleBarHolderWhiteBinding(layout,
                                    layout);
                            return new FragmentRoomPasswordBinding((LinearLayout) view, button, smsInputView, titleBarBinding);
                        }
                    }
                }
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        this.binding$delegate = g_2.b(new BindingInflater());
        this.viewCache = new LinkedHashMap();
    }

    public final FragmentRoomPasswordBinding getBinding() {
        return (FragmentRoomPasswordBinding) this.binding$delegate.getValue();
    }

    @Override
    public void onCodeChanged(CharSequence charSequence) {
    }

    /**
     * Enables the button exactly when the reported count is 6, the same length check onViewCreated
     * applies to the current input. A count of 5 or 7 disables it.
     */
    @Override
    public void onInputChanged(int i) {
        getBinding().btnNext.setEnabled(i == 6);
    }

    @Override
    public void onInputCleared() {
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.roomInfo = (RoomInfo) arguments.getParcelable("ARG_ROOM_INFO");
        }
        // getContext is null when the fragment is detached, and then the title bar is added with a
        // null title.
        Context context = getContext();
        TitleBarUtils.addTitleBar(this, 0, context == null ? null : context.getString(com.galviza.britenex.R.string.change_the_password), false, 5);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return getBinding().getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.viewCache.clear();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        ((EditRoomViewModel) this.viewModel$delegate.getValue()).isSaving.observe(getViewLifecycleOwner(), new ObserverDispatcher(this));
        RoomInfo roomInfo = this.roomInfo;
        // A stored password that is null or of any length other than 6 is not put into the input.
        if (roomInfo != null) {
            String enterPassword = roomInfo.enterPassword;
            if (enterPassword != null && enterPassword.length() == 6) {
                getBinding().sms.setCurrentNumber(enterPassword);
            }
        }
        // The listener is attached only after this line, so the initial enabled state is computed
        // here from the input's current content.
        getBinding().btnNext.setEnabled(getBinding().sms.getCurrentNumber().length() == 6);
        getBinding().sms.setInputListener(this);
        getBinding().btnNext.setOnClickListener(new ClickDispatcher(this));
    }

    /**
     * Finds a view by id in the current hierarchy and caches only hits. It returns null before a
     * view exists or when the id is not found.
     */
    public View _$_findCachedViewById(int i) {
        Map<Integer, View> map = this.viewCache;
        View view = map.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            if (view == null) {
                return null;
            }
            map.put(Integer.valueOf(i), view);
        }
        return view;
    }
}

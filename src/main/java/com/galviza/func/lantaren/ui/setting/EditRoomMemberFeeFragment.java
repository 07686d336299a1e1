/*
 * Lets the user edit a room's member fee in a text field and save it. onCreate reads the room and
 * the title from the arguments. onViewCreated observes the view model's isSaving, fills the field
 * with the current fee, attaches a FeeInputWatcher and wires the button through ClickDispatcher.
 * refreshButtonState keeps the button enabled only for a whole number from 0 to 2000, and
 * onSuccess closes the host activity once the view model reports the change. The view model is
 * scoped to this fragment.
 */
package com.galviza.func.lantaren.ui.setting;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.viewbinding.ViewBindings;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galviza.audiolive.common.base.BaseFragment;
import com.galviza.func.lantaren.data.RoomInfo;
import com.galviza.func.lantaren.databinding.FragmentEditRoomFeeBinding;
import com.galviza.func.lantaren.ui.setting.viewmoel.EditRoomViewModel;
import com.galviza.ui_component.databinding.LayoutTitleBarHolderWhiteBinding;
import com.galviza.ui_component.widget.ProgressButton;

import pk.ClickDispatcher;
import app.observer.ObserverDispatcher;
import kotlin.Lazy;
import ps.g_2;
import roomsetting.FeeInputWatcher;
import titlebar.TitleBarUtils;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.JvmClassMappingKt;

import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.jvm.functions.Function0;

@Route(path = "/LantaRen/EditRoomMemberFeeFragment")
public final class EditRoomMemberFeeFragment extends BaseFragment implements EditRoomViewModel.ModifyCallback {
    public final Lazy binding$delegate;

    public RoomInfo roomInfo;
    public final kotlin.Lazy viewModel$delegate;

    public String title;
    public Map<Integer, View> viewCache;
    public static final int DEFAULT_INT = 0;

    @Override
    public void _$_clearFindViewByIdCache() {
        this.viewCache.clear();
    }

    public EditRoomMemberFeeFragment() {
        EditRoomMemberFeeFragment$ViewModelStoreProducer editRoomMemberFeeFragment$ViewModelStoreProducer = new EditRoomMemberFeeFragment$ViewModelStoreProducer(new EditRoomMemberFeeFragment$FragmentProvider(this));
        // With a null factory, the fragment's default view model factory creates
        // EditRoomViewModel, stored in this fragment's own store.
        this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, JvmClassMappingKt.getKotlinClass(EditRoomViewModel.class), editRoomMemberFeeFragment$ViewModelStoreProducer, null);

        // Inflates the layout and binds its child views, failing on the first missing one
        final class BindingInflater extends Lambda implements Function0 {
            public BindingInflater() {
                super(0);
            }

            @Override
            public Object invoke() {
                View view = EditRoomMemberFeeFragment.this.getLayoutInflater()
                        .inflate(com.galviza.britenex.R.layout.fragment_edit_room_fee, null, false);
                // Each missingId step records the view about to be looked up, so the thrown
                // message names the first absent one. For example, it names et_content when the
                // button is found but the field is not.
                int missingId = com.galviza.britenex.R.id.btn_next;
                ProgressButton button = (ProgressButton) ViewBindings.findChildViewById(view,
                        com.galviza.britenex.R.id.btn_next);
                if (button != null) {
                    missingId = com.galviza.britenex.R.id.et_content;
                    AppCompatEditText editText = (AppCompatEditText) ViewBindings.findChildViewById(view,
                            com.galviza.britenex.R.id.et_content);
                    if (editText != null) {
                        missingId = com.galviza.britenex.R.id.title_bar;
                        View titleBarView = ViewBindings.findChildViewById(view, com.galviza.britenex.R.id.title_bar);
                        if (titleBarView != null) {
                            FrameLayout layout = (FrameLayout) titleBarView;
                            LayoutTitleBarHolderWhiteBinding titleBarBinding = new LayoutTitleBarHolderWhiteBinding(layout,
                                    layout);
                            return new FragmentEditRoomFeeBinding((LinearLayout) view, button, editText, titleBarBinding);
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

    public final FragmentEditRoomFeeBinding getBinding() {
        return (FragmentEditRoomFeeBinding) this.binding$delegate.getValue();
    }

    /**
     * Reads the field as an int. Any parse failure yields -1, which refreshButtonState treats as
     * out of range: an empty field, letters, a decimal such as 1.5, or a number past the int range
     * such as 99999999999.
     */
    public final int parseFee() {
        try {
            return Integer.parseInt(String.valueOf(getBinding().etContent.getText()));
        } catch (Exception unused) {
            return -1;
        }
    }

    /**
     * Enables the button only for non-empty text that parses to a value from 0 through 2000. For
     * example, 150 and 2000 enable it, while 2001, -5 and an empty field disable it.
     */
    public final void refreshButtonState() {
        FrameLayout button = getBinding().btnNext;
        CharSequence text = getBinding().etContent.getText();
        button.setEnabled(text.length() > 0 && parseFee() >= 0 && parseFee() <= 2000);
    }

    @Override
    public void onFailed() {
    }

    /**
     * Closes the hosting activity after a successful save. When the fragment is detached there is
     * no activity, and nothing happens.
     */
    @Override
    public void onSuccess(RoomInfo roomInfo) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.finish();
    }

    /**
     * Missing arguments leave roomInfo and title null; the title bar is added either way.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.roomInfo = (RoomInfo) arguments.getParcelable("ARG_ROOM_INFO");
            this.title = arguments.getString("ARG_TITLE");
        }
        TitleBarUtils.addTitleBar(this, 0, this.title, false, 5);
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
        // The field is filled before the watcher is attached, so refreshButtonState is then called
        // once directly to set the button state from the initial fee.
        EditText feeEdit = getBinding().etContent;
        RoomInfo roomInfo = this.roomInfo;
        feeEdit.setText(String.valueOf(roomInfo == null ? null : roomInfo.memberFee));
        TextView textView = getBinding().etContent;
        textView.addTextChangedListener(new FeeInputWatcher(this));
        refreshButtonState();
        // Taps on the button are handled by a ClickDispatcher that holds this fragment.
        getBinding().btnNext.setOnClickListener(new ClickDispatcher(this));
    }

    /**
     * Finds a view by id in the current hierarchy and caches only hits. It returns null before a
     * view exists or when the id is not found.
     */
    @Override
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

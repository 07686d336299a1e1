/*
 * Edits one text property of a room (its name, announcement, welcome message or topic), chosen by
 * the ARG_EDIT_TYPE argument. onCreate reads the room, type and title from the arguments and sets
 * maxLength by type. onViewCreated then installs a length filter with that limit, preloads the
 * current value from the room, and refreshes the character counter and the next button. The view
 * model is scoped to this fragment, its isSaving state is observed for the view's lifetime, and
 * onSuccess closes the host activity. onCreate must run before onViewCreated, because the filter
 * reads maxLength.
 */
package com.galviza.func.lantaren.ui.setting;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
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
import com.galviza.func.lantaren.databinding.FragmentEditRoomInfoBinding;
import com.galviza.func.lantaren.ui.setting.viewmoel.EditRoomViewModel;
import com.galviza.ui_component.databinding.LayoutTitleBarHolderWhiteBinding;
import com.galviza.ui_component.widget.ProgressButton;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.observer.ObserverDispatcher;

import pk.ClickDispatcher;

import roomsetting.EditTextWatcher;

import titlebar.TitleBarUtils;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

@Route(path = "/LantaRen/EditRoomInfoFragment")
public final class EditRoomInfoFragment extends BaseFragment implements EditRoomViewModel.ModifyCallback {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Read with Bundle.getInt, so it is 0 when the arguments lack the key and null only when there
     * are no arguments at all. Either case leaves maxLength at 100 and the text unset.
     */
    public Integer editType;
    public String title;

    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public final Lazy viewModel$delegate;
    
    public RoomInfo roomInfo;
    
    /**
     * Character limit for the field. It starts at 100 and is overwritten in onCreate for types 1
     * to 4, and it feeds both the input filter and the counter's denominator.
     */
    public int maxLength;
    
    public final Lazy binding$delegate;

    {
        // Inflates the layout and binds its views, failing with the id of the first missing view
        final class BindingProvider extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                View view = EditRoomInfoFragment.this.getLayoutInflater()
                        .inflate(com.galviza.britenex.R.layout.fragment_edit_room_info, null, false);
                // missingId always holds the id currently being checked, so the first required
                // view that is absent is the one named in the exception.
                int missingId = com.galviza.britenex.R.id.btn_next;
                ProgressButton btnNext = (ProgressButton) ViewBindings.findChildViewById(view,
                        com.galviza.britenex.R.id.btn_next);
                if (btnNext != null) {
                    missingId = com.galviza.britenex.R.id.et_content;
                    AppCompatEditText etContent = (AppCompatEditText) ViewBindings.findChildViewById(view,
                            com.galviza.britenex.R.id.et_content);
                    if (etContent != null) {
                        missingId = com.galviza.britenex.R.id.title_bar;
                        View titleBarView = ViewBindings.findChildViewById(view, com.galviza.britenex.R.id.title_bar);
                        if (titleBarView != null) {
                            FrameLayout titleBarLayout = (FrameLayout) titleBarView;
                            // The included title bar is wrapped in its own binding, with the
                            // FrameLayout found for title_bar passed as both arguments.
                            LayoutTitleBarHolderWhiteBinding titleBar = new LayoutTitleBarHolderWhiteBinding(
                                    titleBarLayout, titleBarLayout);
                            missingId = com.galviza.britenex.R.id.tv_num_tip;
                            TextView tvNumTip = (TextView) ViewBindings.findChildViewById(view,
                                    com.galviza.britenex.R.id.tv_num_tip);
                            if (tvNumTip != null) {
                                return new FragmentEditRoomInfoBinding((LinearLayout) view, btnNext, etContent,
                                        titleBar, tvNumTip);
                            }
                        }
                    }
                }
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }

            public BindingProvider() {
                super(0);
            }
        }
        this.maxLength = 100;
        // RoomProvider returns this fragment, so EditRoomViewModel lives in this fragment's own
        // store.
        this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(EditRoomViewModel.class), new ViewModelStoreProvider(
                new RoomProvider(this)), null);
        this.binding$delegate = LazyKt.lazy(new BindingProvider());
    }

    /**
     * Refreshes the counter and the next button. Empty text shows 0/maxLength in the normal color
     * and disables the button. Otherwise it shows length/maxLength, switches color only when the
     * length equals maxLength, and enables the button. For example, with type 1 and "Hello" the
     * tip reads 5/30, and at 30 characters it takes the limit color.
     */
    public void updateCountText() {
        CharSequence text = getBinding().etContent.getText();
        Intrinsics.checkNotNull(text);
        if (text.length() == 0) {
            getBinding().tvNumTip.setText(Intrinsics.stringPlus("0/", maxLength));
            getBinding().tvNumTip.setTextColor(Color.parseColor("#4D333333"));
            getBinding().btnNext.setEnabled(false);
            return;
        }
        TextView textView = getBinding().tvNumTip;
        Editable text2 = getBinding().etContent.getText();
        Intrinsics.checkNotNull(text2);
        textView.setText(text2.length() + "/" + maxLength);
        TextView textView2 = getBinding().tvNumTip;
        Editable text3 = getBinding().etContent.getText();
        Intrinsics.checkNotNull(text3);
        // Only equality is tested. The length filter stops the text from going past maxLength, so
        // reaching it is the limit case.
        textView2.setTextColor(text3.length() == maxLength ? Color.parseColor("#FF0000") : Color.parseColor("#4D333333"));
        getBinding().btnNext.setEnabled(true);
    }

    public FragmentEditRoomInfoBinding getBinding() {
        // Inflated on first access and kept for the life of this fragment instance, so repeated
        // onCreateView calls return the same root.
        return (FragmentEditRoomInfoBinding) this.binding$delegate.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            this.roomInfo = (RoomInfo) args.getParcelable("ARG_ROOM_INFO");
            this.editType = args.getInt("ARG_EDIT_TYPE");
            this.title = args.getString("ARG_TITLE");
        }
        // Runs after the arguments are read, so the title bar shows ARG_TITLE. With no arguments
        // the title is null.
        TitleBarUtils.addTitleBar(this, 0, this.title, false, 5);
        Integer num = this.editType;
        // Limits by type: 1 and 4 allow 30 characters, 2 allows 1000 and 3 allows 100. Any other
        // value keeps the initial 100.
        if (num != null && num.intValue() == 1) {
            this.maxLength = 30;
        } else if (num != null && num.intValue() == 2) {
            this.maxLength = 1000;
        } else if (num != null && num.intValue() == 3) {
            this.maxLength = 100;
        } else if (num != null && num.intValue() == 4) {
            this.maxLength = 30;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        LinearLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears cached view lookups so none outlive the destroyed view hierarchy.
        _$_clearFindViewByIdCache();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Observed with the view lifecycle owner, so the observer is removed when this view is
        // destroyed.
        getViewModel().isSaving.observe(getViewLifecycleOwner(), new ObserverDispatcher(this));
        InputFilter[] filters = new InputFilter[1];
        // Built from maxLength as set in onCreate. A change to maxLength after this point does not
        // reach the filter.
        filters[0] = new InputFilter.LengthFilter(maxLength);
        getBinding().etContent.setFilters(filters);
        EditText editText = getBinding().etContent;
        Intrinsics.checkNotNullExpressionValue(editText, "binding.etContent");
        editText.addTextChangedListener(new EditTextWatcher(this));
        Integer num = this.editType;
        // Preloads the field that matches editType from roomInfo, and leaves it empty when there
        // is no room. This setText runs after the filter is installed, so an existing value longer
        // than maxLength is cut to the limit.
        if (num != null && num.intValue() == 1) {
            EditText editText1 = getBinding().etContent;
            RoomInfo roomInfo2 = this.roomInfo;
            editText1.setText(roomInfo2 != null ? roomInfo2.roomName : null);
        } else if (num != null && num.intValue() == 2) {
            EditText editText2 = getBinding().etContent;
            RoomInfo roomInfo3 = this.roomInfo;
            editText2.setText(roomInfo3 != null ? roomInfo3.announcement : null);
        } else if (num != null && num.intValue() == 3) {
            EditText editText3 = getBinding().etContent;
            RoomInfo roomInfo4 = this.roomInfo;
            editText3.setText(roomInfo4 != null ? roomInfo4.welcomeLanguage : null);
        } else if (num != null && num.intValue() == 4) {
            EditText editText4 = getBinding().etContent;
            RoomInfo roomInfo5 = this.roomInfo;
            editText4.setText(roomInfo5 != null ? roomInfo5.topic : null);
        }
        getBinding().etContent.requestFocus();
        // Called once here so the counter and the button match the preloaded text before any
        // typing.
        updateCountText();
        getBinding().btnNext.setOnClickListener(new ClickDispatcher(this));
    }

    public EditRoomViewModel getViewModel() {
        return (EditRoomViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        this.viewCache.clear();
    }

    @Override
    public View _$_findCachedViewById(int i) {
        // Returns a cached view by id, or otherwise searches the current root. It returns null
        // when there is no view or no match, and only views that were found are cached.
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

    @Override
    public void onSuccess(RoomInfo roomInfo2) {
        // Called through ModifyCallback with the updated room, which is otherwise unused here. It
        // finishes the host activity, and does nothing if the fragment has no activity.
        Intrinsics.checkNotNullParameter(roomInfo2, "roomInfo");
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public void onFailed() {
    }

}

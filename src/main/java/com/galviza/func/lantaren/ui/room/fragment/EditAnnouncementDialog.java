/*
 * Shows a centered dialog for editing a room's announcement, prefilled from the RoomInfo passed in
 * the arguments and capped at maxLength characters. The view binding is built lazily from the
 * inflated layout. The EditRoomViewModel is scoped to this fragment through FragmentProvider and
 * ViewModelStoreProvider. updateCounter keeps a "count/max" tip and the save button's enabled
 * state in step with the text, and runs once right after prefilling. The ModifyCallback results
 * either dismiss the dialog or stop the save button's loading state so the user can try again.
 */
package com.galviza.func.lantaren.ui.room.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.viewbinding.ViewBindings;

import pk.ClickDispatcher;
import app.newbie.ViewClickListener;
import app.observer.CounterTextWatcher;
import app.util5.ScreenUtils;
import app.util6.AppUtils;

import com.galviza.audiolive.common.report.ReportBuilder;
import com.galviza.func.lantaren.data.RoomInfo;
import com.galviza.func.lantaren.databinding.DialogEditAnnouncementBinding;
import com.galviza.func.lantaren.ui.setting.viewmoel.EditRoomViewModel;
import com.galviza.ui_component.widget.ProgressButton;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public final class EditAnnouncementDialog extends AppCompatDialogFragment implements EditRoomViewModel.ModifyCallback {

    /**
     * Every call goes through the lazy, so the layout is inflated on first access, whichever
     * caller reaches it first.
     */
    public final DialogEditAnnouncementBinding getBinding() {
        return (DialogEditAnnouncementBinding) binding.getValue();
    }

    @Override
    public void onSuccess(RoomInfo roomInfo) {
        // Allowing state loss means the dismiss does not throw if the result arrives after the
        // fragment's state was saved.
        dismissAllowingStateLoss();
    }

    @Override
    public void onFailed() {
    // Stops the loading state on the save button so the save can be tried again.
    getBinding().confirmButton.setLoading(false);
    }

    public static final int INITIAL_VALUE = 0;
    public RoomInfo roomInfo = null;
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    /**
     * Used both for the input's length filter and as the denominator of the counter text, so
     * changing it changes both.
     */
    public int maxLength = 1000;
    /**
     * Each required child is looked up in turn, and id always holds the last ID tried, so when a
     * lookup returns null the exception names exactly the missing view.
     */
    public final Lazy binding = LazyKt.lazy(new Function0() {
        @Override
        public Object invoke() {
            View rootLayout = getLayoutInflater().inflate(com.galviza.britenex.R.layout.dialog_edit_announcement, null, false);
            int id;
            ProgressButton saveButton;
            if ((saveButton = (ProgressButton) ViewBindings.findChildViewById(rootLayout, (id = com.galviza.britenex.R.id.btn_save))) != null) {
                AppCompatEditText contentInput;
                if ((contentInput = (AppCompatEditText) ViewBindings.findChildViewById(rootLayout, (id = com.galviza.britenex.R.id.et_content))) != null) {
                    FrameLayout inputContainer;
                    if ((inputContainer = (FrameLayout) ViewBindings.findChildViewById(rootLayout, (id = com.galviza.britenex.R.id.fl_content))) != null) {
                        AppCompatImageView closeIcon;
                        if ((closeIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootLayout, (id = com.galviza.britenex.R.id.ic_close))) != null) {
                            TextView titleText;
                            if ((titleText = (TextView) ViewBindings.findChildViewById(rootLayout, (id = com.appsflyer.R.id.title))) != null) {
                                TextView count;
                                if ((count = (TextView) ViewBindings.findChildViewById(rootLayout, (id = com.galviza.britenex.R.id.tv_num_tip))) != null) {
                                    return new DialogEditAnnouncementBinding(
                                            (ConstraintLayout) rootLayout,
                                            saveButton,
                                            contentInput,
                                            inputContainer,
                                            closeIcon,
                                            titleText,
                                            count
                                    );
                                }
                            }
                        }
                    }

                }

            }

            throw new NullPointerException("Missing required view with ID: ".concat(rootLayout.getResources().getResourceName(id)));
        }
    });

    /**
     * Uses this fragment's own ViewModelStore, so the view model lives as long as the dialog
     * fragment; passing null as the factory producer selects the default factory.
     */
    public final Lazy viewModel =
            FragmentViewModelLazyKt.createViewModelLazy(
                    this,
                    Reflection.getOrCreateKotlinClass(EditRoomViewModel.class),
                    new ViewModelStoreProvider(
                            new FragmentProvider(this)
                    ),
                    (Function0) null
            );


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            // If the argument is absent, roomInfo stays null and the field starts empty.
            this.roomInfo = (RoomInfo) arguments.getParcelable("ARG_ROOM_INFO");
        }

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Feature 1 is Window.FEATURE_NO_TITLE, which has to be requested before setContentView.
        dialog.requestWindowFeature(1);
        dialog.setContentView(this.getBinding().rootView);
        Window
                window = dialog.getWindow();
        if (window != null) {
            dialog.setCanceledOnTouchOutside(true);
            ColorDrawable
                    colorDrawable = new ColorDrawable(0);
            // Color 0 is fully transparent, so only the layout's own background is drawn.
            window.setBackgroundDrawable(colorDrawable);
            WindowManager.LayoutParams
                    params = window.getAttributes();
            // 17 is Gravity.CENTER and -2 is WRAP_CONTENT; the width leaves dipToPx(80) of margin
            // in total, so a 1080 pixel screen with dipToPx(80) at 240 gives an 840 pixel dialog.
            params.gravity = 17;
            params.width = ScreenUtils.getScreenWidth(this.getContext()) - AppUtils.dipToPx(80);
            params.height = -2;
            window.setAttributes(params);
        }

        InputFilter[] filters = new InputFilter[]{new InputFilter.LengthFilter(this.maxLength)};
        // The filter is set before setText, so an existing announcement longer than maxLength is
        // cut to maxLength when loaded.
        this.getBinding().etContent.setFilters(filters);

        TextView
                contentView = this.getBinding().etContent;
        contentView.addTextChangedListener(new CounterTextWatcher(this));
        EditText
                editText = this.getBinding().etContent;
        RoomInfo info;
        String announcement;
        if ((info = this.roomInfo) == null || (announcement = info.announcement) == null) {
            announcement = "";
        }

        editText.setText(announcement);
        // Called explicitly so the counter and button state match the prefilled text as soon as
        // the dialog opens.
        this.updateCounter();

        this.getBinding().closeIcon.setOnClickListener(new ClickDispatcher(this));
        ProgressButton
                saveButton = this.getBinding().confirmButton;
        saveButton.setOnClickListener(new ViewClickListener(this));
        // Sent each time the dialog is created, including when it is re-created.
        new ReportBuilder().eventName("edit_announcement_show").send();
        return dialog;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.viewCache.clear();
    }

    // 更新字数提示，并按内容是否为空切换保存按钮状态
    public final void updateCounter() {
        CharSequence content = this.getBinding().etContent.getText();

        // An empty field shows "0/1000" in grey and disables saving, so a blank announcement
        // cannot be submitted.
        if (content.length() == 0) {
            this.getBinding().tvNumTip.setText("0/" + this.maxLength);
            this.getBinding().tvNumTip.setTextColor(Color.parseColor("#4D333333"));
            this.getBinding().confirmButton.setEnabled(false);
        } else {
            TextView numTip = this.getBinding().tvNumTip;
            Editable text = this.getBinding().etContent.getText();
            numTip.setText(text.length() + "/" + this.maxLength);
            numTip = this.getBinding().tvNumTip;
            text = this.getBinding().etContent.getText();
            // The tip turns red only at exactly maxLength, for example "1000/1000", while
            // "999/1000" stays grey; the length filter keeps the text from going past maxLength.
            numTip.setTextColor(text.length() == this.maxLength ? Color.parseColor("#FF0000") : Color.parseColor("#4D333333"));
            this.getBinding().confirmButton.setEnabled(true);
        }

    }
}

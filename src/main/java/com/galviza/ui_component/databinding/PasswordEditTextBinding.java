/*
 * Binds the children that password_edit_text merges into a PasswordEditText: the password
 * field, its show/hide toggle and the clear button. The root is the PasswordEditText itself.
 */
package com.galviza.ui_component.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.britenex.R;

public final class PasswordEditTextBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final ImageView clear;

    @NonNull
    public final EditText password;

    @NonNull
    public final ImageView passwordToggle;

    public PasswordEditTextBinding(@NonNull View rootView, @NonNull ImageView clear,
            @NonNull EditText password, @NonNull ImageView passwordToggle) {
        this.rootView = rootView;
        this.clear = clear;
        this.password = password;
        this.passwordToggle = passwordToggle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static PasswordEditTextBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.clear;
            ImageView clear = ViewBindings.findChildViewById(rootView, id);
            if (clear == null) {
                break missingId;
            }

            id = R.id.password;
            EditText password = ViewBindings.findChildViewById(rootView, id);
            if (password == null) {
                break missingId;
            }

            id = R.id.password_toggle;
            ImageView passwordToggle = ViewBindings.findChildViewById(rootView, id);
            if (passwordToggle == null) {
                break missingId;
            }

            return new PasswordEditTextBinding((View) rootView, clear, password, passwordToggle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the tester screen: the two info texts, the blog id and link inputs with their open
 * buttons, and the settings and back buttons.
 */
package com.fentedex.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.britenex.R;

public final class MoreActivityDebugBinding implements ViewBinding {
    @NonNull
    public final ScrollView rootView;

    @NonNull
    public final EditText blogIdInput;

    @NonNull
    public final Button btnBack;

    @NonNull
    public final Button btnOpenBlog;

    @NonNull
    public final Button btnOpenUrl;

    @NonNull
    public final Button btnSetting;

    @NonNull
    public final TextView firstInfoText;

    @NonNull
    public final TextView secondInfoText;

    @NonNull
    public final EditText urlInput;

    public MoreActivityDebugBinding(@NonNull ScrollView rootView, @NonNull EditText blogIdInput,
            @NonNull Button btnBack, @NonNull Button btnOpenBlog, @NonNull Button btnOpenUrl,
            @NonNull Button btnSetting, @NonNull TextView firstInfoText,
            @NonNull TextView secondInfoText, @NonNull EditText urlInput) {
        this.rootView = rootView;
        this.blogIdInput = blogIdInput;
        this.btnBack = btnBack;
        this.btnOpenBlog = btnOpenBlog;
        this.btnOpenUrl = btnOpenUrl;
        this.btnSetting = btnSetting;
        this.firstInfoText = firstInfoText;
        this.secondInfoText = secondInfoText;
        this.urlInput = urlInput;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static MoreActivityDebugBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MoreActivityDebugBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.more_activity_debug, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MoreActivityDebugBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.blog_id_input;
            EditText blogIdInput = ViewBindings.findChildViewById(rootView, id);
            if (blogIdInput == null) {
                break missingId;
            }

            id = R.id.btn_back;
            Button btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btn_open_blog;
            Button btnOpenBlog = ViewBindings.findChildViewById(rootView, id);
            if (btnOpenBlog == null) {
                break missingId;
            }

            id = R.id.btn_open_url;
            Button btnOpenUrl = ViewBindings.findChildViewById(rootView, id);
            if (btnOpenUrl == null) {
                break missingId;
            }

            id = R.id.btn_setting;
            Button btnSetting = ViewBindings.findChildViewById(rootView, id);
            if (btnSetting == null) {
                break missingId;
            }

            id = R.id.first_info_text;
            TextView firstInfoText = ViewBindings.findChildViewById(rootView, id);
            if (firstInfoText == null) {
                break missingId;
            }

            id = R.id.second_info_text;
            TextView secondInfoText = ViewBindings.findChildViewById(rootView, id);
            if (secondInfoText == null) {
                break missingId;
            }

            id = R.id.url_input;
            EditText urlInput = ViewBindings.findChildViewById(rootView, id);
            if (urlInput == null) {
                break missingId;
            }

            return new MoreActivityDebugBinding((ScrollView) rootView, blogIdInput, btnBack,
                    btnOpenBlog, btnOpenUrl, btnSetting, firstInfoText, secondInfoText, urlInput);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

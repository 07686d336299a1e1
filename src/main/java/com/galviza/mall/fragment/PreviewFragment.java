/*
 * Shows a dialog that previews one mall item, either an avatar effect or a chat bubble, chosen by
 * a content type carried in the arguments. newInstance packs the url and type into the arguments
 * bundle, onCreate reads them back into url and contentType, and onViewCreated fills the views
 * from those fields, so onCreate has to run before the view is filled. The view tree comes from
 * the binding field, whose invoke inflates fragment_preview and checks that four required views
 * exist; onCreateView and onViewCreated both read it through getValue. Tapping outside the dialog
 * does not close it.
 */
package com.galviza.mall.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBindings;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galviza.audiolive.common.data.UserInfo;
import com.galviza.audiolive.common.widget.EffectsHeaderView;
import com.galviza.mall.databinding.FragmentPreviewBinding;
import com.galviza.britenex.R;
import com.galviza.ui_component.widget.ProgressButton;

import app.newbie.ViewClickListener;

import app.storage.ImageLoader;

import app.user.UserInfoService;

import kotlin.Lazy;
import ps.g_2;
import kotlin.jvm.functions.Function0;

@Route(path = "/mall_func/PreviewFragment")
public final class PreviewFragment extends DialogFragment {

    public static final int DEFAULT_STYLE = 0;

    /**
     * Puts the values in the arguments rather than in constructor parameters, so they come back
     * when the system recreates the fragment; PreviewAction calls this with type 5 or 6.
     */
    public static PreviewFragment newInstance(String contentUrl, int contentType) {
        PreviewFragment fragment = new PreviewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ARG_URL", contentUrl);
        bundle.putInt("ARG_TYPE", contentType);
        fragment.setArguments(bundle);
        return fragment;
    }

    public String url;
    /**
     * -1 means no type was given; it stays -1 when ARG_TYPE is absent, and onViewCreated then
     * fills neither preview view.
     */
    public int contentType = -1;
    public final Lazy binding;

    {
        // Inflates the layout lazily and binds its required views
        binding = g_2.b(
                new Function0() {
                    @Override
                    public Object invoke() {
                        // A null root with attachToRoot false leaves the inflated tree without a
                        // parent; onCreateView hands it to the dialog.
                        View view = getLayoutInflater().inflate(R.layout.fragment_preview, null, /*attachToRoot */false);
                        // id is reassigned before each lookup so the exception below names the
                        // first view that is missing; for example, if R.id.name is absent, id
                        // still holds R.id.name when control falls through.
                        int id = R.id.img;
                        ImageView previewImage = (ImageView) ViewBindings.findChildViewById(view, id);
                        if (previewImage != null) {
                            id = R.id.iv_header;
                            EffectsHeaderView effectsHeader = (EffectsHeaderView) ViewBindings.findChildViewById(view, id);
                            if (effectsHeader != null) {
                                id = R.id.name;
                                TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
                                if (titleText != null) {
                                    id = R.id.ok;
                                    ProgressButton actionButton = (ProgressButton) ViewBindings.findChildViewById(view, id);
                                    if (actionButton != null) {
                                        return new FragmentPreviewBinding((FrameLayout) view,
                                                previewImage, effectsHeader, titleText, actionButton);
                                    }
                                }
                            }
                        }
                        // Reached only when a lookup returned null; getResourceName turns the
                        // numeric id into a readable name for the message.
                        String name = view.getResources().getResourceName(id);
                        throw new NullPointerException("Missing required view with ID: ".concat(name));
                    }
                }
        );
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must come before onCreateDialog builds the dialog, or the dialog_common theme
        // is not applied.
        setStyle(STYLE_NORMAL, R.style.dialog_common);
        Bundle args = getArguments();
        if (args != null) {
            url = args.getString("ARG_URL");
            // The default -1 matches the field's initial value, so a missing type reads the same
            // as no arguments.
            contentType = args.getInt("ARG_TYPE", -1);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Only outside touches are blocked; the back key can still cancel the dialog.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentPreviewBinding binding = (FragmentPreviewBinding) this.binding.getValue();
        return binding.rootLayout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentPreviewBinding binding = (FragmentPreviewBinding) this.binding.getValue();
        // Type 5 layers the effect over the current user's avatar, and type 6 loads the bubble
        // image. Any other value, including -1, leaves the title and both preview views unfilled,
        // but the button is still wired.
        switch (contentType) {
            case 5:
                binding.titleText.setText(getString(R.string.avatar));
                binding.effectsHeader.setEffectsUrl(url);
                UserInfo userInfo = UserInfoService.INSTANCE.getUserInfo();
                // A null user gives a null header url instead of failing.
                binding.effectsHeader.setHeaderUrl(userInfo == null ? null : userInfo.getHeadAvatar());
                break;
            case 6:
                binding.titleText.setText(getString(R.string.bubble));
                ImageView previewImage = binding.previewImage;
                ImageLoader.loadImage(previewImage, url, 0, 0, 6);
                break;
        }
        // The same listener is attached whatever the content type.
        binding.actionButton.setOnClickListener(new ViewClickListener(this));
    }
}

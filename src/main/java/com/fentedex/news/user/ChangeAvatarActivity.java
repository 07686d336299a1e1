/*
 * Changes the account's avatar without cropping: the avatar shows the current picture, a tap on
 * it (AvatarClickListener) offers the gallery or the camera, the picked image replaces the shown
 * one, and Save uploads it (msg/upload/avatar) and puts the link on the account
 * (patron/account/info/avatar). AvatarResponseCallback ends the save: it clears the save button's
 * loading state, and on success closes the screen with RESULT_OK.
 */
package com.fentedex.news.user;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.fentedex.common.account.AccountHelper;
import com.fentedex.common.data.BaseResponse;
import com.fentedex.common.widget.ProgressButton;
import com.fentedex.news.base.NewsBaseActivity;
import com.fentedex.news.databinding.MoreActivityChangeAvatarBinding;
import com.fentedex.news.network.ApiService;
import com.galviza.britenex.R;

import app.avatar.AvatarClickListener;
import app.avatar.AvatarResponseCallback;
import app.avatar.ImagePicker;
import app.dispatch.ApiFactory;
import app.util4.ToastUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangeAvatarActivity extends NewsBaseActivity implements ChangeAvatarDialogFragment.AvatarPickListener {

    public static final int DEFAULT_VALUE = 0;

    public MoreActivityChangeAvatarBinding binding;
    /** The save button, which spins while the new avatar is uploaded and saved. */
    public ProgressButton loadingView;
    /** The image picked to become the avatar, null until one is picked. */
    public Uri pickedImage;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MoreActivityChangeAvatarBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        loadingView = binding.loadingView;
        String avatar = AccountHelper.getInstance().accountInfo != null
                ? AccountHelper.getInstance().accountInfo.avatar : null;
        if (!TextUtils.isEmpty(avatar)) {
            Glide.with(this).load(avatar).placeholder(R.drawable.ic_avatar_default).into(binding.avatar);
        } else {
            binding.avatar.setImageResource(R.drawable.ic_avatar_default);
        }
        binding.avatar.setOnClickListener(new AvatarClickListener(this));
        binding.backIcon.setOnClickListener(v -> finish());
        loadingView.setEnabled(false);
        loadingView.setOnClickListener(v -> save());
    }

    /** Offers the gallery and the camera for a new picture. */
    public void onAvatarClicked() {
        ChangeAvatarDialogFragment fragment = new ChangeAvatarDialogFragment();
        Bundle args = new Bundle();
        args.putBoolean("KEY_SHOW_VIEW_PHOTO", false);
        fragment.setArguments(args);
        fragment.listener = this;
        fragment.show(getSupportFragmentManager(), "change_avatar");
    }

    @Override
    public void onViewPhoto() {
    }

    @Override
    public void onTakePhoto() {
        ImagePicker.openCamera(this);
    }

    @Override
    public void onChooseAlbum() {
        ImagePicker.openGallery(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        Uri image = null;
        if (requestCode == 101 && data != null) {
            image = data.getData();
        } else if (requestCode == 102) {
            image = ImagePicker.getCaptureUri(this);
        }
        if (image != null) {
            pickedImage = image;
            Glide.with(this).load(image).into(binding.avatar);
            loadingView.setEnabled(true);
        }
    }

    private void save() {
        if (pickedImage == null) {
            return;
        }
        loadingView.setLoading(true);
        AvatarCropActivity.uploadImage(this, pickedImage, new AvatarCropActivity.UploadListener() {
            @Override
            public void onUploaded(String link) {
                AvatarResponseCallback done = new AvatarResponseCallback(ChangeAvatarActivity.this);
                ApiFactory.getService(ApiService.class).modifyUserAvatar(link)
                        .enqueue(new Callback<BaseResponse<String>>() {
                            @Override
                            public void onResponse(Call<BaseResponse<String>> call, Response<BaseResponse<String>> response) {
                                // The local account shows the new picture once the server took it.
                                BaseResponse<String> res = response.body();
                                if (response.isSuccessful() && res != null && res.bizCode == 10000
                                        && AccountHelper.getInstance().accountInfo != null) {
                                    AccountHelper.getInstance().accountInfo.avatar = link;
                                }
                                done.onResponse(call, response);
                            }

                            @Override
                            public void onFailure(Call<BaseResponse<String>> call, Throwable t) {
                                done.onFailure(call, t);
                            }
                        });
            }

            @Override
            public void onFailed(String message) {
                loadingView.setLoading(false);
                showUploadError(message);
            }
        });
    }

    public void showUploadError(String message) {
        ToastUtils.showToast(TextUtils.isEmpty(message) ? getString(R.string.avatar_failed) : message);
    }
}

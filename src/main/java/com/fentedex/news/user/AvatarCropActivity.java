/*
 * Crops a picked or photographed image (extra "KEY_IMG_URL") to a square avatar and makes it the
 * account's avatar: Done crops the image to a cache file, uploads it (msg/upload/avatar) and puts
 * the returned link on the account (patron/account/info/avatar); AvatarUploadCallback then closes
 * the screen with RESULT_OK or reports the error through showUploadError. uploadImage is shared
 * with ChangeAvatarActivity.
 */
package com.fentedex.news.user;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.news.base.NewsBaseActivity;
import com.fentedex.news.databinding.MoreActivityAvatarCropBinding;
import com.fentedex.news.network.ApiService;
import com.fentedex.news.user.data.UploadAvatarResponseData;
import com.galviza.britenex.R;
import com.yalantis.ucrop.callback.BitmapCropCallback;
import com.yalantis.ucrop.view.GestureCropImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import app.avatar.AvatarUploadCallback;
import app.dispatch.ApiFactory;
import app.util4.ToastUtils;
import app.util9.Md5Utils;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AvatarCropActivity extends NewsBaseActivity {

    public static final int DEFAULT_VALUE = 0;
    public static final String KEY_IMG_URL = "KEY_IMG_URL";

    public MoreActivityAvatarCropBinding binding;
    public GestureCropImageView cropImageView;
    public ProgressDialog loadingDialog;

    /** Where an image upload ends: the link on the server, or a message for the user. */
    public interface UploadListener {
        void onUploaded(String link);

        void onFailed(String message);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MoreActivityAvatarCropBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Uri image = getIntent().getParcelableExtra(KEY_IMG_URL);
        if (image == null) {
            finish();
            return;
        }
        cropImageView = binding.ucrop.getCropImageView();
        cropImageView.setTargetAspectRatio(1f);
        try {
            cropImageView.setImageUri(image, Uri.fromFile(new File(getCacheDir(), "avatar_crop.jpg")));
        } catch (Exception e) {
            ToastUtils.showToast(getString(R.string.avatar_failed));
            finish();
            return;
        }
        binding.backIcon.setOnClickListener(v -> finish());
        binding.done.setOnClickListener(v -> cropAndUpload());
    }

    private void cropAndUpload() {
        showLoading(true);
        cropImageView.cropAndSaveImage(UserAlbumCropFragment.COMPRESS_FORMAT, 90, new BitmapCropCallback() {
            @Override
            public void onBitmapCropped(@NonNull Uri uri, int offsetX, int offsetY, int imageWidth, int imageHeight) {
                uploadImage(AvatarCropActivity.this, uri, new UploadListener() {
                    @Override
                    public void onUploaded(String link) {
                        ApiFactory.getService(ApiService.class).modifyUserAvatar(link)
                                .enqueue(new AvatarUploadCallback(AvatarCropActivity.this, link));
                    }

                    @Override
                    public void onFailed(String message) {
                        showUploadError(AvatarCropActivity.this, message);
                    }
                });
            }

            @Override
            public void onCropFailure(@NonNull Throwable t) {
                showUploadError(AvatarCropActivity.this, getString(R.string.avatar_failed));
            }
        });
    }

    private void showLoading(boolean show) {
        if (show) {
            if (loadingDialog == null) {
                loadingDialog = ProgressDialog.show(this, null, getString(R.string.loading), true);
            }
        } else if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /** Ends the upload and shows why it failed; the screen stays open for another try. */
    public static void showUploadError(AvatarCropActivity activity, String message) {
        activity.showLoading(false);
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showToast(message);
        }
    }

    @Override
    public void onDestroy() {
        showLoading(false);
        super.onDestroy();
    }

    /**
     * Uploads the image at uri (a file or content uri) as a multipart form with the file and its
     * MD5 hash, and hands the returned link or an error message to listener.
     */
    public static void uploadImage(Context context, Uri uri, UploadListener listener) {
        File file;
        try {
            file = toFile(context, uri);
        } catch (Exception e) {
            listener.onFailed(context.getString(R.string.avatar_failed));
            return;
        }
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(),
                        RequestBody.create(MediaType.parse("multipart/form-data"), file))
                .addFormDataPart("hash", null,
                        RequestBody.create(MediaType.parse("text/plain"), String.valueOf(Md5Utils.getFileMd5(file))))
                .build();
        ApiFactory.getService(ApiService.class).uploadAvatar(body)
                .enqueue(new Callback<BaseResponse<UploadAvatarResponseData>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<UploadAvatarResponseData>> call,
                                           Response<BaseResponse<UploadAvatarResponseData>> response) {
                        BaseResponse<UploadAvatarResponseData> res = response.body();
                        if (response.isSuccessful() && res != null && res.data != null && !TextUtils.isEmpty(res.data.link)) {
                            listener.onUploaded(res.data.link);
                        } else if (res != null && !TextUtils.isEmpty(res.message)) {
                            listener.onFailed(res.message);
                        } else {
                            listener.onFailed(context.getString(R.string.avatar_failed));
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse<UploadAvatarResponseData>> call, Throwable t) {
                        listener.onFailed(context.getString(R.string.avatar_failed));
                    }
                });
    }

    /** A file uri as it is; any other uri is copied to a cache file first. */
    private static File toFile(Context context, Uri uri) throws Exception {
        if ("file".equals(uri.getScheme()) && uri.getPath() != null) {
            return new File(uri.getPath());
        }
        File file = new File(context.getCacheDir(), "avatar_upload.jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                throw new java.io.FileNotFoundException(String.valueOf(uri));
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
        return file;
    }
}

/*
 * Uploads every image in the fragment's uri list as one multipart request per image, and each
 * request is answered by its own AvatarUploadObserver. Previously collected links are cleared
 * first, so the observers rebuild the list for this run. The loop stops early if the fragment is
 * being removed or an image exceeds the size limit. With no uri list, it only hides the loading
 * indicator.
 */
package app.avatar;

import android.net.Uri;

import com.fentedex.news.network.ApiService;
import com.galviza.britenex.R;
import com.fentedex.news.user.UserAlbumCropFragment;
import com.google.android.gms.common.util.CollectionUtils;

import app.dispatch.ApiFactory;
import app.util4.FormatUtils;
import app.util4.ToastUtils;
import app.util9.Md5Utils;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AlbumUploadTask implements Runnable {
    private final UserAlbumCropFragment fragment;

    public AlbumUploadTask(UserAlbumCropFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        List uris = fragment.uris;
        if (uris != null) {
            // Without this, links from an earlier attempt would sit ahead of this run's links in
            // the saved list.
            if (!CollectionUtils.isEmpty(fragment.uploadedLinks)) {
                fragment.uploadedLinks.clear();
            }
            // The removal check runs before each image, so requests already started stay in flight
            // if the fragment goes away mid-loop.
            for (int i = 0; i < uris.size() && !fragment.isRemoving(); i++) {
                Uri uri = (Uri) uris.get(i);
                long length;
                // A missing uri or path counts as length 0 and passes the size check.
                if (uri != null && uri.getPath() != null) {
                    length = new File(uri.getPath()).length();
                } else {
                    length = 0L;
                }
                // images larger than 5 MB are rejected
                if (length > 5242880L) {
                    long sizeInMb = length / 1024L / 1024L;
                    // The message carries the (1-based) number of the oversized image.
                    ToastUtils.showToast(FormatUtils.formatResString(fragment.getContext(), R.string.album_image_too_large, i + 1));
                    fragment.showLoading(false);
                    // Returning skips the remaining images, while images before this one have
                    // already been submitted.
                    return;
                }
                ApiService service = ApiFactory.getService(ApiService.class);
                String path = uri != null ? uri.getPath() : null;
                MultipartBody body = null;
                if (path != null) {
                    // The parts are the file itself and its MD5 hash; as a HashMap, part order
                    // follows key hashing, not insertion.
                    HashMap<String, Object> params = new HashMap<>();
                    File file = new File(uri.getPath());
                    params.put("file", file);
                    params.put("hash", Md5Utils.getFileMd5(file));
                    MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
                    for (String key : params.keySet()) {
                        Object value = params.get(key);
                        // Files become a named file part, strings a text/plain part without a
                        // filename, and integers, null and other values become plain form fields.
                        if (value instanceof File) {
                            MediaType type = MediaType.parse("multipart/form-data");
                            File valueFile = (File) value;
                            RequestBody fileBody = RequestBody.create(type, valueFile);
                            builder.addFormDataPart(key, valueFile.getName(), fileBody);
                            continue;
                        }
                        if (value instanceof String) {
                            builder.addFormDataPart(key, null,
                                    RequestBody.create(MediaType.parse("text/plain"), (String) value));
                            continue;
                        }
                        if (value instanceof Integer) {
                            builder.addFormDataPart(key, String.valueOf(value));
                            continue;
                        }
                        if (value == null) {
                            builder.addFormDataPart(key, "");
                            continue;
                        }
                        builder.addFormDataPart(key, value.toString());
                    }
                    // body stays null when the uri has no path.
                    body = builder.build();
                }
                // Each observer gets the shared uri list so the completing reply can order the
                // links by it.
                service.uploadChatImage(body).subscribe(new AvatarUploadObserver(fragment, uri, uris));
            }
            return;
        }
        fragment.showLoading(false);
    }

}

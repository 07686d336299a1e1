/*
 * Handles the server reply for one uploaded image and records its link against that image's Uri.
 * Once every image in the fragment has a link, it builds the ordered link list and posts it as the
 * photo wall edit. There is one observer per image, and all of them share the fragment's
 * uploadedUrls map, so whichever reply completes the set triggers the save. The save result is
 * handled by AvatarSaveCallback.
 */
package app.avatar;

import android.net.Uri;
import android.text.TextUtils;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.news.network.ApiService;
import com.fentedex.news.user.UserAlbumCropFragment;
import com.fentedex.news.user.data.UploadAvatarResponseData;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.dispatch.ApiFactory;

public class AvatarUploadObserver implements mr.v_2 {
    private final UserAlbumCropFragment fragment;
    private final Uri uri;

    private final List uris;

    public AvatarUploadObserver(UserAlbumCropFragment fragment, Uri uri, List uris) {
        this.fragment = fragment;
        this.uri = uri;
        this.uris = uris;
    }

    @Override
    public void onSubscribe(or.c_2 d) {
    }

    @Override
    public void onNext(Object o) {
        BaseResponse response = (BaseResponse) o;
        // Replies that arrive during removal, or that have no data or an empty link, are dropped,
        // so the map size then never reaches the total and no save is sent.
        if (fragment.isRemoving() || response == null || response.data == null) {
            return;
        }
        String link = ((UploadAvatarResponseData) response.data).link;
        if (TextUtils.isEmpty(link)) {
            return;
        }

        Objects.toString(uri);
        // Keyed by Uri, so a repeated reply for the same image overwrites its entry instead of
        // raising the count.
        fragment.uploadedUrls.put(uri, link);
        // once every image is uploaded, save the links in the original order
        if (fragment.uploadedUrls.size() == fragment.uris.size()) {
            Objects.toString(fragment.uploadedUrls);

            // Iterating the captured uri list rather than the map keeps the links in image order.
            // For example, replies for images 2, 0, 1 still give links in the order 0, 1, 2.
            for (Iterator it = (Iterator) uris.iterator(); it.hasNext(); ) {
                Uri uri = (Uri) it.next();
                fragment.uploadedLinks.add(fragment.uploadedUrls.get(uri));
            }
            AvatarSave(fragment, fragment.uploadedLinks);
        }

    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }

    /**
     * Wraps the links as an object with an images array, for example {"images":["a","b"]}, and
     * enqueues it. A JSON error is shown to the user and nothing is sent.
     */
    private void AvatarSave(UserAlbumCropFragment fragment, List<String> links) {
        if (fragment.isRemoving()) return;

        links.toString();
        JSONObject json = new JSONObject();
        JSONArray arr = new JSONArray();
        try {
            for (String link : links) {
                arr.put(link);
            }
            json.put("images", arr);
        } catch (JSONException e) {
            fragment.showMessage(e.toString());
            return;
        }
        ApiService apiService = ApiFactory.getService(ApiService.class);
        apiService.photoWallEdit(json.toString()).enqueue(new AvatarSaveCallback(fragment, links));
    }
}

/*
 * Handles clicks on the create-room screen. Type 0 hands the click back to the fragment. Any other
 * type gathers the room name, announcement and optional cover image, raises the loading flag,
 * sends them as a multipart form through SubmitRoomTask on the view model's coroutine scope, and
 * then sends a click report. The fragment supplies the binding, the image Uri and the view model,
 * so it must be attached with its views bound when a click arrives.
 */
package app.lantaren.create;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelKt;

import com.galviza.audiolive.common.data.UserInfo;
import com.galviza.audiolive.common.network.ProgressRequestBody;
import com.galviza.audiolive.common.report.ReportBuilder;
import com.galviza.framework.base.FwApp;
import com.galviza.func.lantaren.ui.create.CreateRoomFragment;
import com.galviza.func.lantaren.ui.create.CreateRoomViewModel;
import com.galviza.britenex.R;

import coroutines.CoroutineBuilders;
import app.support.UriFiles;
import app.user.UserInfoService;

import java.io.File;
import java.net.URLEncoder;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public final class CreateRoomClickListener implements View.OnClickListener {
    /**
     * Set at construction and read on every click; 0 delegates to the fragment, and any other
     * value submits the form.
     */
    public final int type;
    public final CreateRoomFragment fragment;

    public CreateRoomClickListener(CreateRoomFragment createRoomFragment, int type) {
        this.type = type;
        this.fragment = createRoomFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                this.fragment.showPhotoDialog();
                return;
            default: {
                CreateRoomViewModel viewModel = (CreateRoomViewModel) fragment.createRoomViewModel.getValue();
                String roomName = fragment.getBinding().etName.getText().toString();
                String announcement = fragment.getBinding().etAnnounce.getText().toString();
                Uri imageUri = fragment.clipUri;
                // Always null; it is what the typed name is compared with when no user info is
                // loaded.
                String missingNickName = null;
                if (roomName != null && announcement != null) {
                    // The loading flag is raised before the request is built and launched.
                    viewModel.loadingState.postValue(Boolean.TRUE);
                    HashMap<String, Object> params = new HashMap<>(3);
                    if (imageUri != null) {
                        // The cover is added only when the user picked one, so a form without an
                        // image carries no file part.
                        params.put("file", UriFiles.uriToFile(FwApp.appContext, imageUri));
                    }
                    params.put("roomName", roomName);
                    params.put("announcement", announcement);
                    // Build a multipart form from the collected parameters
                    MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
                    // HashMap order is not defined, so the parts may come out in any order. Each
                    // value kind maps to one kind of part. The Integer and toString branches never
                    // fire for the values put above, and the null branch covers a file conversion
                    // that returned null.
                    for (String key : params.keySet()) {
                        Object value = params.get(key);
                        if (value instanceof File) {
                            MediaType mediaType = MediaType.parse("multipart/form-data");
                            File file = (File) value;
                            RequestBody fileBody = RequestBody.create(mediaType, file);
                            // The file name is URL-encoded before it goes into the part header, so
                            // spaces and non-ASCII characters arrive as escapes.
                            builder.addFormDataPart(key, URLEncoder.encode(file.getName()), fileBody);
                            continue;
                        }
                        if (value instanceof String) {
                            builder.addFormDataPart(key, null,
                                    RequestBody.create(MediaType.parse("text/plain"), (String) value));
                            continue;
                        }
                        if (value instanceof Integer) {
                            builder.addFormDataPart(key, String.valueOf(((Number) value).intValue()));
                            continue;
                        }
                        if (value == null) {
                            builder.addFormDataPart(key, "");
                            continue;
                        }
                        builder.addFormDataPart(key, value.toString());
                    }
                    MultipartBody body = builder.build();
                    // The listener ignores progress, so the body keeps the ProgressRequestBody
                    // type without reporting upload progress.
                    ProgressRequestBody requestBody = new ProgressRequestBody(body, new NoOpProgressListener());
                    CoroutineBuilders.launch(ViewModelKt.getViewModelScope(viewModel), null, null,
                            new SubmitRoomTask(requestBody, viewModel, fragment, null), 3, null);
                }
                // The report is sent on every click of this type, whether or not a request was
                // launched. Its label is yes when a cover image was chosen.
                ReportBuilder report = new ReportBuilder().eventName("create_room_finish_click")
                        .label(fragment.clipUri == null ? "no" : "yes");
                String currentName = fragment.getBinding().etName.getText().toString();
                UserInfo info = UserInfoService.INSTANCE.getUserInfo();
                // actionParam is no when the name still equals the user's nickname and yes
                // otherwise. With no user info, the non-null name is compared with null, which
                // gives yes. extra is yes when the announcement differs from the hint string, so a
                // field that still holds the hint text reports no.
                report.actionParam(TextUtils.equals(currentName, info != null ? info.getNickName() : missingNickName) ? "no" : "yes")
                        .extra(!TextUtils.equals(fragment.getBinding().etAnnounce.getText().toString(),
                                fragment.getString(R.string.room_announcement_hint)) ? "yes" : "no").send();
                return;
            }
        }
    }
}

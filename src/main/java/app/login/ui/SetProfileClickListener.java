/*
 * Handles the profile screen's next button (type 0) and skip button (any other type). Skipping, or
 * tapping next with no input, logs a phone sign-up, opens the main route and closes the screen.
 * Tapping next with input turns on loading and collects the avatar file, name, gender and birthday
 * from the view model. It reports which fields were filled, packs them into a multipart form and
 * starts UploadProfileCoroutine in the view model scope to send it. Any throwable is rethrown
 * unchanged through sneakyThrow.
 */
package app.login.ui;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelKt;

import com.galviza.audiolive.common.report.ReportBuilder;
import com.galviza.framework.base.FwApp;
import com.galviza.login.act.SetProfileActivity;
import com.galviza.login.api.ProgressRequestBody;
import com.galviza.login.viewModel.SetProfileViewModel;

import analytics.EventLogger;
import kotlin.jvm.internal.Intrinsics;
import app.login.coroutines.NoOpProgressListener;
import app.login.coroutines.UploadProfileCoroutine;
import app.support.UriFiles;
import app.util5.ToastUtils;
import com.alibaba.android.arouter.launcher.ARouter;

import java.io.File;
import java.net.URLEncoder;
import java.util.Date;
import java.util.HashMap;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;

public final class SetProfileClickListener implements View.OnClickListener {

    public final SetProfileActivity activity;

    public final int type;

    public SetProfileClickListener(SetProfileActivity setProfileActivity, int i) {
        this.type = i;
        this.activity = setProfileActivity;
    }

    @Override
    public final void onClick(View view) {
        try {
            switch (this.type) {
                case 0:
                    SetProfileActivity this$0 = this.activity;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    // When hasInput is false nothing is uploaded: every report flag is "0" and the
                    // flow ends as a plain sign-up.
                    if (!this$0.getViewModel().hasInput) {
                        new ReportBuilder().eventName("set_profile_next_click").label("0").actionParam("0").extra("0").extra1("0").send();
                        ToastUtils.logRegistrationEvent("phone");
                        Bundle bundle = new Bundle();
                        bundle.putString("method", "phone");
                        EventLogger.logEvent("sign_up", bundle);
                        ARouter.getInstance().build("/app/main").navigation();
                        this$0.finish();
                        return;
                    }
                    SetProfileViewModel viewModel = this$0.getViewModel();
                    // Uses postValue, so observers such as the next button's loading state receive
                    // the change on the main thread a little later, not synchronously.
                    viewModel.loading.postValue(Boolean.TRUE);
                    // Keys become the form field names. A HashMap gives no fixed order, so the
                    // parts may appear in any order in the body.
                    HashMap hashMap = new HashMap(4);
                    Uri uri = viewModel.avatarUri;
                    if (uri != null) {
                        // The picked content Uri is copied into a File on the calling thread, so
                        // it can be sent as a file part.
                        hashMap.put("headAvatarFile", UriFiles.copyUriToFile(FwApp.appContext, uri));
                    }
                    hashMap.put("userName", viewModel.userName);
                    hashMap.put("gender", viewModel.gender);
                    Date value = viewModel.birthday.getValue();
                    // The birthday is sent as epoch milliseconds. It is null when no date was
                    // chosen, and null values add no part.
                    hashMap.put("birthDay", value == null ? null : Long.valueOf(value.getTime()));
                    // Report flags: label is "1" when an avatar is set, actionParam "1" when the
                    // name is non-empty, extra "1" when a birthday is set, and extra1 is the
                    // gender as text. For example, an avatar and a name but no date give "1", "1",
                    // "0".
                    ReportBuilder label = new ReportBuilder().eventName("set_profile_next_click").label(viewModel.avatarUri != null ? "1" : "0");
                    String userName = viewModel.userName;
                    // The `^ true` inverts the empty check, so actionParam is "1" only for a
                    // non-null, non-empty name.
                    label.actionParam((userName == null || userName.length() == 0) ^ true ? "1" : "0").extra(viewModel.birthday.getValue() != null ? "1" : "0").extra1(String.valueOf(viewModel.gender)).send();
                    MultipartBody.Builder type = new MultipartBody.Builder().setType(MultipartBody.FORM);
                    Set<String> keySet = hashMap.keySet();
                    // Each value chooses its part type by runtime class. A File becomes a file
                    // part with a URL-encoded file name and a String becomes a text/plain part. An
                    // Integer or any other non-null value becomes a plain form field, and null
                    // adds nothing.
                    for (String key : keySet) {
                        Object part = hashMap.get(key);
                        if (part instanceof File) {
                            type.addFormDataPart(key, URLEncoder.encode(((File) part).getName()), RequestBody.create(MediaType.parse("multipart/form-data"), (File) part));
                        } else if (part instanceof String) {
                            type.addFormDataPart(key, null, RequestBody.create(MediaType.parse("text/plain"), (String) part));
                        } else if (part instanceof Integer) {
                            type.addFormDataPart(key, String.valueOf(((Integer) part).intValue()));
                        } else if (part != null) {
                            type.addFormDataPart(key, part.toString());
                        }
                    }
                    MultipartBody build = type.build();
                    Intrinsics.checkNotNullExpressionValue(build, "builder.build()");
                    // Wraps the body in a ProgressRequestBody with a no-op listener. Running in
                    // viewModelScope means the upload is cancelled if the view model is cleared.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UploadProfileCoroutine(new ProgressRequestBody(build, new NoOpProgressListener()), viewModel, null));
                    return;
                default:
                    // The skip path logs the same sign-up and navigates the same way as the
                    // empty-input next path, but sends a "set_profile_skip_click" event instead.
                    Activity this_with = this.activity;
                    Intrinsics.checkNotNullParameter(this_with, "this$0");
                    new ReportBuilder().eventName("set_profile_skip_click").send();
                    ToastUtils.logRegistrationEvent("phone");
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("method", "phone");
                    EventLogger.logEvent("sign_up", bundle2);
                    ARouter.getInstance().build("/app/main").navigation();
                    this_with.finish();
                    return;
            }
        } catch (Throwable thrown) {
            // Rethrows through sneakyThrow so that checked throwables leave onClick unchanged
            // without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as it is. The
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}

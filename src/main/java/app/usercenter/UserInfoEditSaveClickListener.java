/*
 * Handles four kinds of click on the profile edit screen, chosen by kind. Kind 0 saves: it sends a
 * report of which fields changed, sets the view model's loading flag, and starts an upload
 * coroutine in the view model's scope. It then observes loading so that UserInfoEditStateObserver
 * kind 1 can show progress and close the screen. Kind 1 opens the bio text editor for a result.
 * Kinds 2 and above pass the click on to one of the two gender options.
 */
package app.usercenter;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.ViewModelKt;

import com.melnorix.user.ui.UserInfoEditFragment;
import com.melnorix.user.ui.activity.EmptyHolderActivity;
import com.melnorix.user.viewmodel.UserInfoEditViewModel;
import com.galviza.audiolive.common.data.UserInfo;
import com.galviza.audiolive.common.network.ProgressRequestBody;
import com.galviza.audiolive.common.report.ReportBuilder;
import com.galviza.framework.base.FwApp;
import com.galviza.britenex.R;

import java.io.File;
import java.util.HashMap;

import okhttp3.MultipartBody;

import app.user.UserInfoService;
import app.support.UriFiles;
import app.user.loader.CoverUploadCoroutine;
import app.user.loader.ProfileUploadCoroutine;
import app.lantaren.create.NoOpProgressListener;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;

public final class UserInfoEditSaveClickListener implements View.OnClickListener {
    /**
     * 0 means save, 1 means open the bio editor, 2 means tap genderChoice, and any other value
     * means tap otherGenderChoice.
     */
    public final int kind;
    public final UserInfoEditFragment fragment;

    public UserInfoEditSaveClickListener(UserInfoEditFragment arg1, int v) {
        this.kind = v;
        this.fragment = arg1;
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View view) {
        try {
            switch(this.kind) {
                case 0: {
                    UserInfoEditFragment fragment0 = this.fragment;
                    int i = UserInfoEditFragment.defaultGender;
                    Intrinsics.checkNotNullParameter(fragment0, "this$0");
                    UserInfoEditViewModel userInfoEditViewModel0 = fragment0.getViewModel();
                    String s = fragment0.getBinding().nicknameEdit.getText().toString();
                    String bio = fragment0.getBinding().bioText.getText().toString();
                    // The report fields flag only what changed. For example, with a picked avatar,
                    // the same nickname, gender still -1 and a new bio, the values are refer "no",
                    // actionParam "no", label "avatar" and extra "bio".
                    String s1 = userInfoEditViewModel0.avatarUri == null ? "no" : "avatar";
                    UserInfo userInfo0 = UserInfoService.INSTANCE.getUserInfo();
                    String s2 = "no";
                    // When there is no cached UserInfo, the comparison is against null, so any
                    // nickname is reported as "name".
                    String s3 = Intrinsics.areEqual(s, userInfo0 == null ? null : userInfo0.getNickName()) ? "no" : "name";
                    if(userInfoEditViewModel0.gender != -1) {
                        s2 = "gender";
                    }

                    UserInfo userInfo1 = UserInfoService.INSTANCE.getUserInfo();
                    new ReportBuilder().eventName("me_proflie_edit_save").itemId("").refer(s2).actionParam(s3).label(s1).extra((Intrinsics.areEqual(bio, userInfo1 == null ? null : userInfo1.getBio()) ? "no" : "bio")).extra1("").extra2("").extra3("").send();
                    // A picked avatar takes the cover-upload path: the URI is first copied to a
                    // file, and CoverUploadCoroutine receives that file along with the view model.
                    if(userInfoEditViewModel0.avatarUri != null) {
                        // Loading is set to TRUE before the work starts, so the observer added at
                        // the end sees a loading state first and then the completion.
                        userInfoEditViewModel0.loadingState.postValue(Boolean.TRUE);
                        File file0 = UriFiles.copyUriToFile(FwApp.appContext, userInfoEditViewModel0.avatarUri);
                        BuildersKt.launch(ViewModelKt.getViewModelScope(userInfoEditViewModel0), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CoverUploadCoroutine(file0, userInfoEditViewModel0, null));
                    }
                    else {
                        HashMap hashMap0 = new HashMap(4);
                        // The other path sends nickname, gender and bio as a multipart body,
                        // wrapped in a ProgressRequestBody so a ProgressListener is told about
                        // upload progress.
                        userInfoEditViewModel0.loadingState.postValue(Boolean.TRUE);
                        Uri uri0 = userInfoEditViewModel0.avatarUri;
                        if(uri0 != null) {
                            hashMap0.put("headAvatarFile", UriFiles.copyUriToFile(FwApp.appContext, uri0));
                        }

                        hashMap0.put("userName", s);
                        // The gender is stored as a boxed int and goes through buildMultipartBody
                        // together with the strings.
                        hashMap0.put("gender", ((int)userInfoEditViewModel0.gender));
                        hashMap0.put("bio", bio);
                        MultipartBody requestBody0 = userInfoEditViewModel0.buildMultipartBody(hashMap0);
                        NoOpProgressListener progressListener0 = new NoOpProgressListener();
                        ProgressRequestBody progressRequestBody0 = new ProgressRequestBody(requestBody0, progressListener0);
                        BuildersKt.launch(ViewModelKt.getViewModelScope(userInfoEditViewModel0), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProfileUploadCoroutine(progressRequestBody0, userInfoEditViewModel0, null));
                    }

                    // Each save click registers a new observer instance on loading, bound to the
                    // view's lifecycle. When a false value arrives, that observer finishes the
                    // activity.
                    fragment0.getViewModel().loadingState.observe(fragment0.getViewLifecycleOwner(), new UserInfoEditStateObserver(fragment0, 1));
                    return;
                }
                case 1: {
                    UserInfoEditFragment fragment1 = this.fragment;
                    int i = UserInfoEditFragment.defaultGender;
                    Intrinsics.checkNotNullParameter(fragment1, "this$0");
                    ActivityResultLauncher<Intent> activityResultLauncher0 = fragment1.editLauncher;
                    // No editor is opened if the launcher is null, so the click does nothing in
                    // that case.
                    if(activityResultLauncher0 != null) {
                        Intent intent0 = new Intent(fragment1.getContext(), EmptyHolderActivity.class);
                        Intent intent1 = intent0.putExtra("routerStr", "/user/EditTextFragment");
                        // The current bio is passed as "oldText"; the editor compares its input
                        // against it to decide whether confirm is enabled.
                        Intent intent2 = intent1.putExtra("oldText", fragment1.getBinding().bioText.getText().toString());
                        Bundle bundle0 = new Bundle();
                        String s4 = FwApp.appContext.getResources().getString(R.string.user_edit_tips);
                        // If the title string is missing, an empty string is put in the bundle
                        // instead, so the key is always present.
                        if(s4 == null) {
                            s4 = "";
                        }

                        bundle0.putString("title", s4);
                        activityResultLauncher0.launch(intent2.putExtra("childBundle", bundle0));
                    }

                    return;
                }
                case 2: {
                    UserInfoEditFragment fragment2 = this.fragment;
                    int i = UserInfoEditFragment.defaultGender;
                    Intrinsics.checkNotNullParameter(fragment2, "this$0");
                    // The click is forwarded to the real option view, so both taps take the same
                    // selection path.
                    fragment2.getBinding().genderChoice.callOnClick();
                    return;
                }
                default: {
                    UserInfoEditFragment fragment3 = this.fragment;
                    int i = UserInfoEditFragment.defaultGender;
                    Intrinsics.checkNotNullParameter(fragment3, "this$0");
                    fragment3.getBinding().otherGenderChoice.callOnClick();
                }
            }
        } catch (Throwable thrown) {
            // The throwable is rethrown unchanged instead of being wrapped. The `throw` keyword
            // tells the compiler this path ends, even though rethrow never returns normally.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Generics erase the cast, so checked exceptions pass through onClick even though it
        // declares none.
        throw (T) thrown;
    }
}

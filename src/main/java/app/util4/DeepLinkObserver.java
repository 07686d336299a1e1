/*
 * Handles a server response for a deep link: when bizCode is 10000 and data is non-null, it
 * rewrites the link through ShareUtils.resolveDeepLink and passes a TaskRunnable with the result
 * to AppUtilHolder.postMain. Other responses, errors and completion do nothing.
 */
package app.util4;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.fentedex.common.data.BaseResponse;

import app.pushdetail.listeners.TaskRunnable;
import app.util9.AppUtilHolder;

import mr.v_2;
import or.c_2;

public class DeepLinkObserver implements v_2<BaseResponse<String>> {

    /**
     * Fallback link, returned unchanged by resolveDeepLink when data matches none of its prefixes.
     */
    public final Uri uri;

    public DeepLinkObserver(Uri uri) {
        this.uri = uri;
    }

    @Override
    public void onSubscribe(c_2 d) {

    }

    @Override
    public void onNext(@NonNull BaseResponse<String> stringBaseResponse) {
        if (stringBaseResponse.bizCode == 10000 && stringBaseResponse.data != null) {
            Uri refactoredUri = ShareUtils.resolveDeepLink(uri, stringBaseResponse.data);
            AppUtilHolder.postMain(new TaskRunnable(refactoredUri));
        }
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}

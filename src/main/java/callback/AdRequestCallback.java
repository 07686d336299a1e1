/*
 * Hears the end of an ad request: the server's response body, or the error that stopped it.
 */
package callback;

import com.cloud.hisavana.sdk.common.constant.TaErrorCode;

public interface AdRequestCallback {
    void onResponse(int requestCode, Object response);

    void onError(TaErrorCode error);
}

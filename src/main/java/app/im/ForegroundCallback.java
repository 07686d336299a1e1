/*
 * IM callback that ignores success and only logs the error code and description; the manager
 * argument is not used.
 */
package app.im;

import android.util.Log;

import com.tencent.imsdk.v2.V2TIMCallback;

public class ForegroundCallback implements V2TIMCallback {  
    public ForegroundCallback(ImSessionManager manager) {  
    }  

    @Override  
    public void onSuccess() {  
    }

    @Override  
    public void onError(int i, String errorMessage) {  
        // 记录错误信息  
        Log.e("f", "doForeground err = " + i + ", desc = " + errorMessage);  
    }}

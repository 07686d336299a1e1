/*
 * IM logout callback that ignores both outcomes; the manager argument is not kept.
 */
package app.im;

import com.tencent.imsdk.v2.V2TIMCallback;

public class ImLogoutCallback implements V2TIMCallback {  
    public ImLogoutCallback(ImSessionManager manager) {  
        super();  
    }  
  
    @Override  
    public void onSuccess() {  
    }  
  
    @Override  
    public void onError(int code, String desc) {  
    }  
}

/*
 * Lazily creates one shared instance that starts a keep-alive service and passes screen on/off
 * broadcasts to a screen handler. startKeepAlive may first ask a content provider for permission.
 * It then starts the service class named in the settings object and passes it the path code.
 */
package app.keepalive;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import com.fentedex.news.provider.MainProvider;

import app.keepalive.core.AppContextHolder;
import app.keepalive.core.KeepAliveSettings;
import app.keepalive.screen.ScreenStateHandler;
import com.fentedex.news.notification.KeepAliveService;

public class KeepAliveManager {
    /**
     * The news keep-alive service, and the screen handler that restarts it on each screen change.
     */
    public KeepAliveSettings listener = new KeepAliveSettings(KeepAliveService.class, new ScreenStateHandler());
    /**
     * 锁屏状态的通知监听
     */
    public BroadcastReceiver screenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // 判断屏幕是关闭还是点亮
            String action = intent.getAction();
            if (action.equals(Intent.ACTION_SCREEN_OFF)) {
                ((ScreenStateHandler) listener.screenHandler).onScreenStateChanged(3);
            } else if (action.equals(Intent.ACTION_SCREEN_ON)) {
                ((ScreenStateHandler) listener.screenHandler).onScreenStateChanged(2);
            }
        }
    };
    public interface KeepAliveListener{

    }
    /**
     * When null, startKeepAlive skips the provider check and always tries to start the service.
     */
    public KeepAliveListener listener2;

    public static volatile KeepAliveManager instance = null;

    /**
     * Double-checked locking: the volatile field makes an instance written inside the lock visible
     * to threads that read it without locking.
     */
    public static KeepAliveManager getInstance() {
        if (instance == null) {
            synchronized (KeepAliveManager.class) {
                if (instance == null) {
                    instance = new KeepAliveManager();
                }
            }
        }
        return instance;
    }

    /**
     * 启动保活服务；设置了 listener2 时先通过 provider 确认是否允许启动
     */
    public void startKeepAlive(int pathCode) {
        if(listener2 != null){
            Application app = (Application) ((androidx.core.view.a_2) listener2).b;
            boolean b = false;
            try {
                // The provider answers through the cursor's extras rather than its rows. A null
                // cursor, a null bundle, a missing key or any exception leaves b false, so the
                // method returns without starting the service.
                Uri CONTENT_URI = Uri.parse("content://" + MainProvider.getAuthority(app) + "/shouldStartKeepAliveService");
                Cursor cursor = app.getContentResolver().query(CONTENT_URI ,null,null,null,null);
                if (cursor != null) {
                    Bundle bundle = cursor.getExtras();
                    if (bundle != null) {
                        b = bundle.getBoolean("KEY_SHOULD_START_KEEP_ALIVE_SERVICE", false);
                    }
                    cursor.close();
                }
            }catch (Exception e){

            }
            if(!b){
                return ;
            }
        }
        // The service is started from AppContextHolder's context, not from the Application used
        // for the query, so that holder must already be filled.
        Context context = AppContextHolder.appContext;
        Intent intent = new Intent().setComponent(new ComponentName(context, listener.serviceClass)).putExtra("path_code", pathCode);
        try {
            // A failure to start the service is caught and ignored, so the call always returns
            // normally.
            context.startService(intent);
        }catch (Exception e){

        }
    }
}

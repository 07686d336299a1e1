/*
 * Holds the settings for a custom ongoing notification: texts, the two hot-search entries with
 * their pending intents, pending intents for content and close, and layout flags. The constructor stores the url and picks the
 * layout straight away, so layoutId and hasCloseButton are set before any caller reads them.
 */
package app.notification;

import android.app.PendingIntent;
import android.os.Build;

import com.fentedex.common.BaseApp;
import com.galviza.britenex.R;

import coloros.ColorOsHelper;

public class OngoingNotificationBuilder {
    public String url;
    public String titleText;
    public String hotText1;
    public String hotText2;
    public PendingIntent contentIntent;
    public PendingIntent closeIntent;
    public PendingIntent rbackIntent;
    public PendingIntent rforwardIntent;
    public int layoutId;
    public int closeIconId;
    public boolean isShowHotSearch;
    public boolean isContainQuit;
    public boolean isAlerted = false;
    public boolean isLocalLayout;
    public boolean hasCloseButton;

    public OngoingNotificationBuilder(String url) {
        this.url = url;
        updateLayout();
    }

    /**
     * A close button is used only on ColorOS. API 31 and higher always take the "_s" layout
     * whatever the close flag is, while older versions pick the with-close layout on ColorOS.
     */
    public void updateLayout() {
        hasCloseButton = ColorOsHelper.isColorOs(BaseApp.getAppContext2());
        if (Build.VERSION.SDK_INT >= 31) {
            layoutId = R.layout.more_custom_notification_s;
        } else {
            layoutId = this.hasCloseButton ? R.layout.more_custom_notification_with_close : R.layout.more_custom_notification;
        }
    }
}

/*
 * The OK button of the "report sent" dialog of the user report page: it closes the dialog and then
 * the report page (the room report's button, DialogClickListener, also tells the room).
 */
package app.report;

import android.content.DialogInterface;
import android.webkit.WebView;

import com.netease.plugin.webcontainer.activities.JsWebView;

public final class UserReportClickListener implements DialogInterface.OnClickListener {
    public final WebView webView;

    public UserReportClickListener(WebView webView) {
        this.webView = webView;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        ((JsWebView) webView).onClose();
    }
}

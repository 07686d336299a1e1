/*
 * Handles the "result" and "close" JavaScript bridge actions and passes every other action to the
 * base plugin. For "result" it reads result, status and orderId from the call's parameters and
 * hands them to the event listener of the calling PayWebView. For "close", a PayWebView's listener
 * gets onClose. A JsWebView on a room or user report page gets a non-cancelable success dialog,
 * and the OK button's listener receives that web view. Any other JsWebView page is closed
 * directly. Both handled actions return true whether or not anything reacted.
 */
package app.jsbridge;

import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;

import com.netease.plugin.webcontainer.activities.JsWebView;
import com.netease.plugin.webcontainer.jsbridge.LDJSCallbackContext;
import com.netease.plugin.webcontainer.jsbridge.LDJSParams;
import com.netease.plugin.webcontainer.jsbridge.LDJSPlugin;
import com.galviza.audiolive.common.dialog.CommonDialog;
import com.galviza.audiolive.common.widget.PayWebView;
import com.galviza.britenex.R;

import app.assetpack.DialogUtils;
import app.callback3.DialogClickListener;
import app.report.UserReportClickListener;
import app.util5.UriUtils;

import org.json.JSONException;

public class PayWebPlugin extends LDJSPlugin {
    @Override // com.netease.plugin.webcontainer.jsbridge.LDJSPlugin
    public boolean execute(String action, LDJSParams params, LDJSCallbackContext callbackContext) throws JSONException {
        // Boxed and starting as null, so a key that fails to read reaches the listener as null
        // instead of aborting the call.
        Boolean result = null;
        String status = null;
        String orderId = null;
        if ("result".equals(action)) {
            // Each key is read only if the previous one was read without error
            try {
                // Any exception here, including a ClassCastException when the value is not a
                // Boolean, is swallowed. The listener is still called with whatever was read
                // before the failure.
                result = (Boolean) params.jsonParamForkey("result");
                try {
                    status = (String) params.jsonParamForkey("status");
                    try {
                        orderId = (String) params.jsonParamForkey("orderId");
                    } catch (Exception ignored) {
                    }
                } catch (Exception ignored) {
                }
            } catch (Exception ignored) {
            }
            // The web view that made the bridge call; only a PayWebView carries the eventListener
            // that receives the payment outcome.
            WebView webView = callbackContext.webView;
            if (webView instanceof PayWebView) {
                PayWebView payWebView = (PayWebView) webView;
                PayWebView.PayWebViewListener payWebViewListener = payWebView.eventListener;
                if (payWebViewListener != null) {
                    payWebViewListener.onPayResult(result, status, orderId);
                }
            }
            // True even when the view is not a PayWebView or has no listener, so the action always
            // counts as handled.
            return true;
        } else if (!"close".equals(action)) {
            // Every action other than "result" and "close" is decided by the base plugin,
            // including its return value.
            return super.execute(action, params, callbackContext);
        } else {
            WebView webView = callbackContext.webView;
            if (webView instanceof PayWebView) {
                PayWebView.PayWebViewListener payWebViewListener = ((PayWebView) webView).eventListener;
                if (payWebViewListener != null) {
                    payWebViewListener.onClose();
                } else {
                    // With no listener the close is consumed and nothing else happens to the view.
                    return true;
                }
            } else if (webView instanceof JsWebView) {
                String url = webView.getUrl();
                // This is a substring test on the full URL. The trailing "?" means the path must
                // be followed by a query string to match.
                if (url != null && url.contains("/report/room?")) {
                    // The room id comes from the "id" query parameter. If it is missing or empty,
                    // no dialog is shown, the page stays open, and the call still returns true.
                    String roomId = (String) UriUtils.parseQueryParameters(Uri.parse(url)).get("id");
                    if (roomId != null && !TextUtils.isEmpty(roomId)) {
                        Context context = webView.getContext();
                        CommonDialog.DialogParams dialogParams = new CommonDialog.DialogParams();
                        dialogParams.context = context;
                        dialogParams.message = dialogParams.context.getText(R.string.report_success_des);
                        // Unlike the user report branch, this OK listener also gets the room id.
                        DialogClickListener dialogClickListener = new DialogClickListener(roomId, webView);
                        dialogParams.positiveText = dialogParams.context.getText(R.string.ok);
                        dialogParams.positiveListener = dialogClickListener;
                        // Not cancelable, so the dialog can only be left through the OK button.
                        // The flag is applied both to the params and to the dialog itself.
                        dialogParams.cancelable = false;
                        CommonDialog commonDialog = new CommonDialog(dialogParams.context, null);
                        commonDialog.params = dialogParams;
                        commonDialog.setCancelable(dialogParams.cancelable);
                        DialogUtils.configureDialog(commonDialog, dialogParams.cancelable, dialogParams, null);
                        commonDialog.setOnDismissListener(dialogParams.onDismissListener);
                        DialogInterface.OnShowListener onShowListener = dialogParams.onShowListener;
                        // The show listener is attached only when one is set, while the dismiss
                        // listener above is passed through as is.
                        if (onShowListener != null) {
                            commonDialog.setOnShowListener(onShowListener);
                        }
                        commonDialog.show();
                    }
                } else if (url != null && url.contains("/report/user?")) {
                    Context context = webView.getContext();
                    CommonDialog.DialogParams dialogParams = new CommonDialog.DialogParams();
                    dialogParams.context = context;
                    dialogParams.message = dialogParams.context.getText(R.string.report_success_des);
                    UserReportClickListener userReportClickListener = new UserReportClickListener(webView);
                    dialogParams.positiveText = dialogParams.context.getText(R.string.ok);
                    dialogParams.positiveListener = userReportClickListener;
                    dialogParams.cancelable = false;
                    CommonDialog commonDialog = new CommonDialog(dialogParams.context, null);
                    commonDialog.params = dialogParams;
                    commonDialog.setCancelable(dialogParams.cancelable);
                    DialogUtils.configureDialog(commonDialog, dialogParams.cancelable, dialogParams, null);
                    commonDialog.setOnDismissListener(dialogParams.onDismissListener);
                    DialogInterface.OnShowListener onShowListener = dialogParams.onShowListener;
                    if (onShowListener != null) {
                        commonDialog.setOnShowListener(onShowListener);
                    }
                    commonDialog.show();
                } else {
                    ((JsWebView) webView).onClose();
                }
            } else {
                // A view that is neither a PayWebView nor a JsWebView ignores the close request.
                return true;
            }
            // Reached after a PayWebView listener or any JsWebView branch has run.
            return true;
        }
    }
}

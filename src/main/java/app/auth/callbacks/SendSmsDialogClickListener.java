/*
 * Dialog button handler that holds the mobile number, token, SMS number and message content
 * captured at construction. On click it forwards them to the fragment's sendSms.
 */
package app.auth.callbacks;

import android.content.DialogInterface;

import com.fentedex.news.auth.account.VerifySmsFragment;

public class SendSmsDialogClickListener implements DialogInterface.OnClickListener {

    private final VerifySmsFragment fragment;
    private final String mobile;
    private final String token;
    private final String smsNumber;
    private final String msgContent;

    public SendSmsDialogClickListener(VerifySmsFragment fragment,
                                      String mobile,
                                      String token,
                                      String smsNumber,
                                      String msgContent) {
        this.fragment = fragment;
        this.mobile = mobile;
        this.token = token;
        this.smsNumber = smsNumber;
        this.msgContent = msgContent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The which argument is ignored, so any button using this listener triggers the send. Any
        // of the four values may be null if the server omitted it.
        fragment.openSendSmsPage(mobile, token, smsNumber, msgContent);
    }

}

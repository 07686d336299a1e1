/*
 * Dialog button listener that first tells the fragment through onSendSmsClick, then opens an SMS
 * composer prefilled with the stored recipient and body. All five fields are fixed at
 * construction, so one instance always sends the same message.
 */
package app.auth.callbacks;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.fentedex.news.auth.account.VerifySmsFragment;

public class SendSmsClickListener implements DialogInterface.OnClickListener {

    public final VerifySmsFragment fragment;
    public final String key;
    public final String scene;
    public final String phoneNumber;
    public final String smsBody;

    public SendSmsClickListener(VerifySmsFragment fragment, String key, String scene, String phoneNumber, String smsBody) {
        this.fragment = fragment;
        this.key = key;
        this.scene = scene;
        this.phoneNumber = phoneNumber;
        this.smsBody = smsBody;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.openSendSmsPage(key, scene, phoneNumber, smsBody);

        // ACTION_SENDTO with an smsto URI targets only apps that handle that scheme;
        // resolveActivity returns null when none is installed, so the launch is skipped instead of
        // throwing ActivityNotFoundException.
        Uri sms = Uri.parse("smsto:" + phoneNumber);
        Intent intent = new Intent(Intent.ACTION_SENDTO, sms);
        intent.putExtra("sms_body", smsBody);
        if (intent.resolveActivity(fragment.getActivity().getPackageManager()) != null) {
            fragment.startActivity(intent);
        }
    }
}

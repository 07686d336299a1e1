/*
 * Dialog button handler that opens an SMS app, addressed to the fragment's targetNumber argument
 * and with message as the body. The intent is started only if some activity can resolve it, but
 * smsLaunched is set true either way.
 */
package app.auth.callbacks;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.fentedex.news.auth.account.SendSmsFragment;

public class SendSmsDialogListener implements DialogInterface.OnClickListener {
    private final SendSmsFragment fragment;

    public SendSmsDialogListener(SendSmsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Uri uri = Uri.parse("smsto:" + fragment.getArguments().getString("targetNumber"));
        Intent it = new Intent(Intent.ACTION_SENDTO, uri);
        it.putExtra("sms_body", fragment.getArguments().getString("message"));
        if (it.resolveActivity(fragment.getActivity().getPackageManager()) != null) {
            fragment.startActivity(it);
        }
        fragment.smsLaunched = true;
    }
}

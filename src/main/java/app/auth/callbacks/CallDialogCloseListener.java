package app.auth.callbacks;

import android.view.View;

import com.fentedex.news.auth.account.VerifySmsFragment;

/**
 * Close-button listener for the call-number dialog that dismisses the fragment's callDialog;
 * unlike DismissClickListener it leaves the field set.
 */
public class CallDialogCloseListener implements View.OnClickListener {

    public final VerifySmsFragment fragment;

    public CallDialogCloseListener(VerifySmsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.dialog.dismiss();
    }
}

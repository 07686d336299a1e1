package app.auth.callbacks;

import android.content.DialogInterface;

import com.fentedex.news.auth.account.VerifySmsFragment;

/**
 * Dismisses the fragment's callDialog, if one is set, and nulls the field so later checks see no
 * open dialog; the clicked dialog itself is not used.
 */
public class DismissClickListener implements DialogInterface.OnClickListener {

    public final VerifySmsFragment fragment;

    public DismissClickListener(VerifySmsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (fragment.dialog != null) {
            fragment.dialog.dismiss();
            fragment.dialog = null;
        }
    }
}

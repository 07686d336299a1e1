package app.auth.callbacks;

import android.app.Activity;
import android.content.DialogInterface;

import com.fentedex.news.auth.account.VerifySmsFragment;

/**
 * Positive-button listener for the verification dialog that starts the fragment's callIntent from
 * the stored activity; callIntent is read at click time.
 */
public class StartActivityClickListener implements DialogInterface.OnClickListener {

    public final VerifySmsFragment fragment;
    public final Activity activity;

    public StartActivityClickListener(VerifySmsFragment fragment, Activity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.startActivity(fragment.dialIntent);
    }
}

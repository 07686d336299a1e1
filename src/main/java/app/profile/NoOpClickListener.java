/*
 * Handles dialog button clicks by doing nothing. The two shared instances differ only in a
 * constructor argument that is ignored.
 */
package app.profile;

import android.content.DialogInterface;

public final class NoOpClickListener implements DialogInterface.OnClickListener {

    public static final NoOpClickListener defaultInstance = new NoOpClickListener(0);
    public static final NoOpClickListener altInstance = new NoOpClickListener(1);

    public NoOpClickListener(int mode) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}

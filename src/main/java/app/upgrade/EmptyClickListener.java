/*
 * A dialog click listener whose constructor argument is not stored and whose click does nothing.
 */
package app.upgrade;

import android.content.DialogInterface;

import com.fentedex.news.update.UpdateChecker;

public class EmptyClickListener implements DialogInterface.OnClickListener {
    public EmptyClickListener(UpdateChecker updateChecker) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}

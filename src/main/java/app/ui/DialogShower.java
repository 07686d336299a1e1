/*
 * Sets the bundle as arguments on the first fragment, then adds the dialog fragment under the tag
 * in a new transaction of the given manager.
 */
package app.ui;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.fentedex.common.widget.CommonDialogFragment;

public final class DialogShower {
    public static void show(CommonDialogFragment fragment, Bundle bundle, FragmentManager
            fragmentManager, CommonDialogFragment dialog, String tag) {
        fragment.setArguments(bundle);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(dialog, tag);
        // Allowing state loss avoids the exception a plain commit throws once the host has saved
        // its state.
        transaction.commitAllowingStateLoss();
    }
}

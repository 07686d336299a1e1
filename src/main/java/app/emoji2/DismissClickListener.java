/*
 * Dialog click listener whose only effect is to dismiss the dialog that was clicked. The two
 * shared instances carry kind 0 and 1, and since both branches call dismiss, kind never changes
 * the behavior.
 */
package app.emoji2;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public static final DismissClickListener emojiDismiss = new DismissClickListener(0);
    public static final DismissClickListener roomDismiss = new DismissClickListener(1);
    public final int kind;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {

        // Both the emoji panel (0) and the room effect panel (other) just close the dialog
        if (kind == 0) {
            dialogInterface.dismiss();
        } else {
            dialogInterface.dismiss();
        }
    }

    public DismissClickListener(int kind) {
        this.kind = kind;
    }
}

/*
 * When the popup is dismissed, dismisses it and clears ReviewPromptManager.hasShownPrompt so this
 * popup no longer blocks a later prompt.
 */
package app.review.prompt;

import android.widget.PopupWindow;

public final class ReviewDismissListener implements PopupWindow.OnDismissListener {
    public final PopupWindow popupWindow;

    public ReviewDismissListener(PopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }

    @Override
    public final void onDismiss() {
        this.popupWindow.dismiss();
        ReviewPromptManager.hasShownPrompt = false;
    }
}

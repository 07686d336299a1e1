/*
 * Gives the home screen the app's in-app review manager (app.review.prompt.ReviewPromptManager),
 * through which it asks Google Play for a review.
 */
package review;

import android.content.Context;

import app.review.prompt.ReviewPromptManager;

public final class InAppReviewHelper {

    private InAppReviewHelper() {
    }

    public static ReviewPromptManager create(Context context) {
        return ReviewPromptManager.getInstance(context);
    }
}

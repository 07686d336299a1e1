/*
 * Failure end of the main screen's in-app review request: the review info stays unset, so no
 * rating prompt is offered in this session, and the failure is logged.
 */
package network;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;

import app.review.prompt.ReviewPromptManager;

public final class ReviewFailureListener implements OnFailureListener {
    public final ReviewPromptManager reviewHelper;

    public ReviewFailureListener(ReviewPromptManager reviewHelper) {
        this.reviewHelper = reviewHelper;
    }

    @Override
    public void onFailure(@NonNull Exception e) {
        reviewHelper.reviewInfo = null;
        Log.w("InAppReview", "requestReviewFlow failed", e);
    }
}

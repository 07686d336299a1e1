/*
 * The short name that the code gives Play In-App Review's ReviewManager (served 2.0.1), made over
 * its service connection a: requestReviewFlow() asks the Play Store for a review (a failed task
 * where there is no Play Store), launchReviewFlow(activity, info) shows it.
 */
package com.google.android.play.core.review;

import android.app.Activity;

import com.google.android.gms.tasks.Task;

public class c_2 {
    public final f_2 a;
    private final ReviewManager manager;

    public c_2(f_2 service) {
        this.a = service;
        this.manager = ReviewManagerFactory.create(service.context);
    }

    public Task<ReviewInfo> requestReviewFlow() {
        return manager.requestReviewFlow();
    }

    public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
        return manager.launchReviewFlow(activity, reviewInfo);
    }
}

/*
 * A Subscription backed by a kotlinx.coroutines job, a child of parent where one is given.
 */
package it;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

public class ListenerAdapter implements Subscription {
    private final CompletableJob job;

    public ListenerAdapter(Job parent) {
        this.job = JobKt.Job(parent);
    }

    @Override
    public CompletableJob job() {
        return job;
    }
}

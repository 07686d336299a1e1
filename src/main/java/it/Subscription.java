/*
 * A job that its owner completes or cancels itself.
 */
package it;

import kotlinx.coroutines.CompletableJob;

public interface Subscription {
    CompletableJob job();
}

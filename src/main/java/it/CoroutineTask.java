/*
 * kotlinx.coroutines' Job under the name some callers use, with the key it is found by in a
 * coroutine context.
 */
package it;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Job;

public interface CoroutineTask extends Job {
    int DEFAULT_VALUE = 0;

    final class Key implements CoroutineContext.Key<CoroutineTask> {
        public static final Key key = new Key();

        private Key() {
        }
    }
}

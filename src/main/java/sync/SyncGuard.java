/*
 * The event store's critical-section guard (datatransport's SynchronizationGuard) under the name
 * the uploader and the merged callbacks give it; a CriticalSection here is one of the guard's own.
 */
package sync;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public interface SyncGuard extends SynchronizationGuard {
    interface CriticalSection<T> extends SynchronizationGuard.CriticalSection<T> {
    }
}

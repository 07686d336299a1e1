/*
 * Tracking state for one load type in LoadStatesMerger.
 */
package app.paging.merge;

public enum MergeState {
    NOT_LOADING,
    REMOTE_STARTED,
    REMOTE_ERROR,
    SOURCE_LOADING,
    SOURCE_ERROR
}

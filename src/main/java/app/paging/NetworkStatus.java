/*
 * States of a network request: running, succeeded, failed, or no more data.
 */
package app.paging;

public enum NetworkStatus {

    RUNNING,

    SUCCESS,

    FAILED,

    NO_MORE_DATA
}

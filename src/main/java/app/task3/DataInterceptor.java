/*
 * One step of a DownloadChain; intercept gets the chain so the step can call back into it for the
 * next step.
 */
package app.task3;

import app.download4.DownloadException;

import java.io.IOException;

public interface DataInterceptor<E> {
    E intercept(DownloadChain chain) throws IOException, DownloadException;
}

/*
 * Coroutine exception handler for the comment loading job. It passes its key to
 * AbstractCoroutineContextElement and drops
 * every exception it gets.
 */
package com.fentedex.news.lannetro.fragment;

import kotlinx.coroutines.CoroutineExceptionHandler;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

public final class CommentsExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    public CommentsExceptionHandler(CoroutineExceptionHandler.Key key) {
        super(key);
    }

    @Override
    public void handleException(CoroutineContext elementContext, Throwable th) {
        // Failures of the comment loading job are ignored.
    }


}

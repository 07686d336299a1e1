/*
 * Coroutine exception handler for the comment loading job. It passes its key to a_2 and drops
 * every exception it gets.
 */
package com.fentedex.news.lannetro.fragment;

import kotlinx.coroutines.CoroutineExceptionHandler;

import rs.a_2;
import rs.f_2;

public final class CommentsExceptionHandler extends a_2 implements CoroutineExceptionHandler {

    public CommentsExceptionHandler(CoroutineExceptionHandler.Key key) {
        super(key);
    }

    @Override
    public void handleException(f_2 elementContext, Throwable th) {
        // Failures of the comment loading job are ignored.
    }


}

/*
 * Wraps another TransferEncoding and returns the content length that delegate computes, except
 * that a result of -1 (length unknown) is turned into an HttpMessageException.
 */
package app.transfer;

import http2.HttpException2;
import http2.HttpMessage;
import http2.HttpMessageException;

import encoding.TransferEncoding;

/**
 * {@code IdentityTransfer} rejects messages whose length cannot be determined
 * by the delegate, as the identity transfer encoding is not allowed.
 */
public class IdentityTransfer implements TransferEncoding {

    /**
     * Shared instance whose delegate is a LengthTransfer built with 0.
     */
    public static final IdentityTransfer IDENTITY = new IdentityTransfer(new LengthTransfer(0));

    public final TransferEncoding delegate;

    public IdentityTransfer(TransferEncoding delegate) {
        this.delegate = delegate;
    }

    @Override
    public long contentLength(HttpMessage message) throws HttpException2 {
        long length = delegate.contentLength(message);
        // Only exactly -1 is rejected; 0 and every other value, including other negatives, are
        // returned unchanged.
        if (length == -1) {
            throw new HttpMessageException("Identity transfer encoding cannot be used");
        }
        return length;
    }

}

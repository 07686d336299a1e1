/*
 * Marks a class that knows which characters may appear in an HTTP token.
 */
package app.http;

public interface TokenCharset {
}

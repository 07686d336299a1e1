/*
 * Name/value pair that can also be split into header parameters.
 */
package http2;

public interface HeaderElement extends NameValuePair {

    HeaderParameter[] getParameters() throws HttpRuntimeException;

}

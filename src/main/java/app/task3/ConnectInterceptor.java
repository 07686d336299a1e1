/*
 * Connect-stage interceptor type whose intercept step yields the connection's response (the
 * chain's Response2, once the network interceptor has run).
 */
package app.task3;

public interface ConnectInterceptor extends DataInterceptor<Object> {
}

/*
 * Connect-stage interceptor type whose intercept step yields a ConnectResponse.
 */
package app.task3;

public interface ConnectInterceptor extends DataInterceptor<ConnectResponse> {
}

/*
 * Data-stage interceptor type whose intercept step yields a Long.
 */
package app.task3;

public interface DataConnectInterceptor extends  DataInterceptor<Long>{
}

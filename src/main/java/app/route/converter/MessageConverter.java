/*
 * Turns a route's result into a response body and a request body into an object.
 */
package app.route.converter;

public interface MessageConverter {
    String convert(Object output);

    <T> T convert(String input, Class<T> type);
}

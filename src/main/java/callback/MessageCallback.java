/*
 * Callback contract: deliver a string payload, or a status code with a message.
 */
package callback;

/**
 * Receives a string payload or a status code with a message.
 */
public interface MessageCallback {
    void onPayload(String payload);

    void onStatus(int statusCode, String message);
}

/*
 * Receives an analytics event forwarded by the measurement listeners: a kind and its parameters.
 */
package app.measurement;

import android.os.Bundle;

public interface EventTarget {
    void send(int kind, Bundle params);
}

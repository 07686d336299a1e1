/*
 * Event that carries an Android Bundle, kept as given in a public field.
 */
package app.event;

import android.os.Bundle;

public class BundleEvent extends MessageBuilder {
    public Bundle bundle;

    public BundleEvent(Bundle bundle) {
        this.bundle = bundle;
    }
}

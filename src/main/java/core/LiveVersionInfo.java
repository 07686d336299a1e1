/*
 * Two values held together (Android's Pair): first and second.
 */
package core;

import android.util.Pair;

public class LiveVersionInfo<F, S> extends Pair<F, S> {
    public LiveVersionInfo(F first, S second) {
        super(first, second);
    }
}

/*
 * Holds one shared Context in an eagerly created static instance.
 */
package appcontext;

import android.content.Context;

public class ContextHolder {
    public Context context;
    public static ContextHolder instance = new ContextHolder();

    public ContextHolder() {
    }

    public ContextHolder(Context context) {
        this.context = context;
    }
}

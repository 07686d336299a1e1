/*
 * Builds an empty Intent that carries only the given action string.
 */
package app.favorite;

import android.content.Intent;

public final class IntentFactory{
    public static Intent createAction(String action){
        Intent action1 = new Intent();
        action1.setAction(action);
        return action1;
    }
}

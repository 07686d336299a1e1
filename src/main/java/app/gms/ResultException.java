/*
 * Firebase exception type that carries only a message, passed unchanged to FirebaseException.
 */
package app.gms;

import androidx.annotation.NonNull;

import com.google.android.gms.common.annotation.KeepForSdk;

import com.google.firebase.FirebaseException;

@KeepForSdk
public class ResultException extends FirebaseException {
    @KeepForSdk
    public ResultException(@NonNull String str) {
        super(str);
    }
}

package app.gms;

import androidx.annotation.NonNull;

import com.google.android.gms.common.annotation.KeepForSdk;

import oc.f_2;

@KeepForSdk
public class ResultException extends f_2 {
    @KeepForSdk
    public ResultException(@NonNull String str) {
        super(str);
    }
}

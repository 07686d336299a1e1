/*
 * A LiveData observer for the profile screen, chosen by type. 0 shows each new birthday Date in
 * the birthday text using the activity's dateFormat. Any other value treats the incoming Boolean
 * as a finished signal and closes the screen when it is true.
 */
package app.login.ui;

import androidx.lifecycle.Observer;

import com.galviza.login.act.SetProfileActivity;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class SetProfileValueObserver implements Observer {

    public final SetProfileActivity activity;

    public final int type;

    public SetProfileValueObserver(SetProfileActivity setProfileActivity, int i) {
        this.type = i;
        this.activity = setProfileActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                SetProfileActivity this$0 = this.activity;
                Date date = (Date) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Each emission replaces the text, so the field always shows the latest value in
                // the view model.
                this$0.getBinding().birthdayText.setText(this$0.dateFormat.format(date));
                return;
            default:
                SetProfileActivity this$02 = this.activity;
                Boolean it = (Boolean) obj;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // A null Boolean fails this check with an exception instead of being read as
                // false.
                Intrinsics.checkNotNullExpressionValue(it, "it");
                // false leaves the screen open, and only true calls finish.
                if (it.booleanValue()) {
                    this$02.finish();
                    return;
                }
                return;
        }
    }
}

/*
 * Handles two choice buttons on SelectAuthorityActivity. Each writes an authority code into the
 * launching intent as "RESULT", sets RESULT_OK, resets the choices, applies the code and finishes.
 * Type 0 returns 2, and every other type returns 0.
 */
package app.group;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.news.publication.ui.SelectAuthorityActivity;

public final class AuthorityChoiceClickListener implements View.OnClickListener {

    public final int type;
    public final SelectAuthorityActivity activity;

    public AuthorityChoiceClickListener(SelectAuthorityActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                SelectAuthorityActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intent intent = activity.getIntent();
                intent.putExtra("RESULT", 2);
                activity.setResult(Activity.RESULT_OK, intent);
                // resetChoices runs before applyAuthority, so the new code is applied after the
                // reset. Both happen after setResult and before finish.
                activity.resetChoices();
                activity.applyAuthority(2);
                activity.finish();
                break;

            default:
                SelectAuthorityActivity activity2 = this.activity;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                Intent resultIntent = activity2.getIntent();
                // The same code, 0, goes both into the result and into applyAuthority, so the
                // caller and the screen agree.
                resultIntent.putExtra("RESULT", 0);
                activity2.setResult(Activity.RESULT_OK, resultIntent);
                activity2.resetChoices();
                activity2.applyAuthority(0);
                activity2.finish();

                break;
        }
    }

}

/*
 * Click handler for SelectAuthorityActivity with three behaviors chosen by type. Type 0 finishes
 * without setting a result. Type 1 returns authority 3, and any other type returns 1, each through
 * the launching intent's "RESULT" extra with RESULT_OK. Together with AuthorityChoiceClickListener
 * it covers codes 0 to 3.
 */
package app.group;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.fentedex.common.base.BaseAccountAuthenticatorActivity;
import com.news.publication.ui.SelectAuthorityActivity;

public final class AuthorityClickListener implements View.OnClickListener {

    public final int type;
    public final SelectAuthorityActivity activity;

    public AuthorityClickListener(SelectAuthorityActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                BaseAccountAuthenticatorActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // No setResult call is made here, so the caller receives whatever result was set
                // before; if none was set, that is RESULT_CANCELED.
                activity.finish();
                break;

            case 1:
                SelectAuthorityActivity activity3 = this.activity;
                Intrinsics.checkNotNullParameter(activity3, "this$0");
                Intent intent = activity3.getIntent();
                intent.putExtra("RESULT", 3);
                activity3.setResult(Activity.RESULT_OK, intent);
                // The steps run in the same order as in the other choice branches: result, reset,
                // apply, finish.
                activity3.resetChoices();
                activity3.applyAuthority(3);
                activity3.finish();
                break;

            default:
                SelectAuthorityActivity activity2 = this.activity;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                Intent resultIntent = activity2.getIntent();
                resultIntent.putExtra("RESULT", 1);
                activity2.setResult(Activity.RESULT_OK, resultIntent);
                activity2.resetChoices();
                // The code 1 is used for both the returned extra and applyAuthority, matching the
                // value put in the intent two lines above.
                activity2.applyAuthority(1);
                activity2.finish();

                break;
        }

    }
}

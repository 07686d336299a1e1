/*
 * Error page showing the oops image, a withdraw error message and a retry label; after the base
 * setup in h it gives the view a transparent background, color 0.
 */
package app.ui.anim;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import app.more.state.EmptyStateHolder;

import com.galviza.britenex.R;

public class WithdrawErrorPage extends EmptyStateHolder {
    public WithdrawErrorPage() {
        super(R.drawable.oops, R.string.withdraw_error3, R.string.retry);
    }

    @Override
    public void bindViews(Context context, View view) {
        super.bindViews(context, view);
        view.setBackground(new ColorDrawable(0));
    }
}

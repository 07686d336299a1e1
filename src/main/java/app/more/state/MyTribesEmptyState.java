/*
 * Empty tribes state for one user. If the layout has a tv_btn button, it is shown only when that
 * user is the signed-in account, and it opens the tribes channel.
 */
package app.more.state;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.fentedex.common.account.AccountHelper;
import com.galviza.britenex.R;

import app.ui.reload.ReloadableView;

public class MyTribesEmptyState extends ReloadableView {

    public String userId;

    public MyTribesEmptyState(String userId) {
        this.userId = userId;
    }

    @Override
    public void bindViews(Context context, View view) {
        TextView btn = view.findViewById(R.id.tv_btn);
        // The null check lets this state bind to a layout that has no button.
        if (btn != null) {
            // Only the owner of the tribes list gets the button
            btn.setVisibility(TextUtils.equals(AccountHelper.getInstance().userId, userId) ? View.VISIBLE : View.GONE);
            // Action 0 opens MainActivity on the tribes channel; the listener is attached even
            // when the button is hidden.
            btn.setOnClickListener(new NavigationClickListener(context,0));

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.more_layout_my_tribes_empty;
    }
}

/*
 * Reloadable placeholder view that fills more_timeline_layout_callback with an image, a title and
 * a button taken from resource ids given at construction, where 0 means unset. When bindViews runs
 * on the inflated view, a missing image keeps the layout's own drawable, a missing title falls
 * back to a message chosen by connectivity, and a missing button label hides the button.
 */
package app.more.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.galviza.britenex.R;

import app.ui.reload.ReloadableView;

import app.util9.NetworkUtils;

public class EmptyStateLayout extends ReloadableView {

    public @StringRes
    int titleRes;
    public @StringRes
    int buttonRes;
    public @DrawableRes
    int imageRes;

    public EmptyStateLayout(@DrawableRes int imageRes, @StringRes int titleRes, @StringRes int buttonRes) {
        this.titleRes = titleRes;
        this.buttonRes = buttonRes;
        this.imageRes = imageRes;
    }

    @Override
    public void bindViews(Context context, View view) {
        ImageView imageView = view.findViewById(R.id.empty_img);
        TextView title = view.findViewById(com.appsflyer.R.id.title);
        TextView button = view.findViewById(R.id.btn);
        if (imageRes != 0) {
            imageView.setImageResource(imageRes);
        }
        if (titleRes != 0) {
            title.setText(titleRes);
        } else {
            // With no title id, connectivity picks the text: connected shows withdraw_error3 and
            // offline shows check_connection_try.
            boolean connected = NetworkUtils.isNetworkConnected(context);
            title.setText(context.getResources().getString(connected ? R.string.withdraw_error3 : R.string.check_connection_try));
        }
        if (buttonRes != 0) {
            button.setText(buttonRes);
        } else {
            // INVISIBLE rather than GONE keeps the button's space in the layout.
            button.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.more_timeline_layout_callback;
    }
}

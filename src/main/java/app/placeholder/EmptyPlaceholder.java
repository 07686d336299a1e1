/*
 * Placeholder with an image, a title and a reload button, from resource ids given at construction
 * (0 means unset): a missing image keeps the layout's own drawable, a missing title falls back to a
 * message chosen by connectivity, and a missing button label hides the button.
 */
package app.placeholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.galviza.britenex.R;

import app.ui.placeholder.PlaceholderView;
import app.util9.NetworkUtils;

public class EmptyPlaceholder extends PlaceholderView {
    public final @DrawableRes int imageRes;
    public final @StringRes int titleRes;
    public final @StringRes int buttonRes;

    public EmptyPlaceholder(@DrawableRes int imageRes, @StringRes int titleRes, @StringRes int buttonRes) {
        this.imageRes = imageRes;
        this.titleRes = titleRes;
        this.buttonRes = buttonRes;
    }

    @Override
    public int getLayoutId() {
        return R.layout.more_timeline_layout_callback;
    }

    @Override
    public void onViewCreated(Context context, View view) {
        ImageView imageView = view.findViewById(R.id.empty_img);
        TextView title = view.findViewById(R.id.title);
        TextView button = view.findViewById(R.id.btn);
        if (imageRes != 0) {
            imageView.setImageResource(imageRes);
        }
        if (titleRes != 0) {
            title.setText(titleRes);
        } else {
            boolean connected = NetworkUtils.isNetworkConnected(context);
            title.setText(connected ? R.string.withdraw_error3 : R.string.check_connection_try);
        }
        if (buttonRes != 0) {
            button.setText(buttonRes);
        } else {
            button.setVisibility(View.INVISIBLE);
        }
    }
}

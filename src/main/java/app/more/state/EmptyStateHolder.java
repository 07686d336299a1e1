/*
 * Fills the shared callback layout with an optional image, title and button, using resource ids
 * fixed at construction. Subclasses only choose those ids and the reload policy. bindViews runs on
 * the view inflated from getLayoutId, so that layout must contain empty_img, title and btn.
 */
package app.more.state;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.galviza.britenex.R;

import app.ui.reload.ReloadableView;

public class EmptyStateHolder extends ReloadableView {

    public int imageRes;
    public int titleRes;
    public int buttonRes;

    public ImageView imageView;
    public TextView titleView;
    public TextView buttonView;

    /**
     * An id of 0 leaves that view as the layout declares it, except the button, which is then
     * hidden.
     */
    public EmptyStateHolder(@DrawableRes int imgRes, @StringRes int titleStr, @StringRes int button) {
        this.titleRes = titleStr;
        this.buttonRes = button;
        this.imageRes = imgRes;
    }

    @Override
    public void bindViews(Context context, View view) {
        imageView = view.findViewById(R.id.empty_img);
        titleView = view.findViewById(com.appsflyer.R.id.title);
        buttonView = view.findViewById(R.id.btn);

        if (imageRes != 0) {
            imageView.setImageResource(imageRes);
        }

        if (titleRes != 0) {
            titleView.setText(titleRes);
        }

        if (buttonRes != 0) {
            buttonView.setText(buttonRes);
        } else {
            // INVISIBLE rather than GONE keeps the button's space in the layout when no button
            // text is given.
            buttonView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.more_layout_callback;
    }
}

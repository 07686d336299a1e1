/*
 * Shows a user badge's name and image in a square, centered dialog with a close icon. The
 * constructor stores the badge, and onCreate sizes the window from the screen width before filling
 * the views.
 */
package com.fentedex.news.user.badge;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.AppCompatImageView;

import app.click.ClickHandler;
import app.util9.DensityUtils;
import app.util9.ImageLoader;

import com.fentedex.common.data.UserBadge;
import com.galviza.britenex.R;

public class NewBadgeDialog extends AppCompatDialog {

    public static final int DEFAULT_VALUE = 0;

    public final UserBadge badge;

    public NewBadgeDialog(Context context, UserBadge userBadge) {
        super(context, R.style.DefaultDialog);

        // Touches outside the dialog do not cancel it.
        setCanceledOnTouchOutside(false);
        badge = userBadge;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.more_dialog_new_badge);

        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();

            // Screens up to 304dp wide use 95% of the width; wider screens use 84%, clamped to
            // 304–404dp. For example, 360dp gives 302.4dp, raised to 304dp; 600dp gives 504dp, cut
            // to 404dp; 300dp gives 285dp.
            int screenWidth = DensityUtils.getScreenWidth(getContext());
            int maxWidth = DensityUtils.dpToPx(getContext(), 304);

            int dialogWidth = 0;
            if (screenWidth <= maxWidth) {
                dialogWidth = (int) (screenWidth * 0.95f);
            } else {
                dialogWidth = (int) (screenWidth * 0.84f);
                if (dialogWidth < DensityUtils.dpToPx(getContext(), 304)) {
                    dialogWidth = DensityUtils.dpToPx(getContext(), 304);
                }
                if (dialogWidth > DensityUtils.dpToPx(getContext(), 404)) {
                    dialogWidth = DensityUtils.dpToPx(getContext(), 404);
                }
            }
            params.width = dialogWidth;
            // Height equals width, so the dialog is always square.
            params.height = dialogWidth;
            window.setAttributes(params);
            window.setGravity(Gravity.CENTER);
        }

        TextView tvTitle = findViewById(R.id.tv_title);
        AppCompatImageView ivPic = findViewById(R.id.iv_pic);
        AppCompatImageView ivClose = findViewById(R.id.iv_close);

        ivClose.setOnClickListener(new ClickHandler(NewBadgeDialog.this));

        // Name and image are set only when non-empty, otherwise the layout's defaults stay; a null
        // badge leaves both untouched.
        if (badge != null) {
            if (!TextUtils.isEmpty(badge.name)) {
                tvTitle.setText(badge.name);
            }
            if (!TextUtils.isEmpty(badge.imgUrl)) {
                // The same grey badge shape is passed for both drawable arguments.
                ImageLoader.loadImageWithPlaceholder(getContext(), badge.imgUrl, ivPic, R.drawable.shape_user_badge_grey, R.drawable.shape_user_badge_grey);
            }
        }
    }
}

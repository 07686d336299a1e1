/*
 * Builds one row of the settings screen from its UserSettingModel: inflates
 * layout_item_setting_only, shows the model's icon (its URL through Glide, else its drawable) and
 * title, and gives the row root the model's click listener and visibility. A row of type 8 (the
 * friend permission switch) shows the switch in place of the arrow; every other row shows the
 * arrow.
 */
package item;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.melnorix.user.databinding.LayoutItemSettingOnlyBinding;
import com.melnorix.user.model.UserSettingModel;

import app.support.GlideImageLoader;

public final class TabViewInflateListener {
    /** The value the settings screen builds the factory with; the rows read none of it. */
    public final int flags;

    public TabViewInflateListener(int flags) {
        this.flags = flags;
    }

    public final LayoutItemSettingOnlyBinding buildItem(Context context, LayoutInflater inflater, UserSettingModel model) {
        LayoutItemSettingOnlyBinding binding = LayoutItemSettingOnlyBinding.inflate(inflater);
        if (TextUtils.isEmpty(model.iconUrl)) {
            binding.icon.setImageResource(model.iconRes);
        } else {
            GlideImageLoader.loadImage(context, model.iconUrl, binding.icon);
        }
        binding.titleText.setText(model.title);
        boolean isSwitch = model.type == 8;
        binding.switchView.setVisibility(isSwitch ? View.VISIBLE : View.GONE);
        binding.arrowIcon.setVisibility(isSwitch ? View.GONE : View.VISIBLE);
        binding.rootLayout.setOnClickListener(model.onClickListener);
        binding.rootLayout.setVisibility(model.VISIBILITY);
        return binding;
    }
}

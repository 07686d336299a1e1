/*
 * Builds the rows of the user menu and inflates one row per model. buildSettings returns thirteen
 * UserSettingModel entries, each with an id key, icon, title, click listener and, for some, a
 * visibility. bindItem turns one model into a LayoutItemSettingBinding. It also records every
 * binding in bindingsByKey under the model's idKey, so a row can be found by key after inflation.
 * That map is the only state the class keeps. The listeners come from other classes, and this
 * class only attaches them to the row root.
 */
package app.user2;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;

import com.fentedex.news.football.activity.ActionClickListener;
import com.melnorix.user.databinding.LayoutItemSettingBinding;
import com.melnorix.user.model.UserSettingModel;
import com.galviza.britenex.R;

import java.util.HashMap;
import java.util.List;

import app.group.ClickAction;
import app.group.MeMenuClickListener;
import app.group.WalletMenuClickListener;
import app.more.state.NavigationClickListener;
import app.newsdetail.MenuClickListener;
import app.support.GlideImageLoader;
import app.util5.NumberFormatter;
import app.util8.CommonUtils;
import kotlin.jvm.internal.Intrinsics;

public final class UserSettingsProvider {
    /**
     * Keyed by idKey, so binding a second model with the same key replaces the earlier entry. A
     * null idKey goes under HashMap's single null key.
     */
    public final HashMap<String, LayoutItemSettingBinding> bindingsByKey = new HashMap<>();
    /** The same map of row bindings, under the name the Me page reads. */
    public final HashMap<String, LayoutItemSettingBinding> itemBindings = bindingsByKey;

    /** bindItem under the name the about page calls. */
    public final LayoutItemSettingBinding createItem(Context context, LayoutInflater layoutInflater, UserSettingModel userSettingModel) {
        return bindItem(context, layoutInflater, userSettingModel);
    }

    public final LayoutItemSettingBinding bindItem(Context context, LayoutInflater layoutInflater, UserSettingModel userSettingModel) {
        Intrinsics.checkNotNullParameter(userSettingModel, "settingModel");
        // The type chooses which optional parts show. Type 2 keeps the inflated layout's defaults,
        // and type 3 shows tagGroup and hides level. Type 4 shows tagGroup, hides level and icon,
        // and removes the root background. Any other type only hides level. The values 0 and 8 are
        // View.VISIBLE and View.GONE.
        int i = userSettingModel.type;
        LayoutItemSettingBinding inflate = LayoutItemSettingBinding.inflate(layoutInflater);
        if (i != 2) {
            if (i != 3) {
                if (i != 4) {
                    inflate.level.setVisibility(8);
                } else {
                    inflate.tagGroup.setVisibility(0);
                    inflate.level.setVisibility(8);
                    inflate.icon.setVisibility(8);
                    inflate.root.setBackground(null);
                }
            } else {
                inflate.tagGroup.setVisibility(0);
                inflate.level.setVisibility(8);
            }
        }
        // The binding is stored before its images are set, and the Glide loads below may finish
        // later. An entry can therefore be looked up while its images are still loading.
        this.bindingsByKey.put(userSettingModel.idKey, inflate);
        // For each image, an empty or null URL falls back to the model's drawable resource, and
        // otherwise the URL is loaded through GlideImageLoader. The two tag icons follow the same
        // rule.
        if (TextUtils.isEmpty(userSettingModel.iconUrl)) {
            inflate.icon.setImageResource(userSettingModel.iconRes);
        } else {
            GlideImageLoader.loadImage(context, userSettingModel.iconUrl, inflate.icon);
        }
        if (TextUtils.isEmpty(userSettingModel.iconTag1Url)) {
            inflate.tag1Icon.setImageResource(userSettingModel.iconTag1Res);
        } else {
            GlideImageLoader.loadImage(context, userSettingModel.iconTag1Url, inflate.tag1Icon);
        }
        if (TextUtils.isEmpty(userSettingModel.iconTag2Url)) {
            inflate.tag2Icon.setImageResource(userSettingModel.iconTag2Res);
        } else {
            GlideImageLoader.loadImage(context, userSettingModel.iconTag2Url, inflate.tag2Icon);
        }
        // Text is set for every type, including views that the type has just hidden.
        inflate.title.setText(userSettingModel.title);
        inflate.tag1Text.setText(userSettingModel.iconTag1Text);
        inflate.tag2Text.setText(userSettingModel.iconTag2Text);
        inflate.level.setText(userSettingModel.level);
        inflate.root.setOnClickListener(userSettingModel.onClickListener);
        // Applied last to the root. A model with VISIBILITY 8 is still inflated, stored in
        // bindingsByKey and given its listener, and is only hidden.
        inflate.root.setVisibility(userSettingModel.VISIBILITY);
        return inflate;
    }

    /**
     * Each call creates fresh models. The bag and Setting rows get new listeners that hold the
     * given context, while the other rows reuse static listener instances.
     */
    public final List<UserSettingModel> buildSettings(Context context) {
        // The array length must match the indices filled below, 0 through 12, or a slot would be
        // left null.
        UserSettingModel[] models = new UserSettingModel[13];
        UserSettingModel taskModel = new UserSettingModel(7);
        taskModel.idKey = "task";
        taskModel.onClickListener = MeMenuClickListener.TASK_CLICK;
        taskModel.iconRes = R.drawable.ic_setting_task;
        taskModel.title = NumberFormatter.getResourceString(R.string.user_task);
        models[0] = taskModel;
        UserSettingModel walletModel = new UserSettingModel(3);
        walletModel.idKey = "Wallet";
        walletModel.onClickListener = ActionClickListener.WALLET;
        walletModel.iconRes = R.drawable.ic_wallet;
        walletModel.title = NumberFormatter.getResourceString(R.string.user_wallet);
        models[1] = walletModel;
        UserSettingModel mallModel = new UserSettingModel(5);
        mallModel.idKey = "mall";
        mallModel.onClickListener = app.pushdetail.listeners.MenuClickListener.mallEntry;
        mallModel.iconRes = R.drawable.ic_store;
        mallModel.title = NumberFormatter.getResourceString(R.string.store);
        models[2] = mallModel;
        UserSettingModel bagModel = new UserSettingModel(6);
        bagModel.idKey = "bag";
        bagModel.onClickListener = new SettingsClickListener(context, 0);
        bagModel.iconRes = R.drawable.ic_bag;
        bagModel.title = NumberFormatter.getResourceString(R.string.backpack);
        models[3] = bagModel;
        UserSettingModel incomeModel = new UserSettingModel();
        incomeModel.idKey = "Income";
        incomeModel.iconRes = R.drawable.ic_income;
        incomeModel.title = NumberFormatter.getResourceString(R.string.user_income);
        incomeModel.onClickListener = WalletMenuClickListener.INCOME_CLICK;
        // Income, treasury and admin are built with VISIBILITY 8, so bindItem inflates them
        // hidden. They are still registered under "Income", "treasury" and "admin".
        incomeModel.VISIBILITY = 8;
        models[4] = incomeModel;
        UserSettingModel treasuryModel = new UserSettingModel();
        treasuryModel.idKey = "treasury";
        treasuryModel.iconRes = R.drawable.user_ic_treasury;
        treasuryModel.title = NumberFormatter.getResourceString(R.string.user_treasury);
        treasuryModel.onClickListener = TreasuryClickListener.treasuryClick;
        treasuryModel.VISIBILITY = 8;
        models[5] = treasuryModel;
        UserSettingModel aristocracyModel = new UserSettingModel();
        aristocracyModel.idKey = "Aristocracy";
        aristocracyModel.onClickListener = AristocracyClickListener.aristocracyClick;
        aristocracyModel.iconRes = R.drawable.ic_aristocracy;
        aristocracyModel.title = NumberFormatter.getResourceString(R.string.user_aristocracy_vip);
        models[6] = aristocracyModel;
        UserSettingModel levelModel = new UserSettingModel(2);
        levelModel.idKey = "Level";
        levelModel.iconRes = R.drawable.ic_level;
        levelModel.title = NumberFormatter.getResourceString(R.string.user_level);
        levelModel.onClickListener = WalletClickListener.LEVEL;
        models[7] = levelModel;
        UserSettingModel faqModel = new UserSettingModel();
        faqModel.idKey = "FAQ";
        faqModel.iconRes = R.drawable.ic_faq;
        faqModel.title = NumberFormatter.getResourceString(R.string.user_faq);
        faqModel.onClickListener = ClickAction.faqClick;
        models[8] = faqModel;
        UserSettingModel settingModel = new UserSettingModel();
        // This icon is taken from com.pelvitix.plugin.webcontainer.R, unlike every other icon here.
        settingModel.iconRes = com.pelvitix.plugin.webcontainer.R.drawable.ic_setting;
        settingModel.title = NumberFormatter.getResourceString(R.string.user_settings);
        settingModel.idKey = "Setting";
        settingModel.onClickListener = new NavigationClickListener(context, 1);
        models[9] = settingModel;
        UserSettingModel feedbackModel = new UserSettingModel();
        feedbackModel.idKey = "Feedback";
        feedbackModel.iconRes = R.drawable.ic_feedback;
        feedbackModel.title = NumberFormatter.getResourceString(R.string.user_feedback);
        feedbackModel.onClickListener = app.search.click.MeMenuClickListener.feedbackAction;
        models[10] = feedbackModel;
        UserSettingModel aboutModel = new UserSettingModel();
        aboutModel.idKey = "About";
        aboutModel.iconRes = R.drawable.ic_about_door;
        aboutModel.title = NumberFormatter.getResourceString(R.string.user_about);
        aboutModel.onClickListener = AboutClickListener.aboutClick;
        models[11] = aboutModel;
        UserSettingModel adminModel = new UserSettingModel();
        adminModel.idKey = "admin";
        adminModel.iconRes = R.drawable.user_ic_admin;
        adminModel.title = NumberFormatter.getResourceString(R.string.user_super_admin);
        adminModel.onClickListener = app.newsdetail.MenuClickListener.notifyInstance;
        adminModel.VISIBILITY = 8;
        models[12] = adminModel;
        return CommonUtils.newArrayListOf(models);
    }
}

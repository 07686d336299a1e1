/*
 * Keeps two parts of the "me" page in step with LiveData: one mode shows or hides the visitors red
 * dot from a Boolean, and the other writes the coin and diamond balances of a UserAccount into the
 * "Wallet" settings row. The fragment passes the mode number when it builds the observer.
 * onChanged reads views through the fragment's top layout binding and its settings service, so the
 * fragment's view must exist when a value is delivered.
 */
package app.britenex.home;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.Observer;

import com.melnorix.user.databinding.LayoutItemSettingBinding;
import com.melnorix.user.viewmodel.HomepageMeViewModel;
import com.galviza.audiolive.common.data.UserAccount;
import com.galviza.audiolive.fragment.BriteNexMeFragment;
import com.galviza.britenex.R;

import app.util5.NumberFormatter;
import kotlin.jvm.internal.Intrinsics;

public final class MePageObserver implements Observer {
    /**
     * Selects the branch in onChanged: 0 treats each value as a Boolean alert flag, and any other
     * value treats it as a UserAccount.
     */
    public final int type;
    public final BriteNexMeFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                BriteNexMeFragment briteNexMeFragment = this.fragment;
                Boolean bool = (Boolean) obj;
                final HomepageMeViewModel homepageMeViewModel = BriteNexMeFragment.viewModel;
                Intrinsics.checkNotNullParameter(briteNexMeFragment, "this$0");

                // The dot is looked up by id inside the visitors container; if the layout has no
                // such view, the value is ignored.
                View findViewById = briteNexMeFragment.getTopLayoutBinding().visitorsContainer.root.findViewById(R.id.red_point_visitors);
                if (findViewById != null) {
                    Intrinsics.checkNotNullExpressionValue(bool, "it");
                    // The flag maps straight to visibility: true gives 0 (VISIBLE), and false
                    // gives 8 (GONE), which also frees the dot's space.
                    findViewById.setVisibility(bool.booleanValue() ? 0 : 8);
                    return;
                }
                return;
            default:
                BriteNexMeFragment briteNexMeFragment2 = this.fragment;
                UserAccount userAccount = (UserAccount) obj;
                final HomepageMeViewModel homepageMeViewModel2 = BriteNexMeFragment.viewModel;
                Intrinsics.checkNotNullParameter(briteNexMeFragment2, "this$0");

                // A null account leaves the balances already on screen unchanged.
                if (userAccount != null) {
                    // Each of the four steps looks up the "Wallet" binding again and skips only
                    // its own view when the binding or view is missing, so a settings list without
                    // a Wallet row makes this update do nothing.
                    LayoutItemSettingBinding layoutItemSettingBinding = briteNexMeFragment2.getSettingsService().bindingsByKey.get("Wallet");
                    TextView textView = null;
                    TextView textView2 = layoutItemSettingBinding == null ? null : layoutItemSettingBinding.tag1Text;
                    if (textView2 != null) {
                        // The coin balance goes in tag1 with the coin icon, and the diamond
                        // balance goes in tag2 with the diamond icon, so text and icon in each
                        // slot must stay paired.
                        textView2.setText(NumberFormatter.formatCompactCount(userAccount.getCoinsBalance()));
                    }

                    LayoutItemSettingBinding layoutItemSettingBinding2 = briteNexMeFragment2.getSettingsService().bindingsByKey.get("Wallet");
                    AppCompatImageView appCompatImageView;
                    if (layoutItemSettingBinding2 != null && (appCompatImageView = layoutItemSettingBinding2.tag1Icon) != null) {
                        appCompatImageView.setImageResource(R.drawable.ic_coins);
                    }

                    LayoutItemSettingBinding layoutItemSettingBinding3 = briteNexMeFragment2.getSettingsService().bindingsByKey.get("Wallet");
                    AppCompatImageView appCompatImageView2;
                    if (layoutItemSettingBinding3 != null && (appCompatImageView2 = layoutItemSettingBinding3.tag2Icon) != null) {
                        appCompatImageView2.setImageResource(R.drawable.icon_diamonds);
                    }

                    LayoutItemSettingBinding layoutItemSettingBinding4 = briteNexMeFragment2.getSettingsService().bindingsByKey.get("Wallet");
                    if (layoutItemSettingBinding4 != null) {
                        textView = layoutItemSettingBinding4.tag2Text;
                    }
                    if (textView != null) {
                        textView.setText(NumberFormatter.formatCompactCount(userAccount.getDiamondsBalance()));
                    }
                }
        }
    }

    public MePageObserver(BriteNexMeFragment briteNexMeFragment, int i2) {
        this.type = i2;
        this.fragment = briteNexMeFragment;
    }
}

/*
 * Observes LiveData for the gift list fragment. With action 0 it redraws the panel for the
 * selected gift. With any other action it shows the account's coin and red diamond balances. The
 * gift path toggles the room name and count rows, loads the first tip image, and fixes the count
 * to 1 for currency 5. It also posts a ConfigLoadTask and moves a group receiver to the host for
 * type 0 gifts.
 */
package app.gift.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.fentedex.news.activity.ActionClickListener2;
import com.galviza.audiolive.common.data.UserAccount;
import com.galviza.gift.data.Gift;
import com.galviza.gift.data.Tip;
import com.galviza.gift.databinding.DialogGiftBinding;
import com.galviza.gift.dialog.GiftListDialogFragment;
import com.galviza.britenex.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import collections.ListUtils;
import app.util5.NumberFormatter;
import app.storage.ImageLoader;
import app.webbridge.ConfigLoadTask;

public final class GiftInfoObserver implements Observer {

    public final int action;

    public final GiftListDialogFragment fragment;

    public GiftInfoObserver(GiftListDialogFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int action = this.action;
        GiftListDialogFragment this$0 = this.fragment;
        switch (action) {
            case 0:
                Gift gift = (Gift) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                DialogGiftBinding binding = this$0.binding;
                Intrinsics.checkNotNull(binding);
                View roomNameLayout = binding.llRoomName;
                Intrinsics.checkNotNullExpressionValue(roomNameLayout, "binding.llRoomName");
                int i11 = 0;
                // With no gift selected, both the room name row and the count row are set to GONE
                // (8); otherwise they are set to VISIBLE (0).
                roomNameLayout.setVisibility(gift == null ? 8 : 0);
                DialogGiftBinding binding2 = this$0.binding;
                Intrinsics.checkNotNull(binding2);
                View numLayout = binding2.numLl;
                Intrinsics.checkNotNullExpressionValue(numLayout, "binding.numLl");
                if (gift == null) {
                    i11 = 8;
                }
                numLayout.setVisibility(i11);
                List<Tip> tips = gift == null ? null : gift.getTips();
                // Only the first tip is used. getOrNull yields null for an empty list, so a gift
                // without tips clears the image.
                Tip tip = tips == null ? null : ListUtils.getOrNull(tips, 0);
                String bigUrl = tip == null ? null : tip.getBigUrl();
                if (bigUrl == null || bigUrl.length() == 0) {
                    DialogGiftBinding binding3 = this$0.binding;
                    Intrinsics.checkNotNull(binding3);
                    binding3.tipImage.setImageDrawable(null);
                } else {
                    DialogGiftBinding binding3 = this$0.binding;
                    Intrinsics.checkNotNull(binding3);
                    ImageView imageView = binding3.tipImage;
                    Intrinsics.checkNotNullExpressionValue(imageView, "binding.tipImage");
                    ImageLoader.load(imageView, bigUrl, 0, 0);
                }
                DialogGiftBinding binding4 = this$0.binding;
                Intrinsics.checkNotNull(binding4);
                // The click listener is set even when bigUrl is null or empty, and it receives the
                // URL, the fragment and the tip as they stand.
                binding4.tipImage.setOnClickListener(new ActionClickListener2(bigUrl, this$0, tip));
                Integer currency;
                // A currency of 5 forces the count text to "1" and, below, removes the dropdown
                // arrow. A null currency is treated like any other currency.
                if (gift != null && (currency = gift.getCurrency()) != null && currency.intValue() == 5) {
                    DialogGiftBinding binding5 = this$0.binding;
                    Intrinsics.checkNotNull(binding5);
                    binding5.nameText.setText("1");
                }
                DialogGiftBinding binding6 = this$0.binding;
                Intrinsics.checkNotNull(binding6);
                TextView textView = binding6.nameText;
                Integer currency1;
                // The count arrow is hidden for currency 5, where the count is fixed to 1
                boolean showArrow = !(gift != null && (currency1 = gift.getCurrency()) != null && currency1.intValue() == 5);
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, showArrow ? this$0.getResources().getDrawable(R.drawable.ic_down_arrow_white) : null, null);
                DialogGiftBinding binding7 = this$0.binding;
                Intrinsics.checkNotNull(binding7);
                // ConfigLoadTask is posted to nameText, so it runs after the count text and arrow
                // above are set.
                binding7.nameText.post(new ConfigLoadTask(this$0, gift));
                if (gift != null && gift.getType() == 0) {
                    // A type 0 gift cannot go to a group. If the current receiver is one of the
                    // two group sentinels, it is replaced with ROOM_USER. Comparison uses equals
                    // through areEqual.
                    if (Intrinsics.areEqual(this$0.getUserListViewModel().selectedUser.getValue(), GiftListDialogFragment.EVERYONE_MIC_USER) || Intrinsics.areEqual(this$0.getUserListViewModel().selectedUser.getValue(), GiftListDialogFragment.EVERYONE_ROOM_USER)) {
                        this$0.getUserListViewModel().selectedUser.setValue(GiftListDialogFragment.ROOM_USER);
                        return;
                    }
                    return;
                }
                return;
            default:
                // A null account would throw on getCoinsBalance, so the observed LiveData must
                // hold a non-null UserAccount.
                UserAccount userAccount = (UserAccount) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                DialogGiftBinding accountBinding = this$0.binding;
                Intrinsics.checkNotNull(accountBinding);
                // Both balances go through formatCompactCount before display, so the text is the
                // formatter's compact form, not the raw number.
                accountBinding.coinText.setText(NumberFormatter.formatCompactCount(userAccount.getCoinsBalance()));
                DialogGiftBinding accountBinding2 = this$0.binding;
                Intrinsics.checkNotNull(accountBinding2);
                accountBinding2.diamondText.setText(NumberFormatter.formatCompactCount(userAccount.getRedDiamondsBalance()));
                return;
        }
    }
}

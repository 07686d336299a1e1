/*
 * Shows a purchase confirmation dialog for one MallDetails item, which PurchaseLauncher places in
 * the arguments under the key ARG_URL. onCreate reads the item into details. onViewCreated sends a
 * show report, then either dismisses the dialog when no item arrived or fills the image, title,
 * currency icon and price and wires the buy and close views. The binding field's invoke inflates
 * fragment_purchase and checks seven required views. The viewModel field asks for a MallViewModel
 * from the hosting activity's store, with MallViewModelFactory supplying the factory.
 */
package com.galviza.mall.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.viewbinding.ViewBindings;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galviza.mall.MallViewModel;
import com.galviza.mall.data.MallDetails;
import com.galviza.mall.databinding.FragmentPurchaseBinding;
import com.galviza.britenex.R;
import com.galviza.ui_component.widget.ProgressButton;

import app.callback3.ReportHelper;

import app.newbie.ViewClickListener;

import app.storage.ImageLoader;

import kotlin.Lazy;
import ps.g_2;

import ui.handlers.ViewClickHandler;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;

@Route(path = "/mall_func/PurchaseDialogFragment")
public final class PurchaseDialogFragment extends DialogFragment {

    public static final int DEFAULT_STYLE = 0;

    public MallDetails details;
    /**
     * Sent as the refer value of the show report in onViewCreated.
     */
    public final String referPage = "mall";
    public final Lazy binding;
    /**
     * Set in the initializer from ViewModelStoreProvider as the store source and
     * MallViewModelFactory.INSTANCE as the factory source.
     */
    public final kotlin.Lazy viewModel;

    {
        // Inflates the layout lazily and binds its required views
        binding = g_2.b(
                new Function0() {
                    @Override
                    public Object invoke() {
                        View view = getLayoutInflater().inflate(R.layout.fragment_purchase, null, /*attachToRoot */false);
                        // Each id is set just before its lookup so the exception below names the
                        // first missing view; views are checked in the order close, currency, img,
                        // name, price, purchase, title.
                        int id = R.id.close;
                        ImageView firstImage = (ImageView) ViewBindings.findChildViewById(view, id);
                        if (firstImage != null) {
                            id = R.id.currency;
                            ImageView secondImage = (ImageView) ViewBindings.findChildViewById(view, id);
                            if (secondImage != null) {
                                id = R.id.img;
                                ImageView thirdImage = (ImageView) ViewBindings.findChildViewById(view, id);
                                if (thirdImage != null) {
                                    id = R.id.name;
                                    TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (titleText != null) {
                                        id = R.id.price;
                                        TextView priceText = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (priceText != null) {
                                            id = R.id.purchase;
                                            ProgressButton buyButton = (ProgressButton) ViewBindings.findChildViewById(view, id);
                                            if (buyButton != null) {
                                                // This id comes from the com.appsflyer R class,
                                                // unlike the other ids, which come from the app's
                                                // own R.
                                                id = com.appsflyer.R.id.title;
                                                TextView titleText2 = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (titleText2 != null) {
                                                    return new FragmentPurchaseBinding((FrameLayout) view,
                                                            firstImage, secondImage, thirdImage, titleText, priceText, buyButton, titleText2);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Reached only when a lookup returned null; the readable resource name
                        // goes into the exception message.
                        String name = view.getResources().getResourceName(id);
                        throw new NullPointerException("Missing required view with ID: ".concat(name));
                    }
                }
        );
        // INSTANCE is assigned in MallViewModelFactory's static initializer, so the null check
        // passes it through, and ActivityStoreProvider is only the fallback for a null value.
        Function0 factory = MallViewModelFactory.INSTANCE;
        // The third argument supplies the store, from the hosting activity; the fourth supplies
        // the factory.
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, JvmClassMappingKt.getKotlinClass(MallViewModel.class),
                new ViewModelStoreProvider(this), factory == null ? new ActivityStoreProvider(this) : factory);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.dialog_common);
        Bundle args = getArguments();
        if (args != null) {
            // The item travels as a Parcelable under ARG_URL, the key PurchaseLauncher writes. A
            // missing or different key leaves details null, and onViewCreated then dismisses the
            // dialog.
            details = args.getParcelable("ARG_URL");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentPurchaseBinding binding = (FragmentPurchaseBinding) this.binding.getValue();
        return binding.rootLayout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The report goes out before the null check, so a dialog opened without an item still
        // reports, with a null item id.
        ReportHelper.forEvent("purchase_dialog_show")
                .itemId(details == null ? null : details.getPurchaseId())
                .refer(referPage)
                .send();
        FragmentPurchaseBinding binding = (FragmentPurchaseBinding) this.binding.getValue();
        // With no item there is nothing to show; dismissAllowingStateLoss avoids an exception if
        // state was already saved.
        if (details == null) {
            dismissAllowingStateLoss();
        }
        else {
            ImageView thirdImage = binding.thirdImage;
            ImageLoader.loadImage(thirdImage, details.getUrl(), 0, 0, 6);
            binding.titleText.setText(details.getDisplayName());

            ImageView secondImage = binding.secondImage;
            int currency = details.getCurrency();
            // Currency 1 picks the coins icon and 4 the red diamond. Any other value keeps 0, and
            // setImageResource with 0 leaves the currency image empty.
            int currencyIcon = 0;
            switch (currency) {
                case 1:
                    currencyIcon = R.drawable.ic_coins_16dp;
                    break;
                case 4:
                    currencyIcon = R.drawable.ic_red_diamond;
                    break;
            }
            secondImage.setImageResource(currencyIcon);

            // Integer division truncates: 48 hours give 2 days, 36 give 1, and anything under 24
            // gives 0, which takes the plural string.
            int effectiveDays = details.getActiveEffectiveHours() / 24;
            String price = ImageLoader.formatPrice(details.getPrice());
            // Exactly one day uses price_day_1 and every other count uses price_day; both format
            // the price and the day count in that order.
            if (effectiveDays == 1) {
                binding.priceText.setText(binding.priceText.getResources()
                        .getString(R.string.price_day_1, price, String.valueOf(effectiveDays)));
            }
            else {
                binding.priceText.setText(binding.priceText.getResources()
                        .getString(R.string.price_day, price, String.valueOf(effectiveDays)));
            }

            // The buy button and the close image get different handlers, each built with this
            // fragment.
            binding.buyButton.setOnClickListener(new ViewClickHandler(this));
            binding.firstImage.setOnClickListener(new ViewClickListener(this));
        }
    }
}

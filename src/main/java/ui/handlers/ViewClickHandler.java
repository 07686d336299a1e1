/*
 * Routes a click to one of sixteen screen-specific actions. The constructor records a type code
 * and the owning screen or item in tv; onClick switches on the code, casts tv back and runs that
 * screen's action. The actions include closing the host activity, retrying a page load, reporting
 * analytics events, opening routes, and launching purchase or password coroutines on the relevant
 * view model's scope. Type and tv must stay paired, since a mismatch fails the cast at click time.
 */
package ui.handlers;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelKt;

import app.config2.AppConfig;

import app.wallet.coin.BuyAristocracyCoroutine;

import com.alibaba.android.arouter.launcher.ARouter;
import com.netease.tech.uibus.UIBusService;
import com.netease.tech.uibus.UIRouter;
import com.galviza.audiolive.common.data.Country;
import com.galviza.audiolive.common.data.UserAccount;
import com.galviza.audiolive.common.report.ReportBuilder;
import com.galviza.login.fragment.EnterPasswordFragment;
import com.galviza.login.fragment.SetPasswordFragment;
import com.galviza.login.viewModel.PhoneLoginViewModel;
import com.galviza.mall.MallActivity;
import com.galviza.mall.MallViewModel;
import com.galviza.mall.data.MallDetails;
import com.galviza.mall.fragment.PurchaseDialogFragment;
import com.galviza.message.chat.ChatFragment;
import com.galviza.britenex.R;
import com.galviza.ui_component.paging3.ui.NetworkStateItemViewHolder;
import com.galviza.wallet.TestMainActivity;
import com.galviza.wallet.act.AristocracyActivity;
import com.galviza.wallet.act.WalletActivity;
import com.galviza.wallet.adapter.DiamondsListAdapter;
import com.galviza.wallet.api.AristocracyListItem;
import com.galviza.wallet.api.DiamondList;
import com.galviza.wallet.fragment.AristocracyFragment;
import com.galviza.wallet.fragment.DialogPopFragment;
import com.galviza.wallet.fragment.DiamondsFragment;
import com.galviza.wallet.fragment.GameCoinsFragment;
import com.galviza.wallet.fragment.GpPayFailDialogFragment;
import com.galviza.wallet.fragment.PayChannelDialogFragment;
import com.galviza.wallet.fragment.RedDiamondsFragment;
import com.galviza.wallet.viewmodel.AristocracyViewModel;
import com.galviza.wallet.viewmodel.WalletViewModel;

import app.util5.AppLanguage;
import app.util5.ClickUtils;
import app.util5.ServiceLocator;
import app.util5.ToastUtils;

import app.gameconfig.GameConfigManager;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import coroutines.CoroutineBuilders;

import app.login.coroutines.RegisterOrModifyPasswordCoroutine;

import app.mall.PurchaseCoroutine;

import app.support.PasswordEncoder;

import login3.TouristLogin;

import billing2.UserProfile;

import app.wallet.callbacks.GameCoinsExchangeAction;

// One click listener shared by many screens; the constructor used picks the action.
public final class ViewClickHandler implements View.OnClickListener {
    /**
     * Action code from 0 to 15, set only by the constructor; code 15 is handled by the default
     * branch.
     */
    public final int type;
    /**
     * The object the action works on; its runtime class always matches type, because each
     * constructor sets both.
     */
    public final Object tv;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        // Red diamond balance used by case 12; it stays 0 when no account info is loaded.
        long j = 0;
        // Password text for case 1; null until it is read from the input.
        String str = null;
        switch (i) {
            case 0:
                EnterPasswordFragment enterPasswordFragment = (EnterPasswordFragment) this.tv;
                Intrinsics.checkNotNullParameter(enterPasswordFragment, "this$0");
                PhoneLoginViewModel viewModel = enterPasswordFragment.getViewModel();
                // Navigates to the verification step before requesting the code, passing flow code
                // 2 to both calls.
                viewModel.navigateToVerifyCode(2);
                viewModel.sendVerifyCode(2);
                // Only the event name is supplied; the other five arguments take their defaults.
                enterPasswordFragment.getViewModel().reportEventWithDefaults("password_forget_click");
                return;
            case 1:
                SetPasswordFragment setPasswordFragment = (SetPasswordFragment) this.tv;
                int defaultValue = SetPasswordFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(setPasswordFragment, "this$0");
                // Clears any previous toast message before the new input is checked.
                setPasswordFragment.getViewModel().toastMessage.setValue(null);
                CharSequence text = setPasswordFragment.getBinding().passwordInput.getText();
                if (text != null) {
                    str = text.toString();
                }
                // Passwords under 6 characters do nothing: a 5-character entry, for example,
                // returns here with no report and no request.
                if (str.length() >= 6) {
                    PhoneLoginViewModel viewModel2 = setPasswordFragment.getViewModel();
                    int i3 = setPasswordFragment.type;
                    // A null view model would throw here, before the password is encoded.
                    Objects.requireNonNull(viewModel2);
                    // Only the encoded form is handed to the coroutine below; the plain text is
                    // not passed on.
                    String encode = PasswordEncoder.encode(str);
                    Object value = viewModel2.selectedCountry.getValue();
                    // A country must already be selected; a null value throws here.
                    Intrinsics.checkNotNull(value);
                    String countryCode = ((Country) value).getCountryCode();
                    // Screen type 1 labels the flow register and any other value labels it forget;
                    // the label is both reported and passed to the coroutine.
                    String str2 = i3 == 1 ? "register" : "forget";
                    // The event name and the flow label are supplied; the rest take their defaults.
                    viewModel2.reportEventWithDefaults("set_password_next", str2);
                    // Mask 3 keeps the default coroutine context and start mode. The request runs
                    // on the view model's scope, so it is cancelled when that view model is
                    // cleared.
                    CoroutineBuilders.launch$default(ViewModelKt.getViewModelScope(viewModel2), null, null, new RegisterOrModifyPasswordCoroutine(viewModel2, countryCode, encode, i3, str2, null), 3, null);
                    return;
                }
                return;
            case 2:
                MallActivity mallActivity = (MallActivity) this.tv;
                int mallDefaultTab = MallActivity.mallDefaultTab;
                Intrinsics.checkNotNullParameter(mallActivity, "this$0");
                // Ignores a click that follows the previous one too quickly, so the backpack
                // screen is not opened twice.
                if (!ClickUtils.isFastClick()) {
                    // Opens the generic empty host activity with the backpack fragment route as
                    // its routerStr extra, then reports the click with this activity's refer page.
                    ARouter.getInstance().build("/common/BaseEmptyActivity").withString("routerStr", "/backpack/BackpackFragment").navigation(mallActivity);
                    new ReportBuilder().eventName("bag_click").refer(mallActivity.referPage).send();
                    return;
                }
                return;
            case 3:
                PurchaseDialogFragment purchaseDialogFragment = (PurchaseDialogFragment) this.tv;
                int defaultStyle = PurchaseDialogFragment.DEFAULT_STYLE;
                Intrinsics.checkNotNullParameter(purchaseDialogFragment, "this$0");
                MallDetails mallDetails = purchaseDialogFragment.details;
                // Without details there is nothing to buy, but the dialog is still dismissed
                // below.
                if (mallDetails != null) {
                    ReportBuilder eventName = new ReportBuilder().eventName("purchase_dialog_purchase");
                    MallDetails mallDetails2 = purchaseDialogFragment.details;
                    eventName.itemId(mallDetails2 == null ? null : mallDetails2.getPurchaseId()).refer(purchaseDialogFragment.referPage).send();
                    MallViewModel value2 = (MallViewModel) purchaseDialogFragment.viewModel.getValue();
                    Objects.requireNonNull(value2);
                    // The purchase is launched before the dismissal below, on the view model's
                    // scope rather than the dialog's.
                    CoroutineBuilders.launch$default(ViewModelKt.getViewModelScope(value2), null, null, new PurchaseCoroutine(value2, mallDetails, null), 3, null);
                }
                // Allowing state loss means the dismissal does not throw if the fragment state has
                // already been saved.
                purchaseDialogFragment.dismissAllowingStateLoss();
                return;
            case 4:
                ChatFragment chatFragment = (ChatFragment) this.tv;
                int i4 = ChatFragment.CONSTANT_ZERO;
                Intrinsics.checkNotNullParameter(chatFragment, "this$0");
                Activity activity = chatFragment.getActivity();
                // A fragment that is not attached to an activity does nothing.
                if (activity != null) {
                    activity.finish();
                    return;
                }
                return;
            case 5:
                NetworkStateItemViewHolder networkStateItemViewHolder = (NetworkStateItemViewHolder) this.tv;
                Intrinsics.checkNotNullParameter(networkStateItemViewHolder, "this$0");
                // Delegates the retry to the callback the view holder was built with.
                networkStateItemViewHolder.retryCallback.invoke();
                return;
            case 6:
                TestMainActivity testMainActivity = (TestMainActivity) this.tv;
                int i6 = TestMainActivity.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(testMainActivity, "this$0");
                // Opens the wallet with an empty param1 extra.
                Intent putExtra = new Intent(testMainActivity, WalletActivity.class).putExtra("param1", "");
                Intrinsics.checkNotNullExpressionValue(putExtra, "Intent(context, WalletAc….putExtra(ARG_PARAM1, \"\")");
                testMainActivity.startActivity(putExtra);
                return;
            case 7:
                AristocracyActivity aristocracyActivity = (AristocracyActivity) this.tv;
                int defaultIndex = AristocracyActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(aristocracyActivity, "this$0");
                aristocracyActivity.finish();
                return;
            case 8:
                DiamondsListAdapter.ViewHolder viewHolder = (DiamondsListAdapter.ViewHolder) this.tv;
                Intrinsics.checkNotNullParameter(viewHolder, "this$0");
                // The holder's current item is cast to a diamond exchange; a holder whose item is
                // null ignores the click.
                DiamondList.DiamondExchange diamondExchange = (DiamondList.DiamondExchange) viewHolder.item;
                if (diamondExchange != null) {
                    viewHolder.onClick.invoke(diamondExchange);
                    return;
                }
                return;
            case 9:
                AristocracyFragment aristocracyFragment = (AristocracyFragment) this.tv;
                int i8 = AristocracyFragment.version;
                Intrinsics.checkNotNullParameter(aristocracyFragment, "this$0");
                AristocracyListItem aristocracyListItem = aristocracyFragment.item;
                if (aristocracyListItem != null) {
                    // Currency "1" is reported as cash and any other value as coin. The report is
                    // sent before the login check, so it fires even when the purchase is then
                    // refused.
                    String str3 = Intrinsics.areEqual("1", aristocracyListItem.getCurrency()) ? "cash" : "coin";
                    new ReportBuilder().eventName("me_aristoc_click_buy").label(aristocracyListItem.getIdentityLevel()).actionParam(str3).send();
                    if (Intrinsics.areEqual("1", aristocracyListItem.getCurrency())) {
                        // Cash purchases stop here with a login toast when both TouristLogin flags
                        // are set.
                        if (TouristLogin.isMoreApp() && TouristLogin.loginRequested) {
                            ToastUtils.showToastRes(R.string.please_login);
                            return;
                        }
                        // Mask 60 supplies only the event name and the product id.
                        aristocracyFragment.getViewModel().reportSubscribeEvent("subscribe_click", aristocracyListItem.getProductId(), null, null, null, null);
                        PayChannelDialogFragment payChannelDialogFragment = new PayChannelDialogFragment();
                        // The pay channel dialog receives the product under the Product key and
                        // type 1 as arguments.
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("Product", aristocracyListItem);
                        bundle.putInt("type", 1);
                        payChannelDialogFragment.setArguments(bundle);
                        payChannelDialogFragment.show(aristocracyFragment.getChildFragmentManager(), "pay_channel");
                        return;
                    }
                    // Non-cash items are bought directly through a coroutine on the view model's
                    // scope, with no login check.
                    AristocracyViewModel viewModel3 = aristocracyFragment.getViewModel();
                    Objects.requireNonNull(viewModel3);
                    CoroutineBuilders.launch$default(ViewModelKt.getViewModelScope(viewModel3), null, null, new BuyAristocracyCoroutine(viewModel3, aristocracyListItem, null), 3, null);
                    return;
                }
                return;
            case 10:
                DialogPopFragment dialogPopFragment = (DialogPopFragment) this.tv;
                int defaultPosition = DialogPopFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(dialogPopFragment, "this$0");
                Activity activity2 = dialogPopFragment.getActivity();
                if (activity2 != null) {
                    // Unlike case 7, this closes the fragment's host activity, and only when the
                    // fragment is attached.
                    activity2.finish();
                    return;
                }
                return;
            case 11:
                DiamondsFragment diamondsFragment = (DiamondsFragment) this.tv;
                int defaultIndex2 = DiamondsFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(diamondsFragment, "this$0");
                new ReportBuilder().eventName("wallet_diamond_exchange_click").actionParam("custom").send();
                // Passes amount 0 with the custom source tag, the same tag that was sent in the
                // report.
                diamondsFragment.setupExchange(0L, "custom");
                return;
            case 12:
                GameCoinsFragment gameCoinsFragment = (GameCoinsFragment) this.tv;
                GameCoinsFragment.Companion companion = GameCoinsFragment.COMPANION;
                Intrinsics.checkNotNullParameter(gameCoinsFragment, "this$0");
                UserAccount value3 = gameCoinsFragment.getViewModel().accountInfoLiveData.getValue();
                // The balance is 0 when no account info has loaded yet.
                Long redDiamondsBalance = value3 == null ? 0L : value3.getRedDiamondsBalance();
                // With no product LiveData, the custom exchange button is disabled and no dialog
                // opens.
                if (gameCoinsFragment.getViewModel().redDiamondsProductLiveData == null) {
                    gameCoinsFragment.getBinding().customExchange.setEnabled(false);
                    return;
                }
                UserAccount value4 = gameCoinsFragment.getViewModel().accountInfoLiveData.getValue();
                if (value4 != null) {
                    j = value4.getRedDiamondsBalance();
                }
                // The same red diamond balance is read twice, once boxed and once as a primitive.
                // Both are passed along with the current product value and a callback tagged
                // custom.
                gameCoinsFragment.showCustomExchangeDialog(redDiamondsBalance, gameCoinsFragment.getViewModel().redDiamondsProductLiveData.getValue(), j, true, new GameCoinsExchangeAction(gameCoinsFragment, "custom"));
                return;
            case 13:
                GpPayFailDialogFragment gpPayFailDialogFragment = (GpPayFailDialogFragment) this.tv;
                int tYPE_DEFAULT = GpPayFailDialogFragment.TYPE_DEFAULT;
                Intrinsics.checkNotNullParameter(gpPayFailDialogFragment, "this$0");
                GameConfigManager gameConfigManager = GameConfigManager.instance;
                // A non-null debug key overrides the dialog's room link as the URI to open.
                String str4 = GameConfigManager.debugConfigKey;
                if (str4 == null) {
                    str4 = gpPayFailDialogFragment.roomLink;
                }
                UIBusService uIBusService = (UIBusService) ServiceLocator.getService(UIBusService.class);
                // If no UI bus service is registered, nothing opens, but the event is still logged
                // and the dialog is still dismissed.
                if (uIBusService != null) {
                    uIBusService.openUri(str4, null);
                }
                // Dialog type 0 logs through the wallet view model and any other type through the
                // aristocracy one; both send the failure code as a string.
                if (gpPayFailDialogFragment.type == 0) {
                    gpPayFailDialogFragment.getWalletViewModel().sendEvent("pay_feedback_customer", String.valueOf(gpPayFailDialogFragment.code), null, null, null, null);
                } else {
                    gpPayFailDialogFragment.getAristocracyViewModel().reportSubscribeEvent("pay_feedback_customer", String.valueOf(gpPayFailDialogFragment.code), null, null, null, null);
                }
                gpPayFailDialogFragment.dismiss();
                return;
            case 14:
                RedDiamondsFragment redDiamondsFragment = (RedDiamondsFragment) this.tv;
                int defaultType2 = RedDiamondsFragment.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(redDiamondsFragment, "this$0");
                UserAccount value5 = redDiamondsFragment.getViewModel().accountInfoLiveData.getValue();
                // Exchanges the whole game coin balance under the all source tag, or 0 when no
                // account info is loaded.
                redDiamondsFragment.exchange(value5 != null ? value5.getGameCoinsBalance() : 0L, "all");
                return;
            default:
                // Type 15 lands here; the tag info supplies the URL to open.
                UserProfile.TagInfo tagInfo = (UserProfile.TagInfo) this.tv;
                AppConfig appConfig = AppConfig.INSTANCE;
                Intrinsics.checkNotNullParameter(tagInfo, "$tagsDTO");
                // A missing UI router skips the navigation, but the report below is still sent.
                UIRouter uIBusService2 = AppLanguage.instance.getUiBusService();
                if (uIBusService2 != null) {
                    uIBusService2.openUri(tagInfo.getClickUrl(), null);
                }
                // Every report field except the event name is set to an empty string.
                new ReportBuilder().eventName("me_vip_click_detail").itemId("").refer("").actionParam("").label("").extra("").extra1("").extra2("").extra3("").send();
                return;
        }
    }

    /**
     * Each constructor fixes one action code and stores its screen or item in tv.
     */
    public ViewClickHandler(EnterPasswordFragment enterPasswordFragment) {
        this.type = 0;
        this.tv = enterPasswordFragment;
    }

    public ViewClickHandler(SetPasswordFragment setPasswordFragment) {
        this.type = 1;
        this.tv = setPasswordFragment;
    }

    public ViewClickHandler(MallActivity mallActivity) {
        this.type = 2;
        this.tv = mallActivity;
    }

    public ViewClickHandler(PurchaseDialogFragment purchaseDialogFragment) {
        this.type = 3;
        this.tv = purchaseDialogFragment;
    }

    public ViewClickHandler(ChatFragment chatFragment) {
        this.type = 4;
        this.tv = chatFragment;
    }

    public ViewClickHandler(NetworkStateItemViewHolder networkStateItemViewHolder) {
        this.type = 5;
        this.tv = networkStateItemViewHolder;
    }

    public ViewClickHandler(TestMainActivity testMainActivity) {
        this.type = 6;
        this.tv = testMainActivity;
    }

    public ViewClickHandler(AristocracyActivity aristocracyActivity) {
        this.type = 7;
        this.tv = aristocracyActivity;
    }

    public ViewClickHandler(DiamondsListAdapter.ViewHolder viewHolder) {
        this.type = 8;
        this.tv = viewHolder;
    }

    public ViewClickHandler(AristocracyFragment aristocracyFragment) {
        this.type = 9;
        this.tv = aristocracyFragment;
    }

    public ViewClickHandler(DialogPopFragment dialogPopFragment) {
        this.type = 10;
        this.tv = dialogPopFragment;
    }

    public ViewClickHandler(DiamondsFragment diamondsFragment) {
        this.type = 11;
        this.tv = diamondsFragment;
    }

    public ViewClickHandler(GameCoinsFragment gameCoinsFragment) {
        this.type = 12;
        this.tv = gameCoinsFragment;
    }

    public ViewClickHandler(GpPayFailDialogFragment gpPayFailDialogFragment) {
        this.type = 13;
        this.tv = gpPayFailDialogFragment;
    }

    public ViewClickHandler(RedDiamondsFragment redDiamondsFragment) {
        this.type = 14;
        this.tv = redDiamondsFragment;
    }

    /**
     * Used for profile tag taps; code 15 is handled by the default branch.
     */
    public ViewClickHandler(UserProfile.TagInfo tagInfo) {
        this.type = 15;
        this.tv = tagInfo;
    }
}

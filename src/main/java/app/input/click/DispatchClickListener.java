/*
 * Each constructor fixes kind and stores two collaborators in owner and payload. onClick casts
 * them back according to kind, so a constructor's pairing must match the casts in its switch
 * branch. The branches cover chat input, banners, game, mall, coin and aristocracy lists, the gift
 * and people pickers, phone and password login, wallet screens and pay-failure feedback. Most of
 * them do one of three things: forward the holder's bound item to a callback, pass an action with
 * an interval to ImageLoader.throttle, or build and send a ReportBuilder event.
 */
package app.input.click;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.lifecycle.ViewModelKt;

import com.netease.tech.uibus.UIRouter;
import com.tencent.trtcvoiceroom.model.TRTCVoiceRoom;
import com.galviza.audiolive.common.data.UserInfo;
import com.galviza.audiolive.common.data.custommsg.CustomRoomMessage;
import com.galviza.audiolive.common.data.custommsg.UserSimpleInfoVO;
import com.galviza.audiolive.common.report.ReportBuilder;
import com.galviza.framework.base.FwApp;
import com.galviza.func.lantaren.widget.BannerClickHandler;
import com.galviza.func.lantaren.widget.BannerWidget;
import com.galviza.func.lantaren.widget.bean.BannerBean;
import com.galviza.game.adapter.GameListAdapter;
import com.galviza.gift.databinding.DialogGiftBinding;
import com.galviza.gift.dialog.GiftListDialogFragment;
import com.galviza.gift.dialog.SelectPeoplePopupWindow;
import com.galviza.login.databinding.FragmentEnterNumBinding;
import com.galviza.login.databinding.FragmentEnterPasswordBinding;
import com.galviza.login.fragment.EnterNumFragment;
import com.galviza.login.fragment.EnterPasswordFragment;
import com.galviza.login.viewModel.PhoneLoginViewModel;
import com.galviza.mall.adapter.MallListAdapter;
import com.galviza.mall.data.MallDetails;
import com.galviza.britenex.R;
import com.galviza.ui_component.widget.ait.MentionEditText;
import com.galviza.wallet.act.WalletActivity;
import com.galviza.wallet.act.WalletDetailActivity;
import com.galviza.wallet.adapter.AristocracyAdapter;
import com.galviza.wallet.adapter.CoinListAdapter;
import com.galviza.wallet.api.AristocracyDetail;
import com.galviza.wallet.api.CoinListResponse;
import com.galviza.wallet.databinding.ActivityWalletBinding;
import com.galviza.wallet.databinding.DialogGpPayFailBinding;
import com.galviza.wallet.databinding.FragmentDiamondsBinding;
import com.galviza.wallet.databinding.FragmentRedDiamondsBinding;
import com.galviza.wallet.fragment.DialogPopFragment;
import com.galviza.wallet.fragment.DiamondsFragment;
import com.galviza.wallet.fragment.GpPayFailDialogFragment;
import com.galviza.wallet.fragment.RedDiamondsFragment;
import com.galviza.wallet.viewmodel.AristocracyViewModel;
import com.galviza.wallet.viewmodel.WalletViewModel;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

import app.util5.AppLanguage;
import app.util5.ClickUtils;
import app.util5.ToastUtils;

import app.callback3.TaskDispatcher;

import app.storage.ImageLoader;

import app.gift.dialog.PostValueLambda;

import app.user.UserInfoService;

import app.support.GsonUtils;

import app.login.coroutines.LoginByPasswordCoroutine;

import app.wallet.callbacks.DiamondsRefreshAction;
import app.wallet.callbacks.RedDiamondsRefreshAction;
import app.wallet.callbacks.PayChannelAction;

import game.Game;

import login3.TouristLogin;

import model.BannerInfo;

import tagging.TagResult;

import kotlin.jvm.functions.Function1;

import java.util.List;
import java.util.Map;

// One click listener shared by several screens; kind selects the handler.
public final class DispatchClickListener implements View.OnClickListener {
    /**
     * Set only by the constructors, with values 0 to 15; 15 has no case label and is handled by
     * the default branch.
     */
    public final int kind;
    /**
     * Typed as Object; the switch casts it, so a value of the wrong type for its kind fails with
     * ClassCastException on click.
     */
    public final Object owner;
    public final Object payload;

    public DispatchClickListener(BannerBean bannerBean, BannerWidget.SimpleAdapter adapter) {
        this.kind = 1;
        this.owner = bannerBean;
        this.payload = adapter;
    }

    public DispatchClickListener(GameListAdapter.ViewHolder holder, Function1 onClick) {
        this.kind = 2;
        this.owner = holder;
        this.payload = onClick;
    }

    public DispatchClickListener(DialogGiftBinding binding, GiftListDialogFragment fragment) {
        this.kind = 3;
        this.owner = binding;
        this.payload = fragment;
    }

    public DispatchClickListener(SelectPeoplePopupWindow.PeopleListAdapter.ViewHolder holder, SelectPeoplePopupWindow popupWindow) {
        this.kind = 4;
        this.owner = holder;
        this.payload = popupWindow;
    }

    public DispatchClickListener(EnterNumFragment fragment, FragmentEnterNumBinding binding) {
        this.kind = 5;
        this.owner = fragment;
        this.payload = binding;
    }

    public DispatchClickListener(EnterPasswordFragment fragment, FragmentEnterPasswordBinding binding) {
        this.kind = 6;
        this.owner = fragment;
        this.payload = binding;
    }

    public DispatchClickListener(MallListAdapter.ViewHolder holder, MallListAdapter adapter) {
        this.kind = 7;
        this.owner = holder;
        this.payload = adapter;
    }

    public DispatchClickListener(AristocracyAdapter.ViewHolder holder, AristocracyAdapter adapter) {
        this.kind = 9;
        this.owner = holder;
        this.payload = adapter;
    }

    public DispatchClickListener(CoinListAdapter.ViewHolder holder, Function1 onClick) {
        this.kind = 10;
        this.owner = holder;
        this.payload = onClick;
    }

    /**
     * The wallet screen uses kind 8, although the constructors are not written in kind order.
     */
    public DispatchClickListener(ActivityWalletBinding binding, WalletActivity activity) {
        this.kind = 8;
        this.owner = binding;
        this.payload = activity;
    }

    public DispatchClickListener(DialogGpPayFailBinding binding, GpPayFailDialogFragment fragment) {
        this.kind = 13;
        this.owner = binding;
        this.payload = fragment;
    }

    public DispatchClickListener(FragmentDiamondsBinding binding, DiamondsFragment fragment) {
        this.kind = 12;
        this.owner = binding;
        this.payload = fragment;
    }

    public DispatchClickListener(FragmentRedDiamondsBinding binding, RedDiamondsFragment fragment) {
        this.kind = 14;
        this.owner = binding;
        this.payload = fragment;
    }

    public DispatchClickListener(DialogPopFragment fragment, BannerInfo info) {
        this.kind = 11;
        this.owner = fragment;
        this.payload = info;
    }

    public DispatchClickListener(BaseBannerAdapter adapter, BaseViewHolder holder) {
        this.kind = 15;
        this.owner = adapter;
        this.payload = holder;
    }

    /**
     * Kind 0 is the mention chat input; the context is later handed to TaskDispatcher along with
     * the sent message.
     */
    public DispatchClickListener(MentionInputDialog dialog, Context context) {
        this.kind = 0;
        this.owner = dialog;
        this.payload = context;
    }

    @Override
    public final void onClick(View view) {
        // Used only by the wallet branch as the tab key sent to the detail screen; it stays 0 when
        // no tab matches.
        int i = 0;
        switch (this.kind) {
            case 0: {
                MentionInputDialog dialog = (MentionInputDialog) this.owner;
                Context context = (Context) this.payload;
                // A fast repeat click does nothing at all, not even clearing the input.
                if (!ClickUtils.isFastClick()) {
                    String content = dialog.inputField.getText().toString();
                    EditText editText = dialog.inputField;
                    // Mentions are read only when the field is a MentionEditText; otherwise the
                    // list is null and the message goes out as plain text.
                    MentionEditText mentionEditText = editText instanceof MentionEditText ? (MentionEditText) editText : null;
                    List<TagResult> allMentionList = mentionEditText != null ? mentionEditText.getAllMentionList() : null;
                    // The report is sent before the content check, so taps with blank input are
                    // counted as well.
                    new ReportBuilder().eventName("room_msg_click").send();
                    // The message is built only when the trimmed content is non-empty;
                    // otherwise the dialog stays open and only the clear below runs.
                    if (!TextUtils.isEmpty(kotlin.text.StringsKt.trim((CharSequence) content).toString())) {
                        // Only the type string is set here; room id, tags, content, sender and
                        // timestamp are filled in by the setters that follow.
                        CustomRoomMessage message = new CustomRoomMessage();
                        message.setType("ROOM_MSG_TEXT_WITH_AT");
                        message.setRoomId(TRTCVoiceRoom.sharedInstance(FwApp.appContext).getCurrentRoomId());
                        message.setTagList(allMentionList);
                        message.setContent(content);
                        message.setUserSimpleInfo(UserSimpleInfoVO.Companion.createFromUserInfo(UserInfoService.INSTANCE.getUserInfo()));
                        message.setTimeStamp(System.currentTimeMillis());
                        // The dialog's listener is told about the message before the room send is
                        // issued.
                        MentionInputDialog.MessageSendListener messageSendListener = dialog.sendListener;
                        messageSendListener.onMessageSend(message);
                        TaskDispatcher taskDispatcher = new TaskDispatcher(context, allMentionList, message);
                        // A null or empty tag list sends only the content as text, and only a
                        // non-empty list sends the whole message as JSON. For example, "hi" with
                        // no mentions goes through sendRoomTextMsg.
                        if (message.getTagList() == null) {
                            TRTCVoiceRoom.sharedInstance(FwApp.appContext).sendRoomTextMsg(message.getContent(), taskDispatcher);
                        } else {
                            List<TagResult> tagList = message.getTagList();
                            if (!tagList.isEmpty()) {
                                TRTCVoiceRoom.sharedInstance(FwApp.appContext).sendRoomCustomMsg(GsonUtils.toJson(message), taskDispatcher);
                            } else {
                                TRTCVoiceRoom.sharedInstance(FwApp.appContext).sendRoomTextMsg(message.getContent(), taskDispatcher);
                            }
                        }
                        dialog.inputMethodManager.showSoftInput(dialog.inputField, 2);
                        // The keyboard is closed with the field's window token before the dialog
                        // is dismissed.
                        dialog.inputMethodManager.hideSoftInputFromWindow(dialog.inputField.getWindowToken(), 0);
                        dialog.inputField.setText("");
                        dialog.dismiss();
                    }
                    // Runs whether or not a message was sent, so blank input is cleared too.
                    dialog.inputField.setText(null);
                }
                return;
            }
            case 1: {
                BannerBean bannerBean = (BannerBean) this.owner;
                BannerWidget.SimpleAdapter adapter = (BannerWidget.SimpleAdapter) this.payload;
                // When TouristLogin.isMoreApp() is true and the token is null or empty, the login
                // page opens with a BannerClickHandler holding the banner and adapter. The click
                // stops there: no link is opened and no report is sent.
                if (TouristLogin.isMoreApp()) {
                    String token = UserInfoService.INSTANCE.getToken();
                    if (token == null || token.length() == 0) {
                        TouristLogin.openLoginPage(new BannerClickHandler(bannerBean, adapter));
                        return;
                    }
                }
                UIRouter uiBusService = AppLanguage.instance.getUiBusService();
                if (uiBusService != null) {
                    // With a null banner, openUri is called with a null link; with no UIRouter
                    // service, no link is opened but the report below is still sent.
                    uiBusService.openUri(bannerBean == null ? null : bannerBean.getLink(), null);
                }
                String id;
                // A missing banner or id is reported as an empty item id rather than null.
                if (bannerBean == null || (id = bannerBean.getId()) == null) {
                    id = "";
                }
                // The adapter's position string is used as the report label.
                String label = adapter.getPosStr();
                new ReportBuilder().eventName("banner_click").itemId(id).refer("").actionParam("").label(label).extra("").extra1("").extra2("").extra3("").send();
                return;
            }
            case 2: {
                GameListAdapter.ViewHolder holder = (GameListAdapter.ViewHolder) this.owner;
                Function1 onItemClick = (Function1) this.payload;
                Game game = (Game) holder.item;
                // A holder with no bound item ignores the click; the mall, aristocracy and coin
                // branches below follow the same rule.
                if (game != null) {
                    onItemClick.invoke(game);
                }
                return;
            }
            case 3: {
                DialogGiftBinding binding = (DialogGiftBinding) this.owner;
                GiftListDialogFragment fragment = (GiftListDialogFragment) this.payload;
                // Cases 3, 12 and 14 pass the binding and 1500 ms to ImageLoader.throttle, while
                // case 11 passes the fragment and 2000 ms.
                ImageLoader.throttle(binding, 1500L, new PostValueLambda(fragment));
                return;
            }
            case 4: {
                SelectPeoplePopupWindow.PeopleListAdapter.ViewHolder holder = (SelectPeoplePopupWindow.PeopleListAdapter.ViewHolder) this.owner;
                SelectPeoplePopupWindow popupWindow = (SelectPeoplePopupWindow) this.payload;
                UserInfo userInfo = (UserInfo) holder.item;
                if (userInfo != null) {
                    // Both the bound user and the popup's onUserSelected callback may be null, and
                    // either one being null skips the selection.
                    Function1 onUserSelected = popupWindow.onUserSelected;
                    if (onUserSelected != null) {
                        onUserSelected.invoke(userInfo);
                    }
                }
                return;
            }
            case 5: {
                EnterNumFragment fragment = (EnterNumFragment) this.owner;
                FragmentEnterNumBinding binding = (FragmentEnterNumBinding) this.payload;
                // The old error is cleared before the new request is made.
                fragment.getViewModel().errorMessage.setValue(null);
                // When the view model's attempts equals exactly 2, the number is bound with
                // bindPhone; any other count, such as 0, 1 or 3, goes to loginOrSignup.
                if (fragment.getViewModel().attempts == 2) {
                    fragment.getViewModel().bindPhone(binding.phoneInput.getText());
                } else {
                    fragment.getViewModel().loginOrSignup(binding.phoneInput.getText());
                }
                return;
            }
            case 6: {
                EnterPasswordFragment fragment = (EnterPasswordFragment) this.owner;
                FragmentEnterPasswordBinding binding = (FragmentEnterPasswordBinding) this.payload;
                fragment.getViewModel().phoneError.setValue(null);
                PhoneLoginViewModel viewModel = fragment.getViewModel();
                CharSequence text = binding.passwordInput.getText();
                String password;
                // A null field text passes a null password to LoginByPasswordCoroutine rather than
                // an empty string.
                if (text == null) {
                    password = null;
                } else {
                    password = text.toString();
                }
                // The view model's own viewModelScope is passed rather than the fragment's, so the
                // work is tied to the view model.
                it.g_2.f(ViewModelKt.getViewModelScope(viewModel), null, null, new LoginByPasswordCoroutine(viewModel, password, null), 3, null);
                return;
            }
            case 7: {
                MallListAdapter.ViewHolder holder = (MallListAdapter.ViewHolder) this.owner;
                MallListAdapter adapter = (MallListAdapter) this.payload;
                MallDetails mallDetails = (MallDetails) holder.item;
                if (mallDetails != null) {
                    adapter.onBuyClick.invoke(mallDetails);
                }
                return;
            }
            case 8: {
                ActivityWalletBinding binding = (ActivityWalletBinding) this.owner;
                WalletActivity activity = (WalletActivity) this.payload;
                int currentItem = binding.viewPager.getCurrentItem();
                // Looks for the tab key whose mapped page index equals the current ViewPager page.
                // If several match, the last one iterated wins. For example, with the map {3→1}
                // and page 1 current, the index sent is "3".
                for (Map.Entry<Integer, Integer> entry : activity.tabIndexMap.entrySet()) {
                    Integer key = entry.getKey();
                    if (entry.getValue().intValue() == currentItem) {
                        i = key.intValue();
                    }
                }
                // The index extra is sent as a string, not an int, and param1 is always empty.
                Intent intent = new Intent(activity, (Class<?>) WalletDetailActivity.class).putExtra("param1", "").putExtra("index", String.valueOf(i));
                activity.startActivity(intent);
                new ReportBuilder().eventName("wallet_detail_click").send();
                return;
            }
            case 9: {
                AristocracyAdapter.ViewHolder holder = (AristocracyAdapter.ViewHolder) this.owner;
                AristocracyAdapter adapter = (AristocracyAdapter) this.payload;
                AristocracyDetail aristocracyDetail = (AristocracyDetail) holder.item;
                if (aristocracyDetail != null) {
                    adapter.onActionClick.invoke(aristocracyDetail);
                }
                return;
            }
            case 10: {
                CoinListAdapter.ViewHolder holder = (CoinListAdapter.ViewHolder) this.owner;
                Function1 onItemClick = (Function1) this.payload;
                CoinListResponse coinListResponse = (CoinListResponse) holder.item;
                if (coinListResponse != null) {
                    onItemClick.invoke(coinListResponse);
                }
                return;
            }
            case 11: {
                DialogPopFragment fragment = (DialogPopFragment) this.owner;
                BannerInfo info = (BannerInfo) this.payload;
                // When both TouristLogin.isMoreApp() and loginRequested are true, only a
                // please-login toast is shown and PayChannelAction is not used.
                if (TouristLogin.isMoreApp() && TouristLogin.loginRequested) {
                    ToastUtils.showToastRes(R.string.please_login);
                } else {
                    ImageLoader.throttle(fragment, 2000L, new PayChannelAction(info, fragment));
                }
                return;
            }
            case 12: {
                FragmentDiamondsBinding binding = (FragmentDiamondsBinding) this.owner;
                DiamondsFragment fragment = (DiamondsFragment) this.payload;
                ImageLoader.throttle(binding, 1500L, new DiamondsRefreshAction(fragment));
                return;
            }
            case 13: {
                DialogGpPayFailBinding binding = (DialogGpPayFailBinding) this.owner;
                GpPayFailDialogFragment fragment = (GpPayFailDialogFragment) this.payload;
                // -1 means no radio button is checked; the toast asks for a reason and the dialog
                // stays open.
                if (binding.radioGroup.getCheckedRadioButtonId() == -1) {
                    ToastUtils.showToastRes(R.string.select_reason_for_better_support);
                    return;
                }
                RadioGroup radioGroup = binding.radioGroup;
                Object tag = radioGroup.findViewById(radioGroup.getCheckedRadioButtonId()).getTag();
                String reason;
                // A missing or non-string tag on the checked button is reported as a null reason.
                if (tag instanceof String) {
                    reason = (String) tag;
                } else {
                    reason = null;
                }
                // Type 0 logs through the wallet view model and any other type through the
                // aristocracy view model. Both send the same event name, the fragment's code as
                // text, the reason and the optional comment.
                if (fragment.type == 0) {
                    WalletViewModel walletViewModel = fragment.getWalletViewModel();
                    String code = String.valueOf(fragment.code);
                    Editable text = binding.inputEdit.getText();
                    walletViewModel.sendEvent("pay_feedback_submit", code, reason, text != null ? text.toString() : null, null, null);
                } else {
                    AristocracyViewModel aristocracyViewModel = fragment.getAristocracyViewModel();
                    String code = String.valueOf(fragment.code);
                    Editable text = binding.inputEdit.getText();
                    aristocracyViewModel.reportSubscribeEvent("pay_feedback_submit", code, reason, text != null ? text.toString() : null, null, null);
                }
                // Reached only after a reason is chosen and the event is logged.
                fragment.dismiss();
                return;
            }
            case 14: {
                FragmentRedDiamondsBinding binding = (FragmentRedDiamondsBinding) this.owner;
                RedDiamondsFragment fragment = (RedDiamondsFragment) this.payload;
                ImageLoader.throttle(binding, 1500L, new RedDiamondsRefreshAction(fragment));
                return;
            }
            default: {
                // Handles kind 15, and any other kind without its own case.
                BaseBannerAdapter adapter = (BaseBannerAdapter) this.owner;
                BaseViewHolder holder = (BaseViewHolder) this.payload;
                int adapterPosition = holder.getAdapterPosition();
                // Ignored when adapter.c is unset or the holder is no longer bound, where
                // getAdapterPosition returns -1; otherwise the view and the real page (the
                // position within the page count) go to adapter.c.g.
                if (adapter.c != null && adapterPosition != -1) {
                    int position = adapter.h() == 0 ? 0 : holder.getAdapterPosition() % adapter.h();
                    adapter.c.g(view, position);
                }
                return;
            }
        }
    }
}

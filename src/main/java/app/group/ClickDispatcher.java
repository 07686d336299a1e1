/*
 * Routes clicks from many screens through one View.OnClickListener. Each constructor stores the
 * owning screen, holder, model or binding in target and fixes an integer kind. onClick switches on
 * kind, casts target back to that type and runs the matching action. kind and target are final and
 * set together, so a dispatcher always acts on the object it was built with; a kind paired with
 * another type would fail the cast with ClassCastException. Every branch returns right after its
 * action, so one click runs exactly one branch.
 */
package app.group;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.EditText;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;

import com.fentedex.common.data.template.TemplateItem;
import com.alibaba.android.arouter.facade.Postcard;
import com.netease.tech.uibus.UIRouter;
import com.news.publication.ui.PostCommonActivity;
import com.news.publication.ui.PostLinkFragment;
import com.news.publication.ui.PostTemplateFragment;
import com.news.publication.ui.PostVideoFragment;
import com.news.publication.ui.SelectAudienceDialogFragment;
import com.news.publication.ui.SelectLocationActivity;
import com.news.publication.ui.SelectTribeActivity;
import com.news.publication.ui.SelectUserActivity;
import com.news.publication.ui.template.adapter.TemplateListItemAdapter;
import com.news.publication.widget.PostSmoothInputLayout;
import com.melnorix.user.ui.HomepageMeFragment;
import com.melnorix.user.ui.UserCenterGiftFragment;
import com.melnorix.user.ui.search.SearchFragment;
import com.melnorix.user.ui.searchFriend.SearchFriendFragment;
import com.melnorix.user.ui.setting.LanguageFragment;
import com.melnorix.user.ui.setting.SettingFragment;
import com.tencent.qcloud.tuikit.tuichat.ui.page.TUIBaseChatFragment;
import com.fentedex.news.debug.DebugActivity;
import com.galviza.audiolive.common.activity.NotifyPermissionActivity;
import com.galviza.audiolive.common.data.BlockedUserInfo;
import com.galviza.audiolive.common.data.EmojiInfo;
import com.galviza.audiolive.common.data.UserInfo;
import com.galviza.audiolive.common.dialog.CommonDialog;
import com.galviza.audiolive.common.dialog.PicPreviewDialogFragment;
import com.galviza.audiolive.common.emoji.adapter.EmojiViewHolder;
import com.galviza.audiolive.common.notify.MelnoRixNotification;
import com.galviza.audiolive.common.report.ReportBuilder;
import com.galviza.audiolive.common.update.UpdateDialogArgs;
import com.galviza.audiolive.common.update.VersionUpdateDialogFragment;
import com.galviza.audiolive.fragment.BriteNexMeFragment;
import com.galviza.audiolive.fragment.TotalRankFragment;
import com.galviza.framework.base.FwApp;
import com.galviza.func.backpack.data.Equipment;
import com.galviza.func.backpack.list.adapter.viewholder.EquipmentViewHolder;
import com.galviza.func.lantaren.databinding.FloatBallLayoutNewbieBinding;
import com.galviza.func.lantaren.ui.create.CreateRoomFragment;
import com.galviza.britenex.R;

import java.util.Objects;

import app.backpack.EquipmentSelectListener;
import coroutines.CoroutineBuilders;
import kotlinx.coroutines.GlobalScope;
import debug.DebugSettings;
import kotlinx.coroutines.Dispatchers;
import app.emoji3.EmojiSelectListener;
import permission.PermissionRequester;
import router.Router;
import app.userlink.ChangeUserPermission;
import com.galviza.audiolive.common.user.viewholder.SearchViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.support.SoftInputUtils;
import app.user.BlockUserCoroutineKt;
import app.user.UserInfoService;
import app.util5.ClickUtils;
import app.util9.ServiceLocator;
import com.netease.tech.uibus.UIBusService;

public final class ClickDispatcher implements View.OnClickListener {
	/**
	 * The object whose action runs on click; it is typed as Object so one field can hold any
	 * supported target, and each branch of onClick casts it back.
	 */
	public final Object target;
	/**
	 * Branch selector set only by the constructors; values 0 to 28 have their own case, and every
	 * other value, which here is only 29, reaches the default branch.
	 */
	public final int kind;
	
	@Override
	public final void onClick(View v) {
		switch(kind) {
			case 0:
				{
					PostCommonActivity activity = (PostCommonActivity)this.target;
					// Asks for storage write permission and hands the result to
					// PermissionObserver; nothing else happens in this click until that
					// result arrives.
					new PermissionRequester(activity).requestEach("android.permission.WRITE_EXTERNAL_STORAGE").subscribe(new PermissionObserver(activity));
				}
				return;
			case 1:
				{
					PostLinkFragment fragment = (PostLinkFragment)this.target;
					Activity activity = fragment.getActivity();
					// Each step tolerates null: a detached fragment has no activity, the service
					// may not be a ClipboardManager and the clipboard may be empty, and any of
					// these ends the click without a change.
					Object service = activity == null ? null : activity.getSystemService("clipboard");
					ClipboardManager manager = service instanceof ClipboardManager ? (ClipboardManager)service : null;
					ClipData data = manager == null ? null : manager.getPrimaryClip();
					// Pastes the clipboard text into the link field when it matches the link pattern
					if (data != null && data.getItemCount() > 0) {
						CharSequence sequence = null;
						ClipData.Item item = data.getItemAt(0);
						if (item != null) {
							CharSequence text = item.getText();
							if (text != null) {
								sequence = kotlin.text.StringsKt.trim(text);
							}
						}
						// Only the first clip item is used and its text is trimmed first;
						// matches() requires the whole trimmed text to fit linkPattern, so a link
						// inside a longer sentence is not pasted.
						if (sequence != null && fragment.urlPattern.matcher(sequence).matches()) {
							((EditText)fragment._$_findCachedViewById(R.id.et_link)).setText(sequence.toString());
						}
					}
				}
				return;
			case 2:
				{
					// The delete icon: the chosen template video is dropped and the image slot
					// goes back to the post_add placeholder that opens the templates again.
					PostTemplateFragment templateFragment = (PostTemplateFragment)this.target;
					if (templateFragment.getContext() != null) {
						templateFragment.videoPath = null;
						((ImageView)templateFragment._$_findCachedViewById(R.id.play)).setVisibility(View.GONE);
						((ImageView)templateFragment._$_findCachedViewById(R.id.delete)).setVisibility(View.GONE);
						templateFragment.updateSubmitButton();
						((ImageView)templateFragment._$_findCachedViewById(R.id.image)).setImageResource(R.drawable.post_add);
						templateFragment._$_findCachedViewById(R.id.image).setOnClickListener(new TemplateImageClickListener(templateFragment));
					}
				}
				return;
			case 3:
				{
					// The delete icon: the chosen video is dropped.
					((PostVideoFragment)this.target).clearVideo();
				}
				return;
			case 4:
				{
					SelectAudienceDialogFragment dialog = (SelectAudienceDialogFragment)this.target;
					// Clears earlier choices before selecting, so the dialog ends with only that
					// one audience option chosen, then closes.
					dialog.resetSelection();
					dialog.updateSelection(4);
					dialog.dismiss();
				}
				return;
			case 5:
				{
					((SelectLocationActivity)this.target).confirmSelection();
				}
				return;
			case 6:
				{
					SelectTribeActivity activity = (SelectTribeActivity)this.target;
					// 0 is Activity.RESULT_CANCELED, so the caller receives a cancelled result
					// with no data.
					activity.setResult(0);
					activity.finish();
				}
				return;
			case 7:
				{
					SelectUserActivity activity = (SelectUserActivity)this.target;
					// Same cancel-and-close as the tribe picker above.
					activity.setResult(0);
					activity.finish();
				}
				return;
			case 8:
				{
					TemplateListItemAdapter.TemplateListItemViewHolder holder = (TemplateListItemAdapter.TemplateListItemViewHolder)this.target;
					TemplateListItemAdapter.ItemActionListener listener = holder.listener;
					// Without a registered listener the click does nothing; the bound data is
					// passed as is, even if it was never set.
					if (listener != null) {
						TemplateItem item = holder.data;
						listener.onItemClick(item);
					}
				}
				return;
			case 9:
				{
					((PostSmoothInputLayout)this.target).onClick(v);
				}
				return;
			case 10:
				{
					HomepageMeFragment fragment = (HomepageMeFragment)this.target;
					// The fast-click check drops rapid repeat taps, so a double tap opens the
					// profile page and sends me_profile_click only once.
					if (!ClickUtils.isFastClick()) {
						// Opens the profile fragment inside the generic holder activity named by
						// routerStr, with statusBar passed as the string false.
						Router.getInstance().build("/user/EmptyHolderActivity").withString("routerStr", "/user/UserCenterFragment")
								.withString("statusBar", "false").navigation(fragment.requireContext());
						new ReportBuilder().eventName("me_profile_click").itemId("").refer("").actionParam("").label("")
								.extra("").extra1("").extra2("").extra3("").send();
					}
				}
				return;
			case 11:
				{
					UserCenterGiftFragment fragment = (UserCenterGiftFragment)this.target;
					Postcard postcard = Router.getInstance().build("/user/EmptyHolderActivity")
							.withString("routerStr", "/user/UserRoomInfoFragment");
					// The shown user's id goes into the route; when the view model has no user
					// yet, userId is passed as null.
					UserInfo shown = fragment.getViewModel().userInfo.getValue();
					postcard.withString("userId", shown == null ? null : shown.getUserId())
							.navigation(fragment.requireContext());
					UserInfo current = fragment.getViewModel().userInfo.getValue();
					String userId = current == null ? null : current.getUserId();
					UserInfo self = UserInfoService.INSTANCE.getUserInfo();
					// Objects.equals treats two nulls as equal, so when neither a shown user nor a
					// current user is known the event is labelled me; otherwise it is me only when
					// the shown profile belongs to the current user.
					String label = Objects.equals(userId, self != null ? self.getUserId() : null) ? "me" : "other";
					new ReportBuilder().eventName("profile_room_click").itemId("").refer("").actionParam("").label(label)
							.extra("").extra1("").extra2("").extra3("").send();
				}
				return;
			case 12:
				{
					SearchFragment fragment = (SearchFragment)this.target;
					// Closes the hosting activity; if the fragment is detached, the click does
					// nothing.
					Activity activity = fragment.getActivity();
					if (activity != null) {
						activity.finish();
					}
				}
				return;
			case 13:
				{
					SearchFriendFragment fragment = (SearchFriendFragment)this.target;
					// postValue delivers the keyword to the view model's observers asynchronously,
					// so the search runs after this click returns, while the keyboard is hidden
					// right away.
					// The fragment's view model (by viewModels(), owned by the fragment) and its title
					// bar's input field, which getToolbarView() returns.
					SearchViewModel viewModel = new ViewModelProvider(fragment).get(SearchViewModel.class);
					EditText etSearch = fragment.getToolbarView().findViewById(R.id.et_input);
					viewModel.keyword.postValue(etSearch.getText().toString());
					SoftInputUtils.hideSoftInput(etSearch);
					// The analytics label is read from the field again, so it carries the same
					// text that was posted.
					String keyword = etSearch.getText().toString();
					new ReportBuilder().eventName("search_start").itemId("").refer("").actionParam("").label(keyword)
							.extra("").extra1("").extra2("").extra3("").send();
				}
				return;
			case 14:
				{
					LanguageFragment fragment = (LanguageFragment)this.target;
					Activity activity = fragment.getActivity();
					if (activity != null) {
						activity.finish();
					}
				}
				return;
			case 15:
				{
					SettingFragment fragment = (SettingFragment)this.target;
					// The settings work runs in a coroutine bound to the fragment's lifecycle
					// scope, so it is cancelled if the fragment is destroyed.
					CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(fragment), null, null, (Function2<Object, Object, Object>) (scope, continuation) -> new ChangeUserPermission(fragment).invoke((Continuation<? super Unit>) continuation), 3, null);
				}
				return;
			case 16:
				{
					BlockedUserInfo info = (BlockedUserInfo)this.target;
					String userId = info.getUserId();
					Function0<Unit> success = () -> Unit.INSTANCE;
					Function0<Unit> error = () -> Unit.INSTANCE;
					// A blocked-user entry without an id launches nothing.
					if (userId != null) {
						// Runs in the global scope on the main dispatcher, so the request is not
						// tied to any screen's lifecycle and keeps running after the list closes;
						// results go to the shared default callbacks.
						CoroutineBuilders.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), null, (Function2<Object, Object, Object>) (scope, continuation) -> BlockUserCoroutineKt.BlockUserCoroutine(UserInfoService.INSTANCE, userId, error, success, (Continuation<? super Unit>) continuation), 2, null);
					}
				}
				return;
			case 17:
				{
					TUIBaseChatFragment.onChatViewClick((TUIBaseChatFragment)this.target, v);
				}
				return;
			case 18:
				{
					DebugActivity activity = (DebugActivity)this.target;
					// Loads the stored debug settings at click time, so the shown values reflect
					// the latest saved state.
					activity.showSetting(DebugSettings.current.load());
				}
				return;
			case 19:
				{
					NotifyPermissionActivity activity = (NotifyPermissionActivity)this.target;
					// The skip is reported before the activity finishes.
					new ReportBuilder().eventName("notify_perm_skip_click").send();
					activity.finish();
				}
				return;
			case 20:
				{
					CommonDialog dialog = (CommonDialog)this.target;
					// The cancel button: the dialog is dismissed before its negative listener runs,
					// and the listener gets the clicked view's id as its which argument.
					dialog.dismiss();
					CommonDialog.DialogParams params = dialog.params;
					if (params != null) {
						DialogInterface.OnClickListener listener = params.negativeListener;
						if (listener != null) {
							listener.onClick(dialog, v.getId());
						}
					}
				}
				return;
			case 21:
				{
					((PicPreviewDialogFragment)this.target).dismiss();
				}
				return;
			case 22:
				{
					EmojiViewHolder holder = (EmojiViewHolder)this.target;
					EmojiInfo emoji = holder.item;
					// A holder with no bound emoji, or a tap inside the fast-click window, is
					// ignored.
					if (emoji != null && !ClickUtils.isFastClick()) {
						EmojiSelectListener listener = holder.listener;
						if (listener != null) {
							listener.onEmojiSelected(emoji);
						}
					}
				}
				return;
			case 23:
				{
					MelnoRixNotification notification = (MelnoRixNotification)this.target;
					try {
						// With no router available, the click does nothing.
						UIRouter router = ServiceLocator.getService(UIBusService.class);
						if (router != null) {
							router.openUri(notification.getActionUrl(), null);
						}
					} catch (Exception e) {
						// Failures to open the action link are ignored
					}
				}
				return;
			case 24:
				{
					VersionUpdateDialogFragment dialog = (VersionUpdateDialogFragment)this.target;
					VersionUpdateDialogFragment.UpdateListener listener = dialog.listener;
					if (listener != null) {
						// The listener set on the dialog is used as UpdateDialogArgs, whose
						// update checker opens the version's url with the application context.
						UpdateDialogArgs args = (UpdateDialogArgs)listener;
						args.updateChecker.openUrlInBrowser(FwApp.appContext, args.versionData.url);
					}
					// The event is sent and the dialog closed whether or not a listener was set.
					new ReportBuilder().eventName("version_update_ok").send();
					dialog.dismiss();
				}
				return;
			case 25:
				{
					BriteNexMeFragment fragment = (BriteNexMeFragment)this.target;
					// Same profile navigation and report as kind 10, behind the same fast-click
					// check.
					if (!ClickUtils.isFastClick()) {
						Router.getInstance().build("/user/EmptyHolderActivity").withString("routerStr", "/user/UserCenterFragment")
								.withString("statusBar", "false").navigation(fragment.requireContext());
						new ReportBuilder().eventName("me_profile_click").itemId("").refer("").actionParam("").label("")
								.extra("").extra1("").extra2("").extra3("").send();
					}
				}
				return;
			case 26:
				{
					TotalRankFragment fragment = (TotalRankFragment)this.target;
					Activity activity = fragment.getActivity();
					if (activity != null) {
						activity.finish();
					}
				}
				return;
			case 27:
				{
					EquipmentViewHolder holder = (EquipmentViewHolder)this.target;
					Equipment equipment = holder.equipment;
					// Needs bound equipment and a tap outside the fast-click window.
					if (equipment != null && !ClickUtils.isFastClick()) {
						EquipmentSelectListener listener = holder.listener;
						if (listener != null) {
							listener.onEquipmentSelected(equipment);
						}
						// Clears the "new" marker once the item has been opened
						if (equipment.equipmentNewStatus == 1) {
							// The flag changes on the shared Equipment object itself and the badge
							// goes to GONE (8) at once, so it stays hidden without waiting for a
							// rebind.
							equipment.equipmentNewStatus = 0;
							holder.getBinding().newBadge.setVisibility(8);
						}
					}
				}
				return;
			case 28:
				{
					// The add icon opens the cover photo chooser.
					((CreateRoomFragment)this.target).showPhotoDialog();
				}
				return;
			default:
				{
					FloatBallLayoutNewbieBinding binding = (FloatBallLayoutNewbieBinding)this.target;
					// Reached for kind 29 and any other unmatched value; hides the newbie guide
					// with GONE (8).
					binding.newbieGuide.setVisibility(8);
				}
				return;
		}
	}
	
	/**
	 * Each constructor pairs one target type with the kind its branch in onClick expects.
	 */
	public ClickDispatcher(PostCommonActivity target) {
		this.kind = 0;
		this.target = target;
	}
	
	public ClickDispatcher(PostLinkFragment target) {
		this.kind = 1;
		this.target = target;
	}
	
	public ClickDispatcher(PostTemplateFragment target) {
		this.kind = 2;
		this.target = target;
	}
	
	public ClickDispatcher(PostVideoFragment target) {
		this.kind = 3;
		this.target = target;
	}
	
	public ClickDispatcher(SelectAudienceDialogFragment target) {
		this.kind = 4;
		this.target = target;
	}
	
	public ClickDispatcher(SelectLocationActivity target) {
		this.kind = 5;
		this.target = target;
	}
	
	public ClickDispatcher(SelectTribeActivity target) {
		this.kind = 6;
		this.target = target;
	}
	
	public ClickDispatcher(SelectUserActivity target) {
		this.kind = 7;
		this.target = target;
	}
	
	public ClickDispatcher(TemplateListItemAdapter.TemplateListItemViewHolder target) {
		this.kind = 8;
		this.target = target;
	}
	
	public ClickDispatcher(PostSmoothInputLayout target) {
		this.kind = 9;
		this.target = target;
	}
	
	public ClickDispatcher(HomepageMeFragment target) {
		this.kind = 10;
		this.target = target;
	}
	
	public ClickDispatcher(UserCenterGiftFragment target) {
		this.kind = 11;
		this.target = target;
	}
	
	public ClickDispatcher(SearchFragment target) {
		this.kind = 12;
		this.target = target;
	}
	
	public ClickDispatcher(SearchFriendFragment target) {
		this.kind = 13;
		this.target = target;
	}
	
	public ClickDispatcher(LanguageFragment target) {
		this.kind = 14;
		this.target = target;
	}
	
	public ClickDispatcher(SettingFragment target) {
		this.kind = 15;
		this.target = target;
	}
	
	public ClickDispatcher(TUIBaseChatFragment target) {
		this.kind = 17;
		this.target = target;
	}
	
	public ClickDispatcher(DebugActivity target) {
		this.kind = 18;
		this.target = target;
	}
	
	public ClickDispatcher(NotifyPermissionActivity target) {
		this.kind = 19;
		this.target = target;
	}
	
	/**
	 * Takes kind 16 even though it is declared after kind 19; the value, not the declaration
	 * order, ties it to its branch.
	 */
	public ClickDispatcher(BlockedUserInfo target) {
		this.kind = 16;
		this.target = target;
	}
	
	public ClickDispatcher(CommonDialog target) {
		this.kind = 20;
		this.target = target;
	}
	
	public ClickDispatcher(PicPreviewDialogFragment target) {
		this.kind = 21;
		this.target = target;
	}
	
	public ClickDispatcher(EmojiViewHolder target) {
		this.kind = 22;
		this.target = target;
	}
	
	public ClickDispatcher(MelnoRixNotification target) {
		this.kind = 23;
		this.target = target;
	}
	
	public ClickDispatcher(VersionUpdateDialogFragment target) {
		this.kind = 24;
		this.target = target;
	}
	
	public ClickDispatcher(BriteNexMeFragment target) {
		this.kind = 25;
		this.target = target;
	}
	
	public ClickDispatcher(TotalRankFragment target) {
		this.kind = 26;
		this.target = target;
	}
	
	public ClickDispatcher(EquipmentViewHolder target) {
		this.kind = 27;
		this.target = target;
	}
	
	/**
	 * 29 has no case of its own, so this target is handled by the default branch.
	 */
	public ClickDispatcher(FloatBallLayoutNewbieBinding target) {
		this.kind = 29;
		this.target = target;
	}
	
	public ClickDispatcher(CreateRoomFragment target) {
		this.kind = 28;
		this.target = target;
	}
}

/*
 * Adapts twenty different screens and view models to the single LiveData Observer interface. Each
 * public constructor stores a fixed kind code next to its owner, and onChanged switches on that
 * code to cast the owner and the emitted value back to the types that branch expects. The casts
 * are unchecked, so the value posted by the observed LiveData must match its branch, or a
 * ClassCastException or NullPointerException surfaces at dispatch time. Most branches push the
 * value into the owner's views or view model. A few build fragments, start activities, post to
 * RxBus or send a broadcast. An instance holds nothing but kind and target.
 */
package app.observer

import login3.TouristLogin
import android.content.Intent
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings
import banner.BannerSetupRunnable
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.tabs.TabLayoutMediator
import com.kingja.loadsir.callback.SuccessCallback
import com.galviza.audiolive.common.data.Country
import com.galviza.audiolive.common.user.viewholder.SearchViewModel
import com.galviza.game.adapter.GameCenterListAdapter
import com.galviza.framework.base.FwApp
import com.galviza.func.lantaren.ui.base.MsgEntity
import com.galviza.func.lantaren.ui.room.fragment.RoomMsgFragment
import com.galviza.func.lantaren.ui.roomlist.RoomListFragment
import com.galviza.func.lantaren.ui.search.SearchRoomFragment
import com.galviza.func.lantaren.ui.setting.EditRoomListFragment
import com.galviza.func.lantaren.ui.setting.theme.RoomThemeSelectFragment
import com.galviza.func.lantaren.ui.widget.active.ActiveFragment
import com.galviza.func.lantaren.viewmodel.MsgRVHelperViewModel
import com.galviza.func.lantaren.widget.BannerWidget
import com.galviza.func.lantaren.widget.bean.BannerBean
import com.galviza.game.fragment.GameCenterFragment
import com.galviza.game.fragment.GameCenterSubFragment
import com.galviza.gift.dialog.GiftListFragment
import com.galviza.login.act.PhoneLoginActivity
import com.galviza.login.act.SetProfileActivity
import com.galviza.login.fragment.EnterNumFragment
import com.galviza.login.fragment.EnterPasswordFragment
import com.galviza.login.fragment.PhoneCodeFragment
import com.galviza.login.fragment.SetPasswordFragment
import com.galviza.login.fragment.VerifyCodeFragment
import com.galviza.message.fragment.FriendReqListFragment
import com.galviza.britenex.R
import com.galviza.ui_component.adapter.FragmentsAdapter
import com.galviza.wallet.api.AristocracyListItem
import com.galviza.wallet.fragment.AristocracyHeaderFragment
import com.galviza.wallet.fragment.DialogPopFragment
import com.galviza.wallet.fragment.PayChannelDialogFragment
import com.galviza.wallet.fragment.VipFragment
import app.config2.AppConfig
import app.message.conversation.ConversationClickHandler as ContactClickListener
import app.util5.RxBus
import event.FlagReasonEvent
import game.GameTab
import imageloader.loadImage
import kotlinx.coroutines.launch
import app.loadstate.EmptyCallback
import app.loadstate.ErrorCallback
import app.loadstate.LoadingCallback
import login.LoginFinishEvent
import app.group.MeMenuClickListener
import app.dispatch5.TaskRunnable
import ui.handlers.ViewClickHandler as RightClickListener
import router.Router
import search.SearchJob
import tabs.TabTitleStrategy
import billing2.UserProfile as VipInfo
import vipclick.DisabledContactClickListener

/**
 * LiveData observer that routes each change to the handler of the owner passed at construction.
 */
class ObserverDispatcher2 private constructor(val kind: Int, val target: Any) : Observer<Any?> {

    /**
     * Each constructor pins the kind code for its owner type. Codes 0 to 19 must stay in step with
     * the branches of onChanged. VipFragment's 19 has no explicit case and is reached through the
     * else branch, so any new code needs its own case placed before else.
     */
    constructor(t: RoomMsgFragment) : this(0, t)
    constructor(t: RoomListFragment) : this(1, t)
    constructor(t: SearchRoomFragment) : this(2, t)
    constructor(t: EditRoomListFragment) : this(3, t)
    constructor(t: RoomThemeSelectFragment) : this(4, t)
    constructor(t: ActiveFragment) : this(5, t)
    constructor(t: MsgRVHelperViewModel) : this(6, t)
    constructor(t: BannerWidget) : this(7, t)
    constructor(t: GameCenterFragment) : this(8, t)
    constructor(t: GameCenterSubFragment) : this(9, t)
    constructor(t: GiftListFragment) : this(10, t)
    constructor(t: PhoneLoginActivity) : this(11, t)
    constructor(t: EnterNumFragment) : this(12, t)
    constructor(t: EnterPasswordFragment) : this(13, t)
    constructor(t: SetPasswordFragment) : this(14, t)
    constructor(t: FriendReqListFragment) : this(15, t)
    constructor(t: AristocracyHeaderFragment) : this(16, t)
    constructor(t: DialogPopFragment) : this(17, t)
    constructor(t: PayChannelDialogFragment) : this(18, t)
    constructor(t: VipFragment) : this(19, t)

    /**
     * The suppression covers generic casts such as List<MsgEntity>. These erase at runtime, so a
     * wrong element type fails only later, when an element is read, not at the cast itself.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        // kind was fixed at construction, so every call on one instance takes the same branch,
        // whatever value arrives.
        when (kind) {
            0 -> {
                val t = target as RoomMsgFragment
                val msgList = value as List<MsgEntity>
                // A change that arrives while msgAdapter is still null is dropped, not queued; the
                // next emission carries the full list anyway.
                if (t.msgAdapter != null) {
                    // submit copies so the adapter sees new instances
                    val list = msgList.map { it.copy() }
                    // RoomMsgScroller is built with the fragment and mode 0 and passed to
                    // submitList together with the copied list.
                    t.msgAdapter?.submitList(list, RoomMsgScroller(t, 0))
                }
            }
            1 -> {
                val t = target as RoomListFragment
                val keyword = value as String?
                if (keyword.isNullOrEmpty()) {
                    // A null or empty keyword only marks the next load as the first one and does
                    // no refresh. For example, clearing the search box to "" sets isFirstLoad true
                    // and keeps the current results.
                    t.isFirstLoad = true
                } else {
                    // The keyword is stored in the view model before refresh so the reload queries
                    // with it. The loading callback is shown first so it covers the whole refresh.
                    t.isFirstLoad = false
                    t.roomListViewModel.searchQuery = keyword
                    t.showCallBack(LoadingCallback::class.java)
                    t.adapter.refresh()
                }
            }
            2 -> {
                val t = target as SearchRoomFragment
                // The emitted value is ignored. Every change starts a new SearchJob(null) in the
                // view model's scope, so the job is bound to the view model's lifetime, not the
                // fragment view's.
                (t.`viewModel$delegate`.value as SearchViewModel).viewModelScope.launch(block = SearchJob(null))
            }
            3 -> {
                val t = target as EditRoomListFragment
                // State codes are 1 for loading, 2 for loaded and 3 for error. Null or any other
                // number leaves the current callback on screen.
                val state = value as Int?
                when (state) {
                    1 -> t.showCallBack(LoadingCallback::class.java)
                    // On 2 the list LiveData must already hold a value, because the !! throws
                    // otherwise. Whether that list is empty decides between the empty and success
                    // callbacks.
                    2 -> t.viewModel.itemsLiveData.value!!.let {
                        if (it.isEmpty()) {
                            t.showCallBack(EmptyCallback::class.java)
                        } else {
                            t.showCallBack(SuccessCallback::class.java)
                        }
                    }
                    3 -> t.showCallBack(ErrorCallback::class.java)
                }
            }
            4 -> {
                val t = target as RoomThemeSelectFragment
                // Unboxing a null here throws, so this LiveData must never emit null for this
                // owner; the flag goes straight to the progress button.
                val it = (value as Boolean)
                t.getBinding().confirmButton.setLoading(it)
            }
            5 -> {
                val t = target as ActiveFragment
                val list = value as List<Any>?
                if (!list.isNullOrEmpty()) {
                    // Banner and indicator become visible only for a non-empty list; null and
                    // empty both hide them.
                    t.binding.bannerView2.setVisibility(View.VISIBLE)
                    t.binding.indicatorView2.setVisibility(View.VISIBLE)
                    val bannerView = t.binding.bannerView2
                    // Setup is posted to the view's message queue, so it runs on the main thread
                    // after this observer call returns.
                    bannerView.post(BannerSetupRunnable(bannerView, list))
                    // The indicator is given the list size before j1() is called; for example,
                    // three banners set it to 3.
                    t.binding.indicatorView2.setPageSize(list.size)
                } else {
                    t.binding.bannerView2.setVisibility(View.GONE)
                    t.binding.indicatorView2.setVisibility(View.GONE)
                }
            }
            6 -> {
                val t = target as MsgRVHelperViewModel
                val it = value as Boolean
                // Only true is forwarded, so a false emission leaves showScrollButton at whatever
                // value it already had.
                if (it) {
                    t.showScrollButton.value = it
                }
            }
            7 -> {
                val list = value as List<BannerBean>?
                val t = target as BannerWidget
                val bannerView = t.binding.bannerView
                // Setup is posted even when the list is null, in which case BannerSetupRunnable
                // receives null.
                bannerView.post(BannerSetupRunnable(bannerView, list))
                // Each image is preloaded with DiskCacheStrategy.RESOURCE, which caches the
                // decoded and transformed result. Later loads with the same options can then be
                // served from disk.
                list?.forEach { bannerBean ->
                    Glide.with(t.requireContext())
                        .load(bannerBean.image)
                        .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                        .preload()
                }
                // Only when TouristLogin.isMoreApp() is true is visibility announced, in two ways:
                // an RxBus FlagReasonEvent, and a broadcast with action BannerShowOrHideEvent
                // carrying the source and a show flag.
                if (TouristLogin.isMoreApp()) {
                    val intent = Intent()
                    intent.action = "BannerShowOrHideEvent"
                    intent.putExtra("from", t.source)
                    // Null and empty lists both report false to RxBus and in the broadcast extra.
                    if (!list.isNullOrEmpty()) {
                        RxBus.SingletonHolder.INSTANCE.bus.onNext(FlagReasonEvent(true, t.source))
                        intent.putExtra("show", true)
                    } else {
                        RxBus.SingletonHolder.INSTANCE.bus.onNext(FlagReasonEvent(false, t.source))
                        intent.putExtra("show", false)
                    }
                    // context may be null once the widget is detached. In that case the broadcast
                    // is skipped, although the RxBus event has already gone out.
                    t.context?.sendBroadcast(intent)
                }
            }
            8 -> {
                val gameTabs = value as List<GameTab>
                val t = target as GameCenterFragment
                // Titles and fragments come from the same list in the same order, so tab i and
                // page i always describe gameTabs[i].
                val titles = gameTabs.map { it.name }.toTypedArray()
                val fragments = ArrayList<Fragment>()
                for ((index, _) in gameTabs.withIndex()) {
                    // Each sub fragment receives only its position as param1. Branch 9 later uses
                    // that index to pick its own GameTab from the same emitted list.
                    val fragment = GameCenterSubFragment().apply {
                        arguments = Bundle().apply {
                            putInt("param1", index)
                        }
                    }
                    fragments.add(fragment)
                }
                val binding = t.binding
                // Every emission builds a fresh fragment list and a fresh adapter on the child
                // fragment manager and lifecycle.
                val adapter = FragmentsAdapter(t.childFragmentManager, t.lifecycle, fragments)
                // The current page is read before the adapter swap and restored without animation.
                // A refresh therefore keeps the user on page 2 when at least three tabs remain;
                // with fewer, ViewPager2 clamps to the last page.
                val lastIndex = binding.viewPager.getCurrentItem()
                binding.viewPager.adapter = adapter
                binding.viewPager.setCurrentItem(lastIndex, false)
                binding.tabLayout.addOnTabSelectedListener(t)
                // The mediator creates the tabs from titles through TabTitleStrategy and keeps tab
                // and page selection in sync once attached.
                TabLayoutMediator(binding.tabLayout, binding.viewPager, TabTitleStrategy(titles)).attach()
            }
            9 -> {
                val gameTabs = value as List<GameTab>
                val t = target as GameCenterSubFragment
                // getOrNull tolerates a list shorter than the index; for example, param1 4 with
                // three tabs finds nothing. A tab whose gameList is null is also skipped, so the
                // adapter keeps its old items.
                val entity = gameTabs.getOrNull(t.param1)
                entity?.gameList?.let { (t.adapter.value as GameCenterListAdapter).submitList(it) }
            }
            10 -> {
                // Keys are matched against each gift's purchaseId. Values are read as Number, so
                // Int or Long counts both work.
                val dataMap = value as HashMap<*, *>
                val t = target as GiftListFragment
                // Every group is scanned for every entry. The group index is notified once per
                // matching gift, with the "count" payload, so the adapter can rebind only the
                // count. binding is asserted only when a match is found.
                for ((purchaseId, quantity) in dataMap) {
                    t.giftGroups.forEachIndexed { index, list ->
                        val gift = list.find { it.purchaseId == purchaseId }
                        if (gift != null) {
                            gift.quantity = (quantity as Number).toInt()
                            val binding = t.binding!!
                            binding.recyclerView.adapter?.notifyItemChanged(index, "count")
                        }
                    }
                }
            }
            11 -> {
                // A null action opens EnterNumFragment with false as the second switchFragment
                // argument. Every named step below passes true instead.
                val action = value as String?
                val t = target as PhoneLoginActivity
                val fragment: Fragment
                if (action != null) {
                    // An unknown action string falls through to the empty else and changes
                    // nothing.
                    when (action) {
                        "set_profile" -> {
                            val intent =
                                Intent(
                                    t,
                                    SetProfileActivity::class.java
                                ).putExtra("param1", "")
                            // Leaving for profile setup finishes this activity after reporting. It
                            // then posts LoginFinishEvent(false, 1) on RxBus, the same way
                            // main_home does.
                            t.startActivity(intent)
                            t.viewModel.reportEventWithDefaults("SetProfileActivity_show")
                            t.finish()
                            RxBus.SingletonHolder.INSTANCE.bus.onNext(LoginFinishEvent(false, 1))
                        }
                        "set_password" -> {
                            // The first newInstance argument selects the mode: 1 for setting and 2
                            // for modifying, matching the reported labels.
                            fragment = SetPasswordFragment.newInstance(1, "")
                            t.switchFragment(fragment, true)
                            t.viewModel.reportEventWithDefaults(
                                "set_password_page_show",
                                "set_password"
                            )
                        }
                        "modify_password" -> {
                            fragment = SetPasswordFragment.newInstance(2, "")
                            t.switchFragment(fragment, true)
                            t.viewModel.reportEventWithDefaults(
                                "set_password_page_show",
                                "modify_password"
                            )
                        }
                        "verify_code_register" -> {
                            // Verify-code modes 1, 2 and 3 correspond to the register, forget and
                            // bind labels reported with each.
                            fragment = VerifyCodeFragment.newInstance(1, "")
                            t.switchFragment(fragment, true)
                            t.viewModel.reportEventWithDefaults(
                                "sms_page_show",
                                "register"
                            )
                        }
                        "verify_code_modify_password" -> {
                            fragment = VerifyCodeFragment.newInstance(2, "")
                            t.switchFragment(fragment, true)
                            t.viewModel.reportEventWithDefaults(
                                "sms_page_show",
                                "forget"
                            )
                        }
                        "verify_code_type_bind" -> {
                            fragment = VerifyCodeFragment.newInstance(3, "")
                            t.switchFragment(fragment, true)
                            t.viewModel.reportEventWithDefaults(
                                "sms_page_show",
                                "bind"
                            )
                        }
                        "main_home" -> {
                            // This step navigates by router path instead of an explicit Intent,
                            // then finishes and posts the same LoginFinishEvent as set_profile.
                            Router.getInstance().build("/app/main").navigation()
                            t.viewModel.reportEventWithDefaults("MainActivity_show")
                            t.finish()
                            RxBus.SingletonHolder.INSTANCE.bus.onNext(LoginFinishEvent(false, 1))
                        }
                        "enter_password" -> {
                            // EnterPasswordFragment and PhoneCodeFragment both receive empty
                            // param1 and param2 strings, not data from this action.
                            fragment = EnterPasswordFragment()
                            fragment.arguments = Bundle().apply {
                                putString("param1", "")
                                putString("param2", "")
                            }
                            t.switchFragment(fragment, true)
                            t.viewModel.reportEventWithDefaults("login_password_page_show")
                        }
                        "country_phone_code_list" -> {
                            fragment = PhoneCodeFragment()
                            fragment.arguments = Bundle().apply {
                                putString("param1", "")
                                putString("param2", "")
                            }
                            t.switchFragment(fragment, true)
                        }
                        else -> {}
                    }
                } else {
                    fragment = EnterNumFragment()
                    fragment.arguments = Bundle().apply {
                        putString("param1", "")
                        putString("param2", "")
                    }
                    t.switchFragment(fragment, false)
                    t.viewModel.reportEventWithDefaults("phone_num_page_show")
                }
            }
            12 -> {
                // The text is built as flag, space, plus sign and code. For example, a flag X with
                // code 234 gives "X +234". If either field is null, the text keeps its previous
                // value.
                val country = value as Country
                val t = target as EnterNumFragment
                if (country.flag != null && country.phoneCode != null) {
                    val phoneCode = country.flag + " " + "+" + country.phoneCode
                    t.getBinding().tvPhoneCode.setText(phoneCode)
                }
            }
            13 -> {
                val t = target as EnterPasswordFragment
                // As with the other boolean branches, a null emission fails the unboxing cast.
                val it = value as Boolean
                t.getBinding().nextButton.setLoading(it)
            }
            14 -> {
                val it = value as Boolean
                val t = target as SetPasswordFragment
                t.getBinding().submitButton.setLoading(it)
            }
            15 -> {
                val t = target as FriendReqListFragment
                val it = value as Boolean
                val refreshLayout = t.binding.refreshLayout
                // Load-more is switched by hand on every emission: enabled while the value is true.
                refreshLayout.setEnableLoadMore(it)
            }
            16 -> {
                val t = target as AristocracyHeaderFragment
                val list = value as List<AristocracyListItem>?
                list?.isEmpty()
                // The list must be non-null because of the !!. argType indexes it, so each header
                // shows one entry. For example, argType 2 with a two-item list finds nothing and
                // leaves the views as they were.
                val top = list!!.getOrNull(t.argType)
                if (top != null) {
                    t.binding.img.loadUrl(top.url, null)
                    // stateOwn and stateNotOwn always receive opposite visibilities from top.own,
                    // so exactly one of them shows.
                    t.binding.stateOwn.setVisibility(if (top.own) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    )
                    t.binding.stateNotOwn.setVisibility(if (!top.own) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    )
                    // The entry's title is formatted into R.string.you_are_the through the
                    // fragment's own resources.
                    t.binding.tvTitle.setText(t.getString(R.string.you_are_the, top.title))
                }
            }
            17 -> {
                // The flag toggles the progress view between VISIBLE and GONE. A null emission
                // would throw at the cast.
                val show = value as Boolean
                val t = target as DialogPopFragment
                t.binding.progressBar.setVisibility(if (show) { View.VISIBLE } else { View.GONE })
            }
            18 -> {
                // The value is a Class, not an instance. TaskRunnable gets it together with the
                // fragment and runs when the container's queue reaches it.
                val task = value as Class<*>
                val t = target as PayChannelDialogFragment
                // binding must already be set when this fires, as the !! throws otherwise.
                val binding = t.binding!!
                binding.root.post(TaskRunnable(t, task))
            }
            else -> {
                // A null VipInfo shows the failed callback and changes nothing else. A non-null
                // one shows success and fills the page below.
                val vipInfo = value as VipInfo?
                val t = target as VipFragment
                if (vipInfo == null) {
                    t.showCallBack(ErrorCallback::class.java)
                } else {
                    t.showCallBack(SuccessCallback::class.java)
                }
                vipInfo?.let {
                    t.getBinding().ivQus.setOnClickListener(MeMenuClickListener.VIP_CLICK)
                    t.getBinding().ivHeader.headerUrl = it.headAvatar ?: ""
                    t.getBinding().tvName.setText(it.nickName)
                    // set vip icon
                    t.getBinding().ivVip.loadImage(it.vipUrl)
                    // set vip background
                    t.getBinding().ivCard.loadImage(it.vipBackUrl)
                    // parse tags and fill the content
                    val inflater: LayoutInflater = t.layoutInflater
                    val flContent: ViewGroup = t.getBinding().flContent
                    // all vip rights title and button
                    val tags = it.tags
                    flContent.removeAllViews()
                    tags?.forEach { right ->
                        val root: View = inflater.inflate(R.layout.item_vip_rights, null, false)
                        // All three lookups throw a NullPointerException naming the missing
                        // resource id. item_vip_rights must therefore contain iv_icon, tv_button
                        // and tv_name.
                        val ivIcon: AppCompatImageView =
                            ViewBindings.findChildViewById(root, R.id.iv_icon)
                                ?: throw NullPointerException(
                                    "Missing required view with ID: ".plus(
                                        root.getResources()
                                            .getResourceName(R.id.iv_icon)
                                    )
                                )
                        val tvBtn: TextView =
                            ViewBindings.findChildViewById(root, R.id.tv_button)
                                ?: throw NullPointerException(
                                    "Missing required view with ID: ".plus(
                                        root.getResources()
                                            .getResourceName(R.id.tv_button)
                                    )
                                )
                        val tvName: TextView =
                            ViewBindings.findChildViewById(root, R.id.tv_name) ?: throw NullPointerException(
                                "Missing required view with ID: ".plus(
                                    root.getResources().getResourceName(R.id.tv_name)
                                )
                            )
                        // The cast requires item_vip_rights to have a LinearLayout root.
                        val rootView = root as LinearLayout
                        ivIcon.loadImage(right.url)
                        tvName.text = right.text
                        // have equal to 1 selects the first colour and any other value, including
                        // 0, the second. The same test later chooses the button style.
                        if (right.have == 1) {
                            tvName.setTextColor(Color.parseColor("#E2BC97"))
                        } else {
                            tvName.setTextColor(Color.parseColor("#6F6F6F"))
                        }
                        // textClick equal to 1 replaces the name with the contact button.
                        // Otherwise the button keeps its inflated visibility.
                        if (right.textClick == 1) {
                            tvName.setVisibility(View.GONE)
                            tvBtn.setVisibility(View.VISIBLE)
                            tvBtn.setText(FwApp.appContext.getResources().getString(R.string.contact_now) ?: "")
                            if (right.have != 1) {
                                tvBtn.setBackgroundResource(R.drawable.contact_un_enable_dark)
                                tvBtn.setTextColor(Color.parseColor("#6F6F6F"))
                                // When have is not 1, the button still shows, but with the
                                // disabled drawable and DisabledContactClickListener.
                                tvBtn.setOnClickListener(DisabledContactClickListener.INSTANCE)
                            } else {
                                tvBtn.setTextColor(Color.parseColor("#E2BC97"))
                                tvBtn.setBackgroundResource(R.drawable.gradient_border_golden)
                                tvBtn.setOnClickListener(ContactClickListener(right))
                            }
                        }
                        // The whole row gets a RightClickListener for its right, independent of
                        // the contact button.
                        rootView.setOnClickListener(RightClickListener(right))
                        // Each row is AppConfig.cacheSize pixels wide and wraps its height, since
                        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT.
                        val widthSize = AppConfig.cacheSize.value as Int
                        val llParams: ViewGroup.LayoutParams =
                            ViewGroup.LayoutParams(widthSize, -2)
                        // Rows are appended here after flContent was cleared above.
                        flContent.addView(rootView, llParams)
                    }
                    // set tips
                    if (it.vipLevel == 0) {
                        // set tag tips background
                        t.getBinding().ivLeft.setImageResource(R.drawable.ic_right_tag_white)
                        // vipLevel 0 uses the white tag icons and a translucent white title. Any
                        // other level uses the other icons and a vertical gradient title.
                        t.getBinding().ivRight.setImageResource(R.drawable.ic_right_tag_white)
                        t.getBinding().tvRightTitle.setTextColor(Color.parseColor("#B3FFFFFF"))
                    } else {
                        val tvTips = t.getBinding().tvRightTitle
                        val startColor = Color.parseColor("#F1EEE5")
                        val endColor = Color.parseColor("#EEC05A")
                        // White is the base colour because, once a shader is set on the paint, the
                        // shader and not the text colour fills the glyphs.
                        tvTips.setTextColor(Color.WHITE)
                        val paint = tvTips.paint
                        // The height is read at this moment, so the gradient spans 0 to the
                        // current height, for example 0 to 48 for a 48-pixel view. REPEAT tiles it
                        // beyond that.
                        val vHeight = tvTips.height.toFloat()
                        val shader = LinearGradient(0F, 0F, 0F, vHeight, startColor,
                                endColor, Shader.TileMode.REPEAT)
                        paint.setShader(shader)
                        t.getBinding().ivLeft.setImageResource(R.drawable.ic_right_tag)
                        t.getBinding().ivRight.setImageResource(R.drawable.ic_right_tag)
                    }
                    // Both level texts format a value into string resources through the
                    // application context, not the fragment's.
                    val expText = FwApp.appContext.getResources().getString(R.string.vip_exp, it.vipLevelValue)
                    t.getBinding().tvExp.setText(expText)
                    val nextLevelText = FwApp.appContext.getResources().getString(R.string.vip_next_level, it.nextVipLevelValue)
                    t.getBinding().tvNextExp.setText(nextLevelText)
                }
            }
        }
    }
}

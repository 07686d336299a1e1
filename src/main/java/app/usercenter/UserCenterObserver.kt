/*
 * Feeds three observed streams of the user-center screen into one Observer class, chosen by type:
 * 0 shows or hides the live-room entry from a FindMeModel, 1 binds the whole profile header and
 * bottom bar from a UserInfo, and any other type toggles the followers red dot from a Boolean.
 * Type 1 sets the load state, stores the user on the fragment, builds the follow and friend
 * listeners, rebuilds both badge rows, binds counts and red dots, sets the first button states and
 * subscribes to follow and friend events on RxBus so those buttons can change later. Each emission
 * redoes the whole binding, which is why the badge containers are emptied first.
 */
package app.usercenter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import app.gameconfig.GameConfigManager
import app.loadstate.ErrorCallback
import app.search.click.DispatchingClickListener
import app.support.GlideImageLoader
import app.user2.FollowInfoBinder
import app.userstats.MePointStore
import app.util5.CountryCodes
import app.util5.MainThreadTransformer
import app.util5.RxBus
import app.util8.CommonUtils
import com.fentedex.news.widget.ViewClickListener
import com.kingja.loadsir.callback.SuccessCallback
import com.melnorix.user.databinding.AutoItemBadgesBinding
import com.melnorix.user.databinding.AutoItemVipBinding
import com.melnorix.user.model.FindMeModel
import com.melnorix.user.ui.UserCenterFragment
import com.galviza.audiolive.common.data.UserInfo
import com.galviza.framework.base.FwApp
import com.galviza.britenex.R
import events.FollowEvent
import events.FriendEvent

class UserCenterObserver : Observer<Any?> {
    val type: Int
    val fragment: UserCenterFragment
    private var disposeEvents: (() -> Unit)? = null

    constructor(fragment: UserCenterFragment, type: Int) {
        this.type = type
        this.fragment = fragment
    }

    override fun onChanged(t: Any?) {
        when (type) {
            0 -> {
                fragment.run {
                    // A null model and a model with a null or empty roomId both hide the entry;
                    // otherwise the animated icon loads and a tap is dispatched with this room
                    // model.
                    val liveRoomObject = t as FindMeModel?
                    if (liveRoomObject == null || liveRoomObject.roomId.isNullOrEmpty()) {
                        topBinding.ivOnline.visibility = View.GONE
                    } else {
                        topBinding.ivOnline.visibility = View.VISIBLE
                        GlideImageLoader.loadGif(R.drawable.gif_online_white, topBinding.ivOnline)
                        topBinding.ivOnline.setOnClickListener(
                            DispatchingClickListener(this, liveRoomObject)
                        )
                    }
                }
            }
            1 -> {
                fragment.run {
                    val userInfo = t as UserInfo?

                    if (userInfo == null) {
                        // A null user switches the page to the error state and skips all the
                        // binding below, so earlier views keep their content.
                        showCallBack(ErrorCallback::class.java)
                    } else {
                        showCallBack(SuccessCallback::class.java)
                    }
                    if (userInfo != null) {
                        this.userInfo = userInfo
                        // These four listeners are made once per emission and shared by the first
                        // button setup below and by the RxBus consumers, so the same instances
                        // keep handling taps after a follow or friend change.
                        val clickShowListener = ProfileFollowChatClickListener(this, userInfo, 0)
                        val clickFollowingListener = ProfileActionClickListener(this, userInfo)
                        val clickSendMessageListener = SendMessageAction(this, userInfo)
                        val clickUnFriendListener = ProfileFollowChatClickListener(this, userInfo, 1)

                        topBinding.tvId.setOnClickListener(ViewClickListener(userInfo))

                        // The same headAvatar URL feeds both the background image and the avatar
                        // view, which also gets the effects URL.
                        GlideImageLoader.loadImageIntoView(topBinding.ivUserBg, userInfo.headAvatar)
                        topBinding.ivHeader.headerUrl = userInfo.headAvatar ?: ""
                        topBinding.ivHeader.effectsUrl = userInfo.effectsUrl ?: ""
                        // Built with the arguments in the opposite order from
                        // clickFollowingListener, so a different constructor serves the avatar
                        // tap.
                        topBinding.ivHeader.setOnClickListener(
                            ProfileActionClickListener(userInfo, this)
                        )

                        val countryCode = userInfo.country
                        // With no country the text is left as an earlier emission set it.
                        if (countryCode != null) {
                            topBinding.tvFlag.text = CountryCodes.countryMap[countryCode]
                        }

                        topBinding.ivSex.visibility = View.VISIBLE
                        val sex = userInfo.gender
                        // Gender 0 sets the girl icon and repaints the row's background, which
                        // must be a GradientDrawable for the cast; 1 sets the boy icon; any other
                        // value hides the icon, while the age below still shows.
                        when (sex) {
                            0 -> {
                                topBinding.ivSex.setImageResource(R.drawable.ic_girl_white)
                                val girlDraw = topBinding.llGenderAge.background as GradientDrawable
                                girlDraw.setColor(Color.parseColor("#FF5221"))
                            }
                            1 -> topBinding.ivSex.setImageResource(R.drawable.ic_boy_white)
                            else -> {
                                topBinding.ivSex.visibility = View.GONE
                            }
                        }
                        topBinding.tvAge.text = userInfo.age.toString()

                        // Rebuilt from scratch each time, in the order aristocrat, charm, level,
                        // rich and VIP, adding a badge only for a non-empty URL; the rich badge
                        // also needs GameConfigManager.isVersionSupported. Aristocrat and rich use
                        // AutoItemBadgesBinding, the rest AutoItemVipBinding.
                        topBinding.llBadges.removeAllViews()
                        if (!TextUtils.isEmpty(userInfo.aristocratUrl)) {
                            val aristocratIcon =
                                AutoItemBadgesBinding.inflate(layoutInflater)

                            GlideImageLoader.loadImageIntoView(aristocratIcon.ivBadge, userInfo.aristocratUrl)
                            topBinding.llBadges.addView(aristocratIcon.root)
                        }
                        if (!TextUtils.isEmpty(userInfo.charmLevelUrl)) {
                            val charmValueIcon =
                                AutoItemVipBinding.inflate(layoutInflater)

                            GlideImageLoader.loadImageIntoView(charmValueIcon.ivBadge, userInfo.charmLevelUrl)
                            topBinding.llBadges.addView(charmValueIcon.root)
                        }
                        if (!TextUtils.isEmpty(userInfo.levelUrl)) {
                            val levelValueIcon =
                                AutoItemVipBinding.inflate(layoutInflater)

                            GlideImageLoader.loadImageIntoView(levelValueIcon.ivBadge, userInfo.levelUrl)
                            topBinding.llBadges.addView(levelValueIcon.root)
                        }
                        if (!TextUtils.isEmpty(userInfo.coinUserUrl)) {
                            if (GameConfigManager.isVersionSupported(requireContext())) {
                                val richLevelIcon =
                                    AutoItemBadgesBinding.inflate(
                                        layoutInflater
                                    )

                                GlideImageLoader.loadImageIntoView(richLevelIcon.ivBadge, userInfo.coinUserUrl)
                                topBinding.llBadges.addView(richLevelIcon.root)
                            }
                        }
                        if (!TextUtils.isEmpty(userInfo.vipUrl)) {
                            val vipLevelIcon =
                                AutoItemVipBinding.inflate(layoutInflater)

                            GlideImageLoader.loadImageIntoView(vipLevelIcon.ivBadge, userInfo.vipUrl)
                            topBinding.llBadges.addView(vipLevelIcon.root)
                        }
                        // The row is hidden when no badge was added; for example with only
                        // levelUrl and vipUrl set there are two children and the row shows.
                        if (topBinding.llBadges.getChildCount() == 0) {
                            topBinding.llBadges.setVisibility(View.GONE)
                        } else {
                            topBinding.llBadges.setVisibility(View.VISIBLE)
                        }

                        // One badge per entry of bagdesLine, using its iconUrl; a null or empty
                        // list leaves the row empty and hidden.
                        topBinding.llBadges1.removeAllViews()
                        if (userInfo.bagdesLine != null) {
                            userInfo.bagdesLine!!.forEach {
                                val badgeIcon =
                                    AutoItemBadgesBinding.inflate(layoutInflater)
                                GlideImageLoader.loadImageIntoView(badgeIcon.ivBadge, it.iconUrl)
                                topBinding.llBadges1.addView(badgeIcon.root)
                            }
                        }
                        if (topBinding.llBadges1.getChildCount() == 0) {
                            topBinding.llBadges1.setVisibility(View.GONE)
                        } else {
                            topBinding.llBadges1.setVisibility(View.VISIBLE)
                        }


                        topBinding.tvUserName.text = userInfo.nickName
                        // For example userViewId 1024 shows as "ID-1024".
                        topBinding.tvId.text = "ID-" + userInfo.userViewId
                        // The elvis is applied before the comparison, so a null title list counts
                        // as size 0; only the first title is ever shown.
                        if (userInfo.userTitleList?.size ?: 0 > 0) {
                            GlideImageLoader.loadImageIntoView(topBinding.ivUserTitle, userInfo.userTitleList!![0])
                            topBinding.ivUserTitle.setVisibility(View.VISIBLE)
                        } else {
                            topBinding.ivUserTitle.setVisibility(View.GONE)
                        }
                        // A null or empty bio falls back to the user_bio_is_empty resource text.
                        topBinding.tvSub.text = if (userInfo.bio.isNullOrEmpty())
                            FwApp.appContext.resources.getString(R.string.user_bio_is_empty) ?: ""
                        else userInfo.bio

                        // Counts go in the order visitors, following, followers, friends, and taps
                        // on them go to VisitorsClickHandler with this user.
                        (followInfoBinderLazy.value as FollowInfoBinder).bindFollowInfo(
                            topBinding.followInfo.root,
                            CommonUtils.newArrayListOf(
                                userInfo.visitorsNum,
                                userInfo.followingNum,
                                userInfo.followersNum,
                                userInfo.friendsNum
                            ),
                            2,
                            VisitorsClickHandler(this, userInfo)
                        )

                        // Red dots appear only on the user's own page; the store value must be
                        // exactly true, so null hides the dot, and a view missing from the layout
                        // is skipped.
                        if (isMe()) {
                            val followersRedPointView =
                                topBinding.followInfo.root.findViewById<View>(
                                    R.id.red_point_followers
                                )
                            followersRedPointView?.let {
                                it.visibility = if (MePointStore.followsAlert.value == true) {
                                    View.VISIBLE
                                } else {
                                    View.GONE
                                }
                            }
                            val visitorsRedPointView =
                                topBinding.followInfo.root.findViewById<View>(
                                    R.id.red_point_visitors
                                )
                            visitorsRedPointView?.let {
                                it.visibility = if (MePointStore.visitorsAlert.value == true) {
                                    View.VISIBLE

                                } else {
                                    View.GONE
                                }
                            }

                        }

                        // The bottom-bar action uses mode 2 of ProfileFollowChatClickListener,
                        // while the extra button uses UserCenterClickListener with type 1.
                        bottomBarBinding.actionButton.setOnClickListener(
                            ProfileFollowChatClickListener(this, userInfo, 2)
                        )
                        bottomBarBinding.extraActionView.setOnClickListener(
                            UserCenterClickListener(this, 1)
                        )


                        // friendStatus 0 shows the send-message action and any other value the
                        // unfriend menu; likewise only followStatus 1 counts as following.
                        if (userInfo.friendStatus == 0) {
                            setFriendActions(clickSendMessageListener)
                        } else {
                            showUnfriendMenu(clickUnFriendListener)
                        }

                        if (userInfo.followStatus == 1) {
                            showFollowingState(clickFollowingListener)
                        } else {
                            showFollowState(clickShowListener)
                        }

                        // Both subscriptions get this user and the same listener instances, pass
                        // through MainThreadTransformer before reaching the consumer and are
                        // registered with addDisposable; each non-null emission replaces the
                        // previous pair.
                        disposeEvents?.invoke()
                        val followDisposable =
                            RxBus.SingletonHolder.INSTANCE.observeEvents(FollowEvent::class.java)
                                .compose(MainThreadTransformer.INSTANCE)
                                .subscribe(
                                    FollowStateConsumer(
                                        userInfo, this,
                                        clickFollowingListener, clickShowListener
                                    )
                                )
                        addDisposable(followDisposable)

                        val friendDisposable =
                            RxBus.SingletonHolder.INSTANCE.observeEvents(FriendEvent::class.java)
                                .compose(MainThreadTransformer.INSTANCE)
                                .subscribe(
                                    FriendStateConsumer(
                                        userInfo, this,
                                        clickUnFriendListener, clickSendMessageListener
                                    )
                                )
                        addDisposable(friendDisposable)
                        disposeEvents = {
                            followDisposable.dispose()
                            friendDisposable.dispose()
                        }
                    }
                    // Gives the run block a Unit value whichever branch ran above.
                    Unit
                }
            }
            else -> {
                // The value is cast before the fragment is touched, so this branch needs a
                // non-null Boolean; a layout without red_point_followers leaves nothing to change.
                val redPointVisible = t as Boolean
                fragment.run {
                    val redPointView = topBinding.followInfo.root.findViewById<View>(
                        R.id.red_point_followers
                    )
                    if (redPointView != null) {
                        redPointView.visibility = if (redPointVisible) View.VISIBLE else View.GONE
                    }
                }
            }
        }
    }

}

/*
 * Shows WaitingUpdateData rows in one of two layouts, chosen once by isRequestUpdate. One is a
 * compact row with a logo, a name and a time; the other is a user row with an avatar, a bio, a
 * follower count and a follow button. Binding stores each row's data in the root view's tag, and
 * the click handlers read it back from there, so a recycled holder acts on the row it currently
 * shows. Taps open the user's profile. The follow button logs in if needed, reports analytics, and
 * then follows, or unfollows after a confirmation dialog, through FollowHelper.
 */
package com.fentedex.news.user

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.storage.ImageLoader
import app.util4.FormatUtils
import com.fentedex.common.account.AccountHelper
import com.fentedex.common.data.FollowLabelData
import com.fentedex.common.report.AnalyticsReporter
import com.fentedex.common.report.Report
import com.fentedex.news.data.WaitingUpdateData
import com.fentedex.news.follow.FollowHelper
import com.fentedex.news.newsdetail.ReaderSwitchDialog
import com.fentedex.news.widget.FollowButton
import com.fentedex.news.widget.HeaderImageView
import com.galviza.britenex.R

class UserWaitingUpdateAdapter(
    val context: Activity,
    val isRequestUpdate: Boolean?,
    var items: List<WaitingUpdateData>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only true selects the request-update layout; null or false selects the waiting-update
        // one. getItemViewType is not overridden, so every row gets the same holder type.
        return if (isRequestUpdate == true) {
            val root = LayoutInflater.from(context)
                .inflate(R.layout.more_item_user_request_update, parent, false)
            RequestUpdateViewHolder(root)
        } else {
            val root = LayoutInflater.from(context)
                .inflate(R.layout.more_item_user_waiting_update, parent, false)
            WaitingUpdateViewHolder(root)
        }
    }

    override fun getItemCount(): Int {
        // Null items count as an empty list. RecyclerView then never calls onBindViewHolder, which
        // keeps the items!! there from being reached with null.
        return if (items == null) 0 else items!!.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is RequestUpdateViewHolder) {
            val data = items!![position]
            // The tag is the hand-off to the click listeners, which cast it back to
            // WaitingUpdateData.
            holder.rootView.tag = data
            val label: FollowLabelData = toFollowLabelData(data)
            FollowHelper.getInstance().bindHeaderImage(holder.logo, label)
            holder.name?.text = if (TextUtils.isEmpty(data.name)) ImageLoader.getDefaultName(
                data.id
            ) else data.name
            // createTime holds a number as text, and toLong throws NumberFormatException if it is
            // not numeric. When createTime is empty, the timer text is cleared, so a recycled
            // view does not keep the text it had before.
            if (!TextUtils.isEmpty(data.createTime)) {
                holder.timer?.text = FormatUtils.formatDateOrTime(data.createTime!!.toLong())
            } else {
                holder.timer?.text = ""
            }
        } else if (holder is WaitingUpdateViewHolder) {
            val data = items!![position]
            holder.rootView.tag = data
            val label: FollowLabelData = toFollowLabelData(data)
            FollowHelper.getInstance().bindHeaderImage(holder.avatar, label)
            // The own-id check below sets the button's visibility again for every row, after this
            // branch has run.
            if (data.canFollowed) {
                holder.followButton?.isFollowed = data.isFollowed
            } else {
                holder.followButton?.visibility = View.GONE
            }
            holder.title?.text = if (TextUtils.isEmpty(data.name)) ImageLoader.getDefaultName(
                data.id
            ) else data.name
            // Hides the follow button on the signed-in user's own row and on rows that cannot be
            // followed. TextUtils.equals also counts two null ids as equal.
            if (!data.canFollowed || TextUtils.equals(data.id, AccountHelper.getInstance().userId)) {
                holder.followButton?.visibility = View.GONE
            } else {
                holder.followButton?.isFollowed = data.isFollowed
                holder.followButton?.visibility = View.VISIBLE
            }
            // Both branches set visibility because holders are recycled and would otherwise keep
            // the previous row's state.
            if (TextUtils.isEmpty(data.bio)) {
                holder.bio?.visibility = View.GONE
            } else {
                holder.bio?.visibility = View.VISIBLE
                holder.bio?.text = data.bio
            }
            // follower is numeric text. formatLongK shortens the count, and the follows string is
            // appended after a space. INVISIBLE rather than GONE keeps the layout's space when
            // there is no count.
            if (!TextUtils.isEmpty(data.follower)) {
                holder.followerCount?.text =
                    FormatUtils.formatLongK(data.follower!!.toLong()) + " " + holder.rootView.context.getString(
                        R.string.follows
                    )
                holder.followersLayout?.visibility = View.VISIBLE
            } else {
                holder.followersLayout?.visibility = View.INVISIBLE
            }
        }
    }

    inner class RequestUpdateViewHolder(root: View) :
        RecyclerView.ViewHolder(root), View.OnClickListener {
        val rootView: View
        /**
         * These views are nullable and used with ?. throughout, so a layout without one of these
         * ids just skips that part of the binding.
         */
        val logo: HeaderImageView?
        val name: TextView?
        val timer: TextView?

        init {
            rootView = root
            logo = rootView.findViewById(R.id.my_following_logo)
            name = rootView.findViewById(R.id.my_following_name)
            timer = rootView.findViewById(R.id.tv_timer)
            rootView.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            val data = rootView.tag as WaitingUpdateData
            UserInfoActivity.start(context, data.id)
        }
    }

    inner class WaitingUpdateViewHolder(root: View) :
        RecyclerView.ViewHolder(root), View.OnClickListener {
        val rootView: View
        val avatar: HeaderImageView?
        val title: TextView?
        val bio: TextView?
        val followButton: FollowButton?
        val followerCount: TextView?
        val followersLayout: LinearLayout?

        init {
            rootView = root
            avatar = rootView.findViewById(R.id.iv_avatar)
            title = rootView.findViewById(R.id.user_title)
            bio = rootView.findViewById(R.id.tv_intro)
            followButton = rootView.findViewById(R.id.following_btn)
            followerCount = rootView.findViewById(R.id.tv_follow_num)
            followersLayout = rootView.findViewById(R.id.ll_followers)
            // The button and the whole row share this listener, and onClick tells them apart by
            // view id.
            followButton?.setOnClickListener(this)
            rootView.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            val data = rootView.tag as WaitingUpdateData
            val id = v.id
            if (id == R.id.following_btn) {
                val account = AccountHelper.getInstance().getAccount()
                // follow is the button's state before the tap. It picks both the analytics action
                // and whether to follow or to ask before unfollowing.
                val follow = followButton?.isFollowed
                // Without an account, the tap only starts login and then returns without
                // following.
                if (account == null) {
                    AccountHelper.getInstance().login(
                        context,
                        null
                    )
                    return
                }
                // The action is follow only when the button showed not-followed. Otherwise it is
                // unfollow, including when the button is absent and follow is null.
                AnalyticsReporter.report(Report.Builder().title(data.name)
                    .itemId(data.id).sourceType("2").action(
                        if (follow == false) "follow" else "unfollow"
                    ).refer("request_update_list").build()
                )
                // label.isFollowed comes from the row data as it was bound, not from the button.
                // The unfollow failure path restores the button to this value.
                val label = FollowLabelData()
                label.id = data.id
                label.isFollowed = data.isFollowed
                label.setCanFollowed(data.canFollowed)
                label.followType = data.followType
                if (follow == false) {
                    followButton?.showLoading()
                    FollowHelper.getInstance()
                        .followWithLogin(label, object : FollowHelper.FollowCallback {
                            override fun onFollowChanged(isFollowed: Boolean) {
                                followButton?.isFollowed = isFollowed
                            }

                            override fun onFailure(error: Throwable?) {
                                // follow is false in this branch, so !follow puts the button back
                                // to not-followed.
                                followButton?.isFollowed = !follow
                            }
                        })
                } else {
                    val dialog = ReaderSwitchDialog(context)
                    // Display name of the user, which the dialog's question names
                    val userName: String? = if (TextUtils.isEmpty(data.name)) {
                        ImageLoader.getDefaultName(data.id)
                    } else {
                        data.name
                    }
                    dialog.setTitleText(
                        context.resources.getString(
                            R.string.you_sure_to_unfollow, userName
                        )
                    )
                    dialog.setConfirmText(context.getString(R.string.ok))
                    dialog.listener = object : ReaderSwitchDialog.ReaderSwitchListener {
                        override fun onConfirm() {
                            AnalyticsReporter.reportExposure(
                                null,
                                "2", "unfollow_topic_myfollowing", null
                            )
                            // Unfollow goes through the same followWithLogin call as follow, with
                            // the same label.
                            followButton?.showLoading()
                            FollowHelper.getInstance()
                                .followWithLogin(label, object : FollowHelper.FollowCallback {
                                    override fun onFollowChanged(isFollowed: Boolean) {
                                        followButton?.isFollowed = isFollowed
                                    }

                                    override fun onFailure(error: Throwable?) {
                                        followButton?.isFollowed = label.isFollowed()
                                    }
                                })
                            // The dialog closes as soon as the request starts, without waiting for
                            // its callback.
                            dialog.dismiss()
                        }

                        override fun onCancel() {
                            dialog.dismiss()
                        }
                    }
                    dialog.show()
                }
            } else {
                // Any other click, which here means a click on the row itself, opens the profile
                // for the tagged id.
                UserInfoActivity.start(context, data.id)
            }
        }
    }

    /**
     * Builds the FollowLabelData used when binding header images. data must be non-null, because
     * every access uses !!. role is numeric text converted with toInt, and a null role becomes 0.
     */
    fun toFollowLabelData(data: WaitingUpdateData?): FollowLabelData {
        val followData = FollowLabelData()
        followData.id = data!!.id
        followData.logo = data!!.logo
        followData.name = data!!.name
        followData.isFollowed = data!!.isFollowed
        followData.setCanFollowed(data!!.canFollowed)
        followData.followType = data!!.followType
        followData.role = if (data!!.role != null) data!!.role!!.toInt() else 0
        followData.isVip = data!!.isVip
        followData.decoration = ""
        return followData
    }
}

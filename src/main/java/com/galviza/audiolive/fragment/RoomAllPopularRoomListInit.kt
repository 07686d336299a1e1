/*
 * Serves as RoomAllFragment's lazy initializer: it resolves the room-list route with type
 * "popular" and casts the result to Fragment.
 */
package com.galviza.audiolive.fragment

import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter

object RoomAllPopularRoomListInit :()-> Fragment{
    override fun invoke(): Fragment {
        return ARouter.getInstance().build("/LantaRen/RoomListFragment")
            .withString("type", "popular").navigation() as Fragment
    }
}

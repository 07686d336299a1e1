/*
 * Lazy initializer for the popular tab: it builds the room-list route with type "popular" and
 * casts what navigation returns to Fragment.
 */
package com.galviza.audiolive.fragment

import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter

object PopularRoomListInit: ()-> Fragment{
        override fun invoke(): Fragment {
            return ARouter.getInstance().build("/LantaRen/RoomListFragment")
                .withString("type", "popular").navigation() as Fragment
        }
    }

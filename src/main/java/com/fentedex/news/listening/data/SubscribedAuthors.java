/*
 * Holds the followed authors for the listening home list as item type 2, with a flag that says
 * whether to show the subscription tip.
 */
package com.fentedex.news.listening.data;

import android.content.SharedPreferences;

import com.fentedex.common.data.FollowLabelData;
import com.fentedex.news.data.BaseData;

import java.util.List;

import util.PreferenceHolder;

public class SubscribedAuthors extends BaseData {

    public List<FollowLabelData> followLabelDataList;
    public boolean showTip;

    public SubscribedAuthors() {
        SharedPreferences prefs = PreferenceHolder.getNewsPrefs();
        // showTip stays true until the stored preference marks the tip as shown, and it is read
        // only once, when the object is built.
        this.showTip = !prefs.getBoolean("sp_key_listen_home_subscribed_tip_showed", false);
    }

    @Override
    public int getType() {
        return 2;
    }
}

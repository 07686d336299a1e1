/*
 * Mutable description of one row in a settings list. Its public fields hold an icon, a title, two
 * optional tag icons with text, a level and a click listener.
 */
package com.melnorix.user.model;

import android.view.View;

import com.galviza.audiolive.common.data.IKeep;

public class UserSettingModel implements IKeep {

    public String idKey;

    /**
     * The no-argument constructor leaves this at 1, and the other constructor overwrites it.
     */
    public int type = 1;

    public int VISIBILITY = 0;

    public String iconUrl;

    public int iconRes;

    public String title;

    public int iconTag1Res;

    public String iconTag1Url;

    public int iconTag2Res;

    public String iconTag2Url;

    public String iconTag1Text;

    public String iconTag2Text;

    public View.OnClickListener onClickListener;

    public String level;


    public UserSettingModel(int type) {
        this.type = type;
    }

    public UserSettingModel() {
    }
}

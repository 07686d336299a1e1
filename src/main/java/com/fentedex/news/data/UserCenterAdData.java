/*
 * Carries one user-center ad with view type 10001. isValid accepts it only when both the image and
 * link URLs are non-empty.
 */
package com.fentedex.news.data;

import android.text.TextUtils;

public class UserCenterAdData extends BaseData{

    @Override
    public int getType() {
        return 10001;
    }

    public String imageUrl;
    public String linkUrl;
    public String adContent;
    public boolean isShow;
    public boolean canClose;

    public boolean isValid(){
        return !TextUtils.isEmpty(imageUrl) && !TextUtils.isEmpty(linkUrl);
    }
}

/*
 * Banner image record, valid only when both the image URL and its link target are non-empty.
 */
package com.fentedex.news.data;

import android.text.TextUtils;

public class AdsImage {
    public String bannerId;

    public String imageUrl;

    public String imageHref;

    public boolean isValid() {
        return !TextUtils.isEmpty(imageUrl) && !TextUtils.isEmpty(imageHref);
    }

}

/*
 * Constants of the data collection SDK: the view tag key under which a view keeps its page info.
 */
package com.netease.caipiao.dcsdk.constants;

import com.galviza.britenex.R;

public final class Constants {
    public static final int TAG_ID_VIEWINFO = R.id.dcsdk_tag_view_info;

    private Constants() {
    }
}

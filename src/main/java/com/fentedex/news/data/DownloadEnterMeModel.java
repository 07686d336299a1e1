/*
 * The downloads entry of the user center list, item type 2003.
 */
package com.fentedex.news.data;

public class DownloadEnterMeModel extends BaseData {
    @Override
    public int getType() {
        return 2003;
    }
}

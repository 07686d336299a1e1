/*
 * The row that offers to change the local news area, item type -15.
 */
package com.fentedex.news.data;

public class AreaChangeHintData extends BaseData {
    @Override
    public int getType() {
        return -15;
    }
}

/*
 * The splash ads kept on disk.
 */
package com.cloud.hisavana.sdk.data.bean.response;

import java.util.List;

public class DiskAdBean {
    private List<AdsDTO> list;

    public List<AdsDTO> getList() {
        return list;
    }

    public void setList(List<AdsDTO> list) {
        this.list = list;
    }
}

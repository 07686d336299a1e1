/*
 * The native assets of an ad: its main images.
 */
package com.cloud.hisavana.sdk.data.bean.response;

import java.util.List;

public class NativeBean {
    private List<MainImagesDTO> mainImages;

    public List<MainImagesDTO> getMainImages() {
        return mainImages;
    }

    public static class MainImagesDTO {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}

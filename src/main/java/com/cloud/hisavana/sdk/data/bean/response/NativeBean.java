/*
 * The native assets of an ad: its main images, title, description and button text.
 */
package com.cloud.hisavana.sdk.data.bean.response;

import java.util.List;

public class NativeBean {
    private List<MainImagesDTO> mainImages;
    private String titleTxt;
    private String descriptionTxt;
    private String buttonTxt;

    public List<MainImagesDTO> getMainImages() {
        return mainImages;
    }

    public String getTitleTxt() {
        return titleTxt;
    }

    public String getDescriptionTxt() {
        return descriptionTxt;
    }

    /** The button's text as the ad gives it, else "Install" for an app install and "Open" otherwise. */
    public String getButtonTxt(boolean installApk) {
        if (buttonTxt != null && !buttonTxt.isEmpty()) {
            return buttonTxt;
        }
        return installApk ? "Install" : "Open";
    }

    public static class MainImagesDTO {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}

/*
 * The native assets of an ad: its main images, logo, title, description, button text, rating and
 * app version.
 */
package com.cloud.hisavana.sdk.data.bean.response;

import java.util.List;

public class NativeBean {
    private List<MainImagesDTO> mainImages;
    private String titleTxt;
    private String descriptionTxt;
    private String buttonTxt;
    private MainImagesDTO logo;
    private Double rating;
    private String version;

    public List<MainImagesDTO> getMainImages() {
        return mainImages;
    }

    public MainImagesDTO getLogo() {
        return logo;
    }

    public Double getRating() {
        return rating;
    }

    public String getVersion() {
        return version;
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

    /** A picture of the ad: its url and size. */
    public static class MainImagesDTO {
        private String url;
        private Integer height;
        private Integer width;

        public String getUrl() {
            return url;
        }

        public Integer getHeight() {
            return height;
        }

        public Integer getWidth() {
            return width;
        }
    }
}

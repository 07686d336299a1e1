/*
 * One ad of an ad response: what to show, where it leads, what it is paid, and its offline-ad schedule.
 */
package com.cloud.hisavana.sdk.data.bean.response;

import com.cloud.hisavana.sdk.data.bean.request.AdxImpBean;

import java.util.List;

public class AdsDTO {
    private long adCreativeId;
    private String adChoiceClickUrl;
    private String adImgUrl;
    private String adm;
    private long advertiserId;
    private Double auctionSecondPrice;
    private String clickUrl;
    private String clickid;
    private String codeSeatId;
    private int codeSeatType;
    private Integer dspType;
    private Double firstPrice;
    private Double secondPrice;
    private Double settlementRatio;
    private String id;
    private AdxImpBean impBeanRequest;
    private String impressionUrl;
    private Long industryId;
    private String logoUrl;
    private String materialStyle;
    private NativeBean nativeObject;
    private long offlineAdExpireTime;
    private Long offlineAdLaunchDate;
    private String offlineAdLaunchDateStr;
    private String offlineAdStartDate;
    private long offlineAdStartDateLong;
    private String offlineH5Url;
    private String packageName;
    private String psLink;
    private String psPackageName;
    private String rid;
    private int showNum;
    private List<String> showTrackingUrls;
    private String triggerId;
    private ViewJson viewJsonData;
    private boolean offlineAd;
    private boolean h5Zip;
    private boolean reachedDisplayTimes;
    private String abTest;
    private String adSeatType;
    private Long cacheTime;
    private String extInfo;
    private long fill_ts;
    private int isEffectiveShow;
    private List<String> scales;
    private String uuid;
    private boolean installApk;
    private String advSeatType;
    private transient int source;
    private transient Boolean imageIsDownload;
    private String adChoiceImageUrl;
    private transient boolean showPsFlag;
    private transient boolean acReady;

    public long getAdCreativeId() {
        return adCreativeId;
    }

    public String getAdChoiceClickUrl() {
        return adChoiceClickUrl;
    }

    public String getAdImgUrl() {
        return adImgUrl;
    }

    public String getAdm() {
        return adm;
    }

    public long getAdvertiserId() {
        return advertiserId;
    }

    public Double getAuctionSecondPrice() {
        return auctionSecondPrice;
    }

    public void setAuctionSecondPrice(Double auctionSecondPrice) {
        this.auctionSecondPrice = auctionSecondPrice;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public String getClickid() {
        return clickid;
    }

    public String getCodeSeatId() {
        return codeSeatId;
    }

    public int getCodeSeatType() {
        return codeSeatType;
    }

    public Integer getDspType() {
        return dspType;
    }

    public Double getFirstPrice() {
        return firstPrice;
    }

    public Double getSecondPrice() {
        return secondPrice;
    }

    public Double getSettlementRatio() {
        return settlementRatio;
    }

    public String getId() {
        return id;
    }

    public AdxImpBean getImpBeanRequest() {
        return impBeanRequest;
    }

    public void setImpBeanRequest(AdxImpBean impBeanRequest) {
        this.impBeanRequest = impBeanRequest;
    }

    public String getImpressionUrl() {
        return impressionUrl;
    }

    public void setImpressionUrl(String impressionUrl) {
        this.impressionUrl = impressionUrl;
    }

    public Long getIndustryId() {
        return industryId;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getMaterialStyle() {
        return materialStyle;
    }

    public NativeBean getNativeObject() {
        return nativeObject;
    }

    public long getOfflineAdExpireTime() {
        return offlineAdExpireTime;
    }

    public void setOfflineAdExpireTime(long offlineAdExpireTime) {
        this.offlineAdExpireTime = offlineAdExpireTime;
    }

    public Long getOfflineAdLaunchDate() {
        return offlineAdLaunchDate;
    }

    public String getOfflineAdLaunchDateStr() {
        return offlineAdLaunchDateStr;
    }

    public void setOfflineAdLaunchDateStr(String offlineAdLaunchDateStr) {
        this.offlineAdLaunchDateStr = offlineAdLaunchDateStr;
    }

    public String getOfflineAdStartDate() {
        return offlineAdStartDate;
    }

    public long getOfflineAdStartDateLong() {
        return offlineAdStartDateLong;
    }

    public void setOfflineAdStartDateLong(long offlineAdStartDateLong) {
        this.offlineAdStartDateLong = offlineAdStartDateLong;
    }

    public String getOfflineH5Url() {
        return offlineH5Url;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPsLink() {
        return psLink;
    }

    public String getPsPackageName() {
        return psPackageName;
    }

    public String getRid() {
        return rid;
    }

    public int getShowNum() {
        return showNum;
    }

    public void setShowNum(int showNum) {
        this.showNum = showNum;
    }

    public List<String> getShowTrackingUrls() {
        return showTrackingUrls;
    }

    public void setTriggerId(String triggerId) {
        this.triggerId = triggerId;
    }

    public String getAdvSeatType() {
        return advSeatType;
    }

    /** Where the ad came from (as the loader marks it). */
    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    /** Whether the ad's picture is downloaded (null: not known). */
    public Boolean getImageIsDownload() {
        return imageIsDownload;
    }

    public void setImageIsDownload(Boolean imageIsDownload) {
        this.imageIsDownload = imageIsDownload;
    }

    public void setShowTrackingUrls(List<String> showTrackingUrls) {
        this.showTrackingUrls = showTrackingUrls;
    }

    /** Whether the ad installs an app. */
    public boolean getInstallApk() {
        return installApk;
    }

    public String getAdChoiceImageUrl() {
        return adChoiceImageUrl;
    }

    /** Whether the Play Store mark is shown on the ad. */
    public boolean isShowPsFlag() {
        return showPsFlag;
    }

    public void setShowPsFlag(boolean showPsFlag) {
        this.showPsFlag = showPsFlag;
    }

    /** Whether the ad's AdChoices image is loaded. */
    public boolean isACReady() {
        return acReady;
    }

    public void setACReady(boolean acReady) {
        this.acReady = acReady;
    }

    public String getTriggerId() {
        return triggerId;
    }

    public ViewJson getViewJsonData() {
        return viewJsonData;
    }

    public boolean isOfflineAd() {
        return offlineAd;
    }

    public boolean isH5Zip() {
        return h5Zip;
    }

    public boolean isReachedDisplayTimes() {
        return reachedDisplayTimes;
    }

    public void setAbTest(String abTest) {
        this.abTest = abTest;
    }

    public void setAdSeatType(String adSeatType) {
        this.adSeatType = adSeatType;
    }

    public void setCacheTime(Long cacheTime) {
        this.cacheTime = cacheTime;
    }

    public void setExtInfo(String extInfo) {
        this.extInfo = extInfo;
    }

    public void setFill_ts(long fill_ts) {
        this.fill_ts = fill_ts;
    }

    public void setIsEffectiveShow(int isEffectiveShow) {
        this.isEffectiveShow = isEffectiveShow;
    }

    public void setScales(List<String> scales) {
        this.scales = scales;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}

/*
 * Bean for one served ad. It carries the ad's texts, image, timing, reward and link, which the ad
 * page, the pop-up and the visit calls read. It implements Serializable, so instances can be
 * placed in Intent extras or Bundles.
 */
package com.jinhe.publicAdvertisementInterface.bean;

import java.io.Serializable;

/** An ad as the ad service serves it. */
public class AdvertiseResponseDTO implements Serializable {
    private String ADId;
    private String AdPageCode;
    private String AdPosition;
    /**
     * Product type kept as a string; the energy calls match it against their int productType, e.g.
     * an ad with "5" is the one shown for type 5.
     */
    private String AdProductType;
    /**
     * Seconds the ad page waits before its close text turns into 关闭. In the tests 2 counts down to
     * 1 and then to 关闭, and 0 shows 关闭 at once.
     */
    private int DisplayDuration;
    /**
     * Shown as the first part of the ad page's texts, in tv_company.
     */
    private String AdPageTitleTwo;
    private String AdPageTitleThree;
    private String Subheading;
    private String ImageUrl;
    private String ADIcon;
    /**
     * Used as the ad page's description and as the pop-up's title.
     */
    private String AdSlogan;
    private String TypeName;
    private String TypeDesc;
    /**
     * In the tests, with this set, the ad page shows BrowseRewardAmount followed by 元, e.g. 1.5 as
     * 1.5元.
     */
    private boolean ExistReward;
    private double BrowseRewardAmount;
    /**
     * Label of the ad page's go button; when it is not set, the button is INVISIBLE.
     */
    private String ButtonDesc;
    /**
     * Link that a visit opens as the data of an ACTION_VIEW Intent.
     */
    private String AdUrl;

    public String getADId() { return ADId; }
    public void setADId(String v) { ADId = v; }
    public String getAdPageCode() { return AdPageCode; }
    public void setAdPageCode(String v) { AdPageCode = v; }
    public String getAdPosition() { return AdPosition; }
    public void setAdPosition(String v) { AdPosition = v; }
    public String getAdProductType() { return AdProductType; }
    public void setAdProductType(String v) { AdProductType = v; }
    public int getDisplayDuration() { return DisplayDuration; }
    public void setDisplayDuration(int v) { DisplayDuration = v; }
    public String getAdPageTitleTwo() { return AdPageTitleTwo; }
    public void setAdPageTitleTwo(String v) { AdPageTitleTwo = v; }
    public String getAdPageTitleThree() { return AdPageTitleThree; }
    public void setAdPageTitleThree(String v) { AdPageTitleThree = v; }
    public String getSubheading() { return Subheading; }
    public void setSubheading(String v) { Subheading = v; }
    public String getImageUrl() { return ImageUrl; }
    public void setImageUrl(String v) { ImageUrl = v; }
    public String getADIcon() { return ADIcon; }
    public void setADIcon(String v) { ADIcon = v; }
    public String getAdSlogan() { return AdSlogan; }
    public void setAdSlogan(String v) { AdSlogan = v; }
    public String getTypeName() { return TypeName; }
    public void setTypeName(String v) { TypeName = v; }
    public String getTypeDesc() { return TypeDesc; }
    public void setTypeDesc(String v) { TypeDesc = v; }
    public boolean isExistReward() { return ExistReward; }
    public void setExistReward(boolean v) { ExistReward = v; }
    public double getBrowseRewardAmount() { return BrowseRewardAmount; }
    public void setBrowseRewardAmount(double v) { BrowseRewardAmount = v; }
    public String getButtonDesc() { return ButtonDesc; }
    public void setButtonDesc(String v) { ButtonDesc = v; }
    public String getAdUrl() { return AdUrl; }
    public void setAdUrl(String v) { AdUrl = v; }
}

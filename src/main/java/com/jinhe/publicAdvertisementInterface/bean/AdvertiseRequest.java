/*
 * Bean of a user id and an ad id, sent with getCostAD, which answers with an EnergyAdCostBean for
 * that pair.
 */
package com.jinhe.publicAdvertisementInterface.bean;

/** Asks the ad service for a user's energy-task visits of an ad and in all. */
public class AdvertiseRequest {
    private String UserId;
    private String ADId;

    public String getUserId() { return UserId; }
    public void setUserId(String v) { UserId = v; }
    public String getADId() { return ADId; }
    public void setADId(String v) { ADId = v; }
}

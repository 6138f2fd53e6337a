/*
 * Bean of an ad id and position; a list of these goes to ISubmitAdvertise.submitAdvertise, which
 * passes it on to the service.
 */
package com.jinhe.publicAdvertisementInterface.bean;

/** A record of a shown ad, sent to the ad service. */
public class AdsSubmitRequestDTO {
    private String ADId;
    private String AdPosition;

    public String getADId() { return ADId; }
    public void setADId(String v) { ADId = v; }
    public String getAdPosition() { return AdPosition; }
    public void setAdPosition(String v) { AdPosition = v; }
}

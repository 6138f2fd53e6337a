/*
 * Bean naming a user, an ad and the product and visit types of one visit. userVisitCostAD counts
 * it as one more visit of that ad by that user; another user's visits don't change the first
 * user's counts.
 */
package com.jinhe.publicAdvertisementInterface.bean;

/** A user's visit of an ad. */
public class ReqUserVisitCostAD {
    private String UserId;
    private String ADId;
    private int ProductType;
    private int VisitType;

    public String getUserId() { return UserId; }
    public void setUserId(String v) { UserId = v; }
    public String getADId() { return ADId; }
    public void setADId(String v) { ADId = v; }
    public int getProductType() { return ProductType; }
    public void setProductType(int v) { ProductType = v; }
    public int getVisitType() { return VisitType; }
    public void setVisitType(int v) { VisitType = v; }
}

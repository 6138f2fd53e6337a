/*
 * Visit counts for one user. For example, one visit of a1 and two of a2 give AdCost 2 for a2 and
 * TotalCost 3.
 */
package com.jinhe.publicAdvertisementInterface.bean;

/** A user's energy-task visits of one ad, and in all. */
public class EnergyAdCostBean {
    private int AdCost;
    private int TotalCost;

    public int getAdCost() { return AdCost; }
    public void setAdCost(int v) { AdCost = v; }
    public int getTotalCost() { return TotalCost; }
    public void setTotalCost(int v) { TotalCost = v; }
}

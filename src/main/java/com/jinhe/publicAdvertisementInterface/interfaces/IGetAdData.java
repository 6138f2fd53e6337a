/*
 * T depends on the call: getAdData answers with a List of ads, and setEnergyADCost with an
 * EnergyAdCostBean.
 */
package com.jinhe.publicAdvertisementInterface.interfaces;

/** The ad service's answer to an ad-data request, or its error. */
public interface IGetAdData<T> {
    void getAdSuccess(T adResponse);

    void getADError(String error);
}

/*
 * Callback for getCostAD that receives the user's visit counts or an error message.
 */
package com.jinhe.publicAdvertisementInterface.interfaces;

import com.jinhe.publicAdvertisementInterface.bean.EnergyAdCostBean;

public interface IGetCostAD {
    void getCostADSuccess(EnergyAdCostBean cost);

    void getCostADError(String error);
}

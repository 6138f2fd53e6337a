/*
 * Callback for userVisitCostAD that receives visit counts on success or an error message.
 */
package com.jinhe.publicAdvertisementInterface.interfaces;

import com.jinhe.publicAdvertisementInterface.bean.EnergyAdCostBean;

public interface IUserVisitCostAD {
    void userVisitCostADSuccess(EnergyAdCostBean cost);

    void userVisitCostADError(String error);
}

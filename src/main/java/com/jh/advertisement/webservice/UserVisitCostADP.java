/*
 * Sends one energy-task visit to the ad service and hands the answer or the error to the callback
 * given at construction.
 */
package com.jh.advertisement.webservice;

import com.jh.adservice.AdService;
import com.jinhe.publicAdvertisementInterface.bean.ReqUserVisitCostAD;
import com.jinhe.publicAdvertisementInterface.interfaces.IUserVisitCostAD;

/** Sends a user's energy-task visit of an ad to the ad service. */
public class UserVisitCostADP {
    private final IUserVisitCostAD callback;

    public UserVisitCostADP(IUserVisitCostAD callback) {
        this.callback = callback;
    }

    public void userVisitCostAd(ReqUserVisitCostAD request) {
        // Only the user id and the ad id of the request are sent.
        AdService.call(() -> AdService.instance.addEnergy(request.getUserId(), request.getADId()),
                callback::userVisitCostADSuccess, callback::userVisitCostADError);
    }
}

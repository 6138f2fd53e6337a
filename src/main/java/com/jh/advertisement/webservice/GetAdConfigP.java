/*
 * Asks the ad service for the ad config and passes the result or the error straight to the
 * callback given at construction; each getConfig call makes a new request.
 */
package com.jh.advertisement.webservice;

import com.jh.adservice.AdService;
import com.jinhe.publicAdvertisementInterface.interfaces.IGetADConfig;

/** Reads the ad config from the ad service. */
public class GetAdConfigP {
    private final IGetADConfig callback;

    public GetAdConfigP(IGetADConfig callback) {
        this.callback = callback;
    }

    public void getConfig() {
        AdService.call(AdService.instance::getConfig, callback::getADConfigSuccess, callback::getADConfigError);
    }
}

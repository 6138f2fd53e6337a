/*
 * Wraps three energy-task calls to the ad service, and each passes its answer or error to the
 * callback the constructor was given. The constructor used decides which calls work, because the
 * other field stays null. getCoastAd needs the IGetCostAD one, while getAdData and setEnergyADCost
 * need the IGetAdData one.
 */
package com.jh.advertisement.webservice;

import android.support.v4.util.ArrayMap;

import com.jh.adservice.AdService;
import com.jinhe.publicAdvertisementInterface.bean.AdvertiseRequest;
import com.jinhe.publicAdvertisementInterface.interfaces.IGetAdData;
import com.jinhe.publicAdvertisementInterface.interfaces.IGetCostAD;

/** Energy-task requests to the ad service: its ads, and the user's visits counted. */
public class GetCoastADP {
    private IGetCostAD costAD;
    private IGetAdData adData;

    public GetCoastADP(IGetCostAD costAD) {
        this.costAD = costAD;
    }

    public GetCoastADP(IGetAdData adData) {
        this.adData = adData;
    }

    /** The user's visits of the request's ad and in all, an EnergyAdCostBean. */
    public void getCoastAd(AdvertiseRequest request) {
        AdService.call(() -> AdService.instance.getCost(request.getUserId(), request.getADId()),
                costAD::getCostADSuccess, costAD::getCostADError);
    }

    /** The energy-task ads of "ProductType", a List of AdvertiseResponseDTO. */
    public void getAdData(ArrayMap paramsMap) {
        // Only ProductType is read from the map; other entries are not sent.
        AdService.call(() -> AdService.instance.getAdData(paramsMap.get("ProductType")),
                adData::getAdSuccess, adData::getADError);
    }

    /** Counts a visit of "UserId" to "ADId"; answers an EnergyAdCostBean. */
    public void setEnergyADCost(ArrayMap paramsMap) {
        // This is the same service call as UserVisitCostADP.userVisitCostAd, here keyed by
        // "UserId" and "ADId" from the map.
        AdService.call(() -> AdService.instance.addEnergy(paramsMap.get("UserId"), paramsMap.get("ADId")),
                adData::getAdSuccess, adData::getADError);
    }
}

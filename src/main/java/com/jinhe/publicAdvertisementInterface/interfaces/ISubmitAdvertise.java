/*
 * Data calls answer through their callback object, calling either its success method or its error
 * method. Show calls and visit calls open screens or links from the Context they are given.
 */
package com.jinhe.publicAdvertisementInterface.interfaces;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.jinhe.publicAdvertisementInterface.bean.AdsSubmitRequestDTO;
import com.jinhe.publicAdvertisementInterface.bean.AdvertiseRequest;
import com.jinhe.publicAdvertisementInterface.bean.AdvertiseResponseDTO;
import com.jinhe.publicAdvertisementInterface.bean.ReqUserVisitCostAD;

import java.util.List;

/** What the app calls for ads. */
public interface ISubmitAdvertise {
    void submitAdvertise(Context context, List<AdsSubmitRequestDTO> list);
    void userVisitCostAD(ReqUserVisitCostAD adCostRequest, IUserVisitCostAD userVisitCostAD);
    void getCostAD(AdvertiseRequest request, IGetCostAD costAD);
    /**
     * The tests use ProductType as the key for getAdData, and UserId plus ADId for
     * setEnergyADCost, which counts one visit.
     */
    void getAdData(ArrayMap paramsMap, IGetAdData adData);
    void setEnergyADCost(ArrayMap paramsMap, IGetAdData adData);
    void showGoldDialog(Context context, double excessCost);
    void showADDialog(Context context, List<AdvertiseResponseDTO> list);
    void showADPageDialog(Context context, String storeId, String areaCode, List<AdvertiseResponseDTO> list);
    /**
     * Shows an ad whose AdProductType equals productType; when none matches, the screen it opens
     * finishes at once.
     */
    void showADDialog(Context context, int productType, double adXMax, int adXMin, String request);
    /**
     * Opens the ad's AdUrl and records the visit with its visit type; the Intent carries
     * FLAG_ACTIVITY_NEW_TASK, so an application Context works, and a null ad does nothing.
     */
    void visitAd(Context context, AdvertiseResponseDTO adDto, int AdProductType, int AdVisitType);
    void visitAd2(Context context, AdvertiseResponseDTO adDto, int AdProductType, int AdVisitType);
    void getAdConfig(IGetADConfig ADConfig);
    /**
     * Records a view rather than a visit.
     */
    void browseAd(AdvertiseResponseDTO adDto, int AdProductType, int AdVisitType);
}

/*
 * A thin facade that serves the advertising interface by handing each call to one of the module's
 * own parts. Data calls build a fresh presenter per request (UserVisitCostADP, GetCoastADP or
 * GetAdConfigP), and results come back only through the callback passed in. Dialog and page calls
 * start an activity with the given context and data. Ad click and browse calls go to the shared
 * AdvertiseOperateManager instance. No state is kept between calls, so they can be made in any
 * order.
 */
package com.jh.advertisement;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.jh.advertisement.activity.ADDialogActivity;
import com.jh.advertisement.activity.AdPageActivity;
import com.jh.advertisement.manager.AdvertiseLoadManager;
import com.jh.advertisement.manager.AdvertiseOperateManager;
import com.jh.advertisement.view.AdRawardDialog;
import com.jh.advertisement.webservice.GetAdConfigP;
import com.jh.advertisement.webservice.GetCoastADP;
import com.jh.advertisement.webservice.UserVisitCostADP;
import com.jinhe.publicAdvertisementInterface.bean.AdsSubmitRequestDTO;
import com.jinhe.publicAdvertisementInterface.bean.AdvertiseRequest;
import com.jinhe.publicAdvertisementInterface.bean.AdvertiseResponseDTO;
import com.jinhe.publicAdvertisementInterface.bean.ReqUserVisitCostAD;
import com.jinhe.publicAdvertisementInterface.interfaces.IGetADConfig;
import com.jinhe.publicAdvertisementInterface.interfaces.IGetAdData;
import com.jinhe.publicAdvertisementInterface.interfaces.IGetCostAD;
import com.jinhe.publicAdvertisementInterface.interfaces.ISubmitAdvertise;
import com.jinhe.publicAdvertisementInterface.interfaces.IUserVisitCostAD;

import java.util.List;

/**
 * 广告门面操作实现类
 */
public class SubmitAdvertiseImpl implements ISubmitAdvertise {
    /**
     * 提交广告数据
     * @param context
     * @param list
     */
    @Override
    public void submitAdvertise(Context context, List<AdsSubmitRequestDTO> list) {
        // Hands the whole list to the load manager's static method, which does the submission
        // work.
        AdvertiseLoadManager.sumbitAdvertise(context, list);
    }

    /**
     * 用户访问电量任务广告结果上传
     * @param adCostRequest
     * @param userVisitCostAD
     */
    @Override
    public void userVisitCostAD(ReqUserVisitCostAD adCostRequest, IUserVisitCostAD userVisitCostAD) {
        // A new presenter is made for every call, and the outcome is reported to userVisitCostAD
        // rather than returned.
        new UserVisitCostADP(userVisitCostAD).userVisitCostAd(adCostRequest);
    }

    /**
     * 获取广告累计电量和总电量消耗
     * @param request
     * @param costAD
     */
    @Override
    public void getCostAD(AdvertiseRequest request ,IGetCostAD costAD) {
        // The cost request and the two list calls below all go through GetCoastADP, each with its
        // own new instance bound to the caller's callback.
        new GetCoastADP(costAD).getCoastAd(request);
    }

    /**
     * 获取电量任务广告列表数据
     * @param paramsMap
     * @param adData
     */
    @Override
    public void getAdData(ArrayMap paramsMap, IGetAdData adData) {
        new GetCoastADP(adData).getAdData(paramsMap);
    }

    /**
     * 设置最新广告电量消耗
     * @param paramsMap
     * @param adData
     */
    @Override
    public void setEnergyADCost(ArrayMap paramsMap, IGetAdData adData) {
        new GetCoastADP(adData).setEnergyADCost(paramsMap);
    }

    /**
     * 展示电量不足的提醒弹窗
     * @param context
     * @param excessCost
     */
    @Override
    public void showGoldDialog(Context context, double excessCost) {
        // excessCost is passed unchanged to the dialog, which builds and shows the alert itself.
        new AdRawardDialog(context, excessCost).createAlertDialog();
    }

    /**
     * 显示广告弹窗
     * @param context
     * @param list
     */
    @Override
    public void showADDialog(Context context, List<AdvertiseResponseDTO> list) {

        // This overload passes ready ad data to the dialog activity, while the overload further
        // down passes only request parameters.
        ADDialogActivity.startActivity(context, list);
    }

    /**
     * 显示跳页面广告弹窗
     * @param context
     * @param storeId
     * @param areaCode
     * @param list
     */
    @Override
    public void showADPageDialog(Context context, String storeId, String areaCode, List<AdvertiseResponseDTO> list) {

        // The page activity's launcher takes store id before area code, which is the reverse of
        // this method's order, so the arguments are reordered here.
        AdPageActivity.openAdPageActivity(context, storeId, areaCode, list);
    }

    /**
     * 显示电量任务广告弹窗
     * @param context
     * @param productType
     * @param adXMax
     * @param adXMin
     * @param request
     */
    @Override
    public void showADDialog(Context context, int productType, double adXMax, int adXMin, String request) {

        ADDialogActivity.startActivity(context,productType,adXMax,adXMin,request);
    }

    /**
     * 从后端调用跳转广告
     * @param adDto
     * @param AdProductType
     * @param AdVisitType
     */
    @Override
    public void visitAd(Context context, AdvertiseResponseDTO adDto, int AdProductType, int AdVisitType) {

        // A null ad is ignored, so the caller gets no click and no error.
        if(adDto!=null){
            AdvertiseOperateManager.getInstance().clickAdvertiseNew(context,adDto,AdProductType,AdVisitType,true);
        }
    }

    /**
     * 从后端调用跳转广告
     * @param adDto
     * @param AdProductType
     * @param AdVisitType
     */
    @Override
    public void visitAd2(Context context, AdvertiseResponseDTO adDto, int AdProductType, int AdVisitType) {

        // Same as visitAd but routed to clickAdvertiseNew2, the path the ad page's own button also
        // uses.
        if(adDto!=null){
            AdvertiseOperateManager.getInstance().clickAdvertiseNew2(context,adDto,AdProductType,AdVisitType,true);
        }
    }
    /**
     * Loads the ad configuration through a new GetAdConfigP and delivers it to the ADConfig
     * callback.
     */
    @Override
    public void getAdConfig(IGetADConfig ADConfig) {
        new GetAdConfigP(ADConfig).getConfig();
    }

    /**
     * 浏览广告
     * @param adDto
     * @param AdProductType
     * @param AdVisitType
     */
    @Override
    public void browseAd(AdvertiseResponseDTO adDto, int AdProductType, int AdVisitType) {

        // adDto is passed straight to the manager, with no null check in this method.
        AdvertiseOperateManager.getInstance().browseAd(adDto, AdProductType, AdVisitType);
    }

}

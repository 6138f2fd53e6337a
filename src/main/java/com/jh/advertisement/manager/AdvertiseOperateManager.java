/*
 * Opens an ad's link and records visits with the ad service through one shared instance. Clicks
 * and views both go through report. It builds a ReqUserVisitCostAD from the current user id and
 * the ad's id, then sends it with a flag that tells clicks and views apart. The service's answer
 * is dropped and failures are only logged.
 */
package com.jh.advertisement.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.jh.adservice.AdService;
import com.jh.common.bean.ContextDTO;
import com.jinhe.publicAdvertisementInterface.bean.AdvertiseResponseDTO;
import com.jinhe.publicAdvertisementInterface.bean.ReqUserVisitCostAD;

/** Opens ads and reports their visits and views to the ad service. */
public class AdvertiseOperateManager {
    private static final AdvertiseOperateManager instance = new AdvertiseOperateManager();

    public static AdvertiseOperateManager getInstance() {
        return instance;
    }

    /** Opens the ad's link; reports the visit when isReport. */
    public void clickAdvertiseNew(Context context, AdvertiseResponseDTO ad, int productType, int visitType, boolean isReport) {
        // An ad with no link opens nothing, but it is still reported when isReport asks for it.
        if (!TextUtils.isEmpty(ad.getAdUrl())) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(ad.getAdUrl()));
            // The flag is needed when the caller passes a non-Activity context, such as the
            // application.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
        if (isReport) {
            report(false, ad, productType, visitType);
        }
    }

    /**
     * Forwards unchanged to clickAdvertiseNew.
     */
    public void clickAdvertiseNew2(Context context, AdvertiseResponseDTO ad, int productType, int visitType, boolean isReport) {
        clickAdvertiseNew(context, ad, productType, visitType, isReport);
    }

    /** Reports that the ad was seen. */
    public void browseAd(AdvertiseResponseDTO ad, int productType, int visitType) {
        report(true, ad, productType, visitType);
    }

    private void report(boolean seen, AdvertiseResponseDTO ad, int productType, int visitType) {
        ReqUserVisitCostAD visit = new ReqUserVisitCostAD();
        visit.setUserId(ContextDTO.getUserId());
        visit.setADId(ad.getADId());
        visit.setProductType(productType);
        visit.setVisitType(visitType);
        // seen is true for browseAd and false for a click.
        AdService.call(() -> AdService.instance.visit(visit, seen), r -> { }, e -> Log.w("AdvertiseOperateManager", e));
    }
}

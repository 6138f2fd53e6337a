/*
 * Sends a batch of ad submit records to the ad service; the answer is discarded and a failure is
 * only logged as a warning.
 */
package com.jh.advertisement.manager;

import android.content.Context;
import android.util.Log;

import com.jh.adservice.AdService;
import com.jinhe.publicAdvertisementInterface.bean.AdsSubmitRequestDTO;

import java.util.List;

public class AdvertiseLoadManager {
    /** Sends the ad records to the ad service. */
    public static void sumbitAdvertise(Context context, List<AdsSubmitRequestDTO> list) {
        AdService.call(() -> AdService.instance.submit(list), r -> { }, e -> Log.w("AdvertiseLoadManager", e));
    }
}

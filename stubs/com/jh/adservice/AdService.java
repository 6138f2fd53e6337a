package com.jh.adservice;

import com.jinhe.publicAdvertisementInterface.bean.AdsSubmitRequestDTO;
import com.jinhe.publicAdvertisementInterface.bean.AdvertiseResponseDTO;
import com.jinhe.publicAdvertisementInterface.bean.EnergyAdCostBean;
import com.jinhe.publicAdvertisementInterface.bean.ReqUserVisitCostAD;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.function.Consumer;

/**
 * Stand-in for the ad web service. It serves the ads a caller gives it (none at first), keeps the
 * records, visits and views sent to it, counts each user's energy-task visits per ad, and holds
 * the ad config. A request lacking what it needs, or any while down is set, fails.
 */
public class AdService {
    public static AdService instance = new AdService();

    public final List<AdvertiseResponseDTO> ads = new ArrayList<>();
    public final List<AdsSubmitRequestDTO> records = new ArrayList<>();
    public final List<ReqUserVisitCostAD> visits = new ArrayList<>();
    public final List<ReqUserVisitCostAD> views = new ArrayList<>();
    /** "userId/ADId" -> energy-task visits */
    private final Map<String, Integer> energy = new HashMap<>();
    public String config;
    /** When set, every request fails with this error. */
    public String down;

    /** Sends a request; hands its answer to success, or its error to error. */
    public static <T> void call(Callable<T> request, Consumer<T> success, Consumer<String> error) {
        T answer;
        try {
            answer = request.call();
        } catch (Exception e) {
            error.accept(e.getMessage());
            return;
        }
        success.accept(answer);
    }

    /** The ads of a product type. */
    public List<AdvertiseResponseDTO> getAdData(Object productType) throws Exception {
        need(productType);
        List<AdvertiseResponseDTO> out = new ArrayList<>();
        for (AdvertiseResponseDTO ad : ads) {
            if (String.valueOf(productType).equals(ad.getAdProductType())) {
                out.add(ad);
            }
        }
        return out;
    }

    public Object submit(List<AdsSubmitRequestDTO> list) throws Exception {
        need(list);
        return records.addAll(list);
    }

    /** Keeps a visit, or a view when seen, of an ad. */
    public Object visit(ReqUserVisitCostAD visit, boolean seen) throws Exception {
        need(visit.getADId());
        return (seen ? views : visits).add(visit);
    }

    /** Counts one energy-task visit of the user to the ad and answers the counts. */
    public EnergyAdCostBean addEnergy(Object userId, Object adId) throws Exception {
        need(userId, adId);
        energy.merge(userId + "/" + adId, 1, Integer::sum);
        return getCost(userId, adId);
    }

    public EnergyAdCostBean getCost(Object userId, Object adId) throws Exception {
        need(userId, adId);
        EnergyAdCostBean cost = new EnergyAdCostBean();
        cost.setAdCost(energy.getOrDefault(userId + "/" + adId, 0));
        energy.forEach((k, n) -> {
            if (k.startsWith(userId + "/")) {
                cost.setTotalCost(cost.getTotalCost() + n);
            }
        });
        return cost;
    }

    public String getConfig() throws Exception {
        need(config);
        return config;
    }

    private void need(Object... values) throws Exception {
        if (down != null) {
            throw new Exception(down);
        }
        for (Object v : values) {
            if (v == null || "".equals(v)) {
                throw new Exception("缺少请求数据");
            }
        }
    }
}

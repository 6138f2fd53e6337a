/*
 * Robolectric tests run SubmitAdvertiseImpl against an AdService double installed as
 * AdService.instance, so each test reads back the visits, views, records and counts that the
 * double kept. Show calls start an Activity from host; opened() builds that Activity from the
 * captured Intent so its views can be read and clicked. Data calls answer into the Answer
 * collector. The signed-in user of ILoginService decides whose visit is counted.
 */
package com.jh.advertisement;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.util.ArrayMap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jh.adservice.AdService;
import com.jh.common.login.ILoginService;
import com.jinhe.publicAdvertisementInterface.bean.*;
import com.jinhe.publicAdvertisementInterface.interfaces.*;
import com.jinher.commonlib.publicadvertisement.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SubmitAdvertiseImplTest {
    private final SubmitAdvertiseImpl ads = new SubmitAdvertiseImpl();
    private final Activity host = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * JUnit builds a new test object for each test method, so each test gets its own empty
     * AdService as the static instance.
     */
    private final AdService service = AdService.instance = new AdService();
    private final Answer answer = new Answer();

    /**
     * Builds an ad whose slogan and URL come from its id, so the assertions can tell ads apart,
     * e.g. a1 gives slogan a1.
     */
    private static AdvertiseResponseDTO ad(String id, String productType) {
        AdvertiseResponseDTO ad = new AdvertiseResponseDTO();
        ad.setADId(id);
        ad.setAdProductType(productType);
        ad.setAdSlogan("slogan " + id);
        ad.setAdUrl("https://shop.example/" + id);
        return ad;
    }

    /**
     * Takes the next Intent that host started and runs that Activity through setup(), so its
     * layout is inflated. It throws if host started nothing.
     */
    private Activity opened() throws Exception {
        Intent intent = shadowOf(host).getNextStartedActivity();
        Class<Activity> type = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Returns the data URI of the Activity's next started Intent, which is the ad link a visit
     * opened.
     */
    private static String link(Activity from) {
        return shadowOf(from).getNextStartedActivity().getDataString();
    }

    @Test
    public void adPageShowsAdCountsDownAndOpensIt() throws Exception {
        AdvertiseResponseDTO ad = ad("a1", "3");
        ad.setAdPageTitleTwo("金禾商城");
        ad.setDisplayDuration(2);
        ad.setExistReward(true);
        ad.setBrowseRewardAmount(1.5);
        ad.setButtonDesc("去看看");
        ads.showADPageDialog(host, "s1", "110000", List.of(ad));
        Activity page = opened();
        // Four views are joined with spaces: company from AdPageTitleTwo, description from the
        // slogan, the 1.5 reward with 元, and the two-second wait.
        assertEquals("金禾商城 slogan a1 1.5元 2秒后可关闭", text(page, R.id.tv_company) + " " + text(page, R.id.tv_desc)
                + " " + text(page, R.id.tv_reward_price) + " " + text(page, R.id.tv_close_time));
        // Both the back image and the ad image must have a drawable set.
        for (int id : new int[] {R.id.iv_back, R.id.iv_img}) {
            assertNotNull(((ImageView) page.findViewById(id)).getDrawable());
        }
        // Each second of looper time moves the countdown one step: 2 becomes 1, and 1 becomes 关闭.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("1秒后可关闭", text(page, R.id.tv_close_time));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("关闭", text(page, R.id.tv_close_time));

        // u1 is signed in only around the click, so the visit counts for u1, and is signed out
        // afterwards so the static login state doesn't reach other tests.
        ILoginService.getIntance().login("u1");
        page.findViewById(R.id.tv_go).performClick();
        ILoginService.getIntance().login(null);
        assertEquals("https://shop.example/a1", link(page));
        assertEquals("a1", service.visits.get(0).getADId());
        // One click counts one visit of a1 for u1.
        assertEquals(1, service.getCost("u1", "a1").getAdCost());
        // Once the countdown is done, clicking the close text finishes the page.
        page.findViewById(R.id.tv_close_time).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void adPageWithoutButtonOrWait() throws Exception {
        // With no ButtonDesc and a DisplayDuration of 0, the go button is INVISIBLE (it keeps its
        // space) and closing is allowed at once.
        ads.showADPageDialog(host, "s1", "110000", List.of(ad("a1", "3")));
        Activity page = opened();
        assertEquals(View.INVISIBLE, page.findViewById(R.id.tv_go).getVisibility());
        assertEquals("关闭", text(page, R.id.tv_close_time));
    }

    @Test
    public void popUpOpensAdOrCloses() throws Exception {
        // In the pop-up, the open button visits the ad and finishes; the close button only
        // finishes.
        ads.showADDialog(host, List.of(ad("a1", "3")));
        Activity popUp = opened();
        assertEquals("slogan a1", text(popUp, R.id.tv_title));
        popUp.findViewById(R.id.tv_open).performClick();
        assertEquals("https://shop.example/a1", link(popUp));
        // Exactly one visit is recorded, from the open click.
        assertEquals(1, service.visits.size());
        assertTrue(popUp.isFinishing());

        ads.showADDialog(host, List.of(ad("a1", "3")));
        popUp = opened();
        popUp.findViewById(R.id.tv_close).performClick();
        assertTrue(popUp.isFinishing());
    }

    @Test
    public void energyPopUpShowsAnAdOfItsTypeOrCloses() throws Exception {
        // Only a2 has product type 5, so the energy pop-up for 5 shows a2; type 7 matches no ad,
        // and its pop-up finishes at once.
        service.ads.addAll(List.of(ad("a1", "3"), ad("a2", "5")));
        ads.showADDialog(host, 5, 10.5, 1, "r");
        Activity popUp = opened();
        assertEquals("slogan a2", text(popUp, R.id.tv_title));

        ads.showADDialog(host, 7, 10.5, 1, "r");
        assertTrue(opened().isFinishing());
    }

    @Test
    public void goldDialogShowsTheExcess() {
        ads.showGoldDialog(host, 2.5);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The message must contain the excess amount as passed, 2.5.
        assertTrue(dialog.isShowing() && shadowOf(dialog).getMessage().toString().contains("2.5"));
    }

    @Test
    public void visitOpensAndReportsBrowseReports() {
        ads.visitAd(RuntimeEnvironment.getApplication(), ad("a1", "3"), 3, 1);
        Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW + " https://shop.example/a1", view.getAction() + " " + view.getDataString());
        assertTrue((view.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        ads.visitAd2(host, ad("a2", "3"), 3, 2);
        assertEquals("https://shop.example/a2", link(host));
        // A null ad starts nothing and records no visit, so after the two real visits the count is
        // still 2.
        ads.visitAd(host, null, 3, 1);
        assertNull(shadowOf(host).getNextStartedActivity());
        assertEquals(2, service.visits.size());
        // The second recorded visit keeps the visit type 2 that was passed to visitAd2.
        assertEquals(2, service.visits.get(1).getVisitType());

        // browseAd records into views, not visits.
        ads.browseAd(ad("a3", "3"), 3, 0);
        assertEquals("a3", service.views.get(0).getADId());
    }

    @Test
    public void submitReachesTheService() {
        List<AdsSubmitRequestDTO> records = List.of(new AdsSubmitRequestDTO());
        ads.submitAdvertise(host, records);
        // List equality compares elements, so this holds whether the service keeps the list itself
        // or a copy of it.
        assertEquals(records, service.records);
    }

    /** Keeps each callback's answer or error. */
    static class Answer implements IGetAdData<Object>, IGetCostAD, IUserVisitCostAD, IGetADConfig {
        /**
         * Each success or error overwrites the last one, so assertions read only the latest
         * answer.
         */
        Object got;
        String error;

        public void getAdSuccess(Object a) { got = a; }
        public void getADError(String e) { error = e; }
        public void getCostADSuccess(EnergyAdCostBean a) { got = a; }
        public void getCostADError(String e) { error = e; }
        public void userVisitCostADSuccess(EnergyAdCostBean a) { got = a; }
        public void userVisitCostADError(String e) { error = e; }
        public void getADConfigSuccess(String a) { got = a; }
        public void getADConfigError(String e) { error = e; }
    }

    /**
     * Builds an ArrayMap from alternating keys and values; an odd count throws
     * ArrayIndexOutOfBoundsException at the last key.
     */
    private static ArrayMap<String, Object> map(String... kv) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            map.put(kv[i], kv[i + 1]);
        }
        return map;
    }

    @Test
    public void energyTaskCallsCountVisitsPerUser() {
        service.ads.addAll(List.of(ad("a1", "3"), ad("a2", "5")));
        ads.getAdData(map("ProductType", "5"), answer);
        // ProductType 5 leaves only a2, the only served ad of that type.
        assertEquals("a2", ((List<AdvertiseResponseDTO>) answer.got).get(0).getADId());

        ads.setEnergyADCost(map("UserId", "u1", "ADId", "a1"), answer);
        // u1's one visit of a1 is answered with AdCost 1.
        assertEquals(1, ((EnergyAdCostBean) answer.got).getAdCost());
        ReqUserVisitCostAD visit = new ReqUserVisitCostAD();
        visit.setUserId("u1");
        visit.setADId("a2");
        ads.userVisitCostAD(visit, answer);
        ads.userVisitCostAD(visit, answer);
        // The same request object is reused; changing its user makes the third call count for u2
        // only.
        visit.setUserId("u2");
        ads.userVisitCostAD(visit, answer);
        AdvertiseRequest request = new AdvertiseRequest();
        request.setUserId("u1");
        request.setADId("a2");
        ads.getCostAD(request, answer);
        EnergyAdCostBean cost = (EnergyAdCostBean) answer.got;
        // u1 has two visits of a2, and three in all once the visit of a1 is added; u2's visit
        // counts toward neither number.
        assertEquals("2 of 3", cost.getAdCost() + " of " + cost.getTotalCost());
    }

    @Test
    public void configComesBack() {
        service.config = "{\"ShowAd\":true}";
        ads.getAdConfig(answer);
        // The config string comes back unchanged.
        assertEquals(service.config, answer.got);
    }

    @Test
    public void missingDataOrFailingServiceGiveErrors() {
        Answer[] answers = {new Answer(), new Answer(), new Answer(), new Answer(), new Answer()};
        ads.getAdData(map(), answers[0]);
        ads.setEnergyADCost(map("ADId", "a1"), answers[1]);
        ads.userVisitCostAD(new ReqUserVisitCostAD(), answers[2]);
        ads.getAdConfig(answers[3]);
        // Setting down only after those four calls makes getCostAD fail on the service itself, and
        // the service's message must reach the callback as it is.
        service.down = "服务不可用";
        ads.getCostAD(new AdvertiseRequest(), answers[4]);
        for (Answer a : answers) {
            // A failing call must not also deliver a success.
            assertNull(a.got);
            assertNotNull(a.error);
        }
        assertEquals("服务不可用", answers[4].error);
    }
}

/*
 * Drives the screens of several components under Robolectric and prints the visible text of each,
 * in the order run() calls its sections. All sections share one host activity: mapTitleBars and
 * messageStrip replace its content view, while ads and orgManage start new screens from it.
 * opened() replays the intent that the last start call on the host recorded, and builds that
 * activity. print() drains the main looper and then walks the view tree depth-first, so each
 * heading is followed by the texts in layout order.
 */
package example;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.amapcomponent.supermap.impl.AMapDetailTitleImp;
import com.jh.amapcomponent.supermap.impl.AMapSeachTitleImp;
import com.jh.amapcomponent.supermap.widget.MapLooperMessageView;
import com.jh.component.getImpl.ImplerControl;
import com.jh.messagecentercomponent.MessageCenterImpl;
import com.jh.messagecentercomponentinterface.interfaces.IMessageCenterInterface;
import com.jh.messagecentercomponentinterface.interfaces.MessageCenterConstants;
import com.jh.messagecentercomponentinterface.model.BusinessMessageDTO;
import com.jinher.commonlib.amapcomponent.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The example host: run with `mvn -B test -Dtest=ExampleHost`. Under Robolectric it opens each
 * screen from its own start, as the app does, builds each control, and prints what each shows.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleHost {
    /**
     * Shared by every section; each setContentView replaces what the previous section put there.
     */
    private final Activity host = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void run() throws Exception {
        ads();
        mapTitleBars();
        messageStrip();
        mineTitleBar();
        orgManage();
    }

    /** Ads: the full-screen ad page and the ad pop-up. */
    private void ads() throws Exception {
        var ad = new com.jinhe.publicAdvertisementInterface.bean.AdvertiseResponseDTO();
        ad.setADId("ad1");
        ad.setAdProductType("1");
        ad.setDisplayDuration(5);
        ad.setAdPageTitleTwo("金禾商城");
        ad.setAdSlogan("新鲜水果 当日送达");
        ad.setTypeName("水果礼盒");
        ad.setExistReward(true);
        ad.setBrowseRewardAmount(0.5);
        ad.setButtonDesc("去看看");
        ad.setAdUrl("https://shop.example/ad1");
        // The same one-ad list goes to both the full-screen page and the pop-up.
        var ads = new java.util.ArrayList<>(java.util.List.of(ad));
        var impl = new com.jh.advertisement.SubmitAdvertiseImpl();
        impl.showADPageDialog(host, "store1", "110000", ads);
        // If showADPageDialog started no activity, the recorded intent is null and opened() fails
        // on it.
        print("Ads: full-screen page", opened(host).getWindow().getDecorView());
        impl.showADDialog(host, ads);
        print("Ads: pop-up", opened(host).getWindow().getDecorView());
    }

    /** Map title bars: the detail and the search bar. */
    private void mapTitleBars() throws Exception {
        LinearLayout bars = new LinearLayout(host);
        bars.setOrientation(LinearLayout.VERTICAL);
        // A ViewStub can only inflate once it has a parent, so both stubs are added to bars and
        // shown before the title objects receive them.
        ViewStub detailStub = new ViewStub(host, R.layout.layout_amap_detail_title), searchStub = new ViewStub(host, R.layout.layout_amap_seach_title);
        bars.addView(detailStub);
        bars.addView(searchStub);
        host.setContentView(bars);
        AMapDetailTitleImp detail = new AMapDetailTitleImp(detailStub, host);
        detail.setTitleView("门店详情");
        detail.setAreaText("海淀区");
        AMapSeachTitleImp search = new AMapSeachTitleImp(searchStub, null, host);
        search.setCityText("北京");
        search.setEtSeachValue("咖啡");
        print("Map title bars", bars);
    }

    /** Map message strip. */
    private void messageStrip() throws Exception {
        // messages is static, so these entries stay until the clear at the end of this section.
        MessageCenterImpl.messages.add(new BusinessMessageDTO("您有一条新订单", 1));
        MessageCenterImpl.messages.add(new BusinessMessageDTO("门店今日客流 128 人", 2));
        MapLooperMessageView strip = new MapLooperMessageView(host);
        host.setContentView(strip);
        // The message-center implementation is looked up by component name and interface name,
        // then cast to the interface.
        strip.getHttpMsg((IMessageCenterInterface) ImplerControl.getInstance()
                .getImpl(MessageCenterConstants.ComponentName, "IMessageCenterInterface", null));
        // Advances the main looper's clock by three seconds and runs the work posted for that
        // span, so text the strip posts with a delay has appeared before printing.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        print("Map message strip", strip);
        // Stopping the strip and clearing the static list keep the messages and any pending posts
        // out of later sections.
        strip.stopMsg();
        MessageCenterImpl.messages.clear();
    }

    /** Personal-page title bar. */
    private void mineTitleBar() throws Exception {
        var role = new com.jh.autoconfigcomponent.network.responsebody.RoleBean();
        // One selected role is passed so the bar has a current role to show.
        role.setSelect(true);
        var bar = com.jh.autoconfigcomponent.viewcontainer.customize_view.MineTitleView.getInstance(host);
        bar.setRoleType(new java.util.ArrayList<>(java.util.List.of(role)));
        print("Personal title bar", bar);
    }

    /** Org management screen. */
    private void orgManage() throws Exception {
        com.jh.orgManage.ui.activity.OrgManageMainActivity.startActivity(host, "org-1", "一号店", "store-1");
        // The activity started by the static starter is built from its recorded intent, as in the
        // app.
        com.jh.orgManage.ui.activity.OrgManageMainActivity org =
                (com.jh.orgManage.ui.activity.OrgManageMainActivity) opened(host);
        print("Org management: main page", org.findViewById(android.R.id.content));
        org.startSettingDepartmentActivity("org-1", "store-1", "一号店", "d-1", "财务部");
        // print() drains the looper first, so the fragment transaction posted by the call above
        // has run before the text is read.
        print("Org management: department settings over the main page", org.findViewById(android.R.id.content));
    }

    /** Starts the activity that the last call opened and returns it. */
    @SuppressWarnings("unchecked")
    static Activity opened(Activity from) throws ClassNotFoundException {
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        // The class comes from the intent's component name; an unknown class throws
        // ClassNotFoundException, and the cast is unchecked.
        Class<Activity> type = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        // setup() takes the activity through create, start and resume, so its views exist when it
        // is returned.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Prints every visible text under view, with a heading. */
    static void print(String heading, View view) {
        // Runs posted work first, so text that a view sets after a post is included.
        ShadowLooper.idleMainLooper();
        StringBuilder out = new StringBuilder("== " + heading + "\n");
        texts(view, out);
        System.out.println(out);
    }

    private static void texts(View view, StringBuilder out) {
        // A view that is invisible or gone is skipped together with all its children, so a hidden
        // subtree prints nothing.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty TextViews are skipped; buttons and edit fields are TextView subclasses, so their
        // text prints too.
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            out.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            // Children are visited in index order, so the output follows the layout's order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}

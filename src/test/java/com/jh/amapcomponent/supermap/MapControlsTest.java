/*
 * Robolectric tests build the detail title bar and the search title bar on ViewStubs in one
 * Activity, click their views, and check visibility, texts, widths and the callbacks recorded in
 * calls. The test class is itself the search bar's OnSeachCallBack, so search and delete taps are
 * recorded too. The message strip takes its rows from MessageCenterImpl.messages and moves one
 * step for each two seconds of main-looper time. tearDown clears the static message and collect
 * lists and signs out, so no state carries over to another test.
 */
package com.jh.amapcomponent.supermap;

import static android.view.View.*;
import static com.jh.publicintelligentsupersion.utils.DisplayUtils.dip2px;
import static org.junit.Assert.*;

import android.app.Activity;
import android.view.*;
import android.view.inputmethod.InputMethodManager;
import android.widget.*;

import com.jh.amapcomponent.supermap.impl.*;
import com.jh.amapcomponent.supermap.widget.MapLooperMessageView;
import com.jh.common.collect.JHCollectUtils;
import com.jh.common.login.ILoginService;
import com.jh.component.getImpl.ImplerControl;
import com.jh.messagecentercomponent.MessageCenterImpl;
import com.jh.messagecentercomponentinterface.model.BusinessMessageDTO;
import com.jh.publicintelligentsupersion.utils.DisplayUtils;
import com.jinher.commonlib.amapcomponent.R;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.lang.reflect.Field;
import java.util.*;
import java.util.concurrent.TimeUnit;

/** The map title bars and the message strip. */
@RunWith(RobolectricTestRunner.class)
public class MapControlsTest implements AMapSeachTitleImp.OnSeachCallBack {
    private final Activity a = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> calls = new ArrayList<>();
    private final MapLooperMessageView strip = new MapLooperMessageView(a);
    /**
     * Set only by searchBar, so onDelSearchOnClick can read its text only in that test.
     */
    private AMapSeachTitleImp b;

    public void onSearchOnClick() {
        calls.add("search");
    }

    public void onDelSearchOnClick() {
        // Records the text as it is when the callback runs, which shows whether delete cleared the
        // field first.
        calls.add("del:" + b.getEtSeachText());
    }

    @After
    public void tearDown() {
        MessageCenterImpl.messages.clear();
        JHCollectUtils.collected.clear();
        ILoginService.getIntance().login(null);
    }

    /**
     * Each bar is built on a ViewStub that is the Activity's whole content, so v() finds only that
     * bar's views.
     */
    private ViewStub stub(int layout) {
        ViewStub stub = new ViewStub(a, layout);
        a.setContentView(stub);
        return stub;
    }

    private View v(int id) {
        return a.findViewById(id);
    }

    private void click(int... ids) {
        for (int id : ids) {
            v(id).performClick();
        }
    }

    private String arrowText(int id) {
        // Index 2 of the compound drawables is the right one; non-zero bounds show that
        // setCityArrowDown gave the arrow a drawable size.
        assertTrue(((TextView) v(id)).getCompoundDrawables()[2].getBounds().width() > 0);
        return ((TextView) v(id)).getText().toString();
    }

    /**
     * Runs the action, lets one second of main-looper time pass so layout and animations finish,
     * then reads the group's width.
     */
    private int widthAfter(Runnable action) {
        action.run();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return v(R.id.ll_amap_head_search_group).getWidth();
    }

    /** A tap widens the search group, hide narrows it; title: hidden meanwhile, or null. */
    private void assertSearchGroup(Runnable hide, Runnable noChangeMap, View title) {
        View group = v(R.id.ll_amap_head_search_group), left = v(R.id.ll_amap_search_left);
        // For example, on a 320 px screen at density 1, full is 300, the first tap gives 254, and
        // hiding gives 77.
        int full = DisplayUtils.getWidth(a) - dip2px(a, 20);
        // The first tap widens the group to full minus 46 dp and hides the left button.
        assertEquals(full - dip2px(a, 46), widthAfter(left::performClick));
        assertEquals(GONE, left.getVisibility());
        // Hiding shrinks the group to 77 dp and makes it INVISIBLE, so it keeps its place, while
        // the left button shows again; any given title is GONE after the hide.
        assertEquals(dip2px(a, 77), widthAfter(() -> {
            hide.run();
            assertTrue(title == null || title.getVisibility() == GONE);
        }));
        assertEquals(INVISIBLE, group.getVisibility());
        assertEquals(VISIBLE, left.getVisibility());
        // After showChangeMap(false), the next tap widens the group to the full width rather than
        // full minus 46 dp.
        noChangeMap.run();
        assertEquals(full, widthAfter(left::performClick));
        // After widening again, the title is back to VISIBLE.
        assertTrue(title == null || title.getVisibility() == VISIBLE);
    }

    @Test
    public void detailBar() {
        AMapDetailTitleImp bar = new AMapDetailTitleImp(stub(R.layout.layout_amap_detail_title), a);
        bar.setTitleView("详情");
        bar.setAreaText("海淀区");
        bar.setCityArrowDown();
        assertEquals("海淀区", arrowText(R.id.text_area));
        bar.registerTitleLeftListener(x -> calls.add("left"));
        bar.registerTitleRightListener(x -> calls.add("right"));
        bar.setAreaClick(x -> calls.add("area"));
        click(R.id.iv_title_detail_left, R.id.iv_title_detail_right, R.id.iv_title_detail_right_lottie, R.id.text_area);
        // The right icon and its lottie twin both call the right listener, which gives two right
        // entries.
        assertEquals(List.of("left", "right", "right", "area"), calls);
        View right = v(R.id.iv_title_detail_right);
        bar.hintLeftView(GONE);
        bar.hintRightView(GONE);
        bar.setAreaVisiblty(GONE);
        // ANDing gives GONE (8) only if every view is GONE, since VISIBLE is 0 and INVISIBLE is 4.
        assertEquals(GONE, v(R.id.iv_title_detail_left).getVisibility() & right.getVisibility() & v(R.id.text_area).getVisibility());
        // Tag 2 shows the right icon and sets it as the view's tag; tag 4 hides it.
        bar.setTitleRightRes("2", R.drawable.amap_arrow_down);
        assertEquals(VISIBLE, right.getVisibility());
        assertEquals("2", right.getTag());
        bar.setTitleRightRes("4", R.drawable.amap_arrow_down);
        assertEquals(GONE, right.getVisibility());

        TextView title = (TextView) v(R.id.tv_title_detail_center);
        assertEquals("详情", title.getText().toString());
        assertSearchGroup(bar::hideRealSearchGroup, () -> bar.showChangeMap(false), title);
    }

    @Test
    public void searchBar() {
        b = new AMapSeachTitleImp(stub(R.layout.layout_amap_seach_title), this, a);
        b.setCityText("北京");
        b.setCityClickListener(x -> calls.add("city"));
        b.setCityArrowDown();
        assertEquals("北京", arrowText(R.id.tv_title_seach_city));
        b.setSeachHint("搜索地点");
        b.setEtSeachValue("咖啡");
        assertEquals("搜索地点" + "咖啡", b.getEtHintText() + b.getEtSeachText());
        assertEquals(VISIBLE, v(R.id.img_search_delete).getVisibility());
        click(R.id.tv_title_seach_city, R.id.img_search_delete, R.id.ll_seach_group);
        // Delete clears the text before calling back (del: with empty text) and then hides itself;
        // tapping the group calls onSearchOnClick.
        assertEquals(List.of("city", "del:", "search"), calls);
        assertEquals(GONE, v(R.id.img_search_delete).getVisibility());

        InputMethodManager imm = a.getSystemService(InputMethodManager.class);
        // The soft keyboard is shown first, so hideEditKeyboard has something to hide.
        imm.showSoftInput(v(R.id.et_titl_seach), 0);
        b.hideEditKeyboard();
        assertFalse(Shadows.shadowOf(imm).isSoftInputVisible());
        // Null skips the title checks, since the search bar is checked without a title view.
        assertSearchGroup(b::hideRealSearchGroup, () -> b.showChangeMap(false), null);
    }

    private static void hold(String... texts) {
        for (String text : texts) {
            // The second constructor argument is the list size at the time of adding, so the
            // values go 0, 1, 2 and on.
            MessageCenterImpl.messages.add(new BusinessMessageDTO(text, MessageCenterImpl.messages.size()));
        }
    }

    /** After 2 s: the top row's text and background (unless 0). */
    private void assertTop(String text, int res) {
        // Two seconds of looper time make one step of the strip.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        TextView top = (TextView) strip.getChildAt(0);
        assertEquals(text, top.getText().toString());
        if (res != 0) {
            // getCreatedFromResId tells which drawable resource the background was built from.
            assertEquals(res, Shadows.shadowOf(top.getBackground()).getCreatedFromResId());
        }
    }

    @Test
    public void stripCyclesNewestMessages() {
        a.setContentView(strip);
        // LayoutTransition runs only in a visible window; Robolectric leaves it off.
        a.getWindow().getDecorView().getViewRootImpl().dispatchAppVisibility(true);
        hold("m0", "m1", "m2", "m3", "m4");
        // getHttpMsg reads the held messages through the message center, and idling the looper
        // once runs that load and the first display.
        strip.getHttpMsg(new MessageCenterImpl());
        ShadowLooper.idleMainLooper();
        // With five messages, the top row goes m2, m3, m4 and then wraps to m0, with backgrounds
        // three, one and two for the first three.
        assertTop("m2", R.drawable.shape_amap_message_looper_three);
        assertTop("m3", R.drawable.shape_amap_message_looper_one);
        assertTop("m4", R.drawable.shape_amap_message_looper_two);
        assertTop("m0", 0);
        // Older rows fade by a third per new row; the faded-out oldest has dropped off.
        assertEquals(4, strip.getChildCount());
        // Rows faded by thirds run 1, 2/3, 1/3, 0, so the top row minus the fourth row is 1.
        assertEquals(1f, strip.getChildAt(0).getAlpha() - strip.getChildAt(3).getAlpha(), 0.01f);
        // While the parent is inactive the strip stays on m0; once it is active again, the next
        // step shows m1.
        strip.setParentLifeStatus(false);
        assertTop("m0", 0);
        strip.setParentLifeStatus(true);
        assertTop("m1", 0);

        // With the list emptied, the next step hides the strip; two new messages bring it back
        // with n1 on top.
        MessageCenterImpl.messages.clear();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(GONE, strip.getVisibility());
        hold("n0", "n1");
        assertTop("n1", 0);
        assertEquals(VISIBLE, strip.getVisibility());
        // After stopMsg, a newly held n2 never shows, and only one row remains.
        strip.stopMsg();
        hold("n2");
        assertTop("n1", 0);
        assertEquals(1, strip.getChildCount());
    }

    @Test
    public void stripTapOpensLoginOrMessageCenter() throws Exception {
        // The first tap is signed out and should open login; the second is signed in and should
        // open the message center.
        strip.performClick();
        ILoginService.getIntance().login("u1");
        strip.performClick();
        // impls holds the registered implementations under component/interface keys. Removing the
        // message-center key makes the lookup fail, so the tap shows a toast instead, and finally
        // puts the key back for other tests.
        Field field = ImplerControl.class.getDeclaredField("impls");
        field.setAccessible(true);
        Properties impls = (Properties) field.get(ImplerControl.getInstance());
        String key = "messagecentercomponent/IMessageCenterInterface";
        Object impl = impls.remove(key);
        try {
            strip.performClick();
        } finally {
            impls.put(key, impl);
        }
        assertEquals("应用未开通消息功能", ShadowToast.getTextOfLatestToast());
        // getNextStartedActivity returns the most recent start first, so the signed-in start comes
        // before the login one.
        assertEquals("MessageCenterActivity", next());
        assertEquals("LoginActivity", next());
        // The tap that showed the toast started nothing.
        assertNull(Shadows.shadowOf(a).getNextStartedActivity());
        // The code collects only the signed-in taps.
        assertEquals(2, JHCollectUtils.collected.size());
        // Index 1 is the tap that only showed the toast; it is still collected, with this oper
        // type.
        assertEquals("clk_btn_xiaoxilaba", JHCollectUtils.collected.get(1).getOper_type());
    }

    private String next() {
        // The greedy pattern removes everything up to the last dot, leaving the simple class name.
        return Shadows.shadowOf(a).getNextStartedActivity().getComponent().getShortClassName().replaceAll(".*\\.", "");
    }
}

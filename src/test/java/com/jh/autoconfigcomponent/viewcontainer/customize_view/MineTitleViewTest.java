/*
 * Robolectric tests click MineTitleView's setting, share and find buttons and check which Activity
 * each one starts, or the toast when the needed component is absent. Absence is set up by removing
 * a key from ImplerControl's impls Properties or by pointing ShareReflection at a class that
 * doesn't load. Each change is undone in finally so other tests see the normal setup.
 */
package com.jh.autoconfigcomponent.viewcontainer.customize_view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jh.autoconfigcomponent.R;
import com.jh.autoconfigcomponent.find.FindActivity;
import com.jh.autoconfigcomponent.network.responsebody.RoleBean;
import com.jh.autoconfigcomponent.utils.ShareReflection;
import com.jh.common.collect.JHCollectUtils;
import com.jh.common.login.ILoginService;
import com.jh.component.getImpl.ImplerControl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Properties;

@RunWith(RobolectricTestRunner.class)
public class MineTitleViewTest {
    private static final String KEY = "settingcomponent/ISettingInterface";
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final MineTitleView bar = MineTitleView.getInstance(activity);

    /**
     * Sets the bar as the content view before clicking, then returns the Intent the click started,
     * or null if it started none.
     */
    private Intent click(int id) {
        activity.setContentView(bar);
        bar.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void settingsOpensTheComponentOrSaysUnsupported_collectedEitherWay() throws Exception {
        // With the settingcomponent key registered, the tap opens the setting component's
        // Activity.
        assertEquals("com.jh.settingcomponent.SettingActivity", click(R.id.setting_view).getComponent().getClassName());
        Field f = ImplerControl.class.getDeclaredField("impls");
        f.setAccessible(true);
        Properties impls = (Properties) f.get(ImplerControl.getInstance());
        Object impl = impls.remove(KEY);
        try {
            assertNull(click(R.id.setting_view));
        } finally {
            impls.put(KEY, impl);
        }
        assertEquals("当前版本不支持此功能", ShadowToast.getTextOfLatestToast());
        int n = JHCollectUtils.collected.size();
        // Both the tap that opened settings and the unsupported tap are collected as the last two
        // entries.
        assertEquals("clk_btn_shezhi", JHCollectUtils.collected.get(n - 2).getOper_type());
        assertEquals("clk_btn_shezhi", JHCollectUtils.collected.get(n - 1).getOper_type());
    }

    @Test
    public void shareOffersTheTitleThroughTheShareSheet() {
        Intent chooser = click(R.id.share_view);
        // Share wraps an ACTION_SEND carrying the text inside a chooser.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("分享给好友", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void shareWithoutTheComponentSaysUnsupported() {
        String shareClass = ShareReflection.shareViewClass;
        // With a share class name that can't be loaded, share shows the toast and starts nothing.
        ShareReflection.shareViewClass = "absent.ShareView";
        try {
            MineTitleView.getInstance(activity).findViewById(R.id.share_view).performClick();
        } finally {
            ShareReflection.shareViewClass = shareClass;
        }
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("当前版本不支持此功能", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void findAsksForLoginThenOpensTheFirstSelectedRole() {
        ArrayList<RoleBean> roles = new ArrayList<>();
        // Three roles with user types 0, 1 and 2 and stores store0 to store2; all but the first
        // are selected, so the first selected one is type 1 with store1.
        for (int i = 0; i < 3; i++) {
            RoleBean role = new RoleBean();
            role.setUserType(i);
            role.setStoreId("store" + i);
            role.setSelect(i > 0);
            roles.add(role);
        }
        // The find button stays GONE until roles are set.
        assertEquals(View.GONE, bar.findViewById(R.id.find_view).getVisibility());
        bar.setRoleType(roles);
        assertEquals(View.VISIBLE, bar.findViewById(R.id.find_view).getVisibility());
        // While signed out, find opens the login screen.
        assertEquals("com.jh.common.login.LoginActivity", click(R.id.find_view).getComponent().getClassName());
        ILoginService.getIntance().login("u1");
        try {
            FindActivity screen = Robolectric.buildActivity(FindActivity.class, click(R.id.find_view)).setup().get();
            // FindActivity's first content child shows 发现 followed by the user type and store of
            // the first selected role, 1 and store1.
            assertEquals("发现 1 store1", ((TextView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0)).getText());
            for (RoleBean role : roles) {
                role.setSelect(false);
            }
            // With no role selected, the tap starts nothing.
            assertNull(click(R.id.find_view));
        } finally {
            // Signs out in finally so the static login state doesn't reach other tests.
            ILoginService.getIntance().login(null);
        }
    }
}

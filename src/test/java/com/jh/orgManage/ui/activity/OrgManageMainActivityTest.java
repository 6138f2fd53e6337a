/*
 * Runs OrgManageMainActivity under Robolectric, launching it the way the app does: start() calls
 * the activity's own static starter on a bare host activity, replays the intent that call recorded
 * into a real activity controller, and drains the main looper so pending fragment work finishes.
 * top() and text() always read the fragment currently in R.id.main_container, so every assertion
 * checks whatever page is on top. The tests cover the main page's store data, each sub-page's
 * title and info with back returning to the main page, survival across recreation, and delivery of
 * a new intent. The last test also checks that destruction resets the static Constants.managing
 * flag.
 */
package com.jh.orgManage.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.jh.orgManage.serviceProcessing.model.EmployeeInfo;
import com.jh.orgManage.ui.fragment.OrgManageMainFragment;
import com.jh.orgManage.utils.Constants;
import com.jinher.commonlib.orgmanagecomponent.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class OrgManageMainActivityTest {
	/**
	 * Serves only as the context the starter is called on; Robolectric records the intent instead
	 * of launching anything.
	 */
	private final Activity host = Robolectric.buildActivity(Activity.class).setup().get();

	private ActivityController<OrgManageMainActivity> start() {
		OrgManageMainActivity.startActivity(host, "org1", "一号店", "store1");
		// This removes the recorded intent from Robolectric's queue, so each start() reads the
		// intent from its own call.
		Intent intent = shadowOf(host).getNextStartedActivity();
		ActivityController<OrgManageMainActivity> c =
				Robolectric.buildActivity(OrgManageMainActivity.class, intent).setup();
		// Fragment transactions are committed asynchronously, so without this the container could
		// still be empty when the tests read it.
		idleMainLooper();
		return c;
	}

	private static String text(OrgManageMainActivity a, int id) {
		// Fails with a ClassCastException or NullPointerException if the top fragment's view has
		// no TextView with this id.
		return ((TextView) top(a).getView().findViewById(id)).getText().toString();
	}

	private static Fragment top(OrgManageMainActivity a) {
		// Returns the fragment most recently added to the container, which is the page the user
		// sees.
		return a.getSupportFragmentManager().findFragmentById(R.id.main_container);
	}

	@Test
	public void startShowsTheStore() {
		OrgManageMainActivity a = start().get();
		assertEquals("一号店", text(a, R.id.store_name));
		assertEquals("org1", text(a, R.id.org_id));
	}

	@Test
	public void pagesShowTheirDataAndBackTakesThemOff() {
		OrgManageMainActivity a = start().get();
		ArrayList<EmployeeInfo> employees =
				new ArrayList<>(List.of(new EmployeeInfo("张三"), new EmployeeInfo("李四")));
		// The expected info joins the passed store and department names with a newline, for
		// example "一号店" and "财务部" give "一号店\n财务部"; the batch-delete page joins employee names the
		// same way.
		page(a, () -> a.startAddEmployeeActivity("org1", "store1", "一号店", "d1", "财务部"),
				"添加员工", "一号店\n财务部");
		page(a, () -> a.startEditEmployeeActivity("org1", "store1", "e9"), "修改员工", "e9");
		page(a, () -> a.startAddDepartmentActivity("org1", "store1", "一号店"), "添加部门", "一号店");
		page(a, () -> a.startSettingDepartmentActivity("org1", "store1", "一号店", "d1", "财务部"),
				"部门设置", "一号店\n财务部");
		page(a, () -> a.startBatchDeletingActivity("org1", "store1", employees), "批量删除", "张三\n李四");
	}

	/**
	 * Each call opens one page and presses back, so it both starts and ends on the main page and
	 * the calls in the test do not affect one another.
	 */
	private static void page(OrgManageMainActivity a, Runnable open, String title, String info) {
		open.run();
		idleMainLooper();
		assertEquals(title, text(a, R.id.title));
		assertEquals(info, text(a, R.id.info));
		top(a).getView().findViewById(R.id.back).performClick();
		idleMainLooper();
		// Back must pop the page off the container rather than finish the activity, leaving the
		// main fragment on top.
		assertTrue(top(a) instanceof OrgManageMainFragment);
		assertEquals("一号店", text(a, R.id.store_name));
	}

	@Test
	public void recreateKeepsThePageOnTopAndTheMainPageUnder() {
		ActivityController<OrgManageMainActivity> c = start();
		c.get().startAddEmployeeActivity("org1", "store1", "一号店", "d1", "财务部");
		idleMainLooper();
		// recreate() replaces the activity instance with one rebuilt from saved state, so the test
		// reads c.get() after it instead of keeping an earlier reference.
		c.recreate();
		idleMainLooper();
		assertEquals("一号店\n财务部", text(c.get(), R.id.info));
		top(c.get()).getView().findViewById(R.id.back).performClick();
		idleMainLooper();
		assertEquals("一号店", text(c.get(), R.id.store_name));
	}

	@Test
	public void newIntentReachesTheMainPageAndDestroyClearsManaging() {
		ActivityController<OrgManageMainActivity> c = start();
		// The intent carries only orgId and storeName, and the main page must show both.
		c.newIntent(new Intent().putExtra("orgId", "org2").putExtra("storeName", "二号店"));
		assertEquals("二号店", text(c.get(), R.id.store_name));
		assertEquals("org2", text(c.get(), R.id.org_id));
		// Constants.managing is static, so it is set just before destruction to prove that destroy
		// clears it; it stays false for any later test in the same process.
		Constants.managing = true;
		c.pause().stop().destroy();
		assertFalse(Constants.managing);
	}
}

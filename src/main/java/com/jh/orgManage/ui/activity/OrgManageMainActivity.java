/*
 * Hosts the organization-management pages as fragments inside the single main_container view. The
 * static startActivity packs orgId, storeName and storeId into intent extras, and onCreate reads
 * them back. On a fresh start only, onCreate puts the main fragment in the container. The other
 * start methods add edit, department and batch-delete pages on top of it, and
 * removeCurrentFragment takes one off again. An intent delivered to a running instance through
 * onNewIntent becomes an organization-structure-changed event, and onDestroy clears the shared
 * Constants.managing flag.
 */
package com.jh.orgManage.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.Window;

import com.jh.fragment.JHFragmentActivity;
import com.jh.orgManage.serviceProcessing.model.EmployeeInfo;
import com.jh.orgManage.ui.fragment.BatchDeletingEmployeeFragment;
import com.jh.orgManage.ui.fragment.EditDepartmentFragment;
import com.jh.orgManage.ui.fragment.EditEmployeeInfoFragment;
import com.jh.orgManage.ui.fragment.OrgManageMainFragment;
import com.jh.orgManage.utils.Constants;
import com.jh.orgManage.utils.EventHandler;
import com.jinher.commonlib.orgmanagecomponent.R;

import java.util.ArrayList;

public class OrgManageMainActivity extends JHFragmentActivity {
	

	@Override
	public void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		// 去掉标题栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFormat(PixelFormat.TRANSLUCENT);
		// The layout is set after the window-feature request because Android requires feature
		// requests to come before any content is added.
		setContentView(R.layout.org_manage_main_activity);

		// The keys read here match those written by the static startActivity; a key absent from
		// the extras yields null, which is passed on unchecked.
		Bundle bundle = getIntent().getExtras();
		String orgId = bundle.getString("orgId");
		String storeName = bundle.getString("storeName");
		String storeId = bundle.getString("storeId");
		// When recreated, the fragment manager has already put back the pages that were shown.
		if (arg0 == null) {
			startActivity(orgId, storeName,storeId);
		}
	}
	
	
	/**
	 * Uses replace rather than add, so anything already in main_container is removed and the main
	 * page becomes the bottom layer that every later overlay sits on.
	 */
	private void initView(String orgId,String storeName,String storeId) {
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		OrgManageMainFragment fragment =  new OrgManageMainFragment();
		fragment.setOrgManageInterface(orgId, storeName,storeId);
		transaction.replace(R.id.main_container, fragment);		
		transaction.commit();
	}
	/**
	 * This instance overload only forwards to initView; it is told apart from the static launcher
	 * by its parameter list.
	 */
	public void startActivity(String orgId,String storeName,String storeId){
		initView(orgId, storeName,storeId);	
	}
	/****
	* 启动组织机构管理模块
	* @param context 调用模块的Context
    */
	public static void startActivity(
			 Context context, String orgId,
			String storeName,String storeId) {
		Intent intent = new Intent();
		intent.setClass(context,OrgManageMainActivity.class);

		Bundle bundle = new Bundle();
		// The same three keys are read in onCreate; onNewIntent reads only orgId and storeName.
		bundle.putString("orgId", orgId);
		bundle.putString("storeName", storeName);
		bundle.putString("storeId", storeId);
		
		intent.putExtras(bundle);
		context.startActivity(intent);
		
	}
	
	/**
	 * 启动添加员工信息页面
	 * @param orgId  PC机构ID
	 * @param storeId  标准机构Id
	 * @param storeName
	 * @param departmentId
	 * @param departmentName
	 */
	public void startAddEmployeeActivity(String orgId, String storeId,
			String storeName, String departmentId,String departmentName) {
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		EditEmployeeInfoFragment  fragment = new EditEmployeeInfoFragment(orgId, storeId,
				storeName, departmentId,departmentName);
		// Using add keeps the main fragment underneath, so removing this page shows it again. No
		// back-stack entry is recorded, so a back press finishes the activity instead of popping
		// this page.
		transaction.add(R.id.main_container, fragment);		
		transaction.commit();
	}

	/**
	 * 启动修改员工信息页面
	 * @param orgId  PC机构ID
	 * @param storeId  标准机构Id
	 * @param employeeId
	 */
	public void startEditEmployeeActivity(String orgId,String storeId,String employeeId) {
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		// This is the three-argument constructor, while startAddEmployeeActivity uses the
		// five-argument one; both pages share one fragment class.
		EditEmployeeInfoFragment fragment =  new EditEmployeeInfoFragment(orgId,storeId,employeeId);
		transaction.add(R.id.main_container, fragment);		
		transaction.commit();
	}
	
	/**
	 * 启动添加部门页面
	 * @param orgId
	 * @param storeId
	 * @param storeName
	 */
	public void startAddDepartmentActivity(String orgId, String storeId,	String storeName) {
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		EditDepartmentFragment fragment = new  EditDepartmentFragment(orgId, storeId,storeName);
		transaction.add(R.id.main_container,fragment);		
		transaction.commit();

	}
	/**
	 * 启动设置部门页面
	 * @param orgId
	 * @param storeId
	 * @param storeName
	 * @param departmentId
	 * @param departmentName
	 */
	

	public void startSettingDepartmentActivity(String orgId, String storeId,String storeName, 
			String departmentId,String departmentName) {
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		EditDepartmentFragment fragment = 
			new  EditDepartmentFragment(orgId, storeId,storeName,departmentId, departmentName);
		// The department fragment takes two extra arguments here compared with
		// startAddDepartmentActivity.
		transaction.add(R.id.main_container,fragment);		
		transaction.commit();
	}

	/**
	 * 跳转到批量删除页面
	 * @param orgId
	 * @param storeId
	 * @param employeeInfoList
	 */
	
	public void startBatchDeletingActivity(String orgId, String storeId,
			ArrayList<EmployeeInfo> employeeInfoList) {
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		BatchDeletingEmployeeFragment fragment =  new BatchDeletingEmployeeFragment(orgId, storeId,employeeInfoList);
		transaction.add(R.id.main_container, fragment);		
		transaction.commit();
	}
	/**
	 * Overlay pages have no back-stack entry, so closing one in code goes through this removal.
	 * commit schedules the change rather than applying it immediately.
	 */
	public void removeCurrentFragment(Fragment fragment){
	
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.remove(fragment);		
		transaction.commit();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replacing the stored intent makes later getIntent calls see these extras instead of the
		// launch ones.
		setIntent(intent);
		Bundle bundle = intent.getExtras();
		String orgId = bundle.getString("orgId");
		String storeName = bundle.getString("storeName");

		// Only orgId and storeName are forwarded; the page stack is left as it is.
		EventHandler.notifyEvent(EventHandler.Event.newOrganizationStructureChanged, orgId, storeName);

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The flag is cleared on every destroy, including one that comes before the activity is
		// recreated.
		Constants.managing = false;
	}

	@Override
	public void finish() {
		super.finish();
	}
	
	
	
}

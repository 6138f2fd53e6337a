/*
 * One page with two modes, chosen by whether a department name is set: adding a department to a
 * store, or showing a department's settings. The fields survive recreation through the saved
 * state, so the mode stays the same.
 */
package com.jh.orgManage.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jinher.commonlib.orgmanagecomponent.R;

/** Adds a department to a store, or shows one department's settings. */
public class EditDepartmentFragment extends Fragment {
	private String storeName;
	private String departmentName;

	/**
	 * Android uses this constructor when it recreates the fragment; the fields then come from the
	 * saved state.
	 */
	public EditDepartmentFragment() {
	}

	public EditDepartmentFragment(String orgId, String storeId, String storeName) {
		this.storeName = storeName;
	}

	public EditDepartmentFragment(String orgId, String storeId, String storeName,
			String departmentId, String departmentName) {
		this.storeName = storeName;
		this.departmentName = departmentName;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set again when the activity is recreated; the constructors set them the first time.
		if (savedInstanceState != null) {
			storeName = savedInstanceState.getString("storeName");
			departmentName = savedInstanceState.getString("departmentName");
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("storeName", storeName);
		outState.putString("departmentName", departmentName);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// A null departmentName, even one passed to the second constructor, selects add mode;
		// store S and department D show as S, a newline, D.
		return OrgManagePage.inflate(this, inflater, container, departmentName == null
				? R.string.org_add_department : R.string.org_setting_department,
				departmentName == null ? storeName : storeName + "\n" + departmentName);
	}
}

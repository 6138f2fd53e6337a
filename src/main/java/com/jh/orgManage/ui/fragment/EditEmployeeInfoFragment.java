/*
 * One page with two modes, chosen by whether an employee id is set: adding an employee to a
 * department, or editing one employee. Each constructor fills only the fields of its own mode, and
 * all three fields survive recreation through the saved state.
 */
package com.jh.orgManage.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jinher.commonlib.orgmanagecomponent.R;

/** Adds an employee to a department, or edits one employee. */
public class EditEmployeeInfoFragment extends Fragment {
	private String storeName;
	private String departmentName;
	private String employeeId;

	public EditEmployeeInfoFragment() {
	}

	public EditEmployeeInfoFragment(String orgId, String storeId, String storeName,
			String departmentId, String departmentName) {
		this.storeName = storeName;
		this.departmentName = departmentName;
	}

	/**
	 * In edit mode the store and department names stay null.
	 */
	public EditEmployeeInfoFragment(String orgId, String storeId, String employeeId) {
		this.employeeId = employeeId;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set again when the activity is recreated; the constructors set them the first time.
		if (savedInstanceState != null) {
			storeName = savedInstanceState.getString("storeName");
			departmentName = savedInstanceState.getString("departmentName");
			// A key that was never saved reads back as null, so the mode stays the same.
			employeeId = savedInstanceState.getString("employeeId");
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("storeName", storeName);
		outState.putString("departmentName", departmentName);
		outState.putString("employeeId", employeeId);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Add mode shows the store, a newline and the department; edit mode shows only the
		// employee id.
		return OrgManagePage.inflate(this, inflater, container, employeeId == null
				? R.string.org_add_employee : R.string.org_edit_employee,
				employeeId == null ? storeName + "\n" + departmentName : employeeId);
	}
}

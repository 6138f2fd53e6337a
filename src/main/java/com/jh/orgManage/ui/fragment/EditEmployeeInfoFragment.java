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

	public EditEmployeeInfoFragment(String orgId, String storeId, String storeName,
			String departmentId, String departmentName) {
		this.storeName = storeName;
		this.departmentName = departmentName;
	}

	public EditEmployeeInfoFragment(String orgId, String storeId, String employeeId) {
		this.employeeId = employeeId;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return OrgManagePage.inflate(this, inflater, container, employeeId == null
				? R.string.org_add_employee : R.string.org_edit_employee,
				employeeId == null ? storeName + "\n" + departmentName : employeeId);
	}
}

/*
 * Shows a page listing the given employees' names, one per line, and keeps that list across
 * recreation through the saved state.
 */
package com.jh.orgManage.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jh.orgManage.serviceProcessing.model.EmployeeInfo;
import com.jinher.commonlib.orgmanagecomponent.R;

import java.util.ArrayList;

/** Lists the employees it was given, one a line, for deleting together. */
public class BatchDeletingEmployeeFragment extends Fragment {
	private ArrayList<EmployeeInfo> employeeInfoList;

	/**
	 * Android uses this constructor when it recreates the fragment; the list then comes from the
	 * saved state.
	 */
	public BatchDeletingEmployeeFragment() {
	}

	public BatchDeletingEmployeeFragment(String orgId, String storeId,
			ArrayList<EmployeeInfo> employeeInfoList) {
		this.employeeInfoList = employeeInfoList;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set again when the activity is recreated; the constructor sets it the first time.
		if (savedInstanceState != null) {
			employeeInfoList =
					(ArrayList<EmployeeInfo>) savedInstanceState.getSerializable("employeeInfoList");
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// ArrayList and EmployeeInfo are both Serializable, so the list can be stored here.
		outState.putSerializable("employeeInfoList", employeeInfoList);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		StringBuilder names = new StringBuilder();
		for (EmployeeInfo info : employeeInfoList) {
			// A newline goes before every name once the text is non-empty, so A and B give A, a
			// newline, B; a null name shows as null.
			names.append(names.length() > 0 ? "\n" : "").append(info.getName());
		}
		return OrgManagePage.inflate(this, inflater, container, R.string.org_batch_delete, names);
	}
}

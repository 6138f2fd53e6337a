package com.jh.orgManage.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jh.orgManage.serviceProcessing.model.EmployeeInfo;
import com.jh.orgManage.ui.activity.OrgManageMainActivity;
import com.jinher.commonlib.orgmanagecomponent.R;

import java.util.ArrayList;

/** Lists the employees it was given, one a line, for deleting together. */
public class BatchDeletingEmployeeFragment extends Fragment {
	private ArrayList<EmployeeInfo> employeeInfoList;

	public BatchDeletingEmployeeFragment(String orgId, String storeId,
			ArrayList<EmployeeInfo> employeeInfoList) {
		this.employeeInfoList = employeeInfoList;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.org_manage_page, container, false);
		((TextView) view.findViewById(R.id.title)).setText(R.string.org_batch_delete);
		StringBuilder names = new StringBuilder();
		for (EmployeeInfo info : employeeInfoList) {
			names.append(names.length() > 0 ? "\n" : "").append(info.getName());
		}
		((TextView) view.findViewById(R.id.info)).setText(names);
		view.findViewById(R.id.back).setOnClickListener(
				v -> ((OrgManageMainActivity) getActivity()).removeCurrentFragment(this));
		return view;
	}
}

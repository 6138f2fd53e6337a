/*
 * Builds the shared layout of the pages shown over the main page: a title from a string resource,
 * an info text, and a back control that removes the page.
 */
package com.jh.orgManage.ui.fragment;

import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jh.orgManage.ui.activity.OrgManageMainActivity;
import com.jinher.commonlib.orgmanagecomponent.R;

/** The view of a page over the main page: its title, what it shows, and a back control. */
class OrgManagePage {
	static View inflate(Fragment page, LayoutInflater inflater, ViewGroup container, int title, CharSequence info) {
		View view = inflater.inflate(R.layout.org_manage_page, container, false);
		((TextView) view.findViewById(R.id.title)).setText(title);
		((TextView) view.findViewById(R.id.info)).setText(info);
		// The page's activity is read at click time and must be an OrgManageMainActivity.
		view.findViewById(R.id.back).setOnClickListener(
				v -> ((OrgManageMainActivity) page.getActivity()).removeCurrentFragment(page));
		return view;
	}
}

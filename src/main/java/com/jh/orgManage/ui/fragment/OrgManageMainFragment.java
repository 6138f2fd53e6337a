/*
 * Main page showing an organization id and a store name. setOrgManageInterface sets them first,
 * and later newOrganizationStructureChanged events replace them. The page listens only while its
 * view exists: it registers when the view is built and unregisters when the view is destroyed, so
 * show runs with its text views in place. Both values go into the saved state, including values an
 * event changed.
 */
package com.jh.orgManage.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jh.orgManage.utils.EventHandler;
import com.jinher.commonlib.orgmanagecomponent.R;

/** The main page: the store it was opened for; follows newOrganizationStructureChanged. */
public class OrgManageMainFragment extends Fragment implements EventHandler.Listener {
	private String orgId;
	private String storeName;
	private TextView storeNameView;
	private TextView orgIdView;

	/**
	 * Must be called before the view is created; otherwise both texts start empty.
	 */
	public void setOrgManageInterface(String orgId, String storeName, String storeId) {
		this.orgId = orgId;
		this.storeName = storeName;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set again when the activity is recreated; setOrgManageInterface sets them the first time.
		if (savedInstanceState != null) {
			orgId = savedInstanceState.getString("orgId");
			storeName = savedInstanceState.getString("storeName");
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("orgId", orgId);
		outState.putString("storeName", storeName);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.org_manage_main_fragment, container, false);
		storeNameView = view.findViewById(R.id.store_name);
		orgIdView = view.findViewById(R.id.org_id);
		show();
		EventHandler.addListener(this);
		return view;
	}

	@Override
	public void onDestroyView() {
		EventHandler.removeListener(this);
		super.onDestroyView();
	}

	@Override
	public void onEvent(EventHandler.Event event, Object... args) {
		if (event == EventHandler.Event.newOrganizationStructureChanged) {
			// Expects the org id and then the store name, both as Strings, or the casts throw.
			orgId = (String) args[0];
			storeName = (String) args[1];
			show();
		}
	}

	private void show() {
		storeNameView.setText(storeName);
		orgIdView.setText(orgId);
	}
}

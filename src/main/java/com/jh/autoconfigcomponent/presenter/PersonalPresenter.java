/*
 * Decides whether the personal page can offer sharing and tells its view through
 * IPersonalFragment.
 */
package com.jh.autoconfigcomponent.presenter;

import android.content.Context;

import com.jh.autoconfigcomponent.interfaces.IPersonalFragment;
import com.jh.autoconfigcomponent.utils.ShareReflection;

public class PersonalPresenter {
	private final Context mContext;
	private final IPersonalFragment mView;

	public PersonalPresenter(Context context, IPersonalFragment view) {
		mContext = context;
		mView = view;
	}

	/** Tells the view whether the app has the share component. */
	public void initShare() {
		// A share view is built only to test that the component is there, then dropped; when it is
		// absent, the failure is reported with code -1.
		if (ShareReflection.newInstanceShareToOthersView(mContext) != null) {
			mView.initShareSuccessed();
		} else {
			mView.initShareFailed(-1, "no share component");
		}
	}
}

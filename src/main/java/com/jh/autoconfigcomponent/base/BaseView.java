/*
 * A LinearLayout base that builds itself through two hooks and declares pause, resume and destroy
 * hooks for its host to call.
 */
package com.jh.autoconfigcomponent.base;

import android.content.Context;
import android.widget.LinearLayout;

/** A view of the personal page: built by initView() then initData() on creation. */
public abstract class BaseView extends LinearLayout {
	protected Context mContext;

	public BaseView(Context context) {
		super(context);
		mContext = context;
		// These calls run before the subclass constructor and field initializers, so initView and
		// initData can't rely on them.
		initView();
		initData();
	}

	public abstract void initView();

	public abstract void initData();

	public abstract void onViewPause();

	public abstract void onViewResume();

	public abstract void onViewDestory();
}

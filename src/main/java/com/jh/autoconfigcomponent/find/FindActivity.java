/*
 * Opens a screen that only shows a fixed label with the user type and store id it was started
 * with; the static getIntent builds the intent for it.
 */
package com.jh.autoconfigcomponent.find;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

/** The find screen of a role: its user type and store. */
public class FindActivity extends Activity {
	private static final String USER_TYPE = "userType";
	private static final String STORE_ID = "storeId";

	public static Intent getIntent(Context context, int userType, String storeId) {
		return new Intent(context, FindActivity.class).putExtra(USER_TYPE, userType).putExtra(STORE_ID, storeId);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView text = new TextView(this);
		// Missing extras show as 0 and as the text null.
		text.setText("发现 " + getIntent().getIntExtra(USER_TYPE, 0) + " " + getIntent().getStringExtra(STORE_ID));
		setContentView(text);
	}
}

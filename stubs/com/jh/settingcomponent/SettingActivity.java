package com.jh.settingcomponent;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/** Stand-in for the settings component's screen: a plain screen that says what it is. */
public class SettingActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("设置");
        setContentView(text);
    }
}

package com.jh.messagecentercomponent;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/** Stand-in for the message center's screen: a plain screen that says what it is. */
public class MessageCenterActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("消息中心");
        setContentView(text);
    }
}

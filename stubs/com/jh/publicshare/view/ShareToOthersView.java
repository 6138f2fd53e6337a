package com.jh.publicshare.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.jh.publicshareinterface.interfaces.IShareToOthersView;

/** Stand-in for the share component's view: its click offers the title through Android's share sheet. */
public class ShareToOthersView extends TextView implements IShareToOthersView {
    public ShareToOthersView(Context context) {
        super(context);
    }

    public void setTitlesAndSetTextSizeAndSetTextColor(String title, int textSize, int textColorRes) {
        setText(title);
        setTextSize(textSize);
        setTextColor(getResources().getColor(textColorRes));
    }

    public View.OnClickListener getOnClickListenerComeFromSetting() {
        return v -> {
            Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, getText().toString());
            v.getContext().startActivity(Intent.createChooser(send, getText()));
        };
    }
}

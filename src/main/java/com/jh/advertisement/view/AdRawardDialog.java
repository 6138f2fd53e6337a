/*
 * Builds and at once shows a dialog with a fixed title, a message ending in the missing amount,
 * and one button that only closes it.
 */
package com.jh.advertisement.view;

import android.app.AlertDialog;
import android.content.Context;

/** The not-enough-energy reminder. */
public class AdRawardDialog {
    private final Context context;
    private final double excessCost;

    public AdRawardDialog(Context context, double excessCost) {
        this.context = context;
        this.excessCost = excessCost;
    }

    public AlertDialog createAlertDialog() {
        // excessCost is joined as Java prints a double, so 5 shows as 5.0.
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle("电量不足")
                .setMessage("您的电量不足，还差" + excessCost)
                .setPositiveButton("知道了", null)
                .create();
        dialog.show();
        return dialog;
    }
}

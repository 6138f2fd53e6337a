/*
 * Holds one short Toast built from a string resource; getInstance makes a new one on each call,
 * and show can be called again on the same toast.
 */
package com.jh.app.util;

import android.content.Context;
import android.widget.Toast;

/** A short toast of a string resource. */
public class BaseToast {
    private final Toast toast;

    private BaseToast(Toast toast) {
        this.toast = toast;
    }

    public static BaseToast getInstance(Context context, int resId) {
        return new BaseToast(Toast.makeText(context, resId, Toast.LENGTH_SHORT));
    }

    public void show() {
        toast.show();
    }
}

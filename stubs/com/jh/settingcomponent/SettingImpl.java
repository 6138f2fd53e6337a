package com.jh.settingcomponent;

import android.content.Context;
import android.content.Intent;

import com.jh.settingcomponentinterface.interfac.ISettingInterface;

/** Stand-in for the settings component: opens its stand-in screen. */
public class SettingImpl implements ISettingInterface {
    @Override
    public void gotoJhSettingActivity(Context context) {
        context.startActivity(new Intent(context, SettingActivity.class));
    }
}

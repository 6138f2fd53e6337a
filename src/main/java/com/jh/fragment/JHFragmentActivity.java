/*
 * Empty FragmentActivity subclass, the base of JHBaseSkinFragmentActivity.
 */
package com.jh.fragment;

import android.support.v4.app.FragmentActivity;

public class JHFragmentActivity extends FragmentActivity {
}

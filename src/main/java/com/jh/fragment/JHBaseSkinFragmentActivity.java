/*
 * Empty subclass of JHFragmentActivity that ADDialogActivity builds on.
 */
package com.jh.fragment;

public class JHBaseSkinFragmentActivity extends JHFragmentActivity {
}

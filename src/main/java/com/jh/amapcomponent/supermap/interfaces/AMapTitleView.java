/*
 * Contract for a map screen's title bar: setup, left and right click handlers and visibility, and
 * the area label's text, visibility and click.
 */
package com.jh.amapcomponent.supermap.interfaces;

import android.view.View;

/** A map screen's title bar. */
public interface AMapTitleView {
    void initTitleView();

    void registerTitleLeftListener(View.OnClickListener onClickListener);

    void registerTitleRightListener(View.OnClickListener onClickListener);

    void hintLeftView(int visible);

    void hintRightView(int visible);

    void setAreaText(String area);

    void setAreaVisiblty(int visibility);

    void setAreaClick(View.OnClickListener onClickListener);
}

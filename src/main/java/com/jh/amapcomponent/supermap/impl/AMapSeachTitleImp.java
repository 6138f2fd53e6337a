/*
 * Drives the search title bar: taps on the search box and on its clear button are forwarded to an
 * OnSeachCallBack, and the caller can set or read the box text, hint and city label and hide the
 * soft keyboard. The expanding search group follows the same pattern as the detail title. The
 * click on the collapsed entry starts showRealSearchGroup and hideRealSearchGroup reverses it,
 * with both sharing two busy flags and the group's visibility. showChangeMap resets the width that
 * the next expansion uses, and the area methods required by AMapTitleView are left empty here.
 */
package com.jh.amapcomponent.supermap.impl;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.amapcomponent.supermap.interfaces.AMapTitleView;
import com.jh.amapcomponent.supermap.utils.AnimationUtil;
import com.jh.common.app.application.AppSystem;
import com.jh.publicintelligentsupersion.utils.DisplayUtils;
import com.jinher.commonlib.amapcomponent.R;

public class AMapSeachTitleImp implements AMapTitleView {
    private Context mContext;
    private View mView;

    private TextView tvTitleCity, etSeach;
    private ImageView ivTitleLeft;
    private ImageView ivTitleRight;
    private View  ivTitleRightLottie;
    private LinearLayout llSeachGroup;
    private ImageView ivSeachLogo;
    private OnSeachCallBack mOnSeachCallBack;
    private  ImageView img_search_delete;
    private LinearLayout ll_amap_head_search_group;
    private LinearLayout ll_amap_search_left;
    /**
     * onSeachCallBack may be null, since both click handlers that use it check it first.
     */
    public AMapSeachTitleImp(ViewStub viewStub, OnSeachCallBack onSeachCallBack, Context context){
        mView = viewStub.inflate();
        mContext = context;
        mOnSeachCallBack = onSeachCallBack;
        initTitleView();
    }

    /**
     * 初始化控件
     */
    @Override
    public void initTitleView() {
        ivTitleLeft = mView.findViewById(R.id.iv_title_seach_left);
        img_search_delete = mView.findViewById(R.id.img_search_delete);
        tvTitleCity = mView.findViewById(R.id.tv_title_seach_city);
        etSeach=  mView.findViewById(R.id.et_titl_seach);
        ivTitleRight = mView.findViewById(R.id.iv_title_seach_right);
        ivTitleRightLottie = mView.findViewById(R.id.iv_title_seach_right_lottie);
        llSeachGroup = mView.findViewById(R.id.ll_seach_group);
        ivSeachLogo = mView.findViewById(R.id.iv_title_seach_logo);
        ll_amap_head_search_group = mView.findViewById(R.id.ll_amap_head_search_group);
        ll_amap_search_left = mView.findViewById(R.id.ll_amap_search_left);
        // Example: if getWidth returns 1080 and dip2px returns 60 for 20 and 138 for 46, the
        // expanded width becomes 882 px.
        searchGroupWidth = DisplayUtils.getWidth(mContext) - DisplayUtils.dip2px(mContext,20) - DisplayUtils.dip2px(mContext,46);
        llSeachGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnSeachCallBack != null){
                    mOnSeachCallBack.onSearchOnClick();
                }
            }
        });
        // Empties the box, notifies the callback, then hides the clear button itself; only
        // setEtSeachValue with a non-empty value shows it again.
        img_search_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (etSeach != null) {
                    etSeach.setText("");
                }
                if (mOnSeachCallBack != null){
                    mOnSeachCallBack.onDelSearchOnClick();
                }
                v.setVisibility(View.GONE);
            }
        });
        ll_amap_search_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRealSearchGroup();
            }
        });
    }

    /**
     * Field initializers run before the constructor body, so this 0 is assigned before
     * initTitleView stores the computed width and does not overwrite it.
     */
    private int searchGroupWidth = 0;
    /**
     * Set in pairs when an animation pair starts; each is cleared only in its own end callback, so
     * both must end before another show or hide can begin.
     */
    private boolean isLeftAnimLoading = false;
    private boolean isGroupAnimLoading = false;

    public void hideRealSearchGroup() {
        // Returns early when the group is already INVISIBLE, the width is 0, or an animation is
        // running; a VISIBLE or GONE group passes.
        if(ll_amap_head_search_group.getVisibility() == View.INVISIBLE || searchGroupWidth == 0 || isLeftAnimLoading || isGroupAnimLoading){
            return;
        }
        isLeftAnimLoading = true;
        isGroupAnimLoading = true;
        // Fades the collapsed entry from alpha 0 to 1 over 300 ms and marks it VISIBLE when the
        // fade ends, which clears its flag.
        AnimationUtil.doAlphaAnim(ll_amap_search_left, 0.0f, 1.0f,300, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                ll_amap_search_left.setVisibility(View.VISIBLE);
                isLeftAnimLoading = false;
            }
        });

        int collapsedWidth = DisplayUtils.dip2px(mContext, 77);
        // Shrinks the group to 77 dp over 400 ms and leaves it INVISIBLE, the state in which
        // showRealSearchGroup may run again; no other view changes here.
        AnimationUtil.doWidthHeightAnim(ll_amap_head_search_group, "width", collapsedWidth, 400, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                ll_amap_head_search_group.setVisibility(View.INVISIBLE);
                isGroupAnimLoading = false;
            }
        });
    }
    /**
     * Expands to searchGroupWidth. Does nothing if the group is already VISIBLE or an animation is
     * running.
     */
    public void showRealSearchGroup() {
        if(ll_amap_head_search_group.getVisibility() == View.VISIBLE){
            return;
        }
        if(isLeftAnimLoading || isGroupAnimLoading){
            return;
        }
        isLeftAnimLoading = true;
        isGroupAnimLoading = true;
        // Fades the entry out in 100 ms, then sets it GONE, so it no longer takes part in layout.
        AnimationUtil.doAlphaAnim(ll_amap_search_left, 1.0f, 0.0f,100, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                ll_amap_search_left.setVisibility(View.GONE);
                isLeftAnimLoading = false;
            }
        });
        // The group becomes VISIBLE at the start so it is seen while growing; the end callback
        // only clears the flag, and no title view is restored.
        AnimationUtil.doWidthHeightAnim(ll_amap_head_search_group, "width", searchGroupWidth, 400, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                ll_amap_head_search_group.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                isGroupAnimLoading = false;
            }
        });
    }

    /**
     * 设置搜索框的值
     * @param value
     */
    public void setEtSeachValue(String value) {
        // A non-empty value fills the box and shows the clear button; null or "" empties the box
        // and hides the button, so the button stays in step with the text.
        if (etSeach != null && !TextUtils.isEmpty(value)) {
            etSeach.setText(value);
            img_search_delete.setVisibility(View.VISIBLE);
        } else {
            etSeach.setText("");
            img_search_delete.setVisibility(View.GONE);
        }
    }
    /**
     * @param onClickListener
     * @功能描述 左侧控件点击事件注册
     */
    @Override
    public void registerTitleLeftListener(View.OnClickListener onClickListener) {
        ivTitleLeft.setOnClickListener(onClickListener);
    }

    /**
     * @param onClickListener
     * @功能描述 右侧控件点击事件注册
     */
    @Override
    public void registerTitleRightListener(View.OnClickListener onClickListener) {
        ivTitleRight.setOnClickListener(onClickListener);
        ivTitleRightLottie.setOnClickListener(onClickListener);
    }

    /**
     * @param
     * @功能描述 隐藏默认左侧控件
     */
    @Override
    public void hintLeftView(int visible) {
        ivTitleLeft.setVisibility(visible);        
    }

    /**
     * @param
     * @功能描述 隐藏默认右侧控件
     */
    @Override
    public void hintRightView(int visible) {
        ivTitleRight.setVisibility(visible);
    }

    /**
     * 设置右侧图标，flag 为 "4" 时隐藏
     */
    public void setTitleRightRes(String flag,int res) {
        // flag must not be null, or equals throws NullPointerException; any other value than "4"
        // shows the icon, stores flag as its tag, and loads res.
        if(flag.equals("4")){
            ivTitleRight.setVisibility(View.GONE);
        }else{
            ivTitleRight.setVisibility(View.VISIBLE);
            ivTitleRight.setTag(flag);
            ivTitleRight.setImageResource(res);
        }
    }

    public void showChangeMap(boolean flag) {
        ivTitleRightLottie.setVisibility(flag?View.VISIBLE:View.GONE);
        // Changes only the width used by the next expansion: true subtracts 20 dp and 46 dp from
        // the screen width, false only 20 dp.
        searchGroupWidth = DisplayUtils.getWidth(mContext) - DisplayUtils.dip2px(mContext,20) - (flag?DisplayUtils.dip2px(mContext,46):0);
    }

    @Override
    public void setAreaText(String area) {
        // 用于实现地区栏的功能，地图提供的主界面不做实现

    }

    @Override
    public void setAreaVisiblty(int visibility) {
        // 用于实现地区栏的功能，地图提供的主界面不做实现

    }

    @Override
    public void setAreaClick(View.OnClickListener onClickListener) {
        // 用于实现地区栏的功能，地图提供的主界面不做实现

    }


    /**
     * 设置区域栏箭头向下
     */
    public void setCityArrowDown(){
        if (mContext == null) {
            // Falls back to the application context when none was given, so the drawable can still
            // be resolved.
            mContext = AppSystem.getInstance().getContext();
        }
        Drawable img = mContext.getResources().getDrawable(
                R.drawable.icon_amap_map_head_area_select);
        // setCompoundDrawables draws only within the drawable's bounds, so they are set to its
        // minimum size before it goes in the right slot of the city label.
        img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
        tvTitleCity.setCompoundDrawables(null, null, img, null);
    }

    /**设置city*/
    public void setCityText(String cityName){
        tvTitleCity.setText(cityName);
    }
    
    /**设置cityclick*/
    public void setCityClickListener(View.OnClickListener onClickListener){
        tvTitleCity.setOnClickListener(onClickListener);
    }

    public void setSeachHint(String hint){
        etSeach.setHint(hint);
    }

    /**
     * 隐藏键盘
     * @param v
     */
    public static void hideKeyboard(View v) {
        // Uses the window token of the given view; flag 0 adds no extra hide conditions. Being
        // static, it takes any view, as hideEditKeyboard does with the search box.
        InputMethodManager imm = (InputMethodManager) v.getContext().
                getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * 编辑框隐藏键盘
     */
    public void hideEditKeyboard(){
        AMapSeachTitleImp.hideKeyboard(etSeach);
    }

    public String getEtSeachText(){
        String text = "";
        // Returns "" rather than null when the box is missing or empty, so callers can compare the
        // result without a null check.
        if (etSeach != null && !TextUtils.isEmpty(etSeach.getText())){
            text = etSeach.getText().toString();
        }

        return text;
    }

    public String getEtHintText() {
        // Returns null only when the box is missing; otherwise the hint is converted to a String.
        if (etSeach != null) {
            return etSeach.getHint().toString();
        }
        return null;
    }

    /**
     * Passed to the constructor: onSearchOnClick fires on a tap on the search box group, and
     * onDelSearchOnClick fires after the clear button has emptied the box.
     */
    public interface OnSeachCallBack{
        void onSearchOnClick();
        void onDelSearchOnClick();
    }
}

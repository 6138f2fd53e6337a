/*
 * Wraps the inflated detail title layout, wiring its left and right icons, centre title and area
 * label to listeners and text from the caller. A tap on the collapsed search entry calls
 * showRealSearchGroup, which fades that entry out and widens the search group; hideRealSearchGroup
 * fades the entry back in and shrinks the group. The two methods share two busy flags and the
 * group's visibility, so each runs only after the other's animations have both ended.
 * showChangeMap toggles the animated right icon and recomputes the expansion width, which takes
 * effect on the next expansion rather than on a running one.
 */
package com.jh.amapcomponent.supermap.impl;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.amapcomponent.supermap.interfaces.AMapTitleView;
import com.jh.amapcomponent.supermap.utils.AnimationUtil;
import com.jh.common.app.application.AppSystem;
import com.jh.publicintelligentsupersion.utils.DisplayUtils;
import com.jinher.commonlib.amapcomponent.R;

/**
 * Detail-screen title bar. It inflates its stub right away and animates a search group between a
 * collapsed width of 77 dp and a full width kept in searchGroupWidth.
 */
public class AMapDetailTitleImp implements AMapTitleView {
    private View mView;
    private ImageView ivDetailTitleRight;
    private View ivDetailTitleRightLottie;
    private LinearLayout ll_amap_head_search_group;
    private LinearLayout ll_amap_search_left;
    private TextView tvDetailTitleCenter;
    private ImageView ivDetailTitleLeft;
    private TextView titleArea;
    private Context mContext;
    private View.OnClickListener onClickListener;
    /**
     * Target width for expansion, first set in initTitleView and later reset by showChangeMap;
     * hideRealSearchGroup does nothing while it is 0.
     */
    private int searchGroupWidth = 0;

    /**
     * The stub is inflated before initTitleView so every findViewById there searches the new
     * layout; a ViewStub can be inflated only once, so each stub backs one instance.
     */
    public AMapDetailTitleImp(ViewStub viewStub, Context context){
        mView = viewStub.inflate();
        mContext = context;
        initTitleView();
    }

    /**
     * 初始化控件
     */
    @Override
    public void initTitleView() {
        ivDetailTitleLeft = mView.findViewById(R.id.iv_title_detail_left);
        tvDetailTitleCenter = mView.findViewById(R.id.tv_title_detail_center);
        ivDetailTitleRight = mView.findViewById(R.id.iv_title_detail_right);
        ivDetailTitleRightLottie = mView.findViewById(R.id.iv_title_detail_right_lottie);
        titleArea = mView.findViewById(R.id.text_area);
        ll_amap_head_search_group = mView.findViewById(R.id.ll_amap_head_search_group);
        ll_amap_search_left = mView.findViewById(R.id.ll_amap_search_left);
        // Example: if getWidth returns 1080 and dip2px returns 60 for 20 and 138 for 46, the
        // expanded width is 1080 - 60 - 138 = 882 px.
        searchGroupWidth = DisplayUtils.getWidth(mContext) - DisplayUtils.dip2px(mContext,20) - DisplayUtils.dip2px(mContext,46);
        ll_amap_search_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRealSearchGroup();
            }
        });

    }

    /**
     * Each flag is set together with its partner and cleared only by its own animation's end
     * callback, so both animations must end before another show or hide is accepted.
     */
    private boolean isLeftAnimLoading = false;
    private boolean isGroupAnimLoading = false;

    public void hideRealSearchGroup() {
        // Returns early when the group is already INVISIBLE, when no width is known, or while an
        // animation runs; a VISIBLE or GONE group passes.
        if(ll_amap_head_search_group.getVisibility() == View.INVISIBLE || searchGroupWidth == 0 || isLeftAnimLoading || isGroupAnimLoading){
            return;
        }
        isLeftAnimLoading = true;
        isGroupAnimLoading = true;
        AnimationUtil.doAlphaAnim(ll_amap_search_left, 0.0f, 1.0f,300, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                ll_amap_search_left.setVisibility(View.VISIBLE);
                isLeftAnimLoading = false;
            }
        });

        int collapsedWidth = DisplayUtils.dip2px(mContext, 77);
        // Shrinks the group to 77 dp over 400 ms, longer than the 300 ms fade, so this flag is
        // normally the last to clear. The centre title goes GONE at the start, and the group ends
        // INVISIBLE, which lets showRealSearchGroup run again.
        AnimationUtil.doWidthHeightAnim(ll_amap_head_search_group, "width", collapsedWidth, 400, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                ll_amap_head_search_group.setVisibility(View.INVISIBLE);
                isGroupAnimLoading = false;
            }

            @Override
            public void onAnimationStart(Animator animator) {
                super.onAnimationStart(animator);
                tvDetailTitleCenter.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Expands the search group to searchGroupWidth. Does nothing if the group is already VISIBLE or
     * an animation is running.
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
        // Fades the entry out in 100 ms, then sets it GONE so it no longer takes part in layout.
        AnimationUtil.doAlphaAnim(ll_amap_search_left, 1.0f, 0.0f,100, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                ll_amap_search_left.setVisibility(View.GONE);
                isLeftAnimLoading = false;
            }
        });
        // The group is made VISIBLE at the start so it is seen while it grows; the centre title
        // that hideRealSearchGroup removed returns only when growth ends.
        AnimationUtil.doWidthHeightAnim(ll_amap_head_search_group, "width", searchGroupWidth, 400, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                ll_amap_head_search_group.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                tvDetailTitleCenter.setVisibility(View.VISIBLE);
                isGroupAnimLoading = false;
            }
        });
    }

    /**
     * @param onClickListener
     * @功能描述 左侧控件点击事件注册
     */
    @Override
    public void registerTitleLeftListener(View.OnClickListener onClickListener) {
        ivDetailTitleLeft.setOnClickListener(onClickListener);
    }

    /**
     * @param onClickListener
     * @功能描述 右侧控件点击事件注册
     */
    @Override
    public void registerTitleRightListener(View.OnClickListener onClickListener) {
        // One listener serves both the static and the animated icon, so the View argument is what
        // tells the two taps apart.
        ivDetailTitleRight.setOnClickListener(onClickListener);
        ivDetailTitleRightLottie.setOnClickListener(onClickListener);
    }

    /**
     *
     * 隐藏默认左侧控件
     * @param visible
     */
    @Override
    public void hintLeftView(int visible) {
        ivDetailTitleLeft.setVisibility(visible);
    }

    /**
     *
     * 隐藏默认右侧控件
     * @param visible
     */
    @Override
    public void hintRightView(int visible) {
        ivDetailTitleRight.setVisibility(visible);
    }

    /**
     * @功能描述 对外提供的设置标题接口
     */
    public void setTitleView(String title) {
        tvDetailTitleCenter.setText(title);
    }

    /**
     * 设置右侧图标，flag 为 "4" 时隐藏
     */
    public void setTitleRightRes(String flag,int res) {
        // flag must not be null, or equals throws NullPointerException; any value other than "4"
        // shows the icon, stores flag as its tag for getTag(), and loads res.
        if(flag.equals("4")){
            ivDetailTitleRight.setVisibility(View.GONE);
        }else{
            ivDetailTitleRight.setVisibility(View.VISIBLE);
            ivDetailTitleRight.setTag(flag);
            ivDetailTitleRight.setImageResource(res);
        }
    }
    public void showChangeMap(boolean flag) {
        ivDetailTitleRightLottie.setVisibility(flag?View.VISIBLE:View.GONE);
        // Leaves the group's current size alone: true subtracts 20 dp and 46 dp from the screen
        // width, false only 20 dp.
        searchGroupWidth = DisplayUtils.getWidth(mContext) - DisplayUtils.dip2px(mContext,20) - (flag?DisplayUtils.dip2px(mContext,46):0) ;
    }

    @Override
    public void setAreaText(String area){
        titleArea. setText(area);
    }

    @Override
    public void setAreaVisiblty(int visibility){
        titleArea.setVisibility(visibility);
    }

    @Override
    public void setAreaClick(View.OnClickListener onClickListener){
        titleArea.setOnClickListener(onClickListener);
    }

    /**
     * 设置区域栏箭头向下
     */
    public void setCityArrowDown(){
        if (mContext == null) {
            mContext = AppSystem.getInstance().getContext();
        }
        Drawable img = mContext.getResources().getDrawable(
                R.drawable.amap_arrow_down);
        // setCompoundDrawables draws only within the drawable's bounds, so they are set to its
        // minimum size first; the arrow fills the right slot and clears the other three.
        img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
        titleArea.setCompoundDrawables(null, null, img, null);
    }


}

/*
 * A full-screen ad landing page built from the first ad in a serialized list. openAdPageActivity
 * packs the list, store id and area code into the intent, and onCreate reads them back before
 * initView binds the views and initData fills them. initData sizes parts of the layout as
 * fractions of the screen width and starts a one-second countdown on the handler; the close text
 * stays disabled until the count runs out. Tapping the action button opens the ad through the
 * operate manager and then reports the energy cost through GetCoastADP, ignoring the result.
 */
package com.jh.advertisement.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jh.advertisement.manager.AdvertiseOperateManager;
import com.jh.advertisement.webservice.GetCoastADP;
import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.common.login.ILoginService;
import com.jh.fragment.JHBaseSkinFragmentActivity;
import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.utils.ViewUtils;
import com.jinhe.publicAdvertisementInterface.bean.AdvertiseResponseDTO;
import com.jinhe.publicAdvertisementInterface.bean.EnergyAdCostBean;
import com.jinhe.publicAdvertisementInterface.interfaces.IGetAdData;
import com.jinher.commonlib.publicadvertisement.R;

import java.io.Serializable;
import java.util.List;

public class AdPageActivity extends JHBaseSkinFragmentActivity {

    /**
     * The first ad from the intent list, shared by the views, the click handler and the cost
     * report.
     */
    private AdvertiseResponseDTO dto;
    /**
     * Seconds left before closing is allowed; the handler lowers it by one each tick, and zero or
     * less makes the page closable at once.
     */
    private int closeTime;//倒计时时长

    private ImageView iv_back;
    private ImageView iv_img;

    private TextView tv_company;
    private TextView tv_tip1;
    private TextView tv_tip2;
    private TextView tv_desc;
    private TextView tv_good_name;
    private TextView tv_reward_name;
    private TextView tv_reward_price;
    private TextView tv_reward_tip;
    private TextView tv_go;
    private TextView tv_close_time;

    private View v_line1;
    private RelativeLayout rl_lay;
    private RelativeLayout rl_lay1;

    private String mAreaCode;
    private String mStoreId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature and the full-screen flag are set before setContentView, because
        // Android rejects requestWindowFeature once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_ad_page);
        // The "adDto" extra must hold a list with at least one element; only the element at index
        // 0 is used.
        dto = ((List<AdvertiseResponseDTO>) getIntent().getSerializableExtra("adDto")).get(0);
        // These keys must match the ones written in openAdPageActivity.
        mAreaCode = getIntent().getStringExtra("mAreaCode");
        mStoreId = getIntent().getStringExtra("mStoreId");
        initView();
        initData();
    }

    private void initView() {
        iv_back = findViewById(R.id.iv_back);
        iv_img = findViewById(R.id.iv_img);

        tv_company = findViewById(R.id.tv_company);
        tv_tip1 = findViewById(R.id.tv_tip1);
        tv_tip2 = findViewById(R.id.tv_tip2);
        tv_desc = findViewById(R.id.tv_desc);
        tv_good_name = findViewById(R.id.tv_good_name);
        tv_reward_name = findViewById(R.id.tv_reward_name);
        tv_reward_price = findViewById(R.id.tv_reward_price);
        tv_reward_tip = findViewById(R.id.tv_reward_tip);

        tv_go = findViewById(R.id.tv_go);
        tv_close_time = findViewById(R.id.tv_close_time);

        v_line1 = findViewById(R.id.v_line1);
        rl_lay = findViewById(R.id.rl_lay);
        rl_lay1 = findViewById(R.id.rl_lay1);

        tv_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ad's product type is held as a string and must parse as an integer; visit
                // type 0 is always used here.
                clickManage(Integer.parseInt(dto.getAdProductType()), 0);
            }
        });

        // A disabled view delivers no clicks, so this only closes the page once the countdown has
        // enabled it.
        tv_close_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initData() {
        // Guards against a null first element, which leaves the views unfilled and never starts
        // the countdown.
        if (dto == null) {
            return;
        }

        closeTime = dto.getDisplayDuration();
        if (closeTime > 0) {
            // For example, a display duration of 5 shows "5秒后可关闭" and keeps the close text
            // disabled until the handler enables it.
            tv_close_time.setText(closeTime + "秒后可关闭");
            tv_close_time.setEnabled(false);
        } else {
            tv_close_time.setText("关闭");
            tv_close_time.setEnabled(true);
        }

        tv_company.setText(dto.getAdPageTitleTwo());
        tv_tip2.setText(dto.getAdPageTitleThree());
        tv_reward_tip.setText(dto.getSubheading());

        int screenWidth = ViewUtils.getScreenWidth(this);
        int screenHeight = ViewUtils.getScreenHeight(this);

        // The background image view is stretched to the full screen size before the image is
        // loaded into it.
        ViewGroup.LayoutParams layoutParams = iv_back.getLayoutParams();
        layoutParams.height = screenHeight;
        layoutParams.width = screenWidth;
        iv_back.setLayoutParams(layoutParams);

        JHImageLoader.with(this)
                .url(dto.getImageUrl())
                .placeHolder(R.drawable.back_ad_default)
                .error(R.drawable.back_ad_default)
                .scale(2)
                .into(iv_back);

        // Sizes scale with screen width; on a 1080 px wide screen the divider is 327 px wide (1080
        // / 3.3), the icon and its row are 200 px (1080 / 5.4), and the lower block is 308 px high
        // (1080 / 3.5).
        layoutParams = v_line1.getLayoutParams();
        layoutParams.height = 1;
        layoutParams.width = (int) (screenWidth / 3.3);
        v_line1.setLayoutParams(layoutParams);

        int iconSize = (int) (screenWidth / 5.4);

        layoutParams = iv_img.getLayoutParams();
        layoutParams.height = iconSize;
        layoutParams.width = iconSize;
        iv_img.setLayoutParams(layoutParams);

        layoutParams = rl_lay.getLayoutParams();
        layoutParams.height = iconSize;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        rl_lay.setLayoutParams(layoutParams);

        layoutParams = rl_lay1.getLayoutParams();
        layoutParams.height = (int) (screenWidth / 3.5);
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        rl_lay1.setLayoutParams(layoutParams);

        JHImageLoader.with(this)
                .url(dto.getADIcon())
                .rectRoundCorner(5)
                .error(R.drawable.ic_ad_dialog_store_icon_defult)
                .placeHolder(R.drawable.ic_ad_dialog_store_icon_defult)
                .scale(2)
                .into(iv_img);

        tv_desc.setText(dto.getAdSlogan());
        tv_good_name.setText(dto.getTypeName());
        tv_reward_name.setText(dto.getTypeDesc());
        // Without a reward, the price text is left as the layout set it.
        if (dto.isExistReward()) {
            tv_reward_price.setText(dto.getBrowseRewardAmount() + "元");
        }

        // INVISIBLE hides the button but keeps its space, so the layout does not shift.
        if (TextUtils.isEmpty(dto.getButtonDesc())) {
            tv_go.setVisibility(View.INVISIBLE);
        } else {
            tv_go.setText(dto.getButtonDesc());
        }

        // The first tick comes one second after the views are filled, even when closeTime already
        // allows closing.
        handler.sendEmptyMessageDelayed(0, 1000);
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 0:
                    // For closeTime 5, ticks at 1 to 4 seconds bring it down to 1, and the tick at
                    // 5 seconds enables closing, so the wait equals the display duration.
                    if (closeTime > 1) {
                        closeTime--;
                        tv_close_time.setText(closeTime + "秒后可关闭");
                        handler.sendEmptyMessageDelayed(0, 1000);
                    } else {
                        tv_close_time.setText("关闭");
                        tv_close_time.setEnabled(true);
                    }
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Stops the countdown, so no tick reaches this page once it is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * 跳转到详情页
     */
    private void clickManage(int adProductType, int AdVisitType) {
        // The ad is opened first, and the cost report is sent after that.
        AdvertiseOperateManager.getInstance().clickAdvertiseNew2(this, dto, adProductType, AdVisitType, true);
        setEnergyAdCost();
    }

    /**
     * @param context
     * @param adDto          广告实体类
     * @param mStoreId
     * @param mAreaCode
     */
    public static void openAdPageActivity(Context context, String mStoreId, String mAreaCode, List<AdvertiseResponseDTO> adDto) {
        Intent intent = new Intent(context, AdPageActivity.class);
        // The list is cast to Serializable for the extra, so the caller must pass a serializable
        // list type such as ArrayList.
        intent.putExtra("adDto", (Serializable) adDto);
        intent.putExtra("isNetWork", false);
        intent.putExtra("mStoreId", mStoreId);
        intent.putExtra("mAreaCode", mAreaCode);
        context.startActivity(intent);
    }

    /**
     * 设置电量广告
     */
    private void setEnergyAdCost() {
        // Parameters for the energy cost call; the key names are the ones the service reads, and
        // the ad id, page code, position and product type come from the shown ad.
        ArrayMap<String, Object> paramsMap = new ArrayMap<>();
        paramsMap.put("ADId", dto.getADId());//累计消耗电量广告ID
        paramsMap.put("ADPageCode", dto.getAdPageCode());//广告页面编码
        paramsMap.put("AdPosition", dto.getAdPosition());//广告显示位置编号
        paramsMap.put("AppId", "00000000-0000-0000-0000-000000000000");
        paramsMap.put("FromAppId", AppSystem.getInstance().getAppId());
        paramsMap.put("UserId", ContextDTO.getUserId());
        paramsMap.put("ProductType", dto.getAdProductType());
        // Marks the user as anonymous when no one is logged in.
        paramsMap.put("IsAnon", !ILoginService.getIntance().isUserLogin());
        paramsMap.put("StoreId", mStoreId);
        paramsMap.put("VisitType", 0);
        paramsMap.put("AppVersion",AppSystem.getInstance().getVersionName());
        paramsMap.put("PhoneBrand",android.os.Build.BRAND);
        paramsMap.put("PhoneModel",android.os.Build.MODEL);//手机型号
        paramsMap.put("Device_Model",android.os.Build.MODEL);
        paramsMap.put("Device_Info",android.os.Build.VERSION.RELEASE);
        paramsMap.put("ClientType","android");

        // Both callbacks are empty, so success and failure of the report leave no trace on this
        // page.
        new GetCoastADP(new IGetAdData<EnergyAdCostBean>() {
            @Override
            public void getAdSuccess(EnergyAdCostBean adResponse) {
            }

            @Override
            public void getADError(String error) {

            }
        }).setEnergyADCost(paramsMap);
    }

}

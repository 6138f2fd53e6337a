/*
 * Shows one ad in a dialog-like screen. The ad comes either from a list passed in the "adDto"
 * extra or from energy-task ads fetched with GetCoastADP using the other extras. Both paths end in
 * show, which fills the image, title and open button from the first ad, or closes the screen when
 * there is none. Tapping open hands the ad to AdvertiseOperateManager to launch and report it,
 * then closes the screen.
 */
package com.jh.advertisement.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.jh.advertisement.manager.AdvertiseOperateManager;
import com.jh.advertisement.webservice.GetCoastADP;
import com.jh.fragment.JHBaseSkinFragmentActivity;
import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jinhe.publicAdvertisementInterface.bean.AdvertiseResponseDTO;
import com.jinhe.publicAdvertisementInterface.interfaces.IGetAdData;
import com.jinher.commonlib.publicadvertisement.R;

import java.io.Serializable;
import java.util.List;

/** An ad as a pop-up: the given one, or an energy-task ad that it asks the ad service for. */
public class ADDialogActivity extends JHBaseSkinFragmentActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This call must come before setContentView, because Android refuses window features once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_ad_dialog);
        findViewById(R.id.tv_close).setOnClickListener(v -> finish());
        // The value is null when the screen was started through the other overload, which sends
        // the request extras instead.
        List<AdvertiseResponseDTO> ads = (List<AdvertiseResponseDTO>) getIntent().getSerializableExtra("adDto");
        if (ads != null) {
            show(ads);
            return;
        }
        // Missing extras fall back to 0 or null, and getAdData sends only ProductType from this
        // map.
        ArrayMap<String, Object> paramsMap = new ArrayMap<>();
        paramsMap.put("ProductType", getIntent().getIntExtra("ProductType", 0));
        paramsMap.put("AdXMax", getIntent().getDoubleExtra("AdXMax", 0));
        paramsMap.put("AdXMin", getIntent().getIntExtra("AdXMin", 0));
        paramsMap.put("Request", getIntent().getStringExtra("Request"));
        new GetCoastADP(new IGetAdData<List<AdvertiseResponseDTO>>() {
            @Override
            public void getAdSuccess(List<AdvertiseResponseDTO> adResponse) {
                show(adResponse);
            }

            @Override
            public void getADError(String error) {
                // A failed request closes the screen, so no empty dialog stays up.
                finish();
            }
        }).getAdData(paramsMap);
    }

    /** Shows the first ad; closes when there is none. */
    private void show(List<AdvertiseResponseDTO> ads) {
        if (ads.isEmpty()) {
            finish();
            return;
        }
        // Any ads after the first are not shown.
        AdvertiseResponseDTO ad = ads.get(0);
        JHImageLoader.with(this).url(ad.getImageUrl())
                .placeHolder(R.drawable.back_ad_default).error(R.drawable.back_ad_default)
                .into((ImageView) findViewById(R.id.iv_ad));
        ((TextView) findViewById(R.id.tv_title)).setText(ad.getAdSlogan());
        TextView open = findViewById(R.id.tv_open);
        // When the button text is empty, tv_open keeps the text the layout gives it.
        if (!TextUtils.isEmpty(ad.getButtonDesc())) {
            open.setText(ad.getButtonDesc());
        }
        open.setOnClickListener(v -> {
            // The click is reported as visit type 0 with the ad's own product type, which must
            // parse as an int.
            AdvertiseOperateManager.getInstance().clickAdvertiseNew(this, ad, Integer.parseInt(ad.getAdProductType()), 0, true);
            finish();
        });
    }

    public static void startActivity(Context context, List<AdvertiseResponseDTO> list) {
        // The list is cast to Serializable, so it must be a serializable list such as ArrayList,
        // or the cast throws.
        start(context, new Intent(context, ADDialogActivity.class).putExtra("adDto", (Serializable) list));
    }

    public static void startActivity(Context context, int productType, double adXMax, int adXMin, String request) {
        start(context, new Intent(context, ADDialogActivity.class).putExtra("ProductType", productType)
                .putExtra("AdXMax", adXMax).putExtra("AdXMin", adXMin).putExtra("Request", request));
    }

    private static void start(Context context, Intent intent) {
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}

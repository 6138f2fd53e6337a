/*
 * Builds the title bar of the personal page with setting, share and find buttons, and routes their
 * taps. initView inflates the layout, sizes the bar to full screen width and 40 dp height, wires
 * the setting and find buttons to onClick, and asks a PersonalPresenter to prepare sharing. The
 * share button gets its listener later, from initShareSuccessed or initShareFailed. setRoleType
 * supplies the roles the find button uses, and the setting tap also records a tracking event.
 */
package com.jh.autoconfigcomponent.viewcontainer.customize_view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jh.app.util.BaseToast;
import com.jh.autoconfigcomponent.R;
import com.jh.autoconfigcomponent.base.BaseView;
import com.jh.autoconfigcomponent.find.FindActivity;
import com.jh.autoconfigcomponent.interfaces.IPersonalFragment;
import com.jh.autoconfigcomponent.network.responsebody.RoleBean;
import com.jh.autoconfigcomponent.presenter.PersonalPresenter;
import com.jh.autoconfigcomponent.utils.DeviceUtils;
import com.jh.autoconfigcomponent.utils.ShareReflection;
import com.jh.common.collect.JHCollectUtils;
import com.jh.common.collect.db.task.bean.locationinfo.CollectLocationDto;
import com.jh.common.login.ILoginService;
import com.jh.common.login.LoginActivity;
import com.jh.component.getImpl.ImplerControl;
import com.jh.publicshareinterface.interfaces.IShareToOthersView;
import com.jh.settingcomponentinterface.constants.SettingConstants;
import com.jh.settingcomponentinterface.interfac.ISettingInterface;

import java.util.ArrayList;

public class MineTitleView extends BaseView implements View.OnClickListener,IPersonalFragment{

	private TextView titleView;
	private ImageView settingView;
	private ImageView shareView;
	private RelativeLayout container;
	private PersonalPresenter mPresenter;
	private IShareToOthersView sharetoOtherView;
	/**
	 * Set by setRoleType; the find button opens the first role in it that is marked selected.
	 */
	private ArrayList<RoleBean> roleBeans;
	private TextView findView;
	
	/**
	 * Returns a new view on every call; no instance is kept.
	 */
	public static MineTitleView getInstance(Context context) {
		return new MineTitleView(context);
	}
	
	public MineTitleView(Context context) {
		super(context);
	}
	
	@Override
	public void initView() {
		View headerLayout = LayoutInflater.from(getContext()).inflate(R.layout.mine_title_view, null);
		container = headerLayout.findViewById(R.id.container);
		titleView = headerLayout.findViewById(R.id.title_view);
		settingView = headerLayout.findViewById(R.id.setting_view);
		shareView = headerLayout.findViewById(R.id.share_view);
		findView = headerLayout.findViewById(R.id.find_view);
		// Only the setting and find buttons are wired to onClick here; the share button is left
		// without a listener at this point.
		settingView.setOnClickListener(this);
		findView.setOnClickListener(this);
		// The cast relies on the container's layout params being LinearLayout.LayoutParams.
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) container.getLayoutParams();
		layoutParams.height = DeviceUtils.dip2px(mContext, 40);
		layoutParams.width = DeviceUtils.getScreenWidth(mContext);
		container.setLayoutParams(layoutParams);
		addView(headerLayout);
		// The presenter receives this view along with the context, and the share button has no
		// listener until initShareSuccessed or initShareFailed runs.
		mPresenter = new PersonalPresenter(mContext,this);
		mPresenter.initShare();
	}

	public void setRoleType(ArrayList<RoleBean> roles){
		roleBeans = roles;
		// This only ever shows the find button; a null or empty list leaves its visibility as it
		// was, so it is never hidden here.
		if(roleBeans != null && roleBeans.size() > 0){
			findView.setVisibility(View.VISIBLE);
		}
	}
	
	@Override
	public void initData() {
		
	}

	@Override
	public void onViewPause() {
		
	}

	@Override
	public void onViewResume() {
		
	}

	@Override
	public void onViewDestory() {
		
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if(id == R.id.setting_view){
			// The settings component is looked up at run time, and when it is absent a
			// not-supported toast is shown instead.
			ISettingInterface settingImpl = (ISettingInterface) ImplerControl.getInstance().getImpl(
					SettingConstants.COMPONENTNAME, "ISettingInterface", null);
			if (settingImpl != null) {
				settingImpl.gotoJhSettingActivity(mContext);
			} else {
				BaseToast.getInstance(mContext, R.string.new_personal_not_support).show();
			}
			// Recorded whether or not the settings screen actually opened.
			collectPageData("clk_btn_shezhi");
		}else if(id == R.id.share_view){
			// share clicks are handled by the listener set in initShareSuccessed / initShareFailed
		}else if(id == R.id.find_view){
            // A logged-out user is sent to login, and nothing else happens for this tap.
            if(!ILoginService.getIntance().isUserLogin()) {
                LoginActivity.startLogin(getContext());
                return;
            }
            // Opens FindActivity for the first selected role, passing its user type and store id;
            // with no list or no selected role, the tap does nothing.
            if(roleBeans != null) {
                for(int i = 0; i < roleBeans.size(); i++) {
                    RoleBean bean = roleBeans.get(i);
                    if(bean.isSelect()) {
                        mContext.startActivity(FindActivity.getIntent(mContext, bean.getUserType(), bean.getStoreId()));
                        break;
                    }
                }
            }
		}
	}
	
	private void collectPageData(String operType) {
		// Tags the event with a fixed module and page name; only the operation type changes from
		// call to call.
		CollectLocationDto collectLocationDto = new CollectLocationDto();
		collectLocationDto.setSys_name("module_wode");
		collectLocationDto.setService_type("page_wode");
		collectLocationDto.setOper_type(operType);
		JHCollectUtils.collectData(collectLocationDto);
	}

	@Override
	public void initShareSuccessed() {
		// The share view is built by reflection and may be null, in which case this path gives the
		// share button no listener.
		sharetoOtherView = ShareReflection.newInstanceShareToOthersView(mContext);
		if (null != sharetoOtherView) {
			// Sets the share panel title, a text size of 16 and a slight black text color on the
			// reflected view.
			ShareReflection.executeSetTitlesAndSetTextSizeAndSetTextColor(sharetoOtherView,
					mContext.getString(R.string.share_to_friends), 16, R.color.black_slight);
			// Takes the click listener the share view exposes and attaches it to the title bar's
			// share button.
			View.OnClickListener onClickListener = ShareReflection.getOnClickListenerComeFromSetting(sharetoOtherView);
			shareView.setOnClickListener(onClickListener);
		}
	}

	@Override
	public void initShareFailed(int code, String message) {
		// When sharing could not be prepared, the share button still responds, with a
		// not-supported toast.
		shareView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				BaseToast.getInstance(mContext , R.string.new_personal_not_support).show();
			}
		});
	}
}

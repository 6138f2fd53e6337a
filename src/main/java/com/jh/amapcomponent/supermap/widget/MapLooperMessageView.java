/*
 * Shows a vertical, self-scrolling stack of the newest message-center messages, and opens the
 * message center when tapped. getHttpMsg starts a handler loop that fetches up to 10 messages
 * every 2 seconds and calls loadData only when the list looks changed. loadData resets the stack
 * and starts animRunnable, which adds one message view at the top through addNextMsg every 2
 * seconds. The layout transition's appearing listener dims every child as a new one slides in, and
 * addNextMsg drops the bottom child once it has faded. One shared handler drives both loops, and
 * stopMsg clears it and sets it to null, which ends them.
 */
package com.jh.amapcomponent.supermap.widget;

import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.common.collect.JHCollectUtils;
import com.jh.common.collect.db.task.bean.locationinfo.CollectLocationDto;
import com.jh.common.login.ILoginService;
import com.jh.common.login.LoginActivity;
import com.jh.component.getImpl.ImplerControl;
import com.jh.jhtool.toast.JHToastUtils;
import com.jh.messagecentercomponentinterface.interfaces.IMessageCenterInterface;
import com.jh.messagecentercomponentinterface.interfaces.MessageCenterConstants;
import com.jh.messagecentercomponentinterface.model.BusinessMessageDTO;
import com.jh.publicintelligentsupersion.utils.DisplayUtils;
import com.jinher.commonlib.amapcomponent.R;

import java.util.Arrays;
import java.util.List;

public class MapLooperMessageView extends LinearLayout {
	private static final int ANIM_TIME = 900;
	/**
	 * Used three ways: as the fade divisor, as the length of the background cycle, and as the
	 * child count above which the faded bottom view is removed.
	 */
	private static final int SHOW_MSG_COUNT = 3;
	private List<BusinessMessageDTO> mMsgs;
	private BusinessMessageDTO mLastMsg;
	private Runnable animRunnable;
	private Runnable getMsgRunnable;
	/**
	 * Indexed by showPosition % SHOW_MSG_COUNT, so it must hold at least SHOW_MSG_COUNT entries.
	 */
	private List<Integer> msgBackgroundDrawable = Arrays.asList(
			R.drawable.shape_amap_message_looper_one,
			R.drawable.shape_amap_message_looper_two,
			R.drawable.shape_amap_message_looper_three);
	/**
	 * Set to null by stopMsg, after which the null-checked posts stop both loops.
	 */
	private Handler handler = new Handler();
	private int showPosition = 0;
	private boolean parentLifeStatusIsResume = true;

	public MapLooperMessageView(Context context) {
		super(context);
		init();
	}

	public MapLooperMessageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public MapLooperMessageView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	private void init() {
		LayoutTransition mTransitioner = new LayoutTransition();
		initAnim(mTransitioner);
		this.setLayoutTransition(mTransitioner);
		this.setOrientation(LinearLayout.VERTICAL);
		initView();
	}

	private void initView() {
		animRunnable = new Runnable() {

			@Override
			public void run() {
				// With more than SHOW_MSG_COUNT messages this loops forever, and with fewer it
				// stops once each message has been shown. For example, with 2 messages loadData
				// shows index 1 (showPosition 1), the next run shows index 0 (showPosition 2), and
				// then 2 < 2 fails and the chain ends.
				if (mMsgs.size() > SHOW_MSG_COUNT || showPosition < mMsgs.size()) {
					addNextMsg();
				}
			}
		};
		this.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// The tracking call at the end runs only for logged-in users, because this branch
				// returns first.
				if (!ILoginService.getIntance().isUserLogin()) {
					LoginActivity.startLogin(getContext());
					return;
				}
				IMessageCenterInterface messageInterface = (IMessageCenterInterface) ImplerControl.getInstance()
						.getImpl(MessageCenterConstants.ComponentName, "IMessageCenterInterface", null);
				if (messageInterface != null) {
					messageInterface.startMsgCenterActivity(getContext());
				} else {
					JHToastUtils.showShortToast("应用未开通消息功能");
				}
				collectPageData("clk_btn_xiaoxilaba");
			}
		});
	}

	/**
	 * Holds the animated value from the previous update, so each step subtracts only the change
	 * since then.
	 */
	private float lastValue = 0f;
	private void initAnim(LayoutTransition layoutTransition) {
		ObjectAnimator animIn = (ObjectAnimator) layoutTransition.getAnimator(LayoutTransition.APPEARING);
		// Fade out existing children while a new message slides in
		animIn.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				float value = (float) animation.getAnimatedValue();
				// A value of 0 marks the start of a new appearance, so the running delta starts
				// again from zero.
				if (value == 0f) {
					lastValue = 0f;
				}
				int total = MapLooperMessageView.this.getChildCount();
				for (int i = 0; i < total; i++) {
					View itemView = MapLooperMessageView.this.getChildAt(i);
					// If the value runs from 0 to 1, each child loses a third of its alpha per
					// appearance, so 1.0 drops to about 0.67. After three appearances a view
					// reaches 0, and any negative result is clamped to 0.
					float itemAlpha = (float) (itemView.getAlpha() - (value - lastValue) * (1.0 / SHOW_MSG_COUNT));
					if (!(itemAlpha > 0)) {
						itemAlpha = 0;
					}
					itemView.setAlpha(itemAlpha);
				}
				lastValue = value;
			}
		});
		layoutTransition.setDuration(ANIM_TIME);
	}

	private void addNextMsg() {
		// While the parent is not resumed, no view is added; the runnable only re-checks every 2
		// seconds.
		if (!parentLifeStatusIsResume) {
			if (handler != null) {
				handler.postDelayed(animRunnable, 2000);
			}
			return;
		}
		// Incremented before use, so the first view after loadData shows index 1 % size, which is
		// index 0 when there is a single message.
		showPosition++;
		// New views go in at index 0, so the last child is the oldest. It is removed only when
		// more than SHOW_MSG_COUNT children exist and its alpha is below 0.1.
		if (this.getChildCount() > SHOW_MSG_COUNT && this.getChildAt(this.getChildCount() - 1).getAlpha() < 0.1) {
			this.removeViewAt(this.getChildCount() - 1);
		}
		View addView = LayoutInflater.from(getContext())
				.inflate(R.layout.layout_amap_looper_message_view, null);
		final TextView textView = addView.findViewById(R.id.msg_looper);
		textView.setBackgroundResource(msgBackgroundDrawable.get(showPosition % SHOW_MSG_COUNT));
		textView.setText(mMsgs.get(showPosition % mMsgs.size()).getMessageContent());
		// Caps the bubble at three fifths of the screen width, for example 648 px on a 1080 px
		// wide screen.
		textView.setMaxWidth(DisplayUtils.getWidth(getContext()) * 3 / 5);
		this.addView(addView, 0);
		if (handler != null) {
			handler.postDelayed(animRunnable, 2000);
		}
	}

	private void collectPageData(String operType) {
		// Tags the event with a fixed module and page name; only the operation type changes from
		// call to call.
		CollectLocationDto collectLocationDto = new CollectLocationDto();
		collectLocationDto.setSys_name("module_shouye");
		collectLocationDto.setService_type("page_xinzongheditu");
		collectLocationDto.setOper_type(operType);
		JHCollectUtils.collectData(collectLocationDto);
	}

	public void stopMsg() {
		if (handler != null) {
			// Removes pending animRunnable and getMsgRunnable posts alike, and since handler stays
			// null afterwards, neither loop can restart.
			handler.removeCallbacksAndMessages(null);
			handler = null;
		}
	}

	public void getHttpMsg(IMessageCenterInterface messageInterface) {
		getMsgRunnable = new Runnable() {
			@Override
			public void run() {
				// Runs on the thread whose looper the handler was created with, which is the
				// thread that constructed this view.
				List<BusinessMessageDTO> msgList = messageInterface.getNewestMessage(ILoginService.getIntance().getLoginUserId(), "", "", 10);
				if (msgList != null && msgList.size() > 0) {
					// An unchanged time on the last message plus an unchanged count counts as no
					// change: only mLastMsg is refreshed and the running stack is left alone.
					if (mLastMsg != null && mLastMsg.getMessageTime() == msgList.get(msgList.size() - 1).getMessageTime()
							&& mMsgs != null && msgList.size() == mMsgs.size()) {
						mLastMsg = msgList.get(msgList.size() - 1);
					} else {
						mLastMsg = msgList.get(msgList.size() - 1);
						MapLooperMessageView.this.setVisibility(View.VISIBLE);
						loadData(msgList);
					}
				} else {
					// A null or empty result hides the whole view, but polling continues.
					MapLooperMessageView.this.setVisibility(View.GONE);
				}
				if (handler != null) {
					handler.postDelayed(getMsgRunnable, 2000);
				}
			}
		};
		if (handler != null) {
			handler.post(getMsgRunnable);
		}
	}

	private void loadData(List<BusinessMessageDTO> msgList) {
		mMsgs = msgList;
		showPosition = 0;
		this.removeAllViews();
		// Cancelling first keeps a single animRunnable chain; without it, each reload would start
		// another 2-second chain.
		handler.removeCallbacks(animRunnable);
		if (animRunnable != null && handler != null) {
			addNextMsg();
		}
	}

	/**
	 * False holds the stack without adding views; true lets addNextMsg continue at its next
	 * 2-second check.
	 */
	public void setParentLifeStatus(boolean resume) {
		parentLifeStatusIsResume = resume;
	}
}

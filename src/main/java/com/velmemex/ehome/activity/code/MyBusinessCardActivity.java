/*
 * Shows a card screen with two tabs. The visiting tab shows a logo QR code and the user's name.
 * The work tab shows an attendance barcode that is requested again on a five-second countdown.
 * Every request is an event posted to EventBus carrying a new instance of a private ApiResult
 * subclass, and the @Subscribe methods below take those same subclasses as parameters. They run on
 * the main thread and draw only while the matching tab is still selected. The tabs share
 * visitingSelected, the last known coordinates, count and handler3, and setupView must run before
 * anything that touches binding.
 */
package com.velmemex.ehome.activity.code;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationListener;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.common.util.BuildUtil;
import com.i.a.DateUtils2;
import com.common.util.DeviceUtil;
import com.i.a.NetworkUtil;
import com.common.util.ScreenUtil;
import com.velmemex.ehome.databinding.ActivityMyBusinessCardBinding;
import com.fjxhx.ehome.R;
import com.velmemex.ehome.activity.BaseActivity;
import com.velmemex.ehome.application.MyApp;
import com.velmemex.ehome.callback2.UserInfoConverter;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.response.IMServiceResult;
import com.velmemex.ehome.request.sync.AttendanceScanCodeRequest;
import com.velmemex.ehome.event.SysEvent;
import com.velmemex.ehome.event.UserEvent;
import com.velmemex.ehome.manager.AttendanceRuleSp;
import com.velmemex.ehome.manager.SystemSp;
import com.velmemex.ehome.model.AttendanceRuleModel;
import com.velmemex.ehome.model.QR;
import com.velmemex.ehome.model.SelfQrCode;
import com.velmemex.ehome.model.Sys;
import com.velmemex.ehome.model.syn.AttendacenScanCodeModel;
import com.velmemex.ehome.util.AppUtils;
import com.velmemex.ehome.util.BarcodeBitmaps;
import com.velmemex.ehome.util.MediaPlayerManager;
import com.velmemex.ehome.util.PhoneNumberMaps;
import com.velmemex.ehome.viewmodel.ModelAdapter;
import com.velmemex.ehome.viewmodel.member.UserInfoViewModel;
import com.logging.core.Logger;
import com.then.manager.core.GEvent;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的名片界面
 */
public class MyBusinessCardActivity extends BaseActivity {

	/**
	 * Created in setupView; every view update dereferences it, so it must exist before selectTab
	 * or any subscriber runs.
	 */
	private ActivityMyBusinessCardBinding binding;
	//visiting为0, checkWork 为1
	private final int tabVisiting = 0, tabWork = 1;// TabSelect
	private final int tabNone = tabVisiting;
	private boolean initialized = false;

	/**
	 * True while the visiting tab is shown; subscribers check it so a reply for the other tab is
	 * not drawn. It starts true, but onCreate ends by selecting the work tab.
	 */
	private boolean visitingSelected = true;

	/**
	 * Filled by LocationUpdateListener as decimal strings; both stay null until the first fix, and
	 * submitLocation substitutes fixed values while they are empty.
	 */
	private String latitude, longitude;
	/**
	 * Built while the activity is constructed on the main thread, so refreshTask runs there and
	 * may touch views.
	 */
	private Handler handler3 = new Handler();
	//自动刷新倒计时秒数
	private int count = 5;

	/**
	 * Set in onCreate and cleared in onDestroy; passed to NetworkUtil and DeviceUtil for network
	 * and device checks.
	 */
	public Context activityContext = null;

	//声音
	public final String successSound = "success.mp3";
	public final String failSound = "fail.mp3";

	/**
	 * The image is picked by comparing content with "打卡成功" and the sound by comparing with "打卡失败";
	 * with the two texts attResp passes, both choices agree. Type 1 vibrates for 1000 ms, type 2
	 * for 2000 ms, and any other type does not vibrate.
	 */
	private void showPunchToast(String content, int type) {
		Toast punchToast = new Toast(this);
		punchToast.setDuration(Toast.LENGTH_LONG);
		punchToast.setGravity(Gravity.CENTER, 0, 0);
		View punchTextLayout = getLayoutInflater().inflate(R.layout.setting_item_toast, null);
		ImageView punchImageView = (ImageView) punchTextLayout.findViewById(R.id.toast_img);
		punchImageView.setImageResource(content.equals("打卡成功") ? R.drawable.ic_business_card_punch_success : R.drawable.ic_business_card_punch_fail);
		punchToast.setView(punchTextLayout);
		punchToast.show();

		switch (type) {
			case 1:
				DeviceUtil.vibrate(this, 1000L);
				break;
			case 2:
				DeviceUtil.vibrate(this, 2000L);
				break;
		}
		MediaPlayerManager.getInstance().playAsset(this, content.equals("打卡失败") ? failSound : successSound);
	}

	private void selectTab(int tab) {
		switch (tab) {
			case tabVisiting:
				visitingSelected = true;
				binding.bar.setVisibility(View.GONE);
				// The visiting tab requests the QR code and user info only when the network is up;
				// otherwise it shows the offline panel and sends nothing.
				if (NetworkUtil.isNetworkAvailable(activityContext)) {
					binding.twoCode.setVisibility(View.VISIBLE);
					binding.notNetwork.setVisibility(View.GONE);
					requestCardInfo();
				} else {
					binding.twoCode.setVisibility(View.GONE);
					binding.notNetwork.setVisibility(View.VISIBLE);
				}
				setTabStyle(1, R.drawable.ic_business_card_visiting_press, getResources().getColor(R.color.business_card_tv_press_color));
				setTabStyle(2, R.drawable.ic_business_card_work_normal, getResources().getColor(R.color.business_card_tv_color));
				// Stops the work-tab countdown so location submissions do not continue while the
				// visiting tab is shown.
				if (refreshTask != null) {
					handler3.removeCallbacks(refreshTask);
				}
				break;
			case tabWork:
				binding.twoCode.setVisibility(View.GONE);
				if (NetworkUtil.isNetworkAvailable(activityContext)) {
					// When check-in is disabled, the offline panel is shown even though the
					// network is up, and no countdown starts.
					if (isCheckInEnabled()) {
						binding.bar.setVisibility(View.VISIBLE);
						binding.notNetwork.setVisibility(View.GONE);
						startRefreshCountdown();
					} else {
						binding.notNetwork.setVisibility(View.VISIBLE);
					}
				} else {
					binding.bar.setVisibility(View.GONE);
					binding.notNetwork.setVisibility(View.VISIBLE);
				}
				visitingSelected = false;
				setTabStyle(2, R.drawable.ic_business_card_work_press, getResources().getColor(R.color.business_card_tv_press_color));
				setTabStyle(1, R.drawable.ic_business_card_visiting_normal, getResources().getColor(R.color.business_card_tv_color));

				break;
		}
	}

	/**
	 * Plays a ringtone asset only when the logged-in account is a key in
	 * PhoneNumberMaps.phoneRingtoneFiles; an empty account or an unknown account plays nothing.
	 */
	private void setTranslucentStatus() {
		String phone = SystemSp.instance().getSystemInfo().getAccount();
		if (!TextUtils.isEmpty(phone) && PhoneNumberMaps.phoneRingtoneFiles.containsKey(phone)) {
			MediaPlayerManager.getInstance().playAsset(this, PhoneNumberMaps.phoneRingtoneFiles.get(phone));
		}
	}

	public class LocationUpdateListener implements LocationListener {
		@Override
		public void onStatusChanged(String provider, int status, Bundle extras) {
		}

		@Override
		public void onProviderEnabled(String provider) {
		}

		@Override
		public void onProviderDisabled(String provider) {
		}

		@Override
		public void onLocationChanged(Location location) {
			try {
				location.getAccuracy();
				// Doubles become strings by concatenation, so 12.5 is stored as "12.5".
				latitude = location.getLatitude() + "";
				longitude = location.getLongitude() + "";
			} catch (Exception e) {
			}
		}
	}

	@TargetApi(23)
	private void setupView() {

		//屏幕亮度最亮
		if (BuildUtil.getSdkVersion() >= 23) {
			// From API 23, changing system brightness needs the write-settings permission. Without
			// it, the system screen for granting it to this package opens, and brightness stays
			// unchanged on this launch.
			if (Settings.System.canWrite(this)) {
				ScreenUtil.setBrightness(this, 254);
			} else {
				Intent i = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS");
				i.setData(Uri.parse("package:" + getPackageName()));
				startActivity(i);
			}
		} else {
			ScreenUtil.setBrightness(this, 254);
		}
		initialized = true;
		// Registration happens before any request is posted, so replies to requestSysInfo and the
		// first selectTab can reach the subscribers.
		EventBus.getDefault().register(this);
		binding = DataBindingUtil.setContentView(this, R.layout.activity_my_business_card);

		try {
			// Failures here are ignored; the coordinates then stay null and submitLocation uses
			// its fixed values.
			AppUtils.requestLocation(this, new LocationUpdateListener());
		} catch (Exception e) {

		}
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.twoCode.getLayoutParams();
		// Places the QR panel 24% and the barcode panel 28% down the screen; with a 2000 px tall
		// screen the margins are 480 and 560 px.
		layoutParams.topMargin = (int) (ScreenUtil.getScreenHeight(this) * 1.2f / 5);
		binding.twoCode.setLayoutParams(layoutParams);

		RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) binding.bar.getLayoutParams();
		layoutParams2.topMargin = (int) (ScreenUtil.getScreenHeight(this) * 1.4f / 5);
		binding.bar.setLayoutParams(layoutParams2);


		// Event code 2 with the token; sysInfoResp sets the title from the reply.
		requestSysInfo();
	}

	//bindClickListener
	private void bindClickListeners() {
		binding.title.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

			}
		});

		binding.toolbarBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				actionViewModel(view, null, 1);
			}
		});

		binding.visiting.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				actionViewModel(view, null, 1);
			}
		});

		binding.checkWork.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				actionViewModel(view, null, 1);
			}
		});

		binding.tvUpdate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				actionViewModel(view, null, 1);
			}
		});

		binding.imgRule.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

			}
		});
		binding.businessSuccess.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				//读取当天的考勤规则
				HashMap<String, List<AttendanceRuleModel>> rules = MyApp.attendanceRuleCache;
				// Rules are keyed by the day formatted as yyyy-MM-dd; a null or empty cache, or no
				// entry for today, ends the lookup.
				if (rules != null && rules.size() > 0) {
					String key = DateUtils2.formatNow("yyyy-MM-dd");
					List<AttendanceRuleModel> rulesInDate = rules.get(key);
					if (rulesInDate != null && rulesInDate.size() > 0) {
						String currentHourTime = DateUtils2.formatNow("HH:mm");
						for (AttendanceRuleModel rule : rulesInDate) {

						}

					}

				}

			}
		});

		binding.businessFail.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				//清除考勤规则
				AttendanceRuleSp.getInstance(getApplicationContext()).clear();
			}
		});
	}

	private boolean isCheckInEnabled() {
		// This global switch gates the barcode panel and every countdown restart on the work tab.
		return MyApp.syncEnabled;

	}

	private void requestSysInfo() {
		SysEvent event = new SysEvent();
		event.setCode(2);
		event.setSysDetail(new SysInfoResponse());
		event.setSysCode(MyApp.token);
		EventBus.getDefault().post(GEvent.Builder(event));
	}


	/**
	 * Ticks once a second. From 5 the label reads 4, 3, 2, 1, and on the fifth tick count reaches
	 * 0 and startRefreshCountdown resets it. As a result, a new location submission goes out every
	 * five seconds.
	 */
	public Runnable refreshTask = new Runnable() {
		@Override
		public void run() {
			count = count - 1;
			if (count == 0) {
				//倒计时结束，重新开始刷新
				startRefreshCountdown();
			} else {
				binding.tvAutomaticUpdates.setText(count + "秒后自动刷新");
				handler3.postDelayed(this, 1000);
			}
		}
	};

	private void startRefreshCountdown() {
		if (refreshTask != null) {
			// Removing the pending tick first keeps repeated calls from the update button, tab
			// switches and onRestart from running two chains at once.
			handler3.removeCallbacks(refreshTask);
		}

		// When offline, nothing is submitted and the countdown stays stopped until another call
		// finds the network up.
		if (NetworkUtil.isNetworkAvailable(activityContext)) {
			count = 5;
			binding.tvAutomaticUpdates.setText(count + "秒后自动刷新");
			reloadLocation();
			handler3.postDelayed(refreshTask, 1000);
		} else {
			if (refreshTask != null) {
				handler3.removeCallbacks(refreshTask);
			}
		}
	}

	//被startRefreshCountdown 调用 TabWork请求
	private void reloadLocation() {
		submitLocation();
	}

	//TabVisiting请求
	private void requestCardInfo() {
		// The visiting tab needs both replies: setQRresp draws the code and userInfoResp fills the
		// name line.
		requestQrCode();
		requestUserInfo();
	}

	private void requestQrCode() {
		UserEvent event = new UserEvent();
		// Event code 3 with the token; the reply goes to setQRresp.
		event.setCode(3);
		event.setUserDetail(new QrCodeResponse());
		event.setPassword(MyApp.token);
		EventBus.getDefault().post(GEvent.Builder(event));
	}

	private void submitLocation() {
		// The generic UserEvent fields carry the payload. The password field holds the token,
		// phone holds a fixed string constant, email holds MyApp.pendingCode, avatar holds the
		// longitude, department holds the latitude, and gender holds the device brand and model.
		UserEvent event = new UserEvent();
		event.setPassword(MyApp.token);
		event.setPhone("_6FDC1B0107CF4CBD9795584D528E561B");
		event.setEmail(MyApp.pendingCode);
		// The literal coordinates apply only until the first location fix arrives.
		event.setAvatar(TextUtils.isEmpty(longitude) ? "119.275829" : longitude);
		event.setDepartment(TextUtils.isEmpty(latitude) ? "26.074508" : latitude);
		event.setGender(DeviceUtil.getInstance(activityContext).getBrand() + " " + DeviceUtil.getInstance(activityContext).getModel());
		Logger.debug("手机型号：" + DeviceUtil.getInstance(activityContext).getBrand() + " " + DeviceUtil.getInstance(activityContext).getModel());
		// Event code 5; checkWorkresp draws the barcode from the reply.
		event.setCode(5);
		event.setUserDetail(new SelfQrCodeResponse());
		EventBus.getDefault().post(GEvent.Builder(event));
	}

	private void requestUserInfo() {
		UserEvent event = new UserEvent();
		// Event code 1 for MyApp.userId with a UserInfoConverter attached; the reply goes to
		// userInfoResp.
		event.setCode(1);
		event.setUserDetail(new UserInfoResponse());
		event.setConverter(new UserInfoConverter());
		event.setUserId(MyApp.userId);
		EventBus.getDefault().post(GEvent.Builder(event));
	}

	//读取当天的考勤规则
	private void checkAttendanceRules() {
		// Same lookup as the businessSuccess handler: a missing cache, or no rules for today,
		// returns early.
		HashMap<String, List<AttendanceRuleModel>> rules = MyApp.attendanceRuleCache;
		if (rules != null && rules.size() > 0) {
			String key = DateUtils2.formatNow("yyyy-MM-dd");
			List<AttendanceRuleModel> rulesInDate = rules.get(key);
			if (rulesInDate != null && rulesInDate.size() > 0) {
				String currentHourTime = DateUtils2.formatNow("HH:mm");
				for (AttendanceRuleModel rule : rulesInDate) {
				}
			}
		}
	}

	//event bus 监听
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void IMServiceResp(IMServiceResult result) {
		// On success the label is reset to 5. The tick is rescheduled only on the work tab with
		// check-in enabled, and no location is submitted until the countdown ends.
		if (result.getData().isConnectionIMSuccessful()) {
			if (refreshTask != null) {
				handler3.removeCallbacks(refreshTask);
			}
			count = 5;
			binding.tvAutomaticUpdates.setVisibility(View.VISIBLE);
			binding.tvAutomaticUpdates.setText(count + "秒后自动刷新");
			if (!visitingSelected && isCheckInEnabled()) {
				handler3.postDelayed(refreshTask, 1000);
			}
			if (visitingSelected) {
				binding.twoCode.setVisibility(View.VISIBLE);
			} else {
				binding.bar.setVisibility(View.VISIBLE);
			}
			binding.notNetwork.setVisibility(View.GONE);
		} else {
			// On failure the countdown stops and the barcode panel and label are hidden.
			if (refreshTask != null) {
				handler3.removeCallbacks(refreshTask);
			}
			binding.bar.setVisibility(View.GONE);
			binding.tvAutomaticUpdates.setVisibility(View.GONE);
			binding.notNetwork.setVisibility(View.VISIBLE);
		}

	}

	/**
	 * tab must be 1 (visiting) or 2 (checkWork), or tabLayout stays null. Each tab layout is
	 * expected to hold an ImageView at child 0 (tabVisiting is 0) and a TextView at child 1.
	 */
	public void setTabStyle(int tab, int iconId, int color) {
		ViewGroup tabLayout = null;
		switch (tab) {
			case 1:
				tabLayout = binding.visiting;
				break;
			case 2:
				tabLayout = binding.checkWork;
		}
		ImageView tabImage = (ImageView) tabLayout.getChildAt(tabVisiting);
		TextView tabTextView = (TextView) tabLayout.getChildAt(1);
		if (tabImage != null) {
			tabImage.setImageResource(iconId);
		}
		if (tabTextView != null) {
			tabTextView.setTextColor(color);
		}
	}


	@Override
	public void actionViewModel(View view, ModelAdapter adapter, int state) {
		// Dispatches on the clicked view's id. adapter and state are not read, and ids not listed
		// are ignored.
		switch (view.getId()) {
			case R.id.activity_my_business_tv_update:
				startRefreshCountdown();
				break;
			case R.id.activity_my_business_check_work:
				selectTab(tabWork);
				break;
			case R.id.activity_my_business_visiting:
				selectTab(tabVisiting);
				break;
			case R.id.activity_my_business_toolbar_back:
				finish();
				break;



		}

	}

	//打卡返回
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void attResp(AttendanceScanCodeRequest resp) {
		AttendacenScanCodeModel data = resp.getData();
		if (data != null) {
			String code = data.getCode();
			if (!TextUtils.isEmpty(code)) {

				// Reply codes: "1" checks the rules, vibrates for one second and closes the
				// screen; "0" vibrates for two seconds; "2" reports the 15-minute interval between
				// punches; any other code is ignored.
				if ("1".equals(code)) {
					//打卡成功
					//振动1秒
					checkAttendanceRules();
					showPunchToast("打卡成功", 1);
					finish();
				} else if ("0".equals(code)) {
					//打卡失败
					//振动2秒
					showPunchToast("打卡失败", 2);
				} else if ("2".equals(code)) {
					Toast.makeText(getApplicationContext(), "两次打卡需间隔15分钟！", Toast.LENGTH_SHORT).show();
				}

			}
		}
	}

	//显示考勤条形码
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void checkWorkresp(SelfQrCodeResponse resp) {
		if (resp.getError() == null) {
			final SelfQrCode qr = resp.getData();
			if (qr != null) {
				// The code id is upper-cased before drawing. The barcode is 4/5 of the screen
				// width by 1/5 of the screen height, so 1080x1920 gives 864x384 px. It is built on
				// either tab but only shown on the work tab.
				String barcodeStr = qr.getAttndCodeId().toUpperCase();
				Bitmap bitmap = BarcodeBitmaps.createBarcode(getApplicationContext(), barcodeStr, ScreenUtil.getScreenWidth(getApplicationContext()) * 4 / 5, ScreenUtil.getScreenHeight(getApplicationContext()) * 1 / 5, false);
				if (!visitingSelected) {
					binding.barCode.setVisibility(View.VISIBLE);
					binding.tv.setVisibility(View.VISIBLE);
					binding.barCode.setImageBitmap(bitmap);
					binding.tv.setText(barcodeStr);
				}
			}
		}
	}

    /* qrcode的 response */
	private static class QrCodeResponse extends ApiResult<QR> {

	}

	/**
	 * Marker type that routes attendance barcode replies to checkWorkresp.
	 */
	private static class SelfQrCodeResponse extends ApiResult<SelfQrCode> {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (activityContext == null) {
			// Set before setupView because selectTab and startRefreshCountdown pass it to
			// NetworkUtil.
			activityContext = this;
		}
		setupView();
		setTranslucentStatus();
		bindClickListeners();
		// Runs last, after binding and listeners exist, so the screen opens on the work tab.
		selectTab(tabWork);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregistering and removing the tick stop late replies and ticks from touching the views
		// after destruction.
		EventBus.getDefault().unregister(this);
		handler3.removeCallbacks(refreshTask);
		activityContext = null;
	}

	/**
	 * onStop removed the pending tick, so the countdown is restarted here on the work tab when
	 * check-in is enabled, and the current tab's panel is re-shown or hidden to match the network.
	 */
	@Override
	protected void onRestart() {
		super.onRestart();
		if (!visitingSelected && isCheckInEnabled()) {
			startRefreshCountdown();
		}
		if (NetworkUtil.isNetworkAvailable(activityContext)) {
			if (visitingSelected) {
				binding.twoCode.setVisibility(View.VISIBLE);
			} else {
				binding.bar.setVisibility(View.VISIBLE);
			}
			binding.notNetwork.setVisibility(View.GONE);
		} else {
			if (visitingSelected) {
				binding.twoCode.setVisibility(View.GONE);
			} else {
				binding.bar.setVisibility(View.GONE);
			}
			binding.notNetwork.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Removing the tick while hidden stops the five-second location submissions until
		// onRestart.
		if (refreshTask != null) {
			handler3.removeCallbacks(refreshTask);
		}

	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void setQRresp(QrCodeResponse re) {
		if (re.getError() == null) {
			final QR qr = re.getData();
			if (qr != null) {
				// The logo QR code is a square with a side of 3/5 of the screen width, so a 1080
				// px wide screen gives 648 px.
				Bitmap bitmap = BarcodeBitmaps.createLogoQrCode(getApplicationContext(), qr.getSecCodeCard(), ScreenUtil.getScreenWidth(getApplicationContext()) * 3 / 5, ScreenUtil.getScreenWidth(getApplicationContext()) * 3 / 5);
				if (visitingSelected) {
					binding.qrCode.setVisibility(View.VISIBLE);
					binding.qrCode.setImageBitmap(bitmap);
				}
			}
		}
	}
	//获取title
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void sysInfoResp(SysInfoResponse re) {
		Sys sys = re.getData();
		// Only null data is checked; an error reply with no data leaves the title unchanged.
		if (sys != null) {
			binding.title.setText(sys.getSysName());
		}
	}

	//获取userinfo
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void userInfoResp(UserInfoResponse re) {
		if (re.getError() != null) {
			Toast.makeText(this, "暂无用户信息", Toast.LENGTH_SHORT).show();
		} else {
			final UserInfoViewModel ui = re.getData();
			if (ui != null) {
				// The user name is inserted in bold black between the fixed Chinese text, rendered
				// through Html.fromHtml.
				binding.name.setText(Html.fromHtml("我是<b><font color=\"#000000\">" + ui.getUserName() + "</font></b>,扫一扫关注我"));
			}
		}
	}

	/**
	 * Marker type that routes user-info replies to userInfoResp.
	 */
	private static class UserInfoResponse extends ApiResult<UserInfoViewModel> {

	}

	private static class SysInfoResponse extends ApiResult<Sys> {

	}
}

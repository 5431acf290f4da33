/*
 * Runs a test scanning screen on the bingoogolapple ZXingView. onStart opens the camera, shows the
 * scan frame and starts recognition; onStop closes the preview; onDestroy releases the view. Each
 * decoded result is logged, shown in a toast and marked by a 200 ms vibration.
 */
package com.velmemex.ehome.activity.setting;

import android.os.Bundle;
import android.os.Vibrator;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.Toast;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.fjxhx.ehome.R;

public class TestScanActivity extends AppCompatActivity implements QRCodeView.Delegate {

	private static final String TAG = TestScanActivity.class.getSimpleName();

	private QRCodeView zxingView;

	@Override
	public void onCreate(Bundle state) {
		super.onCreate(state);
		setContentView(R.layout.activity_test_scan);

		zxingView = (ZXingView)findViewById(R.id.zxingview);
		zxingView.setDelegate(this);
	}

	@Override
	protected void onDestroy() {
		// The scanner view is released before the activity's own teardown runs.
		zxingView.onDestroy();
		super.onDestroy();
	}

	@Override
	protected void onStart() {
		super.onStart();
		zxingView.startCamera();
		zxingView.showScanRect();
		zxingView.startSpot();
	}

	@Override
	protected void onStop() {
		zxingView.stopCamera();// 关闭摄像头预览
		super.onStop();
	}

	@Override
	public void onScanQRCodeSuccess(String result) {
		Log.i(TAG, "result:" + result);
		Toast.makeText(this, result, Toast.LENGTH_SHORT)
				.show();
		vibrate2();
		// Recognition is restarted so scanning carries on after every result without reopening the
		// screen.
		zxingView.startSpot();// 开始识别
	}

	@Override
	public void onScanQRCodeOpenCameraError() {
		Log.e(TAG, "打开相机出错");
	}

	/**
	 * Vibrates once for 200 milliseconds through the system vibrator service.
	 */
	private void vibrate2() {
		Vibrator vibrator = (Vibrator)getSystemService(VIBRATOR_SERVICE);
		vibrator.vibrate(200);
	}

}

/*
 * Scans a vehicle QR code from the camera preview and opens that vehicle's page. onResume opens
 * and configures the camera and onPause releases it, while the surface callbacks track whether a
 * drawing surface exists. Preview starts only when both are present, whichever arrives second.
 * onPreviewFrame tries to decode each frame and, on the first success, stops the frame callback
 * and forwards the id.
 */
package com.melteto.yongche;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.melteto.yongche.baseutils.BaseActivity;

import java.io.IOException;

/**
 * 扫码用车：打开相机预览，逐帧识别车上的二维码，识别到后把车辆 id 放进 "URL" 打开车辆详情
 */
public class MipcaActivityCapture extends BaseActivity implements Camera.PreviewCallback, SurfaceHolder.Callback {
	@Bind(R.id.tv_hand)
	TextView tv_hand;
	@Bind(R.id.sv_capture)
	SurfaceView sv_capture;// 相机预览
	Camera camera;
	Camera.Size size;// 预览帧的宽高
	/**
	 * Set in surfaceCreated and cleared in surfaceDestroyed, this flag lets onResume restart the
	 * preview on a surface that survived a pause.
	 */
	boolean hasSurface = false;
	QRCodeReader reader = new QRCodeReader();

	@OnClick(R.id.ll_hand_back)
	void click(View v) {
		mSwipeBackHelper.backward();
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		setContentView(R.layout.activity_capture);
		ButterKnife.bind(this);
		tv_hand.setText("扫码用车");
	}

	@Override
	protected void setListener() {
		sv_capture.getHolder().addCallback(this);
	}

	@Override
	protected void processLogic(Bundle savedInstanceState) {
		setStatusBarColor(getResources().getColor(R.color.blue));
	}

	@Override
	protected void onResume() {
		super.onResume();
		try {
			camera = Camera.open();
		} catch (RuntimeException e) {
			Toast("打开相机失败，请检查相机权限");
			// Camera.open throws when the camera cannot be opened. The page closes instead of
			// running on with a null camera.
			finish();
			return;
		}
		Camera.Parameters parameters = camera.getParameters();
		if (parameters.getSupportedFocusModes() != null
				&& parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
			parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
			camera.setParameters(parameters);
		}
		size = parameters.getPreviewSize();
		camera.setDisplayOrientation(90);
		camera.setPreviewCallback(this);
		// A surface that already exists will not get surfaceCreated again, so it is called by hand
		// to start the preview.
		if (hasSurface)
			surfaceCreated(sv_capture.getHolder());
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (camera != null) {
			camera.setPreviewCallback(null);
			camera.stopPreview();
			camera.release();
			camera = null;
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		hasSurface = true;
		// The surface can appear before onResume has a camera; in that case the preview starts
		// from onResume instead.
		if (camera == null)
			return;
		try {
			camera.setPreviewDisplay(holder);
			camera.startPreview();
		} catch (IOException e) {
			Toast("相机预览失败");
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		hasSurface = false;
	}

	/** 预览帧为 NV21，取亮度平面识别二维码；本帧没有识别到就等下一帧 */
	@Override
	public void onPreviewFrame(byte[] data, Camera camera) {
		PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0, size.width, size.height, false);
		String text;
		try {
			text = reader.decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
		} catch (ReaderException e) {
			return;
		}
		// Clearing the callback first stops later frames from decoding again and opening the page
		// twice.
		camera.setPreviewCallback(null);
		// 二维码可能就是车辆 id，也可能是带 id 的链接（…?id=680 或 …/680），取最后一段
		Intent intent = new Intent(this, CarParticulars.class);
		// Text with neither character gives lastIndexOf -1, so substring(0) passes the whole text
		// as the id.
		intent.putExtra("URL", text.substring(text.lastIndexOf(text.contains("=") ? "=" : "/") + 1));
		mSwipeBackHelper.forwardAndFinish(intent);
	}
}

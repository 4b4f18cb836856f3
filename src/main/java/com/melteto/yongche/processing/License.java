/*
 * Licence re-upload page with one photo. Tapping the image starts the inherited choose-and-upload
 * flow, uploaded() keeps the returned URL, and submit sends it with the account token only when a
 * URL is present. There is only one photo view, so no side index needs saving across recreation.
 */
package com.melteto.yongche.processing;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melteto.yongche.R;
import com.melteto.yongche.dialog.DialogUtil;
import com.melteto.yongche.http.control.HttpRts;
import com.melteto.yongche.service.AccountDao;


/**
 * 驾照认证失败后重新上传：上传驾驶证照片，提交人工审核
 */
public class License extends UpPhotoActivity {
	@Bind(R.id.rl_hand) RelativeLayout rl_hand;
	@Bind(R.id.tv_hand) TextView tv_hand;
	@Bind(R.id.iv_license_jz) ImageView iv_license_jz;			// 驾驶证照片
	/**
	 * Stays empty until an upload succeeds, and is checked before submitting.
	 */
	String driver_card1 = "";

	@OnClick({R.id.ll_hand_back, R.id.iv_license_jz, R.id.btn_license_tijiao})
	void click(View v) {
		switch (v.getId()) {
		case R.id.ll_hand_back:
			finish();
			break;
		case R.id.iv_license_jz:
			showChoosePicDialog();
			break;
		case R.id.btn_license_tijiao:
			if (driver_card1.equals("")) {
				Toast("请先上传驾驶证照片");
			} else {
				dialog.show();
				// submitcallback dismisses the dialog, shows the result, and finishes the page
				// when the status is "1".
				HttpRts.LicenseUpload(AccountDao.selectToken(), driver_card1, submitcallback);
			}
			break;
		}
	}

	@Override
	protected ImageView photoView() {
		return iv_license_jz;
	}

	// 图片上传结果
	@Override
	protected void uploaded(String img_url) {
		driver_card1 = img_url;
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		setContentView(R.layout.activity_license);
		ButterKnife.bind(this);
		rl_hand.setBackgroundResource(R.color.zongse);
		tv_hand.setText("驾照认证");
		// Must be set before any upload or submit, because both callbacks dismiss it.
		dialog = DialogUtil.mydialog(this);
	}

	@Override
	protected void setListener() {

	}

	@Override
	protected void processLogic(Bundle savedInstanceState) {
		setStatusBarColor(getResources().getColor(R.color.zongse));
	}
}

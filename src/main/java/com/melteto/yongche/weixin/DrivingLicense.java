/*
 * Runs driving-licence verification as a small state machine kept in the submit button's text. The
 * check sends the entered document number and licence class with the stored token. Success turns
 * the button into a finish action, while a failed check or a request error turns it into a jump to
 * manual verification in License.
 */
package com.melteto.yongche.weixin;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.okhttp.Request;
import com.melteto.yongche.R;
import com.melteto.yongche.baseutils.BaseActivity;
import com.melteto.yongche.core.OkHttpClientManager;
import com.melteto.yongche.db.CarLineJsonInfo;
import com.melteto.yongche.dialog.DialogUtil;
import com.melteto.yongche.http.control.HttpRts;
import com.melteto.yongche.processing.License;
import com.melteto.yongche.service.AccountDao;

/**
 * 驾照认证：校验驾驶证档案编号和准驾车型，未通过时转人工认证（上传驾驶证照片）
 */
public class DrivingLicense extends BaseActivity {

	private TextView tv_hand;
	private TextView tv_driving_result; // 校验结果
	private EditText et_document_no; // 档案编号
	private EditText et_car_models; // 准驾车型
	private Button btn_tijiao;// 提交按钮
	/**
	 * Loading dialog shown while the check request runs.
	 */
	private Dialog mydialog;

	@Override
	protected void initView(Bundle savedInstanceState) {
		setContentView(R.layout.drivinglicense);
		RelativeLayout rl_hand = (RelativeLayout) findViewById(R.id.rl_hand);
		tv_hand = (TextView) findViewById(R.id.tv_hand);
		tv_driving_result = (TextView) findViewById(R.id.tv_driving_result);
		et_document_no = (EditText) findViewById(R.id.et_document_no);
		et_car_models = (EditText) findViewById(R.id.et_car_models);
		btn_tijiao = (Button) findViewById(R.id.btn_tijiao);
		tv_hand.setText("驾照认证");
		rl_hand.setBackgroundResource(R.color.zongse);
		mydialog = DialogUtil.mydialog(this);
	}

	@Override
	protected void setListener() {
		findViewById(R.id.ll_hand_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// 按钮文字决定当前点击的动作
		btn_tijiao.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The button text is compared with exact strings, so the labels set in the
				// callback must match these.
				if (btn_tijiao.getText().equals("提交认证")) {
					String document_no = et_document_no.getText().toString().trim();
					String car_models = et_car_models.getText().toString().trim();
					// Fields are trimmed first, so input made only of spaces counts as empty.
					if (document_no.equals("") || car_models.equals("")) {
						Toast("请输入档案编号和准驾车型");
					} else {
						mydialog.show();
						HttpRts.checkdriver(AccountDao.selectToken(), document_no, car_models, callback);
					}
				} else if (btn_tijiao.getText().equals("人工认证")) {
					startActivity(new Intent(DrivingLicense.this, License.class));
					// This screen closes, so pressing back in License returns past it.
					finish();
				} else if (btn_tijiao.getText().equals("完成认证")) {
					finish();
				}
			}
		});
	}

	@Override
	protected void processLogic(Bundle savedInstanceState) {
		setStatusBarColor(getResources().getColor(R.color.zongse));
	}

	// 驾照校验回调
	OkHttpClientManager.ResultCallback<CarLineJsonInfo> callback = new OkHttpClientManager.ResultCallback<CarLineJsonInfo>() {
		@Override
		public void onResponse(CarLineJsonInfo response) {
			// The loading dialog is dismissed before either branch, so it never stays up after a
			// reply.
			mydialog.dismiss();
			tv_driving_result.setVisibility(View.VISIBLE);
			// Comparing from the literal also treats a null status as not passed.
			if ("1".equals(response.getStatus())) {
				tv_driving_result.setText("驾照认证通过");
				// Locking the inputs keeps the passed values on screen once the button switches to
				// finishing.
				et_document_no.setEnabled(false);
				et_car_models.setEnabled(false);
				btn_tijiao.setText("完成认证");
			} else {
				// 未通过：提示原因，按钮转为人工认证
				tv_driving_result.setText(response.getError() != null ? response.getError() : "驾照认证未通过");
				tv_driving_result.setTextColor(getResources().getColor(R.color.red));
				btn_tijiao.setText("人工认证");
			}
		}

		@Override
		public void onError(Request request, Exception e) {
			mydialog.dismiss();
			// No message is shown on a network error; only the button changes.
			btn_tijiao.setText("人工认证");
		}
	};
}

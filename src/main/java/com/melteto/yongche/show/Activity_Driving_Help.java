/*
 * Title page. initView either shows the not-verified dialog or loads the title's status, and
 * callback then shows held, under review or rejected, hiding the application form in the first two
 * cases. The form needs a licence number and a photo uploaded through the inherited flow, whose
 * URL arrives in uploaded(). Submit sends both with title type "5", and urlcallback then marks the
 * page as under review. dialog is the shared progress dialog, shown before each request and
 * dismissed in every callback path.
 */
package com.melteto.yongche.show;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.okhttp.Request;
import com.melteto.yongche.R;
import com.melteto.yongche.core.OkHttpClientManager;
import com.melteto.yongche.dialog.DialogUtil;
import com.melteto.yongche.entity.User;
import com.melteto.yongche.http.control.HttpRts;
import com.melteto.yongche.processing.UpPhotoActivity;
import com.melteto.yongche.service.AccountDao;

/**
 * 代驾帮头衔：查看获得/审核状态；未获得时填写驾驶证号、上传驾驶证照片申请（头衔类型 5）
 */
public class Activity_Driving_Help extends UpPhotoActivity {
	@Bind(R.id.rl_hand) RelativeLayout rl_hand;
	@Bind(R.id.tv_hand) TextView tv_hand;
	@Bind(R.id.tv_driving_status) TextView tv_driving_status;	// 是否获得
	@Bind(R.id.tv_driving_shenhe) TextView tv_driving_shenhe;	// 审核状态
	@Bind(R.id.et_driving_no) EditText et_driving_no;			// 驾驶证号
	@Bind(R.id.iv_driving_pic) ImageView iv_driving_pic;		// 驾驶证照片
	@Bind(R.id.btn_driving_tijiao) Button btn_driving_tijiao;
	/**
	 * URL of the uploaded licence photo; while it is empty, submission is blocked.
	 */
	String picURL = "";

	@OnClick({R.id.ll_hand_back, R.id.iv_driving_pic, R.id.btn_driving_tijiao})
	void click(View v) {
		switch (v.getId()) {
		case R.id.ll_hand_back:
			finish();
			break;
		case R.id.iv_driving_pic:
			showChoosePicDialog();
			break;
		case R.id.btn_driving_tijiao:
			// The number is checked before the photo, so only the first missing item is reported.
			if (et_driving_no.getText().toString().trim().equals("")) {
				Toast("请输入驾驶证号");
			} else if (picURL.equals("")) {
				Toast("请先上传驾驶证照片");
			} else {
				dialog.show();
				// The number is read and trimmed again here, so the value sent matches the one
				// just checked.
				HttpRts.detailAdd(AccountDao.selectToken(), "5", picURL,
						et_driving_no.getText().toString().trim(), urlcallback);
			}
			break;
		}
	}

	// 头衔状态："1" 已获得，"2" 审核中，"3" 未通过（可重新提交）
	OkHttpClientManager.ResultCallback<User> callback = new OkHttpClientManager.ResultCallback<User>() {
		@Override
		public void onResponse(User response) {
			dialog.dismiss();
			// With no result, the form stays visible and the status texts keep their layout
			// values.
			if (response.result == null || response.result.size() == 0) {
				return;
			}
			// Only the first result entry is read.
			String status = response.result.get(0).get("status");
			if ("1".equals(status)) {
				tv_driving_status.setText("   已获得   ");
				tv_driving_shenhe.setText("已认证");
				hideForm();
			} else if ("2".equals(status)) {
				tv_driving_shenhe.setText("审核中");
				hideForm();
			} else if ("3".equals(status)) {
				tv_driving_shenhe.setText("审核未通过，请重新提交");
			}
		}

		@Override
		public void onError(Request request, Exception e) {
			dialog.dismiss();
		}
	};

	// 提交申请：有回应即进入审核
	OkHttpClientManager.ResultCallback<User> urlcallback = new OkHttpClientManager.ResultCallback<User>() {
		@Override
		public void onResponse(User response) {
			dialog.dismiss();
			tv_driving_shenhe.setText("审核中");
			hideForm();
		}

		@Override
		public void onError(Request request, Exception e) {
			dialog.dismiss();
		}
	};

	/**
	 * Hides the three form controls but leaves both status texts visible; it is used for the held
	 * and under-review states.
	 */
	void hideForm() {
		et_driving_no.setVisibility(View.GONE);
		iv_driving_pic.setVisibility(View.GONE);
		btn_driving_tijiao.setVisibility(View.GONE);
	}

	@Override
	protected ImageView photoView() {
		return iv_driving_pic;
	}

	// 图片上传结果
	@Override
	protected void uploaded(String img_url) {
		picURL = img_url;
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		setContentView(R.layout.activity_driving_help);
		ButterKnife.bind(this);
		rl_hand.setBackgroundResource(R.color.blue);
		tv_hand.setText("代驾帮");
		// Assigned before the request below, because its callback dismisses it.
		dialog = DialogUtil.mydialog(this);
		// 调用方必须带 is_real
		Boolean is_real = (Boolean) getIntent().getSerializableExtra("is_real");
		// False shows the verification dialog and loads nothing; true shows progress and requests
		// the status of title type "5".
		if (!is_real) {//未认证
			DialogUtil.Is_real(this).show();
		} else {
			dialog.show();
			HttpRts.TitleDetail(AccountDao.selectToken(), "5", callback);
		}
	}

	@Override
	protected void setListener() {

	}

	@Override
	protected void processLogic(Bundle savedInstanceState) {
		setStatusBarColor(getResources().getColor(R.color.blue));
	}
}

/*
 * Manual identity check page. The user enters a name and an ID number, picks a front and a back ID
 * photo through the inherited choose-and-upload flow, and submits all four values. picIndex
 * records which side was tapped, so photoView() and uploaded() send the preview and the returned
 * URL to that side. It is saved across recreation because the camera may run while the page is
 * destroyed. Submission happens only after all checks pass, and the shared submitcallback handles
 * the answer.
 */
package com.melteto.yongche.processing;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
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
import com.melteto.yongche.util.RegularUtils;


/**
 * 人工认证：填写姓名、身份证号，上传身份证正反面两张照片，提交人工审核
 */
public class IdUpload extends UpPhotoActivity {
	@Bind(R.id.rl_hand) RelativeLayout rl_hand;
	@Bind(R.id.tv_hand) TextView tv_hand;
	@Bind(R.id.et_idupload_name) EditText et_idupload_name;		// 姓名
	@Bind(R.id.et_idupload_idcard) EditText et_idupload_idcard;	// 身份证号
	@Bind(R.id.iv_idupload_zm) ImageView iv_idupload_zm;		// 正面
	@Bind(R.id.iv_idupload_fm) ImageView iv_idupload_fm;		// 反面
	/**
	 * URLs returned by the upload for the front and back photos; an empty string means that side
	 * is not uploaded yet.
	 */
	String card_img1 = "";
	String card_img2 = "";
	int picIndex = 0; // 1 正面，2 反面

	// 拍照时页面被重建也记得是哪一面
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saved next to the parent's imageFilePath, so the side and the photo path are restored
		// together.
		outState.putInt("picIndex", picIndex);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		picIndex = savedInstanceState.getInt("picIndex");
	}

	@OnClick({R.id.ll_hand_back, R.id.iv_idupload_zm, R.id.iv_idupload_fm, R.id.btn_idupload_tijiao})
	void click(View v) {
		switch (v.getId()) {
		case R.id.ll_hand_back:
			finish();
			break;
		case R.id.iv_idupload_zm:
			picIndex = 1;
			showChoosePicDialog();
			break;
		case R.id.iv_idupload_fm:
			picIndex = 2;
			showChoosePicDialog();
			break;
		case R.id.btn_idupload_tijiao:
			String name = et_idupload_name.getText().toString().trim();
			String idcard = et_idupload_idcard.getText().toString().trim();
			// Checks run in order and stop at the first failure: empty fields, then the ID format
			// through RegularUtils.isIDCard18, then both photo URLs.
			if (name.equals("") || idcard.equals("")) {
				Toast("请输入身份证和名字");
			} else if (!RegularUtils.isIDCard18(idcard)) {
				Toast("请输入正确的身份证号码");
			} else if (card_img1.equals("") || card_img2.equals("")) {
				Toast("请先上传身份证正反面照片");
			} else {
				// dialog is the progress dialog made in initView; submitcallback dismisses it.
				dialog.show();
				HttpRts.idCardUpload(AccountDao.selectToken(), card_img1, card_img2, name, idcard, submitcallback);
			}
			break;
		}
	}

	// 按 picIndex 显示到正面或反面
	@Override
	protected ImageView photoView() {
		// Any value other than 1, including 0 before the first tap, selects the back view.
		return picIndex == 1 ? iv_idupload_zm : iv_idupload_fm;
	}

	// 图片上传结果，按 picIndex 存到正面或反面
	@Override
	protected void uploaded(String img_url) {
		// Uses the same rule as photoView(), where only 1 means front, so the URL is stored for
		// the side whose preview was shown.
		if (picIndex == 1) {
			card_img1 = img_url;
		} else {
			card_img2 = img_url;
		}
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		setContentView(R.layout.activity_idupload);
		ButterKnife.bind(this);
		rl_hand.setBackgroundResource(R.color.zongse);
		tv_hand.setText("人工认证");
		// Assigns the inherited dialog field that the upload and submit callbacks dismiss; it must
		// be set before any upload starts.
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

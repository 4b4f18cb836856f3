package com.melteto.yongche.processing;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.squareup.okhttp.Request;
import com.melteto.yongche.R;
import com.melteto.yongche.baseutils.BaseActivity;
import com.melteto.yongche.core.OkHttpClientManager;
import com.melteto.yongche.dialog.DialogUtil;
import com.melteto.yongche.dialog.UpPhotoDialog;
import com.melteto.yongche.http.control.HttpRts;
import com.melteto.yongche.imagepicker.ImageGridActivity;
import com.melteto.yongche.imagepicker.ImageItem;
import com.melteto.yongche.imagepicker.ImagePicker;
import com.melteto.yongche.imagepicker.PicassoImageLoader;
import com.melteto.yongche.service.AccountDao;
import com.melteto.yongche.util.RegularUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

/**
 * 人工认证：填写姓名、身份证号，上传身份证正反面两张照片，提交人工审核
 */
public class IdUpload extends BaseActivity {
	@Bind(R.id.rl_hand) RelativeLayout rl_hand;
	@Bind(R.id.tv_hand) TextView tv_hand;
	@Bind(R.id.et_idupload_name) EditText et_idupload_name;		// 姓名
	@Bind(R.id.et_idupload_idcard) EditText et_idupload_idcard;	// 身份证号
	@Bind(R.id.iv_idupload_zm) ImageView iv_idupload_zm;		// 正面
	@Bind(R.id.iv_idupload_fm) ImageView iv_idupload_fm;		// 反面
	Dialog dialog;
	String card_img1 = "";
	String card_img2 = "";
	int i = 0; // 1 正面，2 反面

	@OnClick({R.id.ll_hand_back, R.id.iv_idupload_zm, R.id.iv_idupload_fm, R.id.btn_idupload_tijiao})
	void click(View v) {
		switch (v.getId()) {
		case R.id.ll_hand_back:
			finish();
			break;
		case R.id.iv_idupload_zm:
			i = 1;
			showChoosePicDialog();
			break;
		case R.id.iv_idupload_fm:
			i = 2;
			showChoosePicDialog();
			break;
		case R.id.btn_idupload_tijiao:
			String name = et_idupload_name.getText().toString().trim();
			String idcard = et_idupload_idcard.getText().toString().trim();
			if (name.equals("") || idcard.equals("")) {
				Toast("请输入身份证和名字");
			} else if (!RegularUtils.isIDCard18(idcard)) {
				Toast("请输入正确的身份证号码");
			} else if (card_img1.equals("") || card_img2.equals("")) {
				Toast("请先上传身份证正反面照片");
			} else {
				dialog.show();
				HttpRts.idCardUpload(AccountDao.selectToken(), card_img1, card_img2, name, idcard, callback);
			}
			break;
		}
	}

	// 提交结果
	OkHttpClientManager.ResultCallback<Map<String, String>> callback = new OkHttpClientManager.ResultCallback<Map<String, String>>() {
		@Override
		public void onResponse(Map<String, String> response) {
			dialog.dismiss();
			if ("1".equals(response.get("status"))) {
				Toast("提交成功，请耐心等待审核");
				finish();
			} else {
				Toast(response.get("error"));
			}
		}

		@Override
		public void onError(Request request, Exception e) {
			dialog.dismiss();
		}
	};

	// 图片上传结果，按 i 存到正面或反面
	OkHttpClientManager.ResultCallback<Map<String, String>> uploadcallback = new OkHttpClientManager.ResultCallback<Map<String, String>>() {
		@Override
		public void onResponse(Map<String, String> response) {
			dialog.dismiss();
			if ("1".equals(response.get("status"))) {
				if (i == 1) {
					card_img1 = response.get("img_url");
				} else {
					card_img2 = response.get("img_url");
				}
			} else {
				Toast(response.get("error"));
			}
		}

		@Override
		public void onError(Request request, Exception e) {
			dialog.dismiss();
		}
	};

	/** 相册（ImageGridActivity，请求 103，返回 1004）或拍照（请求 102） */
	protected void showChoosePicDialog() {
		final UpPhotoDialog dialog = new UpPhotoDialog(this);
		dialog.setOnPositiveListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dialog.dismiss();
				ImagePicker imagePicker = ImagePicker.getInstance();
				imagePicker.setImageLoader(new PicassoImageLoader());// 选择图片的同时设置图片加载器
				imagePicker.setShowCamera(false); // 不显示拍照按钮
				imagePicker.setCrop(true); // 允许裁剪（单选才有效）
				imagePicker.setSaveRectangle(true); // 是否按矩形区域保存
				imagePicker.setSelectLimit(1); // 选中数量限制
				imagePicker.setFocusWidth(800); // 裁剪框的宽度
				imagePicker.setFocusHeight(800); // 裁剪框的高度
				imagePicker.setOutPutX(1000); // 保存文件的宽度
				imagePicker.setOutPutY(1000); // 保存文件的高度
				mSwipeBackHelper.forward(new Intent(getApplication(), ImageGridActivity.class), 103);
			}
		});
		dialog.setOnNegativeListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dialog.dismiss();
				imageFilePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/filename.jpg";
				Intent it = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				it.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				it.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(imageFilePath)));
				startActivityForResult(it, 102);
			}
		});
		dialog.setOnClose(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dialog.dismiss();
			}
		});
		dialog.setCanceledOnTouchOutside(false);
		WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
		params.width = (int) (getResources().getDisplayMetrics().widthPixels * 0.8);
		dialog.getWindow().setGravity(Gravity.BOTTOM);
		dialog.getWindow().setAttributes(params);
		dialog.show();
	}

	String imageFilePath;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		ImageView iv = i == 1 ? iv_idupload_zm : iv_idupload_fm;
		if (resultCode == RESULT_OK) { // 拍照
			iv.setImageBitmap(BitmapFactory.decodeFile(imageFilePath));
			dialog.show();
			HttpRts.upload(new File(imageFilePath), uploadcallback);
		} else if (resultCode == 1004) { // 从相册选择的图片
			if (data != null) {
				ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
				Glide.with(getApplicationContext()).load(images.get(0).path).error(R.drawable.icon_error).into(iv);
				dialog.show();
				HttpRts.upload(new File(images.get(0).path), uploadcallback);
			} else {
				Toast("没有数据");
			}
		}
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		setContentView(R.layout.activity_idupload);
		ButterKnife.bind(this);
		rl_hand.setBackgroundResource(R.color.zongse);
		tv_hand.setText("人工认证");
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

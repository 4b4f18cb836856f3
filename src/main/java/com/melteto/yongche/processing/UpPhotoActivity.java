/*
 * Base page for picking one photo from the gallery grid or the camera. It shows the photo in the
 * subclass's photoView(), uploads it, and passes the returned img_url to uploaded().
 * showChoosePicDialog() starts either path, onActivityResult() takes the result, and
 * uploadcallback delivers the URL. Subclasses must assign dialog before any of this runs, because
 * both callbacks and the result handler use it. imageFilePath is saved and restored so the
 * camera's output path survives a recreated page.
 */
package com.melteto.yongche.processing;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.squareup.okhttp.Request;
import com.melteto.yongche.R;
import com.melteto.yongche.baseutils.BaseActivity;
import com.melteto.yongche.core.OkHttpClientManager;
import com.melteto.yongche.dialog.UpPhotoDialog;
import com.melteto.yongche.http.control.HttpRts;
import com.melteto.yongche.imagepicker.ImageGridActivity;
import com.melteto.yongche.imagepicker.ImageItem;
import com.melteto.yongche.imagepicker.ImagePicker;
import com.melteto.yongche.imagepicker.PicassoImageLoader;
import com.melteto.yongche.util.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

/**
 * 选一张照片（相册或拍照）并上传的页面：显示到 photoView()，上传成功后把 img_url 交给 uploaded()
 */
public abstract class UpPhotoActivity extends BaseActivity {
	/**
	 * Progress dialog shown during uploads and submission; subclasses assign it, this class does
	 * not.
	 */
	protected Dialog dialog;
	/**
	 * Where the camera writes its picture; it stays null until the camera option is chosen.
	 */
	String imageFilePath;

	// 拍照时页面被重建也记得照片的路径
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("imageFilePath", imageFilePath);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		imageFilePath = savedInstanceState.getString("imageFilePath");
	}

	// 审核资料的提交结果（IdUpload、License）
	protected OkHttpClientManager.ResultCallback<Map<String, String>> submitcallback = new OkHttpClientManager.ResultCallback<Map<String, String>>() {
		@Override
		public void onResponse(Map<String, String> response) {
			dialog.dismiss();
			// Only status "1" counts as success. Any other value shows the server's error text and
			// keeps the page open.
			if ("1".equals(response.get("status"))) {
				Toast("提交成功，请耐心等待审核");
				finish();
			} else {
				Toast(response.get("error"));
			}
		}

		@Override
		public void onError(Request request, Exception e) {
			// On a network error the dialog is only closed, with no message.
			dialog.dismiss();
		}
	};

	/** 显示所选照片的控件 */
	protected abstract ImageView photoView();

	/** 图片上传成功，得到 img_url */
	protected abstract void uploaded(String img_url);

	// 图片上传结果
	OkHttpClientManager.ResultCallback<Map<String, String>> uploadcallback = new OkHttpClientManager.ResultCallback<Map<String, String>>() {
		@Override
		public void onResponse(Map<String, String> response) {
			dialog.dismiss();
			if ("1".equals(response.get("status"))) {
				// On success img_url goes to the subclass, which decides where to keep it.
				uploaded(response.get("img_url"));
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
		// Inside the listeners below, this local dialog hides the progress dialog field of the
		// same name.
		final UpPhotoDialog dialog = new UpPhotoDialog(this);
		dialog.setOnPositiveListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dialog.dismiss();
				// ImagePicker is a shared instance, so all of these settings are set again on
				// every gallery pick.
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
				// Started through the swipe-back helper with request code 103.
				mSwipeBackHelper.forward(new Intent(getApplication(), ImageGridActivity.class), 103);
			}
		});
		dialog.setOnNegativeListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dialog.dismiss();
				// The file name is fixed, so each new photo replaces the previous one.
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
		// The dialog width is 80% of the screen, e.g. 864 px on a screen 1080 px wide.
		params.width = (int) (getResources().getDisplayMetrics().widthPixels * 0.8);
		dialog.getWindow().setGravity(Gravity.BOTTOM);
		dialog.getWindow().setAttributes(params);
		dialog.show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The branch depends on resultCode alone: RESULT_OK is handled as the camera path and
		// ImagePicker.RESULT_CODE_ITEMS as the gallery path.
		if (resultCode == RESULT_OK) { // 拍照
			// Decodes from imageFilePath, which the restore above keeps after the page is
			// recreated.
			photoView().setImageBitmap(Utils.decodeSampled(imageFilePath));
			dialog.show();
			HttpRts.upload(new File(imageFilePath), uploadcallback);
		} else if (resultCode == ImagePicker.RESULT_CODE_ITEMS) { // 从相册选择的图片
			if (data != null) {
				// Only the first item is used, which matches the selection limit of 1.
				ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
				// Glide loads with the application context, so the load is not tied to this page's
				// lifecycle.
				Glide.with(getApplicationContext()).load(images.get(0).path).error(R.drawable.icon_error).into(photoView());
				dialog.show();
				HttpRts.upload(new File(images.get(0).path), uploadcallback);
			} else {
				Toast("没有数据");
			}
		}
	}
}

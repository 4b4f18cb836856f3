/*
 * Lets a user pick two photos, upload each one, submit both returned URLs for review, and see the
 * review status fetched on opening. When the intent flag is true, initView shows the loading
 * dialog and asks for the status through callback; otherwise it shows a prompt from
 * DialogUtil.Is_real. Tapping a photo sets picIndex and opens a chooser for gallery or camera. The
 * result comes back in onActivityResult, which previews and uploads the file, and uploadcallback
 * stores the returned URL in xszURL or sfzURL. Once both URLs are non-empty, submit sends them
 * joined by a comma, and urlcallback switches the screen to its in-review state.
 */
package com.melteto.yongche.show;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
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
import com.melteto.yongche.entity.User;
import com.melteto.yongche.http.control.HttpRts;
import com.melteto.yongche.imagepicker.ImageGridActivity;
import com.melteto.yongche.imagepicker.ImageItem;
import com.melteto.yongche.imagepicker.ImagePicker;
import com.melteto.yongche.imagepicker.PicassoImageLoader;
import com.melteto.yongche.service.AccountDao;
import com.melteto.yongche.toast.MyToast;
import com.melteto.yongche.util.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

/**
 * Screen for uploading two photos (xsz and sfz) and showing the review status. Field picIndex records
 * which photo is being picked: 1 means xsz, and any other value means sfz.
 */
@SuppressLint("ResourceAsColor") public class Students extends BaseActivity {
       @Bind(R.id.btn_students_tijiao) Button btn_students_tijiao;
       @Bind(R.id.tv_students_shenhe) TextView tv_students_shenhe;// 已认证
       @Bind(R.id.tv_students_status) TextView tv_students_status; // 是否通过
       @Bind(R.id.tv_students_shibai) TextView tv_students_shibai; // 原因
       @Bind(R.id.iv_students_sfz) ImageView iv_students_sfz; //图片
       @Bind(R.id.tv_hand)TextView tv_hand;
       @Bind(R.id.iv_students_xsz) ImageView iv_students_xsz;
       @Bind(R.id.rl_hand)RelativeLayout rl_hand;
	   /**
	    * Loading dialog shared by the status request and each upload: it is shown before the call
	    * and dismissed in both onResponse and onError of callback and uploadcallback.
	    */
	   Dialog dialog;
       /**
        * An empty string means this photo has not been uploaded yet; both the submit check and the
        * button recolor test for it.
        */
       String xszURL = "";
       String  sfzURL = "";
       int picIndex = 0;
       
		@OnClick({ R.id.ll_hand_back, R.id.iv_students_xsz,
				R.id.iv_students_sfz, R.id.btn_students_tijiao })
       void click(View v) {
       	switch (v.getId()) {
       	case R.id.ll_hand_back:
       		finish();
       		break;
			case R.id.iv_students_xsz:
				picIndex = 1;
				showChoosePicDialog();
				break;
			case R.id.iv_students_sfz:
				picIndex = 2;
				showChoosePicDialog();
				break;
			case R.id.btn_students_tijiao:
				// Submission needs both URLs. With xszURL "a.jpg" and sfzURL "" the result is
				// false and only a toast appears. With both set, the request carries
				// "a.jpg,b.jpg", with xsz first.
				boolean boolean1 = !xszURL.equals("") ? true : false;
				boolean boolean2 = !sfzURL.equals("") ? true : false;
				Boolean bl = boolean1 & boolean2;
				if (bl == true) {
					HttpRts.detailAdd(AccountDao.selectToken(), "2", xszURL
							+ "," + sfzURL, urlcallback);
				} else {
					MyToast.AsToast("请先选择照片！", Students.this);
				}
				break;

			default:
				break;
			}
       }
       
       // 认证状态查询结果
       
      OkHttpClientManager.ResultCallback<User> callback = new OkHttpClientManager.ResultCallback<User>() {
			
			@Override
			public void onResponse(User response) {
				// The dialog field is assigned in initView, before this request is sent.
				dialog.dismiss();
				// Only the first row of the result is read.
				Map<String, String> map = response.result.get(0);
				// Status "1" hides both photos, the submit button and the reason view, and fills
				// the earned texts. "2" hides the photos and the button and shows the in-review
				// text. "3" only reveals the reason view, and any other value leaves the layout as
				// it is.
				if(map.get("status").equals("1")){
					iv_students_xsz.setVisibility(View.GONE);
					iv_students_sfz.setVisibility(View.GONE);
					btn_students_tijiao.setVisibility(View.GONE);
					tv_students_status.setText("   已获得   ");
					tv_students_shenhe.setText("已认证");
					tv_students_shibai.setVisibility(View.GONE);
				}else if(map.get("status").equals("2")){
					tv_students_shenhe.setText("审核中");
					iv_students_xsz.setVisibility(View.GONE);
					iv_students_sfz.setVisibility(View.GONE);
					btn_students_tijiao.setVisibility(View.GONE);
				}else if(map.get("status").equals("3")){
					tv_students_shibai.setVisibility(View.VISIBLE);
				}
				
			}
			@Override
			public void onError(Request request, Exception e) {
				dialog.dismiss();
			}
		};
       
		OkHttpClientManager.ResultCallback<Map<String,String>> uploadcallback = new OkHttpClientManager.ResultCallback<Map<String,String>>() {

			@Override
			public void onResponse(Map<String, String> response) {
				dialog.dismiss();
				// Only status "1" carries a usable img_url; otherwise the server's error text is
				// shown in a toast and neither URL changes.
				if(response.get("status").equals("1")){
					// Because picIndex is read when the response arrives, a second pick made before the
					// first upload returns would store the URL under the newer choice.
					if (picIndex == 1) {
						xszURL = response.get("img_url");
					} else {
						sfzURL = response.get("img_url");
					}
					boolean boolean1 = !xszURL.equals("") ? true : false;
					boolean boolean2 = !sfzURL.equals("") ? true : false;
					Boolean bl = boolean1 & boolean2;
					// The blue background only signals readiness; submit checks both URLs again on
					// its own when tapped.
					if (bl == true) {
						btn_students_tijiao
						.setBackgroundResource(R.drawable.distance_shape_bule);
					}
				}else{
					MyToast.AsToast(response.get("error"), Students.this);
				}
			}

			@Override
			public void onError(Request request, Exception e) {
				dialog.dismiss();
			}
		};
		
		
		OkHttpClientManager.ResultCallback<User> urlcallback = new OkHttpClientManager.ResultCallback<User>() {
			
			@Override
			public void onResponse(User response) {
				tv_students_shenhe.setText("审核中");
				iv_students_xsz.setVisibility(View.GONE);
				iv_students_sfz.setVisibility(View.GONE);
				btn_students_tijiao.setVisibility(View.GONE);
			}
			
			@Override
			public void onError(Request request, Exception e) {
			}
		};
		
		protected static final int TAKE_PICTURE = 1;
		protected static final int CHOOSE_PICTURE = 0;
		/**
		 * Opens a chooser with two options: the positive button launches the gallery picker and
		 * the negative one the camera. The local dialog shadows the loading dialog field inside
		 * this method, so each dismiss here closes only the chooser.
		 */
		protected void showChoosePicDialog() {
			final UpPhotoDialog dialog = new UpPhotoDialog(this);
			dialog.setOnPositiveListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					dialog.dismiss();
					// ImagePicker is obtained as a shared instance, so it is configured afresh
					// every time this option is taken.
					ImagePicker imagePicker = ImagePicker.getInstance();
					imagePicker.setImageLoader(new PicassoImageLoader());// 选择图片的同时设置图片加载器
					imagePicker.setShowCamera(false); // 不显示拍照按钮
					imagePicker.setCrop(true); // 允许裁剪（单选才有效）
					imagePicker.setSaveRectangle(true); // 是否按矩形区域保存
					imagePicker.setSelectLimit(1); // 选中数量限制
					imagePicker.setFocusWidth(800);//裁剪框的宽度。单位像素（圆形自动取宽高最小值）
					imagePicker.setFocusHeight(800); // 裁剪框的高度。单位像素（圆形自动取宽高最小值）
					imagePicker.setOutPutX(1000); // 保存文件的宽度。单位像素
					imagePicker.setOutPutY(1000); // 保存文件的高度。单位像素
					Intent intent = new Intent(getApplication(), ImageGridActivity.class);
					// onActivityResult tells this picker's result from the camera's by resultCode,
					// handling ImagePicker.RESULT_CODE_ITEMS as the list of picked images.
					mSwipeBackHelper.forward(intent , 103);
				}
			});
			dialog.setOnNegativeListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					dialog.dismiss();
					// The capture target is one fixed file at the external storage root, so each
					// new photo overwrites the last. The path is kept in a field so
					// onActivityResult can decode and upload it.
					imageFilePath = Environment.getExternalStorageDirectory().getAbsolutePath()
							+ "/filename.jpg";
					File temp = new File(imageFilePath);
					Uri imageFileUri = Uri.fromFile(temp);
					Intent it = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
					it.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
					//下面这句指定调用相机拍照后的照片存储的路径
					it.putExtra(MediaStore.EXTRA_OUTPUT, imageFileUri);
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
			Resources resources = getResources();
			DisplayMetrics dm = resources.getDisplayMetrics();
			int width = dm.widthPixels;
			// The width is 80% of the screen, so a 1080 px wide screen gives (int)(1080 * 0.8) =
			// 864 px; the gravity pins the dialog to the bottom.
			params.width = (int) (width * 0.8);
			dialog.getWindow().setGravity(Gravity.BOTTOM);
			dialog.getWindow().setAttributes(params);
			dialog.show();
		}
		

		/**
		 * Null until the camera option is chosen.
		 */
		String imageFilePath;
		// Kept with the slot when the screen is recreated while the camera is open.
		@Override
		protected void onSaveInstanceState(Bundle outState) {
			super.onSaveInstanceState(outState);
			outState.putString("imageFilePath", imageFilePath);
			outState.putInt("picIndex", picIndex);
		}
		@Override
		protected void onRestoreInstanceState(Bundle savedInstanceState) {
			super.onRestoreInstanceState(savedInstanceState);
			imageFilePath = savedInstanceState.getString("imageFilePath");
			picIndex = savedInstanceState.getInt("picIndex");
		}
		@Override
		protected void onActivityResult(int requestCode, int resultCode, Intent data) {
			super.onActivityResult(requestCode, resultCode, data);
			// The branch is chosen by resultCode alone. RESULT_OK is taken as the camera capture
			// written to imageFilePath, and ImagePicker.RESULT_CODE_ITEMS carries the picked
			// images in data.
			if (resultCode == RESULT_OK) {
					Bitmap bmp = Utils.decodeSampled(imageFilePath);
					  if(picIndex==1){
						  iv_students_xsz.setImageBitmap(bmp);
					  }else{
						  iv_students_sfz.setImageBitmap(bmp); 
					  }
					File file = new File(imageFilePath);
					dialog.show();
					HttpRts.upload(file, uploadcallback);
			} else if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {// 从相册选择的图片
				if (data != null) {
					// With the select limit of 1, only the first item is used, and the file is
					// sent for upload before its preview is loaded.
					ArrayList<ImageItem> images = (ArrayList<ImageItem>) data
							.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
					File file = new File(images.get(0).path);
					dialog.show();
					HttpRts.upload(file, uploadcallback);
					if(picIndex==1){
						// Glide loads the preview from the local path and shows icon_error if
						// loading fails; the application context ties the request to the
						// application rather than to this activity.
						Glide.with(getApplicationContext())
						.load(images.get(0).path)
						.error(R.drawable.icon_error).into(iv_students_xsz);
					}else{
						Glide.with(getApplicationContext())
						.load(images.get(0).path)
						.error(R.drawable.icon_error).into(iv_students_sfz);
					}
				
				} else {
					Toast("没有数据");
				}
			}   	
		}
    
	
	
	@Override protected void initView(Bundle savedInstanceState) {
		setContentView(R.layout.activity_students);
		ButterKnife.bind(this);
		rl_hand.setBackgroundResource(R.color.students);
		tv_hand.setText("位位头衔");
		// is_real arrives as a serializable extra. False shows DialogUtil's prompt and sends no
		// request; true shows the loading dialog and queries the status with callback.
		Boolean is_real = (Boolean) getIntent().getSerializableExtra("is_real");
		// The loading dialog is made in both cases, as a photo may be picked and uploaded in either.
		dialog = DialogUtil.mydialog(this);
		if (is_real == false) {
			DialogUtil.Is_real(this).show();
		} else {
			dialog.show();
			HttpRts.TitleDetail(AccountDao.selectToken(), "2", callback);
		}

	}
	
	@Override
	protected void setListener() {
		
	}
	@Override
	protected void processLogic(Bundle savedInstanceState) {
		setStatusBarColor(getResources().getColor(R.color.students));		
	}

	
}

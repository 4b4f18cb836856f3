/*
 * Activity where a user fills four photo slots and submits the resulting URLs. When the is_real
 * extra is true and a network is available, initView binds the views and requests TitleDetail, and
 * callback then shows or hides the upload area according to the returned sex and status. Tapping
 * the choice button opens showChoosePicDialog; onActivityResult previews the gallery or camera
 * result in the first free slot and uploads it. uploadcallback stores the returned URL in that
 * slot, raises photoCount and calls change(). With four uploads the same button sends the joined
 * URLs through detailAdd, and urlcallback hides the upload area.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.melteto.yongche.util.NetworkUtil;
import com.melteto.yongche.util.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

@SuppressLint("ResourceAsColor")
public class NvShen extends BaseActivity {
	protected static final int TAKE_PICTURE = 1;
	protected static final int CHOOSE_PICTURE = 0;
	@Bind(R.id.ll_ns_pt_1)LinearLayout ll_ns_pt_1;
	@Bind(R.id.rl_ns_pt_1)RelativeLayout rl_ns_pt_1;
	@Bind(R.id.rl_ns_pt_2)RelativeLayout rl_ns_pt_2;
	@Bind(R.id.rl_ns_pt_3)RelativeLayout rl_ns_pt_3;
	@Bind(R.id.rl_ns_pt_4)RelativeLayout rl_ns_pt_4;
	@Bind(R.id.iv_ns_pt_1)ImageView iv_ns_pt_1;
	@Bind(R.id.iv_ns_pt_2)ImageView iv_ns_pt_2;
	@Bind(R.id.iv_ns_pt_3)ImageView iv_ns_pt_3;
	@Bind(R.id.iv_ns_pt_4)ImageView iv_ns_pt_4;
	@Bind(R.id.tv_ns_err)TextView tv_ns_err;
	@Bind(R.id.tv_ns_istrue)TextView tv_ns_istrue;
	@Bind(R.id.tv_ns_choice)TextView tv_ns_choice;
	@Bind(R.id.tv_ns_issex)TextView tv_ns_issex;
	@Bind(R.id.iv_ns_choice)ImageView iv_ns_choice;
	@Bind(R.id.ll_ns_pt_choice)LinearLayout ll_ns_pt_choice;
	@Bind(R.id.rl_hand)RelativeLayout rl_hand;
	@Bind(R.id.tv_hand)TextView tv_hand;
	@Bind(R.id.tv_ns_status)TextView tv_ns_status;
	
	/**
	 * Four upload slots, filled in order 1 to 4. An empty string marks a free slot:
	 * onActivityResult and uploadcallback both pick the first empty one, and delete button
	 * ll_ns_sc_N sets slot N back to empty.
	 */
	String nvURL1="";
	String nvURL2="";
	String nvURL3="";
	String nvURL4="";
	/**
	 * Count of accepted uploads. uploadcallback raises it and each delete lowers it, and both
	 * change() and the choice button read it to decide between picking and submitting.
	 */
	int photoCount=0;
	/**
	 * Loading dialog created in initView. It is shown before each request and dismissed in both
	 * onResponse and onError of all three callbacks, so it must exist before any request starts.
	 */
	Dialog dialog;
	/**
	 * Set from the TitleDetail response in callback.
	 */
	String sex="";
	/**
	 * Each of the four delete cases undoes one upload. Example: with slots 1-4 full and photoCount
	 * 4, deleting slot 2 gives photoCount 3 and a label of 选择照片3/4, and the next upload fills slot
	 * 2 before any other.
	 */
	@OnClick({R.id.ll_hand_back,R.id.ll_ns_sc_1,R.id.ll_ns_sc_2,R.id.ll_ns_sc_3,R.id.ll_ns_sc_4,R.id.ll_ns_pt_choice}) void click(View v){
		switch (v.getId()) {
		case R.id.ll_hand_back:
			mSwipeBackHelper.backward();
			break;
		case R.id.ll_ns_sc_1:
			photoCount--;
			nvURL1="";
			rl_ns_pt_1.setVisibility(View.GONE);
			change();
			break;
		case R.id.ll_ns_sc_2:
			photoCount--;
			nvURL2="";
			rl_ns_pt_2.setVisibility(View.GONE);
			change();
			break;
		case R.id.ll_ns_sc_3:
			photoCount--;
			nvURL3="";
			rl_ns_pt_3.setVisibility(View.GONE);
			change();
			break;
		case R.id.ll_ns_sc_4:
			photoCount--;
			nvURL4="";
			rl_ns_pt_4.setVisibility(View.GONE);
			change();
			break;
		case R.id.ll_ns_pt_choice:
			// Below four uploads the button opens the picker. At four it submits instead, so
			// change() must keep the label in step with photoCount.
			if (photoCount<4) {
				showChoosePicDialog();
			}else{
				
				// Submitting requires all four URLs to be non-empty. They are sent as one string
				// joined by commas in slot order, e.g. a,b,c,d, together with the same "3" that
				// initView passes to TitleDetail.
				if (!nvURL1.equals("")&&!nvURL2.equals("")&&!nvURL3.equals("")&&!nvURL4.equals("")) {
					//提交
					HttpRts.detailAdd(AccountDao.selectToken(), "3", nvURL1+","+nvURL2+","+nvURL3+","+nvURL4, urlcallback);
				}
				
			}
			break;

		default:
			break;
		}
	}
	/**
	 * Handles the TitleDetail reply and reads only the first map in response.result. A sex value
	 * of "1" hides the upload area and fills the two texts. Any other value turns tv_ns_issex gray
	 * and then branches on status.
	 */
	OkHttpClientManager.ResultCallback<User> callback=new OkHttpClientManager.ResultCallback<User>() {

		@Override
		public void onResponse(User response) {
			dialog.dismiss();
			Map<String, String> map = response.result.get(0);
			sex=map.get("sex");
			if (map.get("sex").equals("1")) {
				tv_ns_issex.setText("不符合");
				tv_ns_err.setText("(只有女神才能上传哦)");
				ll_ns_pt_1.setVisibility(View.GONE);
			}else{
				tv_ns_issex.setText("已认证");
				tv_ns_issex.setTextColor(getResources().getColor(R.color.gray));
				// Status "1" hides the upload area and grays tv_ns_istrue. "2" hides it and sets a
				// message, and "3" keeps it visible with a different message. Any other value
				// leaves the layout's defaults.
				switch (map.get("status")) {
				case "1":
					ll_ns_pt_1.setVisibility(View.GONE);
					tv_ns_istrue.setText("已认证");
					tv_ns_istrue.setTextColor(getResources().getColor(R.color.gray));
					tv_ns_status.setText("   已获得   ");
					break;
				case "2":
					ll_ns_pt_1.setVisibility(View.GONE);
					tv_ns_err.setText("(审核中)");
					break;
				case "3":
					tv_ns_err.setText("(审核失败，请重新上传)");
					break;

				default:
					break;
				}
			}
			
		}

		@Override
		public void onError(Request request, Exception e) {
			dialog.dismiss();
			
		}
	};
	
	OkHttpClientManager.ResultCallback<Map<String, String>> uploadcallback=new OkHttpClientManager.ResultCallback<Map<String, String>>() {

		@Override
		public void onResponse(Map<String, String> response) {
			dialog.dismiss();
			// The returned URL goes into the first empty slot, matching the slot whose preview
			// onActivityResult just showed. When all four are full the URL is dropped, but photoCount still
			// rises.
			if (nvURL1.equals("")) {
				nvURL1=response.get("img_url");
			}else if (nvURL2.equals("")) {
				nvURL2=response.get("img_url");
			}else if (nvURL3.equals("")) {
				nvURL3=response.get("img_url");
			}else if (nvURL4.equals("")) {
				nvURL4=response.get("img_url");
			}
			photoCount++;
			change();
		}

		@Override
		public void onError(Request request, Exception e) {
			dialog.dismiss();
			
		}
	};
	
	/**
	 * Reply to the submit in click. On success it hides the upload area and gives tv_ns_err the
	 * same text that status "2" sets in callback. On error only the loading dialog closes, so the
	 * slots stay filled and the button can submit again.
	 */
	OkHttpClientManager.ResultCallback<User> urlcallback=new OkHttpClientManager.ResultCallback<User>() {

		@Override
		public void onResponse(User response) {
			dialog.dismiss();
			ll_ns_pt_1.setVisibility(View.GONE);
			tv_ns_err.setText("(审核中)");
		}

		@Override
		public void onError(Request request, Exception e) {
			dialog.dismiss();
			
		}
	};
	/**
	 * Bottom dialog, 80% of screen width. Positive opens the gallery, ImageGridActivity (request
	 * 103, result 1004). Negative opens the camera (request 102), writing to a fixed file.
	 */
	protected void showChoosePicDialog() {
		// This local picker dialog shadows the loading-dialog field, so the dismiss calls in these
		// listeners close only the picker.
		final UpPhotoDialog dialog = new UpPhotoDialog(this);
		dialog.setOnPositiveListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				ImagePicker.getInstance().setImageLoader(new PicassoImageLoader());
				// The gallery reply comes back with ImagePicker.RESULT_CODE_ITEMS, and
				// onActivityResult recognises it by that result code, not by the 103 request code.
				mSwipeBackHelper.forward(new Intent(getApplication(), ImageGridActivity.class), 103);
			}
		});
		dialog.setOnNegativeListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				// Every camera shot writes to this one path and overwrites the previous file. The
				// path is kept in a field because onActivityResult reads it after the camera
				// returns.
				imageFilePath=Environment.getExternalStorageDirectory().getAbsolutePath()+"/"+"filename.jpg";
				File temp=new File(imageFilePath);
				Uri imageFileUri=Uri.fromFile(temp);
				Intent i=new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				i.putExtra(MediaStore.EXTRA_OUTPUT, imageFileUri);
				startActivityForResult(i, 102);
			}
		});
		dialog.setOnClose(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.setCanceledOnTouchOutside(false);

		android.view.WindowManager.LayoutParams p = dialog.getWindow().getAttributes(); // 获取对话框当前的参数值
		Resources resources = this.getResources();
		DisplayMetrics dm = resources.getDisplayMetrics();
		int width = dm.widthPixels;
		// Example: a screen 1080 pixels wide gives an 864-pixel dialog; the int cast drops any
		// fraction.
		p.width = (int) (width*0.8);
		dialog.getWindow().setGravity(Gravity.BOTTOM);
		dialog.getWindow().setAttributes(p); // 设置生效

		dialog.show();
	}
	String imageFilePath;
	// Kept when the screen is recreated while the camera is open.
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("imageFilePath", imageFilePath);
	}
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// Restores the path saved in onSaveInstanceState, so a camera result that arrives after
		// recreation still finds its file.
		imageFilePath = savedInstanceState.getString("imageFilePath");
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// RESULT_OK comes from the camera; the bitmap comes from imageFilePath, the camera file.
		if (resultCode == RESULT_OK) {
			Bitmap bmp = Utils.decodeSampled(imageFilePath);
			// The preview goes in the first slot with an empty URL. That URL is set only when the
			// upload returns, so this choice and the one in uploadcallback match while a single
			// upload is pending.
			if (nvURL1.equals("")) {
				iv_ns_pt_1.setImageBitmap(bmp);
				rl_ns_pt_1.setVisibility(View.VISIBLE);
			}else if (nvURL2.equals("")) {
				iv_ns_pt_2.setImageBitmap(bmp);
				rl_ns_pt_2.setVisibility(View.VISIBLE);
			}else if (nvURL3.equals("")) {
				iv_ns_pt_3.setImageBitmap(bmp);
				rl_ns_pt_3.setVisibility(View.VISIBLE);
			}else if (nvURL4.equals("")) {
				iv_ns_pt_4.setImageBitmap(bmp);
				rl_ns_pt_4.setVisibility(View.VISIBLE);
			}
			File file=new File(imageFilePath);
			// The loading dialog stays up until uploadcallback responds or fails.
			dialog.show();
				HttpRts.upload(file, uploadcallback);
		} else if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
			if (null != data) {
			     // Only the first picked item is previewed and uploaded.
			     ArrayList<ImageItem>  imagelist = (ArrayList<ImageItem>)data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
			     if (nvURL1.equals("")) {
			    	 Glide.with(getApplicationContext()).load(imagelist.get(0).path).error(R.drawable.icon_error).into(iv_ns_pt_1);
					 rl_ns_pt_1.setVisibility(View.VISIBLE);
				}else if (nvURL2.equals("")) {
					 Glide.with(getApplicationContext()).load(imagelist.get(0).path).error(R.drawable.icon_error).into(iv_ns_pt_2);
					 rl_ns_pt_2.setVisibility(View.VISIBLE);
				}else if (nvURL3.equals("")) {
					 Glide.with(getApplicationContext()).load(imagelist.get(0).path).error(R.drawable.icon_error).into(iv_ns_pt_3);
					 rl_ns_pt_3.setVisibility(View.VISIBLE);
				}else if (nvURL4.equals("")) {
					 Glide.with(getApplicationContext()).load(imagelist.get(0).path).error(R.drawable.icon_error).into(iv_ns_pt_4);
					 rl_ns_pt_4.setVisibility(View.VISIBLE);
				}
			     File file=new File(imagelist.get(0).path);
			     dialog.show();
			     HttpRts.upload(file, uploadcallback);
			} else {
				// A picker result without data shows a toast and uploads nothing.
				Toast("没有数据");
			}
		}

	}
	/**
	 * Label and style of the choose/submit button. At photoCount==4 it reads as submit; otherwise it shows
	 * progress, such as "选择照片2/4" when photoCount is 2.
	 */
	void change(){
		if (photoCount==4) {
			iv_ns_choice.setImageResource(R.drawable.sc);
			tv_ns_choice.setText("提交");
			tv_ns_choice.setTextColor(getResources().getColor(R.color.login_white));
			ll_ns_pt_choice.setBackgroundResource(R.color.nvshen);
		}else{
			iv_ns_choice.setImageResource(R.drawable.shangchuan_nvshen);
			tv_ns_choice.setText("选择照片"+photoCount+"/4");
			tv_ns_choice.setTextColor(getResources().getColor(R.color.gray));
			ll_ns_pt_choice.setBackgroundResource(R.drawable.distance_shape_ns);
		}
	}
	/**
	 * Only sets the status bar to the same color that initView gives the header.
	 */
	@Override
	protected void processLogic(Bundle savedInstanceState) {
		setStatusBarColor(getResources().getColor(R.color.nvshen));
		
		
	}

	@Override
	protected void setListener() {

	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		// The layout must be set before ButterKnife.bind, which looks up every bound id in it and
		// throws if one is absent.
		setContentView(R.layout.activity_nvshen);
		ButterKnife.bind(this);
		rl_hand.setBackgroundResource(R.color.nvshen);
		tv_hand.setText("位位头衔");
		 // The loading dialog is created here, before the request below whose callback dismisses
		 // it.
		 dialog=DialogUtil.mydialog(NvShen.this);
		 // is_real is read as a Boolean and unboxed by the if. When it is false, only the
		 // DialogUtil.Is_real dialog appears and no request is made, so the texts keep their
		 // layout values.
		 Boolean is_real=(Boolean) getIntent().getSerializableExtra("is_real");
		 if (!is_real) {
			 DialogUtil.Is_real(NvShen.this).show();
		}else{
			 // Without a network only a toast shows. Otherwise the loading dialog opens and
			 // callback fills the screen from the TitleDetail reply.
			 if (!NetworkUtil.isNetworkAvailable(this)) {
					MyToast.AsToast("请检查网络",this);
				}else{
					dialog.show();
					HttpRts.TitleDetail(AccountDao.selectToken(),"3",callback);

				}
		}
	}

}

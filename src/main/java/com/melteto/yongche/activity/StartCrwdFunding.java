package com.melteto.yongche.activity;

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
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.squareup.okhttp.Request;
import com.melteto.yongche.Location;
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

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

/**
 * 发起众筹第一步：填写站点名称、地址、众筹天数，上传站点照片；站点位置取当前定位，
 * 然后到宣言页（Manifesto）提交，提交成功后关闭
 */
public class StartCrwdFunding extends BaseActivity {
    static final int REQUEST_MANIFESTO = 104;
    @Bind(R.id.tv_hand)
    TextView tv_hand;
    @Bind(R.id.tv_start_area)
    TextView tv_start_area;// 当前省市区
    @Bind(R.id.et_start_name)
    EditText et_start_name;// 站点名称
    @Bind(R.id.et_start_address)
    EditText et_start_address;// 站点地址
    @Bind(R.id.et_start_days)
    EditText et_start_days;// 众筹天数
    @Bind(R.id.iv_start_img)
    ImageView iv_start_img;// 站点照片
    Dialog dialog;
    String site_adress_img = "";

    @OnClick({R.id.ll_hand_back, R.id.iv_start_img, R.id.btn_start_next})
    void click(View v) {
        switch (v.getId()) {
            case R.id.ll_hand_back:
                mSwipeBackHelper.backward();
                break;
            case R.id.iv_start_img:
                showChoosePicDialog();
                break;
            case R.id.btn_start_next:
                String site_name = et_start_name.getText().toString().trim();
                String site_adress = et_start_address.getText().toString().trim();
                String days = et_start_days.getText().toString().trim();
                if (site_name.equals("") || site_adress.equals("")) {
                    Toast("请输入站点名称和地址");
                } else if (days.equals("") || Integer.parseInt(days) <= 0) {
                    Toast("请输入众筹天数");
                } else if (site_adress_img.equals("")) {
                    Toast("请先上传站点照片");
                } else {
                    Intent intent = new Intent(this, Manifesto.class);
                    intent.putExtra("longitude", Location.lng + "");
                    intent.putExtra("latitude", Location.lat + "");
                    intent.putExtra("provice", Location.province);
                    intent.putExtra("city", Location.city);
                    intent.putExtra("county", Location.district);
                    intent.putExtra("days", days);
                    intent.putExtra("site_name", site_name);
                    intent.putExtra("site_adress", site_adress);
                    intent.putExtra("site_adress_img", site_adress_img);
                    mSwipeBackHelper.forward(intent, REQUEST_MANIFESTO);
                }
                break;
        }
    }

    // 图片上传结果
    OkHttpClientManager.ResultCallback<Map<String, String>> uploadcallback = new OkHttpClientManager.ResultCallback<Map<String, String>>() {
        @Override
        public void onResponse(Map<String, String> response) {
            dialog.dismiss();
            if ("1".equals(response.get("status"))) {
                site_adress_img = response.get("img_url");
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
        if (requestCode == REQUEST_MANIFESTO) { // 宣言页提交成功：众筹已发起
            if (resultCode == RESULT_OK) {
                Toast("众筹发起成功");
                finish();
            }
            return;
        }
        if (resultCode == RESULT_OK) { // 拍照
            iv_start_img.setImageBitmap(BitmapFactory.decodeFile(imageFilePath));
            dialog.show();
            HttpRts.upload(new File(imageFilePath), uploadcallback);
        } else if (resultCode == 1004) { // 从相册选择的图片
            if (data != null) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                Glide.with(getApplicationContext()).load(images.get(0).path).error(R.drawable.icon_error).into(iv_start_img);
                dialog.show();
                HttpRts.upload(new File(images.get(0).path), uploadcallback);
            } else {
                Toast("没有数据");
            }
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_start_crowdfunding);
        ButterKnife.bind(this);
        tv_hand.setText("发起众筹");
        tv_start_area.setText(Location.province + Location.city + Location.district);
        dialog = DialogUtil.mydialog(this);
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        setStatusBarColor(getResources().getColor(R.color.blue));
    }
}

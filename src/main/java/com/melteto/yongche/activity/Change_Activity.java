/*
 * Edits a declaration text and up to three images, then submits them. initView reads the id, the
 * current text and a comma-separated image list from the launching Intent, and fills img1 to img3
 * from that list. Tapping an image slot records the slot in picIndex and offers a gallery picker
 * or the camera. onActivityResult shows the chosen picture, uploads it, and the matching upload
 * callback stores the returned URL in that slot. The end button validates the text and sends it
 * with the three URLs joined by commas; picIndex and imageFilePath survive recreation through
 * onSaveInstanceState.
 */
package com.melteto.yongche.activity;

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
import android.widget.EditText;
import android.widget.ImageView;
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
import com.melteto.yongche.entity.BaseEntity;
import com.melteto.yongche.http.control.HttpRts;
import com.melteto.yongche.imagepicker.ImageGridActivity;
import com.melteto.yongche.imagepicker.ImageItem;
import com.melteto.yongche.imagepicker.ImagePicker;
import com.melteto.yongche.imagepicker.PicassoImageLoader;
import com.melteto.yongche.toast.MyToast;
import com.melteto.yongche.util.EditTextUtil;
import com.melteto.yongche.util.Main;
import com.melteto.yongche.util.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

/**
 * The bound views are null until ButterKnife.bind runs in initView.
 */
public class Change_Activity extends BaseActivity {

    @Bind(R.id.iv_manifesto_img2)
    ImageView iv_manifesto_img2;
    @Bind(R.id.et_manifesto_xy)
    EditText et_manifesto_xy;
    @Bind(R.id.iv_manifesto_img1)
    ImageView iv_manifesto_img1;
    @Bind(R.id.iv_manifesto_img3)
    ImageView iv_manifesto_img3;
    @Bind(R.id.tv_manifesto_text_num)
    TextView tv_manifesto_text_num;
    /**
     * Read from the "id" extra and sent with the update request.
     */
    String id;
    /**
     * URL of each image slot, starting empty, so a slot with no image still adds an empty segment
     * to the submitted list.
     */
    String img1 = "";
    String img2 = "";
    String img3 = "";
    /**
     * Comma-separated list of image URLs from the Intent; initView calls equals and split on it,
     * so the extra must be present.
     */
    String site_adress_img;
    String site_declaration;
    /**
     * Progress dialog created in initView, shown before each upload and dismissed by every upload
     * callback.
     */
    Dialog mydialog;
    /**
     * Slot chosen for the next picture: 0 means none, and 1 to 3 are set in click before the
     * picker opens.
     */
    int picIndex = 0;

    @OnClick({R.id.ll_manifesto_back, R.id.iv_manifesto_img2, R.id.iv_manifesto_img1, R.id.btn_manifesto_end, R.id.iv_manifesto_img3})
    void click(View v) {
        switch (v.getId()) {
            case R.id.ll_manifesto_back:
                finish();
                break;
            case R.id.iv_manifesto_img1:
                picIndex = 1;
                showChoosePicDialog();
                break;
            case R.id.iv_manifesto_img2:
                picIndex = 2;
                showChoosePicDialog();
                break;
            case R.id.iv_manifesto_img3:
                picIndex = 3;
                showChoosePicDialog();
                break;
            case R.id.btn_manifesto_end:
                // Checked before the length rule so an empty field gets its own message.
                if (et_manifesto_xy.getText().toString().equals("")) {
                    MyToast.AsToast("请输入宣言", this);
                    return;
                }
                // Counts characters: 19 characters are rejected and 20 are accepted.
                if (et_manifesto_xy.getText().toString().length() < 20) {
                    MyToast.AsToast("宣言不能少于20字哦", this);
                    return;
                }
                // The image string always has two commas, for example "a,,c" when slot 2 is empty.
                HttpRts.UpdateCrowdfunding(et_manifesto_xy.getText().toString(), img1 + "," + img2 + "," + img3, id, new OkHttpClientManager.ResultCallback<BaseEntity<Boolean>>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        MyToast.AsToast("网络错误", Change_Activity.this);
                    }

                    @Override
                    public void onResponse(BaseEntity<Boolean> response) {
                        // The result 1001 is set only on success, so the caller sees it only when
                        // the server accepted the change.
                        if (response.status.equals("1")) {
                            Intent resultIntent = new Intent();
                            setResult(1001, resultIntent);
                            MyToast.AsToast("宣言更改成功", Change_Activity.this);
                            finish();
                        } else {
                            MyToast.AsToast(response.error, Change_Activity.this.getApplicationContext());
                        }
                    }
                });
                break;
        }
    }

    /**
     * Fixed path for the camera output. onActivityResult decodes this path for every RESULT_OK, so
     * each new capture overwrites the last one. Kept with the slot when the screen is recreated
     * while the camera is open.
     */
    String imageFilePath;

    /**
     * Saves the slot and the camera file path so that an activity recreated while the camera or
     * picker is open still knows where to put the result; initView restores both.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("imageFilePath", imageFilePath);
        outState.putInt("picIndex", picIndex);
    }

    /**
     * Opens a bottom dialog: the positive button opens the gallery picker, the negative button
     * starts the camera, and close only dismisses.
     */
    protected void showChoosePicDialog() {
        final UpPhotoDialog dialog = new UpPhotoDialog(this);
        dialog.setOnPositiveListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // 打开图片选择器
                ImagePicker imagePicker = ImagePicker.getInstance();
                // The picker is a shared instance, so it is reconfigured before each launch: one
                // image, cropped with an 800x800 frame and saved as 1000x1000.
                imagePicker.setImageLoader(new PicassoImageLoader());//设置图片加载器
                imagePicker.setShowCamera(false);//不显示拍照按钮
                imagePicker.setCrop(true);//允许裁剪（单选才有效）
                imagePicker.setSaveRectangle(true);//是否按矩形区域保存
                imagePicker.setSelectLimit(1);//选中数量限制
                imagePicker.setFocusWidth(800);//裁剪框的宽度。单位像素（圆形自动取宽高最小值）
                imagePicker.setFocusHeight(800);//裁剪框的高度。单位像素（圆形自动取宽高最小值）
                imagePicker.setOutPutX(1000);//保存文件的宽度。单位像素
                imagePicker.setOutPutY(1000);//保存文件的高度。单位像素

                Intent intent = new Intent(Change_Activity.this, ImageGridActivity.class);
                // onActivityResult recognizes this result by resultCode RESULT_CODE_ITEMS, not by
                // request code 103.
                mSwipeBackHelper.forward(intent, 103);
            }
        });
        dialog.setOnNegativeListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // 照相
                dialog.dismiss();
                // The path is stored before the camera starts so onActivityResult can decode the
                // same file.
                imageFilePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/filename.jpg";
                File temp = new File(imageFilePath);
                Uri imageFileUri = Uri.fromFile(temp);//获取文件的Uri
                Intent it = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                it.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                it.putExtra(MediaStore.EXTRA_OUTPUT, imageFileUri);//告诉照相机拍摄完毕输出图片到指定的Uri
                // onActivityResult treats any RESULT_OK as a camera result without checking
                // request code 102.
                startActivityForResult(it, 102);

            }
        });
        dialog.setOnClose(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        // Touching outside does not close the dialog, so one of its three buttons must be used.
        dialog.setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        Resources resources = getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();//获取屏幕分辨率
        int width = dm.widthPixels;//获取屏幕宽
        // For example, a 1080-pixel-wide screen gives a 864-pixel dialog, anchored at the bottom.
        params.width = (int) (width * 0.8);//宽度设置为屏幕的0.8
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setAttributes(params);
        dialog.show();
    }

    /**
     * Upload callback for slot 1; both paths dismiss mydialog. On status "1" it stores img_url in
     * img1, otherwise it shows the server error and keeps the previous URL.
     */
    OkHttpClientManager.ResultCallback<Map<String, String>> uploadcallback1 = new OkHttpClientManager.ResultCallback<Map<String, String>>() {
        @Override
        public void onError(final Request request, final Exception e) {
            mydialog.dismiss();
            MyToast.AsToast("错误", Change_Activity.this);
        }

        @Override
        public void onResponse(final Map<String, String> response) {
            mydialog.dismiss();
            if (response.get("status").equals("1")) {
                if (response.size() > 0) {
                    img1 = response.get("img_url");
                }
            } else {
                MyToast.AsToast(response.get("error"), Change_Activity.this);
            }
        }
    };
    /**
     * Same as uploadcallback1, but it writes img2.
     */
    OkHttpClientManager.ResultCallback<Map<String, String>> uploadcallback2 = new OkHttpClientManager.ResultCallback<Map<String, String>>() {
        @Override
        public void onError(final Request request, final Exception e) {
            mydialog.dismiss();
            MyToast.AsToast("错误", Change_Activity.this);
        }

        @Override
        public void onResponse(final Map<String, String> response) {
            mydialog.dismiss();
            if (response.get("status").equals("1")) {
                if (response.size() > 0) {
                    img2 = response.get("img_url");
                }
            } else {
                MyToast.AsToast(response.get("error"), Change_Activity.this);
            }
        }
    };
    /**
     * Same as uploadcallback1, but it writes img3.
     */
    OkHttpClientManager.ResultCallback<Map<String, String>> uploadcallback3 = new OkHttpClientManager.ResultCallback<Map<String, String>>() {
        @Override
        public void onError(final Request request, final Exception e) {
            mydialog.dismiss();
            MyToast.AsToast("错误", Change_Activity.this);
        }

        @Override
        public void onResponse(final Map<String, String> response) {
            mydialog.dismiss();
            if (response.get("status").equals("1")) {
                if (response.size() > 0) {
                    img3 = response.get("img_url");
                }
            } else {
                MyToast.AsToast(response.get("error"), Change_Activity.this);
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera branch: it decodes the capture at imageFilePath for the preview but uploads the
        // file itself.
        if (resultCode == RESULT_OK) {
            //拍照回调成功，加载图片并显示
            Bitmap bmp = Utils.decodeSampled(imageFilePath);
            File file = new File(imageFilePath);
            // The dialog is shown before the slot check, so when picIndex is not 1 to 3 no callback
            // runs and it stays open.
            mydialog.show();
            if (picIndex == 1) {
                iv_manifesto_img1.setImageBitmap(bmp);
                HttpRts.upload(file, uploadcallback1);
            } else if (picIndex == 2) {
                iv_manifesto_img2.setImageBitmap(bmp);
                HttpRts.upload(file, uploadcallback2);
            } else if (picIndex == 3) {
                iv_manifesto_img3.setImageBitmap(bmp);
                HttpRts.upload(file, uploadcallback3);
            }

        } else if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            // 图片选择器返回结果
            if (data != null) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                File file = new File(images.get(0).path); // 读取图片文件
                mydialog.show();
                if (picIndex == 1) {
                    // Glide loads the local path into the slot and shows icon_error if loading
                    // fails.
                    Glide.with(getApplicationContext()).load(images.get(0).path).error(R.drawable.icon_error).into(iv_manifesto_img1);
                    HttpRts.upload(file, uploadcallback1);
                } else if (picIndex == 2) {
                    Glide.with(getApplicationContext()).load(images.get(0).path).error(R.drawable.icon_error).into(iv_manifesto_img2);
                    HttpRts.upload(file, uploadcallback2);
                } else if (picIndex == 3) {
                    Glide.with(getApplicationContext()).load(images.get(0).path).error(R.drawable.icon_error).into(iv_manifesto_img3);
                    HttpRts.upload(file, uploadcallback3);
                }
            } else {
                Toast("没有数据");
            }

        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, and bind must run before any bound field
        // is used.
        setContentView(R.layout.activity_manifesto);
        ButterKnife.bind(this);
        // Created here so it exists before any upload callback dismisses it.
        mydialog = DialogUtil.mydialog(this);
        // Restores the slot and file path saved in onSaveInstanceState after recreation.
        if (savedInstanceState != null) {
            imageFilePath = savedInstanceState.getString("imageFilePath");
            picIndex = savedInstanceState.getInt("picIndex");
        }
        id = (String) getIntent().getSerializableExtra("id");
        site_adress_img = (String) getIntent().getSerializableExtra("site_adress_img");
        site_declaration = (String) getIntent().getSerializableExtra("site_declaration");
        // Pre-fills the field with the current declaration so the user edits rather than retypes
        // it.
        et_manifesto_xy.setText(site_declaration);
        EditTextUtil.addText(tv_manifesto_text_num, et_manifesto_xy, 500);
        // Loads the existing images into the three views only when the list is not empty.
        if (!site_adress_img.equals("")) {
            Main.UpdateCrwdfunding(site_adress_img, this, iv_manifesto_img1, iv_manifesto_img2, iv_manifesto_img3);
        }
        // Fills the slots by position: "a,b" gives img1 "a" and img2 "b" with img3 left empty, and
        // an empty list gives img1 "". Items after the third are ignored, and split drops trailing
        // empty items, so "a,," yields only "a".
        String[] sourceStrArray = site_adress_img.split(",");
        for (int i = 0; i < sourceStrArray.length; i++) {
            switch (i) {
                case 0:
                    img1 = sourceStrArray[i];
                    break;
                case 1:
                    img2 = sourceStrArray[i];
                    break;
                case 2:
                    img3 = sourceStrArray[i];
                    break;
            }
        }
    }

    /**
     * No listeners are added here because the clicks are wired by the ButterKnife binding.
     */
    @Override
    protected void setListener() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Sets the status bar color after the view setup in initView.
        setStatusBarColor(getResources().getColor(R.color.blue));
    }

}

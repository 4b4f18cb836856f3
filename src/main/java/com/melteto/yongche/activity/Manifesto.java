/*
 * Lets the user write a declaration of at least 20 characters, attach up to three photos and
 * submit them with the site and location details handed in by the launching screen. Tapping an
 * image slot records picIndex and opens a gallery-or-camera dialog. The chosen image comes back in
 * onActivityResult, which previews it in that slot and uploads it. The slot's callback then stores
 * the returned URL in img1, img2 or img3. Submitting joins the three URLs with commas and, on
 * status "1", finishes with RESULT_OK. The shared progress dialog mydialog is shown before every
 * request and dismissed in every callback.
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
import com.melteto.yongche.entity.Address;
import com.melteto.yongche.entity.BaseEntity;
import com.melteto.yongche.http.control.HttpRts;
import com.melteto.yongche.imagepicker.ImageGridActivity;
import com.melteto.yongche.imagepicker.ImageItem;
import com.melteto.yongche.imagepicker.ImagePicker;
import com.melteto.yongche.imagepicker.PicassoImageLoader;
import com.melteto.yongche.toast.MyToast;
import com.melteto.yongche.util.EditTextUtil;
import com.melteto.yongche.util.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Manifesto extends BaseActivity{
    @Bind(R.id.et_manifesto_xy)
    EditText et_manifesto_xy;

    @Bind(R.id.iv_manifesto_img1)
    ImageView iv_manifesto_img1;

    @Bind(R.id.iv_manifesto_img2)
    ImageView iv_manifesto_img2;

    @Bind(R.id.iv_manifesto_img3)
    ImageView iv_manifesto_img3;

    @Bind(R.id.tv_manifesto_text_num)
    TextView tv_manifesto_text_num;

    /**
     * These location and site strings are read once from intent extras in initView and passed
     * unchanged to StartCrowdfunding; an absent extra stays null.
     */
    String longitude;
    String latitude;

    String provice;// province
    String city;
    String county;// district
    String days;
    String site_name;// name of the site
    String site_adress;// address of the site
    String site_adress_img;// image of the site address

    /**
     * Built in initView. It is shown before the submit request and before each upload, and it is
     * dismissed in both onResponse and onError.
     */
    Dialog mydialog;


    /**
     * One handler serves the back button, the submit button and the three image slots, dispatched
     * on the view id.
     */
    @OnClick({R.id.ll_manifesto_back,R.id.iv_manifesto_img1,R.id.btn_manifesto_end,R.id.iv_manifesto_img2,R.id.iv_manifesto_img3})
    void click(View v){
        switch (v.getId()){
            case R.id.ll_manifesto_back:
                finish();
                break;
            case R.id.iv_manifesto_img1:
                // picIndex must be set before the dialog opens, because the image arrives later in
                // onActivityResult and that is the only way it knows which slot to fill.
                picIndex=1;
                showChoosePicDialog();
                break;

            case R.id.iv_manifesto_img2:
                picIndex=2;
                showChoosePicDialog();
                break;

            case R.id.iv_manifesto_img3:
                picIndex=3;
                showChoosePicDialog();
                break;

            case R.id.btn_manifesto_end:
                // An empty text and a text under 20 characters each show a toast and send nothing.
                // For example, 19 characters hits the second branch, while 20 characters goes on
                // to the request; length counts UTF-16 chars.
                if (et_manifesto_xy.getText().toString().equals("")){
                    MyToast.AsToast("\u8bf7\u8f93\u5165\u5ba3\u8a00", Manifesto.this);
                }else if (et_manifesto_xy.getText().toString().length()<20){
                    MyToast.AsToast("\u5ba3\u8a00\u4e0d\u80fd\u5c11\u4e8e20\u5b57\u54e6", Manifesto.this);
                }else {
                    mydialog.show();
                    // Slots never uploaded still hold "", so only slot 1 uploaded with URL u sends
                    // "u,,". The text is read again here, after validation.
                    HttpRts.StartCrowdfunding(provice,city,county,days,site_name,site_adress,site_adress_img,longitude,latitude, et_manifesto_xy.getText().toString(),img1+","+img2+","+img3, new OkHttpClientManager.ResultCallback<BaseEntity<List<Address>>>() {
                        @Override
                        public void onResponse(BaseEntity<List<Address>> response) {
                            mydialog.dismiss();
                            // On status "1" the caller receives RESULT_OK with an empty intent and
                            // this screen closes; any other status shows the server's error text.
                            if (response.status.equals("1")) {
                                Intent resultIntent = new Intent();
                                setResult(RESULT_OK, resultIntent);
                                Manifesto.this.finish();
                            } else {
                                MyToast.AsToast(response.error, Manifesto.this.getApplicationContext());
                            }
                        }

                        @Override
                        public void onError(Request request, Exception e) {
                            // A network failure only closes the progress dialog, with no toast, so
                            // the user can tap submit again.
                            mydialog.dismiss();
                        }
                    });
                }
                break;
        }
    }
    @Override
    protected void initView(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind so the views exist, and mydialog must be
        // created before any click can call show on it.
        setContentView(R.layout.activity_manifesto);
        ButterKnife.bind(this);
        mydialog= DialogUtil.mydialog(this);
        // Restores the slot and the camera file path saved in onSaveInstanceState, so a camera
        // result that arrives after recreation still reaches the right slot and file.
        if (savedInstanceState != null) {
            imageFilePath = savedInstanceState.getString("imageFilePath");
            picIndex = savedInstanceState.getInt("picIndex");
        }
        // Each extra is cast to String; an extra stored under one of these keys with another type
        // would throw ClassCastException here.
        longitude=(String)getIntent().getSerializableExtra("longitude");
        latitude=(String)getIntent().getSerializableExtra("latitude");
        provice=(String)getIntent().getSerializableExtra("provice");
        city=(String)getIntent().getSerializableExtra("city");
        county=(String)getIntent().getSerializableExtra("county");
        days=(String)getIntent().getSerializableExtra("days");
        site_name=(String)getIntent().getSerializableExtra("site_name");
        site_adress=(String)getIntent().getSerializableExtra("site_adress");
        site_adress_img=(String)getIntent().getSerializableExtra("site_adress_img");
        EditTextUtil.addText(tv_manifesto_text_num, et_manifesto_xy, 500);
    }
    @Override
    protected void setListener() {
    }

    /**
     * Hold the server URL of each slot's last successful upload. They start as "", and a later
     * upload to the same slot overwrites the value.
     */
    String img1="";
    String img2="";
    String img3="";

     /**
      * On status "1" this stores img_url into img1; otherwise it shows the server's error. The
      * three upload callbacks differ only in which field they write.
      */
     OkHttpClientManager.ResultCallback<Map<String, String>> uploadcallback1=new OkHttpClientManager.ResultCallback<Map<String, String>>() {
        @Override
        public void onResponse(Map<String, String> response) {
            mydialog.dismiss();
            if (response.get("status").equals("1")) {
                if (response.size()>0){
                    img1=response.get("img_url");
                }
            } else {
                MyToast.AsToast(response.get("error"), Manifesto.this);
            }
        }

        @Override
        public void onError(Request request, Exception e) {
            // On failure img1 keeps its earlier value, or "", while the slot may already show the
            // new preview.
            mydialog.dismiss();
            MyToast.AsToast("\u9519\u8bef", Manifesto.this);
        }
    };

    OkHttpClientManager.ResultCallback<Map<String, String>> uploadcallback2=new OkHttpClientManager.ResultCallback<Map<String, String>>() {
        @Override
        public void onResponse(Map<String, String> response) {
            mydialog.dismiss();
            if (response.get("status").equals("1")) {
                if (response.size()>0){
                    img2=response.get("img_url");
                }
            } else {
                MyToast.AsToast(response.get("error"), Manifesto.this);
            }
        }

        @Override
        public void onError(Request request, Exception e) {
            mydialog.dismiss();
            MyToast.AsToast("\u9519\u8bef", Manifesto.this);
        }
    };

    OkHttpClientManager.ResultCallback<Map<String, String>> uploadcallback3=new OkHttpClientManager.ResultCallback<Map<String, String>>() {
        @Override
        public void onResponse(Map<String, String> response) {
            mydialog.dismiss();
            if (response.get("status").equals("1")) {
                if (response.size()>0){
                    img3=response.get("img_url");
                }
            } else {
                MyToast.AsToast(response.get("error"), Manifesto.this);
            }
        }

        @Override
        public void onError(Request request, Exception e) {
            mydialog.dismiss();
            MyToast.AsToast("\u9519\u8bef", Manifesto.this);
        }
    };


    @Override
    protected void processLogic(Bundle savedInstanceState) {
        setStatusBarColor(getResources().getColor(R.color.blue));

    }
    /**
     * Which slot (1 to 3) the next image result belongs to; 0 until the first slot is tapped, and
     * with 0 no slot is filled.
     */
    int picIndex=0;

    /**
     * The positive button opens the gallery picker for one cropped image, the negative button
     * starts the camera, and close just dismisses the dialog.
     */
    protected void showChoosePicDialog() {
        final UpPhotoDialog dialog = new UpPhotoDialog(this);
        dialog.setOnPositiveListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // ImagePicker is a shared instance, so these settings are applied again on every
                // open rather than once.
                ImagePicker imagePicker = ImagePicker.getInstance();
                imagePicker.setImageLoader(new PicassoImageLoader());   //image loader
                imagePicker.setShowCamera(false);  //no camera entry in the grid
                imagePicker.setCrop(true);        //allow cropping (single selection only)
                imagePicker.setSaveRectangle(true); //save the rectangular area
                imagePicker.setSelectLimit(1);    //selection limit
                imagePicker.setFocusWidth(800);   //crop box width in pixels
                imagePicker.setFocusHeight(800);  //crop box height in pixels
                imagePicker.setOutPutX(1000);     //saved file width in pixels
                imagePicker.setOutPutY(1000);     //saved file height in pixels

                Intent intent = new Intent(getApplication(), ImageGridActivity.class);
                // The grid screen is started with request code 103, but its result is recognised
                // in onActivityResult by resultCode, not by this code.
                mSwipeBackHelper.forward(intent, 103);
            }
        });
        dialog.setOnNegativeListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The camera always writes to the same file under external storage, so each
                // capture replaces the last. The path is kept in imageFilePath so onActivityResult
                // can read the file back.
                imageFilePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/filename.jpg";
                File temp = new File(imageFilePath);
                Uri imageFileUri = Uri.fromFile(temp);
                Intent it = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                it.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // With EXTRA_OUTPUT the camera saves the full image to that file, which is why the
                // result branch reads imageFilePath instead of the returned intent.
                it.putExtra(MediaStore.EXTRA_OUTPUT, imageFileUri);

                startActivityForResult(it, 102);
            }
        });

        dialog.setOnClose(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setCanceledOnTouchOutside(false);// touching outside the dialog does not close it

        //dialog width
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        Resources resources = this.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        int width = dm.widthPixels;
        // The dialog takes 80% of the screen width, e.g. 1080 px wide gives (int)(1080 * .8) = 864
        // px, and it sits at the bottom.
        params.width = (int) (width * .8);
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        dialog.getWindow().setAttributes(params);
        dialog.show();

    }
    /**
     * Set only by the camera branch and restored in initView after recreation.
     */
    String imageFilePath;
    // Kept with the slot when the screen is recreated while the camera is open.
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("imageFilePath", imageFilePath);
        outState.putInt("picIndex", picIndex);
    }
    /**
     * The branch is chosen by resultCode alone: RESULT_OK is handled as a camera capture read from
     * imageFilePath, and ImagePicker.RESULT_CODE_ITEMS as a picker selection.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // The decoded bitmap only feeds the preview; the file on disk is what gets uploaded.
            Bitmap bmp = Utils.decodeSampled(imageFilePath);
            File file = new File(imageFilePath);
            mydialog.show();
            if (picIndex==1) {
                iv_manifesto_img1.setImageBitmap(bmp);
                HttpRts.upload(file, uploadcallback1);
            }else if (picIndex==2){
                iv_manifesto_img2.setImageBitmap(bmp);
                HttpRts.upload(file, uploadcallback2);
            }else if (picIndex==3){
                iv_manifesto_img3.setImageBitmap(bmp);
                HttpRts.upload(file, uploadcallback3);
            }
        }else if(resultCode == ImagePicker.RESULT_CODE_ITEMS){
            if (data != null) {
                // The picker's select limit is 1, so only the first item of the returned list is
                // used.
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                File file=new File( images.get(0).path);
                mydialog.show();
                if (picIndex==1) {
                    // Glide loads the preview from the file path and shows icon_error if the load
                    // fails; the upload goes ahead regardless.
                    Glide.with(getApplicationContext()).load(images.get(0).path).error(R.drawable.icon_error).into(iv_manifesto_img1);
                    HttpRts.upload(file, uploadcallback1);
                }else if (picIndex==2){
                    Glide.with(getApplicationContext()).load(images.get(0).path).error(R.drawable.icon_error).into(iv_manifesto_img2);
                    HttpRts.upload(file, uploadcallback2);
                }else if (picIndex==3){
                    Glide.with(getApplicationContext()).load(images.get(0).path).error(R.drawable.icon_error).into(iv_manifesto_img3);
                    HttpRts.upload(file, uploadcallback3);
                }
            } else {
                // A picker result with no intent shows a toast and starts no upload.
                Toast("\u6ca1\u6709\u6570\u636e");
            }
        }
    }
}

/*
 * Collects a crowdfunding site's name, address, day count and photo, checks them, and hands them
 * with the current location to the Manifesto page. The photo is chosen and uploaded through the
 * UpPhotoActivity hooks: showChoosePicDialog starts it, photoView gives the preview view, and
 * uploaded receives the URL. Only a RESULT_OK from Manifesto ends this page, with a success toast.
 * Any other request code is passed to the super class so the photo flow can finish.
 */
package com.melteto.yongche.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melteto.yongche.Location;
import com.melteto.yongche.R;
import com.melteto.yongche.dialog.DialogUtil;
import com.melteto.yongche.processing.UpPhotoActivity;

/**
 * 发起众筹第一步：填写站点名称、地址、众筹天数，上传站点照片；站点位置取当前定位，
 * 然后到宣言页（Manifesto）提交，提交成功后关闭
 */
public class StartCrwdFunding extends UpPhotoActivity {
    /**
     * Separates the Manifesto result from the photo results that the super class handles in
     * onActivityResult.
     */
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
    /**
     * Stays empty until uploaded stores the URL, and the next button will not proceed while it is
     * empty.
     */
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
                // The checks run in this order and only the first failure is shown; for example, a
                // filled name and address with days "0" gives the day-count toast.
                if (site_name.equals("") || site_adress.equals("")) {
                    Toast("请输入站点名称和地址");
                } else if (days.equals("") || Integer.parseInt(days) <= 0) {
                    Toast("请输入众筹天数");
                } else if (site_adress_img.equals("")) {
                    Toast("请先上传站点照片");
                } else {
                    Intent intent = new Intent(this, Manifesto.class);
                    // Location values are read from the static Location fields at the moment of
                    // the tap, and the numbers are sent as strings.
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

    @Override
    protected ImageView photoView() {
        return iv_start_img;
    }

    // 图片上传结果
    @Override
    protected void uploaded(String img_url) {
        site_adress_img = img_url;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_MANIFESTO) { // 照片
            super.onActivityResult(requestCode, resultCode, data);
        } else if (resultCode == RESULT_OK) { // 宣言页提交成功：众筹已发起
            Toast("众筹发起成功");
            finish();
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_start_crowdfunding);
        // Binding must follow setContentView because the annotated views are looked up in the
        // inflated layout.
        ButterKnife.bind(this);
        tv_hand.setText("发起众筹");
        // The area text is set once here and does not follow later location changes.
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

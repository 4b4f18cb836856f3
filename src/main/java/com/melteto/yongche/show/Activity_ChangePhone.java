/*
 * Lets a user change the account's phone number through a code-verified request. initView binds
 * the layout, reads the attestation and name extras, and builds the progress dialog shared by all
 * requests; attestation "0" hides the name and ID card rows. onResume asks the server for an
 * existing change request and locks the form if one is pending. The code button validates the
 * number, stores it in phone and requests a code, and a successful reply starts a 60-second
 * countdown on the Handler. Submit validates the inputs and sends the stored phone, then either
 * updates the local account or locks the form for manual review.
 */
package com.melteto.yongche.show;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.okhttp.Request;
import com.melteto.yongche.R;
import com.melteto.yongche.baseutils.BaseActivity;
import com.melteto.yongche.core.OkHttpClientManager;
import com.melteto.yongche.dialog.DialogUtil;
import com.melteto.yongche.entity.BaseEntity;
import com.melteto.yongche.entity.User;
import com.melteto.yongche.http.control.HttpRts;
import com.melteto.yongche.service.AccountDao;
import com.melteto.yongche.toast.MyToast;
import com.melteto.yongche.util.RegularUtils;

import java.util.List;

/**
 * @ClassName: Activity_ChangePhone
 * @Description: 更换手机号
 */
@SuppressLint("ResourceAsColor")
public class Activity_ChangePhone extends BaseActivity {
    @Bind(R.id.tv_changephone_error)
    TextView tv_changephone_error;// 审核失败的原因
    @Bind(R.id.tv_changephone_name)
    TextView tv_changephone_name;// 已实名认证的名字
    @Bind(R.id.et_changephone_code)
    EditText et_changephone_code;// 验证码
    @Bind(R.id.et_changephone_phone)
    EditText et_changephone_phone;// 新手机号码
    @Bind(R.id.et_changephone_idcard)
    EditText et_changephone_idcard;// 身份证号
    @Bind(R.id.tv_hand)
    TextView tv_hand;
    @Bind(R.id.btn_changephone_code)
    Button btn_changephone_code;// 获取验证码
    @Bind(R.id.btn_changephone_ok)
    Button btn_changephone_ok;// 提交
    @Bind(R.id.ll_changephone_error)
    LinearLayout ll_changephone_error;
    @Bind(R.id.ll_changephone_name)
    LinearLayout ll_changephone_name;
    @Bind(R.id.ll_changephone_idcard)
    LinearLayout ll_changephone_idcard;

    @OnClick({R.id.ll_hand_back, R.id.btn_changephone_code, R.id.btn_changephone_ok})
    void click(View v) {
        switch (v.getId()) {
            case R.id.ll_hand_back:
                finish();
                break;
            case R.id.btn_changephone_code:
                // phone is set only after this format check passes, and submit sends that stored
                // value, so edits to the field after requesting a code are not sent.
                if (RegularUtils.isMobileExact(et_changephone_phone.getText().toString())) {
                    dialog.show();
                    phone = et_changephone_phone.getText().toString();
                    HttpRts.ChangePhone_code(phone, callback);
                } else {
                    MyToast.AsToast("请输入正确的手机号码", this);
                }
                break;
            case R.id.btn_changephone_ok:
                // When attestation is "1", the ID card must be non-empty and pass isIDCard18. With
                // any other value both checks are skipped, and the field's text is still passed to
                // ChangePhone.
                if (et_changephone_idcard.getText().toString().equals("") & attestation.equals("1")) {
                    MyToast.AsToast("请输入身份证", this);
                } else if (!RegularUtils.isIDCard18(et_changephone_idcard.getText().toString()) & attestation.equals("1")) {
                    MyToast.AsToast("请输入正确的身份证", this);
                } else if (et_changephone_code.getText().toString().equals("")) {
                    MyToast.AsToast("请输入验证码", this);
                } else if (phone.equals("")) {
                    MyToast.AsToast("请先获取验证码", this);
                } else {
                    dialog.show();
                    HttpRts.ChangePhone(et_changephone_idcard.getText().toString(),
                            phone, et_changephone_code.getText().toString(), new OkHttpClientManager.ResultCallback<User>() {

                                @Override
                                public void onResponse(final User response) {
                                    MyToast.AsToast(response.error, Activity_ChangePhone.this);
                                    dialog.dismiss();
                                    // On status "1" the stored account is deleted and re-added
                                    // under the new number, and then the screen closes.
                                    if (response.status.equals("1")) {
                                        AccountDao.deleteAccount();
                                        AccountDao.addAccount(phone);
                                        finish();
                                    } else if (response.status.equals("-2")) {
                                        ll_changephone_error.setVisibility(View.VISIBLE);
                                        tv_changephone_error.setText(response.error);
                                        btn_changephone_ok.setText("正在进行人工审核");
                                        btn_changephone_ok.setEnabled(false);
                                        et_changephone_idcard.setEnabled(false);
                                        et_changephone_phone.setEnabled(false);
                                        btn_changephone_code.setEnabled(false);
                                        DialogUtil.Dialog(Activity_ChangePhone.this, "确定", "正在进行人工审核，是否致电客服立即帮您审核？",
                                                AccountDao.selectStatus().equals("2") ? "0370000000" : "4000000000", "1").show();
                                    } else {
                                        // Any other status only shows the server's message, and
                                        // the form stays editable so the user can retry.
                                        ll_changephone_error.setVisibility(View.VISIBLE);
                                        tv_changephone_error.setText(response.error);
                                    }
                                }

                                @Override
                                public void onError(Request request, Exception e) {
                                    // A failed request only closes the progress dialog; unlike
                                    // onResume's error path, no message is shown.
                                    dialog.dismiss();

                                }
                            });
                }
                break;
        }
    }

    Dialog dialog;
    /**
     * Starts empty and is filled only by a passing format check in click; submit treats an empty
     * value as no code requested.
     */
    String phone = "";

    @Override
    protected void onResume() {
        super.onResume();
        HttpRts.ChangePhoneGet(new OkHttpClientManager.ResultCallback<BaseEntity<List<User>>>() {

            @Override
            public void onResponse(BaseEntity<List<User>> response) {
                // Only the first entry is used; an empty list leaves the form as it is.
                if (response.result.size() > 0) {
                    User user = response.result.get(0);
                    // Status "1" here marks a pending request, so the form is filled with its ID
                    // card and phone and then locked.
                    if (user.status.equals("1")) {
                        btn_changephone_ok.setText("正在进行人工审核");
                        btn_changephone_ok.setEnabled(false);
                        et_changephone_idcard.setEnabled(false);
                        et_changephone_phone.setEnabled(false);
                        et_changephone_idcard.setText(user.idcard);
                        et_changephone_phone.setText(user.phone);
                        btn_changephone_code.setEnabled(false);
                    }
                }
            }

            @Override
            public void onError(Request request, Exception e) {
                MyToast.AsToast("网络错误", Activity_ChangePhone.this);
            }
        });
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_changephone);
        ButterKnife.bind(this);
        // Both extras are read as Serializable and cast to String. attestation is compared with
        // "0" here and with "1" in click.
        attestation = (String) getIntent().getSerializableExtra("attestation");
        dialog = DialogUtil.mydialog(this);
        if (attestation.equals("0")) {
            ll_changephone_name.setVisibility(View.GONE);
            ll_changephone_idcard.setVisibility(View.GONE);
        }
        name = (String) getIntent().getSerializableExtra("name");
        tv_changephone_name.setText(name);
        tv_hand.setText("更换手机号码");

    }

    String attestation;
    String name;

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // 设置顶部状态栏颜色
        setStatusBarColor(getResources().getColor(R.color.blue));
    }

    Handler hand = new Handler();
    int seconds;
    /**
     * Each tick decrements seconds, shows the value on the code button and reposts itself one
     * second later. Starting from 60, the first tick shows 59 at once, and the tick that shows 0
     * still reposts. The tick after that re-enables the button with its default text, so the
     * button stays disabled for about 60 seconds.
     */
    Runnable run = new Runnable() {

        @Override
        public void run() {
            //handler自带方法实现定时器
            if (seconds > 0) {
                seconds--;
                btn_changephone_code.setText("重新获取(" + seconds + ")");
                btn_changephone_code.setEnabled(false);
                hand.postDelayed(this, 1000);
            } else {
                btn_changephone_code.setText("获取验证码");
                btn_changephone_code.setEnabled(true);
            }

        }
    };

    /**
     * Shared by every code request. Only status "1" starts the countdown; any other status shows
     * the server's error and leaves the button enabled.
     */
    OkHttpClientManager.ResultCallback<User> callback = new OkHttpClientManager.ResultCallback<User>() {

        @Override
        public void onResponse(User response) {
            // 1 成功
            dialog.dismiss();
            if (response.status.equals("1")) {
                seconds = 60;
                // Called directly rather than posted, so the first tick and the disabling of the
                // button happen immediately.
                run.run();
            } else {
                MyToast.AsToast(response.error, Activity_ChangePhone.this);
            }
        }

        @Override
        public void onError(Request request, Exception e) {
            dialog.dismiss();

        }
    };
}

/*
 * Runs a two-step identity check. The submit button first checks the name and the 18-digit ID
 * number locally, then sends them with the stored token via HttpRts.identity, and the result
 * arrives in callback. Only a status of "1" there starts the second request, HttpRts.checkphone,
 * whose result arrives in callbackphone. The button's text is the shared state that decides what
 * the next click does: submit, open IdUpload, or close the screen. Each request disables the
 * button while it runs, and its callbacks enable it again.
 */
package com.melteto.yongche.weixin;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.okhttp.Request;
import com.tendcloud.tenddata.TCAgent;
import com.melteto.yongche.Location;
import com.melteto.yongche.R;
import com.melteto.yongche.baseutils.BaseActivity;
import com.melteto.yongche.core.OkHttpClientManager;
import com.melteto.yongche.db.CarLineJsonInfo;
import com.melteto.yongche.http.control.HttpRts;
import com.melteto.yongche.processing.IdUpload;
import com.melteto.yongche.service.AccountDao;
import com.melteto.yongche.toast.MyToast;
import com.melteto.yongche.util.RegularUtils;
import com.melteto.yongche.util.StringUtils;

/**
 * 身份认证界面：先校验身份证，再校验绑定手机号
 */
public class Authentication extends BaseActivity {

	private RelativeLayout rl_hand;
	private TextView tv_authentication_phone;
	private TextView tv_hand;
	private LinearLayout ll_hand_back;
	private ProgressBar pb_probar_idcard;
	private ProgressBar pb_probar_phone;
	private ImageView iv_idcard;
	private ImageView iv_phone;
	private TextView tv_idcard;
	private TextView tv_phone;
	private EditText et_idcard;
	private EditText et_name;
	/**
	 * Overwritten from the edit fields on every click of the submit button, whatever text the
	 * button shows.
	 */
	private String idcard; // 身份证号码
	private String name; // 身份证名字
	/**
	 * Its text, not a separate flag, holds the screen's state: "提交认证", "认证中", "人工认证" or "完成认证".
	 */
	private Button btn_tijiao;// 提交按钮
	private Dialog mydialog;

	@Override
	protected void initView(Bundle savedInstanceState) {
		setContentView(R.layout.authentication);

		// Must run after setContentView, because the lookups below search the layout set there.
		initView();
		TCAgent.onEvent(this, "用户认证");

		// 准备加载的布局
		mydialog = new Dialog(this, R.style.mydialog);
		mydialog.setContentView(R.layout.common_wdailog);
		mydialog.setCanceledOnTouchOutside(false);

	}

	/**
	 * 初始化view
	 */
	private void initView() {
		rl_hand = (RelativeLayout) findViewById(R.id.rl_hand);
		tv_authentication_phone = (TextView) findViewById(R.id.tv_authentication_phone);
		tv_hand = (TextView) findViewById(R.id.tv_hand);
		ll_hand_back = (LinearLayout) findViewById(R.id.ll_hand_back);
		pb_probar_idcard = (ProgressBar) findViewById(R.id.pb_probar_idcard);
		pb_probar_phone = (ProgressBar) findViewById(R.id.pb_probar_phone);
		iv_idcard = (ImageView) findViewById(R.id.iv_idcard);
		iv_phone = (ImageView) findViewById(R.id.iv_phone);
		tv_idcard = (TextView) findViewById(R.id.tv_idcard);
		tv_phone = (TextView) findViewById(R.id.tv_phone);
		et_idcard = (EditText) findViewById(R.id.et_idcard);
		et_name = (EditText) findViewById(R.id.et_name);
		btn_tijiao = (Button) findViewById(R.id.btn_tijiao);

		tv_hand.setText("身份验证");
		rl_hand.setBackgroundResource(R.color.zongse);

		tv_authentication_phone.setText("你当前绑定的手机号码是 "
				+ AccountDao.selectAllAccount());

		// 按钮文字决定当前点击的动作
		btn_tijiao.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				idcard = et_idcard.getText().toString();
				name = et_name.getText().toString();

				if (btn_tijiao.getText().equals("提交认证")) { // 如果点提交认证
					// If either field fails this check, a toast is shown and no request is sent.
					if (StringUtils.isSpace(idcard)
							|| StringUtils.isSpace(name)) {
						MyToast.AsToast("请输入身份证和名字", Authentication.this);
					} else {
						if (!RegularUtils.isIDCard18(idcard)) {
							MyToast.AsToast("请输入正确的身份证号码",
									Authentication.this);
						} else {
							// Locking the inputs and the button keeps a second click from sending
							// a duplicate request and keeps the submitted values fixed while it
							// runs.
							et_idcard.setEnabled(false);
							et_name.setEnabled(false);
							btn_tijiao.setEnabled(false);

							// While the button shows "认证中", none of the three text branches
							// matches.
							btn_tijiao.setText("认证中");
							pb_probar_idcard.setVisibility(View.VISIBLE);
							tv_idcard.setVisibility(View.VISIBLE);

							HttpRts.identity(AccountDao.selectToken(), idcard,
									name, callback);
						}
					}
				} else if (btn_tijiao.getText().equals("人工认证")) {
					// Manual verification path, reached only after a failed or errored check.
					startActivity(new Intent(Authentication.this, IdUpload.class));
					Authentication.this.finish();
				} else if (btn_tijiao.getText().equals("完成认证")) {
					Authentication.this.finish();
				}
			}
		});

		ll_hand_back.setOnClickListener(new View.OnClickListener() { // 点击回退按钮

			@Override
			public void onClick(View v) {
				// Back always opens Location rather than returning to the previous screen, and
				// finish drops this screen from the stack.
				startActivity(new Intent(Authentication.this, Location.class));
				Authentication.this.finish();
			}
		});
	}

	@Override
	protected void setListener() {
	}

	@Override
	protected void processLogic(Bundle savedInstanceState) {
		setStatusBarColor(getResources().getColor(R.color.zongse));
	}

	// 身份证认证回调结果方法
	OkHttpClientManager.ResultCallback<CarLineJsonInfo> callback = new OkHttpClientManager.ResultCallback<CarLineJsonInfo>() {
		@Override
		public void onResponse(CarLineJsonInfo response) {
			// The spinner is hidden for every response, null included.
			pb_probar_idcard.setVisibility(View.GONE);
			iv_idcard.setVisibility(View.VISIBLE);
			// A null response unlocks the inputs like a failure, but sets no status text or icon
			// image.
			if (response != null) {
				switch (response.getStatus()) {
				case "1":
					tv_idcard.setText("身份认证通过");
					tv_idcard.setVisibility(View.VISIBLE);
					iv_idcard.setVisibility(View.VISIBLE);
					iv_idcard.setImageResource(R.drawable.pass);
					// 开始启动第二个验证工作
					HttpRts.checkphone(AccountDao.selectToken(),
							callbackphone);
					pb_probar_phone.setVisibility(View.VISIBLE);
					tv_phone.setVisibility(View.VISIBLE);
					break;
				default: // 身份证匹配不上
					tv_idcard.setText("身份认证未通过");
					tv_idcard.setVisibility(View.VISIBLE);
					iv_idcard.setVisibility(View.VISIBLE);
					iv_idcard.setImageResource(R.drawable.red_jingao);
					tv_idcard.setTextColor(getResources().getColor(R.color.red)); // 变成红色
					// 用户可以继续点击输入
					et_idcard.setEnabled(true);
					et_name.setEnabled(true);
					// 提交按钮转变为人工认证
					btn_tijiao.setEnabled(true);
					// After a failure the button reads "人工认证", so the next click opens IdUpload
					// instead of resubmitting, even though the fields are editable again.
					btn_tijiao.setText("人工认证");
					break;
				}
			}else
			{
				et_idcard.setEnabled(true);
				et_name.setEnabled(true);
				// 提交按钮转变为人工认证
				btn_tijiao.setEnabled(true);
				btn_tijiao.setText("人工认证");
			}
		}

		@Override
		public void onError(Request request, Exception e) {
			// A network or parse error leads to the same manual-verification state as a failed
			// check, without changing the status text.
			pb_probar_idcard.setVisibility(View.GONE);
			et_idcard.setEnabled(true);
			et_name.setEnabled(true);
			// 提交按钮转变为人工认证
			btn_tijiao.setEnabled(true);
			btn_tijiao.setText("人工认证");
		}

	};

	// 开始匹配手机号回调结果方法
	OkHttpClientManager.ResultCallback<CarLineJsonInfo> callbackphone = new OkHttpClientManager.ResultCallback<CarLineJsonInfo>() {
		@Override
		public void onResponse(CarLineJsonInfo response) {
			pb_probar_phone.setVisibility(View.GONE);
			iv_phone.setVisibility(View.VISIBLE);
			// Status "1" shows the server's getMsg text, and any other status shows getError in
			// red.
			switch (response.getStatus()) {
			case "1": // 手机校验通过
				tv_phone.setText(response.getMsg());
				// Only this branch sets "完成认证", so the next click simply closes the screen; the ID
				// fields stay locked.
				btn_tijiao.setEnabled(true);
				btn_tijiao.setText("完成认证");
				break;
			default:
				tv_phone.setText(response.getError());
				tv_phone.setTextColor(getResources().getColor(R.color.red)); // 变成红色
				et_idcard.setEnabled(true);
				et_name.setEnabled(true);
				iv_phone.setImageResource(R.drawable.red_jingao);
				// 提交按钮转变为人工认证
				btn_tijiao.setEnabled(true);
				btn_tijiao.setText("人工认证");
				break;
			}
		}

		@Override
		public void onError(Request request, Exception e) {
			// The error path restores the inputs and offers manual verification, as it does for
			// the ID check.
			pb_probar_phone.setVisibility(View.GONE);
			et_idcard.setEnabled(true);
			et_name.setEnabled(true);

			// 提交按钮转变为人工认证
			btn_tijiao.setEnabled(true);
			btn_tijiao.setText("人工认证");
		}
	};

}

/*
 * Settings screen that shows the app version and a status text and routes each row tap to a web
 * page, an about screen, an invoice screen, a help screen or the exit dialog. initView reads two
 * Boolean extras, is_real and isdjb, from the starting intent. is_real later decides whether the
 * djb row opens the help screen or a dialog. AccountDao.selectStatus() chooses the variant: status
 * "2" sends wanli=1 to the web pages and opens the wl about screen. The exit dialog either signs
 * out to the login screen or ends the process.
 */
package com.melteto.yongche.show;

import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melteto.yongche.R;
import com.melteto.yongche.XYWebView;
import com.melteto.yongche.activity.Invoice;
import com.melteto.yongche.base.InterfaceKey;
import com.melteto.yongche.baseutils.BaseActivity;
import com.melteto.yongche.dialog.DialogUtil;
import com.melteto.yongche.dialog.ExitDialog;
import com.melteto.yongche.fragment.Activity_AboutUs;
import com.melteto.yongche.fragment.Activity_AboutUs_wl;
import com.melteto.yongche.service.AccountDao;
import com.melteto.yongche.toast.MyToast;
import com.melteto.yongche.util.Utils;
import com.melteto.yongche.wxapi.LoginActivity;

public class Setting extends BaseActivity {
	
	@Bind(R.id.tv_mysetting_status) TextView tv_mysetting_status;
	@Bind(R.id.tv_setting_banben) TextView tv_setting_banben;
	@Bind(R.id.tv_hand) TextView tv_hand;
	Intent intent;
	/**
	 * Copied from the is_real intent extra in initView and forwarded unchanged to the help screen.
	 */
	Boolean is_real;

	@OnClick({R.id.ll_setting_fwxy,R.id.ll_setting_gxqc,R.id.ll_hand_back,R.id.ll_setting_invoice,R.id.btn_finish,R.id.ll_setting_gywm,R.id.ll_setting_cjwt,R.id.ll_setting_djb})
	void click(View v){
		switch (v.getId()) {
		case R.id.ll_hand_back:
			mSwipeBackHelper.backward();
			break;
		case R.id.ll_setting_fwxy://服务协议
			intent = new Intent(this, XYWebView.class);
			// wanli is "1" only when the account status is "2", otherwise "0"; the other two web
			// rows build their links the same way.
			intent.putExtra("URL", "http://m.example/#/agreement/service?agreement=1&wanli="+(AccountDao.selectStatus().equals("2")?"1":"0"));
			mSwipeBackHelper.forward(intent);
			break;
		case R.id.ll_setting_gxqc://共享汽车
			intent = new Intent(this, XYWebView.class);
			intent.putExtra("URL", "http://m.example/#/agreement/lease?agreement=1&wanli="+(AccountDao.selectStatus().equals("2")?"1":"0"));
			mSwipeBackHelper.forward(intent);
			break;
		case R.id.ll_setting_gywm://关于我们
			// A stored city is needed before either about screen opens; without one only a toast
			// is shown.
			if (AccountDao.selectCity()!=null) {
				if (AccountDao.selectStatus().equals("2")) {
					mSwipeBackHelper.forward(new Intent(this, Activity_AboutUs_wl.class));
				}else {
					mSwipeBackHelper.forward(new Intent(this, Activity_AboutUs.class));
				}
			}else {
				MyToast.AsToast("", this);
			}
			break;
		case R.id.ll_setting_cjwt://常见问题
			intent = new Intent(this, XYWebView.class);
			intent.putExtra("URL", "http://m.example/#/agreement/question?agreement=1&wanli="+(AccountDao.selectStatus().equals("2")?"1":"0"));
			mSwipeBackHelper.forward(intent);
			break;
		case R.id.ll_setting_djb:
			// A false is_real shows the Is_real dialog and opens nothing; a true one opens the
			// help screen with the flag attached.
			if (!is_real) {
				DialogUtil.Is_real(this).show();
			}else {
				// This local intent hides the field for this case only.
				Intent intent = new Intent(this, Activity_Driving_Help.class);
				intent.putExtra("is_real", is_real);
				mSwipeBackHelper.forward(intent);
			}
			break;
		case R.id.ll_setting_invoice://开发票
			mSwipeBackHelper.forward(Invoice.class);
			break;
		case R.id.btn_finish:// 退出
			dialog_exit();
			break;
		default:
			break;
		}
	}
	
	/**
	 * Both buttons dismiss the dialog first. Confirming deletes the account and then the token
	 * before going to the login screen and finishing this one, so login starts with no stored
	 * session. The other button kills the process and exits the VM.
	 */
	private void dialog_exit() {
		final ExitDialog dialog = new ExitDialog(this);
		dialog.setOnPositiveListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();// 关闭对话框
                AccountDao.deleteAccount();
				AccountDao.deleteToken();
				mSwipeBackHelper.forwardAndFinish(LoginActivity.class);// 转跳至登录页面
			}
		});

		dialog.setOnNegativeListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();// 关闭对话框
				android.os.Process.killProcess(android.os.Process.myPid());
				System.exit(0);
			}
		});
		Window dialogWindow = dialog.getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		Display d = dialogWindow.getWindowManager().getDefaultDisplay();// 获取屏幕宽、高用
		// For example, a display 1080 px wide gives a dialog 864 px wide; the attributes are
		// written back before show.
		lp.width = (int) (d.getWidth() * 0.8);// 宽度设置为屏幕的0.8
		dialogWindow.setAttributes(lp);
		dialog.show();
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		setContentView(R.layout.mysetting);
		ButterKnife.bind(this);
		tv_hand.setText("设置");
		
		// Any server value other than 1 labels the version as a test build.
		if (InterfaceKey.server!=1) {
			tv_setting_banben.setText("测试版本号:V"+ Utils.getVersionName(this));
		}else {
			tv_setting_banben.setText("版本号:V"+ Utils.getVersionName(this));
		}
		is_real = (Boolean) getIntent().getSerializableExtra("is_real");
		// The status text changes only when isdjb is true; otherwise the layout's own text stays.
		if ((Boolean)getIntent().getSerializableExtra("isdjb")) {
			tv_mysetting_status.setText("已获得");
		}
	}

	@Override
	protected void setListener() {
		
	}

	@Override
	protected void processLogic(Bundle savedInstanceState) {
		// Only sets the status bar color for this screen.
		setStatusBarColor(getResources().getColor(R.color.blue));
	}

}

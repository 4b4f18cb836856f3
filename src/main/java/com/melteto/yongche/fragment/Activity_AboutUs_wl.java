/*
 * About screen variant with a single hotline. The back row finishes the activity, and the service
 * label opens a call-confirmation dialog. initView sets the layout, binds the views and shows the
 * version, and processLogic makes the status bar translucent, offset by the back row.
 */
package com.melteto.yongche.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melteto.yongche.R;
import com.melteto.yongche.baseutils.BaseActivity;
import com.melteto.yongche.dialog.DialogUtil;
import com.melteto.yongche.util.StatusBarUtil;
import com.melteto.yongche.util.Utils;

/**
 * 关于我们
 */
public class Activity_AboutUs_wl extends BaseActivity {
	@Bind(R.id.tv_aboutus_wl_v)
	TextView tv_aboutus_wl_v;


	@OnClick({ R.id.ll_aboutus_wl_back, R.id.tv_aboutus_wl_kefu })
	void click(View v) {
		switch (v.getId()) {
		case R.id.ll_aboutus_wl_back:
			// Here back calls finish() directly, while Activity_AboutUs goes through the
			// swipe-back helper.
			finish();
			break;
		case R.id.tv_aboutus_wl_kefu:
			Dialog dialog2 = DialogUtil.Dialog(Activity_AboutUs_wl.this, "呼叫客服", "确认呼叫客服热线？", "0370000000", "1");
			dialog2.show();
			break;
		default:
			break;
		}

	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		setContentView(R.layout.activity_aboutus_wl);
		// Binding must follow setContentView, or the version TextView is not found.
		ButterKnife.bind(this);
		tv_aboutus_wl_v.setText("万里位位 v" + Utils.getVersionName(this));
	}

	@Override
	protected void setListener() {

	}

	@Override
	protected void processLogic(Bundle savedInstanceState) {
		StatusBarUtil.setTranslucentForImageView(this, 0, findViewById(R.id.ll_aboutus_wl_back));
	}
}

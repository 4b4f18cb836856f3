/*
 * About screen. initView sets the layout, binds the views with ButterKnife and shows the app
 * version, and click handles the back row and two call-confirmation dialogs. processLogic makes
 * the status bar translucent, offset by the back row.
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
public class Activity_AboutUs extends BaseActivity {
	@Bind(R.id.tv_aboutus_v)
	TextView tv_aboutus_v;

	@OnClick({ R.id.ll_aboutus_back, R.id.tv_aboutus_zhaoshang, R.id.tv_aboutus_kefu })
	void click(View v) {
		switch (v.getId()) {
		case R.id.ll_aboutus_back:
			mSwipeBackHelper.backward();
			break;
		case R.id.tv_aboutus_zhaoshang:
			Dialog dialog = DialogUtil.Dialog(Activity_AboutUs.this, "呼叫招商", "确认呼叫招商热线？", "4000000002", "1");
			dialog.show();
			break;
		case R.id.tv_aboutus_kefu:
			Dialog dialog2 = DialogUtil.Dialog(Activity_AboutUs.this, "呼叫客服", "确认呼叫客服热线？", "4000000001", "1");
			dialog2.show();
			break;
		default:
			break;
		}

	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		setContentView(R.layout.activity_aboutus);
		// Binding must follow setContentView; until then tv_aboutus_v is null.
		ButterKnife.bind(this);
		// For example, a version name of 1.2 shows as 位位用车 v1.2.
		tv_aboutus_v.setText("位位用车 v" + Utils.getVersionName(this));
	}

	@Override
	protected void setListener() {

	}

	@Override
	protected void processLogic(Bundle savedInstanceState) {
		StatusBarUtil.setTranslucentForImageView(this, 0, findViewById(R.id.ll_aboutus_back));
	}
}

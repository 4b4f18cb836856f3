/*
 * Inflates the guide layout and finishes when btn_guidance is tapped; it loads no data and keeps
 * no state.
 */
package com.melteto.yongche.show;

import android.os.Bundle;
import android.view.View;

import com.melteto.yongche.R;
import com.melteto.yongche.baseutils.BaseActivity;

/**
 * 首次使用引导：未登录时由启动页盖在地图页上，点“立即体验”关闭，露出下面的 Location
 */
public class Guidance extends BaseActivity {
	@Override
	protected void initView(Bundle savedInstanceState) {
		setContentView(R.layout.activity_guidance);
	}

	@Override
	protected void setListener() {
		// Finishing just pops the guide off the stack; nothing is passed back to the caller.
		findViewById(R.id.btn_guidance).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	protected void processLogic(Bundle savedInstanceState) {
		setStatusBarColor(getResources().getColor(R.color.blue));
	}
}

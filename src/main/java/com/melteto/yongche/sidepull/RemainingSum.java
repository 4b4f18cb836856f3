/*
 * Balance screen that shows the remainder layout and sets the header text. Taps on the back icon
 * and the recharge button go through one onClick switch: back closes the screen, and recharge
 * opens Recharge.
 */
package com.melteto.yongche.sidepull;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.melteto.yongche.R;
import com.melteto.yongche.sliding.SlidingActivity;
import com.melteto.yongche.wxapi.Recharge;

/**
 *         功能：余额
 */
public class RemainingSum extends SlidingActivity implements View.OnClickListener {

	private TextView tv_hand;// 标题
	private ImageView iv_back;// 返回按键
	private Button btn_cz;// 充值

	private Intent intent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// super.onCreate must run first, because SlidingActivity requests the no-title window
		// feature there, and Android only allows that before setContentView.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.remainder);
		initView();
	}

	private void initView() {
		tv_hand = (TextView) findViewById(R.id.tv_hand);
		iv_back = (ImageView) findViewById(R.id.iv_back);
		btn_cz = (Button) findViewById(R.id.btn_cz);

		// Both views use this activity as their listener, so onClick tells them apart by view id.
		iv_back.setOnClickListener(this);
		btn_cz.setOnClickListener(this);

		tv_hand.setText("余额");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:// 返回
			finish();
			break;
		case R.id.btn_cz:// 充值
			intent = new Intent(RemainingSum.this,Recharge.class);
			startActivity(intent);
			break;

		default:
			break;
		}

	}
}

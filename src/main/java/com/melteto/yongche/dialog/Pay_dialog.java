/*
 * Builds a full-screen payment dialog showing a title, a ￥-prefixed amount and caller text, and
 * exposes setters that attach click handlers to the pay button, the back area and two
 * payment-method rows. The inflated view is kept in a field so those setters can look up their
 * targets after construction.
 */
package com.melteto.yongche.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.melteto.yongche.R;

@SuppressLint("InflateParams")
public class Pay_dialog extends Dialog {
	View view;

	public Pay_dialog(Context context, String text, String pay_money) {
		super(context, R.style.mydialog);
		view = LayoutInflater.from(context)
				.inflate(R.layout.paymoney, null);
		TextView tv_paymoney_money = (TextView) view
				.findViewById(R.id.tv_paymoney_money);
		TextView tv_paymoney_text = (TextView) view
				.findViewById(R.id.tv_paymoney_text);
		TextView tv_newhand=(TextView) view
				.findViewById(R.id.tv_newhand);
		tv_newhand.setText("支付");
		tv_newhand.setTextColor(context.getResources().getColor(R.color.black));

		// pay_money "12.5" shows as ￥12.5; no number formatting is applied.
		tv_paymoney_money.setText("￥"+pay_money);
		tv_paymoney_text.setText(text);
		setContentView(view);

		// Window size is set after setContentView, matching the display's full width and height in
		// pixels.
		WindowManager.LayoutParams params = getWindow().getAttributes();
		// context为该window所在的上下文环境
		Resources resources = context.getResources();
		DisplayMetrics dm = resources.getDisplayMetrics();
		params.width = dm.widthPixels;
		params.height = dm.heightPixels;// 高度设置为屏幕的
		getWindow().setAttributes(params);

	}



	/**
	 * Each setter finds its view again by id and replaces any earlier listener on it.
	 */
	public void setOnPositiveListener(View.OnClickListener listener) {
		view.findViewById(R.id.btn_paymoney_pay).setOnClickListener(listener);
	}
	
	public void setOnNegativeListener(View.OnClickListener listener) {
		view.findViewById(R.id.ll_newhand_back).setOnClickListener(listener);
	}
	public void setOnWXAPIListener(View.OnClickListener listener) {
		view.findViewById(R.id.ll_pay_weixin).setOnClickListener(listener);
	}
	public void setOnAliPayListener(View.OnClickListener listener) {
		 view.findViewById(R.id.ll_pay_zhifubao).setOnClickListener(listener);
	}
}

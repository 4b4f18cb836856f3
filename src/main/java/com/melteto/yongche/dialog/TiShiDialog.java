/*
 * Two-button prompt dialog built from the payphone layout: the caller supplies the message and the
 * first button's label, then attaches handlers with setOnPositiveListener and
 * setOnNegativeListener.
 */
package com.melteto.yongche.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.melteto.yongche.R;

public class TiShiDialog extends Dialog {

	Button tv_payphone_pay;
	Button tv_payphone_close;

	@SuppressLint("InflateParams")
	public TiShiDialog(Context context, String pay, String cont) {
		super(context, R.style.mydialog);
		View view = LayoutInflater.from(context).inflate(R.layout.payphone,
				null);
		tv_payphone_pay = (Button) view.findViewById(R.id.tv_payphone_pay);

		tv_payphone_close = (Button) view.findViewById(R.id.tv_payphone_close);
		TextView tv_payphone_cont = (TextView) view
				.findViewById(R.id.tv_payphone_cont);
		tv_payphone_cont.setText(cont);
		// Only the first button's label comes from the caller; the close button keeps its layout
		// text.
		tv_payphone_pay.setText(pay);
		setContentView(view);

	}

	/**
	 * Calling again replaces the previous listener.
	 */
	public void setOnPositiveListener(View.OnClickListener listener) {
		tv_payphone_pay.setOnClickListener(listener);
	}
	public void setOnNegativeListener(View.OnClickListener listener) {
		tv_payphone_close.setOnClickListener(listener);
	}
	
}

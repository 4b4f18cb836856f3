/*
 * Three-option dialog from the upphoto layout whose text views take caller handlers:
 * setOnPositiveListener for tv_upphoto_photo, setOnNegativeListener for tv_upphoto_pz and
 * setOnClose for tv_upphoto_close. It registers no handlers itself, so no option closes it unless
 * the caller's listener does.
 */
package com.melteto.yongche.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.melteto.yongche.R;

public class UpPhotoDialog extends Dialog {

	private TextView tv_upphoto_photo, tv_upphoto_pz,tv_upphoto_close;

	@SuppressLint("InflateParams")
	public UpPhotoDialog(Context context) {
		super(context, R.style.mydialog);
		View view = LayoutInflater.from(getContext()).inflate(
				R.layout.upphoto, null);
		tv_upphoto_photo = (TextView) view.findViewById(R.id.tv_upphoto_photo);

		tv_upphoto_pz = (TextView) view.findViewById(R.id.tv_upphoto_pz);
		tv_upphoto_close=(TextView) view.findViewById(R.id.tv_upphoto_close);

		setContentView(view);
	}

	public void setOnPositiveListener(View.OnClickListener listener) {
		tv_upphoto_photo.setOnClickListener(listener);
	}
	public void setOnNegativeListener(View.OnClickListener listener) {
		tv_upphoto_pz.setOnClickListener(listener);
	}
	/**
	 * Replaces any listener set earlier on the close view.
	 */
	public void setOnClose(View.OnClickListener listener) {
		tv_upphoto_close.setOnClickListener(listener);
	}

}

/*
 * Update prompt dialog showing a caller string in tv_update_v and a multi-line content string,
 * with setters for the update button and close icon handlers. It can be cancelled by touching
 * outside and takes 80 percent of the screen width.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.melteto.yongche.R;

public class UpdateAPPDialog extends Dialog {

	private ImageView iv_update_close;
	private Button btn_update_update;
	private TextView tv_update_content,tv_update_v;

	@SuppressLint("InflateParams")
	public UpdateAPPDialog(Context context,String cont,String content) {
		super(context, R.style.mydialog);
		View view = LayoutInflater.from(getContext()).inflate(
				R.layout.update_app_dialog, null);
		iv_update_close = (ImageView) view.findViewById(R.id.iv_update_close);
		btn_update_update = (Button) view
				.findViewById(R.id.btn_update_update);
		tv_update_v=(TextView) view.findViewById(R.id.tv_update_v);
		tv_update_content=(TextView) view.findViewById(R.id.tv_update_content);
		tv_update_v.setText(cont);
		
		// Turns each two-character backslash-n sequence in content into a real line break, so
		// "a\\nb" shows as two lines; a null content throws.
		String c=content.replace("\\n", "\n");
		tv_update_content.setText(c);

		setContentView(view);
		this.setCanceledOnTouchOutside(true);
		
		WindowManager.LayoutParams params =getWindow().getAttributes();
		 // context为该window所在的上下文环境
		  Resources resources = context.getResources();
		  DisplayMetrics dm = resources.getDisplayMetrics();
		  int width = dm.widthPixels;
		  // A 1080-pixel-wide screen gives 864; the cast truncates any fraction.
		  params.width = (int) (width*0.8);
		  getWindow().setAttributes(params);
	}

	public void setOnPositiveListener(View.OnClickListener listener) {
		btn_update_update.setOnClickListener(listener);
	}
	public void setOnNegativeListener(View.OnClickListener listener) {
		iv_update_close.setOnClickListener(listener);
	}

}

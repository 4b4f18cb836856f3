/*
 * Shows a one-column NumberPicker in a dialog at the bottom of the screen and reports the chosen
 * index when the submit text is tapped. The Builder collects texts, colors and text size, and
 * build() creates the dialog at once, so every Builder setting must be made before build().
 * Callers then fill the wheel with setPicker(), may preselect an item with setSelectOptions(), and
 * open it with show(). Cancel only dismisses the dialog. The listener always gets 0 for the second
 * and third options.
 */
package com.melteto.yongche.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.melteto.yongche.R;

import java.util.ArrayList;

/**
 * 底部弹出的单列选项滚轮，确定后回调所选下标
 */
public class OptionsPickerView {

	public interface OnOptionsSelectListener {
		/**
		 * options1 is the wheel value, which equals the index into the list given to setPicker
		 * because the minimum value is 0.
		 */
		void onOptionsSelect(int options1, int options2, int options3, View v);
	}

	public static class Builder {
		private Context context;
		private OnOptionsSelectListener listener;
		/**
		 * These defaults are used when the caller sets nothing; the title starts empty.
		 */
		private String title = "", submit = "确定", cancel = "取消";
		private int dividerColor = Color.LTGRAY, textColorCenter = Color.BLACK, contentTextSize = 18;

		public Builder(Context context, OnOptionsSelectListener listener) {
			this.context = context;
			this.listener = listener;
		}

		public Builder setTitleText(String title) {
			this.title = title;
			return this;
		}

		public Builder setSubmitText(String submit) {
			this.submit = submit;
			return this;
		}

		public Builder setCancelText(String cancel) {
			this.cancel = cancel;
			return this;
		}

		public Builder setDividerColor(int dividerColor) {
			this.dividerColor = dividerColor;
			return this;
		}

		public Builder setTextColorCenter(int textColorCenter) {
			this.textColorCenter = textColorCenter;
			return this;
		}

		/** 滚轮文字大小，单位 sp */
		public Builder setContentTextSize(int contentTextSize) {
			this.contentTextSize = contentTextSize;
			return this;
		}

		public OptionsPickerView build() {
			return new OptionsPickerView(this);
		}
	}

	private Dialog dialog;
	private NumberPicker np_pickerview;

	/**
	 * Wires the whole dialog from the builder's values. np_pickerview is assigned after the click
	 * listeners are created; this works because the submit listener reads it only when clicked.
	 */
	private OptionsPickerView(final Builder b) {
		dialog = new Dialog(b.context, R.style.ActionSheetDialogStyle);
		dialog.setContentView(R.layout.pickerview_options);
		dialog.getWindow().setGravity(Gravity.BOTTOM);
		dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		((TextView) dialog.findViewById(R.id.tv_pickerview_title)).setText(b.title);
		TextView cancel = (TextView) dialog.findViewById(R.id.tv_pickerview_cancel);
		cancel.setText(b.cancel);
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		TextView submit = (TextView) dialog.findViewById(R.id.tv_pickerview_submit);
		submit.setText(b.submit);
		submit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				// Dismisses first, then reports the current value; the builder's listener must not
				// be null.
				b.listener.onOptionsSelect(np_pickerview.getValue(), 0, 0, v);
			}
		});
		dialog.findViewById(R.id.v_pickerview_divider).setBackgroundColor(b.dividerColor);
		np_pickerview = (NumberPicker) dialog.findViewById(R.id.np_pickerview);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {// 之前的系统滚轮不能设文字样式
			np_pickerview.setTextColor(b.textColorCenter);
			// Converts contentTextSize from sp to pixels, e.g. 18 sp with a scaled density of 2.0
			// gives 36 px.
			np_pickerview.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, b.contentTextSize,
					b.context.getResources().getDisplayMetrics()));
		}
	}

	public void setPicker(ArrayList<String> items) {
		// The old labels are cleared before the range changes, so the range is never set against
		// an old label array of a different length.
		np_pickerview.setDisplayedValues(null);
		np_pickerview.setMinValue(0);
		// An empty list would give -1, which NumberPicker rejects, so items must hold at least one
		// entry.
		np_pickerview.setMaxValue(items.size() - 1);
		np_pickerview.setDisplayedValues(items.toArray(new String[items.size()]));
		// Wrapping is off, so the wheel stops at the first and last items.
		np_pickerview.setWrapSelectorWheel(false);
	}

	/** 选中第几项，超出范围时取最近的一项 */
	public void setSelectOptions(int option1) {
		// Clamps into 0..max; with 5 items (max 4), 7 becomes 4 and -2 becomes 0.
		np_pickerview.setValue(Math.max(0, Math.min(option1, np_pickerview.getMaxValue())));
	}

	public void show() {
		dialog.show();
	}
}

/*
 * Caps an EditText's length and mirrors its current character count into a counter view.
 */
package com.melteto.yongche.util;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

/**
 * 输入框字数限制与计数
 */
public class EditTextUtil {

	/**
	 * edit最多输入max个字,counter显示"已输入/max"
	 */
	public static void addText(final TextView counter, EditText edit, final int max) {
		// setFilters replaces any filters already on the field. The counter is set once for the
		// existing text and again after every change, so 12 characters with max 200 shows 12/200.
		edit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(max)});
		counter.setText(edit.length() + "/" + max);
		edit.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				counter.setText(s.length() + "/" + max);
			}
		});
	}
}

/*
 * Thin TiShiDialog that passes "确定" as the first text and the caller's message as the second.
 */
package com.melteto.yongche.dialog;

import android.content.Context;

/**
 * 确认提示框:message加"确定"/取消两个按钮,监听用TiShiDialog的setOnPositiveListener/setOnNegativeListener
 */
public class UpdateDialog extends TiShiDialog {

	public UpdateDialog(Context context, String message) {
		super(context, "确定", message);
	}
}

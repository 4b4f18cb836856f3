/*
 * Passes fixed texts to TiShiDialog and then relabels its close button, which already exists once
 * the super constructor returns.
 */
package com.melteto.yongche.dialog;

import android.content.Context;

/**
 * 退出提示框:确定键退出登录,另一键退出应用
 */
public class ExitDialog extends TiShiDialog {

	public ExitDialog(Context context) {
		super(context, "退出登录", "退出当前账号,还是直接退出应用?");
		tv_payphone_close.setText("退出应用");
	}
}

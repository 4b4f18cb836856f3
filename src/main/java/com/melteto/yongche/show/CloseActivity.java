/*
 * Deletes the stored account and token as soon as it is created and shows the close dialog, with
 * the left flag passed and no sliding layout.
 */
package com.melteto.yongche.show;

import android.os.Bundle;
import android.widget.TextView;

import com.melteto.yongche.dialog.DialogUtil;
import com.melteto.yongche.service.AccountDao;

public class CloseActivity extends BaseSlidingActivity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleColor(true,0,false);
        TextView textView = new TextView(this);
        textView.setBackgroundResource(0);
        AccountDao.deleteAccount();
        AccountDao.deleteToken();
        DialogUtil.Close(CloseActivity.this).show();
    }

}

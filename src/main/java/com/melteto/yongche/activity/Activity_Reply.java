/*
 * Screen for writing a reply to the item whose ID arrives in the "id" intent extra. The reply
 * button sends the text through HttpRts.Reply and, on success, finishes with RESULT_OK so the
 * caller can react; the back area just finishes.
 */
package com.melteto.yongche.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.okhttp.Request;
import com.melteto.yongche.R;
import com.melteto.yongche.core.OkHttpClientManager;
import com.melteto.yongche.entity.Address;
import com.melteto.yongche.entity.BaseEntity;
import com.melteto.yongche.http.control.HttpRts;
import com.melteto.yongche.show.BaseSlidingActivity;
import com.melteto.yongche.toast.MyToast;
import com.melteto.yongche.util.EditTextUtil;

public class Activity_Reply extends BaseSlidingActivity {
    @Bind(R.id.et_reply_context)
    EditText et_reply_context;
    @Bind(R.id.tv_reply_num)
    TextView tv_reply_num;
    String id;

    @OnClick({R.id.ll_reply_back, R.id.btn_reply_hf})
    void click(View view) {
        switch (view.getId()) {
            case R.id.ll_reply_back:
                finish();
                break;
            case R.id.btn_reply_hf:
                // Only a completely empty box is stopped with a toast; any other text, including
                // whitespace, is sent exactly as typed.
                if (et_reply_context.getText().toString().equals("")) {
                    MyToast.AsToast("请输入回复内容", this);
                    return;
                }
                HttpRts.Reply(id, et_reply_context.getText().toString(), new OkHttpClientManager.ResultCallback<BaseEntity<Address>>() {
                    @Override
                    public void onResponse(BaseEntity<Address> response) {
                        // The result intent carries no data, so callers only learn that the reply
                        // succeeded through RESULT_OK.
                        Intent resultIntent = new Intent();
                        setResult(RESULT_OK, resultIntent);
                        finish();
                    }

                    @Override
                    public void onError(Request request, Exception e) {

                    }
                });
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reply);
        // Binding must come before EditTextUtil.addText, because that call receives the two bound
        // views and would otherwise get null fields.
        ButterKnife.bind(this);
        EditTextUtil.addText(tv_reply_num, et_reply_context, 300);

        // The cast requires the caller to put the ID as a String extra; if the extra is missing,
        // id stays null and is sent as is.
        id = (String) getIntent().getSerializableExtra("id");
    }
}

/*
 * Displays the "URL" string from its launching intent. Leaving by either the header back area or
 * the Back key opens Location before this screen finishes. Views are bound by ButterKnife, so bind
 * must follow setContentView.
 */
package com.melteto.yongche.sidepull;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melteto.yongche.Location;
import com.melteto.yongche.R;
import com.melteto.yongche.sliding.BaseActivity;

public class TextActivity extends BaseActivity {


    @Bind(R.id.tv_cont)
    TextView text;
    @Bind(R.id.tv_hand)
    TextView tv_hand;

    @OnClick(R.id.ll_hand_back) public void click(){
        startActivity(new Intent(TextActivity.this,Location.class));
        finish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.textactivity);
        ButterKnife.bind(this);
        // The extra is read as Serializable and cast to String, so it must have been put as a
        // String.
        String URL = (String) getIntent().getSerializableExtra("URL");
        text.setText(URL);
        tv_hand.setText("共享汽车");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back starts Location and finishes this screen before the key is passed on.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            startActivity(new Intent(TextActivity.this,Location.class));
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}

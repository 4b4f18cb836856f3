/*
 * Searches crowdfunding sites by name within the province, city and district held in Location.
 * initView prepares the dialog and an empty adapter. click checks the query and sends it with the
 * three location values. callback closes the dialog, swaps the results into the same adapter and
 * shows the empty label when nothing came back.
 */
package com.melteto.yongche.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.okhttp.Request;
import com.melteto.yongche.Location;
import com.melteto.yongche.R;
import com.melteto.yongche.adapter.Adapter_Support;
import com.melteto.yongche.baseutils.BaseActivity;
import com.melteto.yongche.core.OkHttpClientManager;
import com.melteto.yongche.dialog.DialogUtil;
import com.melteto.yongche.entity.Address;
import com.melteto.yongche.entity.BaseEntity;
import com.melteto.yongche.http.control.HttpRts;

import java.util.ArrayList;
import java.util.List;

/**
 * 众筹搜索：按名称搜索当前省市区的站点众筹，点击一行进入详情（SecondActivity）
 */
public class CrowdFunding_Seek extends BaseActivity {
    @Bind(R.id.tv_hand)
    TextView tv_hand;
    @Bind(R.id.et_crowdfunding_seek)
    EditText et_crowdfunding_seek;
    @Bind(R.id.lv_crowdfunding_seek)
    ListView lv_crowdfunding_seek;
    @Bind(R.id.tv_crowdfunding_seek_no)
    TextView tv_crowdfunding_seek_no;// 没有结果

    /**
     * Created empty in initView so that callback can always call changer on it.
     */
    Adapter_Support adapter;
    Dialog dialog;

    @OnClick({R.id.ll_hand_back, R.id.tv_crowdfunding_seek_ss})
    void click(View v) {
        switch (v.getId()) {
            case R.id.ll_hand_back:
                mSwipeBackHelper.backward();
                break;
            case R.id.tv_crowdfunding_seek_ss:
                String title = et_crowdfunding_seek.getText().toString().trim();
                // Whitespace-only input trims to empty and shows a prompt instead of sending a
                // request.
                if (title.equals("")) {
                    Toast("请输入搜索内容");
                } else {
                    dialog.show();
                    HttpRts.CrowdFunding_search(Location.province, Location.city, Location.district, title, callback);
                }
                break;
        }
    }

    OkHttpClientManager.ResultCallback<BaseEntity<List<Address>>> callback = new OkHttpClientManager.ResultCallback<BaseEntity<List<Address>>>() {
        @Override
        public void onError(Request request, Exception e) {
            // A failed request only closes the dialog, and the previous results stay on screen.
            dialog.dismiss();
        }

        @Override
        public void onResponse(BaseEntity<List<Address>> response) {
            dialog.dismiss();
            // A null result is treated as an empty list, so size() and changer never see null.
            List<Address> result = response.result != null ? response.result : new ArrayList<Address>();
            // For example, three results hide the label and zero results show it.
            tv_crowdfunding_seek_no.setVisibility(result.size() > 0 ? View.GONE : View.VISIBLE);
            adapter.changer(result);
        }
    };

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_crowdfunding_seek);
        ButterKnife.bind(this);
        tv_hand.setText("搜索众筹");
        dialog = DialogUtil.mydialog(this);
        adapter = new Adapter_Support(new ArrayList<Address>(), this);
        lv_crowdfunding_seek.setAdapter(adapter);
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        setStatusBarColor(getResources().getColor(R.color.blue));
    }
}

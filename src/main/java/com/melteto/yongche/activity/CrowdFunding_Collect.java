/*
 * Shows the user's saved items in a list. initView inflates the layout, binds the views, attaches
 * an adapter over an initially empty list and requests the collection. The response replaces the
 * list, toggles an empty-state message and hands the new list to the adapter through changer. The
 * back button finishes the activity.
 */
package com.melteto.yongche.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.okhttp.Request;
import com.melteto.yongche.R;
import com.melteto.yongche.adapter.Adapter_CrowdFunding_Correlation;
import com.melteto.yongche.baseutils.BaseActivity;
import com.melteto.yongche.core.OkHttpClientManager;
import com.melteto.yongche.entity.Address;
import com.melteto.yongche.entity.BaseEntity;
import com.melteto.yongche.http.control.HttpRts;

import java.util.ArrayList;
import java.util.List;

public class CrowdFunding_Collect extends BaseActivity {

    @Bind(R.id.lv_collect)
    ListView lv_collect;

    @Bind(R.id.tv_collect_status_)
    TextView tv_collect_status;

    Adapter_CrowdFunding_Correlation acc;

    @OnClick({R.id.ll_collect_back})
    void click(View v) {
        switch (v.getId()) {
            case R.id.ll_collect_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Starts empty so the adapter has a list before the request returns. Each response reassigns
     * it rather than appending to it.
     */
    List<Address> list = new ArrayList<Address>();

    @Override
    protected void initView(final Bundle savedInstanceState) {
        setContentView(R.layout.collect_activity);
        ButterKnife.bind(this);


        acc = new Adapter_CrowdFunding_Correlation(list, CrowdFunding_Collect.this, 0);
        lv_collect.setAdapter(acc);
        // Errors are ignored, which leaves the list empty and the status text in its layout's
        // default state.
        HttpRts.MyCollection(new OkHttpClientManager.ResultCallback<BaseEntity<List<Address>>>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(BaseEntity<List<Address>> response) {
                list = response.result;
                // An empty result shows the message. A non-empty one hides the status view with
                // GONE, so it takes no space in the layout.
                if (list.size() == 0) {
                    tv_collect_status.setVisibility(View.VISIBLE);
                    tv_collect_status.setText("没有收藏的站点哦~");
                } else {
                    tv_collect_status.setVisibility(View.GONE);
                }
                // list now points at the response's list rather than the one the adapter was
                // constructed with. The adapter therefore has to receive the new list through
                // changer.
                acc.changer(list);
            }
        });
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void processLogic(final Bundle savedInstanceState) {
        setStatusBarColor(getResources().getColor(R.color.blue));
    }
}

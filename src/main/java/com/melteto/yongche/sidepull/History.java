/*
 * Shows the user's past trips in a list that grows in pages as it is scrolled. The screen is
 * created first, then a loading dialog is shown and the orders are requested with the stored
 * token. The response callback keeps the full list in result, shows up to the first 10 entries
 * through the adapter ha, and adds a footer button that shows the load state. When the list is
 * scrolled to its last row and stops, loadMoreData copies further entries from result into ha.
 * Only the callback sets result and ha, and the scroll handler reads both.
 */
package com.melteto.yongche.sidepull;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.okhttp.Request;
import com.tendcloud.tenddata.TCAgent;
import com.melteto.yongche.R;
import com.melteto.yongche.adapter.HistoryAdatper;
import com.melteto.yongche.baseutils.BaseActivity;
import com.melteto.yongche.core.OkHttpClientManager;
import com.melteto.yongche.db.CarTable;
import com.melteto.yongche.dialog.DialogUtil;
import com.melteto.yongche.http.control.HttpRts;
import com.melteto.yongche.service.AccountDao;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 历史行程
 *
 */
public class History extends BaseActivity {
    @Bind(R.id.tv_hand_right)
    TextView tv_hand_right;
    @Bind(R.id.lv_history)
    ListView lv_history;
    @Bind(R.id.tv_hand)
    TextView tv_hand;
    @Bind(R.id.ll_xcdd)
    LinearLayout ll_xcdd;
    View view;
    Button btn_jzgd;
    List<Map<String, String>> result;
    private Dialog mydialog;
    /**
     * The back row returns through the swipe helper, and the right header text opens the Offences
     * screen.
     */
    @OnClick({R.id.ll_hand_back, R.id.tv_hand_right})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.ll_hand_back:
                mSwipeBackHelper.backward();
                break;
            case R.id.tv_hand_right:
                mSwipeBackHelper.forward(new Intent(this, Offences.class));
                break;
        }
    }

    @SuppressLint("InflateParams")
    private void initView() {
        // The footer is inflated without a parent. It joins the list only in onResponse, and only
        // when there are results.
        view = getLayoutInflater().inflate(R.layout.listviewbuttom, null);
        btn_jzgd = (Button) view.findViewById(R.id.btn_jzgd);
        btn_jzgd.setTextColor(getResources().getColor(R.color.gray));
        btn_jzgd.setTextSize(14);
        tv_hand.setText("我的行程");
        tv_hand_right.setText("违章记录");
        btn_jzgd.setBackgroundResource(R.color.huise);
        lv_history.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE) {
                    // Once the footer is added, the list's count includes it, so this fires when
                    // the footer row becomes the last visible one.
                    if (view.getLastVisiblePosition() == view.getCount() - 1) {
                        loadMoreData();
                        ha.notifyDataSetChanged();
                    }
                }

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
            }
        });

    }

    /**
     * Takes ha.getCount() as the number of entries already shown and appends the next seven, or
     * all the rest. For example, with 10 shown and 30 results, 16 < 29 adds indices 10 to 16 (17
     * shown). Then 23 < 29 adds 17 to 23 (24 shown). Then 30 < 29 fails, so 24 to 29 are added and
     * the footer reports that every order is shown. When the count already equals result.size(),
     * the else loop adds nothing.
     */
    private void loadMoreData() {
        int count = ha.getCount();

        if (count + 6 < result.size() - 1) {
            for (int i = count; i <= count + 6; i++) {
                Map<String, String> msg = result.get(i);
                ha.add(msg);
            }
            btn_jzgd.setText("加载中···");
        } else {
            for (int i = count; i <= result.size() - 1; i++) {
                Map<String, String> msg = result.get(i);
                ha.add(msg);
            }
            btn_jzgd.setText("这是全部订单了~");
        }
    }

    HistoryAdatper ha;

    /**
     * Each call builds a new adapter over the given list and replaces the one on the list view.
     */
    private void setHistoryAdapter(List<Map<String, String>> result) {
        ha = new HistoryAdatper(result, this);
        lv_history.setAdapter(ha);

    }

    /**
     * setContentView must run before bind, and bind before initView, which writes to the bound
     * text views. The dialog opened here is dismissed by the callback on both success and error.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.history);
        ButterKnife.bind(this);
        initView();
        TCAgent.onEvent(this, "查看我的行程");
        mydialog = DialogUtil.mydialog(this);
        mydialog.show();
        HttpRts.orders(AccountDao.selectToken(), callback);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        setStatusBarColor(getResources().getColor(R.color.blue));

    }

    OkHttpClientManager.ResultCallback<CarTable> callback = new OkHttpClientManager.ResultCallback<CarTable>() {

        @Override
        public void onResponse(CarTable o) {
            mydialog.dismiss();
            result = o.getResult();
            // The first page holds at most 10 entries. With 25 results, indices 0 to 9 are copied
            // into a new list. With 8 results, the response list itself is handed to the adapter.
            if (result.size() > 0) {
                List<Map<String, String>> ha1 = new ArrayList<Map<String, String>>();
                if (result.size() > 10) {
                    for (int i = 0; i < 10; i++) {
                        Map<String, String> history = result.get(i);
                        ha1.add(history);
                    }
                    btn_jzgd.setText("加载中~");
                } else {
                    ha1 = result;
                    btn_jzgd.setText("这是全部订单了哦~");
                }
                // The footer is added before setAdapter, since older platform versions refuse
                // addFooterView once an adapter is set.
                lv_history.addFooterView(view);
                setHistoryAdapter(ha1);

            }
            // The empty placeholder shows only when the response held no entries.
            ll_xcdd.setVisibility(result.size() > 0 ? View.GONE : View.VISIBLE);

        }

        // On failure, the request and exception are printed, the dialog is closed and a toast is
        // shown. The list is left as it was.
        @Override
        public void onError(Request request, Exception e) {
            System.out.println(request + "========" + e);
            mydialog.dismiss();
            Toast("网络错误");

        }
    };
}

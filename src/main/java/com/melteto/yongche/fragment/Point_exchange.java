/*
 * Paged list of point-exchange records with a footer that shows the loading state. The first page
 * is requested when the view is created with an empty list, and later pages when scrolling stops
 * on the footer. Each reply goes to the shared callback, which appends rows through the adapter or
 * marks the end in the footer. page and list live on a single static instance and are reset in
 * onDestroy.
 */
package com.melteto.yongche.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.Button;
import android.widget.ListView;

import com.squareup.okhttp.Request;
import com.melteto.yongche.R;
import com.melteto.yongche.adapter.Adapter_Point_Exchange;
import com.melteto.yongche.core.OkHttpClientManager;
import com.melteto.yongche.entity.BaseEntity;
import com.melteto.yongche.entity.Point;
import com.melteto.yongche.http.control.HttpRts;
import com.melteto.yongche.toast.MyToast;

import java.util.ArrayList;
import java.util.List;

/**
 * 兑换明细：分页加载积分兑换记录，滑到底部时加载下一页
 */
public class Point_exchange extends Fragment {
    private View view;
    /**
     * Once created, getInstance returns this same object every time, so page and list carry over
     * between uses until onDestroy.
     */
    private static Point_exchange fragment;
    int page = 1;
    Adapter_Point_Exchange pa;
    ListView lv_crowdfunding_hot;
    View bottmview;
    Button btn_jzgd;
    /**
     * Position just past the last visible row, counting the footer; onScroll keeps it current for
     * the idle check.
     */
    int visibleLastIndex = 0;
    List<Point> list = new ArrayList<>();

    public static Point_exchange getInstance() {
        if (fragment == null) {
            fragment = new Point_exchange();
        }
        return fragment;
    }

    @SuppressLint("InflateParams")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_hot, null);
        pa = new Adapter_Point_Exchange(list, getActivity());
        lv_crowdfunding_hot = (ListView) view.findViewById(R.id.lv_crowdfunding_hot);
        lv_crowdfunding_hot.setAdapter(pa);
        bottmview = inflater.inflate(R.layout.listviewbuttom, null);
        btn_jzgd = (Button) bottmview.findViewById(R.id.btn_jzgd);
        btn_jzgd.setText("加载中···");
        lv_crowdfunding_hot.addFooterView(bottmview);
        lv_crowdfunding_hot.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // 底部加载栏也算一行
                if (scrollState == OnScrollListener.SCROLL_STATE_IDLE
                        && visibleLastIndex == pa.getCount() + 1) {
                    // page is raised before the request and lowered again in onError, so a failed
                    // page is requested again on the next scroll.
                    page++;
                    HttpRts.Exchange(page + "", callback);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                visibleLastIndex = firstVisibleItem + visibleItemCount;
            }
        });
        // 列表为空时才从第一页加载，视图重建时保留已显示的记录
        if (list.isEmpty()) {
            page = 1;
            HttpRts.Exchange(page + "", callback);
        }
        return view;
    }

    OkHttpClientManager.ResultCallback<BaseEntity<List<Point>>> callback = new OkHttpClientManager.ResultCallback<BaseEntity<List<Point>>>() {

        @Override
        public void onError(Request request, Exception e) {
            page--;
            MyToast.AsToast("网络错误", view.getContext());
        }

        @Override
        public void onResponse(BaseEntity<List<Point>> response) {
            if (response.result.size() > 0) {
                pa.add(response.result);
            } else {
                // An empty page only changes the footer text; page stays raised, so a later scroll
                // asks for the page after it.
                btn_jzgd.setText("没有更多数据了···");
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 单例复用，下次从第一页重新加载
        page = 1;
        // Emptying the list makes the next onCreateView load from page 1 again.
        list.clear();
    }
}

/*
 * Shows a paged list of point-consumption records and fetches the next page when scrolling stops
 * with the footer as the last visible row. onCreateView binds the adapter to the shared list field
 * and adds a footer button used as a status label. It installs the scroll listener and requests
 * page 1 only if the list is empty. The single callback appends non-empty pages through the
 * adapter, switches the footer to an end-of-data message on an empty page, and on failure steps
 * the page back and shows a toast. getInstance returns one shared instance, so page and list
 * persist across views until onDestroy resets them. Unlike the crowdfunding lists, each request
 * passes only the page number.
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
import com.melteto.yongche.adapter.Adapter_Point_Consume;
import com.melteto.yongche.core.OkHttpClientManager;
import com.melteto.yongche.entity.BaseEntity;
import com.melteto.yongche.entity.Point;
import com.melteto.yongche.http.control.HttpRts;
import com.melteto.yongche.toast.MyToast;

import java.util.ArrayList;
import java.util.List;

public class Point_consume extends Fragment {
    private View view;
    private static Point_consume fragment;
    /**
     * Last requested page: advanced before each scroll load and stepped back by onError.
     */
    int page = 1;
    Adapter_Point_Consume pa;
    ListView lv_crowdfunding_hot;
    View bottmview;
    Button btn_jzgd;
    /**
     * One past the last visible position, written by onScroll and read when scrolling stops.
     */
    int visibleLastIndex = 0;
    int visibleItemCount;
    List<Point> list = new ArrayList<>();

    /**
     * Creates the instance on first use and returns that same object afterwards.
     */
    public static Point_consume getInstance() {

        if (fragment == null) {
            fragment = new Point_consume();
        }
        return fragment;
    }

    @SuppressLint("InflateParams")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_hot, null);

        pa = new Adapter_Point_Consume(list, getActivity());
        lv_crowdfunding_hot = (ListView) view
                .findViewById(R.id.lv_crowdfunding_hot);
        lv_crowdfunding_hot.setAdapter(pa);
        bottmview = inflater.inflate(R.layout.listviewbuttom, null);
        btn_jzgd = (Button) bottmview.findViewById(R.id.btn_jzgd);
        btn_jzgd.setText("加载中···");
        lv_crowdfunding_hot.addFooterView(bottmview);
        lv_crowdfunding_hot
                .setOnScrollListener(new AbsListView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(AbsListView view,
                                                     int scrollState) {
                        int itemsLastIndex = pa.getCount() + 1; // adapter rows plus the footer
                        int lastIndex = itemsLastIndex;
                        // Example: 15 records plus the footer give 16; if onScroll last saw the
                        // first visible position at 8 with 8 rows visible, 8 + 8 = 16 matches and
                        // the next page is requested.
                        if (scrollState == OnScrollListener.SCROLL_STATE_IDLE
                                && visibleLastIndex == lastIndex) {
                            // Incremented before the request; a failed request puts it back.
                            page++;
                            HttpRts.Consume(page + "", callback);
                        } else {
                            // Prints the same count twice, since lastIndex equals itemsLastIndex.
                            System.out.println(itemsLastIndex + "=========="
                                    + lastIndex);
                        }
                    }

                    @Override
                    public void onScroll(AbsListView view, int firstVisibleItem,
                                         int visibleItemCount, int totalItemCount) {
                        Point_consume.this.visibleItemCount = visibleItemCount;
                        // Only its last value matters, so the load check uses where the list came
                        // to rest.
                        visibleLastIndex = firstVisibleItem + visibleItemCount;
                    }
                });
        // Initial load of page 1, only while the shared list is empty: a view made again keeps
        // the records already shown.
        if (list.isEmpty()) {
            page = 1;
            HttpRts.Consume(page + "", callback);
        }
        return view;
    }

    /**
     * Serves both the first-page request and every scroll request through the same handlers.
     */
    OkHttpClientManager.ResultCallback<BaseEntity<List<Point>>> callback = new OkHttpClientManager.ResultCallback<BaseEntity<List<Point>>>() {

        @Override
        public void onError(Request request, Exception e) {
            // Puts the page back so the next stop at the bottom asks for the same page; a failed
            // first load leaves page at 0, and the next load asks for page 1.
            page--;
            MyToast.AsToast("网络错误", view.getContext());
        }

        @Override
        public void onResponse(BaseEntity<List<Point>> response) {

            // An empty page keeps the incremented page number, so a later stop at the bottom
            // requests the page after it.
            if (response.result.size() > 0) {
                pa.add(response.result);
            } else {
                // Only the footer text changes; the footer itself stays, so scrolling to it can
                // still send requests.
                btn_jzgd.setText("没有更多数据了···");
            }
        }

    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The instance is shared, so resetting page and clearing the list makes the next view load
        // from page 1 again.
        page = 1;
        list.clear();
    }
}

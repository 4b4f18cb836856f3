/*
 * Shows a paged list of the newest crowdfunding items and loads the next page when scrolling stops
 * with the footer as the last visible row. onCreateView wires the adapter to the shared list field
 * and adds a footer button whose text reports the loading state. It registers the scroll listener
 * and asks for page 1 only if the list is empty. One callback serves every request: it appends
 * non-empty results through the adapter, marks the end of data on an empty result, and on failure
 * steps the page back and shows a toast. Because getInstance shares one instance, page and list
 * survive view re-creation until onDestroy clears them.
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
import com.melteto.yongche.adapter.Adapter_CrowdFunding;
import com.melteto.yongche.core.OkHttpClientManager;
import com.melteto.yongche.entity.Address;
import com.melteto.yongche.entity.BaseEntity;
import com.melteto.yongche.http.control.HttpRts;
import com.melteto.yongche.toast.MyToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Same paging as the hot list, but requests the newest crowdfunding items (type "0").
 */
public class CrowdFunding_New extends Fragment {
	private View view;
	private static CrowdFunding_New fragment;
	/**
	 * Page number of the last request; starts at 1, rises before each next-page request and falls
	 * back by one on failure.
	 */
	int page = 1;
	Adapter_CrowdFunding pa;
	ListView lv_crowdfunding_hot;
	View bottmview;
	Button btn_jzgd;
	/**
	 * Set by onScroll to first visible position plus visible count, i.e. one past the last visible
	 * row.
	 */
	int visibleLastIndex = 0;
	int visibleItemCount;
	List<Address> list = new ArrayList<>();
	/**
	 * Lazily creates one instance and returns it on every call after that.
	 */
	public static CrowdFunding_New getInstance() {
		
		  if (fragment == null) { 
			  fragment = new CrowdFunding_New();  
		  }  
		  return fragment;  
	}
	@SuppressLint("InflateParams") 
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_hot, null);
		
		pa = new Adapter_CrowdFunding(list, getActivity());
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
					public void onScroll(AbsListView view, int firstVisibleItem,
							int visibleItemCount, int totalItemCount) {
						CrowdFunding_New.this.visibleItemCount = visibleItemCount;
						// Example: 10 adapter rows with positions 4 to 10 visible gives 4 + 7 =
						// 11, matching the count of 10 rows plus the footer.
						visibleLastIndex = firstVisibleItem + visibleItemCount;
					}
					@Override
					public void onScrollStateChanged(AbsListView view,
							int scrollState) {
						int itemsLastIndex = pa.getCount() + 1; // adapter rows plus the footer
						int lastIndex = itemsLastIndex;
						// The check runs only on the transition to idle, so the request waits
						// until the list stops moving with its footer in view.
						if (scrollState == OnScrollListener.SCROLL_STATE_IDLE
								&& visibleLastIndex == lastIndex) {
							// Incremented before the request; a failed request puts it back, so
							// the page is asked again.
							page++;
							HttpRts.CrowdFunding(page+"", "0", callback);
						} else {
							// Prints one value twice, because lastIndex is a copy of
							// itemsLastIndex.
							System.out.println(itemsLastIndex + "=========="
									+ lastIndex);
						}
					}
				});
		// Page 1 only while the shared list is empty; a view made again keeps the pages shown.
		if (list.isEmpty()) {
			page = 1;
			HttpRts.CrowdFunding(page+"", "0", callback);
		}
		
		return view;
	}
	/**
	 * Shared by the initial load and every scroll load, so each response is treated the same
	 * whatever page it answers.
	 */
	OkHttpClientManager.ResultCallback<BaseEntity<List<Address>>> callback = new OkHttpClientManager.ResultCallback<BaseEntity<List<Address>>>() {

		@Override
		public void onError(Request request, Exception e) {
			// If page 1 fails, page drops to 0, and the next idle stop at the bottom raises it
			// back to 1.
			page--;
			MyToast.AsToast("网络错误", view.getContext());
		}

		@Override
		public void onResponse(BaseEntity<List<Address>> response) {

			if (response.result.size() > 0) {
				pa.add(response.result);
			} else {
				// The page number is not stepped back here, so each later stop at the bottom asks
				// for a still higher page.
				btn_jzgd.setText("没有更多数据了···");
			}
		}

	};

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The instance is shared, so the next visit starts again from page 1 with an empty list.
		page = 1;
		list.clear();
	}
}

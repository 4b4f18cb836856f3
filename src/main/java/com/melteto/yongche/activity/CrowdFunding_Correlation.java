/*
 * Lists the Address entries returned by the MySponsor request and lets the user filter them by
 * status with seven tab rows. initView binds the views, installs the adapter on the shared list
 * field and starts the request; the response replaces list and hands it to the adapter. Each tab
 * click runs ChangeColor to highlight that tab, then shows either the whole list or a subset built
 * by getStatus, which also switches between the ListView and the empty-message row. Tabs clicked
 * before the response arrives filter the initial empty list.
 */
package com.melteto.yongche.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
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

public class CrowdFunding_Correlation extends BaseActivity {
	@Bind(R.id.tv_correlation_xian_1)
	TextView tv_correlation_xian_1;
	@Bind(R.id.tv_correlation_xian_2)
	TextView tv_correlation_xian_2;
	@Bind(R.id.tv_correlation_xian_3)
	TextView tv_correlation_xian_3;
	@Bind(R.id.tv_correlation_xian_4)
	TextView tv_correlation_xian_4;
	@Bind(R.id.tv_correlation_xian_5)
	TextView tv_correlation_xian_5;
	@Bind(R.id.tv_correlation_xian_6)
	TextView tv_correlation_xian_6;
	@Bind(R.id.tv_correlation_xian_7)
	TextView tv_correlation_xian_7;
	@Bind(R.id.tv_correlation_num_1)
	TextView tv_correlation_num_1;
	@Bind(R.id.tv_correlation_num_2)
	TextView tv_correlation_num_2;
	@Bind(R.id.tv_correlation_num_3)
	TextView tv_correlation_num_3;
	@Bind(R.id.tv_correlation_num_4)
	TextView tv_correlation_num_4;
	@Bind(R.id.tv_correlation_num_5)
	TextView tv_correlation_num_5;
	@Bind(R.id.tv_correlation_num_6)
	TextView tv_correlation_num_6;
	@Bind(R.id.tv_correlation_num_7)
	TextView tv_correlation_num_7;
	@Bind(R.id.lv_correlation)
	ListView lv_correlation;
	@Bind(R.id.tv_correlation_status_)
	TextView tv_correlation_status;
	@Bind(R.id.ll_correlation_status_)
	LinearLayout ll_correlation_status_;
	/**
	 * Created in initView before the request starts; every tab passes its list through changer.
	 */
	Adapter_CrowdFunding_Correlation acc;

	@OnClick({ R.id.ll_correlation_back, R.id.ll_correlation_1,
			R.id.ll_correlation_2, R.id.ll_correlation_3, R.id.ll_correlation_4,
			R.id.ll_correlation_5, R.id.ll_correlation_6, R.id.ll_correlation_7 })
	void click(View view) {
		switch (view.getId()) {
			// Back navigation goes through mSwipeBackHelper from the base class.
			case R.id.ll_correlation_back://返回
				mSwipeBackHelper.backward();
				break;
			// Tab 1 shows the unfiltered list, so it toggles the empty-message row here itself
			// instead of relying on getStatus.
			case R.id.ll_correlation_1:
				ChangeColor(1);
				acc.changer(list);
				if (list.size() == 0) {
					lv_correlation.setVisibility(View.GONE);
					ll_correlation_status_.setVisibility(View.VISIBLE);
					tv_correlation_status.setText("没有发现站点哦~");
				} else {
					lv_correlation.setVisibility(View.VISIBLE);
					ll_correlation_status_.setVisibility(View.GONE);
				}
				break;
			// Tab rows map to status codes through getStatus: tab 2 to "1", tab 3 to "2", tab 4 to
			// "3", and tabs 5, 6 and 7 to "5", "6" and "7".
			case R.id.ll_correlation_2:
				ChangeColor(2);
				acc.changer(getStatus(1));
				break;
			case R.id.ll_correlation_3:
				ChangeColor(3);
				acc.changer(getStatus(2));
				break;
			case R.id.ll_correlation_4:
				ChangeColor(4);
				acc.changer(getStatus(3));
				break;
			case R.id.ll_correlation_5:
				ChangeColor(5);
				acc.changer(getStatus(5));
				break;
			case R.id.ll_correlation_6:
				ChangeColor(6);
				acc.changer(getStatus(6));
				break;
			case R.id.ll_correlation_7:
				ChangeColor(7);
				acc.changer(getStatus(7));
				break;
		}
	}

	/**
	 * Highlights tab selected and resets the other six: for selected = 3, tv_correlation_num_3
	 * gets login_white text and tv_correlation_xian_3 a chage_orgen background, while the rest get
	 * gray_e text and blue backgrounds. A value outside 1..7 leaves all seven unhighlighted.
	 */
	private void ChangeColor(int selected) {
		int c1 = selected == 1 ? R.color.login_white : R.color.gray_e;
		int c2 = selected == 2 ? R.color.login_white : R.color.gray_e;
		int c3 = selected == 3 ? R.color.login_white : R.color.gray_e;
		int c4 = selected == 4 ? R.color.login_white : R.color.gray_e;
		int c5 = selected == 5 ? R.color.login_white : R.color.gray_e;
		int c6 = selected == 6 ? R.color.login_white : R.color.gray_e;
		int c7 = selected == 7 ? R.color.login_white : R.color.gray_e;

		int c1X = selected == 1 ? R.color.chage_orgen : R.color.blue;
		int c2X = selected == 2 ? R.color.chage_orgen : R.color.blue;
		int c3X = selected == 3 ? R.color.chage_orgen : R.color.blue;
		int c4X = selected == 4 ? R.color.chage_orgen : R.color.blue;
		int c5X = selected == 5 ? R.color.chage_orgen : R.color.blue;
		int c6X = selected == 6 ? R.color.chage_orgen : R.color.blue;
		int c7X = selected == 7 ? R.color.chage_orgen : R.color.blue;

		// Text colours need the resolved colour value, so each resource id goes through
		// getResources().getColor.
		tv_correlation_num_1.setTextColor(getResources().getColor(c1));
		tv_correlation_num_2.setTextColor(getResources().getColor(c2));
		tv_correlation_num_3.setTextColor(getResources().getColor(c3));
		tv_correlation_num_4.setTextColor(getResources().getColor(c4));
		tv_correlation_num_5.setTextColor(getResources().getColor(c5));
		tv_correlation_num_6.setTextColor(getResources().getColor(c6));
		tv_correlation_num_7.setTextColor(getResources().getColor(c7));

		// setBackgroundResource takes the colour resource id itself, so no lookup is needed here.
		tv_correlation_xian_1.setBackgroundResource(c1X);
		tv_correlation_xian_2.setBackgroundResource(c2X);
		tv_correlation_xian_3.setBackgroundResource(c3X);
		tv_correlation_xian_4.setBackgroundResource(c4X);
		tv_correlation_xian_5.setBackgroundResource(c5X);
		tv_correlation_xian_6.setBackgroundResource(c6X);
		tv_correlation_xian_7.setBackgroundResource(c7X);
	}

	/**
	 * Builds a new list of the entries in list whose status string matches s, then as a side
	 * effect shows the ListView or the empty-message row for that tab; list itself is not changed.
	 */
	private List<Address> getStatus(int s) {
		List<Address> alist = new ArrayList<Address>();
		for (Address address : list) {
			// status 3 also covers "4" and "-1"
			if (s == 3) {
				// status is compared as a string, so s is turned into text first: s = 3 matches
				// "3".
				if (address.status.equals(s + "") || address.status.equals("4") || address.status.equals("-1")) {
					alist.add(address);
				}
			} else {
				if (address.status.equals(s + "")) {
					alist.add(address);
				}
			}
		}

		// Only s of 1, 2, 3, 5, 6 and 7 have a case; any other s returns the filtered list without
		// touching visibility.
		switch (s) {
			case 1:
				// An empty result hides the ListView and shows the status row with this tab's
				// message; a non-empty result reverses that.
				if (alist.size() == 0) {
					lv_correlation.setVisibility(View.GONE);
					ll_correlation_status_.setVisibility(View.VISIBLE);
					tv_correlation_status.setText("暂时没有进行中的站点哦~");
				} else {
					lv_correlation.setVisibility(View.VISIBLE);
					ll_correlation_status_.setVisibility(View.GONE);
				}
				break;
			case 2:
				if (alist.size() == 0) {
					lv_correlation.setVisibility(View.GONE);
					ll_correlation_status_.setVisibility(View.VISIBLE);
					tv_correlation_status.setText("暂时没有成功的站点哦~");
				} else {
					lv_correlation.setVisibility(View.VISIBLE);
					ll_correlation_status_.setVisibility(View.GONE);
				}
				break;
			case 3:
				if (alist.size() == 0) {
					lv_correlation.setVisibility(View.GONE);
					ll_correlation_status_.setVisibility(View.VISIBLE);
					tv_correlation_status.setText("没有失败的站点哦~");
				} else {
					lv_correlation.setVisibility(View.VISIBLE);
					ll_correlation_status_.setVisibility(View.GONE);
				}
				break;
			case 5:
				if (alist.size() == 0) {
					lv_correlation.setVisibility(View.GONE);
					ll_correlation_status_.setVisibility(View.VISIBLE);
					tv_correlation_status.setText("没有位置更改打的站点~");
				} else {
					lv_correlation.setVisibility(View.VISIBLE);
					ll_correlation_status_.setVisibility(View.GONE);
				}
				break;
			case 6:
				if (alist.size() == 0) {
					lv_correlation.setVisibility(View.GONE);
					ll_correlation_status_.setVisibility(View.VISIBLE);
					tv_correlation_status.setText("没有确认建站的站点~");
				} else {
					lv_correlation.setVisibility(View.VISIBLE);
					ll_correlation_status_.setVisibility(View.GONE);
				}
				break;
			case 7:
				if (alist.size() == 0) {
					lv_correlation.setVisibility(View.GONE);
					ll_correlation_status_.setVisibility(View.VISIBLE);
					tv_correlation_status.setText("没有建站成功的站点~");
				} else {
					lv_correlation.setVisibility(View.VISIBLE);
					ll_correlation_status_.setVisibility(View.GONE);
				}
				break;
		}
		return alist;
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		// The layout must be set before ButterKnife.bind, which looks up every bound id in it.
		setContentView(R.layout.correlation_activity);
		ButterKnife.bind(this);
		// The adapter starts out with the empty list field.
		acc = new Adapter_CrowdFunding_Correlation(list, this, 1);
		lv_correlation.setAdapter(acc);

		// This callback is the only place list is replaced; tab clicks read whichever list is
		// current when they run.
		HttpRts.MySponsor(new OkHttpClientManager.ResultCallback<BaseEntity<List<Address>>>() {
			@Override
			public void onResponse(BaseEntity<List<Address>> response) {
				// Replaces the reference rather than filling the old list, so the adapter receives
				// the new one through changer.
				list = response.result;
				acc.changer(list);
				if (list.size() == 0) {
					// The first load does not toggle lv_correlation, unlike the tab handlers.
					tv_correlation_status.setVisibility(View.VISIBLE);
					tv_correlation_status.setText("没有站点哦~");
				} else {
					// The text stays visible inside its row, which the tab handlers show for an
					// empty tab.
					tv_correlation_status.setVisibility(View.VISIBLE);
					ll_correlation_status_.setVisibility(View.GONE);
				}
			}

			// A failed request leaves list and the views as they were, and no message is shown.
			@Override
			public void onError(Request request, Exception e) {
			}
		});

	}

	@Override
	protected void setListener() {
	}

	@Override
	protected void processLogic(Bundle savedInstanceState) {

		// The status bar gets the same blue used for the unselected tab lines.
		this.setStatusBarColor(getResources().getColor(R.color.blue));
	}

	/**
	 * Starts empty so the adapter, the filters and tab 1 work on a valid list before the response
	 * arrives.
	 */
	List<Address> list = new ArrayList<Address>();
}

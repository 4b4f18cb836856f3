/*
 * Shows two tabs of money records in one ListView. btn1 shows rows fetched with type -1 into list
 * through callback2, and btn2 shows rows fetched with type 1 into result through callback.
 * initView sends the -1 request at once. Each tab change calls setTwoAdapter or setadapter, which
 * shows cached rows if there are any and otherwise shows the loading dialog and requests them.
 * Each callback dismisses the dialog and stores its rows. It renders them, or empty-state text,
 * only if its own tab is still checked.
 */
package com.melteto.yongche.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.okhttp.Request;
import com.melteto.yongche.R;
import com.melteto.yongche.adapter.MoneyGetAdapter;
import com.melteto.yongche.baseutils.BaseActivity;
import com.melteto.yongche.core.OkHttpClientManager;
import com.melteto.yongche.db.CarDingDan;
import com.melteto.yongche.dialog.DialogUtil;
import com.melteto.yongche.http.control.HttpRts;
import com.melteto.yongche.service.AccountDao;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@SuppressLint("InflateParams")
public class Activity_Detail extends BaseActivity {
	@Bind(R.id.lv_activity_detail)
	ListView lv_activity_detail;
	@Bind(R.id.tv_detail_no)
	TextView tv_detail_no;
	@Bind(R.id.tv_hand)
	TextView tv_hand;
	@Bind(R.id.radioGroup)
	RadioGroup radioGroup;
	@Bind(R.id.tv_xian2)
	TextView tv_xian2;
	@Bind(R.id.tv_xian1)
	TextView tv_xian1;
	@Bind(R.id.btn2)
	RadioButton btn2;
	@Bind(R.id.btn1)
	RadioButton btn1;
	/**
	 * Loading dialog shared by both requests. initView creates it before the first request, so
	 * either callback can dismiss it.
	 */
	Dialog dialog;
	/**
	 * Rows for the btn2 tab. An empty list means nothing has been loaded or the server returned
	 * nothing, and either case makes setadapter request again.
	 */
	List<Map<String, String>> result = new ArrayList<>();
	/**
	 * Handles the type 1 request. On error only the dialog is dismissed, so result keeps its old
	 * rows and the next switch to this tab retries.
	 */
	OkHttpClientManager.ResultCallback<CarDingDan> callback = new OkHttpClientManager.ResultCallback<CarDingDan>() {
		@Override
		public void onError(Request request, Exception e) {
			dialog.dismiss();
		}

		@Override
		public void onResponse(CarDingDan response) {
			dialog.dismiss();
			result = response.getResult();
			// A late reply after a switch back to the other tab is kept for later, not shown.
			if (radioGroup.getCheckedRadioButtonId() == R.id.btn1) {
				return;
			}
			// For an empty reply, the list is hidden and the no-recharge text is shown instead of
			// an empty adapter.
			if (result.size() > 0) {
				setadapter();
			} else {
				lv_activity_detail.setVisibility(View.GONE);
				tv_detail_no.setText("没有充值记录哦~");
			}

		}
	};
	/**
	 * Mirror of callback for the type -1 request. It stores rows in list and renders them only
	 * while btn1 is checked.
	 */
	OkHttpClientManager.ResultCallback<CarDingDan> callback2 = new OkHttpClientManager.ResultCallback<CarDingDan>() {
		@Override
		public void onError(Request request, Exception e) {
			dialog.dismiss();
		}

		@Override
		public void onResponse(CarDingDan response) {
			dialog.dismiss();
			list = response.getResult();
			// A reply that arrives after a switch to btn2 is stored in list but not shown.
			if (radioGroup.getCheckedRadioButtonId() != R.id.btn1) {
				return;
			}
			// An empty reply leaves list empty, so each later switch back to btn1 fetches again.
			if (list.size() > 0) {
				setTwoAdapter();
			} else {
				lv_activity_detail.setVisibility(View.GONE);
				tv_detail_no.setText("没有消费记录哦~");
			}

		}
	};

	@OnClick(R.id.ll_hand_back)
	void click(View v) {
		switch (v.getId()) {
		case R.id.ll_hand_back:
			mSwipeBackHelper.backward();
			break;
		default:
			break;
		}

	}

	/**
	 * If result already has rows, they are shown. Otherwise the method shows the dialog and
	 * requests type 1, and callback calls it again once rows arrive. An empty reply takes the
	 * empty-text branch in callback instead, so the request does not loop.
	 */
	void setadapter() {
		if (result.size() > 0) {
			lv_activity_detail.setVisibility(View.VISIBLE);
			// A new adapter is created on every call and replaces the list's current adapter.
			MoneyGetAdapter money = new MoneyGetAdapter(result, this);
			lv_activity_detail.setAdapter(money);
			money.notifyDataSetChanged();
		} else {
			dialog.show();
			HttpRts.Money(AccountDao.selectToken(), "1", callback);
		}
	}

	/**
	 * Rows for the btn1 tab, filled by callback2 and read by setTwoAdapter.
	 */
	List<Map<String, String>> list = new ArrayList<>();

	/**
	 * Same pattern as setadapter, but for list and the type -1 request handled by callback2.
	 */
	void setTwoAdapter() {
		if (list.size() > 0) {
			lv_activity_detail.setVisibility(View.VISIBLE);
			MoneyGetAdapter money = new MoneyGetAdapter(list, this);
			lv_activity_detail.setAdapter(money);
			money.notifyDataSetChanged();
		} else {
			dialog.show();
			HttpRts.Money(AccountDao.selectToken(), "-1", callback2);
		}
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		setContentView(R.layout.activity_detail);
		ButterKnife.bind(this);
		tv_hand.setText("明细");
		// Footer that shows a no-more-data label. It is added once, before any adapter is set, so
		// it stays under both tabs' rows; older Android versions require a footer to be added
		// before the adapter.
		View buttomview = this.getLayoutInflater().inflate(R.layout.listviewbuttom, null);
		Button btn_jzgd = (Button) buttomview.findViewById(R.id.btn_jzgd);
		btn_jzgd.setText("没有更多数据了~");
		lv_activity_detail.addFooterView(buttomview);

		// The dialog must exist before the first request so that callback2 can dismiss it.
		dialog = DialogUtil.mydialog(this);
		dialog.show();
		// Initial load for the btn1 tab. Nothing is requested for btn2 until that tab is chosen.
		HttpRts.Money(AccountDao.selectToken(), "-1", callback2);

		// On each tab change, the chosen button gets white text and an orange underline and the
		// other gets grey text and a blue underline. Then the chosen tab's rows are shown or
		// fetched.
		radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				btn1.setTextColor(
						getResources().getColor(checkedId == R.id.btn1 ? R.color.login_white : R.color.gary_b1));
				btn2.setTextColor(
						getResources().getColor(checkedId == R.id.btn2 ? R.color.login_white : R.color.gary_b1));
				tv_xian1.setBackgroundResource(checkedId == R.id.btn1 ? R.color.chage_orgen : R.color.blue);
				tv_xian2.setBackgroundResource(checkedId == R.id.btn2 ? R.color.chage_orgen : R.color.blue);
				if (checkedId == R.id.btn1) {
					setTwoAdapter();
				} else {
					setadapter();
				}
			}
		});

	}

	@Override
	protected void setListener() {

	}

	@Override
	protected void processLogic(Bundle savedInstanceState) {
		// The status bar is solid blue here, while the about screens make it translucent.
		setStatusBarColor(getResources().getColor(R.color.blue));

	}

}

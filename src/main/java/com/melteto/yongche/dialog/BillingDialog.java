/*
 * Shows billing rules in a dialog: the constructor inflates the billingdialog layout and binds its
 * views, setData fills a list through BillingDialogAdapter and derives start-price, time-band and
 * cap text from the first entry, and setNum fills the station-count sentence. setData also writes
 * the cap into the shared static Location.maxprice, so other code sees whatever the last call set.
 */
package com.melteto.yongche.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.melteto.yongche.Location;
import com.melteto.yongche.R;
import com.melteto.yongche.adapter.BillingDialogAdapter;

import java.util.List;
import java.util.Map;

public class BillingDialog extends Dialog {

	private Button btn_billingdialog_sure;
	ListView listview;
	TextView tv_billing_num, tv_billing_startprice,tv_billingdialog_over,tv_billing_maxprice,tv_billing_end,tv_billing_basic;

	Context context;

	@SuppressLint("InflateParams")
	public BillingDialog(Context context) {
		super(context, R.style.mydialog);
		this.context = context;
		View view = LayoutInflater.from(getContext()).inflate(
				R.layout.billingdialog, null);
		tv_billing_num = (TextView) view.findViewById(R.id.tv_billing_num);
		tv_billing_startprice = (TextView) view
				.findViewById(R.id.tv_billing_startprice);
		listview = (ListView) view.findViewById(R.id.lv_billing_data);

		btn_billingdialog_sure = (Button) view
				.findViewById(R.id.btn_billingdialog_sure);
		tv_billingdialog_over=(TextView) view.findViewById(R.id.tv_billingdialog_over);
		tv_billing_maxprice=(TextView) view.findViewById(R.id.tv_billing_maxprice);
		tv_billing_basic=(TextView) view.findViewById(R.id.tv_billing_basic);
		tv_billing_end=(TextView) view.findViewById(R.id.tv_billing_end);
		
		setContentView(view);
	}

	public void setOnPositiveListener(View.OnClickListener listener) {
		btn_billingdialog_sure.setOnClickListener(listener);
	}

	public void setData(List<Map<String, String>> list,String start_price_time) {
		BillingDialogAdapter bd = new BillingDialogAdapter(list, context);
		listview.setAdapter(bd);
		// The start-price line and time bands are set only when the first entry's start_price is
		// non-zero; start_price, basic_time and max_price must be numeric strings or parsing
		// throws.
		if(list.size() > 0 && Double.parseDouble(list.get(0).get("start_price"))!=0){
			tv_billing_startprice.setVisibility(View.VISIBLE);
			tv_billing_startprice.setText("前"
					+ start_price_time
					+ "分钟收费" + list.get(0).get("start_price") +"元(特价车除外)");	
			// basic_time is in seconds and divided as integers: 7200 gives 前2小时 and 3-24小时, while
			// 5400 gives 前1小时.
			tv_billing_basic.setText("----"+"前"+Integer.parseInt(list.get(0).get("basic_time"))/3600+"小时"+"----");
			tv_billing_end.setText("----"+(Integer.parseInt(list.get(0).get("basic_time"))/3600+1)+"-24小时"+"----");
		}
		if (list.size() > 0) {

			tv_billing_maxprice.setText("通过《位位老司机》认证的用户租赁费用"+list.get(0).get("max_price")+"元封顶(24小时)");
			
			// The cast truncates toward zero, so "99.9" stores 99.
			Location.maxprice=(int) Double.parseDouble(list.get(0).get("max_price"));
		}

	}

	public void setNum(String cont) {
		tv_billing_num.setText("位位用车重在打造公共交通的解决方案，现已入驻长沙、常德、株洲湘潭、许昌等城市，已开通" + cont
				+ "个共享汽车站点");

	}
}

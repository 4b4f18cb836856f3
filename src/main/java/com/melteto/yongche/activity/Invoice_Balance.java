/*
 * Lists balance top-up records, lets the user select some, totals them and passes the selection on
 * to Invoice_Start. list holds the records, fetched again on every onResume through
 * HttpRts.Invoice_get("1", callback). car holds the selected subset. add(), remove() and the
 * select-all checkbox change car and then call statistics(), which keeps the checkbox, the count,
 * the total and the button background in step with car. initView must run before the first
 * response arrives, because onResponse calls ia.changer.
 */
package com.melteto.yongche.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.squareup.okhttp.Request;
import com.melteto.yongche.R;
import com.melteto.yongche.adapter.InvoiceAdapter;
import com.melteto.yongche.baseutils.BaseActivity;
import com.melteto.yongche.core.OkHttpClientManager;
import com.melteto.yongche.dialog.DialogUtil;
import com.melteto.yongche.entity.BaseEntity;
import com.melteto.yongche.entity.Car;
import com.melteto.yongche.http.control.HttpRts;
import com.melteto.yongche.util.StringTime;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 充值列表
 */
public class Invoice_Balance extends BaseActivity{
	@Bind(R.id.tv_invoice_balance_month)TextView tv_invoice_balance_month;
	@Bind(R.id.cb_invoice_balance_)CheckBox cb;
	@Bind(R.id.tv_invoice_balance_money)TextView tv_invoice_balance_money;
	@Bind(R.id.tv_invoice_balance_num)TextView tv_invoice_balance_num;
	@Bind(R.id.btn_invoice_balance_next)Button btn_invoice_balance_next;
	@Bind(R.id.tv_hand)TextView tv_hand;
	@Bind(R.id.lv_invoice_balance_)ListView lv_invoice_balance_;
	/**
	 * onResponse replaces this reference wholesale, so the adapter only sees new data through
	 * ia.changer.
	 */
	List<Car> list = new ArrayList<>();
	InvoiceAdapter ia;
	@OnClick({R.id.ll_hand_back,R.id.tv_invoice_balance_sm,R.id.btn_invoice_balance_next})void click(View v){
		switch (v.getId()) {
		case R.id.ll_hand_back:
			mSwipeBackHelper.backward();
			break;
		case R.id.tv_invoice_balance_sm:
			DialogUtil.Dialog_Point(this, "", "开具发票的每一笔余额充值金额只包括充值部分,不包括赠送部分。").show();
			break;
		case R.id.btn_invoice_balance_next:
			// Joins the selected ids with commas. For ids 5, 8 and 9 this gives "5,8,9"; the last
			// index appends "" instead of a comma.
			if(car.size() > 0){
				String id = "";
				for(int i = 0;i < car.size();i++){
					id = id + car.get(i).id + (i == car.size() -1 ? "" : ",");
				}
				Intent intent = new Intent(this, Invoice_Start.class);
				// The count and total are passed as the text currently shown, not recomputed here.
				intent.putExtra("num",tv_invoice_balance_num.getText().toString());
				intent.putExtra("money",tv_invoice_balance_money.getText().toString());
				intent.putExtra("id",id);
				intent.putExtra("type", "1");
				mSwipeBackHelper.forward(intent);
			}else{
				Toast("请选择需要开票的记录");
			}
			break;
		default:
			break;
		}
	}
	@OnCheckedChanged(R.id.cb_invoice_balance_)void checked(){
		// The selection is rebuilt from scratch, so unchecking the box clears every selected
		// record; statistics() unticking it after one row was removed keeps the rest.
		if(!cb.isChecked() && car.size() < list.size()) return;
		car.clear();
		if(cb.isChecked()){
			if(list.size() > 0){
				for (Car Ucar : list) {
					car.add(Ucar);
				}
			}
		}
		ia.changer(list,car);
		statistics();
	}
	@Override
	protected void onResume() {
		super.onResume();
		HttpRts.Invoice_get("1", callback);		
	}
	OkHttpClientManager.ResultCallback<BaseEntity<List<Car>>> callback = new OkHttpClientManager.ResultCallback<BaseEntity<List<Car>>>() {

		@Override
		public void onResponse(BaseEntity<List<Car>> response) {
			// car is left as it is and statistics() is not called, so the displayed count and
			// total stay as they were last computed.
			list = response.result;
			ia.changer(list,car);
		}

		@Override
		public void onError(Request request, Exception e) {
			
		}
	};
	@Override
	protected void initView(Bundle savedInstanceState) {
		setContentView(R.layout.invoice_balance);
		ButterKnife.bind(this);
		// The adapter receives both list references; later changes reach it through changer.
		ia = new InvoiceAdapter(list, this,car);
		lv_invoice_balance_.setAdapter(ia);
		tv_hand.setText("按余额充值开票");
		tv_invoice_balance_month.setText(StringTime.GetMonth());
	}

	@Override
	protected void setListener() {
	
		
	}

	@Override
	protected void processLogic(Bundle savedInstanceState) { 
		setStatusBarColor(getResources().getColor(R.color.blue)); 
	}
	/**
	 * A field initializer runs during construction, so car is non-null before initView and
	 * checked() use it.
	 */
	List<Car> car = new ArrayList<>();
	public void add(Car c){
		car.add(c);
		statistics();
	}
	public void remove(Car c){
		// Records are matched by id, not by object identity, so an equal record from a reloaded
		// list can still be removed.
		for(int i = 0;i < car.size();i++){
			if(car.get(i).id.equals(c.id)){
				car.remove(i);
			}
		}
		statistics();
	}
	public void statistics(){
		// Calling setChecked here can fire checked(), which leaves car as it is.
		cb.setChecked(car.size() == list.size());
		tv_invoice_balance_num.setText(car.size() + "");
		BigDecimal total = BigDecimal.ZERO;
		for (Car acar : car) {
			// Throws if any money value is not numeric; summed exactly, then shown as a double, so
			// 10.5 plus 20 displays as "30.5" and 0.1 plus 0.2 as "0.3".
			total = total.add(new BigDecimal(acar.money));
		}
		tv_invoice_balance_money.setText(total.doubleValue() + "");
		// The background only signals whether the button can be used; click() still checks
		// car.size() before forwarding.
		btn_invoice_balance_next.setBackgroundResource(car.size() > 0 ? R.drawable.distance_shape_c1d1823 : R.drawable.btn_huise);
	}
}

/*
 * Shows one site's details and its list of vehicles. initView reads the site fields from the
 * launching intent, fills the header views, shows a progress dialog and requests the car list with
 * the stored token and site id. The shared callback dismisses the dialog and then either fills the
 * list through a new adapter or shows the empty view with a zero count. Pull to refresh repeats
 * the same request after a delay. result holds the latest list and is handed to the complaints
 * screen, while click dispatches every bound view by its id.
 */
package com.melteto.yongche;

import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.squareup.okhttp.Request;
import com.melteto.yongche.adapter.CarListAdapter;
import com.melteto.yongche.added.Activity_complaints;
import com.melteto.yongche.baseutils.BaseActivity;
import com.melteto.yongche.core.OkHttpClientManager;
import com.melteto.yongche.db.CarLineJsonInfo;
import com.melteto.yongche.dialog.DialogUtil;
import com.melteto.yongche.http.control.HttpRts;
import com.melteto.yongche.service.AccountDao;
import com.melteto.yongche.show.ImageActivity;
import com.melteto.yongche.util.RegularUtils;
import com.melteto.yongche.util.StatusBarUtil;
import com.melteto.yongche.view.RefreshListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class VehicleList extends BaseActivity {


	@Bind(R.id.iv_vehiclelist_image) ImageView iv_vehiclelist_image;
	@Bind(R.id.tv_vehiclelist_hand) TextView tv_vehiclelist_hand;
	@Bind(R.id.tv_vehiclelist_name) TextView tv_vehiclelist_name;
	@Bind(R.id.tv_vehiclelist_describe) TextView tv_vehiclelist_describe;
	@Bind(R.id.ll_nocar) LinearLayout ll_nocar;
	@Bind(R.id.lv_car)RefreshListView lv_car;
	@Bind(R.id.tv_vehiclelist_num) TextView tv_vehiclelist_num;
	@Bind(R.id.iv_vehicelist_phone) ImageView iv_vehicelist_phone;
	@Bind(R.id.tv_vehiclelist_juli) TextView tv_vehiclelist_juli;
	@Bind(R.id.ll_carsaoma) LinearLayout ll_carsaoma;
	@Bind(R.id.tv_vehiclelist_location) TextView tv_vehiclelist_location;
	@Bind(R.id.ll_vehiclelist_describe) LinearLayout ll_vehiclelist_describe;
	/**
	 * Starts empty and is replaced by each successful response, so the complaints screen receives
	 * an empty list if it is opened before the first response or after an error.
	 */
	List<Map<String, String>> result = new ArrayList<Map<String, String>>();
	private String id;
	private String url;
	private String km;
	String describe;
	private String location;
	private String name;
	private String phone;
	private String golat;
	private String golon;
	/**
	 * Parsed from the response's fee map only when the list is non-empty, then passed to each new
	 * adapter.
	 */
	int electricity_min;
	private Dialog mydialog;
	@OnClick({R.id.iv_vehiclelist_image,R.id.ll_vehiclelist_back,R.id.ll_carsaoma,R.id.iv_vehicelist_phone,R.id.iv_vehicelist_complaints,R.id.iv_vehicelist_navigation})
	void click(View view){
		switch (view.getId()) {
		case R.id.iv_vehiclelist_image:
			// The full-screen image view opens only for a value that passes the URL check. It
			// receives the thumbnail's on-screen position and size, and the default window
			// transition is turned off.
			if (RegularUtils.isURL(url)) {
				Intent intent = new Intent(VehicleList.this,
						ImageActivity.class);
				intent.putExtra("URL", url);
				int[] location = new int[2];
				iv_vehiclelist_image.getLocationOnScreen(location);
				intent.putExtra("locationX", location[0]);
				intent.putExtra("locationY", location[1]);
				intent.putExtra("width", iv_vehiclelist_image
						.getWidth());
				intent.putExtra("height", iv_vehiclelist_image
						.getHeight());
				startActivity(intent);
				overridePendingTransition(0, 0);
			}
			break;
		case R.id.ll_vehiclelist_back:
            mSwipeBackHelper.backward();
			break;
		case R.id.ll_carsaoma:
			mSwipeBackHelper.forwardAndFinish(MipcaActivityCapture.class);
			break;
		case R.id.iv_vehicelist_phone:
			DialogUtil.Dialog(this, "确认", "确认呼叫管理员？", phone, "1").show();
			break;
		case R.id.iv_vehicelist_complaints:
			Intent intent = new Intent(this, Activity_complaints.class);
			intent.putExtra("id", id);
			intent.putExtra("list", (Serializable) result);
			startActivity(intent);
			break;
		case R.id.iv_vehicelist_navigation:
			// Passes the site's stored longitude and latitude first, then the static Location
			// coordinates converted to strings.
			DialogUtil.show(this, golon, golat, Location.lng +"", Location.lat +"");	
			break;
		default:
			break;
		}
	}


	@Override
	protected void initView(Bundle savedInstanceState) {
		setContentView(R.layout.vehiclelist);
		ButterKnife.bind(this);
		tv_vehiclelist_hand.setText("车辆列表");
		mydialog=DialogUtil.mydialog(this);
        id = (String) getIntent().getSerializableExtra("id");
		url = (String) getIntent().getSerializableExtra("zy_pic");
		km = (String) getIntent().getSerializableExtra("distance");
		describe = (String) getIntent().getSerializableExtra("describe");
		location = (String) getIntent().getSerializableExtra("address");
        name= (String) getIntent().getSerializableExtra("title");
        golat= (String) getIntent().getSerializableExtra("lat");
        golon= (String) getIntent().getSerializableExtra("lng");
        phone= (String) getIntent().getSerializableExtra("phone");
		// The phone icon becomes visible only for a non-empty number that passes the exact mobile
		// check; otherwise it keeps the visibility the layout gives it.
		if (phone!=null&&!phone.equals("")) {
			if(RegularUtils.isMobileExact(phone)){
				iv_vehicelist_phone.setVisibility(View.VISIBLE);
			}

		}

		iv_vehiclelist_image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if(RegularUtils.isURL(url)){
            Glide.with(this).load(url).into(iv_vehiclelist_image);
        }

		if (!describe.equals("")) {
			ll_vehiclelist_describe.setVisibility(View.VISIBLE);
			tv_vehiclelist_describe.setText(describe);
		}
		// Distance is shown in kilometres from 1000 up and in metres below, using Double's text
		// form: "1500" gives 1.5KM and "800" gives 800.0M.
		tv_vehiclelist_juli.setText(Double.parseDouble(km)>=1000?Double.parseDouble(km)/1000+"KM":Double.parseDouble(km)+"M");
		tv_vehiclelist_name.setText(name);
		tv_vehiclelist_location.setText(location);

		lv_car.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				new AsyncTask<Void,Void,Void>(){

					@Override
					protected Void doInBackground(Void... voids) {
						// The delay and the request both run on the background thread.
						// onPostExecute hides the header once this method returns, and nothing
						// here waits for the callback.
						SystemClock.sleep(2800);
						HttpRts.GetCARList(AccountDao.selectToken(),id, callback);
						return null;
					}
					@Override
					protected void onPostExecute(Void aVoid) {
						super.onPostExecute(aVoid);
						lv_car.hideHeaderView();
					}
				}.execute();
			}
		});

		// This dialog is dismissed by whichever callback method runs. Refreshes reuse the same
		// callback, so they dismiss it again without having shown it.
		mydialog.show();
		HttpRts.GetCARList(AccountDao.selectToken(),id, callback);
	}

	OkHttpClientManager.ResultCallback<CarLineJsonInfo> callback = new OkHttpClientManager.ResultCallback<CarLineJsonInfo>() {
		@Override
		public void onError(Request request, Exception e) {
			mydialog.dismiss();
			ll_nocar.setVisibility(View.VISIBLE);
			tv_vehiclelist_num.setText("车辆0台");
		}
		@Override
		public void onResponse(CarLineJsonInfo response) {
			mydialog.dismiss();
			result=response.getResult();
			if (response.getResult().size()>0) {
				// The fee entry is read and parsed before the adapter is built, and the count
				// shown comes from the response total rather than from the list size.
				electricity_min = Integer.parseInt(response.fee.get("electricity_min"));
				tv_vehiclelist_num.setText("车辆"+ response.getTotal() + "台");
				ll_nocar.setVisibility(View.GONE);
				setAdapt(result);
			} else {
				ll_nocar.setVisibility(View.VISIBLE);
				tv_vehiclelist_num.setText("车辆0台");
			}
		}

	};

	/**
	 * Builds a fresh adapter for each response instead of updating an existing one, so the list
	 * shows only the latest result.
	 */
	private void setAdapt(List<Map<String, String>> list) {
		CarListAdapter ca = new CarListAdapter(list,this,electricity_min);
		lv_car.setAdapter(ca);
	}
	@Override
	protected void setListener() {
	}
	@Override
	protected void processLogic(Bundle savedInstanceState) {
		StatusBarUtil.setTranslucentForImageView(this, 0, findViewById(R.id.ll_vehiclelist_back));
	}
}

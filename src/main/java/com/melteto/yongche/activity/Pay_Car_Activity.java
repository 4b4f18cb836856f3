/*
 * Collects a name and an ID card number, creates a group-buy order and hands it to WeChat or
 * Alipay payment. On resume it first asks the server whether the user's group purchase already has
 * status "1", and if so it leaves for Car_Activity_Page. A valid form opens a payment dialog, and
 * the chosen provider is kept in no. Confirming shows the loading dialog and calls pay, which
 * creates the order once and then requests the provider's payment data through callback1 or
 * callback2.
 */
package com.melteto.yongche.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.okhttp.Request;
import com.melteto.yongche.Location;
import com.melteto.yongche.R;
import com.melteto.yongche.baseutils.BaseActivity;
import com.melteto.yongche.core.OkHttpClientManager;
import com.melteto.yongche.db.BaseInfo;
import com.melteto.yongche.dialog.DialogUtil;
import com.melteto.yongche.dialog.Pay_dialog;
import com.melteto.yongche.entity.Page;
import com.melteto.yongche.http.control.HttpRts;
import com.melteto.yongche.service.AccountDao;
import com.melteto.yongche.toast.MyToast;
import com.melteto.yongche.util.Main;
import com.melteto.yongche.util.PayUtil;
import com.melteto.yongche.util.RegularUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

//确认支付
public class Pay_Car_Activity extends BaseActivity {

	@Bind(R.id.tv_pay_car_phone)
	TextView tv_pay_car_phone;
//	姓名
	@Bind(R.id.et_pay_car_name)
	EditText et_pay_car_name;
	@Bind(R.id.et_pay_car_idcard)
	EditText et_pay_car_idcard;

	/**
	 * The checks run in a fixed order: name present, ID card present, then isIDCard18. The first
	 * failure shows its own toast, and only a form that passes all three opens the payment dialog.
	 */
	@OnClick({ R.id.btn_pay_car_zhifu, R.id.iv_back })
	void click(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			mSwipeBackHelper.backward();
			break;
//		支付
		case R.id.btn_pay_car_zhifu:

					if(!et_pay_car_name.getText().toString().equals("")) {
//						姓名不能为空
						if(!et_pay_car_idcard.getText().toString().equals("")) {
//							身份证不能为空
							if(RegularUtils.isIDCard18(et_pay_car_idcard.getText().toString())) {
								
//							判断身份证正确
							GetDialog();
							}else {
								MyToast.AsToast("请输入正确的身份证",this);
							}
						}else {
							MyToast.AsToast("请输入身份证",this);
						}
						
					}else {
						MyToast.AsToast("请输入名字",this);
					}
		
			break;
		default:
			break;
		}
	}

	// 1支付宝
	// 2微信
	int no = 2;
	Pay_dialog pd;
	PayUtil pu = new PayUtil();
	/**
	 * The shared loading dialog. It is created in initView, shown when payment is confirmed and
	 * closed by the request callbacks below, so it must exist before pay is first called.
	 */
	Dialog dialog;
	/**
	 * Handles the WeChat response by closing the loading dialog and passing the whole response map
	 * to PayUtil.WXApi.
	 */
	OkHttpClientManager.ResultCallback<Map<String, String>> callback1 = new OkHttpClientManager.ResultCallback<Map<String, String>>() {
		@Override
		public void onError(Request request, Exception e) {
			dialog.dismiss();
		}

		@Override
		public void onResponse(Map<String, String> response) {
			dialog.dismiss();
			pu.WXApi(Pay_Car_Activity.this, response);
		}
	};
	/**
	 * Handles the Alipay response by passing only the "result" entry to PayUtil.alipay3, then
	 * closing the loading dialog.
	 */
	OkHttpClientManager.ResultCallback<Map<String, String>> callback2 = new OkHttpClientManager.ResultCallback<Map<String, String>>() {

		@Override
		public void onResponse(Map<String, String> response) {
			String ss = response.get("result");
			pu.alipay3(ss, Pay_Car_Activity.this);
			dialog.dismiss();
		}

		@Override
		public void onError(Request request, Exception e) {
			dialog.dismiss();
		}
	};

	@Override
	protected void onResume() {
		super.onResume();
		
		// Only the first entry of the result list is checked. An empty list, or any other status,
		// leaves the user on this screen to pay.
		HttpRts.GroupGet(AccountDao.selectToken(), new OkHttpClientManager.ResultCallback<Page>() {
			@Override
			public void onResponse(Page response) {
				if(response.result.size()>0) {
					if(response.result.get(0).get("status").equals("1")) {
//						已经发起了
						startActivity(new Intent(Pay_Car_Activity.this, Car_Activity_Page.class));
						Pay_Car_Activity.this.finish();
					}
					
				}
			
			}

			@Override
			public void onError(Request request, Exception e) {

			}
		});
		
		
		
	}
	//弹出支付对话框
	void GetDialog() {
		pd = new Pay_dialog(this, "团购", "300");
		pd.show();
		final ImageView iv_paymoney_chonse2 = (ImageView) pd
				.findViewById(R.id.iv_paymoney_chonse2);
		final ImageView iv_paymoney_chonse1 = (ImageView) pd
				.findViewById(R.id.iv_paymoney_chonse1);
		// Marks the current value of no on the two check images as the dialog opens, since no is a
		// field and keeps a provider chosen earlier in this activity.
		Main.ChangImageView(iv_paymoney_chonse1, iv_paymoney_chonse2, no);
		pd.setOnPositiveListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.show();
						pay();
					}
				});
		pd.setOnWXAPIListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Choosing WeChat (2) marks the first image and greys the second; the Alipay
				// listener below does the reverse and sets no to 1.
				no = 2;// 微信
				iv_paymoney_chonse1.setImageResource(R.drawable.chos);
				iv_paymoney_chonse2.setImageResource(R.drawable.gray);
			}
		});
		pd.setOnAliPayListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				no = 1;
				iv_paymoney_chonse2.setImageResource(R.drawable.chos);
				iv_paymoney_chonse1.setImageResource(R.drawable.gray);
			}
		});
		pd.setOnNegativeListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				pd.dismiss();
			}
		});
	}
	/**
	 * Stays empty until an order is created. It is assigned before any provider request is sent,
	 * so a later confirmation reuses the same order even if payment failed.
	 */
	String encodedUrl = "";
//	支付
	private void pay() {
		//已经生 成了订单号直接调取支付
		if(!encodedUrl.equals("")) {
			if (no == 1) {// 支付宝
				HttpRts.GetAliPay(AccountDao.selectToken(), encodedUrl,callback2);
			} else if (no == 2) {// 微信
				HttpRts.GetIWXApi(AccountDao.selectToken(), encodedUrl,callback1);
			}
		}else {
//			没有生成订单号生成一个订单号
			HttpRts.Group_Buy(AccountDao.selectToken(), et_pay_car_name.getText().toString(), et_pay_car_idcard.getText().toString(), new OkHttpClientManager.ResultCallback<BaseInfo>() {
				
				@Override
				public void onResponse(BaseInfo response) {
					if (response.getStatus().equals("1")) {
							// Builds the order description from the server's values. For example,
							// trade_no A1 and total_fee 5 give
							// {"trade_no":"A1","total_fee":"5","order_desc":...}, which is then
							// URL-encoded as UTF-8.
							String json = "{\"trade_no\":\""+response.getTrade_no()+"\",\"total_fee\":\""+response.getTotal_fee()+"\","
									+ "\"order_desc\":\""+"位位团购"+"\"}";
							System.out.println("======================"+json);  
							try {
								encodedUrl = URLEncoder.encode(json, "UTF-8");
								if (no == 1) {// 支付宝
									HttpRts.GetAliPay(AccountDao.selectToken(), encodedUrl,callback2);
								} else if (no == 2) {// 微信
									HttpRts.GetIWXApi(AccountDao.selectToken(), encodedUrl,callback1);
								}
							} catch (UnsupportedEncodingException e) {
								e.printStackTrace();
							}
							
					} else {
						// A refused order closes the loading dialog and shows the server's error
						// text. encodedUrl stays empty, so the next confirmation tries to create
						// the order again.
						dialog.dismiss();
						MyToast.AsToast(response.getError(), Pay_Car_Activity.this);
					}
					
				}
				
				@Override
				public void onError(Request request, Exception e) {
					dialog.dismiss();
				}
			});

		}
	}
	
	@Override
	protected void initView(Bundle savedInstanceState) {
		setContentView(R.layout.pay_car_activity);
		ButterKnife.bind(this);
		dialog = DialogUtil.mydialog(this);
		// For a non-empty account such as "13812345678", shows the first three characters, four
		// asterisks and everything from index 7, giving "138****5678". A null or empty account
		// shows the fallback text instead.
		tv_pay_car_phone.setText(AccountDao.selectAllAccount() != null &&! AccountDao.selectAllAccount().equals("") ? AccountDao.selectAllAccount().substring(0, 3)+"****"+AccountDao.selectAllAccount().substring(7) : "未登录");
		// The form is prefilled from Location.name and Location.idcard, so validation can pass
		// without any typing.
		et_pay_car_name.setText(Location.name);
		et_pay_car_idcard.setText(Location.idcard);
	}

	@Override
	protected void setListener() {

	}

	@Override
	protected void processLogic(Bundle savedInstanceState) {
		setStatusBarColor(getResources().getColor(R.color.black));
	}

}

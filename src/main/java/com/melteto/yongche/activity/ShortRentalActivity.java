/*
 * Drives a short-term car rental screen: it loads the user's masked identity, the rental offer and
 * any existing order, lets the user pick start and end dates from a calendar popup, prices the
 * span and sends order and payment requests. onResume fills min_days, deposit_money, brand and the
 * price list, which the date listener and TMoney read. The date listener uses ishose, set by the
 * start and end rows in click, to know which date is being picked. Paying runs click →
 * RentCarOrder → GetDialog → paymoney, with the chosen channel kept in no. The latest order's
 * status decides whether dates can change and what the pay button does.
 */
package com.melteto.yongche.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.okhttp.Request;
import com.melteto.yongche.R;
import com.melteto.yongche.XYWebView;
import com.melteto.yongche.baseutils.BaseActivity;
import com.melteto.yongche.calendar.DataView;
import com.melteto.yongche.calendar.DateEntity;
import com.melteto.yongche.core.OkHttpClientManager;
import com.melteto.yongche.dialog.DialogUtil;
import com.melteto.yongche.dialog.Pay_dialog;
import com.melteto.yongche.entity.BaseEntity;
import com.melteto.yongche.entity.Order;
import com.melteto.yongche.entity.Price;
import com.melteto.yongche.entity.RentCar;
import com.melteto.yongche.http.control.HttpRts;
import com.melteto.yongche.service.AccountDao;
import com.melteto.yongche.util.DateUtil;
import com.melteto.yongche.util.Main;
import com.melteto.yongche.util.MapToString;
import com.melteto.yongche.util.Number;
import com.melteto.yongche.util.PayUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ShortRentalActivity extends BaseActivity {
	@Bind(R.id.tv_short_money)
	TextView tv_short_money;
	@Bind(R.id.tv_short_name)
	TextView tv_short_name;
	@Bind(R.id.tv_short_end)
	TextView tv_short_end;
	@Bind(R.id.tv_short_status)
	TextView tv_short_status;
	@Bind(R.id.ll_week)
	LinearLayout ll_week;
	@Bind(R.id.tv_short_idcard)
	TextView tv_short_idcard;
	@Bind(R.id.tv_short_price)
	TextView tv_short_price;
	@Bind(R.id.tv_short_gz)
	TextView tv_short_gz;
	@Bind(R.id.tv_short_car)
	TextView tv_short_car;
	@Bind(R.id.tv_short_phone)
	TextView tv_short_phone;
	@Bind(R.id.tv_short_start)
	TextView tv_short_start;
	@Bind(R.id.btn_short_pay)
	Button btn_short_pay;
	@Bind(R.id.tv_newhand)
	TextView tv_newhand;
	@Bind(R.id.ll_short_idcard)
	LinearLayout ll_short_idcard;
	PayUtil pu = new PayUtil();
	@Bind(R.id.week)
	DataView dataView;
	/**
	 * Picked dates, in the same unit as DateEntity.million; a starttime of 0 means no start is
	 * picked, which click checks before opening the end picker.
	 */
	long starttime = 0;
	long endtime = 0;
	int ishose = 0;// 0 表示未选择，1表示开始时间，2表示结束时间
	@Bind(R.id.ll_short_name)
	LinearLayout ll_short_name;
	Dialog dialog;
	/**
	 * Span from starttime to the picked end; divided by 86,400,000 it gives whole days.
	 */
	long time;
	/**
	 * Defaults to "1", which turns on the blocked-date check in the date listener until onResume
	 * sets the offer's brand.
	 */
	String brand = "1";
	double deposit_money;
	long min_days;
	/**
	 * Per-day prices parsed in onResume, one Price per entry of the price JSON; TMoney searches it
	 * by day count.
	 */
	List<Price> list = new ArrayList<Price>();
	int matched;
	/**
	 * Total shown and charged; 0 means no priced range yet, which click checks before creating an
	 * order.
	 */
	double money;
	String price = "";
	String active_url;
	String status = "0";// 订单状态,0未支付，1已支付，2已退款，-1已取消
	/**
	 * Payment dialog; onResume dismisses it so it does not stay up once the activity is back in
	 * the foreground.
	 */
	Pay_dialog pd;
	String phone;

	@OnClick({ R.id.ll_newhand_back, R.id.ll_short_start, R.id.ll_short_end,
			R.id.btn_short_pay, R.id.ll_week, R.id.tv_short_gz })
	void click(View v) {
		switch (v.getId()) {
		case R.id.ll_newhand_back:
			mSwipeBackHelper.backward();
			break;
		case R.id.ll_short_start:
			ishose = 1;
			// Dates can be changed only while status is "0"; for any other status the date rows do
			// nothing.
			if (status.equals("0")) {
				dataView.showPopupWindow();
			}
			break;
		case R.id.ll_short_end:
			ishose = 2;
			if (status.equals("0")) {
				// The end picker needs a start first, because the listener measures the span from
				// starttime.
				if (starttime > 0) {
					dataView.showPopupWindow();
				} else {
					Toast("请先选择租车时间");
				}
			}
			break;
		case R.id.tv_short_gz:
			if (active_url != null) {
				Intent resultIntent = new Intent(this, XYWebView.class);
				resultIntent.putExtra("URL", active_url);
				mSwipeBackHelper.forward(resultIntent);
			}
			break;
		case R.id.btn_short_pay:
			// The label doubles as the mode: "支付" is set only for an unpaid order, and any other
			// label makes the button open the service-line dialog.
			if (btn_short_pay.getText().equals("支付")) {
				if (money > 0) {
					dialog.show();
					// The server creates the order from the displayed date strings. On status "1"
					// the returned order_sn goes to the payment dialog, otherwise the server's
					// error is toasted; the busy dialog is dismissed on every path.
					HttpRts.RentCarOrder(tv_short_start.getText().toString(),
							tv_short_end.getText().toString(),
							new OkHttpClientManager.ResultCallback<BaseEntity<RentCar>>() {
								@Override
								public void onResponse(
										BaseEntity<RentCar> response) {
									if (response.status.equals("1")) {
										ShortRentalActivity.this.dialog
												.dismiss();
										GetDialog(response.result.order_sn);
									} else {
										Toast(response.error);
										ShortRentalActivity.this.dialog
												.dismiss();
									}
								}

								@Override
								public void onError(Request request, Exception e) {
									ShortRentalActivity.this.dialog.dismiss();
								}
							});
				} else {
					Toast("请确认好起始日期");
				}
			} else {
				DialogUtil.Dialog(this, "呼叫客服", "确认呼叫客服热线？", phone, "1")
						.show();
			}
			break;
		case R.id.ll_week:
			// Tapping the overlay hides it.
			if (ll_week.isShown()) {
				ll_week.setVisibility(View.GONE);
			}
			break;

		default:
			break;
		}
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		setContentView(R.layout.shortrentalactivity);
		// Binding must follow setContentView because the lookups search the inflated layout; every
		// @Bind field is null until then.
		ButterKnife.bind(this);
		tv_newhand.setText("短租福利");
		tv_newhand.setTextColor(getResources().getColor(R.color.black));
		dialog = DialogUtil.mydialog(this);
		dataView.getData("");
		tv_short_gz.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		dataView.setOnSelectListener(new DataView.OnSelectListener() {
			@Override
			public void onSelected(DateEntity date) {
				// A date whose million/10000 falls inside this fixed range is refused when brand
				// is "1"; other brands skip the check.
				if (date.million / 10000 >= 151862400
						&& date.million / 10000 <= 151914240
						&& brand.equals("1")) {
					Toast("春节放假期间，不办理取还车业务");
				} else {
					if (ishose == 1) {// 开始
						// today is the start of the current day, so any date of today passes and
						// earlier dates are rejected.
						long today = DateUtil.getStringToDate(
								DateUtil.getCurDate("yyyy-MM-dd"), "yyyy-MM-dd");
						if (date.million >= today) {
							ll_week.setVisibility(View.GONE);
							// A new start makes an already picked end invalid, so the end, the
							// total and money are cleared and the pay button is disabled until a
							// new end is picked.
							if (!tv_short_end.getText().equals("")) {
								tv_short_end.setText("");
								tv_short_money.setText("");
								money = 0;
								changButtom(false);
								starttime = date.million;
								tv_short_start.setText(date.date);
							} else {
								starttime = date.million;
								tv_short_start.setText(date.date);
							}
						} else {
							Toast("只能选择今天及以后的日期");
						}
					} else {
						// The end must be strictly after the start. Example: with min_days 3, a
						// span of 259,200,000 gives 3 days and is accepted, while 172,800,000
						// gives 2 and is refused.
						if (starttime < date.million) {
							time = date.million - starttime;
							if (time / (1000 * 60 * 60 * 24) >= min_days) {
								tv_short_end.setText(date.date);
								// The int cast drops any part day.
								TMoney((int) (time / (1000 * 60 * 60 * 24)));
								changButtom(true);
								ll_week.setVisibility(View.GONE);
							} else {
								Toast("租车时间不能小于" + min_days + "天");
							}
						} else {
							Toast("请选择正确的还车时间");
						}
					}
				}
			}
		});
	}

	@Override
	protected void setListener() {
	}

	/**
	 * Result of GetIWXApi: the busy dialog is dismissed and the response map is handed to pu.WXApi
	 * with this activity.
	 */
	OkHttpClientManager.ResultCallback<Map<String, String>> callback1 = new OkHttpClientManager.ResultCallback<Map<String, String>>() {
		@Override
		public void onError(Request request, Exception e) {
			dialog.dismiss();
		}

		@Override
		public void onResponse(Map<String, String> response) {
			dialog.dismiss();
			pu.WXApi(ShortRentalActivity.this, response);
		}
	};

	/**
	 * Result of GetAliPay: its "result" entry goes to pu.alipay3; the busy dialog shown before
	 * paymoney is dismissed on both paths.
	 */
	OkHttpClientManager.ResultCallback<Map<String, String>> callback2 = new OkHttpClientManager.ResultCallback<Map<String, String>>() {

		@Override
		public void onResponse(Map<String, String> response) {
			pu.alipay3(response.get("result"), ShortRentalActivity.this);
			dialog.dismiss();
		}

		@Override
		public void onError(Request request, Exception e) {
			dialog.dismiss();
		}
	};

	@Override
	protected void processLogic(Bundle savedInstanceState) {
		setStatusBarColor(getResources().getColor(R.color.blue));
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (pd != null) {
			pd.dismiss();
		}
		// Runs on every resume, so the profile, offer and order are refreshed each time the screen
		// returns.
		HttpRts.RentCarGet(new OkHttpClientManager.ResultCallback<BaseEntity<List<RentCar>>>() {
			@Override
			public void onResponse(BaseEntity<List<RentCar>> response) {
				if (response.status.equals("1")) {
					// Only the first character of the name is shown, followed by "**".
					if (response.real_name.length() >= 1) {
						tv_short_name.setText(response.real_name.substring(0, 1)
								+ "**");
						ll_short_name.setVisibility(View.VISIBLE);
					} else {
						ll_short_name.setVisibility(View.GONE);
					}
					// Phones of 8 or more characters keep the first 3 and last 4, e.g.
					// "12345678901" → "123****8901"; shorter values leave the field as it was.
					if (response.phone.length() >= 8) {
						tv_short_phone.setText(response.phone.substring(0, 3)
								+ "****"
								+ response.phone.substring(response.phone
										.length() - 4));
					}
					// ID numbers of 15 or more characters keep the first 6 and last 4; a shorter
					// value hides the row.
					if (response.idcard.length() >= 15) {
						tv_short_idcard.setText(response.idcard.substring(0, 6)
								+ "****"
								+ response.idcard.substring(response.idcard
										.length() - 4));
						ll_short_idcard.setVisibility(View.VISIBLE);
					} else {
						ll_short_idcard.setVisibility(View.GONE);
					}
					// Only the first offer is used.
					if (response.result.size() > 0) {
						RentCar rentCar = response.result.get(0);
						deposit_money = Double
								.parseDouble(rentCar.deposit_money);
						min_days = Long.parseLong(rentCar.min_days);
						phone = rentCar.phone;
						tv_short_car.setText(rentCar.car_type);
						price = rentCar.price;
						active_url = rentCar.active_url;
						brand = rentCar.brand;
						// The rules link is shown only when active_url is non-empty.
						if (!("".equals(active_url)) && active_url != null)
							tv_short_gz.setVisibility(View.VISIBLE);
						// 解析价格
						Map<String, String> map = MapToString.json2map(price);
						System.out.println(map);
						Iterator<Map.Entry<String, String>> iter = map
								.entrySet().iterator();
						String carprice = " 1.充电枪押金:" + deposit_money
								+ "元;\n 2.日租价格: " + min_days + "天起租,";
						// Each key is a day count and each value a per-day price. With a single
						// entry the text reads as one daily rate; with several, each line pairs a
						// day count with its rate. Every entry also becomes a Price in list.
						while (iter.hasNext()) {
							Map.Entry<String, String> entry = iter.next();
							String key = entry.getKey();
							String val = "" + entry.getValue();
							if (map.size() == 1) {
								carprice += val + "元/天";
							} else {
								carprice += "\n 租用" + key + "天," + val
										+ "元/天";
							}
							Price imap = new Price();
							// Keys and values must be numeric, or parseInt and parseDouble throw
							// NumberFormatException.
							imap.day = Integer.parseInt(key);
							imap.dayprice = Double.parseDouble(val);
							list.add(imap);
						}
						tv_short_price.setText(carprice);
					}
					// The first order overrides the shown dates and total, and a status other than
					// "0" locks the date rows.
					if (response.order.size() > 0) {
						Order order = response.order.get(0);
						status = order.status;
						tv_short_start.setText(order.start_time);
						// starttime is set from the order so the end picker's check on starttime
						// still works.
						starttime = DateUtil.getStringToDate(order.start_time,
								"yyyy-MM-dd");
						tv_short_end.setText(order.end_time);
						tv_short_money.setText(order.money + "元");
						money = Double.parseDouble(order.money);
						// The button is enabled for every status, so the service-call mode stays
						// tappable.
						changButtom(true);
						switch (status) {
						case "0":
							tv_short_status.setText("");
							tv_short_status.setBackgroundResource(R.color.huise);
							btn_short_pay.setText("支付");
							break;
						case "1":
							tv_short_status.setText("已支付");
							tv_short_status
									.setBackgroundResource(R.drawable.distance_shape_gree_yfk);
							btn_short_pay.setText("客服电话  " + phone);
							break;
						case "2":
							tv_short_status.setText("已退款");
							tv_short_status
									.setBackgroundResource(R.drawable.distance_shape_gray_left_10);
							btn_short_pay.setText("客服电话  " + phone);
							break;
						case "-1":
							tv_short_status.setText("已取消");
							tv_short_status
									.setBackgroundResource(R.drawable.distance_shape_gray_left_10);
							btn_short_pay.setText("客服电话  " + phone);
							break;
						// Any status not listed is shown as paid.
						default:
							tv_short_status.setText("已支付");
							tv_short_status
									.setBackgroundResource(R.drawable.distance_shape_gree_yfk);
							btn_short_pay.setText("客服电话  " + phone);
							break;
						}
					}
				}
			}

			@Override
			public void onError(Request request, Exception e) {
				Toast("网络错误,请稍后再试...");
			}
		});
	}

	/**
	 * Finds the Price whose day equals the span and charges dayprice × day + deposit_money, e.g.
	 * 90 × 7 + 500 = 1130. With no exact match it uses the dayprice of the last entry in list,
	 * passed through Number.down(2, …). list must hold at least one entry, or get(size − 1)
	 * throws.
	 */
	private void TMoney(int day) {
		matched = 0;
		for (Price pr : list) {
			// With no break, a later entry with the same day overrides an earlier one.
			if (pr.day == day) {
				money = pr.dayprice * day + deposit_money;
				matched = 1;
			}
		}
		if (matched == 0) {// 找不到满足没有对应价格情况.则总价=单价*天数+押肩
			money = Number.down(2, list.get(list.size() - 1).dayprice * day
					+ deposit_money);
		}
		tv_short_money.setText(money + "元");
	}

	/**
	 * Shows the payment dialog for order_sn with the current money. The two channel rows set no to
	 * 1 or 2 and redraw the selection marks through Main.ChangImageView, and the positive button
	 * pays with whichever was picked last.
	 */
	void GetDialog(final String order_sn) {
		pd = new Pay_dialog(ShortRentalActivity.this, "车辆短租费用", money + "");
		pd.show();
		final ImageView iv_paymoney_chonse2 = (ImageView) pd
				.findViewById(R.id.iv_paymoney_chonse2);
		final ImageView iv_paymoney_chonse1 = (ImageView) pd
				.findViewById(R.id.iv_paymoney_chonse1);
		Main.ChangImageView(iv_paymoney_chonse1, iv_paymoney_chonse2, no);
		pd.setOnPositiveListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.show();
				paymoney(order_sn);
			}
		});
		pd.setOnWXAPIListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				no = 2;
				Main.ChangImageView(iv_paymoney_chonse1, iv_paymoney_chonse2,
						no);
			}
		});
		pd.setOnAliPayListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				no = 1;
				Main.ChangImageView(iv_paymoney_chonse1, iv_paymoney_chonse2,
						no);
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
	 * Payment channel, 1 for GetAliPay and 2 for GetIWXApi; it keeps its value between dialogs, so
	 * the last choice is preselected next time.
	 */
	int no = 2;

	void paymoney(String order_sn) {
		String ptime = "车辆短租费用";
		// The JSON is built by concatenation, e.g. {"trade_no":"SN","total_fee":"1130.0",...};
		// money is a double, so total_fee always has a decimal part.
		String text = "{\"trade_no\":\"" + order_sn + "\",\"total_fee\":\""
				+ money + "\",\"order_desc\":\"" + ptime + "\"}";
		try {
			// UTF-8 is a charset every Java platform must support, so the catch is not reached in
			// practice.
			text = URLEncoder.encode(text, "UTF-8");
			if (no == 1) {
				HttpRts.GetAliPay(AccountDao.selectToken(), text, "", callback2);
			} else if (no == 2) {
				HttpRts.GetIWXApi(AccountDao.selectToken(), text, "", callback1);
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Any key, not just back, closes the shown calendar overlay and is consumed; otherwise
		// default handling applies.
		if (ll_week.isShown()) {
			ll_week.setVisibility(View.GONE);
			return true;
		} else
			return super.onKeyDown(keyCode, event);
	}

	/**
	 * Blue and enabled, or gray and disabled; it is disabled while a start is picked but no end
	 * has been priced.
	 */
	private void changButtom(boolean able) {
		btn_short_pay.setBackgroundResource(able ? R.color.blue : R.color.gray);
		btn_short_pay.setEnabled(able);
	}
}

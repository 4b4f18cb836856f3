/*
 * Shows one crowdfunding site: a map, a sliding panel with the site's details, funding progress, a
 * message list and three pay options. initView(Bundle) sets the layout, binds views, reads the
 * site id from the intent, builds the message dialog and scroll listener, then initMap starts
 * location tracking and requests the site detail. detailCallback fills the views and sets collect
 * and order_num, and the status label text it writes, which later clicks read back. Results from
 * the change and pay screens either post a message or trigger another detail request through the
 * same callback.
 */
package com.melteto.yongche.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.bumptech.glide.Glide;
import com.squareup.okhttp.Request;
import com.melteto.yongche.R;
import com.melteto.yongche.adapter.Adapter_Second;
import com.melteto.yongche.baseutils.BaseActivity;
import com.melteto.yongche.core.OkHttpClientManager.ResultCallback;
import com.melteto.yongche.dialog.DialogUtil;
import com.melteto.yongche.entity.Address;
import com.melteto.yongche.entity.BaseEntity;
import com.melteto.yongche.http.control.HttpRts;
import com.melteto.yongche.scrolllayout.ScrollLayout;
import com.melteto.yongche.scrolllayout.content.ContentScrollView;
import com.melteto.yongche.service.AccountDao;
import com.melteto.yongche.toast.MyToast;
import com.melteto.yongche.util.EditTextUtil;
import com.melteto.yongche.util.GlideRoundTransform;
import com.melteto.yongche.util.HorizontalProgressBar;
import com.melteto.yongche.util.Main;
import com.melteto.yongche.util.MapUtil;
import com.melteto.yongche.view.MyListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SecondActivity extends BaseActivity{
	@Bind(R.id.bmapView_second)
	MapView bmapView_second;
	@Bind(R.id.tv_second_view_city)
	TextView tv_second_view_city;
	@Bind(R.id.scroll_down_layout)
	ScrollLayout mScrollLayout;
	@Bind(R.id.tv_second_view_money)
	TextView tv_second_view_money;
	@Bind(R.id.tv_second_view_days)
	TextView tv_second_view_days;
	@Bind(R.id.tv_second_view_complete)
	TextView tv_second_view_complete;
	@Bind(R.id.pb_crowdfunding)
	HorizontalProgressBar pb_crowdfunding;//进度条
	@Bind(R.id.iv_second_view_hand)
	ImageView iv_second_view_hand;//头像
	@Bind(R.id.tv_second_view_name)
	TextView tv_second_view_name;//昵称
	@Bind(R.id.tv_second_view_persons)
	TextView tv_second_view_persons;//一共参与人数
	@Bind(R.id.lv_second_ly)
	MyListView lv_second_ly;
	@Bind(R.id.content_scroll_layout)
	ContentScrollView content_scroll_layout;
	@Bind(R.id.tv_second_view_status)
	TextView tv_second_view_status;//状态
	@Bind(R.id.iv_second_view_xl)
	ImageView iv_second_view_xl;//滚动板上下标
	@Bind(R.id.iv_second_view_imag1)
	ImageView iv_second_view_imag1;
	@Bind(R.id.iv_second_view_imag2)
	ImageView iv_second_view_imag2;
	@Bind(R.id.iv_second_view_imag3)
	ImageView iv_second_view_imag3;
	@Bind(R.id.btn_second_change)
	Button btn_second_change;
	@Bind(R.id.second_view)
	LinearLayout second_view;
	@Bind(R.id.iv_second_view_ok)
	ImageView iv_second_view_ok;
	@Bind(R.id.tv_second_view_cont)
	TextView tv_second_view_cont;
	@Bind(R.id.tv_second_view_pay_num1)
	TextView tv_second_view_pay_num1;
	@Bind(R.id.tv_second_view_pay_num2)
	TextView tv_second_view_pay_num2;
	@Bind(R.id.tv_second_view_pay_num3)
	TextView tv_second_view_pay_num3;
	@Bind(R.id.tv_second_view_adress)
	TextView tv_second_view_adress;//详细地址
	@Bind(R.id.iv_second_collect)
	ImageView iv_second_collect;//收藏
	@Bind(R.id.text_view)
	TextView text_view;//站点名称
	@Bind(R.id.ll_second_hand)
	LinearLayout ll_second_hand;//标题栏
	/**
	 * Site id from the launching intent; every request and every child screen started here uses
	 * it.
	 */
	String id;
	BaiduMap mBaiduMap;
	LocationClient mLocClient;
	RotateAnimation rotate;
	Intent intent;
	GeoCoder GCSearch=GeoCoder.newInstance();
	Adapter_Second as;
	String declaration_img;
	/**
	 * One request code serves both Change_Activity and SecondPay; onActivityResult never checks it
	 * and branches on resultCode alone.
	 */
	public static final int REQUSET=1;
	double longitude,latitude;
	Dialog lydialog;
	/**
	 * "1" once the site is collected; set from the detail response and optimistically by the
	 * collect click, and anything else counts as not collected.
	 */
	String collect="";
	/**
	 * Number of times the member has funded this site, from the detail response; GoPayMoney
	 * refuses a fourth.
	 */
	int order_num=0;
	List<Map<String, String>> list=new ArrayList<>();
	@SuppressWarnings("deprecation")
	@OnClick({R.id.ll_second_hand,R.id.ll_second_collect,R.id.ll_second_share,
			  R.id.ll_second_partake,R.id.btn_second_ly,R.id.iv_second_view_xl,
			  R.id.btn_second_change,R.id.btn_second_view_pay_1,R.id.btn_second_view_pay_2,
			  R.id.btn_second_view_pay_3,R.id.ll_second_xinxi})
	void click(View v){
		// All eleven clickable views land here and are told apart by id.
		switch (v.getId()) {
		case R.id.ll_second_hand:
			mSwipeBackHelper.backward();
			break;

		case R.id.ll_second_collect:
			if(collect.equals("1")){
				MyToast.AsToast("您已收藏过此站点", SecondActivity.this);
			}else{
				// Flag and icon flip before the request returns, so a second tap during the
				// request already hits the "already collected" toast.
				collect="1";
				iv_second_collect.setImageResource(R.drawable.ysc);
				// A network error puts the icon and flag back; the response is not read.
				HttpRts.Collection(id, new ResultCallback<BaseEntity<List<Address>>>() {

					@Override
					public void onResponse(
							BaseEntity<List<Address>> response) {
	
					}

					@Override
					public void onError(Request request, Exception e) {
						collect="";
						iv_second_collect.setImageResource(R.drawable.sc);
						MyToast.AsToast("网络错误", SecondActivity.this);
					}
				});
			}
			break;
		case R.id.ll_second_share:
			DialogUtil.WxApiFx(SecondActivity.this, id, "站点众筹计划", "位位会员邀请您参与站点众筹。新建站点，你说了算~").show();
			break;
		case R.id.ll_second_partake:
			// The panel is closed first so the content list is reachable, then the content is
			// scrolled to second_view using its top offset in its parent as the target.
			if(mScrollLayout.getCurrentStatus()!=ScrollLayout.Status.CLOSED){
				mScrollLayout.scrollToClose();
			}
			int top = second_view.getTop();
			content_scroll_layout.smoothScrollTo(0, top);
			break;
		case R.id.btn_second_ly:
			
			// lydialog is built once in initView and reused; its text is never cleared here, so a
			// draft stays between openings.
			lydialog.show();
			
			break;
		case R.id.iv_second_view_xl:
			// The arrow cycles the panel: OPENED closes it, EXIT opens it, and CLOSED or any
			// in-between state sends it to EXIT.
			if(mScrollLayout.getCurrentStatus()==ScrollLayout.Status.OPENED){
				mScrollLayout.scrollToClose();
			}else if (mScrollLayout.getCurrentStatus()==ScrollLayout.Status.EXIT){
				mScrollLayout.scrollToOpen();
			}else {
				mScrollLayout.scrollToExit();;
			}
			break;
		case R.id.btn_second_change:
			// The change screen receives the id, the raw image string and the current declaration
			// text; its result comes back through onActivityResult.
			intent=new Intent(SecondActivity.this, Change_Activity.class);
			intent.putExtra("id", id);
			intent.putExtra("site_adress_img", declaration_img);
			intent.putExtra("site_declaration", tv_second_view_cont.getText().toString());
			startActivityForResult(intent, REQUSET);
			break;
		case R.id.btn_second_view_pay_1:
			// Each pay button passes a fixed amount: 300, 600 or 900.
			GoPayMoney("300");
			break;
		case R.id.btn_second_view_pay_2:
			GoPayMoney("600");
			break;
		case R.id.btn_second_view_pay_3:
			GoPayMoney("900");
			break;
		default:
			break;
		}

	}
	@SuppressWarnings("deprecation")
	private void initMap(){
		// Needs the bound map view, so it must run after ButterKnife.bind; the detail request is
		// started only after the map is set up, because detailCallback draws markers on mBaiduMap.
		mBaiduMap=bmapView_second.getMap();
		MapUtil.initMapView(mBaiduMap, getApplicationContext(),mLocClient, BDLocationListener,0);
		HttpRts.Detail(id, detailCallback);

	}
    @Override
    protected void onResume() {
        super.onResume();
        // MapView has to get the activity's resume call forwarded, or the map does not resume
        // drawing.
        bmapView_second.onResume();
    }
    
	private void initView(){
    	lydialog=dialog_ly();
    	// The title bar starts fully transparent; mOnScrollChangedListener raises its alpha as the
    	// panel moves.
    	ll_second_hand.getBackground().setAlpha(0);
    	content_scroll_layout.setVerticalScrollBarEnabled(false);
    	mScrollLayout.setVerticalScrollBarEnabled(false);
    	mScrollLayout.setOnScrollChangedListener(mOnScrollChangedListener);
    	mScrollLayout.getBackground().setAlpha(0);
    	
	}
    BDLocationListener BDLocationListener=new BDLocationListener() {
		
		@Override
		public void onReceiveLocation(BDLocation location) {
			// Each fix updates the stored coordinates and moves the my-location marker.
			longitude=location.getLongitude();
			latitude=location.getLatitude();
			MapUtil.initMyLocation(new LatLng(latitude,longitude), mBaiduMap);

		}

		@Override
		public void onConnectHotSpotMessage(String message, int state) {
			
		}
	};
	

	
    private ScrollLayout.OnScrollChangedListener mOnScrollChangedListener = new ScrollLayout.OnScrollChangedListener() {
		@SuppressWarnings("deprecation")
		@Override
		public void onScrollProgressChanged(float currentProgress) {
		// Alpha is 255 minus 255 times progress, clamped to 0 to 255; for progress 0.4 precent is
		// 102 and alpha 153, progress 1 or more gives alpha 0, and negative progress leaves the
		// alpha unchanged.
		if(currentProgress>=0){
			float precent=255*currentProgress;
		    if (precent>255) {
		        precent=255;
		    } else if (precent<0) {
		        precent=0;
		    }	
			ll_second_hand.getBackground().setAlpha(255-(int)precent);

		}
		// Icon rule shared by all three callbacks: sl for OPENED or EXIT, xl for CLOSED; other
		// states keep the current icon.
		if (mScrollLayout.getCurrentStatus()==ScrollLayout.Status.OPENED){
			iv_second_view_xl.setImageResource(R.drawable.sl);
		}else if (mScrollLayout.getCurrentStatus()==ScrollLayout.Status.EXIT) {
			iv_second_view_xl.setImageResource(R.drawable.sl);
		}
		
		else if (mScrollLayout.getCurrentStatus()==ScrollLayout.Status.CLOSED) {
			iv_second_view_xl.setImageResource(R.drawable.xl);
		}		}

		@Override
		public void onScrollFinished(ScrollLayout.Status currentStatus) {
			if (mScrollLayout.getCurrentStatus()==ScrollLayout.Status.OPENED){
				iv_second_view_xl.setImageResource(R.drawable.sl);
			}else if (mScrollLayout.getCurrentStatus()==ScrollLayout.Status.EXIT) {
				iv_second_view_xl.setImageResource(R.drawable.sl);
			}
			
			else if (mScrollLayout.getCurrentStatus()==ScrollLayout.Status.CLOSED) {
				iv_second_view_xl.setImageResource(R.drawable.xl);
			}

		}

		@Override
		public void onChildScroll(int top) {
			if (mScrollLayout.getCurrentStatus()==ScrollLayout.Status.OPENED){
				iv_second_view_xl.setImageResource(R.drawable.sl);
			}else if (mScrollLayout.getCurrentStatus()==ScrollLayout.Status.EXIT) {
				iv_second_view_xl.setImageResource(R.drawable.sl);
			}
			
			else if (mScrollLayout.getCurrentStatus()==ScrollLayout.Status.CLOSED) {
				iv_second_view_xl.setImageResource(R.drawable.xl);
			}

		}
    };
    ResultCallback<BaseEntity<List<Address>>> detailCallback=new ResultCallback<BaseEntity<List<Address>>>() {
		
		@SuppressWarnings("deprecation")
		@Override
		public void onResponse(
				BaseEntity<List<Address>> response) {
			// collect and order_num are read before anything else, so the collect icon and the pay
			// limit update even when result is empty.
			collect=response.collect;
			order_num=response.order_num;
			if(collect.equals("1")){
				iv_second_collect.setImageResource(R.drawable.ysc);
			}
	
		    // Only the first result is shown; an empty list skips all view filling but the option
		    // loop below still runs.
		    if (response.result.size()>0) {
			    Address address=response.result.get(0);
			    // The change button is shown only when the sponsor id matches the logged-in member
			    // id.
			    if(address.sponsor_member_id.equals(AccountDao.selectMid())){
			    	btn_second_change.setVisibility(View.VISIBLE);
			    }
			    text_view.setText(address.site_name);
		        tv_second_view_adress.setText(address.site_adress);
		        tv_second_view_persons.setText("已有"+address.had_persons+"人参加众筹");
		        tv_second_view_complete.setText(address.money_complete+"元");
		        tv_second_view_days.setText("剩余"+address.remain_days+"天");
		        tv_second_view_money.setText("目标"+address.money+"元");
		        tv_second_view_name.setText(address.display_name);
		        tv_second_view_city.setText(address.address);
		        tv_second_view_cont.setText(address.site_declaration);
		        declaration_img=address.declaration_img;
		        // Images are loaded only for a non-empty string.
		        if(!address.declaration_img.equals("")){
		        Main.max(address.declaration_img, SecondActivity.this, iv_second_view_imag1, iv_second_view_imag2, iv_second_view_imag3);		        	
		        }
		        // Status "5" centers on new_lat and new_lng, and case "5" below also marks the old
		        // lat and lng with initSecond_changer; every other status centers on lat and lng.
		        if(address.status.equals("5")){
		        	LatLng new_lng=new LatLng(Double.parseDouble(address.new_lat), Double.parseDouble(address.new_lng));
		          MapUtil.initSecond(new_lng,mBaiduMap);
		        }else{
			MapUtil.initSecond(new LatLng(Double.parseDouble(address.lat), Double.parseDouble(address.lng)),mBaiduMap);
		        }
			MapUtil.MyLocation(new LatLng(Double.parseDouble(address.lat)-0.003, Double.parseDouble(address.lng)),mBaiduMap);

			Glide.with(getApplicationContext()).load(address.head_pic).
			transform(new GlideRoundTransform(getApplicationContext(), 50)).into(iv_second_view_hand);
			// Percent is complete over target times 100, truncated: 450 of 1000 gives 45. A target
			// of "0" gives Infinity, which casts to Integer.MAX_VALUE, and 0 over 0 gives NaN,
			// which casts to 0.
			pb_crowdfunding.setProgressWithAnimation((int)((Double.parseDouble(address.money_complete)/Double.parseDouble(address.money))*100));
		    // A new adapter replaces the old one on every detail load; the message dialog later
		    // updates this adapter in place through changer.
		    as=new Adapter_Second(response.message,SecondActivity.this);
		    lv_second_ly.setAdapter(as);
		    content_scroll_layout.smoothScrollTo(0, 0);
		    // The success icon is hidden by default and only status "2" shows it, also hiding the
		    // label. The label texts set in this switch act as state: GoPayMoney compares against
		    // them.
		    iv_second_view_ok.setVisibility(View.GONE);
		    switch (address.status) {
			case "1":
				tv_second_view_status.setText("进行中");
				tv_second_view_status.setBackgroundResource(R.drawable.distance_shape_orger_10sp);
				break;
			case "2":
				tv_second_view_status.setText("众筹成功");
				tv_second_view_status.setBackgroundResource(R.drawable.distance_shape_bule_10sp);
				tv_second_view_status.setVisibility(View.GONE);
				iv_second_view_ok.setVisibility(View.VISIBLE);
				break;
			case "3":
				tv_second_view_status.setText("众筹失败");
				tv_second_view_status.setBackgroundResource(R.drawable.distance_shape_black_10sp);
				break;
			case "4":
				tv_second_view_status.setText("众筹停止");
				tv_second_view_status.setBackgroundResource(R.drawable.distance_shape_huise_10sp);
				break;
			case "5":
				MapUtil.initSecond_changer(new LatLng(Double.parseDouble(address.lat), Double.parseDouble(address.lng)),mBaiduMap);
				tv_second_view_status.setText("位置更改");
				tv_second_view_status.setBackgroundResource(R.drawable.distance_shape_orger_10sp);
				break;
			case "6":
				tv_second_view_status.setText("确认建站");
				tv_second_view_status.setBackgroundResource(R.drawable.distance_shape_bule_10sp);
				break;
			case "7":
				tv_second_view_status.setText("成功建站");		    	
				tv_second_view_status.setBackgroundResource(R.drawable.distance_shape_bule_10sp);
				break;

			default:
				break;
			}
			}
		    // Options map by index to the three pay labels; entries past the third are ignored,
		    // and with fewer entries the remaining labels keep their previous text.
		    for (int i = 0; i < response.option.size(); i++) {
		    	Map<String, String> map=response.option.get(i);
		    	switch (i) {
				case 0:
			    	tv_second_view_pay_num1.setText("已众筹人数"+map.get("had_persons")+" (人/次)");
					break;
				case 1:
			    	tv_second_view_pay_num2.setText("已众筹人数"+map.get("had_persons")+" (人/次)");
					break;
				case 2:
			    	tv_second_view_pay_num3.setText("已众筹人数"+map.get("had_persons")+" (人/次)");
					break;

				default:
					break;
				}
			}
		}
		
		@Override
		public void onError(Request request, Exception e) {
			
		}
	};
	@SuppressWarnings("deprecation")
	public Dialog dialog_ly(){
		// Full-screen dialog for writing a message; it closes only through its back view or after
		// a send returns.
		final Dialog mydialog=new Dialog(this, R.style.ActionSheetDialogStyle);
		mydialog.setContentView(R.layout.second_dialog_ly);
		mydialog.setCanceledOnTouchOutside(false);
		final EditText et_second_dialog_context=(EditText) mydialog.findViewById(R.id.et_second_dialog_context);
        final TextView tv_second_dialog_num=(TextView) mydialog.findViewById(R.id.tv_second_dialog_num);
        EditTextUtil.addText(tv_second_dialog_num, et_second_dialog_context, 300);
        mydialog.findViewById(R.id.ll_second_dialog_back).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mydialog.dismiss();
				
			}
		});
        mydialog.findViewById(R.id.btn_second_dialog_fb).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Only an exactly empty string is rejected, so whitespace-only text is still sent.
				if(!et_second_dialog_context.getText().toString().equals("")){
				HttpRts.Message(id, et_second_dialog_context.getText().toString(), new ResultCallback<BaseEntity<Address>>() {

					@Override
					public void onResponse(BaseEntity<Address> response) {
						// The dialog closes as soon as any response arrives, whether it succeeded
						// or not.
						mydialog.dismiss();
						if(response.status.equals("1")){
							
						// On success only the message list is refreshed from a fresh detail
						// request; the other views keep their values.
						HttpRts.Detail(id, new ResultCallback<BaseEntity<List<Address>>>() {

							@Override
							public void onResponse(
									BaseEntity<List<Address>> response) {
								// An empty message list leaves the adapter unchanged.
								if(response.message.size()>0){
								as.changer(response.message);
								}
							}

							@Override
							public void onError(Request request, Exception e) {
							}
						
						});
					}else {
						MyToast.AsToast(response.error, SecondActivity.this);
					}
					}

					@Override
					public void onError(Request request, Exception e) {
						mydialog.dismiss();
					}		
					
				});
				}else{
					MyToast.AsToast("留言不能为空", SecondActivity.this);
				}
				
			}
		});
        @SuppressWarnings("deprecation")
        WindowManager.LayoutParams params=mydialog.getWindow().getAttributes();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Width and height are set to the screen's pixel size, so the dialog window covers the
        // whole display.
        params.width=dm.widthPixels;
        params.height=dm.heightPixels;
        mydialog.getWindow().setAttributes(params);
		return mydialog;
		
}
	@SuppressWarnings("deprecation")
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// RESULT_OK carries a "ly" extra that is posted as a message, and a successful post
		// reloads the full detail; 1001 just reloads it.
		if(resultCode==Activity.RESULT_OK){
			DialogUtil.dialog(SecondActivity.this).show();
			String ly=data.getExtras().getString("ly");
			HttpRts.Message(id, ly, new ResultCallback<BaseEntity<Address>>() {

				@Override
				public void onResponse(BaseEntity<Address> response) {
					if(response.status.equals("1")){
						HttpRts.Detail(id, detailCallback);
					}
				}

				@Override
				public void onError(Request request, Exception e) {
					
				}
				
			});
		}else if(resultCode==1001){
			HttpRts.Detail(id, detailCallback);
		}
	}
	
	private void GoPayMoney(String money){
		// Example: with order_num 2 and the label showing 进行中, pay_2 opens SecondPay with money
		// "600"; with order_num 3 only the toast shows.
		if(order_num>=3){
			MyToast.AsToast("每个站点只能支持三次哦", SecondActivity.this);
		}else{
		// Funding is open only while the label reads 进行中 or 位置更改, that is status "1" or "5"; any
		// other status ignores the click with no message.
		if(tv_second_view_status.getText().toString().equals("进行中")||tv_second_view_status.getText().toString().equals("位置更改")){
		intent=new Intent(SecondActivity.this, SecondPay.class);
		intent.putExtra("money", money);
		intent.putExtra("id", id);
		intent.putExtra("name", text_view.getText().toString());
		intent.putExtra("adress", tv_second_view_adress.getText().toString());
		startActivityForResult(intent, REQUSET);
		}
		
		
	}
	}
	@Override
	protected void initView(Bundle savedInstanceState) {
		// The order matters: the layout must exist before bind, and id must be read before initMap
		// issues the detail request.
		setContentView(R.layout.activity_second);
		ButterKnife.bind(this);
		id=(String) this.getIntent().getSerializableExtra("id");
		initView();
		initMap();
	}

	@Override
	protected void setListener() {
		
	}

	@Override
	protected void processLogic(Bundle savedInstanceState) {
		setStatusBarColor(getResources().getColor(R.color.blue));

	}
	
		@Override
	protected void onDestroy() {
		super.onDestroy();
		// Drawables loaded from the same resource share state unless mutated, so the title bar's
		// background is put back to full opacity when the activity is destroyed.
		ll_second_hand.getBackground().setAlpha(255);
		
	}
}

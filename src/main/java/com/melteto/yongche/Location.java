/*
 * Runs the main map screen: it locates the device, shows nearby sites or district, city and
 * province totals on the map, and routes taps to other screens. initView binds the views, creates
 * the shared dialogs and calls initMap, which starts periodic location fixes. The first usable fix
 * triggers the site list, city list, billing and version requests; each response stores its list
 * and posts the run Runnable to redraw the markers. The zoom level sets mapclass and so decides
 * which list run draws. onResume refreshes the user's profile, whose status decides whether taps
 * lead to the login screen. Coordinates, place names and the site list are static, so they outlive
 * a single instance.
 */
package com.melteto.yongche;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.widget.DrawerLayout;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ZoomControls;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.district.DistrictResult;
import com.baidu.mapapi.search.district.DistrictSearch;
import com.baidu.mapapi.search.district.OnGetDistricSearchResultListener;
import com.bumptech.glide.Glide;
import com.squareup.okhttp.Request;
import com.tendcloud.tenddata.TCAgent;
import com.melteto.yongche.activity.Activity_HomePage;
import com.melteto.yongche.activity.CrowdFunding;
import com.melteto.yongche.activity.ShortRentalActivity;
import com.melteto.yongche.adapter.SlidingmenuAdapter;
import com.melteto.yongche.adapter.ZhanDianAdapter;
import com.melteto.yongche.base.InterfaceKey;
import com.melteto.yongche.baseutils.BaseActivity;
import com.melteto.yongche.core.OkHttpClientManager;
import com.melteto.yongche.db.CarDingDan;
import com.melteto.yongche.db.CarTable;
import com.melteto.yongche.dialog.BillingDialog;
import com.melteto.yongche.dialog.DialogUtil;
import com.melteto.yongche.dialog.UpdateAPPDialog;
import com.melteto.yongche.dialog.UpdateDialog;
import com.melteto.yongche.entity.Advertising;
import com.melteto.yongche.entity.BaseEntity;
import com.melteto.yongche.entity.Car;
import com.melteto.yongche.entity.Customer;
import com.melteto.yongche.entity.MakerInfo;
import com.melteto.yongche.entity.User;
import com.melteto.yongche.entity.UserInfo;
import com.melteto.yongche.http.control.HttpRts;
import com.melteto.yongche.service.AccountDao;
import com.melteto.yongche.service.DownAPKService;
import com.melteto.yongche.show.Activity_BBT;
import com.melteto.yongche.show.Activity_HITEA;
import com.melteto.yongche.show.Activity_SpecialCar;
import com.melteto.yongche.show.Activity_site;
import com.melteto.yongche.show.MyNewWallet;
import com.melteto.yongche.show.NvShen;
import com.melteto.yongche.show.OldDriver;
import com.melteto.yongche.show.Qualification;
import com.melteto.yongche.show.RankingList_Activity;
import com.melteto.yongche.show.Setting;
import com.melteto.yongche.show.Students;
import com.melteto.yongche.sidepull.History;
import com.melteto.yongche.toast.MyToast;
import com.melteto.yongche.userdefined.ImageViewPlus;
import com.melteto.yongche.util.GlideRoundTransform;
import com.melteto.yongche.util.Main;
import com.melteto.yongche.util.MapUtil;
import com.melteto.yongche.util.NetworkUtil;
import com.melteto.yongche.util.RegularUtils;
import com.melteto.yongche.util.ReturnJson;
import com.melteto.yongche.util.StatusBarUtil;
import com.melteto.yongche.util.Utils;
import com.melteto.yongche.wxapi.LoginActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/* 定位页面 */
@SuppressLint("InlinedApi")
public class Location extends BaseActivity implements OnGetDistricSearchResultListener {
	//默认坐标
	public static double lng = 112.98;
	/**
	 * lng and lat start at fixed defaults. They are overwritten by each location fix that has
	 * nonzero coordinates and a city. initMap centres on them only when InterfaceKey holds no
	 * nonzero fix.
	 */
	public static double lat = 28.21;
	/**
	 * Filled from location fixes. city gates the city-list request and is saved to AccountDao in
	 * onResume. province and district pick the highlighted summary in run, and province also gates
	 * the activity-car tap.
	 */
	public static String city = "";
	public static String province = "";
	public static String district = "";
	/**
	 * idcard and name are copied from the user-info response on every successful profile load.
	 */
	public static String idcard = "";
	public static String name = "";
	public static int maxprice = 168;
	//站点列表数据
	public static List<Map<String, String>> result = new ArrayList<>();
	/**
	 * Reused by several click branches; each branch assigns a new Intent before using it.
	 */
	Intent intent;
	String id = "";
	/**
	 * Set by titlecallback from the type "5" row and passed on to Setting as isdjb.
	 */
	Boolean isDJB = false;
	@Bind(R.id.left_drawer)
	ListView lv_menu;//侧划栏
	@Bind(R.id.iv_location_buttom_sm)
	ImageView iv_location_buttom_sm;
	/**
	 * The labels double as the switch keys in the drawer's item listener, so renaming an entry
	 * here needs the matching case changed as well.
	 */
	String[] arr_data = {"我的钱包", "我的行程", "站点众筹", "资质认证", "用车指南", "设置"};
	@Bind(R.id.bmapView)
	MapView mMapView;//地图控件
	/**
	 * Created and started in initMap; onDestroy unregisters its listener and stops it.
	 */
	private LocationClient mLocClient;

	@Bind(R.id.iv_location_students)
	ImageView iv_location_students;
	@Bind(R.id.lv_zhandian)
	ListView lv_zhandian;//站点列表
	@Bind(R.id.iv_mylocation_activity_car)
	ImageView iv_mylocation_activity;//活动车
	private BaiduMap mBaiduMap;
	/**
	 * Set by the order check in the profile callback to 0, 1 or 2. It decides which screen the
	 * scan tap opens.
	 */
	private int bestatus = 0;
	@Bind(R.id.iv_hand_pic)
	ImageViewPlus iv_hand_pic;//头像
	@Bind(R.id.ll_mylocation_dropdown)
	ImageButton mBtnDropDown;
	@Bind(R.id.iv_location_nvshen)
	ImageView iv_location_nvshen;//女神
	private RotateAnimation rotate;
	/**
	 * Stays 0 until the first site response has filled the nearest-site labels and moved the
	 * camera. callback1 does this only while the value is 0, and dwcallback also sets it to 1.
	 */
	private int belocation = 0;//判断是否刷新
	private DistrictSearch mDistrictSearch;
	@Bind(R.id.tv_mylocation_juli)
	TextView tv_mylocation_juli;//距离最近的站点
	@Bind(R.id.tv_mylocation_zhandian)
	TextView tv_mylocation_zhandian;//站点信息
	@Bind(R.id.ll_ifstatus)
	LinearLayout ll_ifstatus;
	@Bind(R.id.tv_mylocation_tjc)
	TextView tv_mylocation_mytjc;
	@Bind(R.id.iv_location_olddriver)
	ImageView iv_location_olddriver;//老司机
	@Bind(R.id.mDrawerLayout)
	DrawerLayout mDrawerLayout;
	@Bind(R.id.tv_location_bd)
	TextView tv_location_bd;//是否认证
	@Bind(R.id.iv_location_bbt)
	ImageView iv_location_bbt;
	@Bind(R.id.tv_location_phone)
	TextView tv_location_phone;
	@Bind(R.id.ll_cehua)
	LinearLayout ll_cehua;

	/**
	 * Every tap passes a login gate first. Status 10001, which the profile callback treats as not
	 * logged in, or an empty stored account or member id, sends the user to LoginActivity instead
	 * of running the tapped action.
	 */
	@OnClick({R.id.ll_mylocation_down, R.id.ll_mylocation_seek, R.id.tv_mylocation_zhandian, R.id.ll_mylocation_dropdown,
			R.id.ll_saoma, R.id.iv_kefu, R.id.iv_dingwei, R.id.iv_fx, R.id.iv_mylocation_billing, R.id.iv_hand_pic,
			R.id.ll_hand_pic,
			R.id.iv_location_olddriver, R.id.iv_location_students, R.id.iv_location_nvshen, R.id.iv_location_bbt,
			R.id.iv_mylocation_specialcar, R.id.iv_mylocation_activity_crowdfunding,
			R.id.iv_mylocation_activity_shortrentala, R.id.iv_location_rankinglist,R.id.iv_mylocation_activity_car})
	public void click(View view) {
		if (status.equals("10001")  || AccountDao.selectAllAccount().equals("") || AccountDao.selectMid().equals("") || AccountDao.selectAllAccount() == null) {
			mSwipeBackHelper.forward(LoginActivity.class);return;
		}switch (view.getId()) {
			case R.id.ll_mylocation_down: mDrawerLayout.openDrawer(ll_cehua); break;
			// Works only once a site list is loaded. It opens the site picker with the city, the
			// coordinates as strings and city_no, using request code 1 so that onActivityResult
			// receives the chosen site.
			case R.id.ll_mylocation_seek:
				if (result.size() > 0) {
					intent = new Intent(this, Activity_site.class);
					intent.putExtra("city", city);
					intent.putExtra("lng", lng + "");
					intent.putExtra("lat", lat + "");
					intent.putExtra("city_no", city_no);
					mSwipeBackHelper.forward(intent, 1);
				}
				break;
			case R.id.tv_mylocation_zhandian:
				intent = new Intent(this, CarParticulars.class);
				intent.putExtra("URL", "680");
				break;
			// Toggles the short site list and turns the arrow: from 0 to -180 degrees when
			// opening, and from -180 back to 0 when closing. Every other place that hides the list
			// repeats the closing rotation, which keeps the arrow and the list in step.
			case R.id.ll_mylocation_dropdown:
				if (result.size()> 0) {
					if (lv_zhandian.isShown()) {
						lv_zhandian.setVisibility(View.GONE);
						MapUtil.startRot(-180, 0, rotate, mBtnDropDown);
					} else {
						lv_zhandian.setVisibility(View.VISIBLE);
						MapUtil.startRot(0, -180, rotate, mBtnDropDown);
					}
				}
				break;
			// Needs a network and a usable camera; otherwise it shows a toast or the settings
			// prompt. bestatus 0 opens the capture screen when an account is stored and login
			// otherwise, 1 opens TheCarAlso and 2 opens PayTheFare.
			case R.id.ll_saoma:
				if (NetworkUtil.isNetworkAvailable(this))
					if (ReturnJson.isCameraUseable()) {
						switch (bestatus) {
							case 0: mSwipeBackHelper.forward(
									!AccountDao.selectAllAccount().equals("") && AccountDao.selectAllAccount() != null ?
											MipcaActivityCapture.class : LoginActivity.class);
								break;
							case 1: mSwipeBackHelper.forward( TheCarAlso.class); break;
							case 2: mSwipeBackHelper.forward( PayTheFare.class); break;
						}
					} else showUpdataDialog();
				else MyToast.AsToast("请检查网络", this); break;
			// kefudialog stays null until a Car_Charging response succeeds, so before that the tap
			// does nothing.
			case R.id.iv_kefu: if (kefudialog != null) kefudialog.show(); break;
			// Moves the camera to the last fix and requests sites again through dwcallback, which
			// updates the labels and the list without moving the camera.
			case R.id.iv_dingwei:
				MapUtil.MyLocation(new LatLng(lat, lng), mBaiduMap);
				HttpRts.GetTable(AccountDao.selectToken(), lng + "", lat + "", dwcallback);
				break;
			case R.id.iv_fx: mSwipeBackHelper.forward(new Intent(this, Activity_HITEA.class)); break;
			// The billing dialog opens only once sites are loaded; its content comes from setData
			// and its count from the site callbacks.
			case R.id.iv_mylocation_billing:
				if (result.size()>0) {
					bldialog.show();
				}break;
			case R.id.iv_location_rankinglist: mSwipeBackHelper.forward(new Intent(this, RankingList_Activity.class)); break;
			// Opens Activity_HomePage only when the located province equals this fixed name.
			case R.id.iv_mylocation_activity_car:
				if (province.equals("湖南省")) mSwipeBackHelper.forward(new Intent(this, Activity_HomePage.class));
				break;
			case R.id.iv_mylocation_activity_shortrentala:mSwipeBackHelper.forward(ShortRentalActivity.class);break;
			// isOldDriver is sent as the string "0" or "1", as set by titlecallback.
			case R.id.iv_mylocation_activity_crowdfunding:
				Intent mintent = new Intent(this, CrowdFunding.class);
				mintent.putExtra("isolddriver", isOldDriver + "");
				mSwipeBackHelper.forward(mintent);
				break;
			case R.id.iv_mylocation_specialcar://特约用车
				mSwipeBackHelper.forward(new Intent(this,Activity_SpecialCar.class));
				break;
			// is_real is worked out from the certification label's current text. This case and the
			// three below depend on the profile callback having written that text.
			case R.id.iv_location_olddriver:
				intent = new Intent(this, OldDriver.class);
				intent.putExtra("is_real", tv_location_bd.getText().equals("已认证"));
				mSwipeBackHelper.forward(intent);
				break;
			case R.id.iv_location_students:
				intent = new Intent(this, Students.class);
				intent.putExtra("is_real", tv_location_bd.getText().equals("已认证"));
				mSwipeBackHelper.forward(intent);
				break;
			case R.id.iv_location_nvshen:
				intent = new Intent(this, NvShen.class);
				intent.putExtra("is_real", tv_location_bd.getText().equals("已认证"));
				mSwipeBackHelper.forward(intent);
				break;
			case R.id.iv_location_bbt:
				intent = new Intent(this, Activity_BBT.class);
				intent.putExtra("is_real", tv_location_bd.getText().equals("已认证"));
				mSwipeBackHelper.forward(intent);
				break;
		}
	}

	@Override
	public void onGetDistrictResult(DistrictResult districtResult) {
	}
	//地图显示层级：0 站点，1 区，2 市，3 省
	int mapclass = 0;
	/**
	 * Empty while the user is logged in and "10001" after a response reported not logged in.
	 * click, the drawer menu, marker taps and onResume all check it.
	 */
	private String status = "";

	/**
	 * Runs on every map status change while the user pans or zooms. mapclass changes only when the
	 * zoom crosses a band, so requests and redraws happen once per crossing: 13 and above gives 0,
	 * 11 to below 13 gives 1, 8 to below 11 gives 2, and below 8 gives 3. For example, a zoom
	 * moving from 13.5 to 12.4 sets mapclass to 1 and then either requests the district list or
	 * redraws from the cached one.
	 */
	private void changmap() {
		float mapzoom = mBaiduMap.getMapStatus().zoom;
		if (mapzoom >= 13 && mapclass != 0) {
			mapclass = 0;
			run.run();
		}
		else if (mapzoom >= 11 && mapzoom < 13 && mapclass != 1) {
			mapclass = 1;
			// Each summary list is requested only while it is empty. Its callback stores it and
			// posts run, so a later crossing into the same band redraws from the cache.
			if (quresult.size() <= 0) {
				HttpRts.SITEGETSUM("2", "", qucallback);
			} else {
				run.run();
			}
		} else if (mapzoom < 11 && mapzoom >= 8 && mapclass != 2) {
			mapclass = 2;
			if (shiresult.size() <= 0) {
				// The city list is requested here only once a city is known.
				if (city != null && !city.equals("")) {
					HttpRts.SITEGETSUM("1", "", shicallback);
				}
			} else {
				run.run();
			}
		} else if (mapzoom < 8 && mapclass != 3) {
			mapclass = 3;
			if (shengresult.size() <= 0) {
				HttpRts.SITEGETSUM("0", "", shengcallback);
			} else {
				run.run();
			}
		}
	}

	/**
	 * Request code for the app-settings screen opened from the camera prompt.
	 */
	public static final int REQUSET = 1;
	/**
	 * 0 until the location listener has handled its first usable fix; it keeps that one-time block
	 * from running again.
	 */
	private int dingwei = 0;

	/**
	 * Handles any RESULT_OK return by reading the string extras lat, lng, distance and title. It
	 * closes the site list if open, shows the distance and moves the camera to the chosen site.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			if (lv_zhandian.isShown()) {
				lv_zhandian.setVisibility(View.GONE);
				MapUtil.startRot(-180, 0, rotate, mBtnDropDown);
			}
			double mdlat = Double.parseDouble(data.getExtras().getString("lat"));
			double mdlng = Double.parseDouble(data.getExtras().getString("lng"));
			// A distance above 1000 is divided by 1000 and gets KM, otherwise it keeps M. For
			// example, "1500" gives "1.5KM" and "800" gives "800.0M", because a double is
			// concatenated.
			String distance = (Double.parseDouble(data.getExtras().getString("distance")) > 1000)
					? Double.parseDouble(data.getExtras().getString("distance")) / 1000 + "KM"
					: Double.parseDouble(data.getExtras().getString("distance")) + "M";
			//获取距离
			tv_mylocation_juli.setText("距离您" + distance);
			//获取站点名称
			tv_mylocation_zhandian.setText(data.getExtras().getString("title"));
			MapUtil.MyLocation(new LatLng(mdlat, mdlng), mBaiduMap);
		}
	}

	/**
	 * 返回车辆数据
	 */
	List<Map<String, String>> quresult = new ArrayList<>();
	List<Map<String, String>> shiresult = new ArrayList<>();
	List<Map<String, String>> shengresult = new ArrayList<>();

	/**
	 * Static because bldialog is static. It needs initView to have created bldialog first; the
	 * Car_Charging response calls it.
	 */
	static void setData(List<Map<String, String>> result, String start_price_time) {
		bldialog.setData(result, start_price_time);
	}

	/**
	 * Handles the first-load site response. Status 10001 only marks the user as logged out.
	 * Otherwise it replaces the static result, gives the billing dialog the number of sites with
	 * status "1", and while belocation is 0 fills the nearest-site labels from result.get(0),
	 * posts a redraw and moves the camera to that site.
	 */
	OkHttpClientManager.ResultCallback<CarTable> callback1 = new OkHttpClientManager.ResultCallback<CarTable>() {
		@Override
		public void onError(Request request, Exception e) {
			MyToast.AsToast("请稍后再试~", Location.this);
			dialog.dismiss();
		}

		@Override
		public void onResponse(CarTable response) {
			// The loading dialog is dismissed before the status is checked, so it closes on every
			// response.
			dialog.dismiss();
			if (response.getStatus().equals("10001")) {
				status = "10001";
				MyToast.AsToast("未登录", Location.this);
			} else {
				result = response.getResult();
				if (result.size() > 0) {
					bldialog.setNum(getzhandian() + "");
					Map<String, String> map = result.get(0);
					//判断距离，大于1km转换为km
					if (belocation == 0) {
						String distance = (Double.parseDouble(map.get("distance")) > 1000)
								? Double.parseDouble(map.get("distance")) / 1000 + "KM"
								: Double.parseDouble(map.get("distance")) + "M";
						//获取距离
						tv_mylocation_juli.setText("距离您" + distance);
						tv_mylocation_juli.setVisibility(View.VISIBLE);
						//获取站点名称
						tv_mylocation_zhandian.setText(map.get("title"));
						belocation = 1;
						Main.setImage(iv_mylocation_activity, province);
						hand.post(run);
						lv_zhandian.setVisibility(View.GONE);
						MapUtil.MyLocation(new LatLng(Double.parseDouble(map.get("lat")), Double.parseDouble(map.get("lng"))), mBaiduMap);
					}
					if (result.size() > 0) {
						// The dropdown shows at most the first six sites, copied into a new list.
						// Because they are result's first six, a list position also indexes result
						// in the item listener; for example, ten sites give positions 0 to 5.
						ZhanDianAdapter zd = new ZhanDianAdapter(new ArrayList<>(result.size() <= 6 ? result : result.subList(0, 6)), Location.this);
						lv_zhandian.setAdapter(zd);
					}

				} else {
					MyToast.AsToast("获取站点信息失败", Location.this);
				}
			}
		}
	};
	/**
	 * Used by the locate tap. Unlike callback1, it always rewrites the nearest-site labels and
	 * never moves the camera, because the tap has already done so.
	 */
	OkHttpClientManager.ResultCallback<CarTable> dwcallback = new OkHttpClientManager.ResultCallback<CarTable>() {
		@Override
		public void onError(Request request, Exception e) {
			MyToast.AsToast("请稍后再试~", Location.this);
			dialog.dismiss();
		}

		@Override
		public void onResponse(CarTable response) {
			dialog.dismiss();
			if (response.getStatus().equals("10001")) {
				status = "10001";
				MyToast.AsToast("未登录", Location.this);
			} else {
				result = response.getResult();
				if (result.size() > 0) {
					bldialog.setNum(getzhandian() + "");
					Map<String, String> map = result.get(0);
					//判断距离，大于1km转换为km
					String distance = (Double.parseDouble(map.get("distance")) > 1000)
							? Double.parseDouble(map.get("distance")) / 1000 + "KM"
							: Double.parseDouble(map.get("distance")) + "M";
					//获取距离
					tv_mylocation_juli.setText("距离您" + distance);
					tv_mylocation_juli.setVisibility(View.VISIBLE);
					//获取站点名称
					tv_mylocation_zhandian.setText(map.get("title"));
					belocation = 1;
					Main.setImage(iv_mylocation_activity, province);
					hand.post(run);
					lv_zhandian.setVisibility(View.GONE);
					if (result.size() > 0) {
						ZhanDianAdapter zd = new ZhanDianAdapter(new ArrayList<>(result.size() <= 6 ? result : result.subList(0, 6)), Location.this);
						lv_zhandian.setAdapter(zd);
					}
				} else {
					MyToast.AsToast("获取站点信息失败", Location.this);
				}
			}
		}
	};
	/**
	 * 用户信息回调
	 **/
	OkHttpClientManager.ResultCallback<Map<String, String>> callback = new OkHttpClientManager.ResultCallback<Map<String, String>>() {
		@Override
		public void onError(Request request, Exception e) {
		}

		// Handles the profile response. A status of 10001 starts a silent re-login. Any other
		// status applies the profile, titles and order state; a map without status only shows a
		// retry toast.
		@Override
		public void onResponse(Map<String, String> map) {
			if (map.containsKey("status")) {
				switch (map.get("status")) {
					// The returned session_id replaces the token. If the stored account is a valid
					// mobile number and a member id exists, the app logs in again with the current
					// Unix time in seconds. A "1" reply stores the new token and requests user
					// info again through this same callback. The return skips the profile handling
					// below for this response.
					case "10001": //未登录
						AccountDao.deleteToken();
						AccountDao.addToken(map.get("session_id"));
						status = "10001";
						Date date = new Date();
						long time = date.getTime() / 1000;
						if (AccountDao.selectAllAccount() != null && AccountDao.selectMid() != null && RegularUtils.isMobileExact(AccountDao.selectAllAccount())
								&& !AccountDao.selectAllAccount().equals("") && !AccountDao.selectMid().equals(""))
							HttpRts.mobile(AccountDao.selectToken(), AccountDao.selectMid(), AccountDao.selectAllAccount(), time + ""
									, LoginActivity.WifiAvailable(Location.this), new OkHttpClientManager.ResultCallback<Map<String, String>>() {
										@Override
										public void onError(Request request, Exception e) {
											MyToast.AsToast("登录错误，请稍后。。。", Location.this);
										}

										@Override
										public void onResponse(Map<String, String> response) {
											switch (response.get("status")) {
												case "1":
													AccountDao.deleteToken();
													AccountDao.addToken(response.get("session_id"));
													HttpRts.GetUserinfo(InterfaceKey.USERINFO, callback);
													break;
												default:
													MyToast.AsToast("登录过期", Location.this);
													break;
											}
										}
									});
						return;
				} status = "";
				HttpRts.TitleGet(AccountDao.selectToken(), titlecallback);
				HttpRts.IfordersGet(AccountDao.selectToken(), new OkHttpClientManager.ResultCallback<CarDingDan>() {
					@Override
					public void onResponse(CarDingDan response) {
						// When an order exists and the user is logged in, the hint layout is
						// hidden and bestatus follows the first order's status: "1" or "2", else
						// 0. With no orders the hint shows and bestatus is 0.
						if (response.getResult().size() > 0 && !AccountDao.selectAllAccount().equals("") && !AccountDao.selectMid().equals("")) {
							ll_ifstatus.setVisibility(View.GONE);
							switch (response.getResult().get(0).get("status")) {
								case "1": bestatus = 1; break;
								case "2": bestatus = 2; break;
								default: bestatus = 0; break;
							}
						} else {
							ll_ifstatus.setVisibility(View.VISIBLE);
							bestatus = 0;
						}
					}

					@Override
					public void onError(Request request, Exception e) {

					}
				});
				// The avatar loads only when head_pic passes the URL check, and is drawn through
				// GlideRoundTransform with 50.
				if (RegularUtils.isURL(map.get("head_pic")))
					Glide.with(getApplicationContext()).load(map.get("head_pic")).transform(new GlideRoundTransform(getApplicationContext(), 50)).into(iv_hand_pic);
				id = map.get("id");
				name = map.get("real_name");
				idcard = map.get("idcard");
				if (AccountDao.selectAllAccount() != null)
					AccountDao.updateMid(map.get("id"));
				//认证
				if (map.get("is_real").equals("1")) {
					// The text written here is what other screens later receive as is_real, so it
					// must stay identical to the label the comparisons use.
					tv_location_bd.setText("已认证");
					tv_location_bd.setBackgroundResource(R.drawable.distance_shape_bule_10sp);
				} else {
					tv_location_bd.setText("未认证");
					tv_location_bd.setBackgroundResource(R.drawable.distance_shape_orger_10sp);
				}
				//强制登陆
				if (map.get("force_login").equals("1")) {
					// force_login "1" deletes the stored account and token, then starts login in a
					// new task that clears the back stack.
					MyToast.AsToast("登录过期，请重新登录~", Location.this);
					AccountDao.deleteAccount();
					AccountDao.deleteToken();
					startActivity(new Intent(Location.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
				}
			} else {
				MyToast.AsToast("请稍后再试~", Location.this);
			}
		}
	};
	/**
	 * Caches the district list and redraws. An error leaves the list empty, so the next crossing
	 * into that band requests it again.
	 */
	OkHttpClientManager.ResultCallback<User> qucallback = new OkHttpClientManager.ResultCallback<User>() {
		@Override
		public void onError(Request request, Exception e) {

		}

		@Override
		public void onResponse(User response) {
			quresult = response.result;
			hand.post(run);
		}
	};
	String city_no = "";
	/**
	 * Caches the city list and looks up city_no by matching the located city's name; if several
	 * rows match, the last one wins. city_no is later sent to the site picker.
	 */
	OkHttpClientManager.ResultCallback<User> shicallback = new OkHttpClientManager.ResultCallback<User>() {
		@Override
		public void onError(Request request, Exception e) {

		}

		@Override
		public void onResponse(User response) {
			shiresult = response.result;
			if (city != null) {
				for (int i = 0; i < shiresult.size(); i++) {
					if (city.equals(shiresult.get(i).get("name"))) {
						city_no = shiresult.get(i).get("city_no");
					}
				}
			}
			hand.post(run);
		}
	};
	OkHttpClientManager.ResultCallback<User> shengcallback = new OkHttpClientManager.ResultCallback<User>() {
		@Override
		public void onError(Request request, Exception e) {

		}

		@Override
		public void onResponse(User response) {
			shengresult = response.result;
			hand.post(run);
		}
	};
	/**
	 * 将传递的车辆数据生成图层
	 */
	Handler hand = new Handler();
	/**
	 * Responses post this through hand, while changmap calls it directly. It clears all overlays,
	 * calls initMyLocation with the stored fix, then draws the list for the current mapclass. The
	 * last setmap argument is 15 for the entry whose name matches the current district, city or
	 * province, and 14 otherwise.
	 */
	Runnable run = new Runnable() {

		public void run() {
			// 清除所有图层
			mBaiduMap.clear();
			// 按照经纬度确定地图位置
			MapUtil.initMyLocation(new LatLng(lat, lng), mBaiduMap);
			if (mapclass == 0) {
				for (int i = 0; i < result.size(); i++) {
					Map<String, String> map = result.get(i);
					MapUtil.getmap(map.get("use"), map.get("unuse"), Double.parseDouble(map.get("lng")), Double.parseDouble(map.get("lat")),
							map.get("id"), map.get("status"), map.get("sj_pic"), map.get("distance"), map.get("address"), map.get("title"),
							map.get("parent_id"), map.get("describe"), Location.this, mBaiduMap,map.get("phone"));
				}
			} else if (mapclass == 1) {
				for (int i = 0; i < quresult.size(); i++) {
					Map<String, String> map = quresult.get(i);
					MapUtil.setmap(Double.parseDouble(map.get("lng")), Double.parseDouble(map.get("lat")), map.get("name"),
							map.get("car_num"), Location.this, mBaiduMap, map.get("name").equals(district) ? 15 : 14);
				}
			} else if (mapclass == 2) {
				for (int i = 0; i < shiresult.size(); i++) {
					Map<String, String> map = shiresult.get(i);
					MapUtil.setmap(Double.parseDouble(map.get("lng")), Double.parseDouble(map.get("lat")), map.get("name"),
							map.get("car_num"), Location.this, mBaiduMap, map.get("name").equals(city) ? 15 : 14);
				}
			} else if (mapclass == 3) {
				for (int i = 0; i < shengresult.size(); i++) {
					Map<String, String> map = shengresult.get(i);
					MapUtil.setmap(Double.parseDouble(map.get("lng")), Double.parseDouble(map.get("lat")), map.get("name"),
							map.get("car_num"), Location.this, mBaiduMap, map.get("name").equals(province) ? 15 : 14);
				}
			}
		}
	};

	int isOldDriver = 0;
	/**
	 * 头衔回调：result 每行 type（1 老司机，5 代驾帮）、status（"1" 已获得）
	 **/
	OkHttpClientManager.ResultCallback<User> titlecallback = new OkHttpClientManager.ResultCallback<User>() {
		@Override
		public void onError(Request request, Exception e) {

		}

		@Override
		public void onResponse(User response) {
			// A later row of the same type overwrites an earlier one. Types absent from the
			// response leave the previous values.
			for (Map<String, String> map : response.result) {
				if ("1".equals(map.get("type"))) isOldDriver = "1".equals(map.get("status")) ? 1 : 0;
				if ("5".equals(map.get("type"))) isDJB = "1".equals(map.get("status"));
			}
		}
	};
	/**
	 * Support dialog built from the Car_Charging response.
	 */
	Dialog kefudialog;

	/**
	 * 位置信息监听器
	 **/
	BDLocationListener BDLocationListener = new BDLocationListener() {

		@Override

		public void onReceiveLocation(BDLocation location) {
			// Runs for the first fix and for every later periodic fix.
			if (location == null) {
				MyToast.AsToast("定位错误", Location.this);
			} else {
				// The three tests use the non-short-circuit &, so all of them are evaluated. The
				// stored coordinates, place names and InterfaceKey's copy change only when both
				// coordinates are nonzero and a city is present.
				if ((location.getLongitude() != 0) & (location.getLatitude() != 0) & (location.getCity() != null)) {
					lng = location.getLongitude();
					lat = location.getLatitude();
					city = location.getCity();
					InterfaceKey.lat = location.getLatitude();
					InterfaceKey.lng = location.getLongitude();
					province = location.getProvince();
					district = location.getDistrict();
				}
				// Runs once per instance because dingwei is set first. Later fixes only update the
				// fields above.
				if (city != null && !city.equals("") && dingwei == 0 ) {
					dingwei = 1;
					city = location.getCity();
					HttpRts.SITEGETSUM("1", "", shicallback);
					MapUtil.initMyLocation(new LatLng(lat, lng), mBaiduMap);
					// A version check happens only while InterfaceKey.status is "1". Setting it to
					// "2" keeps later instances from checking again.
					if (InterfaceKey.status.equals("1")) {
						HttpRts.UpdateVersion(updatecallback);
						InterfaceKey.status = "2";
					}
					// A cached static site list is drawn right away; otherwise the list is
					// fetched, and callback1 also centres the camera.
					if (result.size() > 0) {
						hand.post(run);
					} else {
						if (NetworkUtil.isNetworkAvailable(Location.this))
							HttpRts.GetTable(AccountDao.selectToken(), lng + "", lat + "", callback1);
						else
							MyToast.AsToast("请检查网络···", Location.this);
					}
					// A successful response feeds the billing dialog when it has rows and builds
					// the support dialog from the customer fields.
					HttpRts.Car_Charging(new OkHttpClientManager.ResultCallback<User>() {
						@Override
						public void onResponse(User response) {
							if (response.status.equals("1")) {
								Customer customer = response.customer_result;
								if (response.result.size()>0) {
									setData(response.result, response.start_price_time);
								}
								kefudialog = DialogUtil.Dialog(Location.this, "呼叫" + customer.customer_name,
										"客服服务时间：" + customer.start_time + "至" + customer.end_time
												+ "(" + customer.service_start_hour + "-" + customer.service_end_hour + ")"
										, customer.phone, customer.status);
							}
						}
						@Override
						public void onError(Request request, Exception e) {

						}
					});
				}
			}
		}

		public void onConnectHotSpotMessage(String message, int state) {
		}
	};
	/**
	 * 更新回调
	 **/
	OkHttpClientManager.ResultCallback<Advertising> updatecallback = new OkHttpClientManager.ResultCallback<Advertising>() {
		@Override
		public void onError(Request request, Exception e) {

		}

		@Override
		public void onResponse(Advertising response) {
			// Versions are compared as integers after removing the dots. For example, a server
			// "2.1.3" becomes 213, which is above an installed "2.1.2" at 212, so the update
			// dialog shows. The ad dialog appears only when there is no newer version.
			if (response.result.get("version").size()>0) {
				if (Integer.parseInt(response.result.get("version").get(0).get("version").replace(".", "")) > Integer.parseInt(Utils.getVersionName(Location.this).replace(".", ""))) {
					updatedialog("V" + response.result.get("version").get(0).get("version"), response.result.get("version").get(0).get("app_down_url"), response.result.get("version").get(0).get("content"), response.result.get("version").get(0).get("force_update"));
				} else if (response.result.get("ad").size()>0) {
					DialogUtil.Advertising(Location.this, response.result.get("ad"));
				}
			}
		}
	};

	@Override
	protected void onDestroy() {
		// The location listener is unregistered and the client stopped before the map view is
		// destroyed, so no later fix touches a dead map.
		super.onDestroy();
		if (mLocClient != null) {
			mLocClient.unRegisterLocationListener(BDLocationListener);
			mLocClient.stop();
		}
		 mMapView.onDestroy();
		mMapView = null;
	}

	/**
	 * 封装的对话框
	 **/
	static BillingDialog bldialog;
	/**
	 * The loading dialog that both site callbacks dismiss. The static bldialog above is replaced
	 * by each new instance in initView.
	 */
	Dialog dialog;
	UpdateAPPDialog updatedialog;

	/**
	 * 初始化方法
	 **/
	@Override
	protected void initView(Bundle savedInstanceState) {
		// Order matters. bind needs the layout set, and the dialogs must exist before any response
		// uses them. initMap comes last because it starts the location updates whose callbacks
		// touch the views and dialogs.
		setContentView(R.layout.mylocation);
		ButterKnife.bind(this);
		 dialog = DialogUtil.mydialog(Location.this);
		bldialog = new BillingDialog(this);
		bldialog.setOnPositiveListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				bldialog.dismiss();
			}
		});
		mDistrictSearch = DistrictSearch.newInstance();
		mDistrictSearch.setOnDistrictSearchListener(this);
		// A stored status of "2", written by the Brand response in onResume, picks the alternate
		// scan icon.
		iv_location_buttom_sm.setImageResource(AccountDao.selectStatus().equals("2") ? R.drawable.wl_sm : R.drawable.sweepcodeacquisition);
		initView();
		initMap();
	}

	@Override
	public boolean isSupportSwipeBack() {
		return false;
	}

	/**
	 * 事件监听类
	 **/
	@Override
	protected void setListener() {
	}

	/**
	 * 数据加载及展示
	 **/
	@Override
	protected void processLogic(Bundle savedInstanceState) {
		StatusBarUtil.setTranslucentForImageView(this, 0, findViewById(R.id.view_location_hand));
		StatusBarUtil.StatusBarLightMode(this);
	}

	@Override
	protected void onResume() {
		// When the located city is known and differs from the saved one, it is saved, and for a
		// logged-in user Brand refreshes the stored status.
		if (!city.equals(AccountDao.selectCity())&&!city.equals("")) {
			AccountDao.updateCity(city);
			if ((!status.equals("10001") & AccountDao.selectAllAccount() != null) && (!AccountDao.selectAllAccount().equals("") & !AccountDao.selectMid().equals("")))
				HttpRts.Brand(new OkHttpClientManager.ResultCallback<BaseEntity<String>>() {
					@Override
					public void onError(Request request, Exception e) {

					}

					@Override
					public void onResponse(BaseEntity<String> response) {
						if (response.status.equals("1"))
							AccountDao.updateStatus(response.result);
					}
				});
		}
		// Shows the stored account masked as the first three characters, four asterisks, then the
		// rest from index 7. For example, "12345678901" shows as "123****8901".
		tv_location_phone.setText(!AccountDao.selectAllAccount().equals("") & AccountDao.selectAllAccount() != null ?
				AccountDao.selectAllAccount().substring(0,3)+"****"+AccountDao.selectAllAccount().substring(7):"未登录");
		if (NetworkUtil.isNetworkAvailable(this)) {
				// Refreshes the profile on every resume, so login state, titles and order state
				// follow changes made on other screens.
				HttpRts.GetUserinfo(InterfaceKey.USERINFO, callback);
				HttpRts.CarNum(new OkHttpClientManager.ResultCallback<Car>() {
					@Override
					public void onError(Request request, Exception e) {

					}

					@Override
					public void onResponse(Car response) {
						if (response.status.equals("1")) {
							tv_mylocation_mytjc.setText(response.result);
						}
					}
				});
		} else {
			MyToast.AsToast("请检查网络", this);
		}super.onResume();
	}

	/**
	 * 初始化视图和数据
	 **/
	@SuppressLint({"NewApi", "InflateParams"})
	private void initView() {
		SlidingmenuAdapter sd = new SlidingmenuAdapter(arr_data, this);
		lv_menu.setAdapter(sd);
		lv_menu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The drawer needs a network first, then passes a login gate like the one in
				// click.
				if (!NetworkUtil.isNetworkAvailable(Location.this)) {
					MyToast.AsToast("请检查网络", Location.this);
				} else {
					if (status.equals("10001") || AccountDao.selectAllAccount().equals("") || AccountDao.selectAllAccount() == null) {
						mSwipeBackHelper.forward(LoginActivity.class);return;
					}switch (arr_data[position]) {
						case "我的钱包": mSwipeBackHelper.forward(MyNewWallet.class); break;
						case "我的行程": mSwipeBackHelper.forward(History.class); break;
						case "设置":
							Intent intent = new Intent(Location.this, Setting.class);
							intent.putExtra("is_real", tv_location_bd.getText().equals("已认证"));
							intent.putExtra("isdjb", isDJB);
							mSwipeBackHelper.forward(intent);
							break;
						case "资质认证": mSwipeBackHelper.forward(new Intent(Location.this, Qualification.class)); break;
						case "用车指南":
							TCAgent.onEvent(Location.this, "查看用车指南");
							Intent resultIntent = new Intent(Location.this, XYWebView.class);
							resultIntent.putExtra("URL", AccountDao.selectStatus().equals("2")?"http://mp.weixin.qq.com/s/fRMVjyFzippLwty2y-SWqQ":"https://mp.weixin.qq.com/s/rWWhYXMGDWCwJ90sZ9cd2Q");
							mSwipeBackHelper.forward(resultIntent);
							break;
						case "站点众筹":
							Intent mintent = new Intent(Location.this, CrowdFunding.class);
							mintent.putExtra("isolddriver", isOldDriver + "");
							mSwipeBackHelper.forward(mintent);
							break;
					}
				}
			}
		});
		lv_zhandian.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Positions index result directly, which holds because the adapter shows result's
				// first six entries in order.
				Map<String, String> map = result.get(position);
				String distance = (Double.parseDouble(map.get("distance")) > 1000)
						? Double.parseDouble(map.get("distance")) / 1000 + "KM"
						: Double.parseDouble(map.get("distance")) + "M";
				//获取距离
				tv_mylocation_juli.setText("距离您" + distance);
				//获取站点名称
				tv_mylocation_zhandian.setText(map.get("title"));
				lv_zhandian.setVisibility(View.GONE);
				MapUtil.startRot(-180, 0, rotate, mBtnDropDown);
				if (NetworkUtil.isNetworkAvailable(Location.this)) {
					MapUtil.MyLocation(new LatLng(Double.parseDouble(map.get("lat")),
							Double.parseDouble(map.get("lng"))), mBaiduMap);
				}
			}
		});
	}

	/**
	 * Counts the sites whose status is "1". For example, statuses "1","2","1" give 2.
	 */
	private int getzhandian() {
		int i = 0;
		for (Map<String, String> map : result) {
			if (map.get("status").equals("1")) i++;
		}return i;
	}

	/**
	 * 权限管理相关
	 */
	public void startAppSetting() {
		// Opens this app's system settings page so the user can grant camera access.
		Intent in = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
		Uri uri = Uri.fromParts("package", getPackageName(), null);
		in.setData(uri);
		startActivityForResult(in, REQUSET);
	}

	protected void showUpdataDialog() {
		UpdateDialog ud = new UpdateDialog(this, "相机权限已被禁止，确认去权限管理中心打开？");
		ud.setCanceledOnTouchOutside(false);
		ud.setOnPositiveListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ud.dismiss();startAppSetting();
			}
		});ud.setOnNegativeListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ud.dismiss();
			}
		}); ud.show();
	}

	/**
	 * 百度地图初始化
	 */
	private void initMap() {
		mBaiduMap = mMapView.getMap();
		LatLng cenpt = null;
		// A nonzero fix in InterfaceKey wins over the static defaults for the starting centre at
		// zoom 19.
		if (InterfaceKey.lat != 0.0 && InterfaceKey.lng != 0.0) {
			cenpt = new LatLng(InterfaceKey.lat, InterfaceKey.lng);
		} else {
			cenpt = new LatLng(lat, lng);
		}
		//设定中心点坐标
		MapStatus mMapStatus = new MapStatus.Builder()
				.target(cenpt)
				.zoom(19)//设定地图缩放级别
				.build();
		// Relies on the MapView's child order: child 2 is removed, and child 1 is hidden when it
		// is an ImageView or ZoomControls.
		mMapView.removeViewAt(2);//删除百度地图LOCG
		//删除缩放控件
		View child = mMapView.getChildAt(1);
		if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
			child.setVisibility(View.INVISIBLE);
		}
		// Overlook and rotate gestures are turned off, so only panning and zooming change the map
		// status that changechmap watches.
		UiSettings settings = mBaiduMap.getUiSettings();
		settings.setOverlookingGesturesEnabled(false);
		settings.setRotateGesturesEnabled(false);
		//改变地图状态
		MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
		mBaiduMap.setMapStatus(mMapStatusUpdate);
		//定位初始化
		mLocClient = new LocationClient(getApplicationContext());
		//注册监听函数
		mLocClient.registerLocationListener(BDLocationListener);
		//声明LocationClientOption对象
		LocationClientOption option = new LocationClientOption();
		//设置定位模式为高精度
		option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
		//设置返回坐标系为百度经纬度坐标（bd09ll）
		option.setCoorType("bd09ll");
		//刷新间隔 10秒
		option.setScanSpan(10000);
		//设置返回地址信息
		option.setIsNeedAddress(true);
		//设置返回设备方向信息
		option.setNeedDeviceDirect(true);
		//设置定位参数
		mLocClient.setLocOption(option);
		//启动定位
		mLocClient.start();
		// Asks for an immediate fix after start instead of waiting for the first periodic one.
		if (mLocClient != null && mLocClient.isStarted()) {
			mLocClient.requestLocation();
		}
		mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
			@Override
			public void onMapStatusChangeStart(MapStatus mapStatus) {

			}

			@Override
			public void onMapStatusChangeFinish(MapStatus mapStatus) {

			}

			@Override
			public void onMapStatusChange(MapStatus mapStatus) {
				// Each status change during a gesture calls changmap, which acts only when a zoom
				// band is crossed.
				changmap();
			}
		});
		mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
			@Override
			public boolean onMarkerClick(Marker marker) {
				// With status 10001 a marker tap opens login. Otherwise it needs a network, and
				// markers without extra info are ignored.
				if (status.equals("10001"))
					startActivity(new Intent(Location.this, LoginActivity.class));
				else if (NetworkUtil.isNetworkAvailable(Location.this)) {
					if (marker.getExtraInfo() != null) {
						// Site markers carry a MakerInfo under "marker". A status of "2" only
						// shows a toast, and any other status opens VehicleList with the site's
						// details. Summary markers carry a UserInfo under "user" and move the map
						// to its latlng.
						if (mapclass == 0) {
							MakerInfo mark = (MakerInfo) marker.getExtraInfo().get("marker");
							if (mark.getStatus().equals("2"))
								MyToast.AsToast("即将开放，敬请期待~", Location.this);
							else {
								Intent intent = new Intent(Location.this, VehicleList.class);
								intent.putExtra("id", mark.getId());
								intent.putExtra("zy_pic", mark.getZy_pic());
								intent.putExtra("use", mark.getUse());
								intent.putExtra("title", mark.getTitle());
								intent.putExtra("address", mark.getAddress());
								intent.putExtra("distance", mark.getDistance());
								intent.putExtra("lat", mark.getLat() + "");
								intent.putExtra("lng", mark.getLng() + "");
								intent.putExtra("describe", mark.describe);
								intent.putExtra("phone", mark.phone);
								mSwipeBackHelper.forward(intent);
							}
						} else {
							UserInfo user = (UserInfo) marker.getExtraInfo().get("user");
							MapUtil.setLocation(user.latlng, mBaiduMap);
						}
					}
				} else
					MyToast.AsToast("请检查网络", Location.this);
				return false;
			}
		});
	}

	private long mExitTime;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag;
		// While the drawer is open, any key just closes it and is consumed.
		if (mDrawerLayout.isDrawerOpen(ll_cehua)) {
			mDrawerLayout.closeDrawer(ll_cehua);
			flag = true;
		} else {
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				// mExitTime starts at 0, so the first Back only shows the toast and starts a 2000
				// ms window. A second Back inside that window moves the task to the background
				// rather than finishing it.
				if ((System.currentTimeMillis() - mExitTime) > 2000) {
					Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
					mExitTime = System.currentTimeMillis();
				} else {
					this.moveTaskToBack(false);
				}
				flag = true;
			} else {
				flag = super.onKeyDown(keyCode, event);
			}
		}
		return flag;
	}

	@Override
	protected void onStart() {
		super.onStart();
		// The map view is resumed from onStart, not onResume.
		mMapView.onResume();
	}
	/**
	 * Builds the update dialog. Accepting starts the download service, and declining a forced
	 * update closes this screen.
	 */
	void updatedialog(final String version, final String app_down_url, String content, final String force_update) {
		updatedialog = new UpdateAPPDialog(this, version, content);
		updatedialog.setOnPositiveListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Location.this,
						DownAPKService.class);
				// The scheme is prepended here, so app_down_url is used without one.
				intent.putExtra("apk_url", "https://" + app_down_url);
				startService(intent);updatedialog.dismiss();
				TCAgent.onEvent(Location.this,"用户更新APP"+version);
				MyToast.AsToast("后台开始更新···", Location.this);
			}
		});
		updatedialog.setOnNegativeListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// force_update "1" finishes the screen before the dialog is dismissed; any other
				// value only dismisses it.
				if (force_update.equals("1"))
					Location.this.finish();
				updatedialog.dismiss();
			}
		});updatedialog.show();
	}
}

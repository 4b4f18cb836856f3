/*
 * Shows a scrollable list of stations for a pair of coordinates passed in the starting intent, ten
 * rows at a time. onCreate builds the views, then HttpRts.GetTable delivers a CarTable to
 * callback1, which keeps the full row list in result and gives the first ten rows to a
 * PaginationAdapter. Scrolling to the footer appends more rows from result through loadMoreData,
 * and the footer button text shows whether more remain. Tapping a row opens VehicleList or shows a
 * toast depending on its status, and tapping a row's picture opens ImageActivity with the
 * picture's screen bounds.
 */
package com.melteto.yongche.sidepull;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.squareup.okhttp.Request;
import com.melteto.yongche.R;
import com.melteto.yongche.VehicleList;
import com.melteto.yongche.core.OkHttpClientManager;
import com.melteto.yongche.db.CarTable;
import com.melteto.yongche.http.control.HttpRts;
import com.melteto.yongche.service.AccountDao;
import com.melteto.yongche.show.ImageActivity;
import com.melteto.yongche.sliding.BaseActivity;
import com.melteto.yongche.toast.MyToast;
import com.melteto.yongche.util.ImageLoaderUtil;
import com.melteto.yongche.util.RegularUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ZhanDianImager extends BaseActivity implements View.OnClickListener {

	/**
	 * Default values, replaced in onCreate by the "jd" and "wd" intent extras before the request
	 * is sent; a missing extra leaves the field null.
	 */
	private String jd = "112.89849";
	private String wd = "28.219612";
	private ListView lv_zhandian_imager;
	private LinearLayout ll_hand_back;
	private View loadMoreView;
	private PaginationAdapter adapter;
	/**
	 * Lives inside the footer view; its text is the only sign of whether more rows remain.
	 */
	Button btn_jzgd;              //加载更多
	private TextView tv_hand;      //中间显示文字

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zhandian);
		initView();
		ImageLoaderUtil.initImageLoader(ZhanDianImager.this);
		jd = (String) this.getIntent().getSerializableExtra("jd");
		wd = (String) this.getIntent().getSerializableExtra("wd");
		// The request is asynchronous, so the list and adapter stay empty and null until callback1
		// gets a response.
		HttpRts.GetTable(AccountDao.selectToken(), jd, wd,
				ZhanDianImager.this.callback1);

	}

	/**
	 * Full row list from the response; the adapter shows a leading part of it in the same order,
	 * so an adapter position is also an index here.
	 */
	List<Map<String, String>> result;

	OkHttpClientManager.ResultCallback<CarTable> callback1 = new OkHttpClientManager.ResultCallback<CarTable>() {
		@Override
		public void onError(Request request, Exception e) {
			MyToast.AsToast("网络错误", ZhanDianImager.this);

		}

		@Override
		public void onResponse(CarTable response) {
			result = response.getResult();
			// An empty response creates no adapter, so the list shows only the footer.
			if (result.size() > 0) {
				List<Map<String, String>> datas = new ArrayList<Map<String, String>>();
				// Takes at most ten rows: 25 rows gives indexes 0 to 9 and the still-loading text,
				// 7 rows gives all seven and the finished text.
				for (int i = 0; i < 10 && i < result.size(); i++) {
					Map<String, String> map = result.get(i);
					datas.add(map);
				}
				btn_jzgd.setText(result.size()>10?"加载中···":"站点努力建设中···");
				// datas is a separate list, so later addNewsItem calls grow the adapter without
				// changing result.
				adapter = new PaginationAdapter(datas);

				lv_zhandian_imager.setAdapter(adapter);

			}

		}

	};
   @SuppressLint("InflateParams")
private void initView() {
	   // Inflated with no parent because the ListView attaches it as a footer.
	   loadMoreView = getLayoutInflater().inflate(R.layout.listviewbuttom,null);
	   btn_jzgd = (Button) loadMoreView.findViewById(R.id.btn_jzgd);
		lv_zhandian_imager = (ListView) findViewById(R.id.lv_zhandian_imager);
		ll_hand_back = (LinearLayout) findViewById(R.id.ll_hand_back);
		tv_hand = (TextView)findViewById(R.id.tv_hand);
		tv_hand.setText("站点列表");
		// Added here, before callback1 calls setAdapter, which older platform versions require for
		// footer views.
		lv_zhandian_imager.addFooterView(loadMoreView);
		ll_hand_back.setOnClickListener(this);
		
		lv_zhandian_imager.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View view, int item,
					long id) {

				// The position counts list rows, so a tap on the footer gives an index one past
				// the shown items and opens nothing.
				if (item >= adapter.getCount()) {
					return;
				}
				// Adapter rows are the leading rows of result in order, so the tap position
				// indexes result directly.
				Map<String, String> map = result.get(item);
				// Only status "1" opens the vehicle list; "2" shows a toast and any other value
				// does nothing.
				if (map.get("status").equals("1")) {
					Intent it = new Intent(ZhanDianImager.this,
							VehicleList.class);
					it.putExtra("id", map.get("id"));
					it.putExtra("zy_pic", map.get("sj_pic"));
					// The count passed on is use plus unuse, e.g. "3" and "2" give "5"; both
					// fields must parse as integers.
					int used = Integer.parseInt(map.get("use"));
					int unused = Integer.parseInt(map.get("unuse"));
					it.putExtra("use", String.valueOf(used + unused));
					it.putExtra("title", map.get("title"));
					it.putExtra("address", map.get("address"));
					it.putExtra("distance", map.get("distance"));
					it.putExtra("lat", map.get("lat"));
					it.putExtra("lng", map.get("lng"));
					startActivity(it);
				} else if (map.get("status").equals("2")) {
					MyToast.AsToast("站点即将开放，敬请期待~", ZhanDianImager.this);
				}

			}
		});
		lv_zhandian_imager.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// view.getCount includes the footer, so this fires when scrolling stops with the
				// footer row visible.
				if(scrollState==SCROLL_STATE_IDLE&&view.getLastVisiblePosition()==view.getCount()-1){   //当滑动条停止并且到底部
					loadMoreData();                                                                    //加载更多
					adapter.notifyDataSetChanged();
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {

			}
		});

	}

	private void loadMoreData() {                                
		// The number of rows shown is also the index in result of the next row to add.
		int count = adapter.getCount();

		// With more than ten rows left after the shown ones, indexes count through count+10 are
		// added, e.g. 10 shown of 30 adds 10 to 20; otherwise the rest are added, e.g. 10 of 15
		// adds 10 to 14, and none when nothing is left.
		if(count+10<result.size()) {
			for (int i = count; i <= count + 10; i++) {
				Map<String, String> map = result.get(i);
				adapter.addNewsItem(map);
			}
			btn_jzgd.setText("加载中···");
		} else {
			for (int i = count; i <= result.size()-1; i++) {
				Map<String, String> map = result.get(i);
				adapter.addNewsItem(map);
			}
			btn_jzgd.setText("站点努力建设中···");
		}

	}
	/**
	 * Adapter over a growing list of row maps; getView inflates a fresh row on every call and
	 * ignores convertView.
	 */
	class PaginationAdapter extends BaseAdapter {

		List<Map<String, String>> newsItems = new ArrayList<Map<String, String>>();

		public PaginationAdapter(List<Map<String, String>> newsitems) {
			newsItems = newsitems;
		}
		@Override
		public int getCount() {
			return newsItems.size();
		}
		@Override
		public Object getItem(int position) {
			return newsItems.get(position);
		}
		@Override
		public long getItemId(int position) {
			return position;
		}
		@SuppressLint({ "InflateParams", "ViewHolder" }) @Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = getLayoutInflater().inflate(R.layout.zhandianimageradapter,null);
			TextView tv_zhandian_name = (TextView) view.findViewById(R.id.tv_zhandian_name);
			TextView tv_zhandian_juli = (TextView) view.findViewById(R.id.tv_zhandian_juli);
			TextView tv_zhandian_num = (TextView) view.findViewById(R.id.tv_zhandian_num);
			TextView tv_adapter_address = (TextView) view.findViewById(R.id.tv_adapter_address);
			final ImageView iv_zhandian_image = (ImageView) view.findViewById(R.id.iv_zhandian_image);
			final Map<String, String> map = newsItems.get(position);
			
			// Only a value that RegularUtils.isURL accepts is loaded with Glide; anything else
			// shows the bundled default image and makes the picture tap below do nothing.
			if(RegularUtils.isURL(map.get("sj_pic"))){
				Glide.with(ZhanDianImager.this).load(map.get("sj_pic")).into(iv_zhandian_image);
			}else{
				iv_zhandian_image.setImageResource(R.drawable.mrzhandian); 
			}
			iv_zhandian_image.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if(RegularUtils.isURL(map.get("sj_pic"))){
						Intent intent = new Intent(ZhanDianImager.this, ImageActivity.class);
						intent.putExtra("URL", map.get("sj_pic"));
						// 将ImageView的x, y传递到ImageActivity中作为当次放大动画的起点
						int[] location = new int[2];
						iv_zhandian_image.getLocationOnScreen(location);
						intent.putExtra("locationX", location[0]);
						intent.putExtra("locationY", location[1]);
						// 将ImageView的宽度和长度传递到ImageActivity中作为当次放大动画的起始大小
						intent.putExtra("width", iv_zhandian_image.getWidth());
						intent.putExtra("height", iv_zhandian_image.getHeight());
						startActivity(intent);
						// No system transition plays, so ImageActivity starts without the default
						// animation.
						ZhanDianImager.this.overridePendingTransition(0, 0);
					}
				}
			});
			tv_adapter_address.setText(map.get("address"));
			tv_zhandian_name.setText(map.get("title"));
			// Distance is read as metres: "1500" shows "1.5KM", "800" shows "800.0M" because the
			// double keeps its decimal.
			tv_zhandian_juli.setText(Double.parseDouble(map.get("distance"))>=1000?Double.parseDouble(map.get("distance"))/1000+"KM"
					:Double.parseDouble(map.get("distance"))+"M");
			// Status "2" and unknown values share the same badge background; status "1" shows the
			// summed vehicle count.
			if (map.get("status").equals("2")) {
				tv_zhandian_num.setText("  站点即将开放  ");
				tv_zhandian_num.setBackgroundResource(R.drawable.btn_sqtx);
			} else if (map.get("status").equals("1")) {
				int used = Integer.parseInt(map.get("use"));
				int unused = Integer.parseInt(map.get("unuse"));
				tv_zhandian_num.setText("  车辆" + (used + unused) + "台  ");
				tv_zhandian_num.setBackgroundResource(R.drawable.bacgrod_yuan);
			} else {
				tv_zhandian_num.setText("  待确认  ");
				tv_zhandian_num.setBackgroundResource(R.drawable.btn_sqtx);
			}
			return view;
		}
		public void addNewsItem(Map<String, String> newsitem) {
			newsItems.add(newsitem);
		}
	}
	@Override
	public void onClick(View view) {
		
		// The header back area is the only view registered with this listener, so any click here
		// closes the screen.
		ZhanDianImager.this.finish();
		
	}

}

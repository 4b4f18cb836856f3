/*
 * Shows two panels on one screen. One is a paged ranking list fed by HttpRts.RankingList with type
 * "1" in pages of 20. The other is a grid fed by type "2" with 15 items, plus a search by number
 * that opens a dialog for the first match. initView binds the views, attaches adapters over the
 * two backing lists, sends both first requests and installs a scroll listener that asks for the
 * next ranking page when the list stops on its last row. That listener and callback share page,
 * loading and end, so one ranking request is in flight at a time and paging stops after an empty
 * page.
 */
package com.melteto.yongche.show;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.okhttp.Request;
import com.melteto.yongche.R;
import com.melteto.yongche.adapter.LookforAdapter;
import com.melteto.yongche.adapter.RankingListAdapter;
import com.melteto.yongche.baseutils.BaseActivity;
import com.melteto.yongche.core.OkHttpClientManager.ResultCallback;
import com.melteto.yongche.dialog.DialogUtil;
import com.melteto.yongche.entity.User;
import com.melteto.yongche.http.control.HttpRts;
import com.melteto.yongche.toast.MyToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RankingList_Activity extends BaseActivity {
	
	@Bind(R.id.et_rankinglist_seek) EditText et_rankinglist_seek;
	@Bind(R.id.lv_rankinglist) ListView lv_rankinglist;
	@Bind(R.id.gv_rankinglist_look) GridView gv_rankinglist_look;
	@Bind(R.id.tv_hand_right) TextView tv_newhand_right;
	@Bind(R.id.tv_hand) TextView tv_newhand;
	@Bind(R.id.tv_rankinglist_phb_chose) TextView tv_rankinglist_phb_chose;
	@Bind(R.id.tv_rankinglist_myzy) TextView tv_rankinglist_myzy;
	@Bind(R.id.rl_hand) RelativeLayout rl_hand;
	@Bind(R.id.ll_rankinglist_ss) LinearLayout ll_rankinglist_ss;
	@Bind(R.id.iv_rankinglist_fxns_chose) ImageView iv_rankinglist_fxns_chose;
	@Bind(R.id.iv_rankinglist_phb_chose) ImageView iv_rankinglist_phb_chose;
	@Bind(R.id.tv_rankinglist_fxns_chose) TextView tv_rankinglist_fxns_chose;

	/**
	 * page is the ranking page last requested, starting at 1; seek is the page number sent with
	 * the grid request; choose becomes 2 once a search is sent.
	 */
	int page = 1, seek = 1,choose = 1;
	/**
	 * loading holds while a ranking page is on its way (the first one from the start); end is set
	 * once a page comes back empty, so the scroll loader asks for no page past the last.
	 */
	boolean loading = true, end;
	/**
	 * visibleLastIndex is refreshed by onScroll and read when scrolling stops, to see whether the
	 * last adapter row is on screen.
	 */
	int visibleItemCount,visibleLastIndex = 0;
	int visibleItemCount2,visibleLastIndex2 = 0;
	List<Map<String, String>> list = new ArrayList<Map<String, String>>();
	List<Map<String, String>> xzlist = new ArrayList<Map<String, String>>();
	RankingListAdapter rk;
	LookforAdapter look;
	
	@OnClick({R.id.ll_rankinglist_seek,R.id.ll_hand_back,R.id.iv_rankinglist_fxns_chose,R.id.iv_rankinglist_phb_chose,R.id.tv_rankinglist_phb_chose,R.id.tv_hand_right,R.id.tv_rankinglist_myzy,R.id.tv_rankinglist_fxns_chose})
	void click(View v){
		switch (v.getId()) {
		case R.id.ll_rankinglist_seek:
			
			// An empty box only shows a prompt toast and sends no request.
			if (!et_rankinglist_seek.getText().toString().equals("")) {
				choose = 2;
				HttpRts.RankingList_seek(et_rankinglist_seek.getText().toString(),new ResultCallback<User>(){

					@Override
					public void onError(Request request, Exception e) {
						
					}

					@Override
					public void onResponse(User response) {
						// Only the first match is shown, in a dialog; an empty result shows a
						// not-found toast.
						if (response.result.size()>0) {
							DialogUtil.dialog_Ranking(RankingList_Activity.this, response.result.get(0)).show();
						}else {
							MyToast.AsToast("未找到该用户", RankingList_Activity.this);
						}
					}
				});
			}else {
				MyToast.AsToast("请输入编号", this);
			}
			break;
		case R.id.ll_hand_back://返回
			mSwipeBackHelper.backward();
			break;
		case R.id.tv_hand_right://规则
			DialogUtil.dialog_gz(this).show();
			break;
		case R.id.tv_rankinglist_myzy://我的女神
			mSwipeBackHelper.forward(MyPersonal_Activity.class);
			break;
		case R.id.iv_rankinglist_fxns_chose:
		case R.id.tv_rankinglist_fxns_chose:
			// The fxns tab shows the grid and the search bar and hides the ranking list. It marks
			// itself active with its icon and white text while the other tab's text turns gray.
			gv_rankinglist_look.setVisibility(View.VISIBLE);
			lv_rankinglist.setVisibility(View.GONE);
			ll_rankinglist_ss.setVisibility(View.VISIBLE);
			iv_rankinglist_fxns_chose.setVisibility(View.VISIBLE);
			tv_rankinglist_fxns_chose.setTextColor(getResources().getColor(R.color.login_white));
			iv_rankinglist_phb_chose.setVisibility(View.GONE);
			tv_rankinglist_phb_chose.setTextColor(getResources().getColor(R.color.gray_e));
			break;
		case R.id.iv_rankinglist_phb_chose:
		case R.id.tv_rankinglist_phb_chose:
			// The reverse of the case above: the ranking list is shown, and the grid and the
			// search bar are hidden.
			gv_rankinglist_look.setVisibility(View.GONE);
			lv_rankinglist.setVisibility(View.VISIBLE);
			ll_rankinglist_ss.setVisibility(View.GONE);
			iv_rankinglist_phb_chose.setVisibility(View.VISIBLE);
			tv_rankinglist_phb_chose.setTextColor(getResources().getColor(R.color.login_white));
			iv_rankinglist_fxns_chose.setVisibility(View.GONE);
			tv_rankinglist_fxns_chose.setTextColor(getResources().getColor(R.color.gray_e));
			break;
			
		default:
			break;
		}
	}
	
	ResultCallback<User> callback = new ResultCallback<User>() {
		
		@Override
		public void onResponse(User response) {
			// loading is cleared before the status check, so a reply with a status other than "1"
			// still lets the next stop at the bottom request again.
			loading = false;
			if (response.status.equals("1")) {
				end = response.result.isEmpty();
				// The rows are handed to rk.Add after end is set, so an empty page is still passed
				// on but blocks any further page requests.
				rk.Add(response.result);
				// The my-goddess entry is only ever made visible here and is never hidden again.
				if (response.myGoddessRanking.equals("1")) {
					tv_rankinglist_myzy.setVisibility(View.VISIBLE);
				}
			}
			
		}
		
		@Override
		public void onError(Request request, Exception e) {
			// The page that failed is asked for again at the next stop at the bottom.
			loading = false;
			page--;
			MyToast.AsToast("网络错误", RankingList_Activity.this);
		}
	};
	ResultCallback<User> lookcallback = new ResultCallback<User>() {
		
		@Override
		public void onResponse(User response) {
			// Only a status "1" reply reaches the grid adapter through look.chang.
			if (response.status.equals("1")) {
				look.chang(response.result);
			}
		}
		
		@Override
		public void onError(Request request, Exception e) {
			
		}
	};
	

	@Override
	protected void initView(Bundle savedInstanceState) {
		setContentView(R.layout.rankinglist_activity);
		ButterKnife.bind(this);
		// Passing 0 removes the header's background.
		rl_hand.setBackgroundResource(0);
		tv_newhand.setText("女神榜");
		tv_newhand_right.setText("规则");
		rk = new RankingListAdapter(list, this);
		lv_rankinglist.setAdapter(rk);
		// lookcallback is passed to the adapter and is also used for the first grid request below.
		look = new LookforAdapter(xzlist, this, lookcallback);
		gv_rankinglist_look.setAdapter(look);
		// Both first requests go out after the adapters are set, so a reply always finds rk and
		// look in place.
		HttpRts.RankingList("1", page+"", "20", callback);
		HttpRts.RankingList("2", seek+"", "15", lookcallback);
		
		lv_rankinglist.setOnScrollListener(new OnScrollListener() {
			
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// Example: if rk.getCount() is 40, itemsLastIndex is 39. If onScroll last saw
				// firstVisibleItem 32 with 8 rows visible, visibleLastIndex is 39, and with
				// loading and end both false, page goes from 2 to 3 and is requested.
				int itemsLastIndex = rk.getCount() - 1;
				// An idle stop at the bottom raises page, unless the previous page has not arrived
				// yet or the server has no more rows.
				if (scrollState == OnScrollListener.SCROLL_STATE_IDLE 
	                    && visibleLastIndex == itemsLastIndex && !loading && !end) {
	                //滑到底部时加载下一页
					loading = true;
					// loading was set just before this, so further idle events are ignored until
					// callback clears it.
					page++;
					HttpRts.RankingList("1", page+"", "20", callback);
					
				}
			}
			
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
					int totalItemCount) {
				// visibleLastIndex is the adapter index of the lowest visible row, e.g. first 32
				// plus 8 visible minus 1 gives 39.
				RankingList_Activity.this.visibleItemCount = visibleItemCount;
				visibleLastIndex = firstVisibleItem + visibleItemCount - 1;
			}
		});
		
	}

	@Override
	protected void setListener() {
		
	}

	@Override
	protected void processLogic(Bundle savedInstanceState) {
		// Runs after initView in the base activity's flow and only tints the status bar.
		setStatusBarColor(getResources().getColor(R.color.nvshen));
		
	}

}

/*
 * Title-status screen that loads the user's standing and shows it as labels and images. initView
 * inflates and binds the layout, builds both dialogs and reads is_real from the intent. onResume
 * either shows the DialogUtil.Is_real prompt or shows the loading dialog and requests TitleDetail,
 * whose callback fills the labels. Tapping the credit label while it shows the placeholder
 * requests ZMXY, and zmxycallback opens ZMXYWebView with the returned url. The loading dialog is
 * shared by both requests and is closed in every callback branch.
 */
package com.melteto.yongche.show;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.okhttp.Request;
import com.melteto.yongche.Location;
import com.melteto.yongche.R;
import com.melteto.yongche.ZMXYWebView;
import com.melteto.yongche.baseutils.BaseActivity;
import com.melteto.yongche.core.OkHttpClientManager;
import com.melteto.yongche.dialog.DialogUtil;
import com.melteto.yongche.entity.User;
import com.melteto.yongche.http.control.HttpRts;
import com.melteto.yongche.service.AccountDao;
import com.melteto.yongche.sidepull.Offences;

import java.util.Map;

@SuppressLint("ResourceAsColor")
public class OldDriver extends BaseActivity{

	/**
	 * xqdialog is only shown from click; dialog is the shared loading dialog shown before each
	 * request and dismissed on both success and error.
	 */
	Dialog xqdialog,dialog;
	/**
	 * Set from the intent in initView; onResume reads it to choose between the DialogUtil.Is_real
	 * prompt and loading data, so initView must have run first.
	 */
	Boolean is_real;

	@Bind(R.id.tv_hand) TextView tv_hand;
	@Bind(R.id.tv_olddriver_biyao) TextView tv_olddriver_biyao;
	@Bind(R.id.tv_olddriver_status) TextView tv_olddriver_status;
	@Bind(R.id.tv_olddriver_xyf) TextView tv_olddriver_xyf;
	@Bind(R.id.iv_olddriver_biyao) ImageView iv_olddriver_biyao;
	@Bind(R.id.tv_olddriver_laosiji) TextView tv_olddriver_laosiji;
	@Bind(R.id.tv_olddriver_max_price) TextView tv_olddriver_max_price;
	@Bind(R.id.tv_olddriver_illegal) TextView tv_olddriver_illegal;
	
	@OnClick({R.id.tv_olddriver_xq,R.id.ll_hand_back,R.id.tv_olddriver_xyf,R.id.tv_olddriver_illegal})
	void click(View v){
		switch (v.getId()) {
		case R.id.ll_hand_back:
			mSwipeBackHelper.backward();
			break;
			
		case R.id.tv_olddriver_xq:
			xqdialog.show();
			break;
			
		case R.id.tv_olddriver_xyf:
			// Acts only while the label holds the exact padded placeholder that callback sets when
			// credit_score is "0分"; once a score is shown, the tap does nothing.
			if (tv_olddriver_xyf.getText().equals("  获取信用分  ")) {
				dialog.show();
				HttpRts.ZMXY(AccountDao.selectToken(), "http://app.example/html/xxxxx/appZmxy", zmxycallback);
				}
			break;
			
		case R.id.tv_olddriver_illegal:
			// Navigation happens only when callback has set this padded label for a nonzero
			// offences_status; with "0" the label reads "已完成" and taps are ignored.
			if (tv_olddriver_illegal.getText().equals("  查看违章详情  ")) {
				mSwipeBackHelper.forward(Offences.class);
			}
			break;
			
		default:
			break;
		}
	}
	
	/**
	 * Fills the screen from the first row of response.result, comparing fields to exact strings.
	 * For example, credit_score "0分" turns the credit label into a tappable blue button, while any
	 * other value, such as "85", is shown as plain gray text.
	 */
	OkHttpClientManager.ResultCallback<User> callback = new OkHttpClientManager.ResultCallback<User>() {
		@Override
		public void onResponse(User response) {
			dialog.dismiss();
			Map<String, String> user = response.result.get(0);
			tv_olddriver_laosiji.setText(user.get("num"));
			if (user.get("credit_score").equals("0分")) {
				tv_olddriver_xyf.setText("  获取信用分  ");
				tv_olddriver_xyf.setBackgroundResource(R.drawable.distance_shape_bule);
				tv_olddriver_xyf.setTextColor(getResources().getColor(R.color.login_white));
			}else {
				tv_olddriver_xyf.setText(user.get("credit_score"));
				tv_olddriver_xyf.setBackgroundResource(R.color.login_white);
				tv_olddriver_xyf.setTextColor(getResources().getColor(R.color.gray));
			}
			// When status is "0" the label keeps the text the layout gave it.
			if (!user.get("status").equals("0")) {
				tv_olddriver_status.setText("   已获得   ");
				}
			if (user.get("offences_status").equals("0")) {
				tv_olddriver_illegal.setText("已完成");
			} else {
				tv_olddriver_illegal.setText("  查看违章详情  ");
				tv_olddriver_illegal.setBackgroundResource(R.drawable.distance_shape_orger);
				tv_olddriver_illegal.setTextColor(getResources().getColor(R.color.login_white));
			}
			// A member_status of "2" replaces the text; any other value keeps the text and shows
			// the check image instead.
			if (user.get("member_status").equals("2")) {
				tv_olddriver_biyao.setText("你有不良记录");
			} else {iv_olddriver_biyao.setImageResource(R.drawable.gou);}
		}
		@Override
		public void onError(Request request, Exception e) {
			dialog.dismiss();
			showToast("网络错误");
		}
	};
	OkHttpClientManager.ResultCallback<Map<String, String>> zmxycallback = new OkHttpClientManager.ResultCallback<Map<String, String>>() {
		@Override
		public void onResponse(Map<String, String> response) {
			dialog.dismiss();
			// Only status "1" opens ZMXYWebView, passing the returned url under the "URL" extra;
			// other statuses and errors just close the loading dialog without a message.
			if (response.get("status").equals("1")) {
				Intent intent = new Intent(OldDriver.this, ZMXYWebView.class);
				intent.putExtra("URL", response.get("url"));
				startActivity(intent);
			}
		}
		@Override
		public void onError(Request request, Exception e) {
			dialog.dismiss();
		}
	};
	@Override
	protected void onResume() {
		super.onResume();
		if (!is_real) {
			DialogUtil.Is_real(this).show();
		}else {
			dialog.show();
			HttpRts.TitleDetail(AccountDao.selectToken(), "1", callback);
		}
	}
	void showToast(String msg){Toast.makeText(this, msg, Toast.LENGTH_LONG).show();}
	@Override
	protected void initView(Bundle savedInstanceState) {
		setContentView(R.layout.activity_olddriver);
		ButterKnife.bind(this);
		tv_hand.setText("位位头衔");
		xqdialog = DialogUtil.xqdialog(this);
		dialog = DialogUtil.mydialog(this);
		is_real = (Boolean) getIntent().getSerializableExtra("is_real");
		// The cap amount is read from the static Location.maxprice once, when the view is set up,
		// so the text does not follow later changes to that value.
		tv_olddriver_max_price.setText("在使用共享汽车期间享受24小时内"+Location.maxprice+"元封顶。不区分车型,耗电费除外");
	}

	@Override
	protected void setListener() {
	}

	@Override
	protected void processLogic(Bundle savedInstanceState) {
		setStatusBarColor(getResources().getColor(R.color.blue));

	}
}

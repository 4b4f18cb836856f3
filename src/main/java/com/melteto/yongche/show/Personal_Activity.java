/*
 * Shows one contestant's personal page. onCreate reads the contestant's details from the launching
 * intent, builds a header into the message list, shows the rank and builds the message dialog.
 * onResume fetches ranking data ("3") for member_id, which fills the counts, pictures and message
 * list and stores the user's own counters my_zan_num and my_msg_num. click either sends a like
 * request or opens the dialog. After a successful post, the dialog repeats the same fetch.
 * zan_num, my_zan_num and my_msg_num are shared state written by these callbacks.
 */
package com.melteto.yongche.show;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.squareup.okhttp.Request;
import com.melteto.yongche.R;
import com.melteto.yongche.adapter.PersonalAdapter;
import com.melteto.yongche.core.OkHttpClientManager.ResultCallback;
import com.melteto.yongche.dialog.DialogUtil;
import com.melteto.yongche.entity.Personal;
import com.melteto.yongche.entity.Zan;
import com.melteto.yongche.http.control.HttpRts;
import com.melteto.yongche.toast.MyToast;
import com.melteto.yongche.util.GlideRoundTransform;
import com.melteto.yongche.util.Main;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Personal_Activity extends BaseSlidingActivity {

	/**
	 * ButterKnife fills these three fields. All other views are looked up by hand in the inflated
	 * header.
	 */
	@Bind(R.id.tv_personal_zan_num)
	TextView tv_personal_zan_num;

	@Bind(R.id.lv_personal_ly)
	ListView lv_personal_ly;

	@Bind(R.id.iv_personal_zan_num)
	ImageView iv_personal_zan_num;

	// 留言区
	TextView tv_personal_view_num;
	TextView tv_personal_view_no;
	TextView tv_personal_view_mc;

	TextView tv_personal_name;
	TextView tv_personal_qm;
	TextView tv_hand;

	ImageView iv_personal_hand;
	ImageView iv_personal_hand_mh;

	ImageView iv_personal_view_mc;

	/**
	 * Adapter over list. Each ranking response replaces its data through changer.
	 */
	PersonalAdapter pa;

	ImageView iv_personal_view_1;
	ImageView iv_personal_view_2;
	ImageView iv_personal_view_3;
	ImageView iv_personal_view_4;

	RelativeLayout rl_hand;

	/**
	 * Header view inflated in onCreate and added to lv_personal_ly, so it scrolls with the
	 * messages.
	 */
	View view;

	/**
	 * Total likes shown on the page. The value is parsed from each ranking response and raised by
	 * one after a like succeeds.
	 */
	int zan_num;
	int msg_num;

	List<Map<String, String>> list = new ArrayList<Map<String, String>>();

	/**
	 * dialog is the message input sheet from dialog_pl. mydialog is the loading dialog from
	 * DialogUtil, shown while a like request runs.
	 */
	Dialog dialog;
	Dialog mydialog;

	String member_id;
	String head_pic;
	String sign;
	String display_name;
	/**
	 * id is sent with like and message requests and shown as "NO."+id. member_id keys the ranking
	 * fetch.
	 */
	String id;
	String ranking;

	/**
	 * Counters the server returns for the current user. When my_msg_num equals "5", click refuses
	 * to open the message dialog.
	 */
	String my_zan_num;
	String my_msg_num;

	@OnClick({ R.id.ll_personal_liuyan, R.id.ll_personal_zan })
	void click(View v) {
		switch (v.getId()) {
		case R.id.ll_personal_liuyan: // 留言
			// Only the exact string "5" from the last ranking response stops the dialog from
			// opening.
			if ("5".equals(my_msg_num)) {
				MyToast.AsToast("一天只能留言五次", Personal_Activity.this);
			} else {
				dialog.show();
			}

			break;
		case R.id.ll_personal_zan: // 点赞
			// The like icon and my_zan_num change before the request is sent; an error puts them
			// back, a non-"1" status (already liked today) keeps them.
			final Drawable icon = iv_personal_zan_num.getDrawable();
			// The previous icon and counter are kept so onError can restore them.
			final String zan = my_zan_num;
			iv_personal_zan_num.setImageResource(R.drawable.toupiao_yes);

			my_zan_num = "1";
			mydialog.show();
			// Type "1" marks a like and sends empty content. Message posts use "2" with the
			// entered text.
			HttpRts.Zan_("1", id, "", new ResultCallback<Zan>() {

				@Override
				public void onResponse(Zan response) {
					mydialog.dismiss();
					if (response.status.equals("1")) {
						// On success, for example, 12 becomes 13 and is shown.
						zan_num++;
						tv_personal_zan_num.setText(zan_num + "");
					} else {
						// The server's error text is shown, and the liked icon set above stays.
						MyToast.AsToast(response.error, Personal_Activity.this);
					}
				}

				@Override
				public void onError(Request request, Exception e) {
					mydialog.dismiss();
					iv_personal_zan_num.setImageDrawable(icon);
					my_zan_num = zan;
					MyToast.AsToast("网络错误", Personal_Activity.this);
				}
			});

			break;

		default:
			break;
		}

	}

	@SuppressLint("InflateParams")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.personal_activity);
		ButterKnife.bind(this);
		setclose(true);
		setTitleColor(true, 0, true);

		mydialog = DialogUtil.mydialog(this);

		// Extras are cast to String, so a missing one is null. sign and ranking are dereferenced
		// below, so the launcher must supply both.
		member_id = (String) getIntent().getSerializableExtra("member_id");
		head_pic = (String) getIntent().getSerializableExtra("head_pic");
		sign = (String) getIntent().getSerializableExtra("sign");
		display_name = (String) getIntent().getSerializableExtra("display_name");

		id = (String) getIntent().getSerializableExtra("id");
		ranking = (String) getIntent().getSerializableExtra("ranking");

		// The list stays empty until onResume's response calls changer.
		pa = new PersonalAdapter(list, this);
		lv_personal_ly.setAdapter(pa);

		// The header is inflated with no parent because addHeaderView attaches it to the list.
		view = this.getLayoutInflater().inflate(R.layout.personal_view, null);

		iv_personal_view_1 = (ImageView) view.findViewById(R.id.iv_personal_view_1);
		iv_personal_view_2 = (ImageView) view.findViewById(R.id.iv_personal_view_2);
		iv_personal_view_3 = (ImageView) view.findViewById(R.id.iv_personal_view_3);
		iv_personal_view_4 = (ImageView) view.findViewById(R.id.iv_personal_view_4);

		// 顶部选手简介
		iv_personal_hand_mh = (ImageView) view.findViewById(R.id.iv_personal_hand_mh);
		rl_hand = (RelativeLayout) view.findViewById(R.id.rl_hand);
		iv_personal_hand = (ImageView) view.findViewById(R.id.iv_personal_hand);

		tv_personal_name = (TextView) view.findViewById(R.id.tv_personal_name);
		tv_personal_qm = (TextView) view.findViewById(R.id.tv_personal_qm);
		tv_hand = (TextView) view.findViewById(R.id.tv_hand);

		tv_personal_view_num = (TextView) view.findViewById(R.id.tv_personal_view_num);
		tv_personal_view_no = (TextView) view.findViewById(R.id.tv_personal_view_no);

		iv_personal_view_mc = (ImageView) view.findViewById(R.id.iv_personal_view_mc);
		tv_personal_view_mc = (TextView) view.findViewById(R.id.tv_personal_view_mc);

		lv_personal_ly.addHeaderView(view);

		rl_hand.setBackgroundResource(0);
		tv_hand.setText("个人主页");

		tv_personal_view_no.setText("NO." + id);

		tv_personal_name.setText(display_name);
		// An empty signature is replaced by fixed placeholder text.
		tv_personal_qm.setText(sign.equals("") ? "女神很高冷,什么都不想说" : sign);

		// The same head_pic is loaded twice. The first copy cross-fades over 300 ms into
		// iv_personal_hand_mh. The second is rounded by GlideRoundTransform into iv_personal_hand.
		Glide.with(Personal_Activity.this).load(head_pic).placeholder(R.drawable.loading).error(R.drawable.error)
				.crossFade(300).into(iv_personal_hand_mh);

		Glide.with(Personal_Activity.this).load(head_pic).placeholder(R.drawable.loading).error(R.drawable.error)
				.transform(new GlideRoundTransform(Personal_Activity.this, 50)).into(iv_personal_hand);

		// The back control inside the header closes the activity.
		view.findViewById(R.id.ll_hand_back).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				finish();
			}
		});

		// The message dialog is built once with this id and reused on every click.
		dialog = dialog_pl(Personal_Activity.this, id);
		// Ranks "1" to "3" show an image. Any other value, for example "7", shows the text "第7名".
		switch (ranking) {
		case "1":
			iv_personal_view_mc.setImageResource(R.drawable.one);
			iv_personal_view_mc.setVisibility(View.VISIBLE);
			break;
		case "2":
			iv_personal_view_mc.setImageResource(R.drawable.two);
			iv_personal_view_mc.setVisibility(View.VISIBLE);
			break;
		case "3":
			iv_personal_view_mc.setImageResource(R.drawable.three);
			iv_personal_view_mc.setVisibility(View.VISIBLE);
			break;

		default:
			tv_personal_view_mc.setText("第" + ranking + "名");
			tv_personal_view_mc.setVisibility(View.VISIBLE);
			break;
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every return to the foreground, so counts and messages refresh after leaving the
		// page.
		HttpRts.RankingList("3", member_id, new ResultCallback<Personal>() {

			@Override
			public void onResponse(Personal response) {
				pa.changer(response.zan);
				my_zan_num = response.my_zan_num;
				my_msg_num = response.my_msg_num;

				// Both counts must be integer strings, because Integer.parseInt throws on null or
				// non-numeric text.
				zan_num = Integer.parseInt(response.result.get("zan_num"));
				// The refresh after posting reads the same msg_num.
				msg_num = Integer.parseInt(response.result.get("msg_num"));

				tv_personal_view_num.setText("留言区 (" + msg_num + ")");
				tv_personal_zan_num.setText(zan_num + "");
				// The icon is only ever switched to liked here. With a count of 0, whatever icon
				// is current stays.
				if (Integer.parseInt(response.my_zan_num) >= 1) {
					iv_personal_zan_num.setImageResource(R.drawable.toupiao_yes);
				}
				
				Main.max(response.result.get("pic"), Personal_Activity.this,
						iv_personal_view_1, iv_personal_view_2, iv_personal_view_3, iv_personal_view_4);

			}

			// Errors are ignored, so the fields keep their earlier values. Before any success,
			// my_msg_num remains null.
			@Override
			public void onError(Request request, Exception e) {

			}
		});

	}

	/*
	 * 留言对话框
	 */
	public Dialog dialog_pl(final Context at, final String id) {
		// This local mydialog hides the field of the same name. It is the message sheet that
		// onCreate stores in dialog.
		final Dialog mydialog = new Dialog(at, R.style.ActionSheetDialogStyleNo);
		mydialog.setContentView(R.layout.dialog_ly);

		final EditText et_dialog_ly = ((EditText) mydialog.findViewById(R.id.et_dialog_ly));
		et_dialog_ly.setFocusable(true);
		et_dialog_ly.setFocusableInTouchMode(true);
		// Focus and the soft keyboard request happen once, when onCreate builds the dialog, not
		// each time it is shown.
		et_dialog_ly.requestFocus();
		InputMethodManager inputManager = (InputMethodManager) et_dialog_ly.getContext().getSystemService(
				Context.INPUT_METHOD_SERVICE);
		inputManager.showSoftInput(et_dialog_ly, 0);

		mydialog.findViewById(R.id.btn_dialog_ly).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Only completely empty text is rejected, so whitespace-only text is sent.
				if (et_dialog_ly.getText().toString().equals("")) {
					MyToast.AsToast("留言不能为空", at);
				} else {

					// The sheet closes before the request. The text stays in the field until a
					// success clears it, so a failed post keeps the draft.
					mydialog.dismiss();

					HttpRts.Zan_("2", id, et_dialog_ly.getText().toString(), new ResultCallback<Zan>() {

						@Override
						public void onResponse(Zan response) {
							// Any status other than "1", like an error, leaves the draft and the
							// counts as they were.
							if (response.status.equals("1")) {

								et_dialog_ly.setText("");

								// Same refresh as onResume, but without the like icon or picture
								// updates.
								HttpRts.RankingList("3", member_id, new ResultCallback<Personal>() {

									@Override
									public void onResponse(Personal response) {
										pa.changer(response.zan);
										my_zan_num = response.my_zan_num;
										my_msg_num = response.my_msg_num;

										zan_num = Integer.parseInt(response.result.get("zan_num"));
										msg_num = Integer.parseInt(response.result.get("msg_num"));

										tv_personal_view_num.setText("留言区 (" + msg_num + ")");
										tv_personal_zan_num.setText(zan_num + "");
									}

									@Override
									public void onError(Request request, Exception e) {

									}
								});

							}
						}

						@Override
						public void onError(Request request, Exception e) {

						}
					});
				}

			}
		});

		// The sheet sits at the bottom and spans the full screen width. On a screen 1080 px wide,
		// params.width becomes 1080.
		WindowManager.LayoutParams params = mydialog.getWindow().getAttributes();

		Resources resources = at.getResources();
		DisplayMetrics dm = resources.getDisplayMetrics();

		mydialog.getWindow().setGravity(Gravity.BOTTOM);
		int width = dm.widthPixels;

		params.width = width;

		mydialog.getWindow().setAttributes(params);

		return mydialog;

	}
}

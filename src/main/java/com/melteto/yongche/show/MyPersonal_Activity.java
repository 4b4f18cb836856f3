/*
 * Shows the user's own profile page as a ListView whose header, inflated separately, holds the
 * avatar, name, signature, rank, photo slots and counters, while PersonalAdapter supplies the
 * comment rows. onCreate builds the views and the signature dialog once, and every onResume
 * fetches the profile with RankingList and fills the header, the counters and the shared fields.
 * The same response also rebuilds the comment dialog for the returned id. click() depends on
 * my_msg_num, my_zan_num, id and dialog, so it only works after that response. Posting a comment
 * re-fetches the profile to refresh the counts, while voting updates the screen before the server
 * answers.
 */
package com.melteto.yongche.show;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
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
import com.melteto.yongche.core.OkHttpClientManager;
import com.melteto.yongche.entity.Personal;
import com.melteto.yongche.entity.Zan;
import com.melteto.yongche.http.control.HttpRts;
import com.melteto.yongche.toast.MyToast;
import com.melteto.yongche.util.GlideRoundTransform;
import com.melteto.yongche.util.Main;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/*
 * 个人主页
 */
public class MyPersonal_Activity extends BaseSlidingActivity {
	@Bind(R.id.tv_personal_zan_num)
	TextView tv_personal_zan_num;
	@Bind(R.id.lv_personal_ly)
	ListView lv_personal_ly;
	@Bind(R.id.iv_personal_zan_num)
	ImageView iv_personal_zan_num;
	ImageView iv_personal_view_1, iv_personal_view_2, iv_personal_view_3,
			iv_personal_view_4, iv_personal_view_mc;
	TextView tv_personal_view_num, tv_personal_name, tv_personal_qm,
			tv_personal_view, tv_personal_view_no, tv_personal_view_mc;
	/**
	 * The inflated list header; every header widget below is found inside it rather than in the
	 * activity layout.
	 */
	View view;
	/**
	 * Handed to PersonalAdapter at creation; later data reaches the adapter through pa.changer
	 * with response.zan.
	 */
	List<Map<String, String>> list = new ArrayList<>();
	PersonalAdapter pa;
	ImageView iv_personal_hand_mh, iv_personal_hand;
	RelativeLayout rl_hand;
	TextView tv_hand, tv_hand_right;
	/**
	 * dialog posts a comment and is replaced on every profile load; qmdialog edits the signature
	 * and is built once in onCreate.
	 */
	Dialog dialog, qmdialog;
	/**
	 * Kept as the server's strings: my_zan_num is compared with "0" and "1", and my_msg_num with
	 * "5".
	 */
	String my_zan_num, my_msg_num, id;
	/**
	 * Last counts parsed from the server; zan_num is not raised by a local vote, so a rollback can
	 * show it unchanged.
	 */
	int zan_num, msg_num;

	@Override
	@SuppressLint("InflateParams")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.personal_activity);
		// Must run after setContentView, because the binder looks up the vote and list views in
		// the content layout.
		ButterKnife.bind(this);
		setclose(true);
		setTitleColor(true, 0, true);
		qmdialog = dialog_qm(this);

		pa = new PersonalAdapter(list, this);
		lv_personal_ly.setAdapter(pa);

		// Inflated with no parent so it can be handed to addHeaderView below.
		view = getLayoutInflater().inflate(R.layout.personal_view, null);
		iv_personal_view_1 = (ImageView) view
				.findViewById(R.id.iv_personal_view_1);
		iv_personal_view_2 = (ImageView) view
				.findViewById(R.id.iv_personal_view_2);
		iv_personal_view_3 = (ImageView) view
				.findViewById(R.id.iv_personal_view_3);
		iv_personal_view_4 = (ImageView) view
				.findViewById(R.id.iv_personal_view_4);

		iv_personal_hand_mh = (ImageView) view
				.findViewById(R.id.iv_personal_hand_mh);
		rl_hand = (RelativeLayout) view.findViewById(R.id.rl_hand);
		iv_personal_hand = (ImageView) view.findViewById(R.id.iv_personal_hand);
		tv_personal_name = (TextView) view.findViewById(R.id.tv_personal_name);
		tv_personal_qm = (TextView) view.findViewById(R.id.tv_personal_qm);

		tv_hand = (TextView) view.findViewById(R.id.tv_hand);

		tv_personal_view = (TextView) view.findViewById(R.id.tv_personal_view);
		tv_personal_view_num = (TextView) view
				.findViewById(R.id.tv_personal_view_num);
		tv_personal_view_no = (TextView) view
				.findViewById(R.id.tv_personal_view_no);

		iv_personal_view_mc = (ImageView) view
				.findViewById(R.id.iv_personal_view_mc);
		tv_personal_view_mc = (TextView) view
				.findViewById(R.id.tv_personal_view_mc);

		tv_hand_right = (TextView) view.findViewById(R.id.tv_hand_right);

		view.findViewById(R.id.ll_personal_qm).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						qmdialog.show();
					}
				});
		// Hidden here, though onResume still fills its text; the visible signature is shown in
		// tv_personal_view.
		tv_personal_qm.setVisibility(View.GONE);

		// The header is added after the adapter is set above; the header's rows come before
		// the comment rows in the list.
		lv_personal_ly.addHeaderView(view);

		// Setting resource 0 removes any background from the title bar inside the header.
		rl_hand.setBackgroundResource(0);
		tv_hand.setText("个人主页");
		view.findViewById(R.id.ll_hand_back).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						finish();
					}
				});

		// The label names the action on offer: "隐藏主页" sends "0" and "公开主页" sends "1". Any other
		// text, such as before the first load, sends nothing.
		tv_hand_right.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (tv_hand_right.getText().toString().equals("隐藏主页")) {
					HttpRts.Is_show("0", showcallback);
				} else if (tv_hand_right.getText().toString().equals("公开主页")) {
					HttpRts.Is_show("1", showcallback);
				}
			}
		});
	}

	/**
	 * Shared by both label actions. On status "1" it swaps the label to the opposite action; on
	 * any other status or an error the label stays as it was.
	 */
	OkHttpClientManager.ResultCallback<Zan> showcallback = new OkHttpClientManager.ResultCallback<Zan>() {

		@Override
		public void onResponse(Zan response) {
			if (response.status.equals("1")) {
				if (tv_hand_right.getText().toString().equals("公开主页")) {
					tv_hand_right.setText("隐藏主页");
				} else if (tv_hand_right.getText().toString().equals("隐藏主页")) {
					tv_hand_right.setText("公开主页");
				}
			}
		}

		@Override
		public void onError(Request request, Exception arg1) {
		}
	};

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, so returning to this screen reloads all header data and the
		// comment list.
		HttpRts.RankingList("3", "", new OkHttpClientManager.ResultCallback<Personal>() {

			@Override
			public void onResponse(Personal response) {
				// is_show "1" means the page is public, so the label offers to hide it; any other
				// value offers to make it public.
				if (response.is_show.equals("1")) {
					tv_hand_right.setText("隐藏主页");
				} else {
					tv_hand_right.setText("公开主页");
				}
				pa.changer(response.zan);
				id = response.result.get("id");
				// The comment dialog is rebuilt on every resume so that it posts to the latest id.
				// Until this first response arrives, dialog is still null, and click() refuses.
				dialog = dialog_pl(MyPersonal_Activity.this, id);

				tv_personal_name.setText(response.result.get("display_name"));
				// An empty "sign" selects a placeholder: one text for the hidden signature line
				// and another prompt for the visible one.
				tv_personal_qm
						.setText(response.result.get("sign").equals("") ? "女神很高冷,什么都不想说"
								: response.result.get("sign"));
				tv_personal_view
						.setText(response.result.get("sign").equals("") ? "写下你的女神宣言吧"
								: response.result.get("sign"));
				my_zan_num = response.my_zan_num;
				my_msg_num = response.my_msg_num;
				tv_personal_view_no.setText("NO." + id);

				// Both values must be decimal integer strings; for example "12" gives 12, and
				// anything non-numeric makes parseInt throw.
				zan_num = Integer.parseInt(response.result.get("zan_num"));
				msg_num = Integer.parseInt(response.result.get("msg_num"));
				tv_personal_view_num.setText("留言区 (" + msg_num + ")");
				tv_personal_zan_num.setText(zan_num + "");

				// Only switches the icon on; a "0" leaves whatever image the view already has.
				if (response.my_zan_num.equals("1")) {
					iv_personal_zan_num.setImageResource(R.drawable.toupiao_yes);
				}

				// Ranks 1 to 3 show a medal image. Any other rank shows the text "第N名".
				switch (response.result.get("index")) {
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
					tv_personal_view_mc.setText("第"
							+ response.result.get("index") + "名");
					tv_personal_view_mc.setVisibility(View.VISIBLE);
					break;
				}

				// The same head_pic is loaded twice: plainly into iv_personal_hand_mh with a 300
				// ms cross-fade, and through GlideRoundTransform (argument 50) into
				// iv_personal_hand.
				Glide.with(MyPersonal_Activity.this)
						.load(response.result.get("head_pic"))
						.placeholder(R.drawable.loading).error(R.drawable.error)
						.crossFade(300).into(iv_personal_hand_mh);
				Glide.with(MyPersonal_Activity.this)
						.load(response.result.get("head_pic"))
						.placeholder(R.drawable.loading).error(R.drawable.error)
						.transform(new GlideRoundTransform(MyPersonal_Activity.this,50))
						.into(iv_personal_hand);

				// The "pic" value and four image slots are passed on to Main.max, which fills
				// them.
				Main.max(response.result.get("pic"), MyPersonal_Activity.this,
						iv_personal_view_1, iv_personal_view_2,
						iv_personal_view_3, iv_personal_view_4);
				
			}

			@Override
			public void onError(Request arg0, Exception arg1) {
			}
		});
	}

	/**
	 * Builds a comment dialog that is pinned to the bottom of the screen and stretched to the
	 * screen width; the id is captured when it is built, which is why onResume rebuilds it.
	 */
	public Dialog dialog_pl(final Context at, final String id) {
		final Dialog mydialog = new Dialog(at, R.style.ActionSheetDialogStyleNo);
		mydialog.setContentView(R.layout.dialog_ly);
		final EditText et_dialog_ly = (EditText) mydialog
				.findViewById(R.id.et_dialog_ly);

		et_dialog_ly.setFocusable(true);
		et_dialog_ly.setFocusableInTouchMode(true);
		// Focus and the soft-keyboard request happen when the dialog is built, not each time it is
		// shown.
		et_dialog_ly.requestFocus();

		InputMethodManager imm = (InputMethodManager) et_dialog_ly.getContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(et_dialog_ly, 0);

		mydialog.findViewById(R.id.btn_dialog_ly).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Only an exactly empty text is refused; text made only of spaces is sent.
						if (et_dialog_ly.getText().toString().equals("")) {
							MyToast.AsToast("留言不能为空", at);
						} else {
							// Dismissed before the request, so a failed post leaves no dialog open
							// and shows no message.
							mydialog.dismiss();
							HttpRts.Zan_("2", id, et_dialog_ly.getText()
									.toString(),
									new OkHttpClientManager.ResultCallback<Zan>() {

										@Override
										public void onResponse(Zan response) {
											if (response.status.equals("1")) {
												// On success it repeats the onResume request but
												// refreshes only the comment list, the two flags and
												// the two counters; names, images and rank are left
												// as they are.
												HttpRts.RankingList(
														"3",
														"",
														new OkHttpClientManager.ResultCallback<Personal>() {

															@Override
															public void onResponse(
																	Personal response) {
																pa.changer(response.zan);
																my_zan_num = response.my_zan_num;
																my_msg_num = response.my_msg_num;
																zan_num = Integer
																		.parseInt(response.result
																				.get("zan_num"));
																msg_num = Integer
																		.parseInt(response.result
																				.get("msg_num"));
																tv_personal_view_num
																		.setText("留言区 ("
																				+ msg_num
																				+ ")");
																tv_personal_zan_num
																		.setText(zan_num
																				+ "");
															}

															@Override
															public void onError(
																	Request arg0,
																	Exception arg1) {
															}
														});
											}
										}

										@Override
										public void onError(Request arg0,
												Exception arg1) {
										}
									});
						}
					}
				});

		android.view.WindowManager.LayoutParams params = mydialog.getWindow()
				.getAttributes();
		Resources resources = at.getResources();
		DisplayMetrics dm = resources.getDisplayMetrics();
		// Gravity and the full-width params are applied to the window before the dialog is shown,
		// so every show keeps the bottom sheet layout.
		mydialog.getWindow().setGravity(Gravity.BOTTOM);
		int width = dm.widthPixels;
		params.width = width;
		mydialog.getWindow().setAttributes(params);
		return mydialog;
	}

	@OnClick({R.id.ll_personal_zan, R.id.ll_personal_liuyan})
	void click(View v) {
		// my_msg_num, my_zan_num and the comment dialog stay null until the first load finishes.
		if (my_msg_num == null) {
			MyToast.AsToast("请检查网络", MyPersonal_Activity.this);
			return;
		}
		switch (v.getId()) {
		case R.id.ll_personal_liuyan:
			// The daily limit is checked against the server's count as the exact string "5".
			if (my_msg_num.equals("5")) {
				MyToast.AsToast("一天只能留言五次", MyPersonal_Activity.this);
			} else {
				dialog.show();
			}
			break;
		case R.id.ll_personal_zan:
			// Voting is optimistic. The icon, the flag and the count (for example 12 shown as 13)
			// change before the request, and a failure rolls them back. While the flag is "1", a
			// second tap does nothing.
			if (my_zan_num.equals("0")) {
				iv_personal_zan_num.setImageResource(R.drawable.toupiao_yes);
				my_zan_num = "1";
				tv_personal_zan_num.setText((zan_num + 1) + "");
				// Type "1" with empty text is the vote request, in contrast to type "2" with text
				// used for comments.
				HttpRts.Zan_("1", id, "",
						new OkHttpClientManager.ResultCallback<Zan>() {

							@Override
							public void onResponse(Zan response) {
								// Any status other than "1" shows the server's error text and
								// undoes the local vote: the icon is cleared and the count returns
								// to zan_num, for example 13 back to 12.
								if (!response.status.equals("1")) {
									MyToast.AsToast(response.error, MyPersonal_Activity.this);
									iv_personal_zan_num.setImageDrawable(null);
									my_zan_num = "0";
									tv_personal_zan_num.setText(zan_num + "");
								}
							}

							@Override
							public void onError(Request arg0, Exception arg1) {
								// A network failure rolls back the same three things as a refused
								// vote.
								MyToast.AsToast("网络错误", MyPersonal_Activity.this);
								iv_personal_zan_num.setImageDrawable(null);
								my_zan_num = "0";
								tv_personal_zan_num.setText(zan_num + "");
							}
						});
			}
			break;

		default:
			break;
		}
	}

	/**
	 * Builds a full-screen signature editor that can only be closed by its back or save buttons,
	 * since touching outside does nothing.
	 */
	public Dialog dialog_qm(Context at) {
		final Dialog mydialog = new Dialog(at, R.style.ActionSheetDialogStyle);
		mydialog.setContentView(R.layout.mypersonal_dialog_qm);
		mydialog.setCanceledOnTouchOutside(false);
		final EditText et_mypersonal_context = (EditText) mydialog
				.findViewById(R.id.et_mypersonal_context);
		final TextView tv_mypersonal_num = (TextView) mydialog
				.findViewById(R.id.tv_mypersonal_num);
		et_mypersonal_context.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Shows the current length over 16, for example "5/16" after five characters; this
				// listener only updates the text.
				tv_mypersonal_num.setText(s.toString().length() + "/16");
			}
		});
		mydialog.findViewById(R.id.ll_mypersonal_back).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						mydialog.dismiss();
					}
				});
		mydialog.findViewById(R.id.btn_mypersonal_bc).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						// On non-empty input the visible signature changes at once, before the
						// server replies. Because the Up_sign response and error are both ignored,
						// the new text stays on screen even if the upload fails.
						if (!et_mypersonal_context.getText().toString()
								.equals("")) {
							mydialog.dismiss();
							tv_personal_view.setText(et_mypersonal_context
									.getText().toString());
							HttpRts.Up_sign(et_mypersonal_context.getText()
									.toString(),
									new OkHttpClientManager.ResultCallback<Zan>() {

										@Override
										public void onResponse(Zan arg0) {
										}

										@Override
										public void onError(Request arg0,
												Exception arg1) {
										}
									});
						} else {
							MyToast.AsToast("请输入签名", MyPersonal_Activity.this);
						}
					}
				});
		android.view.WindowManager.LayoutParams params = mydialog.getWindow()
				.getAttributes();
		Resources resources = at.getResources();
		DisplayMetrics dm = resources.getDisplayMetrics();
		int width = dm.widthPixels;
		params.width = width;
		// Height as well as width is set to the screen size, unlike the comment dialog, which sets
		// only its width.
		params.height = dm.heightPixels;
		mydialog.getWindow().setAttributes(params);
		return mydialog;
	}
}

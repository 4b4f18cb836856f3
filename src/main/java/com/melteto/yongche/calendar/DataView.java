/*
 * Month calendar view built from a header with the month title and prev/next arrows, a
 * Sunday-first weekday row, and a day grid that show rebuilds for the month held in month. getData
 * and the arrows change month and then call show. Each day cell keeps its own Calendar and, when
 * tapped, builds a DateEntity through entity and passes it to the listener. The grid stays empty
 * until getData is called or an arrow is tapped.
 */
package com.melteto.yongche.calendar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melteto.yongche.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 月历选择：一个月一页，可翻上月、下月，点某天回调 OnSelectListener（DateEntity 为当天零点）
 */
public class DataView extends LinearLayout {
	private static final String[] WEEK = { "日", "一", "二", "三", "四", "五", "六" };
	private TextView tv_dataview_month;
	private LinearLayout days;
	private Calendar month = Calendar.getInstance();// 当前显示月份的 1 号
	private OnSelectListener onSelectListener;

	public interface OnSelectListener {
		void onSelected(DateEntity date);
	}

	public DataView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		setBackgroundColor(Color.WHITE);
		setClickable(true);// 点日历空白处不关闭外面的面板
		// The head layout is inflated without attaching and then added, so the findViewById calls
		// below find its title and arrows.
		addView(LayoutInflater.from(context).inflate(R.layout.dataview_head, this, false));
		tv_dataview_month = (TextView) findViewById(R.id.tv_dataview_month);
		LinearLayout week = new LinearLayout(context);
		for (String w : WEEK) {
			week.addView(cell(w, Color.GRAY));
		}
		addView(week);
		days = new LinearLayout(context);
		days.setOrientation(VERTICAL);
		addView(days);
		findViewById(R.id.tv_dataview_prev).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The arrows move from the held month; show then resets it to the 1st at midnight.
				month.add(Calendar.MONTH, -1);
				show();
			}
		});
		findViewById(R.id.tv_dataview_next).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				month.add(Calendar.MONTH, 1);
				show();
			}
		});
	}

	public void setOnSelectListener(OnSelectListener onSelectListener) {
		this.onSelectListener = onSelectListener;
	}

	/**
	 * 显示某月（"yyyy-MM" 或 "yyyy-MM-dd"），空串为本月
	 */
	public void getData(String date) {
		// Starts from now, so a null, short or unparsable date shows the current month.
		month = Calendar.getInstance();
		if (date != null && date.length() >= 7) {
			try {
				month.setTime(new SimpleDateFormat("yyyy-MM", Locale.CHINA).parse(date.substring(0, 7)));
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		show();
	}

	/** 显示日历（连同收起的外层面板） */
	public void showPopupWindow() {
		View v = this;
		// Walks up the parents, making each one visible, and stops at the first parent that is not
		// a View.
		while (v != null) {
			v.setVisibility(VISIBLE);
			ViewParent p = v.getParent();
			v = p instanceof View ? (View) p : null;
		}
	}

	/** 按 month 填日期格 */
	private void show() {
		month.set(Calendar.DAY_OF_MONTH, 1);
		zero(month);
		tv_dataview_month.setText(new SimpleDateFormat("yyyy年MM月", Locale.CHINA).format(month.getTime()));
		days.removeAllViews();
		Calendar today = zero(Calendar.getInstance());
		// DAY_OF_WEEK is 1 for Sunday, so a month starting on a Wednesday (4) gets 3 blanks.
		int blank = month.get(Calendar.DAY_OF_WEEK) - 1;// 1 号前空几格（周日开头）
		int max = month.getActualMaximum(Calendar.DAY_OF_MONTH);
		LinearLayout row = null;
		// Example: 3 blanks plus 31 days make 34 cells, with a new row at every multiple of 7, so
		// there are five rows and 6 cells in the last one.
		for (int i = 0; i < blank + max; i++) {
			if (i % 7 == 0) {
				row = new LinearLayout(getContext());
				days.addView(row);
			}
			if (i < blank) {
				row.addView(cell("", Color.BLACK));
				continue;
			}
			// Each day clones month so the listener keeps its own date; month itself is changed by
			// later navigation.
			final Calendar c = (Calendar) month.clone();
			c.set(Calendar.DAY_OF_MONTH, i - blank + 1);
			boolean isToday = c.getTimeInMillis() == today.getTimeInMillis();
			// Today is blue, earlier days grey and later days black; both sides are at midnight,
			// so the millisecond compare matches.
			TextView tv = cell(String.valueOf(i - blank + 1), isToday ? getResources().getColor(R.color.blue)
					: c.before(today) ? Color.GRAY : Color.BLACK);
			tv.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (onSelectListener != null) {
						onSelectListener.onSelected(entity(c));
					}
				}
			});
			row.addView(tv);
		}
		// 补齐最后一行
		while (row != null && row.getChildCount() < 7) {
			row.addView(cell("", Color.BLACK));
		}
	}

	private TextView cell(String text, int color) {
		TextView tv = new TextView(getContext());
		// Zero width with weight 1 gives seven equal columns; height is 40dp, e.g. 120 px at
		// density 3.
		tv.setLayoutParams(new LayoutParams(0, (int) (40 * getResources().getDisplayMetrics().density), 1));
		tv.setGravity(Gravity.CENTER);
		tv.setText(text);
		tv.setTextColor(color);
		return tv;
	}

	private static Calendar zero(Calendar c) {
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		return c;
	}

	private static DateEntity entity(Calendar c) {
		DateEntity d = new DateEntity();
		d.million = c.getTimeInMillis();
		// weekNum runs from 0 for Sunday to 6 for Saturday, which also indexes WEEK.
		d.weekNum = c.get(Calendar.DAY_OF_WEEK) - 1;
		d.weekName = "周" + WEEK[d.weekNum];
		d.date = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(c.getTime());
		// isToday is checked against the date at the time of the tap.
		d.isToday = d.million == zero(Calendar.getInstance()).getTimeInMillis();
		d.day = String.valueOf(c.get(Calendar.DAY_OF_MONTH));
		return d;
	}
}

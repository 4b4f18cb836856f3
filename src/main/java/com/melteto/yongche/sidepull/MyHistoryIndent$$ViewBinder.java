/*
 * Wires MyHistoryIndent's views to its fields and its back row to its click method, and later
 * clears those fields. bind looks up each view id in the given source, casts it to the field's
 * declared type and stores it on the target; unbind nulls the same thirteen fields. The
 * ll_hand_back view has no field and only receives a listener, so unbind has nothing of it to
 * clear.
 */
package com.melteto.yongche.sidepull;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melteto.yongche.R;

public class MyHistoryIndent$$ViewBinder<T extends MyHistoryIndent> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted description when the id is absent, so
    // every one of these ids must exist in the layout the activity inflates; castView likewise
    // reports a view whose class does not match the field's type.
    view = finder.findRequiredView(source, R.id.tv_history_money, "field 'tv_history_money'");
    target.tv_history_money = finder.castView(view, R.id.tv_history_money, "field 'tv_history_money'");
    view = finder.findRequiredView(source, R.id.tv_history_qianbao, "field 'tv_history_qianbao'");
    target.tv_history_qianbao = finder.castView(view, R.id.tv_history_qianbao, "field 'tv_history_qianbao'");
    view = finder.findRequiredView(source, R.id.tv_chepai, "field 'tv_chepai'");
    target.tv_chepai = finder.castView(view, R.id.tv_chepai, "field 'tv_chepai'");
    view = finder.findRequiredView(source, R.id.tv_endtime, "field 'tv_endtime'");
    target.tv_endtime = finder.castView(view, R.id.tv_endtime, "field 'tv_endtime'");
    view = finder.findRequiredView(source, R.id.tv_starttime, "field 'tv_starttime'");
    target.tv_starttime = finder.castView(view, R.id.tv_starttime, "field 'tv_starttime'");
    view = finder.findRequiredView(source, R.id.iv_histoty_car, "field 'iv_histoty_car'");
    target.iv_histoty_car = finder.castView(view, R.id.iv_histoty_car, "field 'iv_histoty_car'");
    view = finder.findRequiredView(source, R.id.tv_jiage, "field 'tv_jiage'");
    target.tv_jiage = finder.castView(view, R.id.tv_jiage, "field 'tv_jiage'");
    view = finder.findRequiredView(source, R.id.tv_history_endsite, "field 'tv_history_endsite'");
    target.tv_history_endsite = finder.castView(view, R.id.tv_history_endsite, "field 'tv_history_endsite'");
    view = finder.findRequiredView(source, R.id.tv_history_youhui, "field 'tv_history_youhui'");
    target.tv_history_youhui = finder.castView(view, R.id.tv_history_youhui, "field 'tv_history_youhui'");
    view = finder.findRequiredView(source, R.id.tv_hand, "field 'tv_hand'");
    target.tv_hand = finder.castView(view, R.id.tv_hand, "field 'tv_hand'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_history_startsite, "field 'tv_history_startsite'");
    target.tv_history_startsite = finder.castView(view, R.id.tv_history_startsite, "field 'tv_history_startsite'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    // The back row is bound for its click only; the DebouncingOnClickListener wrapper filters
    // rapid repeat taps before it passes the tapped view on to target.click.
    view = finder.findRequiredView(source, R.id.ll_hand_back, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.click(p0);
      }
    });
  }

  /**
   * Only the view fields are cleared; the listener set on ll_hand_back stays attached to that
   * view.
   */
  @Override public void unbind(T target) {
    target.tv_history_money = null;
    target.tv_history_qianbao = null;
    target.tv_chepai = null;
    target.tv_endtime = null;
    target.tv_starttime = null;
    target.iv_histoty_car = null;
    target.tv_jiage = null;
    target.tv_history_endsite = null;
    target.tv_history_youhui = null;
    target.tv_hand = null;
    target.tv_name = null;
    target.tv_history_startsite = null;
    target.tv_time = null;
  }
}

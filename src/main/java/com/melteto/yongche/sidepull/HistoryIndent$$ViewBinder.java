/*
 * Connects the views of a HistoryIndent screen to its fields and routes its back row's clicks to
 * its click method. Nineteen views are found by id in the source, cast to their field types and
 * stored on the target. The back row only gets a debouncing listener that calls target.click.
 * unbind sets the same nineteen fields back to null.
 */
package com.melteto.yongche.sidepull;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melteto.yongche.R;

public class HistoryIndent$$ViewBinder<T extends HistoryIndent> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout that lacks any of these ids fails here. It
   * does not leave a field null for later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field takes two steps: find the view by id, then cast it to the field's declared type.
    // The description string names the field in any error.
    view = finder.findRequiredView(source, R.id.tv_history_youhui, "field 'tv_history_youhui'");
    target.tv_history_youhui = finder.castView(view, R.id.tv_history_youhui, "field 'tv_history_youhui'");
    view = finder.findRequiredView(source, R.id.tv_history_shichang, "field 'tv_history_shichang'");
    target.tv_history_shichang = finder.castView(view, R.id.tv_history_shichang, "field 'tv_history_shichang'");
    view = finder.findRequiredView(source, R.id.tv_history_money, "field 'tv_history_money'");
    target.tv_history_money = finder.castView(view, R.id.tv_history_money, "field 'tv_history_money'");
    view = finder.findRequiredView(source, R.id.tv_sunhao, "field 'tv_sunhao'");
    target.tv_sunhao = finder.castView(view, R.id.tv_sunhao, "field 'tv_sunhao'");
    view = finder.findRequiredView(source, R.id.tv_history_startsite, "field 'tv_history_startsite'");
    target.tv_history_startsite = finder.castView(view, R.id.tv_history_startsite, "field 'tv_history_startsite'");
    view = finder.findRequiredView(source, R.id.tv_jiage, "field 'tv_jiage'");
    target.tv_jiage = finder.castView(view, R.id.tv_jiage, "field 'tv_jiage'");
    view = finder.findRequiredView(source, R.id.tv_history_haodian, "field 'tv_history_haodian'");
    target.tv_history_haodian = finder.castView(view, R.id.tv_history_haodian, "field 'tv_history_haodian'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.tv_chepai, "field 'tv_chepai'");
    target.tv_chepai = finder.castView(view, R.id.tv_chepai, "field 'tv_chepai'");
    view = finder.findRequiredView(source, R.id.tv_historyindent_tjc, "field 'tv_historyindent_tjc'");
    target.tv_historyindent_tjc = finder.castView(view, R.id.tv_historyindent_tjc, "field 'tv_historyindent_tjc'");
    view = finder.findRequiredView(source, R.id.tv_endtime, "field 'tv_endtime'");
    target.tv_endtime = finder.castView(view, R.id.tv_endtime, "field 'tv_endtime'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_starttime, "field 'tv_starttime'");
    target.tv_starttime = finder.castView(view, R.id.tv_starttime, "field 'tv_starttime'");
    view = finder.findRequiredView(source, R.id.tv_history_qianbao, "field 'tv_history_qianbao'");
    target.tv_history_qianbao = finder.castView(view, R.id.tv_history_qianbao, "field 'tv_history_qianbao'");
    // This is the one image field. castView yields an ImageView here, where every other field gets
    // a TextView.
    view = finder.findRequiredView(source, R.id.iv_histoty_car, "field 'iv_histoty_car'");
    target.iv_histoty_car = finder.castView(view, R.id.iv_histoty_car, "field 'iv_histoty_car'");
    view = finder.findRequiredView(source, R.id.tv_historyindent_mftime, "field 'tv_historyindent_mftime'");
    target.tv_historyindent_mftime = finder.castView(view, R.id.tv_historyindent_mftime, "field 'tv_historyindent_mftime'");
    // tv_hand is the header title that the activity sets after binding.
    view = finder.findRequiredView(source, R.id.tv_hand, "field 'tv_hand'");
    target.tv_hand = finder.castView(view, R.id.tv_hand, "field 'tv_hand'");
    view = finder.findRequiredView(source, R.id.tv_history_describe, "field 'tv_history_describe'");
    target.tv_history_describe = finder.castView(view, R.id.tv_history_describe, "field 'tv_history_describe'");
    view = finder.findRequiredView(source, R.id.tv_history_endsite, "field 'tv_history_endsite'");
    target.tv_history_endsite = finder.castView(view, R.id.tv_history_endsite, "field 'tv_history_endsite'");
    // ll_hand_back is bound only for its click. No field holds it, so unbind does not touch it.
    view = finder.findRequiredView(source, R.id.ll_hand_back, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      // DebouncingOnClickListener drops a click that arrives right after another, so a fast double
      // tap on back calls click once.
      @Override public void doClick(
        View p0
      ) {
        target.click(p0);
      }
    });
  }

  /**
   * Every field set in bind is cleared here, so the target keeps no view references after
   * unbinding. The back row's listener stays on its view.
   */
  @Override public void unbind(T target) {
    target.tv_history_youhui = null;
    target.tv_history_shichang = null;
    target.tv_history_money = null;
    target.tv_sunhao = null;
    target.tv_history_startsite = null;
    target.tv_jiage = null;
    target.tv_history_haodian = null;
    target.tv_time = null;
    target.tv_chepai = null;
    target.tv_historyindent_tjc = null;
    target.tv_endtime = null;
    target.tv_name = null;
    target.tv_starttime = null;
    target.tv_history_qianbao = null;
    target.iv_histoty_car = null;
    target.tv_historyindent_mftime = null;
    target.tv_hand = null;
    target.tv_history_describe = null;
    target.tv_history_endsite = null;
  }
}

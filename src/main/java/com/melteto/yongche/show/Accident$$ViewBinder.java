/*
 * Connects the Accident screen's views to its fields and routes taps on the back row to
 * Accident.click, in the form ButterKnife calls when Accident runs ButterKnife.bind(this). bind
 * looks up each required view by id in source, casts it to the field's type and assigns it. The
 * description string appears in the error raised when a view is missing. unbind clears the same
 * nine fields in the same order, so each field set in bind is nulled here.
 */
package com.melteto.yongche.show;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melteto.yongche.R;

public class Accident$$ViewBinder<T extends Accident> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The fields are named tv_violate_* while their ids are tv_accident_*; the description names
    // the field, so a missing-view error points at the field name.
    view = finder.findRequiredView(source, R.id.tv_accident_didian, "field 'tv_violate_didian'");
    target.tv_violate_didian = finder.castView(view, R.id.tv_accident_didian, "field 'tv_violate_didian'");
    view = finder.findRequiredView(source, R.id.tv_accident_name, "field 'tv_violate_name'");
    target.tv_violate_name = finder.castView(view, R.id.tv_accident_name, "field 'tv_violate_name'");
    view = finder.findRequiredView(source, R.id.tv_accident_time, "field 'tv_violate_time'");
    target.tv_violate_time = finder.castView(view, R.id.tv_accident_time, "field 'tv_violate_time'");
    view = finder.findRequiredView(source, R.id.tv_hand, "field 'tv_hand'");
    target.tv_hand = finder.castView(view, R.id.tv_hand, "field 'tv_hand'");
    view = finder.findRequiredView(source, R.id.tv_accident_shuoming, "field 'tv_violate_shuoming'");
    target.tv_violate_shuoming = finder.castView(view, R.id.tv_accident_shuoming, "field 'tv_violate_shuoming'");
    view = finder.findRequiredView(source, R.id.iv_accident_untreated, "field 'iv_violate_untreated'");
    target.iv_violate_untreated = finder.castView(view, R.id.iv_accident_untreated, "field 'iv_violate_untreated'");
    view = finder.findRequiredView(source, R.id.tv_accident_xingwei, "field 'tv_violate_xingwei'");
    target.tv_violate_xingwei = finder.castView(view, R.id.tv_accident_xingwei, "field 'tv_violate_xingwei'");
    view = finder.findRequiredView(source, R.id.tv_accident_chepai, "field 'tv_violate_chepai'");
    target.tv_violate_chepai = finder.castView(view, R.id.tv_accident_chepai, "field 'tv_violate_chepai'");
    view = finder.findRequiredView(source, R.id.tv_accident_biaoji, "field 'tv_violate_biaoji'");
    target.tv_violate_biaoji = finder.castView(view, R.id.tv_accident_biaoji, "field 'tv_violate_biaoji'");
    // The back row is fetched only to attach the listener; no field keeps it.
    view = finder.findRequiredView(source, R.id.ll_hand_back, "method 'click'");
    // ButterKnife's debouncing listener drops a rapid repeat click before forwarding the view to
    // target.click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  /**
   * Only fields are cleared; the click listener set in bind stays attached to the view.
   */
  @Override public void unbind(T target) {
    target.tv_violate_didian = null;
    target.tv_violate_name = null;
    target.tv_violate_time = null;
    target.tv_hand = null;
    target.tv_violate_shuoming = null;
    target.iv_violate_untreated = null;
    target.tv_violate_xingwei = null;
    target.tv_violate_chepai = null;
    target.tv_violate_biaoji = null;
  }
}

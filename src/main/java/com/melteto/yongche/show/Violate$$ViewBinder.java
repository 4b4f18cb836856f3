/*
 * Binds the Violate screen's twelve view fields by id from source, routes taps on the points
 * button and the back row to target.click, and clears the fields again in unbind. Each lookup uses
 * findRequiredView, so a layout missing any of these ids fails at bind time with a message built
 * from the description string. castView then converts the found view to the field's declared type,
 * such as TextView, Button or ImageView.
 */
package com.melteto.yongche.show;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melteto.yongche.R;

public class Violate$$ViewBinder<T extends Violate> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Each field lookup follows the same pattern of find by id, then cast and assign; no lookup
    // depends on another, so their order does not matter.
    View view = finder.findRequiredView(source, R.id.tv_violate_faxian, "field 'tv_violate_faxian'");
    target.tv_violate_faxian = finder.castView(view, R.id.tv_violate_faxian, "field 'tv_violate_faxian'");
    View view1 = finder.findRequiredView(source, R.id.tv_violate_chepai, "field 'tv_violate_chepai'");
    target.tv_violate_chepai = finder.castView(view1, R.id.tv_violate_chepai,
        "field 'tv_violate_chepai'");
    View view2 = finder.findRequiredView(source, R.id.tv_violate_didian, "field 'tv_violate_didian'");
    target.tv_violate_didian = finder.castView(view2, R.id.tv_violate_didian,
        "field 'tv_violate_didian'");
    View view3 = finder.findRequiredView(source, R.id.tv_violate_biaoji, "field 'tv_violate_biaoji'");
    target.tv_violate_biaoji = finder.castView(view3, R.id.tv_violate_biaoji,
        "field 'tv_violate_biaoji'");
    View view4 = finder.findRequiredView(source, R.id.tv_violate_name, "field 'tv_violate_name'");
    target.tv_violate_name = finder.castView(view4, R.id.tv_violate_name, "field 'tv_violate_name'");
    View view5 = finder.findRequiredView(source, R.id.tv_violate_xingwei, "field 'tv_violate_xingwei'");
    target.tv_violate_xingwei = finder.castView(view5, R.id.tv_violate_xingwei,
        "field 'tv_violate_xingwei'");
    View view6 = finder.findRequiredView(source, R.id.tv_violate_time, "field 'tv_violate_time'");
    target.tv_violate_time = finder.castView(view6, R.id.tv_violate_time, "field 'tv_violate_time'");
    // This button is both stored in a field and given a click listener, hence the combined
    // description.
    View view7 = finder.findRequiredView(source, R.id.btn_violate_ljjf,
        "field 'btn_violate_ljjf' and method 'click'");
    target.btn_violate_ljjf = finder.castView(view7, R.id.btn_violate_ljjf, "field 'btn_violate_ljjf'");
    // DebouncingOnClickListener wraps the forward to click, so repeated quick taps are filtered
    // before they reach the activity.
    view7.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.click(v);
      }
    });
    View view8 = finder.findRequiredView(source, R.id.tv_violate_shuju, "field 'tv_violate_shuju'");
    target.tv_violate_shuju = finder.castView(view8, R.id.tv_violate_shuju, "field 'tv_violate_shuju'");
    View view9 = finder.findRequiredView(source, R.id.iv_violate_untreated, "field 'iv_violate_untreated'");
    target.iv_violate_untreated = finder.castView(view9, R.id.iv_violate_untreated,
        "field 'iv_violate_untreated'");
    View view10 = finder.findRequiredView(source, R.id.tv_hand, "field 'tv_hand'");
    target.tv_hand = finder.castView(view10, R.id.tv_hand, "field 'tv_hand'");
    View view11 = finder.findRequiredView(source, R.id.tv_violate_shuoming, "field 'tv_violate_shuoming'");
    target.tv_violate_shuoming = finder.castView(view11, R.id.tv_violate_shuoming,
        "field 'tv_violate_shuoming'");
    // The back row is needed only for its click, so no field receives it.
    View view12 = finder.findRequiredView(source, R.id.ll_hand_back, "method 'click'");
    view12.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.click(v);
      }
    });
  }

  /**
   * Clears all twelve bound fields; the back row has no field to clear.
   */
  @Override public void unbind(T target) {
    target.tv_violate_faxian = null;
    target.tv_violate_chepai = null;
    target.tv_violate_didian = null;
    target.tv_violate_biaoji = null;
    target.tv_violate_name = null;
    target.tv_violate_xingwei = null;
    target.tv_violate_time = null;
    target.btn_violate_ljjf = null;
    target.tv_violate_shuju = null;
    target.iv_violate_untreated = null;
    target.tv_hand = null;
    target.tv_violate_shuoming = null;
  }
}

/*
 * Looks up seventeen views of WithdrawDeposit by id, casts each to its field's type and assigns
 * it. It then attaches a debounced listener to the back area that calls click(). unbind nulls
 * those same seventeen fields. bind needs the layout already set on the source, otherwise each
 * required lookup fails.
 */
package com.melteto.yongche.sidepull;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melteto.yongche.R;

public class WithdrawDeposit$$ViewBinder<T extends WithdrawDeposit> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for every lookup, and each findRequiredView and castView pair must name the
    // same id.
    View view;
    view = finder.findRequiredView(source, R.id.tv_end, "field 'tv_end'");
    target.tv_end = finder.castView(view, R.id.tv_end, "field 'tv_end'");
    view = finder.findRequiredView(source, R.id.tv_xian2, "field 'tv_xian2'");
    target.tv_xian2 = finder.castView(view, R.id.tv_xian2, "field 'tv_xian2'");
    // The field overtime is bound to the id timeover, so a rename on either side must keep this
    // pair in step.
    view = finder.findRequiredView(source, R.id.timeover, "field 'overtime'");
    target.overtime = finder.castView(view, R.id.timeover, "field 'overtime'");
    // castView fails with a message naming the field if the found view is not of the field's type,
    // for example an ImageView layout entry bound to a TextView field.
    view = finder.findRequiredView(source, R.id.iv_over, "field 'iv_over'");
    target.iv_over = finder.castView(view, R.id.iv_over, "field 'iv_over'");
    view = finder.findRequiredView(source, R.id.tv_xian3, "field 'tv_xian3'");
    target.tv_xian3 = finder.castView(view, R.id.tv_xian3, "field 'tv_xian3'");
    view = finder.findRequiredView(source, R.id.starttime, "field 'starttime'");
    target.starttime = finder.castView(view, R.id.starttime, "field 'starttime'");
    view = finder.findRequiredView(source, R.id.iv_start, "field 'iv_start'");
    target.iv_start = finder.castView(view, R.id.iv_start, "field 'iv_start'");
    view = finder.findRequiredView(source, R.id.tv_withdraw_status, "field 'tv_withdraw_status'");
    target.tv_withdraw_status = finder.castView(view, R.id.tv_withdraw_status, "field 'tv_withdraw_status'");
    view = finder.findRequiredView(source, R.id.updatetime, "field 'updatetime'");
    target.updatetime = finder.castView(view, R.id.updatetime, "field 'updatetime'");
    view = finder.findRequiredView(source, R.id.endtime, "field 'endtime'");
    target.endtime = finder.castView(view, R.id.endtime, "field 'endtime'");
    view = finder.findRequiredView(source, R.id.tv_xian1, "field 'tv_xian1'");
    target.tv_xian1 = finder.castView(view, R.id.tv_xian1, "field 'tv_xian1'");
    view = finder.findRequiredView(source, R.id.tv_hand, "field 'tv_hand'");
    target.tv_hand = finder.castView(view, R.id.tv_hand, "field 'tv_hand'");
    view = finder.findRequiredView(source, R.id.iv_end, "field 'iv_end'");
    target.iv_end = finder.castView(view, R.id.iv_end, "field 'iv_end'");
    view = finder.findRequiredView(source, R.id.tv_start, "field 'tv_start'");
    target.tv_start = finder.castView(view, R.id.tv_start, "field 'tv_start'");
    view = finder.findRequiredView(source, R.id.tv_over, "field 'tv_over'");
    target.tv_over = finder.castView(view, R.id.tv_over, "field 'tv_over'");
    view = finder.findRequiredView(source, R.id.tv_update, "field 'tv_update'");
    target.tv_update = finder.castView(view, R.id.tv_update, "field 'tv_update'");
    view = finder.findRequiredView(source, R.id.iv_update, "field 'iv_update'");
    target.iv_update = finder.castView(view, R.id.iv_update, "field 'iv_update'");
    // The back area is looked up only to attach the listener; no field holds it, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.ll_hand_back, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click();
      }
    });
  }

  /**
   * Clears every bound field so the activity drops its view references; the click listener set in
   * bind stays on the view.
   */
  @Override public void unbind(T target) {
    target.tv_end = null;
    target.tv_xian2 = null;
    target.overtime = null;
    target.iv_over = null;
    target.tv_xian3 = null;
    target.starttime = null;
    target.iv_start = null;
    target.tv_withdraw_status = null;
    target.updatetime = null;
    target.endtime = null;
    target.tv_xian1 = null;
    target.tv_hand = null;
    target.iv_end = null;
    target.tv_start = null;
    target.tv_over = null;
    target.tv_update = null;
    target.iv_update = null;
  }
}

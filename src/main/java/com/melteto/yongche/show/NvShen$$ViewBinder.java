/*
 * Connects the fields of a NvShen to the views of its layout and sends clicks on six views to
 * NvShen.click. bind looks up each id in source through the Finder, casts the view to the type of
 * the field being assigned, and stores it. For each click id, bind attaches a debouncing listener
 * that calls target.click with the clicked view. unbind later sets all 18 fields back to null but
 * leaves the listeners on the views.
 */
package com.melteto.yongche.show;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melteto.yongche.R;

/**
 * T is NvShen or a subclass, and every assignment below writes a package-access field that NvShen
 * declares, so renaming or removing one of those fields breaks this class.
 */
public class NvShen$$ViewBinder<T extends com.melteto.yongche.show.NvShen> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup. Each listener captures target, not view, so
    // reassigning view afterwards does not change which object handles a click.
    View view;
    // findRequiredView throws with the quoted description in its message when the id is missing
    // from source, so the layout must hold every id used here. castView then casts to the type
    // inferred from the assigned field.
    view = finder.findRequiredView(source, R.id.rl_ns_pt_3, "field 'rl_ns_pt_3'");
    target.rl_ns_pt_3 = finder.castView(view, R.id.rl_ns_pt_3, "field 'rl_ns_pt_3'");
    view = finder.findRequiredView(source, R.id.iv_ns_pt_3, "field 'iv_ns_pt_3'");
    target.iv_ns_pt_3 = finder.castView(view, R.id.iv_ns_pt_3, "field 'iv_ns_pt_3'");
    view = finder.findRequiredView(source, R.id.iv_ns_pt_2, "field 'iv_ns_pt_2'");
    target.iv_ns_pt_2 = finder.castView(view, R.id.iv_ns_pt_2, "field 'iv_ns_pt_2'");
    view = finder.findRequiredView(source, R.id.tv_ns_issex, "field 'tv_ns_issex'");
    target.tv_ns_issex = finder.castView(view, R.id.tv_ns_issex, "field 'tv_ns_issex'");
    // ll_ns_pt_choice is both a stored field and a click source, so this one lookup serves both,
    // and its description names the field and the method.
    view = finder.findRequiredView(source, R.id.ll_ns_pt_choice, "field 'll_ns_pt_choice' and method 'click'");
    target.ll_ns_pt_choice = finder.castView(view, R.id.ll_ns_pt_choice, "field 'll_ns_pt_choice'");
    // DebouncingOnClickListener drops clicks that arrive while it is still disabled from the
    // previous one, so rapid repeat taps do not each call click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_hand, "field 'rl_hand'");
    target.rl_hand = finder.castView(view, R.id.rl_hand, "field 'rl_hand'");
    view = finder.findRequiredView(source, R.id.rl_ns_pt_2, "field 'rl_ns_pt_2'");
    target.rl_ns_pt_2 = finder.castView(view, R.id.rl_ns_pt_2, "field 'rl_ns_pt_2'");
    view = finder.findRequiredView(source, R.id.ll_ns_pt_1, "field 'll_ns_pt_1'");
    target.ll_ns_pt_1 = finder.castView(view, R.id.ll_ns_pt_1, "field 'll_ns_pt_1'");
    view = finder.findRequiredView(source, R.id.tv_ns_choice, "field 'tv_ns_choice'");
    target.tv_ns_choice = finder.castView(view, R.id.tv_ns_choice, "field 'tv_ns_choice'");
    view = finder.findRequiredView(source, R.id.rl_ns_pt_1, "field 'rl_ns_pt_1'");
    target.rl_ns_pt_1 = finder.castView(view, R.id.rl_ns_pt_1, "field 'rl_ns_pt_1'");
    view = finder.findRequiredView(source, R.id.tv_ns_istrue, "field 'tv_ns_istrue'");
    target.tv_ns_istrue = finder.castView(view, R.id.tv_ns_istrue, "field 'tv_ns_istrue'");
    view = finder.findRequiredView(source, R.id.tv_ns_err, "field 'tv_ns_err'");
    target.tv_ns_err = finder.castView(view, R.id.tv_ns_err, "field 'tv_ns_err'");
    view = finder.findRequiredView(source, R.id.iv_ns_choice, "field 'iv_ns_choice'");
    target.iv_ns_choice = finder.castView(view, R.id.iv_ns_choice, "field 'iv_ns_choice'");
    view = finder.findRequiredView(source, R.id.tv_hand, "field 'tv_hand'");
    target.tv_hand = finder.castView(view, R.id.tv_hand, "field 'tv_hand'");
    view = finder.findRequiredView(source, R.id.tv_ns_status, "field 'tv_ns_status'");
    target.tv_ns_status = finder.castView(view, R.id.tv_ns_status, "field 'tv_ns_status'");
    view = finder.findRequiredView(source, R.id.rl_ns_pt_4, "field 'rl_ns_pt_4'");
    target.rl_ns_pt_4 = finder.castView(view, R.id.rl_ns_pt_4, "field 'rl_ns_pt_4'");
    view = finder.findRequiredView(source, R.id.iv_ns_pt_4, "field 'iv_ns_pt_4'");
    target.iv_ns_pt_4 = finder.castView(view, R.id.iv_ns_pt_4, "field 'iv_ns_pt_4'");
    view = finder.findRequiredView(source, R.id.iv_ns_pt_1, "field 'iv_ns_pt_1'");
    target.iv_ns_pt_1 = finder.castView(view, R.id.iv_ns_pt_1, "field 'iv_ns_pt_1'");
    // From here on the ids are bound only for clicks. No field holds these five views, so unbind
    // has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.ll_hand_back, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_ns_sc_1, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_ns_sc_2, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_ns_sc_3, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_ns_sc_4, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  /**
   * Nulls the 18 fields that bind assigned, so the activity no longer holds the views. The click
   * listeners set in bind are left in place.
   */
  @Override
  public void unbind(T target) {
    target.rl_ns_pt_3 = null;
    target.iv_ns_pt_3 = null;
    target.iv_ns_pt_2 = null;
    target.tv_ns_issex = null;
    target.ll_ns_pt_choice = null;
    target.rl_hand = null;
    target.rl_ns_pt_2 = null;
    target.ll_ns_pt_1 = null;
    target.tv_ns_choice = null;
    target.rl_ns_pt_1 = null;
    target.tv_ns_istrue = null;
    target.tv_ns_err = null;
    target.iv_ns_choice = null;
    target.tv_hand = null;
    target.tv_ns_status = null;
    target.rl_ns_pt_4 = null;
    target.iv_ns_pt_4 = null;
    target.iv_ns_pt_1 = null;
  }
}

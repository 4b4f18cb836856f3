/*
 * Connects TheCarAlso's view fields and click handling to the inflated layout. bind looks up each
 * required view by id in source, casts it into the matching field of target, and attaches click
 * listeners that all forward to target.click. unbind clears the same fields again. bind has to run
 * before the activity reads any of these fields. Every lookup goes through findRequiredView, so a
 * layout that lacks one of these ids makes bind fail rather than leave the field null.
 */
package com.melteto.yongche;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class TheCarAlso$$ViewBinder<T extends com.melteto.yongche.TheCarAlso> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls finds one view and stores it in target. The quoted text is only used to
   * describe the field or method in the error raised when a view is missing or has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_caralso_jfdjs, "field 'tv_caralso_jfdjs'");
    target.tv_caralso_jfdjs = finder.castView(view, R.id.tv_caralso_jfdjs, "field 'tv_caralso_jfdjs'");
    view = finder.findRequiredView(source, R.id.tv_caralso_hd_money, "field 'tv_caralso_hd_money'");
    target.tv_caralso_hd_money = finder.castView(view, R.id.tv_caralso_hd_money, "field 'tv_caralso_hd_money'");
    view = finder.findRequiredView(source, R.id.tv_caralso_xian, "field 'tv_caralso_xian'");
    target.tv_caralso_xian = finder.castView(view, R.id.tv_caralso_xian, "field 'tv_caralso_xian'");
    view = finder.findRequiredView(source, R.id.tv_total_mileage, "field 'tv_total_mileage'");
    target.tv_total_mileage = finder.castView(view, R.id.tv_total_mileage, "field 'tv_total_mileage'");
    view = finder.findRequiredView(source, R.id.tv_caralso_chepai, "field 'tv_chepai'");
    target.tv_chepai = finder.castView(view, R.id.tv_caralso_chepai, "field 'tv_chepai'");
    view = finder.findRequiredView(source, R.id.tv_pic, "field 'tv_pic'");
    target.tv_pic = finder.castView(view, R.id.tv_pic, "field 'tv_pic'");
    view = finder.findRequiredView(source, R.id.ll_caralso_electricity, "field 'll_caralso_electricity'");
    target.ll_caralso_electricity = finder.castView(view, R.id.ll_caralso_electricity, "field 'll_caralso_electricity'");
    view = finder.findRequiredView(source, R.id.tv_caralso_specialcar, "field 'tv_caralso_specialcar'");
    target.tv_caralso_specialcar = finder.castView(view, R.id.tv_caralso_specialcar, "field 'tv_caralso_specialcar'");
    // The view with id dt is stored as txtView, the label that the activity's two timers write the
    // running time or the countdown into.
    view = finder.findRequiredView(source, R.id.dt, "field 'txtView'");
    target.txtView = finder.castView(view, R.id.dt, "field 'txtView'");
    // btn_givecar is both kept in a field and wired to click, so its description names both uses.
    view = finder.findRequiredView(source, R.id.btn_givecar, "field 'btn_givecar' and method 'click'");
    target.btn_givecar = finder.castView(view, R.id.btn_givecar, "field 'btn_givecar'");
    // DebouncingOnClickListener ignores a second click that arrives before its reset has run on
    // the main thread, so a quick double tap reaches click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_caralso_haodian, "field 'tv_caralso_haodian'");
    target.tv_caralso_haodian = finder.castView(view, R.id.tv_caralso_haodian, "field 'tv_caralso_haodian'");
    view = finder.findRequiredView(source, R.id.lv_caralso_hc, "field 'lv_caralso_hc'");
    target.lv_caralso_hc = finder.castView(view, R.id.lv_caralso_hc, "field 'lv_caralso_hc'");
    view = finder.findRequiredView(source, R.id.tv_caralso_carname, "field 'tv_carname'");
    target.tv_carname = finder.castView(view, R.id.tv_caralso_carname, "field 'tv_carname'");
    view = finder.findRequiredView(source, R.id.tv_caralso_chonse, "field 'tv_caralso_chonse'");
    target.tv_caralso_chonse = finder.castView(view, R.id.tv_caralso_chonse, "field 'tv_caralso_chonse'");
    view = finder.findRequiredView(source, R.id.tv_hand, "field 'tv_hand'");
    target.tv_hand = finder.castView(view, R.id.tv_hand, "field 'tv_hand'");
    view = finder.findRequiredView(source, R.id.tv_electricity, "field 'tv_electricity'");
    target.tv_electricity = finder.castView(view, R.id.tv_electricity, "field 'tv_electricity'");
    // The remaining five views are only clickable, and no field holds them, so unbind has nothing
    // to clear for them. Each listener hands the tapped view to click, which switches on its id.
    view = finder.findRequiredView(source, R.id.tv_jifei, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_closedoor, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_opendoor, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_findcar, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_hand_back, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  /**
   * Clears exactly the sixteen fields that bind set. The click listeners stay attached to their
   * views and still reference target.
   */
  @Override public void unbind(T target) {
    target.tv_caralso_jfdjs = null;
    target.tv_caralso_hd_money = null;
    target.tv_caralso_xian = null;
    target.tv_total_mileage = null;
    target.tv_chepai = null;
    target.tv_pic = null;
    target.ll_caralso_electricity = null;
    target.tv_caralso_specialcar = null;
    target.txtView = null;
    target.btn_givecar = null;
    target.tv_caralso_haodian = null;
    target.lv_caralso_hc = null;
    target.tv_carname = null;
    target.tv_caralso_chonse = null;
    target.tv_hand = null;
    target.tv_electricity = null;
  }
}

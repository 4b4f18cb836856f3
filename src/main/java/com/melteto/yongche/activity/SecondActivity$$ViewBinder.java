/*
 * Connects a SecondActivity instance to its inflated layout. bind looks up twenty-eight views by
 * resource id inside source, casts each to the type of the matching activity field and stores it
 * there. It also hooks eleven views to the activity's single click method: three of them are
 * stored as fields, the other eight only get a listener. bind can run only after the layout exists
 * in source, which is why the activity calls ButterKnife.bind(this) right after setContentView.
 * unbind sets the same twenty-eight fields back to null.
 */
package com.melteto.yongche.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melteto.yongche.R;

/**
 * Binding T to SecondActivity lets bind write the activity's package-private fields and call click
 * directly, so those members must stay non-private and keep these exact names.
 */
public class SecondActivity$$ViewBinder<T extends SecondActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The local view is reused for every lookup, so each click listener has to be attached before
   * the next findRequiredView overwrites it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail with an error that quotes the description string,
    // so a layout that drops one of these ids crashes here instead of leaving a null field for
    // later.
    view = finder.findRequiredView(source, R.id.content_scroll_layout, "field 'content_scroll_layout'");
    // castView checks the found view against the declared field type, ContentScrollView in this
    // case; a layout element of another class makes bind throw.
    target.content_scroll_layout = finder.castView(view, R.id.content_scroll_layout, "field 'content_scroll_layout'");
    view = finder.findRequiredView(source, R.id.text_view, "field 'text_view'");
    target.text_view = finder.castView(view, R.id.text_view, "field 'text_view'");
    view = finder.findRequiredView(source, R.id.iv_second_view_imag2, "field 'iv_second_view_imag2'");
    target.iv_second_view_imag2 = finder.castView(view, R.id.iv_second_view_imag2, "field 'iv_second_view_imag2'");
    view = finder.findRequiredView(source, R.id.iv_second_view_imag1, "field 'iv_second_view_imag1'");
    target.iv_second_view_imag1 = finder.castView(view, R.id.iv_second_view_imag1, "field 'iv_second_view_imag1'");
    view = finder.findRequiredView(source, R.id.iv_second_collect, "field 'iv_second_collect'");
    target.iv_second_collect = finder.castView(view, R.id.iv_second_collect, "field 'iv_second_collect'");
    view = finder.findRequiredView(source, R.id.tv_second_view_pay_num1, "field 'tv_second_view_pay_num1'");
    target.tv_second_view_pay_num1 = finder.castView(view, R.id.tv_second_view_pay_num1, "field 'tv_second_view_pay_num1'");
    view = finder.findRequiredView(source, R.id.tv_second_view_days, "field 'tv_second_view_days'");
    target.tv_second_view_days = finder.castView(view, R.id.tv_second_view_days, "field 'tv_second_view_days'");
    view = finder.findRequiredView(source, R.id.tv_second_view_complete, "field 'tv_second_view_complete'");
    target.tv_second_view_complete = finder.castView(view, R.id.tv_second_view_complete, "field 'tv_second_view_complete'");
    // The description names the field, not the id, which is why it reads mScrollLayout while the
    // id is scroll_down_layout.
    view = finder.findRequiredView(source, R.id.scroll_down_layout, "field 'mScrollLayout'");
    target.mScrollLayout = finder.castView(view, R.id.scroll_down_layout, "field 'mScrollLayout'");
    view = finder.findRequiredView(source, R.id.tv_second_view_city, "field 'tv_second_view_city'");
    target.tv_second_view_city = finder.castView(view, R.id.tv_second_view_city, "field 'tv_second_view_city'");
    view = finder.findRequiredView(source, R.id.iv_second_view_hand, "field 'iv_second_view_hand'");
    target.iv_second_view_hand = finder.castView(view, R.id.iv_second_view_hand, "field 'iv_second_view_hand'");
    view = finder.findRequiredView(source, R.id.tv_second_view_pay_num2, "field 'tv_second_view_pay_num2'");
    target.tv_second_view_pay_num2 = finder.castView(view, R.id.tv_second_view_pay_num2, "field 'tv_second_view_pay_num2'");
    view = finder.findRequiredView(source, R.id.tv_second_view_persons, "field 'tv_second_view_persons'");
    target.tv_second_view_persons = finder.castView(view, R.id.tv_second_view_persons, "field 'tv_second_view_persons'");
    view = finder.findRequiredView(source, R.id.lv_second_ly, "field 'lv_second_ly'");
    target.lv_second_ly = finder.castView(view, R.id.lv_second_ly, "field 'lv_second_ly'");
    view = finder.findRequiredView(source, R.id.bmapView_second, "field 'bmapView_second'");
    target.bmapView_second = finder.castView(view, R.id.bmapView_second, "field 'bmapView_second'");
    // The description names both a field and a method because this view is stored and also routed
    // to click, so an error reports both bindings.
    view = finder.findRequiredView(source, R.id.iv_second_view_xl, "field 'iv_second_view_xl' and method 'click'");
    target.iv_second_view_xl = finder.castView(view, R.id.iv_second_view_xl, "field 'iv_second_view_xl'");
    // DebouncingOnClickListener drops further clicks until a re-enable it posts has run on the
    // main thread; doClick runs only for the accepted click.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // Passing the clicked view lets click tell its eleven sources apart by getId().
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_second_change, "field 'btn_second_change' and method 'click'");
    target.btn_second_change = finder.castView(view, R.id.btn_second_change, "field 'btn_second_change'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.second_view, "field 'second_view'");
    target.second_view = finder.castView(view, R.id.second_view, "field 'second_view'");
    view = finder.findRequiredView(source, R.id.iv_second_view_ok, "field 'iv_second_view_ok'");
    target.iv_second_view_ok = finder.castView(view, R.id.iv_second_view_ok, "field 'iv_second_view_ok'");
    view = finder.findRequiredView(source, R.id.tv_second_view_cont, "field 'tv_second_view_cont'");
    target.tv_second_view_cont = finder.castView(view, R.id.tv_second_view_cont, "field 'tv_second_view_cont'");
    view = finder.findRequiredView(source, R.id.tv_second_view_pay_num3, "field 'tv_second_view_pay_num3'");
    target.tv_second_view_pay_num3 = finder.castView(view, R.id.tv_second_view_pay_num3, "field 'tv_second_view_pay_num3'");
    view = finder.findRequiredView(source, R.id.tv_second_view_money, "field 'tv_second_view_money'");
    target.tv_second_view_money = finder.castView(view, R.id.tv_second_view_money, "field 'tv_second_view_money'");
    view = finder.findRequiredView(source, R.id.pb_crowdfunding, "field 'pb_crowdfunding'");
    target.pb_crowdfunding = finder.castView(view, R.id.pb_crowdfunding, "field 'pb_crowdfunding'");
    // ll_second_hand is stored as well as clickable because the activity changes its background
    // alpha while the panel scrolls, and a click on it goes back.
    view = finder.findRequiredView(source, R.id.ll_second_hand, "field 'll_second_hand' and method 'click'");
    target.ll_second_hand = finder.castView(view, R.id.ll_second_hand, "field 'll_second_hand'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_second_view_name, "field 'tv_second_view_name'");
    target.tv_second_view_name = finder.castView(view, R.id.tv_second_view_name, "field 'tv_second_view_name'");
    view = finder.findRequiredView(source, R.id.tv_second_view_adress, "field 'tv_second_view_adress'");
    target.tv_second_view_adress = finder.castView(view, R.id.tv_second_view_adress, "field 'tv_second_view_adress'");
    view = finder.findRequiredView(source, R.id.tv_second_view_status, "field 'tv_second_view_status'");
    target.tv_second_view_status = finder.castView(view, R.id.tv_second_view_status, "field 'tv_second_view_status'");
    view = finder.findRequiredView(source, R.id.iv_second_view_imag3, "field 'iv_second_view_imag3'");
    target.iv_second_view_imag3 = finder.castView(view, R.id.iv_second_view_imag3, "field 'iv_second_view_imag3'");
    // From here on, views are only wired to click and not stored, so unbind has nothing to clear
    // for them; ll_second_xinxi has no case in click's switch, so its clicks reach the default
    // branch.
    view = finder.findRequiredView(source, R.id.ll_second_xinxi, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.click(p0);
        }
      });
    // The three pay buttons share the handler; click maps each id to a fixed amount string.
    view = finder.findRequiredView(source, R.id.btn_second_view_pay_1, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_second_view_pay_2, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_second_view_pay_3, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_second_ly, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_second_share, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_second_collect, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.click(p0);
        }
      });
    // This is the last required lookup, so a bind that returns normally has set every one of the
    // twenty-eight fields to a non-null view.
    view = finder.findRequiredView(source, R.id.ll_second_partake, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.click(p0);
        }
      });
  }

  /**
   * unbind clears the stored fields in the same order bind set them; the eleven click listeners
   * stay on their views and still hold target.
   */
  @Override public void unbind(T target) {
    target.content_scroll_layout = null;
    target.text_view = null;
    target.iv_second_view_imag2 = null;
    target.iv_second_view_imag1 = null;
    target.iv_second_collect = null;
    target.tv_second_view_pay_num1 = null;
    target.tv_second_view_days = null;
    target.tv_second_view_complete = null;
    target.mScrollLayout = null;
    target.tv_second_view_city = null;
    target.iv_second_view_hand = null;
    target.tv_second_view_pay_num2 = null;
    target.tv_second_view_persons = null;
    target.lv_second_ly = null;
    target.bmapView_second = null;
    target.iv_second_view_xl = null;
    target.btn_second_change = null;
    target.second_view = null;
    target.iv_second_view_ok = null;
    target.tv_second_view_cont = null;
    target.tv_second_view_pay_num3 = null;
    target.tv_second_view_money = null;
    target.pb_crowdfunding = null;
    target.ll_second_hand = null;
    target.tv_second_view_name = null;
    target.tv_second_view_adress = null;
    target.tv_second_view_status = null;
    target.iv_second_view_imag3 = null;
  }
}

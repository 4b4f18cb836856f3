/*
 * Connects a Setting activity to its layout with ButterKnife. bind looks up three text views into
 * fields and attaches a debouncing listener, forwarding to target.click, to each of eight tappable
 * ids. unbind nulls only the three fields. Every lookup uses findRequiredView, so a layout that
 * lacks any of these ids fails at bind time with an error naming the field or method.
 */
package com.melteto.yongche.show;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melteto.yongche.R;

public class Setting$$ViewBinder<T extends Setting> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // These three are the only views the activity keeps; the others are looked up just to attach a
    // listener.
    view = finder.findRequiredView(source, R.id.tv_mysetting_status, "field 'tv_mysetting_status'");
    target.tv_mysetting_status = finder.castView(view, R.id.tv_mysetting_status, "field 'tv_mysetting_status'");
    view = finder.findRequiredView(source, R.id.tv_setting_banben, "field 'tv_setting_banben'");
    target.tv_setting_banben = finder.castView(view, R.id.tv_setting_banben, "field 'tv_setting_banben'");
    view = finder.findRequiredView(source, R.id.tv_hand, "field 'tv_hand'");
    target.tv_hand = finder.castView(view, R.id.tv_hand, "field 'tv_hand'");
    view = finder.findRequiredView(source, R.id.ll_setting_fwxy, "method 'click'");
    // Debouncing drops a second tap that comes before the first is handled, so one quick double
    // tap cannot open the same page twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_setting_gxqc, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_hand_back, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.click(p0);
        }
      });
    // The logout button goes through the same click method, which picks the action by view id.
    view = finder.findRequiredView(source, R.id.btn_finish, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_setting_gywm, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_setting_cjwt, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_setting_djb, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_setting_invoice, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.click(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.tv_mysetting_status = null;
    target.tv_setting_banben = null;
    target.tv_hand = null;
  }
}

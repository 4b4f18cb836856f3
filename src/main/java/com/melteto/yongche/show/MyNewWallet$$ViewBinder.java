/*
 * Connects MyNewWallet to its layout. bind fetches three text views into the target's fields and
 * wires five clickable views, so each tap calls target.click with the tapped view, which then
 * switches on its id. Every listener is a DebouncingOnClickListener, which drops extra taps that
 * arrive before the previous one has been handled. unbind clears only the three fields, and the
 * click listeners stay on their views.
 */
package com.melteto.yongche.show;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melteto.yongche.R;

public class MyNewWallet$$ViewBinder<T extends MyNewWallet> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field lookup throws if its id is not in the layout, so the layout must contain all
    // three text views.
    view = finder.findRequiredView(source, R.id.tv_newhand, "field 'tv_newhand'");
    target.tv_newhand = finder.castView(view, R.id.tv_newhand, "field 'tv_newhand'");
    view = finder.findRequiredView(source, R.id.tv_newwallet_integral, "field 'tv_newwallet_integral'");
    target.tv_newwallet_integral = finder.castView(view, R.id.tv_newwallet_integral, "field 'tv_newwallet_integral'");
    view = finder.findRequiredView(source, R.id.tv_newwallet_money, "field 'tv_newwallet_money'");
    target.tv_newwallet_money = finder.castView(view, R.id.tv_newwallet_money, "field 'tv_newwallet_money'");
    // Here the quoted text names the bound method, so a missing id fails with a message that
    // points at click rather than at a field.
    view = finder.findRequiredView(source, R.id.ll_newhand_back, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_newwallet_balance, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_newwallet_red, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_newwallet_integral, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_newwallet_cz, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tv_newhand = null;
    target.tv_newwallet_integral = null;
    target.tv_newwallet_money = null;
  }
}

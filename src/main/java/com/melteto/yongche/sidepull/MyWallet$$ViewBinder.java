/*
 * Binds MyWallet's six view fields and routes clicks from four views to the single llHandBack
 * method, which tells them apart by view id. Three of those views, btn_sqtx, btn_wallet_jbzj and
 * tv_hand_right, are both stored in a field and given a listener; ll_hand_back only gets the
 * listener. unbind nulls the six fields and leaves every listener in place.
 */
package com.melteto.yongche.sidepull;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melteto.yongche.R;

public class MyWallet$$ViewBinder<T extends MyWallet> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_hand, "field 'tv_hand'");
    target.tv_hand = finder.castView(view, R.id.tv_hand, "field 'tv_hand'");
    view = finder.findRequiredView(source, R.id.tv_wallet_money, "field 'tv_wallet_money'");
    target.tv_wallet_money = finder.castView(view, R.id.tv_wallet_money, "field 'tv_wallet_money'");
    // The view found here is used both for the cast into btn_sqtx and for the listener, so the
    // field and the clickable view are the same object.
    view = finder.findRequiredView(source, R.id.btn_sqtx, "field 'btn_sqtx' and method 'llHandBack'");
    target.btn_sqtx = finder.castView(view, R.id.btn_sqtx, "field 'btn_sqtx'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.llHandBack(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_hand, "field 'rl_hand'");
    target.rl_hand = finder.castView(view, R.id.rl_hand, "field 'rl_hand'");
    view = finder.findRequiredView(source, R.id.btn_wallet_jbzj, "field 'btn_wallet_jbzj' and method 'llHandBack'");
    target.btn_wallet_jbzj = finder.castView(view, R.id.btn_wallet_jbzj, "field 'btn_wallet_jbzj'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.llHandBack(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_hand_right, "field 'tv_hand_right' and method 'llHandBack'");
    target.tv_hand_right = finder.castView(view, R.id.tv_hand_right, "field 'tv_hand_right'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.llHandBack(p0);
      }
    });
    // ll_hand_back needs no field because llHandBack only compares its id. Each listener wraps the
    // call in DebouncingOnClickListener, which drops rapid repeat taps.
    view = finder.findRequiredView(source, R.id.ll_hand_back, "method 'llHandBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.llHandBack(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tv_hand = null;
    target.tv_wallet_money = null;
    target.btn_sqtx = null;
    target.rl_hand = null;
    target.btn_wallet_jbzj = null;
    target.tv_hand_right = null;
  }
}

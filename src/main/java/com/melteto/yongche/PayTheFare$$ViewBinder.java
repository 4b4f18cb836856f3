/*
 * Connects the payment screen's views to a PayTheFare instance and routes their events back to it.
 * bind looks up each required view in the source by id, casts it to the field's type and stores it
 * on the target. It attaches click listeners that forward to target.click and a checked-change
 * listener that forwards to target.checked. unbind later clears the same fields.
 */
package com.melteto.yongche;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

@SuppressWarnings({ "unchecked", "deprecation" })
public class PayTheFare$$ViewBinder<T extends PayTheFare> implements ButterKnife.ViewBinder<T> {
  // The single local view is reassigned at every lookup, so each listener call below attaches to
  // whichever view was found just before it; reordering these statements would move listeners onto
  // the wrong views.
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the quoted description, when the layout has no view with this
    // id; castView then converts the found view to the field's declared type.
    target.tv_payendtime = finder.castView(view = finder.findRequiredView(source, R.id.tv_payendtime, "field 'tv_payendtime'"), R.id.tv_payendtime, "field 'tv_payendtime'");
    target.tv_payment_endsite = finder.castView(view = finder.findRequiredView(source, R.id.tv_payment_endsite, "field 'tv_payment_endsite'"), R.id.tv_payment_endsite, "field 'tv_payment_endsite'");
    target.tv_hand = finder.castView(view = finder.findRequiredView(source, R.id.tv_hand, "field 'tv_hand'"), R.id.tv_hand, "field 'tv_hand'");
    target.tv_paystarttime = finder.castView(view = finder.findRequiredView(source, R.id.tv_paystarttime, "field 'tv_paystarttime'"), R.id.tv_paystarttime, "field 'tv_paystarttime'");
    target.tv_payment_shichang = finder.castView(view = finder.findRequiredView(source, R.id.tv_payment_shichang, "field 'tv_payment_shichang'"), R.id.tv_payment_shichang, "field 'tv_payment_shichang'");
    target.tv_payment_mftime = finder.castView(view = finder.findRequiredView(source, R.id.tv_payment_mftime, "field 'tv_payment_mftime'"), R.id.tv_payment_mftime, "field 'tv_payment_mftime'");
    // btn_pay is both a field and a click source, so the listener that follows is set on the view
    // this line just stored in view.
    target.btn_pay = finder.castView(view = finder.findRequiredView(source, R.id.btn_pay, "field 'btn_pay' and method 'click'"), R.id.btn_pay, "field 'btn_pay'");
    // DebouncingOnClickListener collapses rapid repeated taps into one, so click is not run twice
    // for a double tap on pay.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.click(p0);
        }
      });
    target.tv_paytime = finder.castView(view = finder.findRequiredView(source, R.id.tv_paytime, "field 'tv_paytime'"), R.id.tv_paytime, "field 'tv_paytime'");
    target.tv_payment_startsite = finder.castView(view = finder.findRequiredView(source, R.id.tv_payment_startsite, "field 'tv_payment_startsite'"), R.id.tv_payment_startsite, "field 'tv_payment_startsite'");
    target.tv_payment_tjc = finder.castView(view = finder.findRequiredView(source, R.id.tv_payment_tjc, "field 'tv_payment_tjc'"), R.id.tv_payment_tjc, "field 'tv_payment_tjc'");
    target.tv_payment_haodian = finder.castView(view = finder.findRequiredView(source, R.id.tv_payment_haodian, "field 'tv_payment_haodian'"), R.id.tv_payment_haodian, "field 'tv_payment_haodian'");
    target.tv_payment_sunhao = finder.castView(view = finder.findRequiredView(source, R.id.tv_payment_sunhao, "field 'tv_payment_sunhao'"), R.id.tv_payment_sunhao, "field 'tv_payment_sunhao'");
    target.tv_wallet = finder.castView(view = finder.findRequiredView(source, R.id.tv_wallet, "field 'tv_wallet'"), R.id.tv_wallet, "field 'tv_wallet'");
    // The listener ignores the new state and always calls checked; a programmatic setChecked that
    // really changes the state also reaches it.
    target.cb_money = finder.castView(view = finder.findRequiredView(source, R.id.cb_money, "field 'cb_money' and method 'checked'"), R.id.cb_money, "field 'cb_money'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override public void onCheckedChanged(CompoundButton p0, boolean p1) {
          target.checked();
        }
      });
    target.tv_balance = finder.castView(view = finder.findRequiredView(source, R.id.tv_balance, "field 'tv_balance'"), R.id.tv_balance, "field 'tv_balance'");
    target.tv_payminute = finder.castView(view = finder.findRequiredView(source, R.id.tv_payminute, "field 'tv_payminute'"), R.id.tv_payminute, "field 'tv_payminute'");
    // The field and the id differ here: tv_name is filled from tv_payment_name, and tv_chepai two
    // lines down from tv_payment_chepai.
    target.tv_name = finder.castView(view = finder.findRequiredView(source, R.id.tv_payment_name, "field 'tv_name'"), R.id.tv_payment_name, "field 'tv_name'");
    target.tv_payment_describe = finder.castView(view = finder.findRequiredView(source, R.id.tv_payment_describe, "field 'tv_payment_describe'"), R.id.tv_payment_describe, "field 'tv_payment_describe'");
    target.tv_chepai = finder.castView(view = finder.findRequiredView(source, R.id.tv_payment_chepai, "field 'tv_chepai'"), R.id.tv_payment_chepai, "field 'tv_chepai'");
    target.iv_payment_car = finder.castView(view = finder.findRequiredView(source, R.id.iv_payment_car, "field 'iv_payment_car'"), R.id.iv_payment_car, "field 'iv_payment_car'");
    target.tv_coupon = finder.castView(view = finder.findRequiredView(source, R.id.tv_coupon, "field 'tv_coupon'"), R.id.tv_coupon, "field 'tv_coupon'");
    // ll_hand_back and rl_payment_hb get no field, only a listener; all three clickable ids go to
    // the same click method, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.ll_hand_back, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_payment_hb, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.click(p0);
        }
      });
  }

  // Clears the same fields that bind set; it does not remove the listeners already placed on the
  // views.
  @Override public void unbind(T target) {
    target.tv_payendtime = null;
    target.tv_payment_endsite = null;
    target.tv_hand = null;
    target.tv_paystarttime = null;
    target.tv_payment_shichang = null;
    target.tv_payment_mftime = null;
    target.btn_pay = null;
    target.tv_paytime = null;
    target.tv_payment_startsite = null;
    target.tv_payment_tjc = null;
    target.tv_payment_haodian = null;
    target.tv_payment_sunhao = null;
    target.tv_wallet = null;
    target.cb_money = null;
    target.tv_balance = null;
    target.tv_payminute = null;
    target.tv_name = null;
    target.tv_payment_describe = null;
    target.tv_chepai = null;
    target.iv_payment_car = null;
    target.tv_coupon = null;
  }
}

/*
 * Binds the views of an Invoice_History_Details screen to its fields and sends taps on three views
 * to its click(View) method. bind looks up each view by resource id in source through the
 * ButterKnife Finder, casts it to the field's declared type and stores it on target. unbind clears
 * the same fields. bind has to run after the layout is in place, because findRequiredView fails on
 * an id it cannot find, and the description string passed with each id is what names the field or
 * method in that failure.
 */
package com.melteto.yongche.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melteto.yongche.R;

/**
 * The type parameter lets one binder serve Invoice_History_Details or any subclass of it, since
 * every field is reached through T.
 */
public class Invoice_History_Details$$ViewBinder<T extends Invoice_History_Details> implements ButterKnife.ViewBinder<T> {
  /**
   * The single local view is reused for each lookup, so each setOnClickListener call must come
   * straight after the lookup of its own view and before the next one overwrites it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field takes two steps: findRequiredView finds the view and castView checks it against
    // the field's type, TextView or LinearLayout here.
    view = finder.findRequiredView(source, R.id.tv_invoice_history_details_phone, "field 'tv_invoice_history_details_phone'");
    target.tv_invoice_history_details_phone = finder.castView(view, R.id.tv_invoice_history_details_phone, "field 'tv_invoice_history_details_phone'");
    view = finder.findRequiredView(source, R.id.tv_invoice_history_details_bank_account, "field 'tv_invoice_history_details_bank_account'");
    target.tv_invoice_history_details_bank_account = finder.castView(view, R.id.tv_invoice_history_details_bank_account, "field 'tv_invoice_history_details_bank_account'");
    view = finder.findRequiredView(source, R.id.tv_invoice_history_details_context, "field 'tv_invoice_history_details_context'");
    target.tv_invoice_history_details_context = finder.castView(view, R.id.tv_invoice_history_details_context, "field 'tv_invoice_history_details_context'");
    view = finder.findRequiredView(source, R.id.tv_invoice_history_details_bank, "field 'tv_invoice_history_details_bank'");
    target.tv_invoice_history_details_bank = finder.castView(view, R.id.tv_invoice_history_details_bank, "field 'tv_invoice_history_details_bank'");
    view = finder.findRequiredView(source, R.id.ll_invoice_history_details_phone, "field 'll_invoice_history_details_phone'");
    target.ll_invoice_history_details_phone = finder.castView(view, R.id.ll_invoice_history_details_phone, "field 'll_invoice_history_details_phone'");
    view = finder.findRequiredView(source, R.id.tv_invoice_history_details_time, "field 'tv_invoice_history_details_time'");
    target.tv_invoice_history_details_time = finder.castView(view, R.id.tv_invoice_history_details_time, "field 'tv_invoice_history_details_time'");
    view = finder.findRequiredView(source, R.id.ll_invoice_history_details_bank_account, "field 'll_invoice_history_details_bank_account'");
    target.ll_invoice_history_details_bank_account = finder.castView(view, R.id.ll_invoice_history_details_bank_account, "field 'll_invoice_history_details_bank_account'");
    view = finder.findRequiredView(source, R.id.tv_invoice_history_details_gmf_nsrsbh, "field 'tv_invoice_history_details_gmf_nsrsbh'");
    target.tv_invoice_history_details_gmf_nsrsbh = finder.castView(view, R.id.tv_invoice_history_details_gmf_nsrsbh, "field 'tv_invoice_history_details_gmf_nsrsbh'");
    view = finder.findRequiredView(source, R.id.tv_invoice_history_details_status, "field 'tv_invoice_history_details_status'");
    target.tv_invoice_history_details_status = finder.castView(view, R.id.tv_invoice_history_details_status, "field 'tv_invoice_history_details_status'");
    view = finder.findRequiredView(source, R.id.tv_invoice_history_details_num, "field 'tv_invoice_history_details_num'");
    target.tv_invoice_history_details_num = finder.castView(view, R.id.tv_invoice_history_details_num, "field 'tv_invoice_history_details_num'");
    // This description names both the field and the method because the button is stored in
    // btn_invoice_history_details_ and also gets a listener, which is attached to view while it
    // still holds the button.
    view = finder.findRequiredView(source, R.id.btn_invoice_history_details_, "field 'btn_invoice_history_details_' and method 'click'");
    target.btn_invoice_history_details_ = finder.castView(view, R.id.btn_invoice_history_details_, "field 'btn_invoice_history_details_'");
    // DebouncingOnClickListener drops a click that follows another too closely, so a double tap
    // reaches click only once; doClick passes the tapped view on so click can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_invoice_history_details_address, "field 'll_invoice_history_details_address'");
    target.ll_invoice_history_details_address = finder.castView(view, R.id.ll_invoice_history_details_address, "field 'll_invoice_history_details_address'");
    view = finder.findRequiredView(source, R.id.tv_invoice_history_details_crat_time, "field 'tv_invoice_history_details_crat_time'");
    target.tv_invoice_history_details_crat_time = finder.castView(view, R.id.tv_invoice_history_details_crat_time, "field 'tv_invoice_history_details_crat_time'");
    view = finder.findRequiredView(source, R.id.tv_hand, "field 'tv_hand'");
    target.tv_hand = finder.castView(view, R.id.tv_hand, "field 'tv_hand'");
    view = finder.findRequiredView(source, R.id.tv_invoice_history_details_address, "field 'tv_invoice_history_details_address'");
    target.tv_invoice_history_details_address = finder.castView(view, R.id.tv_invoice_history_details_address, "field 'tv_invoice_history_details_address'");
    view = finder.findRequiredView(source, R.id.tv_invoice_history_details_money, "field 'tv_invoice_history_details_money'");
    target.tv_invoice_history_details_money = finder.castView(view, R.id.tv_invoice_history_details_money, "field 'tv_invoice_history_details_money'");
    view = finder.findRequiredView(source, R.id.ll_invoice_history_details_bank, "field 'll_invoice_history_details_bank'");
    target.ll_invoice_history_details_bank = finder.castView(view, R.id.ll_invoice_history_details_bank, "field 'll_invoice_history_details_bank'");
    view = finder.findRequiredView(source, R.id.tv_invoice_history_details_email, "field 'tv_invoice_history_details_email'");
    target.tv_invoice_history_details_email = finder.castView(view, R.id.tv_invoice_history_details_email, "field 'tv_invoice_history_details_email'");
    view = finder.findRequiredView(source, R.id.tv_invoice_history_details_gmf, "field 'tv_invoice_history_details_gmf'");
    target.tv_invoice_history_details_gmf = finder.castView(view, R.id.tv_invoice_history_details_gmf, "field 'tv_invoice_history_details_gmf'");
    // ll_hand_back and ll_invoice_history_details_jl have no field and are looked up only to
    // attach listeners, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.ll_hand_back, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_invoice_history_details_jl, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  /**
   * Nulls all 19 fields that bind assigned, so target no longer holds these views after unbind;
   * the click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.tv_invoice_history_details_phone = null;
    target.tv_invoice_history_details_bank_account = null;
    target.tv_invoice_history_details_context = null;
    target.tv_invoice_history_details_bank = null;
    target.ll_invoice_history_details_phone = null;
    target.tv_invoice_history_details_time = null;
    target.ll_invoice_history_details_bank_account = null;
    target.tv_invoice_history_details_gmf_nsrsbh = null;
    target.tv_invoice_history_details_status = null;
    target.tv_invoice_history_details_num = null;
    target.btn_invoice_history_details_ = null;
    target.ll_invoice_history_details_address = null;
    target.tv_invoice_history_details_crat_time = null;
    target.tv_hand = null;
    target.tv_invoice_history_details_address = null;
    target.tv_invoice_history_details_money = null;
    target.ll_invoice_history_details_bank = null;
    target.tv_invoice_history_details_email = null;
    target.tv_invoice_history_details_gmf = null;
  }
}

/*
 * Connects a SecondPay screen to its layout. bind looks up six required views by id, casts each
 * into the matching SecondPay field, and puts debounced click listeners on the back row and the
 * pay button, both of which forward to SecondPay.click. unbind clears the six field references
 * again. bind must run after the layout is set, since findRequiredView fails when an id is not
 * present.
 */
package com.melteto.yongche.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melteto.yongche.R;

public class SecondPay$$ViewBinder<T extends com.melteto.yongche.activity.SecondPay>
        implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted string only names the field in the error raised when the view is missing or
        // has the wrong type.
        view = finder.findRequiredView(source, R.id.tv_secondpay_ly_num, "field 'tv_secondpay_ly_num'");
        target.tv_secondpay_ly_num = finder.castView(view, R.id.tv_secondpay_ly_num, "field 'tv_secondpay_ly_num'");
        view = finder.findRequiredView(source, R.id.et_secondpay_ly, "field 'et_secondpay_ly'");
        target.et_secondpay_ly = finder.castView(view, R.id.et_secondpay_ly, "field 'et_secondpay_ly'");
        view = finder.findRequiredView(source, R.id.tv_secondpay_money, "field 'tv_secondpay_money'");
        target.tv_secondpay_money = finder.castView(view, R.id.tv_secondpay_money, "field 'tv_secondpay_money'");
        view = finder.findRequiredView(source, R.id.tv_secondpay_qy, "field 'tv_secondpay_qy'");
        target.tv_secondpay_qy = finder.castView(view, R.id.tv_secondpay_qy, "field 'tv_secondpay_qy'");
        view = finder.findRequiredView(source, R.id.secondpay_adress, "field 'secondpay_adress'");
        target.secondpay_adress = finder.castView(view, R.id.secondpay_adress, "field 'secondpay_adress'");
        view = finder.findRequiredView(source, R.id.secondpay_name, "field 'secondpay_name'");
        target.secondpay_name = finder.castView(view, R.id.secondpay_name, "field 'secondpay_name'");

        view = finder.findRequiredView(source, R.id.ll_secondpay_back, "method 'click'");
        // DebouncingOnClickListener ignores a repeat tap that arrives before the previous click
        // has been handled, so a quick double tap on pay does not build two payment dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.click(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_secondpay_pay, "method 'click'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.click(p0);
            }
        });
    }

    /**
     * Only the six bound fields are cleared; the two click listeners stay attached to their views.
     */
    @Override public void unbind(T target) {
        target.tv_secondpay_ly_num = null;
        target.et_secondpay_ly = null;
        target.tv_secondpay_money = null;
        target.tv_secondpay_qy = null;
        target.secondpay_adress = null;
        target.secondpay_name = null;
    }
}

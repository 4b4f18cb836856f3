/*
 * Binds MainActivity's three view fields from a layout and clears them again: bind looks up each
 * id through the finder, casts the view to the field's type and assigns it, and unbind sets the
 * same fields back to null.
 */
package com.melteto.yongche.show;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.melteto.yongche.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent, and the quoted text
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.iv_main_dw, "field 'iv_main_dw'");
    target.iv_main_dw = finder.castView(view, R.id.iv_main_dw, "field 'iv_main_dw'");
    view = finder.findRequiredView(source, R.id.iv_main_icon, "field 'iv_main_icon'");
    target.iv_main_icon = finder.castView(view, R.id.iv_main_icon, "field 'iv_main_icon'");
    view = finder.findRequiredView(source, R.id.ll_main_nocity, "field 'll_main_nocity'");
    target.ll_main_nocity = finder.castView(view, R.id.ll_main_nocity, "field 'll_main_nocity'");
  }

  @Override public void unbind(T target) {
    target.iv_main_dw = null;
    target.iv_main_icon = null;
    target.ll_main_nocity = null;
  }
}

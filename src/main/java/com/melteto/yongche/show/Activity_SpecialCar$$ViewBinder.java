/*
 * Connects Activity_SpecialCar to its layout: bind finds the title, the site list and the
 * empty-state text by id, casts each into the activity's field, and sends back-row taps to click
 * through a debouncing listener; unbind nulls those three fields.
 */
package com.melteto.yongche.show;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melteto.yongche.R;

public class Activity_SpecialCar$$ViewBinder<T extends Activity_SpecialCar> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_hand, "field 'tv_hand'");
    target.tv_hand = finder.castView(view, R.id.tv_hand, "field 'tv_hand'");
    view = finder.findRequiredView(source, R.id.lv_specialcar, "field 'lv_specialcar'");
    target.lv_specialcar = finder.castView(view, R.id.lv_specialcar, "field 'lv_specialcar'");
    view = finder.findRequiredView(source, R.id.tv_specialcar_no, "field 'tv_specialcar_no'");
    target.tv_specialcar_no = finder.castView(view, R.id.tv_specialcar_no, "field 'tv_specialcar_no'");
    // findRequiredView fails if the back row is absent from the layout; the row is used only as a
    // listener target, not stored in a field.
    view = finder.findRequiredView(source, R.id.ll_hand_back, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tv_hand = null;
    target.lv_specialcar = null;
    target.tv_specialcar_no = null;
  }
}

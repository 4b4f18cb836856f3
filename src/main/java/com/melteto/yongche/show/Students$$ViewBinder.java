/*
 * Wires the Students screen's views to its fields and its tappable views to its click method, then
 * clears those fields in unbind. bind looks up each view by id in source, casts it to the field's
 * type and stores it on target. Four views get a debouncing listener that forwards to
 * target.click, which switches on the view id: the submit button, both photo images and the back
 * row.
 */
package com.melteto.yongche.show;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melteto.yongche.R;

public class Students$$ViewBinder<T extends Students> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with an error built from this description if source has no view with
    // the id, so each id looked up here must exist in the bound layout.
    View view = finder.findRequiredView(source, R.id.btn_students_tijiao,
        "field 'btn_students_tijiao' and method 'click'");
    target.btn_students_tijiao = finder.castView(view, R.id.btn_students_tijiao,
        "field 'btn_students_tijiao'");
    // Every listener in bind calls the same click method, and the view id picks the action there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.click(v);
      }
    });
    View view1 = finder.findRequiredView(source, R.id.tv_students_shenhe, "field 'tv_students_shenhe'");
    target.tv_students_shenhe = finder.castView(view1, R.id.tv_students_shenhe,
        "field 'tv_students_shenhe'");
    View view2 = finder.findRequiredView(source, R.id.tv_students_status, "field 'tv_students_status'");
    target.tv_students_status = finder.castView(view2, R.id.tv_students_status,
        "field 'tv_students_status'");
    View view3 = finder.findRequiredView(source, R.id.tv_students_shibai, "field 'tv_students_shibai'");
    target.tv_students_shibai = finder.castView(view3, R.id.tv_students_shibai,
        "field 'tv_students_shibai'");
    View view4 = finder.findRequiredView(source, R.id.iv_students_sfz,
        "field 'iv_students_sfz' and method 'click'");
    target.iv_students_sfz = finder.castView(view4, R.id.iv_students_sfz, "field 'iv_students_sfz'");
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.click(v);
      }
    });
    View view5 = finder.findRequiredView(source, R.id.tv_hand, "field 'tv_hand'");
    target.tv_hand = finder.castView(view5, R.id.tv_hand, "field 'tv_hand'");
    View view6 = finder.findRequiredView(source, R.id.iv_students_xsz,
        "field 'iv_students_xsz' and method 'click'");
    target.iv_students_xsz = finder.castView(view6, R.id.iv_students_xsz, "field 'iv_students_xsz'");
    view6.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.click(v);
      }
    });
    View view7 = finder.findRequiredView(source, R.id.rl_hand, "field 'rl_hand'");
    target.rl_hand = finder.castView(view7, R.id.rl_hand, "field 'rl_hand'");
    // The back row is bound only for its click, so it gets no field and unbind has nothing to
    // clear for it.
    View view8 = finder.findRequiredView(source, R.id.ll_hand_back, "method 'click'");
    view8.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.click(v);
      }
    });
  }

  /**
   * Nulls the eight bound fields so target stops holding references to the views.
   */
  @Override public void unbind(T target) {
    target.btn_students_tijiao = null;
    target.tv_students_shenhe = null;
    target.tv_students_status = null;
    target.tv_students_shibai = null;
    target.iv_students_sfz = null;
    target.tv_hand = null;
    target.iv_students_xsz = null;
    target.rl_hand = null;
  }
}

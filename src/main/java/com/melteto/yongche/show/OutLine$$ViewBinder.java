/*
 * Binds an OutLine screen. bind looks up nine required views in source, casts each into its target
 * field and gives ll_hand_back a listener that calls target.click. unbind nulls the nine fields.
 * The layout ids use a tv_outline_ prefix while the fields use tv_violate_, so tv_outline_name
 * fills tv_violate_name. The description strings carry the field name, which is what appears in
 * the error if a view is missing.
 */
package com.melteto.yongche.show;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melteto.yongche.R;

public class OutLine$$ViewBinder<T extends OutLine> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails immediately, naming 'tv_violate_name', if R.id.tv_outline_name is not
    // present in source.
    view = finder.findRequiredView(source, R.id.tv_outline_name, "field 'tv_violate_name'");
    target.tv_violate_name = finder.castView(view, R.id.tv_outline_name, "field 'tv_violate_name'");
    view = finder.findRequiredView(source, R.id.tv_hand, "field 'tv_hand'");
    target.tv_hand = finder.castView(view, R.id.tv_hand, "field 'tv_hand'");
    view = finder.findRequiredView(source, R.id.tv_outline_chepai, "field 'tv_violate_chepai'");
    target.tv_violate_chepai = finder.castView(view, R.id.tv_outline_chepai, "field 'tv_violate_chepai'");
    view = finder.findRequiredView(source, R.id.iv_outline_untreated, "field 'iv_violate_untreated'");
    target.iv_violate_untreated = finder.castView(view, R.id.iv_outline_untreated, "field 'iv_violate_untreated'");
    view = finder.findRequiredView(source, R.id.tv_outline_xingwei, "field 'tv_violate_xingwei'");
    target.tv_violate_xingwei = finder.castView(view, R.id.tv_outline_xingwei, "field 'tv_violate_xingwei'");
    view = finder.findRequiredView(source, R.id.tv_outline_shuoming, "field 'tv_violate_shuoming'");
    target.tv_violate_shuoming = finder.castView(view, R.id.tv_outline_shuoming, "field 'tv_violate_shuoming'");
    view = finder.findRequiredView(source, R.id.tv_outline_time, "field 'tv_violate_time'");
    target.tv_violate_time = finder.castView(view, R.id.tv_outline_time, "field 'tv_violate_time'");
    view = finder.findRequiredView(source, R.id.tv_outline_didian, "field 'tv_violate_didian'");
    target.tv_violate_didian = finder.castView(view, R.id.tv_outline_didian, "field 'tv_violate_didian'");
    view = finder.findRequiredView(source, R.id.tv_outline_biaoji, "field 'tv_violate_biaoji'");
    target.tv_violate_biaoji = finder.castView(view, R.id.tv_outline_biaoji, "field 'tv_violate_biaoji'");
    // The back view is bound only for its click, so it has no field and unbind does not touch it.
    view = finder.findRequiredView(source, R.id.ll_hand_back, "method 'click'");
    // Debounced, so a fast double tap on back reaches click only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.click(
            p0
          );
        }
      });
  }

  @Override public void unbind(T target) {
    target.tv_violate_name = null;
    target.tv_hand = null;
    target.tv_violate_chepai = null;
    target.iv_violate_untreated = null;
    target.tv_violate_xingwei = null;
    target.tv_violate_shuoming = null;
    target.tv_violate_time = null;
    target.tv_violate_didian = null;
    target.tv_violate_biaoji = null;
  }
}

/*
 * Wires the registration screen's views to the activity. bind looks up each required view by id in
 * the source, casts it to the type of the target's field and assigns it. It also attaches a
 * debouncing click listener to the five clickable views, all forwarding to the single
 * target.onViewClicked. Those five views are kept on an InnerUnbinder, so that unbinding it once
 * removes their listeners and nulls every field bind set.
 */
package com.xj.jiuze.example.administrator.pet.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.xj.jiuze.example.administrator.pet.R;

/**
 * T is bounded by the activity so bind can write the activity's package-visible fields directly.
 */
public class ReginsterActivity$$ViewBinder<T extends com.xj.jiuze.example.administrator.pet.activity.ReginsterActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Created first so each clickable view can be recorded on it as soon as it is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails instead of returning null when the id is absent from the layout, and
    // the description string names the field and method in that failure.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // Kept because unbind nulls only the target's field, and the listener would otherwise stay
    // attached to the view itself.
    unbinder.ivBackView = view;
    // Every listener calls the same onViewClicked, which tells the five views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_phone, "field 'ivPhone'");
    target.ivPhone = finder.castView(view, R.id.iv_phone, "field 'ivPhone'");
    view = finder.findRequiredView(source, R.id.etPhone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.etPhone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    // No cast is needed here because the field is declared as a plain View.
    target.view = view;
    view = finder.findRequiredView(source, R.id.tvSend, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = finder.castView(view, R.id.tvSend, "field 'tvSend'");
    unbinder.tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_code, "field 'ivCode'");
    target.ivCode = finder.castView(view, R.id.iv_code, "field 'ivCode'");
    view = finder.findRequiredView(source, R.id.etCode, "field 'etCode'");
    target.etCode = finder.castView(view, R.id.etCode, "field 'etCode'");
    view = finder.findRequiredView(source, R.id.iv_psd, "field 'ivPsd'");
    target.ivPsd = finder.castView(view, R.id.iv_psd, "field 'ivPsd'");
    view = finder.findRequiredView(source, R.id.etPsd, "field 'etPsd'");
    target.etPsd = finder.castView(view, R.id.etPsd, "field 'etPsd'");
    view = finder.findRequiredView(source, R.id.iv_psd2, "field 'ivPsd2'");
    target.ivPsd2 = finder.castView(view, R.id.iv_psd2, "field 'ivPsd2'");
    view = finder.findRequiredView(source, R.id.etPsd2, "field 'etPsd2'");
    target.etPsd2 = finder.castView(view, R.id.etPsd2, "field 'etPsd2'");
    view = finder.findRequiredView(source, R.id.tvRegister, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = finder.castView(view, R.id.tvRegister, "field 'tvRegister'");
    unbinder.tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.check, "field 'check' and method 'onViewClicked'");
    target.check = finder.castView(view, R.id.check, "field 'check'");
    unbinder.checkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvXY, "field 'tvXY' and method 'onViewClicked'");
    target.tvXY = finder.castView(view, R.id.tvXY, "field 'tvXY'");
    unbinder.tvXYView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass binder can supply an unbinder that also clears its own
   * bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and the clickable views captured during bind, which unbind needs after the
   * target's fields are gone.
   */
  protected static class InnerUnbinder<T extends com.xj.jiuze.example.administrator.pet.activity.ReginsterActivity> implements Unbinder {
    private T target;

    View ivBackView;

    View tvSendView;

    View tvRegisterView;

    View checkView;

    View tvXYView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target already nulled and throws, so each unbinder is single-use.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Reverses bind field by field: each listener comes off its recorded view before the matching
     * target field is nulled.
     */
    protected void unbind(T target) {
      ivBackView.setOnClickListener(null);
      target.ivBack = null;
      target.ivPhone = null;
      target.etPhone = null;
      target.view = null;
      tvSendView.setOnClickListener(null);
      target.tvSend = null;
      target.ivCode = null;
      target.etCode = null;
      target.ivPsd = null;
      target.etPsd = null;
      target.ivPsd2 = null;
      target.etPsd2 = null;
      tvRegisterView.setOnClickListener(null);
      target.tvRegister = null;
      checkView.setOnClickListener(null);
      target.check = null;
      tvXYView.setOnClickListener(null);
      target.tvXY = null;
    }
  }
}

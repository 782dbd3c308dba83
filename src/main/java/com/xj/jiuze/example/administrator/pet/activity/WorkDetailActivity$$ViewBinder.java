/*
 * Binds WorkDetailActivity's viewPage and silding fields from its layout and clears them on
 * unbind. bind looks up each required id in source and casts it to the field type, failing if a
 * view is absent or of the wrong type. No click listeners are attached, so the InnerUnbinder
 * records only the target. Its unbind nulls both fields and throws if called a second time.
 */
package com.xj.jiuze.example.administrator.pet.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.xj.jiuze.example.administrator.pet.R;
import com.xj.jiuze.example.administrator.pet.view.SildingFinishLayout;

public class WorkDetailActivity$$ViewBinder<T extends com.xj.jiuze.example.administrator.pet.activity.WorkDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.viewPage, "field 'viewPage'");
    target.viewPage = finder.castView(view, R.id.viewPage, "field 'viewPage'");
    view = finder.findRequiredView(source, R.id.silding, "field 'silding'");
    target.silding = finder.castView(view, R.id.silding, "field 'silding'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.xj.jiuze.example.administrator.pet.activity.WorkDetailActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a repeated call throws instead.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.viewPage = null;
      target.silding = null;
    }
  }
}

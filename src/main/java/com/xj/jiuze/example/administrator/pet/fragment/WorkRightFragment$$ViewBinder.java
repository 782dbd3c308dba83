/*
 * Binds the fragment's gvCwly field to the view with that id inside the given source, then returns
 * an unbinder that later sets the field back to null. findRequiredView fails when the view is
 * absent.
 */
package com.xj.jiuze.example.administrator.pet.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.xj.jiuze.example.administrator.pet.R;
import com.xj.jiuze.example.administrator.pet.view.GridViewForScrollView;

public class WorkRightFragment$$ViewBinder<T extends WorkRightFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.gvCwly, "field 'gvCwly'");
    target.gvCwly = finder.castView(view, R.id.gvCwly, "field 'gvCwly'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WorkRightFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind() finds target already null and throws, so each bind must be unbound
      // exactly once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.gvCwly = null;
    }
  }
}

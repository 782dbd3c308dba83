/*
 * Wires WorkLeftFragment's mpVideo field to its view through ButterKnife's Finder. bind looks up
 * R.id.mp_video in source, which fails if the layout lacks that view, casts it into
 * target.mpVideo, and returns an InnerUnbinder that holds the fragment. Calling unbind() nulls
 * mpVideo and drops the target reference.
 */
package com.xj.jiuze.example.administrator.pet.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.xj.jiuze.example.administrator.pet.DouVideo.MyVideoPlayer;
import com.xj.jiuze.example.administrator.pet.R;

public class WorkLeftFragment$$ViewBinder<T extends WorkLeftFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.mp_video, "field 'mpVideo'");
    target.mpVideo = finder.castView(view, R.id.mp_video, "field 'mpVideo'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends WorkLeftFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * A second call finds target already null and throws, so each unbinder can be used only once.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mpVideo = null;
    }
  }
}

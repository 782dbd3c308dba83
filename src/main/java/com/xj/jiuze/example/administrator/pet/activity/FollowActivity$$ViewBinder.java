/*
 * Binds FollowActivity's views by resource id and routes the back button and three filter buttons
 * to onViewClicked. The grid is bound as a plain field. bind casts each required view into the
 * target field and keeps every clickable View in the unbinder so that its listener can be removed
 * later. The returned unbinder works once and then drops its target.
 */
package com.xj.jiuze.example.administrator.pet.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.xj.jiuze.example.administrator.pet.R;

public class FollowActivity$$ViewBinder<T extends FollowActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Made before any lookups so that each clickable view can be recorded on it as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Throws with this description if the id is missing or the view has another type, so the
    // layout and fields must match.
    view = finder.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.ivBack, "field 'ivBack'");
    unbinder.ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rlTitle, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.rlTitle, "field 'rlTitle'");
    // tvMR, tvXH and tvSJ each get their own debouncing listener, but all three call
    // onViewClicked, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.tvMR, "field 'tvMR' and method 'onViewClicked'");
    target.tvMR = finder.castView(view, R.id.tvMR, "field 'tvMR'");
    unbinder.tvMRView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvXH, "field 'tvXH' and method 'onViewClicked'");
    target.tvXH = finder.castView(view, R.id.tvXH, "field 'tvXH'");
    unbinder.tvXHView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvSJ, "field 'tvSJ' and method 'onViewClicked'");
    target.tvSJ = finder.castView(view, R.id.tvSJ, "field 'tvSJ'");
    unbinder.tvSJView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // gvGZ gets no listener, so nothing about it needs to be stored in the unbinder.
    view = finder.findRequiredView(source, R.id.gvGZ, "field 'gvGZ'");
    target.gvGZ = finder.castView(view, R.id.gvGZ, "field 'gvGZ'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends FollowActivity> implements Unbinder {
    private T target;

    View ivBackView;

    View tvMRView;

    View tvXHView;

    View tvSJView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Calling unbind a second time throws instead of acting on an already-cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Runs in the same order as bind. Listeners are removed through the saved views, because the
     * target's fields are nulled in this same pass.
     */
    protected void unbind(T target) {
      ivBackView.setOnClickListener(null);
      target.ivBack = null;
      target.tvTitle = null;
      target.rlTitle = null;
      tvMRView.setOnClickListener(null);
      target.tvMR = null;
      tvXHView.setOnClickListener(null);
      target.tvXH = null;
      tvSJView.setOnClickListener(null);
      target.tvSJ = null;
      target.gvGZ = null;
    }
  }
}

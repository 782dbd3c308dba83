/*
 * Binds MoreDetailActivity's annotated view fields to views found in a layout source, and wires
 * four of them to the activity's single onViewClicked handler. bind looks up each required view by
 * id and casts it into the target field. For each clickable view it also records the view on an
 * InnerUnbinder and attaches a debouncing click listener. The returned unbinder later detaches
 * those listeners and nulls every field, and it can be used only once.
 */
package com.xj.jiuze.example.administrator.pet.activity;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.xj.jiuze.example.administrator.pet.R;
import com.xj.jiuze.example.administrator.pet.view.GridViewForScrollView;
import com.youth.banner.Banner;

public class MoreDetailActivity$$ViewBinder<T extends MoreDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.gvPic, "field 'gvPic'");
    target.gvPic = finder.castView(view, R.id.gvPic, "field 'gvPic'");
    view = finder.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.ivBack, "field 'ivBack'");
    // The view is kept on the unbinder because unbinding clears the target field, yet the listener
    // still has to be removed from this same view.
    unbinder.ivBackView = view;
    // All four clickable views share one handler, and the activity tells them apart by view id.
    // The debouncing base class filters rapid repeat clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivBack1, "field 'ivBack1' and method 'onViewClicked'");
    target.ivBack1 = finder.castView(view, R.id.ivBack1, "field 'ivBack1'");
    unbinder.ivBack1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvChange, "field 'tvChange' and method 'onViewClicked'");
    target.tvChange = finder.castView(view, R.id.tvChange, "field 'tvChange'");
    unbinder.tvChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvSearch, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = finder.castView(view, R.id.tvSearch, "field 'tvSearch'");
    unbinder.tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvCity, "field 'tvCity'");
    target.tvCity = finder.castView(view, R.id.tvCity, "field 'tvCity'");
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.coord_container, "field 'coordContainer'");
    target.coordContainer = finder.castView(view, R.id.coord_container, "field 'coordContainer'");
    view = finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'");
    target.swipeLayout = finder.castView(view, R.id.swipeLayout, "field 'swipeLayout'");
    view = finder.findRequiredView(source, R.id.appbar_layout, "field 'appbarLayout'");
    target.appbarLayout = finder.castView(view, R.id.appbar_layout, "field 'appbarLayout'");
    return unbinder;
  }

  /**
   * Protected factory, so a subclass binder can supply its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target only until the first unbind. The four View fields are the click-wired views
   * whose listeners must be detached.
   */
  protected static class InnerUnbinder<T extends MoreDetailActivity> implements Unbinder {
    private T target;

    View ivBackView;

    View ivBack1View;

    View tvChangeView;

    View tvSearchView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks an unbinder that has already been used, so a second unbind throws
      // instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed from the stored views, and every bound field on the target is nulled,
     * so the activity no longer holds references to its views.
     */
    protected void unbind(T target) {
      target.gvPic = null;
      ivBackView.setOnClickListener(null);
      target.ivBack = null;
      ivBack1View.setOnClickListener(null);
      target.ivBack1 = null;
      tvChangeView.setOnClickListener(null);
      target.tvChange = null;
      tvSearchView.setOnClickListener(null);
      target.tvSearch = null;
      target.tvCity = null;
      target.banner = null;
      target.coordContainer = null;
      target.swipeLayout = null;
      target.appbarLayout = null;
    }
  }
}

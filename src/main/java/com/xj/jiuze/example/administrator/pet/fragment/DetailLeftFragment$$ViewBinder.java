/*
 * Wires the views of DetailLeftFragment's layout into its fields and routes taps on the change and
 * search labels to onViewClicked. bind() finds each view by id, casts it to the field's type and
 * gives the two clickable labels a debounced listener. It keeps those two views in the unbinder it
 * returns. That unbinder must be called exactly once: it nulls every bound field and removes both
 * listeners, and a second call throws.
 */
package com.xj.jiuze.example.administrator.pet.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xj.jiuze.example.administrator.pet.R;
import com.xj.jiuze.example.administrator.pet.view.GridViewForScrollView;
import com.youth.banner.Banner;

public class DetailLeftFragment$$ViewBinder<T extends DetailLeftFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made before any lookup so each clickable view can be stored in it as soon as
    // it is found. unbind() later needs those stored views to remove their listeners.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.tvCity, "field 'tvCity'");
    target.tvCity = finder.castView(view, R.id.tvCity, "field 'tvCity'");
    // The message names both the field and the click method, so if the layout lacks this id the
    // report covers both users of the view.
    view = finder.findRequiredView(source, R.id.tvChange, "field 'tvChange' and method 'onViewClicked'");
    target.tvChange = finder.castView(view, R.id.tvChange, "field 'tvChange'");
    unbinder.tvChangeView = view;
    // Both labels forward to the same onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tvSearch, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = finder.castView(view, R.id.tvSearch, "field 'tvSearch'");
    unbinder.tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.gvPic, "field 'gvPic'");
    target.gvPic = finder.castView(view, R.id.gvPic, "field 'gvPic'");
    view = finder.findRequiredView(source, R.id.swipeLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.swipeLayout, "field 'refreshLayout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends DetailLeftFragment> implements Unbinder {
    private T target;

    View tvChangeView;

    View tvSearchView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag. It is nulled after the first unbind, so a repeated call
      // stops here instead of touching views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.banner = null;
      target.tvCity = null;
      tvChangeView.setOnClickListener(null);
      target.tvChange = null;
      tvSearchView.setOnClickListener(null);
      target.tvSearch = null;
      target.gvPic = null;
      target.refreshLayout = null;
    }
  }
}

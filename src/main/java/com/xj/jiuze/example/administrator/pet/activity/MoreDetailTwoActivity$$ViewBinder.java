/*
 * Connects MoreDetailTwoActivity's annotated fields to views in its layout and routes clicks on
 * the back icon to onViewClicked. bind finds each required view, casts it into the target's field
 * and returns an unbinder that later clears those fields. The unbinder holds the back view itself
 * so it can remove the click listener, and it can be used only once.
 */
package com.xj.jiuze.example.administrator.pet.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.xj.jiuze.example.administrator.pet.R;

public class MoreDetailTwoActivity$$ViewBinder<T extends MoreDetailTwoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.vp_container, "field 'vpContainer'");
    target.vpContainer = finder.castView(view, R.id.vp_container, "field 'vpContainer'");
    view = finder.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.ivBack, "field 'ivBack'");
    // Keeps this reference so unbind can remove the listener from the view directly, without going
    // through target.ivBack.
    unbinder.ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MoreDetailTwoActivity> implements Unbinder {
    private T target;

    View ivBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first call, so a second call fails here instead of
      // touching a released activity.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.vpContainer = null;

      ivBackView.setOnClickListener(null);
      target.ivBack = null;
    }
  }
}

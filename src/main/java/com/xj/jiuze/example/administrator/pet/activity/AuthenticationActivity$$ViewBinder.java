/*
 * Wires the views of an AuthenticationActivity into its fields and sends clicks on four of them to
 * its onViewClicked, then returns an unbinder that undoes this. bind looks up each required view
 * in source by id, casts it to the field's type and stores it on target. The four clickable views
 * are also kept on the InnerUnbinder so their listeners can be removed later. unbind must follow
 * bind and may run only once.
 */
package com.xj.jiuze.example.administrator.pet.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.xj.jiuze.example.administrator.pet.R;

public class AuthenticationActivity$$ViewBinder<T extends AuthenticationActivity>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // createUnbinder is a protected hook, so a subclass of this binder can supply its own
    // InnerUnbinder that clears extra bindings.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from source; the description string names the
    // field and method in that failure message.
    view = finder.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.ivBack, "field 'ivBack'");
    // The raw view is kept on the unbinder so unbind can detach its listener through this
    // reference, even after the target's field has been nulled.
    unbinder.ivBackView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap opens the
    // web page only once.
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
    view = finder.findRequiredView(source, R.id.rlCloud, "field 'rlCloud' and method 'onViewClicked'");
    target.rlCloud = finder.castView(view, R.id.rlCloud, "field 'rlCloud'");
    unbinder.rlCloudView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // viewCloud is declared as a plain View, so the found view is stored without a cast.
    view = finder.findRequiredView(source, R.id.viewCloud, "field 'viewCloud'");
    target.viewCloud = view;
    view = finder.findRequiredView(source, R.id.llXHRZ, "field 'llXHRZ' and method 'onViewClicked'");
    target.llXHRZ = finder.castView(view, R.id.llXHRZ, "field 'llXHRZ'");
    unbinder.llXHRZView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.viewXH, "field 'viewXH'");
    target.viewXH = view;
    view = finder.findRequiredView(source, R.id.llSJRZ, "field 'llSJRZ' and method 'onViewClicked'");
    target.llSJRZ = finder.castView(view, R.id.llSJRZ, "field 'llSJRZ'");
    unbinder.llSJRZView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.viewSJ, "field 'viewSJ'");
    target.viewSJ = view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AuthenticationActivity> implements Unbinder {
    /**
     * target is set to null after unbinding and so doubles as the "already unbound" flag that
     * unbind checks.
     */
    private T target;

    View ivBackView;

    View rlCloudView;

    View llXHRZView;

    View llSJRZView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each listener is removed before its field is nulled, and every field set in bind is cleared,
     * so the activity keeps no view references once this returns.
     */
    protected void unbind(T target) {
      ivBackView.setOnClickListener(null);
      target.ivBack = null;
      target.tvTitle = null;
      target.rlTitle = null;
      rlCloudView.setOnClickListener(null);
      target.rlCloud = null;
      target.viewCloud = null;
      llXHRZView.setOnClickListener(null);
      target.llXHRZ = null;
      target.viewXH = null;
      llSJRZView.setOnClickListener(null);
      target.llSJRZ = null;
      target.viewSJ = null;
    }
  }
}

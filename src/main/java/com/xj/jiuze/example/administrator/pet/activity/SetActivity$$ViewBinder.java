/*
 * Binds SetActivity's layout views into its fields, routes their clicks to
 * SetActivity.onViewClicked, and undoes both on request. bind looks up each id in source through
 * the Finder and casts it to the field's declared type. It stores the result on the target. For
 * clickable ids it also records the view in an InnerUnbinder and attaches a debouncing listener.
 * The returned InnerUnbinder later removes those listeners and nulls every bound field; it may be
 * used once, because a second unbind throws.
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

/**
 * ViewBinder for SetActivity and its subclasses; the type parameter lets a subclass reuse the same
 * lookups.
 */
public class SetActivity$$ViewBinder<T extends com.xj.jiuze.example.administrator.pet.activity.SetActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each click-bound view can be recorded in it as
    // soon as it is found; createUnbinder is the hook for a subclass unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // One scratch variable serves every lookup; each result is copied into a field before the next
    // findRequiredView overwrites it.
    View view;
    // findRequiredView throws an exception naming this description if the id is absent from
    // source, so the layout must contain every id bound here; the text only feeds that error
    // message.
    view = finder.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    // castView throws if the found view cannot be assigned to the field type, here ImageView.
    target.ivBack = finder.castView(view, R.id.ivBack, "field 'ivBack'");
    // Kept in the unbinder rather than read back from the target, so the listener can still be
    // detached after the target field is nulled.
    unbinder.ivBackView = view;
    // DebouncingOnClickListener ignores a click that arrives before clicks are re-enabled after
    // the previous one, so a fast double tap does not open two screens. Every clickable id here
    // shares onViewClicked, which tells them apart by getId.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only views get no listener and are not recorded in the unbinder; unbind only nulls
    // their fields.
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rlTitle, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.rlTitle, "field 'rlTitle'");
    view = finder.findRequiredView(source, R.id.rlPersonal, "field 'rlPersonal' and method 'onViewClicked'");
    target.rlPersonal = finder.castView(view, R.id.rlPersonal, "field 'rlPersonal'");
    unbinder.rlPersonalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rlBlackList, "field 'rlBlackList' and method 'onViewClicked'");
    target.rlBlackList = finder.castView(view, R.id.rlBlackList, "field 'rlBlackList'");
    unbinder.rlBlackListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvSignature is the label that SetActivity.onCreate rewrites according to TYPE.
    view = finder.findRequiredView(source, R.id.tvSignature, "field 'tvSignature'");
    target.tvSignature = finder.castView(view, R.id.tvSignature, "field 'tvSignature'");
    view = finder.findRequiredView(source, R.id.rlSignature, "field 'rlSignature' and method 'onViewClicked'");
    target.rlSignature = finder.castView(view, R.id.rlSignature, "field 'rlSignature'");
    unbinder.rlSignatureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rlChangePhone, "field 'rlChangePhone' and method 'onViewClicked'");
    target.rlChangePhone = finder.castView(view, R.id.rlChangePhone, "field 'rlChangePhone'");
    unbinder.rlChangePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rlChangePsd, "field 'rlChangePsd' and method 'onViewClicked'");
    target.rlChangePsd = finder.castView(view, R.id.rlChangePsd, "field 'rlChangePsd'");
    unbinder.rlChangePsdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rlLaw, "field 'rlLaw' and method 'onViewClicked'");
    target.rlLaw = finder.castView(view, R.id.rlLaw, "field 'rlLaw'");
    unbinder.rlLawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rlUpdate, "field 'rlUpdate' and method 'onViewClicked'");
    target.rlUpdate = finder.castView(view, R.id.rlUpdate, "field 'rlUpdate'");
    unbinder.rlUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rlExit, "field 'rlExit' and method 'onViewClicked'");
    target.rlExit = finder.castView(view, R.id.rlExit, "field 'rlExit'");
    unbinder.rlExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rlCancellation, "field 'rlCancellation' and method 'onViewClicked'");
    target.rlCancellation = finder.castView(view, R.id.rlCancellation, "field 'rlCancellation'");
    unbinder.rlCancellationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rlFeedBack, "field 'rlFeedBack' and method 'onViewClicked'");
    target.rlFeedBack = finder.castView(view, R.id.rlFeedBack, "field 'rlFeedBack'");
    unbinder.rlFeedBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Fields declared as plain View need no cast, so the found view is assigned directly.
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.view = view;
    view = finder.findRequiredView(source, R.id.llSJRZ, "field 'llSJRZ' and method 'onViewClicked'");
    target.llSJRZ = finder.castView(view, R.id.llSJRZ, "field 'llSJRZ'");
    unbinder.llSJRZView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.llXHRZ, "field 'llXHRZ' and method 'onViewClicked'");
    target.llXHRZ = finder.castView(view, R.id.llXHRZ, "field 'llXHRZ'");
    unbinder.llXHRZView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rlCloud, "field 'rlCloud' and method 'onViewClicked'");
    target.rlCloud = finder.castView(view, R.id.rlCloud, "field 'rlCloud'");
    unbinder.rlCloudView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.viewSJ, "field 'viewSJ'");
    target.viewSJ = view;
    view = finder.findRequiredView(source, R.id.viewXH, "field 'viewXH'");
    target.viewXH = view;
    view = finder.findRequiredView(source, R.id.viewCloud, "field 'viewCloud'");
    target.viewCloud = view;
    view = finder.findRequiredView(source, R.id.rlUse, "field 'rlUse' and method 'onViewClicked'");
    target.rlUse = finder.castView(view, R.id.rlUse, "field 'rlUse'");
    unbinder.rlUseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The caller keeps this Unbinder to release the bindings; until then the target holds
    // references to all bound views.
    return unbinder;
  }

  /**
   * Factory hook that a subclass binder can override to return an InnerUnbinder subclass with
   * extra cleanup.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Remembers the target and each click-bound view so that unbind reverses exactly what bind
   * attached.
   */
  protected static class InnerUnbinder<T extends com.xj.jiuze.example.administrator.pet.activity.SetActivity> implements Unbinder {
    /**
     * Set to null after the first unbind; that null marks the bindings as already released.
     */
    private T target;

    /**
     * Click-bound views captured during bind; each is non-null once bind returns, and unbind(T)
     * relies on that when it detaches listeners.
     */
    View ivBackView;

    View rlPersonalView;

    View rlBlackListView;

    View rlSignatureView;

    View rlChangePhoneView;

    View rlChangePsdView;

    View rlLawView;

    View rlUpdateView;

    View rlExitView;

    View rlCancellationView;

    View rlFeedBackView;

    View llSJRZView;

    View llXHRZView;

    View rlCloudView;

    View rlUseView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a second call: it throws instead of touching fields of a target that has
      // already been released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Cleanup runs through this overridable step before the target reference is dropped.
      unbind(target);
      target = null;
    }

    /**
     * Detaches each listener from its recorded view and nulls the matching target field.
     * Afterwards the listeners no longer hold the target, and the target no longer holds its
     * views. Reached only through unbind(), which passes a non-null target.
     */
    protected void unbind(T target) {
      // The listener is removed through the stored view because target.ivBack is nulled on the
      // next line.
      ivBackView.setOnClickListener(null);
      target.ivBack = null;
      target.tvTitle = null;
      target.rlTitle = null;
      rlPersonalView.setOnClickListener(null);
      target.rlPersonal = null;
      rlBlackListView.setOnClickListener(null);
      target.rlBlackList = null;
      target.tvSignature = null;
      rlSignatureView.setOnClickListener(null);
      target.rlSignature = null;
      rlChangePhoneView.setOnClickListener(null);
      target.rlChangePhone = null;
      rlChangePsdView.setOnClickListener(null);
      target.rlChangePsd = null;
      rlLawView.setOnClickListener(null);
      target.rlLaw = null;
      rlUpdateView.setOnClickListener(null);
      target.rlUpdate = null;
      rlExitView.setOnClickListener(null);
      target.rlExit = null;
      rlCancellationView.setOnClickListener(null);
      target.rlCancellation = null;
      rlFeedBackView.setOnClickListener(null);
      target.rlFeedBack = null;
      // view, viewSJ, viewXH and viewCloud had no listeners, so only their fields are cleared.
      target.view = null;
      llSJRZView.setOnClickListener(null);
      target.llSJRZ = null;
      llXHRZView.setOnClickListener(null);
      target.llXHRZ = null;
      rlCloudView.setOnClickListener(null);
      target.rlCloud = null;
      target.viewSJ = null;
      target.viewXH = null;
      target.viewCloud = null;
      rlUseView.setOnClickListener(null);
      target.rlUse = null;
    }
  }
}

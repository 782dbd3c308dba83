/*
 * Connects MoreFragment's view fields to the inflated layout, wires its clickable rows to
 * onViewClicked, and can undo all of that later. bind looks up each id under source through the
 * Finder and casts the result into the matching field on target. For each clickable row it also
 * records the view on an InnerUnbinder and attaches a debouncing listener that forwards to
 * target.onViewClicked. The returned InnerUnbinder is the only handle for teardown: its first
 * unbind call detaches every recorded listener and nulls every bound field, and a second call
 * throws.
 */
package com.xj.jiuze.example.administrator.pet.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.xj.jiuze.example.administrator.pet.R;

/**
 * T is bounded by MoreFragment so that bind can write the fragment's fields and call onViewClicked
 * directly. Those members have no access modifier, so these writes compile only because this class
 * sits in the same package.
 */
public class MoreFragment$$ViewBinder<T extends MoreFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be stored on it as
    // soon as it has been found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // This one local is reused for every lookup. Each block therefore works in a fixed order: find
    // the view, cast it into the field, record the raw view, then attach the listener, all before
    // view is reassigned.
    View view;
    // findRequiredView throws when the id is absent under source and uses the quoted text to name
    // the field in its message. rlTitle gets no listener because its id is not in the @OnClick
    // list.
    view = finder.findRequiredView(source, R.id.rlTitle, "field 'rlTitle'");
    // castView fails with the same description if the found view is not of the field's declared
    // type, for example if the layout's rlTitle were not a RelativeLayout.
    target.rlTitle = finder.castView(view, R.id.rlTitle, "field 'rlTitle'");
    // The description names both the field and the method, because a missing view would break both
    // the field binding and the click wiring.
    view = finder.findRequiredView(source, R.id.llJDZS, "field 'llJDZS' and method 'onViewClicked'");
    target.llJDZS = finder.castView(view, R.id.llJDZS, "field 'llJDZS'");
    // The view is stored on the unbinder so that unbind can still reach it to clear the listener,
    // even though unbind also nulls the fragment field.
    unbinder.jdzsView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs the re-enable
    // task it posts, so rapid repeat taps across any of these rows produce a single onViewClicked
    // call. Every row gets the same forwarding body, and onViewClicked tells the rows apart by the
    // id of p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llCWLY, "field 'llCWLY' and method 'onViewClicked'");
    target.llCWLY = finder.castView(view, R.id.llCWLY, "field 'llCWLY'");
    unbinder.cwlyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.AXYMD, "field 'AXYMD' and method 'onViewClicked'");
    target.AXYMD = finder.castView(view, R.id.AXYMD, "field 'AXYMD'");
    unbinder.axymdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llWZJSD, "field 'llWZJSD' and method 'onViewClicked'");
    target.llWZJSD = finder.castView(view, R.id.llWZJSD, "field 'llWZJSD'");
    unbinder.wzjsdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llJZTT, "field 'llJZTT' and method 'onViewClicked'");
    target.llJZTT = finder.castView(view, R.id.llJZTT, "field 'llJZTT'");
    unbinder.jztView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llJDCGR, "field 'llJDCGR' and method 'onViewClicked'");
    target.llJDCGR = finder.castView(view, R.id.llJDCGR, "field 'llJDCGR'");
    unbinder.jdcgrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llTTRY, "field 'llTTRY' and method 'onViewClicked'");
    target.llTTRY = finder.castView(view, R.id.llTTRY, "field 'llTTRY'");
    unbinder.ttryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llZMZYZ, "field 'llZMZYZ' and method 'onViewClicked'");
    target.llZMZYZ = finder.castView(view, R.id.llZMZYZ, "field 'llZMZYZ'");
    unbinder.zmzyzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llZMMXB, "field 'llZMMXB' and method 'onViewClicked'");
    target.llZMMXB = finder.castView(view, R.id.llZMMXB, "field 'llZMMXB'");
    unbinder.zmmxbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llKXFX, "field 'llKXFX' and method 'onViewClicked'");
    target.llKXFX = finder.castView(view, R.id.llKXFX, "field 'llKXFX'");
    unbinder.kxfxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llCWQS, "field 'llCWQS' and method 'onViewClicked'");
    target.llCWQS = finder.castView(view, R.id.llCWQS, "field 'llCWQS'");
    unbinder.cwqsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llCWJYD, "field 'llCWJYD' and method 'onViewClicked'");
    target.llCWJYD = finder.castView(view, R.id.llCWJYD, "field 'llCWJYD'");
    unbinder.cwjydView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llLYT, "field 'llLYT' and method 'onViewClicked'");
    target.llLYT = finder.castView(view, R.id.llLYT, "field 'llLYT'");
    unbinder.lytView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llCWZS, "field 'llCWZS' and method 'onViewClicked'");
    target.llCWZS = finder.castView(view, R.id.llCWZS, "field 'llCWZS'");
    unbinder.cwzsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llDBWZ, "field 'llDBWZ' and method 'onViewClicked'");
    target.llDBWZ = finder.castView(view, R.id.llDBWZ, "field 'llDBWZ'");
    unbinder.dbwzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llMRHS, "field 'llMRHS' and method 'onViewClicked'");
    target.llMRHS = finder.castView(view, R.id.llMRHS, "field 'llMRHS'");
    unbinder.mrhsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llYQXC, "field 'llYQXC' and method 'onViewClicked'");
    target.llYQXC = finder.castView(view, R.id.llYQXC, "field 'llYQXC'");
    unbinder.yqxcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llCWYY, "field 'llCWYY' and method 'onViewClicked'");
    target.llCWYY = finder.castView(view, R.id.llCWYY, "field 'llCWYY'");
    unbinder.cwyyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llCWJY, "field 'llCWJY' and method 'onViewClicked'");
    target.llCWJY = finder.castView(view, R.id.llCWJY, "field 'llCWJY'");
    unbinder.cwjyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llSZG, "field 'llSZG' and method 'onViewClicked'");
    target.llSZG = finder.castView(view, R.id.llSZG, "field 'llSZG'");
    unbinder.szgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llCWXL, "field 'llCWXL' and method 'onViewClicked'");
    target.llCWXL = finder.castView(view, R.id.llCWXL, "field 'llCWXL'");
    unbinder.cwxlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llCWMSD, "field 'llCWMSD' and method 'onViewClicked'");
    target.llCWMSD = finder.castView(view, R.id.llCWMSD, "field 'llCWMSD'");
    unbinder.cwmsdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llMRXX, "field 'llMRXX' and method 'onViewClicked'");
    target.llMRXX = finder.castView(view, R.id.llMRXX, "field 'llMRXX'");
    unbinder.mrxxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llGJBLH, "field 'llGJBLH' and method 'onViewClicked'");
    target.llGJBLH = finder.castView(view, R.id.llGJBLH, "field 'llGJBLH'");
    unbinder.gjblhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llGSXW, "field 'llGSXW' and method 'onViewClicked'");
    target.llGSXW = finder.castView(view, R.id.llGSXW, "field 'llGSXW'");
    unbinder.gsxwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llGSRY, "field 'llGSRY' and method 'onViewClicked'");
    target.llGSRY = finder.castView(view, R.id.llGSRY, "field 'llGSRY'");
    unbinder.gsryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // progress, like rlTitle and tvCover, is only assigned and gets no listener, so it has no
    // entry on the unbinder.
    view = finder.findRequiredView(source, R.id.progress, "field 'progress'");
    target.progress = finder.castView(view, R.id.progress, "field 'progress'");
    view = finder.findRequiredView(source, R.id.llMore, "field 'llMore' and method 'onViewClicked'");
    target.llMore = finder.castView(view, R.id.llMore, "field 'llMore'");
    unbinder.moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llDog, "field 'llDog' and method 'onViewClicked'");
    target.llDog = finder.castView(view, R.id.llDog, "field 'llDog'");
    unbinder.dogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The layout id is tv_cover while the field is tvCover. The description uses the field name,
    // so a failure message points at the Java field rather than the layout id.
    view = finder.findRequiredView(source, R.id.tv_cover, "field 'tvCover'");
    target.tvCover = finder.castView(view, R.id.tv_cover, "field 'tvCover'");
    // The caller keeps this handle and must call unbind on it exactly once. Until then every bound
    // field stays assigned.
    return unbinder;
  }

  /**
   * The binder gets its unbinder through this protected factory, so a subclass binder can return
   * its own InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Keeps the target and every clickable view so that teardown can detach listeners. The view
   * fields are package-visible so that bind can fill them directly without setters.
   */
  protected static class InnerUnbinder<T extends MoreFragment> implements Unbinder {
    /**
     * target also acts as the bound flag: it is non-null from construction until the first unbind,
     * then null.
     */
    private T target;

    /**
     * This field and each View field below belong to one clickable row and are set only during
     * bind. unbind(T) dereferences every one of them, so it relies on bind having completed.
     */
    View jdzsView;

    View cwlyView;

    View axymdView;

    View wzjsdView;

    View jztView;

    View jdcgrView;

    View ttryView;

    View zmzyzView;

    View zmmxbView;

    View kxfxView;

    View cwqsView;

    View cwjydView;

    View lytView;

    View cwzsView;

    View dbwzView;

    View mrhsView;

    View yqxcView;

    View cwyyView;

    View cwjyView;

    View szgView;

    View cwxlView;

    View cwmsdView;

    View mrxxView;

    View gjblhView;

    View gsxwView;

    View gsryView;

    View moreView;

    View dogView;

    /**
     * The target is kept so that the final unbind can pass it to the overridable step and then
     * drop it.
     */
    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A repeated unbind fails here with a clear message instead of dereferencing a null target
      // inside unbind(T).
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The overridable step runs first. target is cleared afterwards, which releases the fragment
      // and makes the guard above trip on any later call.
      unbind(target);
      target = null;
    }

    /**
     * Each row's listener is detached before its field is nulled. The anonymous listeners capture
     * target, so removing them stops the views from holding the fragment after teardown.
     */
    protected void unbind(final T target) {
      target.rlTitle = null;
      jdzsView.setOnClickListener(null);
      target.llJDZS = null;
      cwlyView.setOnClickListener(null);
      target.llCWLY = null;
      axymdView.setOnClickListener(null);
      target.AXYMD = null;
      wzjsdView.setOnClickListener(null);
      target.llWZJSD = null;
      jztView.setOnClickListener(null);
      target.llJZTT = null;
      jdcgrView.setOnClickListener(null);
      target.llJDCGR = null;
      ttryView.setOnClickListener(null);
      target.llTTRY = null;
      zmzyzView.setOnClickListener(null);
      target.llZMZYZ = null;
      zmmxbView.setOnClickListener(null);
      target.llZMMXB = null;
      kxfxView.setOnClickListener(null);
      target.llKXFX = null;
      cwqsView.setOnClickListener(null);
      target.llCWQS = null;
      cwjydView.setOnClickListener(null);
      target.llCWJYD = null;
      lytView.setOnClickListener(null);
      target.llLYT = null;
      cwzsView.setOnClickListener(null);
      target.llCWZS = null;
      dbwzView.setOnClickListener(null);
      target.llDBWZ = null;
      mrhsView.setOnClickListener(null);
      target.llMRHS = null;
      yqxcView.setOnClickListener(null);
      target.llYQXC = null;
      cwyyView.setOnClickListener(null);
      target.llCWYY = null;
      cwjyView.setOnClickListener(null);
      target.llCWJY = null;
      szgView.setOnClickListener(null);
      target.llSZG = null;
      cwxlView.setOnClickListener(null);
      target.llCWXL = null;
      cwmsdView.setOnClickListener(null);
      target.llCWMSD = null;
      mrxxView.setOnClickListener(null);
      target.llMRXX = null;
      gjblhView.setOnClickListener(null);
      target.llGJBLH = null;
      gsxwView.setOnClickListener(null);
      target.llGSXW = null;
      gsryView.setOnClickListener(null);
      target.llGSRY = null;
      // progress and tvCover, like rlTitle, never had a listener, so only their fields are
      // cleared.
      target.progress = null;
      moreView.setOnClickListener(null);
      target.llMore = null;
      dogView.setOnClickListener(null);
      target.llDog = null;
      target.tvCover = null;
    }
  }
}

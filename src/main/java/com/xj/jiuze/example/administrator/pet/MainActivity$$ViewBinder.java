/*
 * Wires MainActivity's view fields and tab click handling at runtime, then undoes that on request.
 * bind looks up each view id in the source through the Finder, casts the view to the field's type
 * and assigns it. The five rl containers also get a debounced click listener that forwards to
 * target.onViewClicked. bind returns an InnerUnbinder that holds those five clickable views, so
 * its unbind can detach their listeners and null every field. unbind works once per binding,
 * because it clears its target afterwards and a second call throws.
 */
package com.xj.jiuze.example.administrator.pet;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Created first so that each clickable view can be recorded on it as soon as its listener is
    // set.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.ivHome, "field 'ivHome'");
    target.ivHome = finder.castView(view, R.id.ivHome, "field 'ivHome'");
    view = finder.findRequiredView(source, R.id.tvHome, "field 'tvHome'");
    target.tvHome = finder.castView(view, R.id.tvHome, "field 'tvHome'");
    view = finder.findRequiredView(source, R.id.rlHome, "field 'rlHome' and method 'onViewClicked'");
    target.rlHome = finder.castView(view, R.id.rlHome, "field 'rlHome'");
    // Kept on the unbinder rather than read back from target.rlHome, so the listener can still be
    // removed after that field has been nulled.
    unbinder.viewRlHome = view;
    // The debouncing listener filters rapid repeat clicks before calling doClick. All five
    // containers forward to the same onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivWorks, "field 'ivWorks'");
    target.ivWorks = finder.castView(view, R.id.ivWorks, "field 'ivWorks'");
    view = finder.findRequiredView(source, R.id.tvWorks, "field 'tvWorks'");
    target.tvWorks = finder.castView(view, R.id.tvWorks, "field 'tvWorks'");
    view = finder.findRequiredView(source, R.id.rlWorks, "field 'rlWorks' and method 'onViewClicked'");
    target.rlWorks = finder.castView(view, R.id.rlWorks, "field 'rlWorks'");
    unbinder.viewRlWorks = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivRelease, "field 'ivRelease'");
    target.ivRelease = finder.castView(view, R.id.ivRelease, "field 'ivRelease'");
    view = finder.findRequiredView(source, R.id.rlRelease, "field 'rlRelease' and method 'onViewClicked'");
    target.rlRelease = finder.castView(view, R.id.rlRelease, "field 'rlRelease'");
    unbinder.viewRlRelease = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivMore, "field 'ivMore'");
    target.ivMore = finder.castView(view, R.id.ivMore, "field 'ivMore'");
    view = finder.findRequiredView(source, R.id.tvMore, "field 'tvMore'");
    target.tvMore = finder.castView(view, R.id.tvMore, "field 'tvMore'");
    view = finder.findRequiredView(source, R.id.rlMore, "field 'rlMore' and method 'onViewClicked'");
    target.rlMore = finder.castView(view, R.id.rlMore, "field 'rlMore'");
    unbinder.viewRlMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivMine, "field 'ivMine'");
    target.ivMine = finder.castView(view, R.id.ivMine, "field 'ivMine'");
    view = finder.findRequiredView(source, R.id.tvMine, "field 'tvMine'");
    target.tvMine = finder.castView(view, R.id.tvMine, "field 'tvMine'");
    view = finder.findRequiredView(source, R.id.rlMine, "field 'rlMine' and method 'onViewClicked'");
    target.rlMine = finder.castView(view, R.id.rlMine, "field 'rlMine'");
    unbinder.viewRlMine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The layout id ll_bottom maps onto the field llBottom, and like the icons and labels it gets
    // no listener.
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
    target.llBottom = finder.castView(view, R.id.ll_bottom, "field 'llBottom'");
    return unbinder;
  }

  /**
   * Overridable hook: a subclass binder can return its own InnerUnbinder subclass while bind stays
   * unchanged.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MainActivity> implements Unbinder {
    /**
     * Non-null from construction until the first unbind, so it doubles as the already-unbound
     * flag.
     */
    private T target;

    /**
     * Set by bind. unbind(T) dereferences all five, so it needs a bind that ran to completion.
     */
    View viewRlHome;

    View viewRlWorks;

    View viewRlRelease;

    View viewRlMore;

    View viewRlMine;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Nulling target after the fields are cleared makes any second unbind() fail the check above
      // instead of touching the activity again.
      target = null;
    }

    protected void unbind(T target) {
      target.content = null;
      target.ivHome = null;
      target.tvHome = null;
      // Each listener is removed through the stored view before the matching field is nulled.
      viewRlHome.setOnClickListener(null);
      target.rlHome = null;
      target.ivWorks = null;
      target.tvWorks = null;
      viewRlWorks.setOnClickListener(null);
      target.rlWorks = null;
      target.ivRelease = null;
      viewRlRelease.setOnClickListener(null);
      target.rlRelease = null;
      target.ivMore = null;
      target.tvMore = null;
      viewRlMore.setOnClickListener(null);
      target.rlMore = null;
      target.ivMine = null;
      target.tvMine = null;
      viewRlMine.setOnClickListener(null);
      target.rlMine = null;
      target.llBottom = null;
    }
  }
}

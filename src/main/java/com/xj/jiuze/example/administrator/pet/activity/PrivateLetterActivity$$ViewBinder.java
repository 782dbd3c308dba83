/*
 * Wires the chat screen's views to PrivateLetterActivity and unwires them again. bind finds each
 * view by ID in source, casts it into the matching field of target, and attaches debounced click
 * listeners to the back arrow and the send button; both listeners forward to onViewClicked(View).
 * The returned InnerUnbinder keeps those two views so their listeners can be removed later. unbind
 * may be called only once per bind.
 */
package com.xj.jiuze.example.administrator.pet.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.xj.jiuze.example.administrator.pet.R;

@SuppressWarnings("ALL")
public class PrivateLetterActivity$$ViewBinder<T extends PrivateLetterActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Created first so each clickable view can be recorded on it as soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with this description in its error if the layout has no view with the
    // ID, so a missing ID stops binding at that view.
    view = finder.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.ivBack, "field 'ivBack'");
    unbinder.ivBackView = view;
    // The debounced listener drops a click that arrives before the previous one has been handled,
    // so a fast double tap reaches onViewClicked once.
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
    view = finder.findRequiredView(source, R.id.lvSX, "field 'lvSX'");
    target.lvSX = finder.castView(view, R.id.lvSX, "field 'lvSX'");
    view = finder.findRequiredView(source, R.id.iv, "field 'iv'");
    target.iv = finder.castView(view, R.id.iv, "field 'iv'");
    view = finder.findRequiredView(source, R.id.etPL, "field 'etPL'");
    target.etPL = finder.castView(view, R.id.etPL, "field 'etPL'");
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
    target.llBottom = finder.castView(view, R.id.ll_bottom, "field 'llBottom'");
    view = finder.findRequiredView(source, R.id.tvSend, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = finder.castView(view, R.id.tvSend, "field 'tvSend'");
    unbinder.tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected so a binder for a subclass can return its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends PrivateLetterActivity> implements Unbinder {
    private T target;

    View ivBackView;

    View tvSendView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is cleared after the first unbind, so a second call throws instead of running the
      // teardown again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed through the stored views because the target's own fields are nulled in
     * the same pass.
     */
    protected void unbind(T target) {
      ivBackView.setOnClickListener(null);
      target.ivBack = null;
      target.tvTitle = null;
      target.rlTitle = null;
      target.lvSX = null;
      target.iv = null;
      target.etPL = null;
      target.llBottom = null;
      tvSendView.setOnClickListener(null);
      target.tvSend = null;
    }
  }
}

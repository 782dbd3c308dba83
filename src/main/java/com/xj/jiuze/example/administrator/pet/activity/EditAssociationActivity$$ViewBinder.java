/*
 * Wires the views of the EditAssociationActivity layout into the activity's fields and routes
 * clicks on 29 of them to the activity's single onViewClicked method, using ButterKnife's Finder,
 * ViewBinder and Unbinder contracts. bind looks up each required view by id inside source, casts
 * it to its field's type, assigns it, and for clickable views attaches a debouncing listener and
 * records the view in an InnerUnbinder. The returned InnerUnbinder shares the activity reference
 * and those recorded views, and later reverses the work by clearing listeners and nulling every
 * field. bind must run before any field is read, and unbind may run once afterwards.
 */
package com.xj.jiuze.example.administrator.pet.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.xj.jiuze.example.administrator.pet.R;

/**
 * The type parameter is bounded by EditAssociationActivity rather than fixed to it, so the same
 * binder also serves subclasses; because it writes target.ivTop and the other fields directly,
 * those fields in the activity cannot be private.
 */
public class EditAssociationActivity$$ViewBinder<T extends EditAssociationActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be stored in it at the
    // moment its listener is attached.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // A single local is reused for every lookup; the listeners never read it, because each
    // receives the clicked view as its argument instead.
    View view;
    // findRequiredView raises an error rather than returning null when the id is absent from
    // source, and the description string is what names the missing field in that error.
    view = finder.findRequiredView(source, R.id.ivTop, "field 'ivTop'");
    // castView converts to the declared type of ivTop, so a layout element whose class does not
    // match the field's type fails here instead of at first use.
    target.ivTop = finder.castView(view, R.id.ivTop, "field 'ivTop'");
    // The description also names onViewClicked, so a missing view reports both the field and the
    // handler that depend on it.
    view = finder.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.ivBack, "field 'ivBack'");
    // Recorded before the listener is set, so unbind can later clear the listener on exactly this
    // View even if the activity reassigns its ivBack field.
    unbinder.ivBackView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier click is still being
    // handled, so a rapid double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on unchanged; since all 29 listeners call the same method,
        // onViewClicked has to tell them apart by the view it receives, for example by its id.
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler follow the shorter two-step pattern: look up, cast, assign,
    // and nothing is stored in the unbinder for them.
    view = finder.findRequiredView(source, R.id.ivHead, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.ivHead, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvScNumber, "field 'tvScNumber'");
    target.tvScNumber = finder.castView(view, R.id.tvScNumber, "field 'tvScNumber'");
    view = finder.findRequiredView(source, R.id.tvGzNum, "field 'tvGzNum'");
    target.tvGzNum = finder.castView(view, R.id.tvGzNum, "field 'tvGzNum'");
    view = finder.findRequiredView(source, R.id.tvFsNum, "field 'tvFsNum'");
    target.tvFsNum = finder.castView(view, R.id.tvFsNum, "field 'tvFsNum'");
    view = finder.findRequiredView(source, R.id.ll, "field 'll'");
    target.ll = finder.castView(view, R.id.ll, "field 'll'");
    view = finder.findRequiredView(source, R.id.tvType, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tvType, "field 'tvType'");
    // rlType is bound both as a field and as a click source, so it gets the same
    // record-then-listen treatment as ivBack.
    view = finder.findRequiredView(source, R.id.rlType, "field 'rlType' and method 'onViewClicked'");
    target.rlType = finder.castView(view, R.id.rlType, "field 'rlType'");
    unbinder.rlTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.etCWXZ, "field 'etCWXZ'");
    target.etCWXZ = finder.castView(view, R.id.etCWXZ, "field 'etCWXZ'");
    view = finder.findRequiredView(source, R.id.etLYXY, "field 'etLYXY'");
    target.etLYXY = finder.castView(view, R.id.etLYXY, "field 'etLYXY'");
    view = finder.findRequiredView(source, R.id.tvSure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = finder.castView(view, R.id.tvSure, "field 'tvSure'");
    // Each clickable view gets its own unbinder field and its own listener instance; sharing one
    // field between two views would leave one listener uncleared on unbind.
    unbinder.tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llXZXY, "field 'llXZXY'");
    target.llXZXY = finder.castView(view, R.id.llXZXY, "field 'llXZXY'");
    view = finder.findRequiredView(source, R.id.etTTName, "field 'etTTName'");
    target.etTTName = finder.castView(view, R.id.etTTName, "field 'etTTName'");
    view = finder.findRequiredView(source, R.id.etTTNum, "field 'etTTNum'");
    target.etTTNum = finder.castView(view, R.id.etTTNum, "field 'etTTNum'");
    view = finder.findRequiredView(source, R.id.s, "field 's'");
    target.s = finder.castView(view, R.id.s, "field 's'");
    view = finder.findRequiredView(source, R.id.tvProvince, "field 'tvProvince'");
    target.tvProvince = finder.castView(view, R.id.tvProvince, "field 'tvProvince'");
    view = finder.findRequiredView(source, R.id.c, "field 'c'");
    target.c = finder.castView(view, R.id.c, "field 'c'");
    view = finder.findRequiredView(source, R.id.tvCity, "field 'tvCity'");
    target.tvCity = finder.castView(view, R.id.tvCity, "field 'tvCity'");
    view = finder.findRequiredView(source, R.id.q, "field 'q'");
    target.q = finder.castView(view, R.id.q, "field 'q'");
    view = finder.findRequiredView(source, R.id.tvArea, "field 'tvArea'");
    target.tvArea = finder.castView(view, R.id.tvArea, "field 'tvArea'");
    // llAddress is a container registered for clicks, so a tap anywhere inside it that no child
    // consumes reaches onViewClicked.
    view = finder.findRequiredView(source, R.id.llAddress, "field 'llAddress' and method 'onViewClicked'");
    target.llAddress = finder.castView(view, R.id.llAddress, "field 'llAddress'");
    unbinder.llAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.etDetailAddress, "field 'etDetailAddress'");
    target.etDetailAddress = finder.castView(view, R.id.etDetailAddress, "field 'etDetailAddress'");
    view = finder.findRequiredView(source, R.id.tvSureTT, "field 'tvSureTT' and method 'onViewClicked'");
    target.tvSureTT = finder.castView(view, R.id.tvSureTT, "field 'tvSureTT'");
    unbinder.tvSureTTView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llTTXX, "field 'llTTXX'");
    target.llTTXX = finder.castView(view, R.id.llTTXX, "field 'llTTXX'");
    view = finder.findRequiredView(source, R.id.etWZName, "field 'etWZName'");
    target.etWZName = finder.castView(view, R.id.etWZName, "field 'etWZName'");
    view = finder.findRequiredView(source, R.id.etWZNum, "field 'etWZNum'");
    target.etWZNum = finder.castView(view, R.id.etWZNum, "field 'etWZNum'");
    view = finder.findRequiredView(source, R.id.ss, "field 'ss'");
    target.ss = finder.castView(view, R.id.ss, "field 'ss'");
    view = finder.findRequiredView(source, R.id.tvWZProvince, "field 'tvWZProvince'");
    target.tvWZProvince = finder.castView(view, R.id.tvWZProvince, "field 'tvWZProvince'");
    view = finder.findRequiredView(source, R.id.cc, "field 'cc'");
    target.cc = finder.castView(view, R.id.cc, "field 'cc'");
    view = finder.findRequiredView(source, R.id.tvWZCity, "field 'tvWZCity'");
    target.tvWZCity = finder.castView(view, R.id.tvWZCity, "field 'tvWZCity'");
    view = finder.findRequiredView(source, R.id.qq, "field 'qq'");
    target.qq = finder.castView(view, R.id.qq, "field 'qq'");
    view = finder.findRequiredView(source, R.id.tvWZArea, "field 'tvWZArea'");
    target.tvWZArea = finder.castView(view, R.id.tvWZArea, "field 'tvWZArea'");
    // Same record-then-listen pattern as llAddress, kept in a separate unbinder field so both
    // listeners can be cleared independently.
    view = finder.findRequiredView(source, R.id.llWZAddress, "field 'llWZAddress' and method 'onViewClicked'");
    target.llWZAddress = finder.castView(view, R.id.llWZAddress, "field 'llWZAddress'");
    unbinder.llWZAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.etWZDetailAddress, "field 'etWZDetailAddress'");
    target.etWZDetailAddress = finder.castView(view, R.id.etWZDetailAddress, "field 'etWZDetailAddress'");
    view = finder.findRequiredView(source, R.id.tvSureWZ, "field 'tvSureWZ' and method 'onViewClicked'");
    target.tvSureWZ = finder.castView(view, R.id.tvSureWZ, "field 'tvSureWZ'");
    unbinder.tvSureWZView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llWZJSD, "field 'llWZJSD'");
    target.llWZJSD = finder.castView(view, R.id.llWZJSD, "field 'llWZJSD'");
    view = finder.findRequiredView(source, R.id.etContent, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.etContent, "field 'etContent'");
    view = finder.findRequiredView(source, R.id.tvSure5, "field 'tvSure5' and method 'onViewClicked'");
    target.tvSure5 = finder.castView(view, R.id.tvSure5, "field 'tvSure5'");
    unbinder.tvSure5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llJDCG, "field 'llJDCG'");
    target.llJDCG = finder.castView(view, R.id.llJDCG, "field 'llJDCG'");
    // iv1, tvDel1 and tvChange1 start a triple that repeats for indices 1 to 6, giving 18
    // clickable views that all report to the same handler.
    view = finder.findRequiredView(source, R.id.iv1, "field 'iv1' and method 'onViewClicked'");
    target.iv1 = finder.castView(view, R.id.iv1, "field 'iv1'");
    unbinder.iv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Separate from iv1's listener: a click on tvDel1 reaches onViewClicked with tvDel1 as its
    // argument, not iv1.
    view = finder.findRequiredView(source, R.id.tvDel1, "field 'tvDel1' and method 'onViewClicked'");
    target.tvDel1 = finder.castView(view, R.id.tvDel1, "field 'tvDel1'");
    unbinder.tvDel1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvChange1, "field 'tvChange1' and method 'onViewClicked'");
    target.tvChange1 = finder.castView(view, R.id.tvChange1, "field 'tvChange1'");
    unbinder.tvChange1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv2, "field 'iv2' and method 'onViewClicked'");
    target.iv2 = finder.castView(view, R.id.iv2, "field 'iv2'");
    unbinder.iv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvDel2, "field 'tvDel2' and method 'onViewClicked'");
    target.tvDel2 = finder.castView(view, R.id.tvDel2, "field 'tvDel2'");
    unbinder.tvDel2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvChange2, "field 'tvChange2' and method 'onViewClicked'");
    target.tvChange2 = finder.castView(view, R.id.tvChange2, "field 'tvChange2'");
    unbinder.tvChange2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv3, "field 'iv3' and method 'onViewClicked'");
    target.iv3 = finder.castView(view, R.id.iv3, "field 'iv3'");
    unbinder.iv3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvDel3, "field 'tvDel3' and method 'onViewClicked'");
    target.tvDel3 = finder.castView(view, R.id.tvDel3, "field 'tvDel3'");
    unbinder.tvDel3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvChange3, "field 'tvChange3' and method 'onViewClicked'");
    target.tvChange3 = finder.castView(view, R.id.tvChange3, "field 'tvChange3'");
    unbinder.tvChange3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv4, "field 'iv4' and method 'onViewClicked'");
    target.iv4 = finder.castView(view, R.id.iv4, "field 'iv4'");
    unbinder.iv4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvDel4, "field 'tvDel4' and method 'onViewClicked'");
    target.tvDel4 = finder.castView(view, R.id.tvDel4, "field 'tvDel4'");
    unbinder.tvDel4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvChange4, "field 'tvChange4' and method 'onViewClicked'");
    target.tvChange4 = finder.castView(view, R.id.tvChange4, "field 'tvChange4'");
    unbinder.tvChange4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fifth triple; the index in each id must match the field and unbinder slot, since unbind
    // clears tvDel5View and tvChange5View by name.
    view = finder.findRequiredView(source, R.id.iv5, "field 'iv5' and method 'onViewClicked'");
    target.iv5 = finder.castView(view, R.id.iv5, "field 'iv5'");
    unbinder.iv5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvDel5, "field 'tvDel5' and method 'onViewClicked'");
    target.tvDel5 = finder.castView(view, R.id.tvDel5, "field 'tvDel5'");
    unbinder.tvDel5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvChange5, "field 'tvChange5' and method 'onViewClicked'");
    target.tvChange5 = finder.castView(view, R.id.tvChange5, "field 'tvChange5'");
    unbinder.tvChange5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv6, "field 'iv6' and method 'onViewClicked'");
    target.iv6 = finder.castView(view, R.id.iv6, "field 'iv6'");
    unbinder.iv6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvDel6, "field 'tvDel6' and method 'onViewClicked'");
    target.tvDel6 = finder.castView(view, R.id.tvDel6, "field 'tvDel6'");
    unbinder.tvDel6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvChange6, "field 'tvChange6' and method 'onViewClicked'");
    target.tvChange6 = finder.castView(view, R.id.tvChange6, "field 'tvChange6'");
    unbinder.tvChange6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvSure4 is bound only after all six triples, but its position in the sequence matters only
    // for which fields are already set if an earlier lookup fails.
    view = finder.findRequiredView(source, R.id.tvSure4, "field 'tvSure4' and method 'onViewClicked'");
    target.tvSure4 = finder.castView(view, R.id.tvSure4, "field 'tvSure4'");
    unbinder.tvSure4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llFM, "field 'llFM'");
    target.llFM = finder.castView(view, R.id.llFM, "field 'llFM'");
    view = finder.findRequiredView(source, R.id.etTtbjContent, "field 'etTtbjContent'");
    target.etTtbjContent = finder.castView(view, R.id.etTtbjContent, "field 'etTtbjContent'");
    view = finder.findRequiredView(source, R.id.tvSure6, "field 'tvSure6' and method 'onViewClicked'");
    target.tvSure6 = finder.castView(view, R.id.tvSure6, "field 'tvSure6'");
    unbinder.tvSure6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llTTBJ, "field 'llTTBJ'");
    target.llTTBJ = finder.castView(view, R.id.llTTBJ, "field 'llTTBJ'");
    // tvSearch is clickable while etSearch below is only assigned, so any search action must be
    // started from onViewClicked rather than from the input view itself.
    view = finder.findRequiredView(source, R.id.tvSearch, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = finder.castView(view, R.id.tvSearch, "field 'tvSearch'");
    unbinder.tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.etSearch, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.etSearch, "field 'etSearch'");
    // lvPerson is bound as a plain field with no listener here; any item-level click handling has
    // to be installed by the activity.
    view = finder.findRequiredView(source, R.id.lvPerson, "field 'lvPerson'");
    target.lvPerson = finder.castView(view, R.id.lvPerson, "field 'lvPerson'");
    view = finder.findRequiredView(source, R.id.llTTRY, "field 'llTTRY'");
    target.llTTRY = finder.castView(view, R.id.llTTRY, "field 'llTTRY'");
    // The caller keeps this object and calls unbind once when the views should be released.
    return unbinder;
  }

  /**
   * Protected factory hook: a subclass binder can override it to return a subclass of
   * InnerUnbinder whose unbind(T) clears extra fields after calling the inherited version.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the activity and the 29 views that received listeners, and reverses bind: it removes
   * each listener and nulls every field bind assigned.
   */
  protected static class InnerUnbinder<T extends EditAssociationActivity> implements Unbinder {
    /**
     * Non-null between bind and unbind; set to null afterwards, and that null is what marks the
     * bindings as cleared.
     */
    private T target;

    /**
     * The View that received the ivBack listener, kept apart from the activity's field so unbind
     * can reach the exact object the listener was attached to.
     */
    View ivBackView;

    View rlTypeView;

    View tvSureView;

    View llAddressView;

    View tvSureTTView;

    View llWZAddressView;

    View tvSureWZView;

    View tvSure5View;

    View iv1View;

    View tvDel1View;

    View tvChange1View;

    View iv2View;

    View tvDel2View;

    View tvChange2View;

    View iv3View;

    View tvDel3View;

    View tvChange3View;

    View iv4View;

    View tvDel4View;

    View tvChange4View;

    View iv5View;

    View tvDel5View;

    View tvChange5View;

    View iv6View;

    View tvDel6View;

    View tvChange6View;

    View tvSure4View;

    View tvSure6View;

    /**
     * Last of the 29 recorded views, matching the last setOnClickListener call in bind.
     */
    View tvSearchView;

    protected InnerUnbinder(T target) {
      // Set once here; no other method assigns it except unbind, which clears it.
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target already null and throws instead of touching views that were
      // already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Clearing runs while target is still set, because the overload writes to its fields; only
      // afterwards is the reference dropped.
      unbind(target);
      target = null;
    }

    /**
     * Must stay in step with bind: every view field bind records is dereferenced here without a
     * null check, so a recorded field that bind never set would throw a NullPointerException.
     */
    protected void unbind(T target) {
      target.ivTop = null;
      // Removing the listener drops the anonymous DebouncingOnClickListener, which captured target
      // and would otherwise keep the activity reachable through this view.
      ivBackView.setOnClickListener(null);
      target.ivBack = null;
      target.ivHead = null;
      target.tvName = null;
      target.tvScNumber = null;
      target.tvGzNum = null;
      target.tvFsNum = null;
      target.ll = null;
      target.tvType = null;
      // Listener removal always precedes nulling the matching activity field, mirroring the order
      // in which bind assigned them.
      rlTypeView.setOnClickListener(null);
      target.rlType = null;
      target.etCWXZ = null;
      target.etLYXY = null;
      tvSureView.setOnClickListener(null);
      target.tvSure = null;
      target.llXZXY = null;
      target.etTTName = null;
      target.etTTNum = null;
      target.s = null;
      target.tvProvince = null;
      target.c = null;
      target.tvCity = null;
      target.q = null;
      target.tvArea = null;
      llAddressView.setOnClickListener(null);
      target.llAddress = null;
      target.etDetailAddress = null;
      tvSureTTView.setOnClickListener(null);
      target.tvSureTT = null;
      target.llTTXX = null;
      target.etWZName = null;
      target.etWZNum = null;
      target.ss = null;
      target.tvWZProvince = null;
      target.cc = null;
      target.tvWZCity = null;
      target.qq = null;
      target.tvWZArea = null;
      llWZAddressView.setOnClickListener(null);
      target.llWZAddress = null;
      target.etWZDetailAddress = null;
      tvSureWZView.setOnClickListener(null);
      target.tvSureWZ = null;
      target.llWZJSD = null;
      target.etContent = null;
      tvSure5View.setOnClickListener(null);
      target.tvSure5 = null;
      target.llJDCG = null;
      // The six iv/tvDel/tvChange triples are undone in the same index order 1 to 6 as they were
      // bound, each view's listener cleared before its field.
      iv1View.setOnClickListener(null);
      target.iv1 = null;
      tvDel1View.setOnClickListener(null);
      target.tvDel1 = null;
      tvChange1View.setOnClickListener(null);
      target.tvChange1 = null;
      iv2View.setOnClickListener(null);
      target.iv2 = null;
      tvDel2View.setOnClickListener(null);
      target.tvDel2 = null;
      tvChange2View.setOnClickListener(null);
      target.tvChange2 = null;
      iv3View.setOnClickListener(null);
      target.iv3 = null;
      tvDel3View.setOnClickListener(null);
      target.tvDel3 = null;
      tvChange3View.setOnClickListener(null);
      target.tvChange3 = null;
      iv4View.setOnClickListener(null);
      target.iv4 = null;
      tvDel4View.setOnClickListener(null);
      target.tvDel4 = null;
      tvChange4View.setOnClickListener(null);
      target.tvChange4 = null;
      iv5View.setOnClickListener(null);
      target.iv5 = null;
      tvDel5View.setOnClickListener(null);
      target.tvDel5 = null;
      tvChange5View.setOnClickListener(null);
      target.tvChange5 = null;
      iv6View.setOnClickListener(null);
      target.iv6 = null;
      tvDel6View.setOnClickListener(null);
      target.tvDel6 = null;
      tvChange6View.setOnClickListener(null);
      target.tvChange6 = null;
      // tvSure4 and tvSure6 are released in the same order they were bound after the triples,
      // keeping this method a line-by-line mirror of bind.
      tvSure4View.setOnClickListener(null);
      target.tvSure4 = null;
      target.llFM = null;
      target.etTtbjContent = null;
      tvSure6View.setOnClickListener(null);
      target.tvSure6 = null;
      target.llTTBJ = null;
      tvSearchView.setOnClickListener(null);
      target.tvSearch = null;
      // After this point only non-clickable fields remain, so they are just nulled with no
      // listener to remove.
      target.etSearch = null;
      target.lvPerson = null;
      // Last field bind assigned; once it is nulled the activity holds no reference to any view
      // from this binding.
      target.llTTRY = null;
    }
  }
}

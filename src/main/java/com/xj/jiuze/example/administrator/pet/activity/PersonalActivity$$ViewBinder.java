/*
 * Binds each view field of a PersonalActivity to its widget in the source layout, hooks nine of
 * those views to the activity's single click handler, and can undo all of it. bind looks up each
 * id, casts the view to the field's type and assigns it. Views that also get a click listener are
 * recorded in an InnerUnbinder, which bind returns. Calling unbind on that object removes those
 * listeners, nulls every field and drops the target, so a second unbind fails. bind must run
 * before any bound field is read.
 */
package com.xj.jiuze.example.administrator.pet.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.xj.jiuze.example.administrator.pet.R;

/**
 * T is bounded by PersonalActivity so the binder can assign the activity's package-private view
 * fields directly.
 */
public class PersonalActivity$$ViewBinder<T extends PersonalActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Created first so that each view given a listener can be recorded in it as the lookups
    // proceed; createUnbinder is the hook a subclass can override to supply its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an error that includes this description when the id is absent
    // from the source, so a layout without ivBack stops binding here instead of leaving a null
    // field.
    view = finder.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    // castView checks the found view against the field's declared type and reports a mismatch
    // using the field description.
    target.ivBack = finder.castView(view, R.id.ivBack, "field 'ivBack'");
    // Kept so unbind can detach the listener through this reference even after target.ivBack has
    // been nulled.
    unbinder.ivBackView = view;
    // Every listener forwards the clicked view to onViewClicked, which dispatches on its id; the
    // debouncing base class drops repeat clicks that arrive before the current one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivHead, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = finder.castView(view, R.id.ivHead, "field 'ivHead'");
    unbinder.ivHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Descriptions without "and method" mark views that are only looked up and assigned; they get
    // no listener, so the unbinder keeps no reference to them.
    view = finder.findRequiredView(source, R.id.rlTitle, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.rlTitle, "field 'rlTitle'");
    view = finder.findRequiredView(source, R.id.tv, "field 'tv'");
    target.tv = finder.castView(view, R.id.tv, "field 'tv'");
    view = finder.findRequiredView(source, R.id.tvCountry, "field 'tvCountry'");
    target.tvCountry = finder.castView(view, R.id.tvCountry, "field 'tvCountry'");
    view = finder.findRequiredView(source, R.id.rlCountry, "field 'rlCountry'");
    target.rlCountry = finder.castView(view, R.id.rlCountry, "field 'rlCountry'");
    view = finder.findRequiredView(source, R.id.tv2, "field 'tv2'");
    target.tv2 = finder.castView(view, R.id.tv2, "field 'tv2'");
    view = finder.findRequiredView(source, R.id.etNickName, "field 'etNickName'");
    target.etNickName = finder.castView(view, R.id.etNickName, "field 'etNickName'");
    view = finder.findRequiredView(source, R.id.tv3, "field 'tv3'");
    target.tv3 = finder.castView(view, R.id.tv3, "field 'tv3'");
    view = finder.findRequiredView(source, R.id.tvSex, "field 'tvSex'");
    target.tvSex = finder.castView(view, R.id.tvSex, "field 'tvSex'");
    view = finder.findRequiredView(source, R.id.rlChoiceSex, "field 'rlChoiceSex' and method 'onViewClicked'");
    target.rlChoiceSex = finder.castView(view, R.id.rlChoiceSex, "field 'rlChoiceSex'");
    unbinder.rlChoiceSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv4, "field 'tv4'");
    target.tv4 = finder.castView(view, R.id.tv4, "field 'tv4'");
    view = finder.findRequiredView(source, R.id.tvBirthday, "field 'tvBirthday'");
    target.tvBirthday = finder.castView(view, R.id.tvBirthday, "field 'tvBirthday'");
    view = finder.findRequiredView(source, R.id.rlBirthday, "field 'rlBirthday' and method 'onViewClicked'");
    target.rlBirthday = finder.castView(view, R.id.rlBirthday, "field 'rlBirthday'");
    unbinder.rlBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv5, "field 'tv5'");
    target.tv5 = finder.castView(view, R.id.tv5, "field 'tv5'");
    view = finder.findRequiredView(source, R.id.tvScNumber, "field 'tvScNumber'");
    target.tvScNumber = finder.castView(view, R.id.tvScNumber, "field 'tvScNumber'");
    view = finder.findRequiredView(source, R.id.tvCopy, "field 'tvCopy' and method 'onViewClicked'");
    target.tvCopy = finder.castView(view, R.id.tvCopy, "field 'tvCopy'");
    unbinder.tvCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv6, "field 'tv6'");
    target.tv6 = finder.castView(view, R.id.tv6, "field 'tv6'");
    view = finder.findRequiredView(source, R.id.etIntroduce, "field 'etIntroduce'");
    target.etIntroduce = finder.castView(view, R.id.etIntroduce, "field 'etIntroduce'");
    view = finder.findRequiredView(source, R.id.ivPositive, "field 'ivPositive' and method 'onViewClicked'");
    target.ivPositive = finder.castView(view, R.id.ivPositive, "field 'ivPositive'");
    unbinder.ivPositiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivOpposite, "field 'ivOpposite' and method 'onViewClicked'");
    target.ivOpposite = finder.castView(view, R.id.ivOpposite, "field 'ivOpposite'");
    unbinder.ivOppositeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.etName, "field 'etName'");
    target.etName = finder.castView(view, R.id.etName, "field 'etName'");
    view = finder.findRequiredView(source, R.id.etID, "field 'etID'");
    target.etID = finder.castView(view, R.id.etID, "field 'etID'");
    view = finder.findRequiredView(source, R.id.tvPhone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tvPhone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tvAddress, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = finder.castView(view, R.id.tvAddress, "field 'tvAddress'");
    unbinder.tvAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvSure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = finder.castView(view, R.id.tvSure, "field 'tvSure'");
    unbinder.tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.etAddressDetal, "field 'etAddressDetal'");
    target.etAddressDetal = finder.castView(view, R.id.etAddressDetal, "field 'etAddressDetal'");
    view = finder.findRequiredView(source, R.id.etOpenPhone, "field 'etOpenPhone'");
    target.etOpenPhone = finder.castView(view, R.id.etOpenPhone, "field 'etOpenPhone'");
    return unbinder;
  }

  /**
   * A fresh unbinder per bind call, holding only this target.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the target and the nine views that received listeners, which is all the state needed to
   * reverse bind.
   */
  protected static class InnerUnbinder<T extends PersonalActivity> implements Unbinder {
    private T target;

    /**
     * Each of these views is set during bind before it is returned, because findRequiredView does
     * not return without a view, so unbind(T) can dereference them without checks.
     */
    View ivBackView;

    View ivHeadView;

    View rlChoiceSexView;

    View rlBirthdayView;

    View tvCopyView;

    View ivPositiveView;

    View ivOppositeView;

    View tvAddressView;

    View tvSureView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first call clears target, so a repeat call throws here instead of working on fields
      // that are already null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Listeners are removed and fields cleared before target is dropped, so the views stop
      // calling into the activity.
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // The saved View is used to remove the listener rather than target.ivBack, so this works
      // whatever the field holds at this point.
      ivBackView.setOnClickListener(null);
      target.ivBack = null;

      ivHeadView.setOnClickListener(null);
      target.ivHead = null;
      // Fields without listeners only have their reference dropped, so the activity no longer
      // holds onto the views once unbound.
      target.rlTitle = null;
      target.tv = null;
      target.tvCountry = null;
      target.rlCountry = null;
      target.tv2 = null;
      target.etNickName = null;
      target.tv3 = null;
      target.tvSex = null;
      rlChoiceSexView.setOnClickListener(null);
      target.rlChoiceSex = null;
      target.tv4 = null;
      target.tvBirthday = null;
      rlBirthdayView.setOnClickListener(null);
      target.rlBirthday = null;
      target.tv5 = null;
      target.tvScNumber = null;
      tvCopyView.setOnClickListener(null);
      target.tvCopy = null;
      target.tv6 = null;
      target.etIntroduce = null;
      ivPositiveView.setOnClickListener(null);
      target.ivPositive = null;
      ivOppositeView.setOnClickListener(null);
      target.ivOpposite = null;
      target.etName = null;
      target.etID = null;
      target.tvPhone = null;
      tvAddressView.setOnClickListener(null);
      target.tvAddress = null;
      tvSureView.setOnClickListener(null);
      target.tvSure = null;
      target.etAddressDetal = null;
      target.etOpenPhone = null;
    }
  }
}

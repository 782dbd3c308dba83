/*
 * Connects PetDataActivity's fields to the views in its layout and wires its two clickable views,
 * so the activity can use them once bind returns. bind looks up each required view by id in source
 * through the Finder, casts it to the field's type and stores it on the target. The back view and
 * the cancel view also get a debouncing click listener that forwards to onViewClicked. Those two
 * views are recorded on the returned InnerUnbinder, which later detaches their listeners and nulls
 * every field that bind set.
 */
package com.xj.jiuze.example.administrator.pet.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.xj.jiuze.example.administrator.pet.R;
import com.xj.jiuze.example.administrator.pet.view.ListViewForScrollView;
import com.youth.banner.Banner;

/**
 * The type parameter lets a subclass of PetDataActivity be bound with the same lookups.
 */
public class PetDataActivity$$ViewBinder<T extends PetDataActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made first so that views which receive listeners can be recorded on it as
    // they are found; createUnbinder is protected so a subclass binder can return its own
    // InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails instead of returning null when the id is not found in source, so
    // every id below must exist in the layout; the description string names the field and method
    // for that failure message.
    view = finder.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.ivBack, "field 'ivBack'");
    // Recorded on the unbinder so unbind can reach this view's listener directly, without going
    // through the target's field.
    unbinder.view2131296519 = view;
    // The debouncing listener collapses rapid repeated taps, so a quick double tap on back calls
    // onViewClicked once.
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
    view = finder.findRequiredView(source, R.id.tvCWXP, "field 'tvCWXP'");
    target.tvCWXP = finder.castView(view, R.id.tvCWXP, "field 'tvCWXP'");
    view = finder.findRequiredView(source, R.id.tvCWID, "field 'tvCWID'");
    target.tvCWID = finder.castView(view, R.id.tvCWID, "field 'tvCWID'");
    // castView checks the view against the field's type, so the view with this id must be a
    // ListViewForScrollView.
    view = finder.findRequiredView(source, R.id.lvAdopt, "field 'lvAdopt'");
    target.lvAdopt = finder.castView(view, R.id.lvAdopt, "field 'lvAdopt'");
    view = finder.findRequiredView(source, R.id.tvCountry, "field 'tvCountry'");
    target.tvCountry = finder.castView(view, R.id.tvCountry, "field 'tvCountry'");
    view = finder.findRequiredView(source, R.id.tvVarietiesName, "field 'tvVarietiesName'");
    target.tvVarietiesName = finder.castView(view, R.id.tvVarietiesName, "field 'tvVarietiesName'");
    view = finder.findRequiredView(source, R.id.tvPetName, "field 'tvPetName'");
    target.tvPetName = finder.castView(view, R.id.tvPetName, "field 'tvPetName'");
    view = finder.findRequiredView(source, R.id.tvPetSex, "field 'tvPetSex'");
    target.tvPetSex = finder.castView(view, R.id.tvPetSex, "field 'tvPetSex'");
    view = finder.findRequiredView(source, R.id.tvPetAge, "field 'tvPetAge'");
    target.tvPetAge = finder.castView(view, R.id.tvPetAge, "field 'tvPetAge'");
    view = finder.findRequiredView(source, R.id.tvVaccineDate, "field 'tvVaccineDate'");
    target.tvVaccineDate = finder.castView(view, R.id.tvVaccineDate, "field 'tvVaccineDate'");
    view = finder.findRequiredView(source, R.id.tvSterilization, "field 'tvSterilization'");
    target.tvSterilization = finder.castView(view, R.id.tvSterilization, "field 'tvSterilization'");
    view = finder.findRequiredView(source, R.id.tvJS, "field 'tvJS'");
    target.tvJS = finder.castView(view, R.id.tvJS, "field 'tvJS'");
    // Wired the same way as the back view; both route to the single onViewClicked, which tells
    // them apart by view id.
    view = finder.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = finder.castView(view, R.id.tvCancel, "field 'tvCancel'");
    unbinder.view2131296924 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The view with this id must be a Banner, because setupBanner calls Banner methods on this
    // field.
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.tvMaster, "field 'tvMaster'");
    target.tvMaster = finder.castView(view, R.id.tvMaster, "field 'tvMaster'");
    view = finder.findRequiredView(source, R.id.tvMasterNum, "field 'tvMasterNum'");
    target.tvMasterNum = finder.castView(view, R.id.tvMasterNum, "field 'tvMasterNum'");
    view = finder.findRequiredView(source, R.id.tvMasterWhere, "field 'tvMasterWhere'");
    target.tvMasterWhere = finder.castView(view, R.id.tvMasterWhere, "field 'tvMasterWhere'");
    view = finder.findRequiredView(source, R.id.llMaster, "field 'llMaster'");
    target.llMaster = finder.castView(view, R.id.llMaster, "field 'llMaster'");
    view = finder.findRequiredView(source, R.id.tvTTMC, "field 'tvTTMC'");
    target.tvTTMC = finder.castView(view, R.id.tvTTMC, "field 'tvTTMC'");
    view = finder.findRequiredView(source, R.id.tvTTLX, "field 'tvTTLX'");
    target.tvTTLX = finder.castView(view, R.id.tvTTLX, "field 'tvTTLX'");
    view = finder.findRequiredView(source, R.id.tvTTDZ, "field 'tvTTDZ'");
    target.tvTTDZ = finder.castView(view, R.id.tvTTDZ, "field 'tvTTDZ'");
    view = finder.findRequiredView(source, R.id.llTT, "field 'llTT'");
    target.llTT = finder.castView(view, R.id.llTT, "field 'llTT'");
    // The returned unbinder is the only handle that can undo these bindings.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the two views that carry listeners, until unbind is called once.
   */
  protected static class InnerUnbinder<T extends com.xj.jiuze.example.administrator.pet.activity.PetDataActivity> implements Unbinder {
    private T target;

    View view2131296519;

    View view2131296924;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws, because the first call sets target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing target after the fields are nulled leaves the unbinder with no reference to the
      // activity.
      target = null;
    }

    /**
     * Every field that bind sets is nulled here and both listeners are removed, so a newly bound
     * field has to be added to both methods.
     */
    protected void unbind(T target) {
      view2131296519.setOnClickListener(null);
      target.ivBack = null;
      target.tvTitle = null;
      target.rlTitle = null;
      target.tvCWXP = null;
      target.tvCWID = null;
      target.lvAdopt = null;
      target.tvCountry = null;
      target.tvVarietiesName = null;
      target.tvPetName = null;
      target.tvPetSex = null;
      target.tvPetAge = null;
      target.tvVaccineDate = null;
      target.tvSterilization = null;
      target.tvJS = null;
      view2131296924.setOnClickListener(null);
      target.tvCancel = null;
      target.banner = null;
      target.tvMaster = null;
      target.tvMasterNum = null;
      target.tvMasterWhere = null;
      target.llMaster = null;
      target.tvTTMC = null;
      target.tvTTLX = null;
      target.tvTTDZ = null;
      target.llTT = null;
    }
  }
}

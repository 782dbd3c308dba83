/*
 * Wires MineFragment's views to its fields and click handler, and later undoes that wiring. bind
 * looks up each id in source through the Finder, casts the view to the field's type and stores it
 * on the target. For ids that also trigger onViewClicked, it keeps the view in the returned
 * InnerUnbinder and attaches a listener that forwards to target.onViewClicked.
 * InnerUnbinder.unbind later removes those listeners and nulls every field, so bind must run
 * first, and unbind may run only once per bind.
 */
package com.xj.jiuze.example.administrator.pet.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.xj.jiuze.example.administrator.pet.R;

/**
 * The type parameter limits this binder to MineFragment or a subclass, so every assignment below
 * writes straight into the fragment's package-private fields.
 */
public class MineFragment$$ViewBinder<T extends com.xj.jiuze.example.administrator.pet.fragment.MineFragment> implements ViewBinder<T> {
	/**
	 * Lookups run in a fixed order and stop at the first failure. findRequiredView throws if the
	 * id is absent from source, and castView throws if the view is not of the field's type; the
	 * quoted description names the field in that error. Because the unbinder is returned only at
	 * the end, a failure leaves the caller with no unbinder, while fields already assigned stay
	 * set.
	 */
	@Override public Unbinder bind(Finder finder, T target, Object source) {
    // Created first so that each click-bound view can be recorded on it as the lookups proceed.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ivTop, "field 'ivTop'");
    target.ivTop = finder.castView(view, R.id.ivTop, "field 'ivTop'");
    // The description names both the field and onViewClicked because this view serves both; the
    // same pattern repeats for every clickable id below.
    view = finder.findRequiredView(source, R.id.ivHead, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = finder.castView(view, R.id.ivHead, "field 'ivHead'");
    // Recorded so InnerUnbinder.unbind can detach the click listener from this exact view.
    unbinder.ivHeadView = view;
    // Every clickable view shares target.onViewClicked, which tells them apart by view id.
    // ButterKnife's debouncing listener drops further clicks on any bound view until the main
    // thread has run the re-enable it posts, so a rapid double tap opens one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvGzNum, "field 'tvGzNum'");
    target.tvGzNum = finder.castView(view, R.id.tvGzNum, "field 'tvGzNum'");
    view = finder.findRequiredView(source, R.id.tvFsNum, "field 'tvFsNum'");
    target.tvFsNum = finder.castView(view, R.id.tvFsNum, "field 'tvFsNum'");
    // llSX follows the same steps as ivHead: looked up, cast, stored on the unbinder and given a
    // forwarding listener.
    view = finder.findRequiredView(source, R.id.llSX, "field 'llSX' and method 'onViewClicked'");
    target.llSX = finder.castView(view, R.id.llSX, "field 'llSX'");
    unbinder.llSXView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvEdit, "field 'tvEdit' and method 'onViewClicked'");
    target.tvEdit = finder.castView(view, R.id.tvEdit, "field 'tvEdit'");
    unbinder.tvEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvScNumber, "field 'tvScNumber'");
    target.tvScNumber = finder.castView(view, R.id.tvScNumber, "field 'tvScNumber'");
    view = finder.findRequiredView(source, R.id.tvAddress, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tvAddress, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.ll, "field 'll'");
    target.ll = finder.castView(view, R.id.ll, "field 'll'");
    view = finder.findRequiredView(source, R.id.v, "field 'v'");
    target.v = view;
    view = finder.findRequiredView(source, R.id.llGZ, "field 'llGZ' and method 'onViewClicked'");
    target.llGZ = finder.castView(view, R.id.llGZ, "field 'llGZ'");
    unbinder.llGZView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llPet, "field 'llPet' and method 'onViewClicked'");
    target.llPet = finder.castView(view, R.id.llPet, "field 'llPet'");
    unbinder.llPetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llVip, "field 'llVip' and method 'onViewClicked'");
    target.llVip = finder.castView(view, R.id.llVip, "field 'llVip'");
    unbinder.llVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llFind, "field 'llFind' and method 'onViewClicked'");
    target.llFind = finder.castView(view, R.id.llFind, "field 'llFind'");
    unbinder.llFindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llWzManage, "field 'llWzManage' and method 'onViewClicked'");
    target.llWzManage = finder.castView(view, R.id.llWzManage, "field 'llWzManage'");
    unbinder.llWzManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llContact, "field 'llContact' and method 'onViewClicked'");
    target.llContact = finder.castView(view, R.id.llContact, "field 'llContact'");
    unbinder.llContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llXtMessage, "field 'llXtMessage' and method 'onViewClicked'");
    target.llXtMessage = finder.castView(view, R.id.llXtMessage, "field 'llXtMessage'");
    unbinder.llXtMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llSJRZ, "field 'llSJRZ' and method 'onViewClicked'");
    target.llSJRZ = finder.castView(view, R.id.llSJRZ, "field 'llSJRZ'");
    unbinder.llSJRZView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llXHRZ, "field 'llXHRZ' and method 'onViewClicked'");
    target.llXHRZ = finder.castView(view, R.id.llXHRZ, "field 'llXHRZ'");
    unbinder.llXHRZView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llTeam, "field 'llTeam' and method 'onViewClicked'");
    target.llTeam = finder.castView(view, R.id.llTeam, "field 'llTeam'");
    unbinder.llTeamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivSet is bound as a field only and gets no listener; clicks are wired on llSet below.
    view = finder.findRequiredView(source, R.id.ivSet, "field 'ivSet'");
    target.ivSet = finder.castView(view, R.id.ivSet, "field 'ivSet'");
    view = finder.findRequiredView(source, R.id.llSet, "field 'llSet' and method 'onViewClicked'");
    target.llSet = finder.castView(view, R.id.llSet, "field 'llSet'");
    unbinder.llSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivChange, "field 'ivChange'");
    target.ivChange = finder.castView(view, R.id.ivChange, "field 'ivChange'");
    view = finder.findRequiredView(source, R.id.rlEye, "field 'rlEye' and method 'onViewClicked'");
    target.rlEye = finder.castView(view, R.id.rlEye, "field 'rlEye'");
    unbinder.rlEyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id and the field name differ here (ll_bottom versus llBottom); the description uses the
    // field name, so an error points at the Java field.
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
    target.llBottom = finder.castView(view, R.id.ll_bottom, "field 'llBottom'");
    view = finder.findRequiredView(source, R.id.llFriend, "field 'llFriend' and method 'onViewClicked'");
    target.llFriend = finder.castView(view, R.id.llFriend, "field 'llFriend'");
    unbinder.llFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llMoney, "field 'llMoney' and method 'onViewClicked'");
    target.llMoney = finder.castView(view, R.id.llMoney, "field 'llMoney'");
    unbinder.llMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivSex, "field 'ivSex'");
    target.ivSex = finder.castView(view, R.id.ivSex, "field 'ivSex'");
    // Fields declared as plain View need no cast, so the found view is stored as is; these views
    // are bound only and get no listener.
    view = finder.findRequiredView(source, R.id.viewSJ, "field 'viewSJ'");
    target.viewSJ = view;
    view = finder.findRequiredView(source, R.id.viewXH, "field 'viewXH'");
    target.viewXH = view;
    view = finder.findRequiredView(source, R.id.llJYD, "field 'llJYD'");
    target.llJYD = finder.castView(view, R.id.llJYD, "field 'llJYD'");
    view = finder.findRequiredView(source, R.id.viewJYD, "field 'viewJYD'");
    target.viewJYD = view;
    view = finder.findRequiredView(source, R.id.viewTT, "field 'viewTT'");
    target.viewTT = view;
    view = finder.findRequiredView(source, R.id.auth_status, "field 'authStatus'");
    target.authStatus = finder.castView(view, R.id.auth_status, "field 'authStatus'");
    view = finder.findRequiredView(source, R.id.tvTeam, "field 'tvTeam'");
    target.tvTeam = finder.castView(view, R.id.tvTeam, "field 'tvTeam'");
    view = finder.findRequiredView(source, R.id.iv, "field 'iv'");
    target.iv = finder.castView(view, R.id.iv, "field 'iv'");
    view = finder.findRequiredView(source, R.id.t, "field 't'");
    target.t = finder.castView(view, R.id.t, "field 't'");
    view = finder.findRequiredView(source, R.id.ivRedPoint, "field 'ivRedPoint'");
    target.ivRedPoint = finder.castView(view, R.id.ivRedPoint, "field 'ivRedPoint'");
    // Handed back to the caller, which must keep it to call unbind when the views go away.
    return unbinder;
  }

  /**
   * Factory that bind uses for the unbinder; because it is protected, a subclass of this binder
   * can return its own InnerUnbinder subclass that clears extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the click-bound views between bind and unbind; being static, it keeps no
   * reference to the binder itself.
   */
  protected static class InnerUnbinder<T extends com.xj.jiuze.example.administrator.pet.fragment.MineFragment> implements Unbinder {
    /**
     * Doubles as the bound flag: non-null from construction until the first unbind, null
     * afterwards.
     */
    private T target;

    /**
     * Each of these View fields is set during bind for one clickable id and read only by unbind(T)
     * to remove its listener.
     */
    View ivHeadView;

    View llSXView;

    View tvEditView;

    View llGZView;

    View llPetView;

    View llVipView;

    View llFindView;

    View llWzManageView;

    View llContactView;

    View llXtMessageView;

    View llSJRZView;

    View llXHRZView;

    View llTeamView;

    View llSetView;

    View rlEyeView;

    View llFriendView;

    View llMoneyView;

    /**
     * Protected, so only the binder and subclasses create it; it starts in the bound state.
     */
    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final, so the once-only check cannot be bypassed: a second call finds target null and throws
     * instead of touching the views again.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The per-field clearing runs before target is nulled, since it writes through the target.
      unbind(target);
      target = null;
    }

    /**
     * Clears each binding in the order bind set them. For a clickable view, the listener is
     * removed first and then the field is nulled, so the listener no longer reaches the fragment
     * and the fragment no longer holds the view. Dereferencing every recorded view is valid
     * because bind returns this unbinder only after all lookups succeeded.
     */
    protected void unbind(T target) {
      target.ivTop = null;
      // Setting the listener to null drops the anonymous listener that captured the target.
      ivHeadView.setOnClickListener(null);
      target.ivHead = null;
      target.tvGzNum = null;
      target.tvFsNum = null;
      llSXView.setOnClickListener(null);
      target.llSX = null;
      tvEditView.setOnClickListener(null);
      target.tvEdit = null;
      target.tvName = null;
      target.tvScNumber = null;
      target.tvAddress = null;
      target.ll = null;
      target.v = null;
      llGZView.setOnClickListener(null);
      target.llGZ = null;
      llPetView.setOnClickListener(null);
      target.llPet = null;
      llVipView.setOnClickListener(null);
      target.llVip = null;
      llFindView.setOnClickListener(null);
      target.llFind = null;
      llWzManageView.setOnClickListener(null);
      target.llWzManage = null;
      llContactView.setOnClickListener(null);
      target.llContact = null;
      llXtMessageView.setOnClickListener(null);
      target.llXtMessage = null;
      llSJRZView.setOnClickListener(null);
      target.llSJRZ = null;
      llXHRZView.setOnClickListener(null);
      target.llXHRZ = null;
      llTeamView.setOnClickListener(null);
      target.llTeam = null;
      target.ivSet = null;
      llSetView.setOnClickListener(null);
      target.llSet = null;
      target.ivChange = null;
      rlEyeView.setOnClickListener(null);
      target.rlEye = null;
      target.llBottom = null;
      llFriendView.setOnClickListener(null);
      target.llFriend = null;
      llMoneyView.setOnClickListener(null);
      target.llMoney = null;
      target.ivSex = null;
      target.viewSJ = null;
      target.viewXH = null;
      target.llJYD = null;
      target.viewJYD = null;
      target.viewTT = null;
      target.authStatus = null;
      target.tvTeam = null;
      target.iv = null;
      target.t = null;
      target.ivRedPoint = null;
    }
  }
}

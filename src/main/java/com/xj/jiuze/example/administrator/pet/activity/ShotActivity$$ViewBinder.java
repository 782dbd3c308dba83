/*
 * Performs the view binding and click wiring that the @BindView and @OnClick annotations on
 * ShotActivity declare. bind looks up each id in the source through the Finder, casts it to the
 * field's declared type and stores it on the target. For each of the nineteen clickable ids it
 * also attaches a listener that forwards to target.onViewClicked, and it records that view on an
 * InnerUnbinder. The unbinder returned at the end is the only handle that undoes all of this: it
 * detaches those listeners and nulls every bound field on the target.
 */
package com.xj.jiuze.example.administrator.pet.activity;

import android.support.annotation.CallSuper;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.xj.jiuze.example.administrator.pet.R;
import com.xj.jiuze.example.administrator.pet.view.FullWindowVideoView;

/**
 * Generic over T extends ShotActivity so that the field writes compile against the activity or any
 * subclass. Fields are assigned directly, so every bound field in ShotActivity must stay
 * non-private.
 */
public class ShotActivity$$ViewBinder<T extends ShotActivity> implements ViewBinder<T> {
  @CallSuper
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded on it as soon as
    // its listener is attached.
    InnerUnbinder<T> unbinder = createUnbinder(target);

    View view;
    // findRequiredView throws when the id is missing from the inflated layout. The quoted text
    // names the field, and the handler method when one is bound, in that error's message, so every
    // id used here must exist in activity_shot.
    view = finder.findRequiredView(source, R.id.cameraSurfaceView, "field 'surfaceView'");
    // castView casts to the field's declared type, SurfaceView here. A layout element of a
    // different type makes the cast fail, and the error carries the same description.
    target.surfaceView = finder.castView(view, R.id.cameraSurfaceView, "field 'surfaceView'");
    view = finder.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.ivBack, "field 'ivBack'");
    // Only views that carry a listener are kept on the unbinder, because unbind clears the
    // listener through this stored reference and not through the target's field.
    unbinder.ivBackView = view;
    // DebouncingOnClickListener collapses rapid repeat taps into a single doClick. This matters
    // most for ivTake, where a double tap would start a recording and then immediately pause it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to the same onViewClicked, and the activity tells the sources
        // apart by switching on the view id. A new clickable id therefore also needs its own case
        // there.
        target.onViewClicked(p0);
      }
    });
    // Display-only views such as tvMusic are only looked up and cast. With no listener attached,
    // they get no entry on the unbinder.
    view = finder.findRequiredView(source, R.id.tvMusic, "field 'tvMusic'");
    target.tvMusic = finder.castView(view, R.id.tvMusic, "field 'tvMusic'");
    view = finder.findRequiredView(source, R.id.rlTitle, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.rlTitle, "field 'rlTitle'");
    view = finder.findRequiredView(source, R.id.llTurn, "field 'llTurn' and method 'onViewClicked'");
    target.llTurn = finder.castView(view, R.id.llTurn, "field 'llTurn'");
    unbinder.llTurnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivLight, "field 'ivLight'");
    target.ivLight = finder.castView(view, R.id.ivLight, "field 'ivLight'");
    view = finder.findRequiredView(source, R.id.llLight, "field 'llLight' and method 'onViewClicked'");
    target.llLight = finder.castView(view, R.id.llLight, "field 'llLight'");
    unbinder.llLightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llChoicePet, "field 'llChoicePet' and method 'onViewClicked'");
    target.llChoicePet = finder.castView(view, R.id.llChoicePet, "field 'llChoicePet'");
    unbinder.llChoicePetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llFindMaster, "field 'llFindMaster' and method 'onViewClicked'");
    target.llFindMaster = finder.castView(view, R.id.llFindMaster, "field 'llFindMaster'");
    unbinder.llFindMasterView = view;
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
    view = finder.findRequiredView(source, R.id.llText, "field 'llText'");
    target.llText = finder.castView(view, R.id.llText, "field 'llText'");
    view = finder.findRequiredView(source, R.id.ivSmile, "field 'ivSmile' and method 'onViewClicked'");
    target.ivSmile = finder.castView(view, R.id.ivSmile, "field 'ivSmile'");
    unbinder.ivSmileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivTake, "field 'ivTake' and method 'onViewClicked'");
    target.ivTake = finder.castView(view, R.id.ivTake, "field 'ivTake'");
    unbinder.ivTakeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivMusic, "field 'ivMusic' and method 'onViewClicked'");
    target.ivMusic = finder.castView(view, R.id.ivMusic, "field 'ivMusic'");
    unbinder.ivMusicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvPZ, "field 'tvPZ' and method 'onViewClicked'");
    target.tvPZ = finder.castView(view, R.id.tvPZ, "field 'tvPZ'");
    unbinder.tvPZView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvPS, "field 'tvPS' and method 'onViewClicked'");
    target.tvPS = finder.castView(view, R.id.tvPS, "field 'tvPS'");
    unbinder.tvPSView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvXC, "field 'tvXC' and method 'onViewClicked'");
    target.tvXC = finder.castView(view, R.id.tvXC, "field 'tvXC'");
    unbinder.tvXCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvSCZ, "field 'tvSCZ' and method 'onViewClicked'");
    target.tvSCZ = finder.castView(view, R.id.tvSCZ, "field 'tvSCZ'");
    unbinder.tvSCZView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The layout id tv_cover and the field tvCover are spelled differently; the description uses
    // the field name, so a failure message points at the Java field.
    view = finder.findRequiredView(source, R.id.tv_cover, "field 'tvCover'");
    target.tvCover = finder.castView(view, R.id.tv_cover, "field 'tvCover'");
    view = finder.findRequiredView(source, R.id.ivPet, "field 'ivPet'");
    target.ivPet = finder.castView(view, R.id.ivPet, "field 'ivPet'");
    view = finder.findRequiredView(source, R.id.ivFind, "field 'ivFind'");
    target.ivFind = finder.castView(view, R.id.ivFind, "field 'ivFind'");
    view = finder.findRequiredView(source, R.id.ivPetLY, "field 'ivPetLY'");
    target.ivPetLY = finder.castView(view, R.id.ivPetLY, "field 'ivPetLY'");
    view = finder.findRequiredView(source, R.id.llPetLY, "field 'llPetLY' and method 'onViewClicked'");
    target.llPetLY = finder.castView(view, R.id.llPetLY, "field 'llPetLY'");
    unbinder.llPetLYView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivLyt, "field 'ivLyt'");
    target.ivLyt = finder.castView(view, R.id.ivLyt, "field 'ivLyt'");
    view = finder.findRequiredView(source, R.id.llLyt, "field 'llLyt' and method 'onViewClicked'");
    target.llLyt = finder.castView(view, R.id.llLyt, "field 'llLyt'");
    unbinder.llLytView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivMore, "field 'ivMore'");
    target.ivMore = finder.castView(view, R.id.ivMore, "field 'ivMore'");
    view = finder.findRequiredView(source, R.id.llMore, "field 'llMore' and method 'onViewClicked'");
    target.llMore = finder.castView(view, R.id.llMore, "field 'llMore'");
    unbinder.llMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivQS, "field 'ivQS'");
    target.ivQS = finder.castView(view, R.id.ivQS, "field 'ivQS'");
    view = finder.findRequiredView(source, R.id.llQS, "field 'llQS' and method 'onViewClicked'");
    target.llQS = finder.castView(view, R.id.llQS, "field 'llQS'");
    unbinder.llQSView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivStop, "field 'ivStop' and method 'onViewClicked'");
    target.ivStop = finder.castView(view, R.id.ivStop, "field 'ivStop'");
    unbinder.ivStopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.mRecordTime, "field 'mRecordTime'");
    target.mRecordTime = finder.castView(view, R.id.mRecordTime, "field 'mRecordTime'");
    // videoView is cast to the project's FullWindowVideoView, so the video_view element in the
    // layout must be that class or a subclass of it.
    view = finder.findRequiredView(source, R.id.video_view, "field 'videoView'");
    target.videoView = finder.castView(view, R.id.video_view, "field 'videoView'");
    view = finder.findRequiredView(source, R.id.ll1, "field 'll1'");
    target.ll1 = finder.castView(view, R.id.ll1, "field 'll1'");
    view = finder.findRequiredView(source, R.id.rl1, "field 'rl1'");
    target.rl1 = finder.castView(view, R.id.rl1, "field 'rl1'");
    view = finder.findRequiredView(source, R.id.tvXZ, "field 'tvXZ' and method 'onViewClicked'");
    target.tvXZ = finder.castView(view, R.id.tvXZ, "field 'tvXZ'");
    unbinder.tvXZView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The unbinder keeps a reference to the target until unbind is called; if it is dropped
    // without unbinding, the fields and listeners stay in place.
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass binder can return its own InnerUnbinder subtype whose
   * unbind(T) also clears extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and every view that received a listener during bind. unbind() may run only
   * once; after that the target reference is dropped.
   */
  protected static class InnerUnbinder<T extends ShotActivity> implements Unbinder {
    private T target;

    /**
     * One field per clickable view, filled by bind right after each listener is attached. The
     * seventeen display-only bindings have no field here.
     */
    View ivBackView;

    View llTurnView;

    View llLightView;

    View llChoicePetView;

    View llFindMasterView;

    View tvSureView;

    View ivSmileView;

    View ivTakeView;

    View ivMusicView;

    View tvPZView;

    View tvPSView;

    View tvXCView;

    View tvSCZView;

    View llPetLYView;

    View llLytView;

    View llMoreView;

    View llQSView;

    View ivStopView;

    View tvXZView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Declared final so the once-only guard cannot be bypassed; subclasses customise unbind(T)
     * instead. A second call throws, because the first call set target to null.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Nulling target after the clearing pass is what makes the guard above fire on any repeat
      // call.
      target = null;
    }

    /**
     * Clears each listener before nulling the matching field, in the same order bind used.
     * Afterwards every one of these fields on ShotActivity reads null, so no activity code may
     * touch them after unbinding.
     */
    protected void unbind(T target) {
      target.surfaceView = null;
      ivBackView.setOnClickListener(null);
      target.ivBack = null;
      target.tvMusic = null;
      target.rlTitle = null;
      llTurnView.setOnClickListener(null);
      target.llTurn = null;
      target.ivLight = null;
      llLightView.setOnClickListener(null);
      target.llLight = null;
      llChoicePetView.setOnClickListener(null);
      target.llChoicePet = null;
      llFindMasterView.setOnClickListener(null);
      target.llFindMaster = null;
      tvSureView.setOnClickListener(null);
      target.tvSure = null;
      target.llText = null;
      ivSmileView.setOnClickListener(null);
      target.ivSmile = null;
      ivTakeView.setOnClickListener(null);
      target.ivTake = null;
      ivMusicView.setOnClickListener(null);
      target.ivMusic = null;
      tvPZView.setOnClickListener(null);
      target.tvPZ = null;
      tvPSView.setOnClickListener(null);
      target.tvPS = null;
      tvXCView.setOnClickListener(null);
      target.tvXC = null;
      tvSCZView.setOnClickListener(null);
      target.tvSCZ = null;
      target.tvCover = null;
      target.ivPet = null;
      target.ivFind = null;
      target.ivPetLY = null;
      llPetLYView.setOnClickListener(null);
      target.llPetLY = null;
      target.ivLyt = null;
      llLytView.setOnClickListener(null);
      target.llLyt = null;
      target.ivMore = null;
      llMoreView.setOnClickListener(null);
      target.llMore = null;
      target.ivQS = null;
      llQSView.setOnClickListener(null);
      target.llQS = null;
      ivStopView.setOnClickListener(null);
      target.ivStop = null;
      target.progressBar = null;
      target.mRecordTime = null;
      target.videoView = null;
      target.ll1 = null;
      target.rl1 = null;
      tvXZView.setOnClickListener(null);
      target.tvXZ = null;
    }
  }
}

package com.draretia.house.main.service;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draretia.house.R;

/**
 * Butter Knife binding for ServiceFragment. The constructor looks up each required view in source,
 * assigns the fragment's view fields and installs a debouncing click listener that forwards to the
 * matching fragment method. unbind reverses this by nulling the fields and detaching the
 * listeners. It may run only once.
 */
public class ServiceFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the binding as cleared.
   */
  private ServiceFragment target;

  /**
   * The clicked views are kept so unbind can detach their listeners; only img_club is also a field
   * on the fragment.
   */
  private View clubView;
  private View contactsView;
  private View calculatorView;
  private View posterView;
  private View classView;
  private View bookView;
  private View skillView;
  private View rankView;
  private View commissionedView;

  @UiThread
  public ServiceFragment_ViewBinding(final ServiceFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the ID is absent or has another type. The quoted text names
    // the field in that error.
    target.mImgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'mImgLeft'", ImageView.class);
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    target.mImgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'mImgRight'", ImageView.class);
    // img_club is both a field and a click target, so it is found once, cast for the field and
    // then given the listener.
    view = Utils.findRequiredView(source, R.id.img_club, "field 'mImgClub' and method 'goClub'");
    target.mImgClub = Utils.castView(view, R.id.img_club, "field 'mImgClub'", ImageView.class);
    clubView = view;
    // Butter Knife's DebouncingOnClickListener ignores further clicks that arrive before the first
    // one has been handled, across all its listeners. A quick double tap therefore opens one
    // screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.goClub();
      }
    });
    // No fragment field exists for this layout; it is looked up only to attach the goCantacts
    // click.
    view = Utils.findRequiredView(source, R.id.lyt_contacts, "method 'goCantacts'");
    contactsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.goCantacts();
      }
    });
    view = Utils.findRequiredView(source, R.id.lyt_calculator, "method 'goCalculator'");
    calculatorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.goCalculator();
      }
    });
    view = Utils.findRequiredView(source, R.id.lyt_poster, "method 'goPoster'");
    posterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.goPoster();
      }
    });
    view = Utils.findRequiredView(source, R.id.lyt_class, "method 'goClass'");
    classView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.goClass();
      }
    });
    view = Utils.findRequiredView(source, R.id.lyt_book, "method 'goBook'");
    bookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.goBook();
      }
    });
    view = Utils.findRequiredView(source, R.id.lyt_skill, "method 'goSkill'");
    skillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.goSkill();
      }
    });
    view = Utils.findRequiredView(source, R.id.lyt_rank, "method 'goRank'");
    rankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.goRank();
      }
    });
    view = Utils.findRequiredView(source, R.id.lyt_commissioned, "method 'goCommissioned'");
    commissionedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.goCommissioned();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceFragment target = this.target;
    // A second unbind call fails here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Cleared before the rest of the teardown, so the guard above trips even if a later line
    // throws.
    this.target = null;

    target.mImgLeft = null;
    target.mTxtTitle = null;
    target.mImgRight = null;
    target.mImgClub = null;

    // Each anonymous listener captures the final target parameter, so detaching them stops the
    // views from holding the fragment.
    clubView.setOnClickListener(null);
    clubView = null;
    contactsView.setOnClickListener(null);
    contactsView = null;
    calculatorView.setOnClickListener(null);
    calculatorView = null;
    posterView.setOnClickListener(null);
    posterView = null;
    classView.setOnClickListener(null);
    classView = null;
    bookView.setOnClickListener(null);
    bookView = null;
    skillView.setOnClickListener(null);
    skillView = null;
    rankView.setOnClickListener(null);
    rankView = null;
    commissionedView.setOnClickListener(null);
    commissionedView = null;
  }
}

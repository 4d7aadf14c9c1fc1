/*
 * Connects a ReportActivity's views to its fields and routes taps on selected views to the
 * activity's handler methods, and implements ButterKnife's Unbinder so the activity can release
 * them later. The constructor looks up every view from one root view, casts it and stores it in
 * the activity. For each clickable view it also keeps the view here and attaches a debouncing
 * click listener that calls a method on the activity. unbind() reverses this: it nulls the
 * activity's fields, detaches every listener and drops this object's own references. It can run
 * only once per binding.
 */
package com.draretia.house.main.house.report;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.Guideline;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draretia.house.R;

public class ReportActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind() sets it to null, which both marks the
   * binding as cleared and makes a second unbind() call fail.
   */
  private ReportActivity target;

  /**
   * This field and the View fields below it keep each view that gets a click listener, so unbind()
   * can detach the listener later. The txt_member view is kept only here, because the activity has
   * no field for it.
   */
  private View viewTxtMan;

  private View viewTxtWoman;

  private View viewImgAdd;

  private View viewEdtTime;

  private View viewTxtMinusPeople;

  private View viewTxtAddPeople;

  private View viewTxtTrafficMine;

  private View viewTxtTimeContent;

  private View viewTxtTrafficAll;

  private View viewTxtHouseCount;

  private View viewTxtMember;

  private View viewTxtTip;

  private View viewTxtCommit;

  @UiThread
  public ReportActivity_ViewBinding(ReportActivity target) {
    // Uses the window's decor view as the search root, so the lookups cover the whole window. The
    // activity's content must already be set when this runs, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportActivity_ViewBinding(final ReportActivity target, View source) {
    this.target = target;

    // Holds each clickable view across its three steps: the lookup, the cast into the activity
    // field, and the listener setup.
    View view;
    // findRequiredViewAsType looks up the id and casts the view in one call. The quoted
    // description is used only in the exception message that is thrown when the view is missing or
    // has the wrong type.
    target.mImgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'mImgLeft'", ImageView.class);
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    target.mTxtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'mTxtName'", TextView.class);
    target.mEdtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'mEdtName'", EditText.class);
    // Clickable views are found as a plain View first and cast afterwards. That way the same
    // object can be stored in the activity field, kept in viewTxtMan for unbind(), and given the
    // listener.
    view = Utils.findRequiredView(source, R.id.txt_man, "field 'mTxtMan' and method 'selectMan'");
    target.mTxtMan = Utils.castView(view, R.id.txt_man, "field 'mTxtMan'", TextView.class);
    viewTxtMan = view;
    // The anonymous listener holds the final target parameter, so it keeps a reference to the
    // activity until unbind() removes it. DebouncingOnClickListener skips a repeat tap that
    // arrives before the previous tap's handling has been re-enabled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectMan();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_woman, "field 'mTxtWoman' and method 'selectWoman'");
    target.mTxtWoman = Utils.castView(view, R.id.txt_woman, "field 'mTxtWoman'", TextView.class);
    viewTxtWoman = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectWoman();
      }
    });
    target.mTxtTel = Utils.findRequiredViewAsType(source, R.id.txt_tel, "field 'mTxtTel'", TextView.class);
    target.mEdtTel = Utils.findRequiredViewAsType(source, R.id.edt_tel, "field 'mEdtTel'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_add, "field 'mImgAdd' and method 'addTell'");
    target.mImgAdd = Utils.castView(view, R.id.img_add, "field 'mImgAdd'", ImageView.class);
    viewImgAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addTell();
      }
    });
    target.mLytTelExtend = Utils.findRequiredViewAsType(source, R.id.lyt_tel_extend, "field 'mLytTelExtend'", LinearLayout.class);
    target.mTxtId = Utils.findRequiredViewAsType(source, R.id.txt_id, "field 'mTxtId'", TextView.class);
    target.mEdtId = Utils.findRequiredViewAsType(source, R.id.edt_id, "field 'mEdtId'", EditText.class);
    // The house-count label is the toggle: tapping it calls toggleHouseExtent on the activity,
    // while img_house_count next to it is only bound and gets no listener.
    view = Utils.findRequiredView(source, R.id.txt_house_count, "field 'mTxtHouseCount' and method 'toggleHouseExtent'");
    target.mTxtHouseCount = Utils.castView(view, R.id.txt_house_count, "field 'mTxtHouseCount'", TextView.class);
    viewTxtHouseCount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toggleHouseExtent();
      }
    });
    target.mImgHouseCount = Utils.findRequiredViewAsType(source, R.id.img_house_count, "field 'mImgHouseCount'", ImageView.class);
    target.mRcvHouse = Utils.findRequiredViewAsType(source, R.id.rcv_house, "field 'mRcvHouse'", RecyclerView.class);
    target.mTxtTraffic = Utils.findRequiredViewAsType(source, R.id.txt_traffic, "field 'mTxtTraffic'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_traffic_mine, "field 'mTxtTrafficMine' and method 'showTrafficMine'");
    target.mTxtTrafficMine = Utils.castView(view, R.id.txt_traffic_mine, "field 'mTxtTrafficMine'", TextView.class);
    viewTxtTrafficMine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showTrafficMine();
      }
    });
    target.mGuideline1 = Utils.findRequiredViewAsType(source, R.id.guideline1, "field 'mGuideline1'", Guideline.class);
    view = Utils.findRequiredView(source, R.id.txt_traffic_all, "field 'mTxtTrafficAll' and method 'showTrafficAll'");
    target.mTxtTrafficAll = Utils.castView(view, R.id.txt_traffic_all, "field 'mTxtTrafficAll'", TextView.class);
    viewTxtTrafficAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showTrafficAll();
      }
    });
    target.mTxtLocation = Utils.findRequiredViewAsType(source, R.id.txt_location, "field 'mTxtLocation'", TextView.class);
    target.mEdtLocation = Utils.findRequiredViewAsType(source, R.id.edt_location, "field 'mEdtLocation'", EditText.class);
    target.mTxtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'mTxtTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_time_content, "field 'mTxtTimeContent' and method 'selectDate'");
    target.mTxtTimeContent = Utils.castView(view, R.id.txt_time_content, "field 'mTxtTimeContent'", TextView.class);
    viewTxtTimeContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectDate();
      }
    });
    // Although the id and field name say edt_time, the view is cast as a TextView. Only TextView
    // members can be reached through mEdtTime, and a tap on it runs selectTime.
    view = Utils.findRequiredView(source, R.id.edt_time, "field 'mEdtTime' and method 'selectTime'");
    target.mEdtTime = Utils.castView(view, R.id.edt_time, "field 'mEdtTime'", TextView.class);
    viewEdtTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectTime();
      }
    });
    target.mImgGo = Utils.findRequiredViewAsType(source, R.id.img_go, "field 'mImgGo'", ImageView.class);
    target.mTxtPeopleCount = Utils.findRequiredViewAsType(source, R.id.txt_people_count, "field 'mTxtPeopleCount'", TextView.class);
    // The minus and plus labels on either side of txt_people_count_content each get their own
    // handler, minusPeople and addPeople.
    view = Utils.findRequiredView(source, R.id.txt_minus_people, "field 'mTxtMinusPeople' and method 'minusPeople'");
    target.mTxtMinusPeople = Utils.castView(view, R.id.txt_minus_people, "field 'mTxtMinusPeople'", TextView.class);
    viewTxtMinusPeople = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.minusPeople();
      }
    });
    target.mTxtPeopleCountContent = Utils.findRequiredViewAsType(source, R.id.txt_people_count_content, "field 'mTxtPeopleCountContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_add_people, "field 'mTxtAddPeople' and method 'addPeople'");
    target.mTxtAddPeople = Utils.castView(view, R.id.txt_add_people, "field 'mTxtAddPeople'", TextView.class);
    viewTxtAddPeople = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addPeople();
      }
    });
    target.mEdtRemarks = Utils.findRequiredViewAsType(source, R.id.edt_remarks, "field 'mEdtRemarks'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txt_tip, "field 'mTxtTip' and method 'goRule'");
    target.mTxtTip = Utils.castView(view, R.id.txt_tip, "field 'mTxtTip'", TextView.class);
    viewTxtTip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goRule();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_commit, "field 'mTxtCommit' and method 'report'");
    target.mTxtCommit = Utils.castView(view, R.id.txt_commit, "field 'mTxtCommit'", TextView.class);
    viewTxtCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.report();
      }
    });
    // These two are bound as plain View without a cast, so any view type in the layout is accepted
    // for line7 and line9.
    target.mLine7 = Utils.findRequiredView(source, R.id.line7, "field 'mLine7'");
    target.mLine9 = Utils.findRequiredView(source, R.id.line9, "field 'mLine9'");
    // The description string names only a method, because txt_member is wired for clicks but is
    // not stored in any field of the activity.
    view = Utils.findRequiredView(source, R.id.txt_member, "method 'setMember'");
    viewTxtMember = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setMember();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field is cleared before any other work. A second
    // unbind() therefore reaches the throw instead of touching views that are already released.
    ReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field releases the activity's references to the view tree. Any code in
    // the activity that uses these fields after unbind() will get null.
    target.mImgLeft = null;
    target.mTxtTitle = null;
    target.mTxtName = null;
    target.mEdtName = null;
    target.mTxtMan = null;
    target.mTxtWoman = null;
    target.mTxtTel = null;
    target.mEdtTel = null;
    target.mImgAdd = null;
    target.mLytTelExtend = null;
    target.mTxtId = null;
    target.mEdtId = null;
    target.mTxtHouseCount = null;
    target.mImgHouseCount = null;
    target.mRcvHouse = null;
    target.mTxtTraffic = null;
    target.mTxtTrafficMine = null;
    target.mGuideline1 = null;
    target.mTxtTrafficAll = null;
    target.mTxtLocation = null;
    target.mEdtLocation = null;
    target.mTxtTime = null;
    target.mTxtTimeContent = null;
    target.mEdtTime = null;
    target.mImgGo = null;
    target.mTxtPeopleCount = null;
    target.mTxtMinusPeople = null;
    target.mTxtPeopleCountContent = null;
    target.mTxtAddPeople = null;
    target.mEdtRemarks = null;
    target.mTxtTip = null;
    target.mTxtCommit = null;
    target.mLine7 = null;
    target.mLine9 = null;

    // Each kept view has its listener removed before the reference is dropped. Otherwise the view
    // would still hold a listener that captured the activity, and a later tap would call into it
    // after unbind().
    viewTxtMan.setOnClickListener(null);
    viewTxtMan = null;
    viewTxtWoman.setOnClickListener(null);
    viewTxtWoman = null;
    viewImgAdd.setOnClickListener(null);
    viewImgAdd = null;
    viewTxtHouseCount.setOnClickListener(null);
    viewTxtHouseCount = null;
    viewTxtTrafficMine.setOnClickListener(null);
    viewTxtTrafficMine = null;
    viewTxtTrafficAll.setOnClickListener(null);
    viewTxtTrafficAll = null;
    viewTxtTimeContent.setOnClickListener(null);
    viewTxtTimeContent = null;
    viewEdtTime.setOnClickListener(null);
    viewEdtTime = null;
    viewTxtMinusPeople.setOnClickListener(null);
    viewTxtMinusPeople = null;
    viewTxtAddPeople.setOnClickListener(null);
    viewTxtAddPeople = null;
    viewTxtTip.setOnClickListener(null);
    viewTxtTip = null;
    viewTxtCommit.setOnClickListener(null);
    viewTxtCommit = null;
    viewTxtMember.setOnClickListener(null);
    viewTxtMember = null;
  }
}

/*
 * Connects the store-upload screen's layout to its UploadStoreActivity. The constructor looks up
 * each required view by id, stores it in the activity's fields and attaches debounced click
 * listeners, and unbind later reverses all of that. The confirm button calls commit, while both
 * time fields call the same selectTime handler, which receives the clicked view so it can tell
 * start from end. The three private View fields exist only so unbind can detach those listeners.
 * unbind must run at most once, since it nulls target and a second call throws.
 */
package com.draretia.house.main.service.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draretia.house.R;
import com.draretia.house.view.PushHouseInputView;

public class UploadStoreActivity_ViewBinding implements Unbinder {
  private UploadStoreActivity target;

  /**
   * Kept apart from the activity's own fields so unbind can still remove the listener after those
   * fields are nulled.
   */
  private View txtRightView;

  private View timeStartView;

  private View timeEndView;

  @UiThread
  public UploadStoreActivity_ViewBinding(UploadStoreActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content must already be
    // set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadStoreActivity_ViewBinding(final UploadStoreActivity target, View source) {
    this.target = target;

    View view;
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    // Looked up as a plain View first because it serves two purposes: it is cast into mTxtRight
    // and it also receives the click listener.
    view = Utils.findRequiredView(source, R.id.txt_right, "field 'mTxtRight' and method 'commit'");
    target.mTxtRight = Utils.castView(view, R.id.txt_right, "field 'mTxtRight'", TextView.class);
    txtRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.commit();
      }
    });
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserName'", PushHouseInputView.class);
    target.mUserTel = Utils.findRequiredViewAsType(source, R.id.user_tel, "field 'mUserTel'", PushHouseInputView.class);
    target.mStoreName = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'mStoreName'", PushHouseInputView.class);
    target.mStoreCity = Utils.findRequiredViewAsType(source, R.id.store_city, "field 'mStoreCity'", PushHouseInputView.class);
    target.mStoreArea = Utils.findRequiredViewAsType(source, R.id.store_area, "field 'mStoreArea'", PushHouseInputView.class);
    target.mStoreAddress = Utils.findRequiredViewAsType(source, R.id.store_address, "field 'mStoreAddress'", PushHouseInputView.class);
    target.mStoreOther = Utils.findRequiredViewAsType(source, R.id.store_other, "field 'mStoreOther'", PushHouseInputView.class);
    target.mCompanyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'mCompanyName'", PushHouseInputView.class);
    view = Utils.findRequiredView(source, R.id.time_start, "field 'mTimeStart' and method 'selectTime'");
    target.mTimeStart = Utils.castView(view, R.id.time_start, "field 'mTimeStart'", PushHouseInputView.class);
    timeStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is cast to PushHouseInputView and passed on. Both time fields share
        // selectTime, so this argument is what tells the handler which field was tapped.
        target.selectTime(Utils.<PushHouseInputView>castParam(v, "doClick", 0, "selectTime", 0, PushHouseInputView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.time_end, "field 'mTimeEnd' and method 'selectTime'");
    target.mTimeEnd = Utils.castView(view, R.id.time_end, "field 'mTimeEnd'", PushHouseInputView.class);
    timeEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectTime(Utils.<PushHouseInputView>castParam(v, "doClick", 0, "selectTime", 0, PushHouseInputView.class));
      }
    });
    target.mLyt = Utils.findRequiredViewAsType(source, R.id.lyt, "field 'mLyt'", LinearLayout.class);
    target.mLytBar = Utils.findRequiredViewAsType(source, R.id.lyt_bar, "field 'mLytBar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadStoreActivity target = this.target;
    // Guards against a second unbind: target is cleared just below, so a repeated call fails here
    // rather than clearing already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtTitle = null;
    target.mTxtRight = null;
    target.mUserName = null;
    target.mUserTel = null;
    target.mStoreName = null;
    target.mStoreCity = null;
    target.mStoreArea = null;
    target.mStoreAddress = null;
    target.mStoreOther = null;
    target.mCompanyName = null;
    target.mTimeStart = null;
    target.mTimeEnd = null;
    target.mLyt = null;
    target.mLytBar = null;

    // Listeners are removed so the views no longer hold the anonymous handlers, which capture the
    // activity as target.
    txtRightView.setOnClickListener(null);
    txtRightView = null;
    timeStartView.setOnClickListener(null);
    timeStartView = null;
    timeEndView.setOnClickListener(null);
    timeEndView = null;
  }
}

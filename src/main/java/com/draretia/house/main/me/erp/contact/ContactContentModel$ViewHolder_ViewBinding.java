/*
 * Finds the eight text views of one contact row under the given root view and stores them in the
 * holder's fields, then nulls them all on unbind so the holder stops referencing the row's views.
 * Each lookup throws an exception whose message names the field when the id is absent from the
 * layout or the view is not a TextView. Unbind may run only once per binding.
 */
package com.draretia.house.main.me.erp.contact;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draretia.house.R;

public class ContactContentModel$ViewHolder_ViewBinding implements Unbinder {
  private ContactContentModel.ViewHolder target;

  @UiThread
  public ContactContentModel$ViewHolder_ViewBinding(ContactContentModel.ViewHolder target, View source) {
    this.target = target;

    target.mTxtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'mTxtName'", TextView.class);
    target.mTxtSex = Utils.findRequiredViewAsType(source, R.id.txt_sex, "field 'mTxtSex'", TextView.class);
    target.mTxtTel = Utils.findRequiredViewAsType(source, R.id.txt_tel, "field 'mTxtTel'", TextView.class);
    target.mTxtWeChat = Utils.findRequiredViewAsType(source, R.id.txt_we_chat, "field 'mTxtWeChat'", TextView.class);
    target.mTxtIdentify = Utils.findRequiredViewAsType(source, R.id.txt_identify, "field 'mTxtIdentify'", TextView.class);
    target.mTxtDecisionMaker = Utils.findRequiredViewAsType(source, R.id.txt_decision_maker, "field 'mTxtDecisionMaker'", TextView.class);
    target.mTxtEdit = Utils.findRequiredViewAsType(source, R.id.txt_edit, "field 'mTxtEdit'", TextView.class);
    target.mTxtCall = Utils.findRequiredViewAsType(source, R.id.txt_call, "field 'mTxtCall'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactContentModel.ViewHolder target = this.target;
    // A second unbind reaches this check with target already cleared and throws rather than
    // releasing the holder twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtName = null;
    target.mTxtSex = null;
    target.mTxtTel = null;
    target.mTxtWeChat = null;
    target.mTxtIdentify = null;
    target.mTxtDecisionMaker = null;
    target.mTxtEdit = null;
    target.mTxtCall = null;
  }
}

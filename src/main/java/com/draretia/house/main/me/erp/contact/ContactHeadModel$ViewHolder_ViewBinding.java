/*
 * Binds the single title text view of a contact header row into its holder under the given root,
 * and nulls it again on unbind. A second unbind throws because target has already been cleared.
 */
package com.draretia.house.main.me.erp.contact;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draretia.house.R;

public class ContactHeadModel$ViewHolder_ViewBinding implements Unbinder {
  private ContactHeadModel.ViewHolder target;

  @UiThread
  public ContactHeadModel$ViewHolder_ViewBinding(ContactHeadModel.ViewHolder target, View source) {
    this.target = target;

    target.mTxt = Utils.findRequiredViewAsType(source, R.id.txt, "field 'mTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactHeadModel.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxt = null;
  }
}

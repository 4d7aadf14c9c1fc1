/*
 * Binds the twelve views of BeRecommendHeadModel.ViewHolder inside the given item view and nulls
 * them on unbind. Three of them, the two lines and the face-to-face container, are held as plain
 * View, and the rest are cast to their declared widget type. A missing ID or a wrong type throws
 * during construction, so the head layout must hold every ID listed.
 */
package com.draretia.house.main.me.recommend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draretia.house.R;

public class BeRecommendHeadModel$ViewHolder_ViewBinding implements Unbinder {
  private BeRecommendHeadModel.ViewHolder target;

  @UiThread
  public BeRecommendHeadModel$ViewHolder_ViewBinding(BeRecommendHeadModel.ViewHolder target,
      View source) {
    // The holder is kept only so unbind can clear the same fields.
    this.target = target;

    target.mImgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'mImgHead'", ImageView.class);
    target.mTxtCount = Utils.findRequiredViewAsType(source, R.id.txt_count, "field 'mTxtCount'", TextView.class);
    // findRequiredView skips the type cast, so any view type under this ID is accepted.
    target.mLine1 = Utils.findRequiredView(source, R.id.line1, "field 'mLine1'");
    target.mTxtMoney = Utils.findRequiredViewAsType(source, R.id.txt_money, "field 'mTxtMoney'", TextView.class);
    target.mTxtRule = Utils.findRequiredViewAsType(source, R.id.txt_rule, "field 'mTxtRule'", TextView.class);
    target.mLine2 = Utils.findRequiredView(source, R.id.line2, "field 'mLine2'");
    target.mTxtFaceToFace = Utils.findRequiredViewAsType(source, R.id.txt_face_to_face, "field 'mTxtFaceToFace'", TextView.class);
    target.mImgFaceToFace = Utils.findRequiredViewAsType(source, R.id.img_face_to_face, "field 'mImgFaceToFace'", ImageView.class);
    target.mCard = Utils.findRequiredViewAsType(source, R.id.card, "field 'mCard'", ConstraintLayout.class);
    target.mTxtInvite = Utils.findRequiredViewAsType(source, R.id.txt_invite, "field 'mTxtInvite'", TextView.class);
    target.mTxtMember = Utils.findRequiredViewAsType(source, R.id.txt_member, "field 'mTxtMember'", TextView.class);
    // This is the view that BeRecommendHeadModel wires to the QR code dialog.
    target.mLytFace2Face = Utils.findRequiredView(source, R.id.lyt_face_2_face, "field 'mLytFace2Face'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BeRecommendHeadModel.ViewHolder target = this.target;
    // Unbinding twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the holder drop its view references.
    target.mImgHead = null;
    target.mTxtCount = null;
    target.mLine1 = null;
    target.mTxtMoney = null;
    target.mTxtRule = null;
    target.mLine2 = null;
    target.mTxtFaceToFace = null;
    target.mImgFaceToFace = null;
    target.mCard = null;
    target.mTxtInvite = null;
    target.mTxtMember = null;
    target.mLytFace2Face = null;
  }
}

/*
 * Epoxy model for a contact section header: bind shows title in its single text view and attaches
 * clickListener to that same view. Because the listener is set on every bind, a null clickListener
 * replaces whatever listener a recycled holder carried from an earlier model.
 */
package com.draretia.house.main.me.erp.contact;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.draretia.house.R;
import com.draretia.house.base.BaseViewHolder;

public class ContactHeadModel extends EpoxyModelWithHolder<ContactHeadModel.ViewHolder> {

    @EpoxyAttribute
    View.OnClickListener clickListener;
    @EpoxyAttribute
    String title;

    @Override
    public void bind(ViewHolder holder) {
        super.bind(holder);
        holder.mTxt.setText(title);
        holder.mTxt.setOnClickListener(clickListener);
    }

    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_customer_contact_head;
    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.txt)
        TextView mTxt;
    }
}

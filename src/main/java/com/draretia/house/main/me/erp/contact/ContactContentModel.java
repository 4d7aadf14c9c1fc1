/*
 * Epoxy model that renders one customer contact as a row. bind copies the contact's name, sex,
 * phone, WeChat, identity and decision-maker values into the holder's text views and wires two
 * buttons. The call button asks the hosting activity to dial the contact's phone. The edit button
 * hands the contact and this model back to the owning fragment, which later swaps model.contact
 * for the server's copy and asks the adapter to refresh the row.
 */
package com.draretia.house.main.me.erp.contact;

import android.app.Activity;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.draretia.house.App;
import com.draretia.house.R;
import com.draretia.house.base.BaseActivity;
import com.draretia.house.base.BaseViewHolder;
import com.draretia.house.bean.CustomerContactBean;
import com.draretia.house.util.ActivityUtils;

public class ContactContentModel extends EpoxyModelWithHolder<ContactContentModel.ViewHolder> {

    /**
     * contact and fragment must be assigned before the model is bound, since bind and the edit
     * click dereference both without null checks.
     */
    @EpoxyAttribute
    CustomerContactBean contact;
    @EpoxyAttribute
    CustomerContactFragment fragment;
    @EpoxyAttribute
    int position;

    @Override
    public void bind(ViewHolder holder) {
        super.bind(holder);
        holder.mTxtName.setText(contact.name);
        holder.mTxtSex.setText(contact.sex);
        holder.mTxtTel.setText(contact.tel);
        holder.mTxtWeChat.setText(contact.we_chat);
        holder.mTxtIdentify.setText(contact.identify);
        holder.mTxtDecisionMaker.setText(contact.decision_maker);
        holder.mTxtCall.setOnClickListener(v -> {
            // When the tapped view's context does not resolve to an activity the tap does nothing;
            // otherwise the activity is cast to BaseActivity, so the row must be hosted by one.
            Activity activity = ActivityUtils.getActivity(v);
            if (activity != null) {
                ((BaseActivity) activity).callPhone(contact.tel);
            }
        });
        holder.mTxtEdit.setText(App.getInstance().getString(R.string.customer_contact_edit));
        holder.mTxtEdit.setOnClickListener(v -> fragment.showEditDialog(contact, ContactContentModel.this));
    }

    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_customer_contact_content;
    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.txt_name)
        TextView mTxtName;
        @BindView(R.id.txt_sex)
        TextView mTxtSex;
        @BindView(R.id.txt_tel)
        TextView mTxtTel;
        @BindView(R.id.txt_we_chat)
        TextView mTxtWeChat;
        @BindView(R.id.txt_identify)
        TextView mTxtIdentify;
        @BindView(R.id.txt_decision_maker)
        TextView mTxtDecisionMaker;
        @BindView(R.id.txt_edit)
        TextView mTxtEdit;
        @BindView(R.id.txt_call)
        TextView mTxtCall;
    }
}

/*
 * Shows one commission record as a fixed list of label and value rows. Labels come from a string
 * array resource read once in the constructor, and the row count equals that array's length. Each
 * position is tied to one field of the record by a hard-coded switch. The holder's annotated
 * fields are filled by the matching binding class.
 */
package com.draretia.house.main.me.commission;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.draretia.house.App;
import com.draretia.house.R;
import com.draretia.house.bean.CommissionRecordBean;
import com.draretia.house.util.BindingViewHolder;

public class CommissionDetailAdapter extends RecyclerView.Adapter {

    private CommissionRecordBean record;
    private String[] types;

    public CommissionDetailAdapter(CommissionRecordBean record) {
        this.record = record;
        // The array's order must match the switch cases in onBindViewHolder. For example, label 0
        // is shown beside money_sign and label 6 beside is_invoice_name.
        types = App.getInstance().getResources().getStringArray(R.array.customer_detail_type);
    }

    @Override
    public int getItemCount() {
        // The row count follows the label array, not the record, so every label gets a row.
        return types.length;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_commission_detail_detail, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder realHolder = (ViewHolder) holder;
        realHolder.mTxtType.setText(types[position]);

        // Only positions 0 to 6 match a case. For any later position this call sets the label but
        // not the content text.
        switch (position) {
            case 0:
                realHolder.mTxtContent.setText(record.money_sign);
                break;
            case 1:
                realHolder.mTxtContent.setText(record.date_sign);
                break;
            case 2:
                realHolder.mTxtContent.setText(record.money_commission);
                break;
            case 3:
                realHolder.mTxtContent.setText(record.money_commission_discount);
                break;
            case 4:
                realHolder.mTxtContent.setText(record.money_commission_should);
                break;
            case 5:
                realHolder.mTxtContent.setText(record.money_commission_fact);
                break;
            case 6:
                realHolder.mTxtContent.setText(record.is_invoice_name);
                break;
        }

    }

    /**
     * The fields are assigned by the binding class through their ids, so each annotated id must
     * exist in the row layout.
     */
    static class ViewHolder extends BindingViewHolder {
        @BindView(R.id.txt_type)
        TextView mTxtType;
        @BindView(R.id.txt_content)
        TextView mTxtContent;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}

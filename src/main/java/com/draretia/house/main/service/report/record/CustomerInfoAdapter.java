/*
 * RecyclerView adapter that turns one ServiceReportSettingBean into an editable form of customer
 * details. The row count and row titles come from the customer_info string array. A fixed switch
 * ties each row position to one bean field; the same mapping shows the field and writes back the
 * text the user enters in an input dialog. Edits change the bean in place, and getBean hands that
 * same instance to the owning activity for saving.
 */
package com.draretia.house.main.service.report.record;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.draretia.house.App;
import com.draretia.house.R;
import com.draretia.house.bean.ServiceReportSettingBean;
import com.draretia.house.util.BindingViewHolder;
import com.draretia.house.util.DialogUtils;

public class CustomerInfoAdapter extends RecyclerView.Adapter<CustomerInfoAdapter.ViewHolder> {

    private String[] titles;
    private ServiceReportSettingBean bean;

    CustomerInfoAdapter(ServiceReportSettingBean bean) {
        this.bean = bean;
        titles = App.getInstance().getResources().getStringArray(R.array.customer_info);
    }

    @Override
    public CustomerInfoAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_service_report_edit_customer, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(CustomerInfoAdapter.ViewHolder holder, int position) {
        holder.mTxtTitle.setText(titles[position]);
        String content = "";
        // The hint is hint_tip formatted with the row title. The click handler below reuses this
        // hint, with space_one removed, as the dialog's text, so the two stay in step.
        holder.mTxtContent.setHint(holder.itemView.getResources().getString(R.string.hint_tip, titles[position]));

        // Positions 0 to 10 map in order to age, family, area, work, limit_buy, limit_credit,
        // pay_type, purpose, resistant, search_focus and demand_area. customer_info must list its
        // titles in this order for each title to label the right field. For example, position 4
        // shows bean.limit_buy. A row past 10 keeps content as the empty string.
        switch (position) {
            case 0:
                content = bean.age;
                break;
            case 1:
                content = bean.family;
                break;
            case 2:
                content = bean.area;
                break;
            case 3:
                content = bean.work;
                break;
            case 4:
                content = bean.limit_buy;
                break;
            case 5:
                content = bean.limit_credit;
                break;
            case 6:
                content = bean.pay_type;
                break;
            case 7:
                content = bean.purpose;
                break;
            case 8:
                content = bean.resistant;
                break;
            case 9:
                content = bean.search_focus;
                break;
            case 10:
                content = bean.demand_area;
                break;
            default:
                break;
        }
        holder.mTxtContent.setText(content);

        // Tapping the row opens an input dialog. Its callback writes the text into the field
        // chosen by the same position mapping and shows it in mTxtContent at once, so the row and
        // the bean agree without a rebind. For a position past 10 the text is shown but stored in
        // no field.
        holder.itemView.setOnClickListener(v -> DialogUtils.showInputDialog(holder.itemView.getContext(),
                holder.mTxtContent.getHint().toString().replace(holder.itemView.getContext()
                        .getString(R.string.space_one), ""), s -> {
                    switch (position) {
                        case 0:
                            bean.age = s;
                            break;
                        case 1:
                            bean.family = s;
                            break;
                        case 2:
                            bean.area = s;
                            break;
                        case 3:
                            bean.work = s;
                            break;
                        case 4:
                            bean.limit_buy = s;
                            break;
                        case 5:
                            bean.limit_credit = s;
                            break;
                        case 6:
                            bean.pay_type = s;
                            break;
                        case 7:
                            bean.purpose = s;
                            break;
                        case 8:
                            bean.resistant = s;
                            break;
                        case 9:
                            bean.search_focus = s;
                            break;
                        case 10:
                            bean.demand_area = s;
                            break;
                        default:
                            break;
                    }
                    holder.mTxtContent.setText(s);
                }).show());
    }

    @Override
    public int getItemCount() {
        return titles.length;
    }

    /**
     * Returns the live bean, which carries every edit made through the dialogs, not a copy.
     */
    ServiceReportSettingBean getBean() {
        return bean;
    }


    static class ViewHolder extends BindingViewHolder {
        @BindView(R.id.txt_title)
        TextView mTxtTitle;
        @BindView(R.id.txt_content)
        TextView mTxtContent;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}

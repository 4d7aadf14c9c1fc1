/*
 * Renders one row of the me list with an icon resource, a title, an optional count, an optional
 * divider and an optional tap action. Bind copies the controller-set attributes into the holder
 * and also resets views that a recycled row may still show from an earlier model.
 */
package com.draretia.house.main.me;

import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.draretia.house.R;
import com.draretia.house.base.BaseViewHolder;
import com.draretia.house.util.ImageLoader;

public class MeItemModel extends EpoxyModelWithHolder<MeItemModel.ViewHolder> {

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_me_item;
    }

    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.img_icon)
        ImageView mImgIcon;
        @BindView(R.id.count)
        TextView mCount;
        @BindView(R.id.txt_title)
        TextView mTxtTitle;
        @BindView(R.id.img_go)
        ImageView mImgGo;
        @BindView(R.id.line)
        View mLine;
        @BindView(R.id.container)
        ConstraintLayout mContainer;
    }

    @EpoxyAttribute
    int icon;
    @EpoxyAttribute
    String account;
    @EpoxyAttribute
    String title;
    /**
     * Defaults to true, so a row shows its divider unless the controller turns it off.
     */
    @EpoxyAttribute
    boolean showLine = true;
    @EpoxyAttribute
    View.OnClickListener onClickListener;

    @Override
    public void bind(ViewHolder holder) {
        super.bind(holder);

        holder.mLine.setVisibility(showLine ? View.VISIBLE : View.GONE);
        // A null or empty account hides the count; for example, account "3" shows 3, while ""
        // gives a hidden, blanked view.
        holder.mCount.setVisibility(TextUtils.isEmpty(account) ? View.GONE : View.VISIBLE);
        holder.mCount.setText(TextUtils.isEmpty(account) ? "" : account);
        ImageLoader.loadResource(holder.mImgIcon, icon);

        holder.mTxtTitle.setText(title);
        // A container listener is attached when one is given, otherwise any old one is cleared.
        if (onClickListener != null) {
            // The lambda reads this model's field when tapped rather than copying the listener.
            holder.mContainer.setOnClickListener(view -> onClickListener.onClick(view));
        } else {
            holder.mContainer.setOnClickListener(null);
        }
    }
}

/*
 * Renders one house as a selectable list row and keeps the tick state on the HouseBean itself.
 * bind fills the image, title, price, address and tick icon from the bean, then attaches a row
 * click that flips isSelected, updates the icon and reports the new state with the bean to the
 * callback. Because the state lives on the bean and not in the view holder, a recycled or re-bound
 * row shows the same tick again.
 */
package com.draretia.house.main.me;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.draretia.house.R;
import com.draretia.house.bean.HouseBean;
import com.draretia.house.main.service.promotion.HouseSelectCallback;
import com.draretia.house.util.ImageLoader;

/**
 * A house row of MyHouseAdapter in select mode: tapping the row ticks or unticks the house
 * (HouseBean.isSelected) and tells the callback.
 */
public class MyHouseSelectModel extends EpoxyModelWithHolder<MyHouseSelectModel.ViewHolder> {

    private final HouseBean houseBean;
    private final HouseSelectCallback callback;

    public MyHouseSelectModel(HouseBean houseBean, HouseSelectCallback callback) {
        this.houseBean = houseBean;
        this.callback = callback;
    }

    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_my_house_select;
    }

    @Override
    public void bind(ViewHolder holder) {
        super.bind(holder);
        ImageLoader.loadWithType(holder.mImg, houseBean.img, ImageLoader.TYPE_ROUNDED);
        holder.mTxtName.setText(houseBean.title);
        // An empty or null price shows a fixed placeholder text; any other price is formatted
        // through the house_unit string resource.
        holder.mTxtPrice.setText(TextUtils.isEmpty(houseBean.price) ? "待定"
                : holder.mTxtPrice.getContext().getString(R.string.house_unit, houseBean.price));
        holder.mTxtLocation.setText(houseBean.address);
        holder.mImgSelect.setSelected(houseBean.isSelected);
        // The listener is reattached on every bind, so it always acts on this model's bean and the
        // holder it was last bound to.
        holder.mContainer.setOnClickListener(view -> {
            // The bean is flipped first so that the icon and the callback both see the new value.
            houseBean.isSelected = !houseBean.isSelected;
            holder.mImgSelect.setSelected(houseBean.isSelected);
            callback.onHouseSelectChanged(houseBean.isSelected, houseBean);
        });
    }

    /**
     * The views are looked up once when Epoxy creates the holder, and bind only fills them.
     */
    static class ViewHolder extends EpoxyHolder {
        View mContainer;
        ImageView mImgSelect;
        ImageView mImg;
        TextView mTxtName;
        TextView mTxtPrice;
        TextView mTxtLocation;

        @Override
        protected void bindView(@NonNull View itemView) {
            mContainer = itemView.findViewById(R.id.container);
            mImgSelect = itemView.findViewById(R.id.img_select);
            mImg = itemView.findViewById(R.id.img);
            mTxtName = itemView.findViewById(R.id.txt_name);
            mTxtPrice = itemView.findViewById(R.id.txt_price);
            mTxtLocation = itemView.findViewById(R.id.txt_location);
        }
    }
}

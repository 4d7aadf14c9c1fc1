/*
 * Renders one HouseBean into the item_show_select_house layout through an Epoxy model with a
 * holder. Binding fills the image, location, title and formatted price, and makes a tap on the
 * container open HouseDetailActivity with the house id.
 * ShowSelectHouseItemModel$ViewHolder_ViewBinding fills the holder's view fields.
 */
package com.draretia.house.main.service.promotion;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.draretia.house.R;
import com.draretia.house.base.BaseViewHolder;
import com.draretia.house.bean.HouseBean;
import com.draretia.house.main.house.detail.HouseDetailActivity;
import com.draretia.house.util.ImageLoader;
import com.draretia.house.util.ActivityUtils;

public class ShowSelectHouseItemModel extends EpoxyModelWithHolder<ShowSelectHouseItemModel.ViewHolder> {
    @EpoxyAttribute
    HouseBean house;


    @Override
    protected int getDefaultLayout() {
        return R.layout.item_show_select_house;
    }

    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    @Override
    public void bind(ViewHolder holder) {
        super.bind(holder);
        // The image URL is the upload base path followed by the house's img value; the loader also
        // receives the type argument 1.
        ImageLoader.loadWithType(holder.mImg, "http://www.estate-app.example/upload/" + house.img, 1);
        holder.mTxtLocation.setText(house.disc);
        holder.mTxtName.setText(house.title);
        // The price is formatted through the house_unit string resource, using the image view's
        // context.
        holder.mTxtPrice.setText(holder.mImg.getContext().getString(R.string.house_unit, house.price));
        // The listener is replaced on every bind, so a recycled holder always opens the house that
        // is currently bound.
        holder.mContainer.setOnClickListener(
                view -> ActivityUtils.startActivityWithBundle(holder.mContainer.getContext(), HouseDetailActivity.class, house.id));
    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.img)
        ImageView mImg;
        @BindView(R.id.container)
        View mContainer;
        @BindView(R.id.txt_name)
        TextView mTxtName;
        @BindView(R.id.txt_price)
        TextView mTxtPrice;
        @BindView(R.id.txt_location)
        TextView mTxtLocation;


    }
}

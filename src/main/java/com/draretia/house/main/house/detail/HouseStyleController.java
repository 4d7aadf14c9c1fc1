/*
 * Adapter for the house style list. It keeps the caller's list and shows one item_house_style card
 * per element, loading the image and setting the title and area on bind. The list is held by
 * reference, so changes to it appear only after the caller notifies the adapter.
 */
package com.draretia.house.main.house.detail;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.draretia.house.R;
import com.draretia.house.bean.HouseStyleBean;
import com.draretia.house.util.ImageLoader;

import java.util.List;

/**
 * The horizontal row of house styles on the detail screen: the floor-plan image with its title and
 * area below. Taps are handled by the screen's item-click listener.
 */
public class HouseStyleController extends RecyclerView.Adapter<HouseStyleController.ViewHolder> {

    private List<HouseStyleBean> styles;

    public HouseStyleController(List<HouseStyleBean> styles) {
        this.styles = styles;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, so RecyclerView can add the view itself while the
        // parent's layout params still apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_house_style, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        HouseStyleBean bean = styles.get(position);
        ImageLoader.loadWithoutFade(holder.mImg, bean.imagename);
        holder.mTxtName.setText(bean.img_title);
        // area is concatenated as it stands with one unit character appended, so area 89 shows 89
        // followed by that unit.
        holder.mTxtArea.setText(bean.area + "\u33A1");
    }

    @Override
    public int getItemCount() {
        return styles.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;
        TextView mTxtName;
        TextView mTxtArea;

        /**
         * Views are looked up once per holder, so rebinding a recycled card does no further
         * searches.
         */
        ViewHolder(View itemView) {
            super(itemView);
            mImg = (ImageView) itemView.findViewById(R.id.img);
            mTxtName = (TextView) itemView.findViewById(R.id.txt_name);
            mTxtArea = (TextView) itemView.findViewById(R.id.txt_area);
        }
    }
}

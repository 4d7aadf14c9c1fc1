/*
 * Shows one type's images as thumbnails in a RecyclerView. Tapping one tells the hosting
 * HouseGalleryActivity to jump its pager to that image by imagename and to close the overlay list.
 * The context passed in must be that activity, because it is cast on every click.
 */
package com.draretia.house.main.house.gallery;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.draretia.house.R;
import com.draretia.house.bean.HouseImageBean;
import com.draretia.house.util.ImageLoader;

import java.util.List;

public class HouseGalleryItemAdapter extends RecyclerView.Adapter<HouseGalleryItemAdapter.ViewHolder> {

    private List<HouseImageBean> images;
    private Context context;

    public HouseGalleryItemAdapter(List<HouseImageBean> mImages, Context context) {
        this.images = mImages;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_house_gallery_rcv_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ImageLoader.loadWithoutFade(holder.mImg, images.get(position).imagename);
        // The click uses the position captured at bind time to pick the image name.
        holder.itemView.setOnClickListener(v -> ((HouseGalleryActivity) context).jumpToImage(images.get(position).imagename));
    }

    @Override
    public int getItemCount() {
        return images.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img)
        ImageView mImg;

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills mImg through the matching ViewHolder binding class, and the
            // Unbinder it returns is not kept.
            ButterKnife.bind(this, itemView);
        }
    }
}

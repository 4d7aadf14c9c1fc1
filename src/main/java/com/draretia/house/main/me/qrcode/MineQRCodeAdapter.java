/*
 * Feeds a list of poster backgrounds into a grid. Each row shows a thumbnail sized to a third of
 * the usable screen width, together with the title. A tap opens MineQRCodeDetailActivity and
 * passes that poster's full image address.
 */
package com.draretia.house.main.me.qrcode;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.draretia.house.App;
import com.draretia.house.R;
import com.draretia.house.bean.ImageBean;
import com.draretia.house.util.ActivityUtils;
import com.draretia.house.util.BindingViewHolder;
import com.draretia.house.util.DensityUtils;
import com.draretia.house.util.ImageLoader;

import java.util.List;

/**
 * @see MineQRCodeFragment
 * @see MineQRCodeDetailActivity
 */
public class MineQRCodeAdapter extends RecyclerView.Adapter<MineQRCodeAdapter.ViewHolder> {

    /**
     * The list is held by reference, not copied. getItemCount reads its size, so it must not be
     * null.
     */
    private List<ImageBean> images;

    public MineQRCodeAdapter(List<ImageBean> images) {this.images = images;}

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mine_qr_code, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Takes the screen width minus 30dp of spacing and splits it three ways. For a 1080px
        // screen where dp2px(30) is 90, this gives (1080 - 90) / 3 = 330.
        int width = (App.getScreenWidth() - DensityUtils.dp2px(30.0F)) / 3;
        // The width and height are written into the view's existing layout params. For a width of
        // 330, the int product 1334 * 330 = 440220 is divided as a float by 750, giving 586.96,
        // and the cast truncates it to 586.
        holder.mImgSimple.getLayoutParams().width = width;
        //宽高按 750 : 1334 的比例
        holder.mImgSimple.getLayoutParams().height = (int) (1334 * width / 1.0f / 750);
        // Caches images on disk, shows the same placeholder while loading and on error, and skips
        // the fade-in animation.
        RequestOptions options = new RequestOptions();
        options.diskCacheStrategy(DiskCacheStrategy.ALL);
        options.error(R.drawable.place_holder_qr_code);
        options.placeholder(R.drawable.place_holder_qr_code);
        options.dontAnimate();
        holder.mTxtSimple.setText(images.get(position).pic_title);
        // The grid loads the small pic_thumb image, while a tap passes the full-size pic address
        // to the detail screen.
        ImageLoader.loadWithRequest(holder.mImgSimple, images.get(position).pic_thumb, false, options);
        holder.itemView.setOnClickListener(v -> {
            ActivityUtils.startActivityWithBundle(holder.itemView.getContext(), MineQRCodeDetailActivity.class, images.get(position).pic);
        });
    }

    /**
     * An empty list shows an empty grid.
     */
    @Override
    public int getItemCount() {return images.size();}

    static class ViewHolder extends BindingViewHolder {

        @BindView(R.id.img_simple)
        ImageView    mImgSimple;
        @BindView(R.id.txt_simple)
        TextView     mTxtSimple;
        @BindView(R.id.lyt_sample)
        LinearLayout mLytSample;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}

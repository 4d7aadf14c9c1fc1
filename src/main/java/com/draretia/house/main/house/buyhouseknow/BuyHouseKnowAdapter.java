/*
 * Shows every subtitle entry from a list of KnowBean items as one cell with an image and a name,
 * and opens KnowActivity when a cell is tapped. The constructor flattens each bean's small list
 * into subTitles once, in order. getItemCount and binding read only that flat list, while the
 * original knowBeans list is kept to hand to the next screen. onCreateViewHolder and
 * onBindViewHolder forward to createHolder and bindViewHolder, which use the inner ViewHolder.
 */
package com.draretia.house.main.house.buyhouseknow;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.draretia.house.App;
import com.draretia.house.R;
import com.draretia.house.bean.KnowBean;
import com.draretia.house.bean.KnowSubTitleBean;
import com.draretia.house.main.house.know.KnowActivity;
import com.draretia.house.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class BuyHouseKnowAdapter extends RecyclerView.Adapter {

    private List<KnowBean> knowBeans ;
    private List<KnowSubTitleBean> subTitles ;

    /**
     * Flattening example: beans whose small lists are [a, b] and [c, d, e] give subTitles [a, b,
     * c, d, e], so position 3 shows d. knowBeans and every small list must be non-null. subTitles
     * is built only here, so later changes to those lists do not reach it.
     */
    public BuyHouseKnowAdapter(List<KnowBean> knowBeans) {
        this.knowBeans = knowBeans ;
        subTitles = new ArrayList<>() ;
        int size = this.knowBeans.size();
        for (int i = 0; i < size; i++) {
            int smallCount = this.knowBeans.get(i).small.size();
            for (int j = 0; j < smallCount; j++) {
               subTitles.add(this.knowBeans.get(i).small.get(j)) ;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int i) {
        // The view type argument is ignored, so every row uses the same layout.
        return createHolder(group, i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int i) {
        bindViewHolder((ViewHolder) vh , i) ;
    }

    @Override
    public int getItemCount() {
        return subTitles.size();
    }

    public ViewHolder createHolder(ViewGroup group, int i){
        // attachToRoot is false because the RecyclerView adds the row itself. The parent is still
        // passed so the row's layout params resolve against it.
        View view = LayoutInflater.from(group.getContext()).inflate(R.layout.item_buy_house_know_item, group, false);
        return new ViewHolder(view);
    }

    public void bindViewHolder(ViewHolder vh, int i) {

        KnowSubTitleBean bean = subTitles.get(i);
        ImageLoader.loadWithoutFade(vh.mImg , bean.indexpic);

        vh.mTxt.setText(bean.name);
        // The whole knowBeans list goes as JSON under bundle_all and the tapped entry's name under
        // bundle_title, so the next screen gets every section and knows which entry was chosen.
        vh.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(vh.itemView.getContext(), KnowActivity.class) ;
            intent.putExtra("bundle_all", App.getInstance().getGson().toJson(knowBeans));
            intent.putExtra("bundle_title", bean.name);
            vh.itemView.getContext().startActivity(intent);
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img)
        ImageView mImg;
        @BindView(R.id.txt)
        TextView mTxt;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

/*
 * An Epoxy model for the top row of the House tab. HouseFragment's adapter sets its attributes and
 * then calls notifyModelChanged. Each bind redraws the banner, city text, news strip and ad
 * pictures from those attributes, and sends taps on the city and search bar to OnSearchListener.
 * The banner keeps turning only while stopLoad is false, and unbind stops it.
 */
package com.draretia.house.main.house;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.Holder;
import com.draretia.house.R;
import com.draretia.house.base.BaseViewHolder;
import com.draretia.house.bean.BannerBean;
import com.draretia.house.bean.HouseAdBean;
import com.draretia.house.bean.NewsBean;
import com.draretia.house.main.NewsAdapter;
import com.draretia.house.main.WebActivity;
import com.draretia.house.main.house.location.LocationActivity;
import com.draretia.house.util.DensityUtils;
import com.draretia.house.util.ImageLoader;
import com.draretia.house.util.PageSnapHelper;

import java.util.List;

/**
 * Head of the House tab: the banners, the city and search bar, the news strip and the ad pictures.
 */
public class HouseHeadModel extends EpoxyModelWithHolder<HouseHeadModel.ViewHolder> {
    /** Request code of the city picker, started from the fragment so the result comes back to it. */
    public static final int REQUEST_CITY = 10001;

    /**
     * Null or empty hides the banner view.
     */
    @EpoxyAttribute
    List<BannerBean> banners;
    @EpoxyAttribute
    FragmentManager fragmentManager;
    /**
     * Used only when no listener is set, to start the city picker so its result goes to this
     * fragment.
     */
    @EpoxyAttribute
    Fragment context;
    @EpoxyAttribute
    OnSearchListener onSearchHouseListener;
    /**
     * Handed unchanged to onSearch when the search bar is tapped.
     */
    @EpoxyAttribute
    String keyCode;
    @EpoxyAttribute
    List<HouseAdBean> ads;
    @EpoxyAttribute
    String city;
    /**
     * True while the tab is hidden; HouseFragment sets it from onHiddenChanged.
     */
    @EpoxyAttribute
    boolean stopLoad;
    @EpoxyAttribute
    List<NewsBean> news;

    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_house_head;
    }

    @Override
    public void bind(ViewHolder holder) {
        super.bind(holder);
        // Context taken from the bound row view, used for strings, layout sizes and starting
        // WebActivity.
        Context ctx = holder.mTxtCity.getContext();

        if (banners != null && banners.size() > 0) {
            holder.mBanner.setVisibility(View.VISIBLE);
            // Pages are set again on every bind; a tap's position indexes into the current banners
            // list.
            holder.mBanner.setPages(BannerHolder::new, banners)
                    .setOnItemClickListener(position -> {
                        BannerBean banner = banners.get(position);
                        // A banner without a link does nothing when tapped.
                        if (!TextUtils.isEmpty(banner.linkurl)) {
                            WebActivity.start(banner.linkurl, "", ctx);
                        }
                    });
            // The banner turns only while the tab is shown.
            if (stopLoad) {
                holder.mBanner.stopTurning();
            } else if (!holder.mBanner.isTurning()) {
                holder.mBanner.startTurning(4000L);
            }
        } else {
            holder.mBanner.setVisibility(View.GONE);
        }

        // An empty or null city shows the location_find string instead.
        holder.mTxtCity.setText(TextUtils.isEmpty(city) ? ctx.getString(R.string.location_find) : city);
        // The listener is used first, so with HouseFragment attached the picker is started by
        // onSelectCity.
        holder.mTxtCity.setOnClickListener(v -> {
            if (onSearchHouseListener != null) {
                onSearchHouseListener.onSelectCity();
            } else if (context != null) {
                context.startActivityForResult(new Intent(ctx, LocationActivity.class), REQUEST_CITY);
            }
        });
        holder.mTxtSearch.setOnClickListener(v -> {
            if (onSearchHouseListener != null) {
                onSearchHouseListener.onSearch(keyCode);
            }
        });

        if (news != null && news.size() > 0) {
            holder.mRcvNews.setVisibility(View.VISIBLE);
            // The layout manager and snap helper are set up only on the holder's first bind. Later
            // binds replace only the adapter.
            if (holder.mRcvNews.getLayoutManager() == null) {
                holder.mRcvNews.setLayoutManager(new LinearLayoutManager(ctx, LinearLayoutManager.VERTICAL, false));
                new PageSnapHelper().attachToRecyclerView(holder.mRcvNews);
            }
            holder.mRcvNews.setAdapter(new NewsAdapter(news));
        } else {
            holder.mRcvNews.setVisibility(View.GONE);
        }

        // The ad pictures are rebuilt from scratch, so a rebind never adds them twice.
        holder.mLytAds.removeAllViews();
        if (ads != null) {
            for (HouseAdBean ad : ads) {
                ImageView img = new ImageView(ctx);
                img.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Each ad is full width and 90 dp tall, with a 5 dp gap above it.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(ctx, 90));
                params.topMargin = DensityUtils.dp2px(ctx, 5);
                holder.mLytAds.addView(img, params);
                ImageLoader.load(img, ad.pic);
                img.setOnClickListener(v -> {
                    // An ad without a URL does nothing when tapped.
                    if (!TextUtils.isEmpty(ad.url)) {
                        WebActivity.start(ad.url, "", ctx);
                    }
                });
            }
        }
    }

    @Override
    public void unbind(ViewHolder holder) {
        super.unbind(holder);
        // Stops the timer once the row leaves the screen or is rebound.
        holder.mBanner.stopTurning();
    }

    /**
     * Taps on the head's city and search bar.
     */
    public interface OnSearchListener {
        /**
         * HouseFragment answers by starting LocationActivity for REQUEST_CITY.
         */
        void onSelectCity();

        void onSearch(String keyCode);
    }

    /**
     * One banner page: the picture, filling the page.
     */
    public static class BannerHolder implements Holder<BannerBean> {
        /**
         * Created in createView, then filled for its page in UpdateUI.
         */
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, BannerBean data) {
            ImageLoader.load(imageView, data.pic);
        }
    }

    /**
     * Field ids match the ones looked up in HouseHeadModel$ViewHolder_ViewBinding.
     */
    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.vp)
        ConvenientBanner<BannerBean> mBanner;
        @BindView(R.id.txt_city)
        TextView mTxtCity;
        @BindView(R.id.txt_find)
        TextView mTxtSearch;
        @BindView(R.id.rcv)
        RecyclerView mRcvNews;
        @BindView(R.id.lyt_all)
        LinearLayout mLytAds;
    }
}

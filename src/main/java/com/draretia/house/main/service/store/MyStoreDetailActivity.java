/*
 * Shows one store's details. initViews sets the title, prepares the RecyclerView and parses the
 * store from the JSON string in the intent extra "bundle_all". initData then fills the header
 * texts and icon from it, and lists its fields through a MyStoreDetailAdapter with labels from the
 * my_store_detail array. initData relies on store, so initViews must already have run.
 */
package com.draretia.house.main.service.store;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.draretia.house.ApiService;
import com.draretia.house.App;
import com.draretia.house.R;
import com.draretia.house.base.BaseActivity;
import com.draretia.house.base.BaseView;
import com.draretia.house.bean.MyStoreBean;
import com.draretia.house.util.DividerItemDecoration;
import com.draretia.house.util.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;


/**
 * 我的门店详情
 */

public class MyStoreDetailActivity extends BaseActivity implements BaseView {

    @BindView(R.id.bg_1)
    View mBg1;
    @BindView(R.id.img_left)
    ImageView mImgLeft;
    @BindView(R.id.txt_close)
    TextView mTxtClose;
    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.img_right)
    ImageView mImgRight;
    @BindView(R.id.txt_right)
    TextView mTxtRight;
    @BindView(R.id.lyt_bar)
    Toolbar mLytBar;
    @BindView(R.id.img_bg)
    ImageView mImgBg;
    @BindView(R.id.img_icon)
    CircleImageView mImgIcon;
    @BindView(R.id.txt_name)
    TextView mTxtName;
    @BindView(R.id.txt_area)
    TextView mTxtArea;
    @BindView(R.id.txt_detail)
    TextView mTxtDetail;
    @BindView(R.id.rcv)
    RecyclerView mRecyclerView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_store_detail;
    }

    @Override
    public void initViews() {
        mTxtTitle.setText(R.string.my_store_detail_title);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Turns off nested scrolling for the list, so it does not take part in nested scroll
        // handling with its parent.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, R.drawable.divider_lyt_line));

        // If the extra is missing, Gson returns null for the null string and initData then fails
        // on store.name.
        store = gson.fromJson(getIntent().getStringExtra("bundle_all"), MyStoreBean.class);
    }

    private MyStoreBean store;

    /**
     * Initialized at construction, so it is ready before initViews uses it.
     */
    Gson gson = App.getInstance().getGson();
    ApiService api = App.getInstance().getApiService();

    @Override
    public void initData() {
        // The array's length becomes the detail list's row count, and its entries are the row
        // labels.
        String[] detailNames = getResources().getStringArray(R.array.my_store_detail);
        mTxtName.setText(store.name);
        mTxtArea.setText(store.area);
        mTxtDetail.setText(store.address);
        ImageLoader.load(mImgIcon, store.facepic);
        mRecyclerView.setAdapter(new MyStoreDetailAdapter(store, detailNames));
    }
}

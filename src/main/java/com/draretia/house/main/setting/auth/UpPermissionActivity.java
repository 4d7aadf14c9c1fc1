/*
 * Shows a titled vertical list of level rows through UpPermissionAdapter. initData sets the title,
 * gives the RecyclerView a vertical LinearLayoutManager, and attaches an adapter built with an
 * empty list and user level 0, so the screen starts with no rows. The adapter calls onLevelClick
 * with the level of a row whose button was tapped.
 */
package com.draretia.house.main.setting.auth;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.draretia.house.R;
import com.draretia.house.base.BaseActivity;

import java.util.ArrayList;

public class UpPermissionActivity extends BaseActivity {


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
    @BindView(R.id.img_banner)
    ImageView mImgBanner;
    @BindView(R.id.rcv)
    RecyclerView mRcv;

    @Override
    public int getLayoutId() {
        return R.layout.activity_up_permission;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {
        mTxtTitle.setText(R.string.level_permission);
        mRcv.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));

        // The adapter stores this list as given and reads its size in getItemCount; while it is
        // empty that count is 0 and no row is ever bound.
        UpPermissionAdapter adapter = new UpPermissionAdapter(new ArrayList<>(),0);
        mRcv.setAdapter(adapter);

    }

    public void onLevelClick(int level) {
    }
}

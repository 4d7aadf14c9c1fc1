/*
 * Shows one agent's details: name, sex, area, avatar and a list of labeled rows. The agent arrives
 * as JSON in the intent extra "bundle_all", which initViews parses into agent. initData then fills
 * the header views and hands the agent and the row labels to MyAgentDetailAdapter, so it depends
 * on initViews having run first.
 */
package com.draretia.house.main.service.agent;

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
import com.draretia.house.bean.MyAgentBean;
import com.draretia.house.util.DividerItemDecoration;
import com.draretia.house.util.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;


public class MyAgentDetailActivity extends BaseActivity implements BaseView {


    /**
     * The shared Gson from App, used here to decode the incoming agent JSON.
     */
    Gson gson = App.getInstance().getGson();

    ApiService api = App.getInstance().getApiService();
    /**
     * Set only in initViews and null until then.
     */
    private MyAgentBean agent;
    @BindView(R.id.txt_close)
    TextView mTxtClose;
    @BindView(R.id.img_left)
    ImageView mImgLeft;
    @BindView(R.id.img_right)
    ImageView mImgRight;
    @BindView(R.id.txt_right)
    TextView mTxtRight;
    @BindView(R.id.lyt_bar)
    Toolbar mLytBar;
    @BindView(R.id.img_bg)
    ImageView mImgBg;
    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.img_icon)
    CircleImageView mImgIcon;
    @BindView(R.id.txt_name)
    TextView mTxtName;
    @BindView(R.id.txt_sex)
    TextView mTxtSex;
    @BindView(R.id.txt_area)
    TextView mTxtArea;
    @BindView(R.id.bg_1)
    View mBg1;
    @BindView(R.id.rcv)
    RecyclerView mRcv;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_agent_detail;
    }

    @Override
    public void initViews() {
        // The title is a fixed resource string; the agent's name is shown separately in mTxtName.
        mTxtTitle.setText(R.string.my_agent_detail_title);
        mRcv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRcv.setNestedScrollingEnabled(false);
        mRcv.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, R.drawable.divider_lyt_line));
        // The extra must be present and valid JSON: for a null string Gson returns null, and
        // initData would then fail on its first field read.
        agent = gson.fromJson(getIntent().getStringExtra("bundle_all"), MyAgentBean.class);
    }

    @Override
    public void initData() {

        mTxtName.setText(agent.name);
        mTxtSex.setText(agent.sex);
        mTxtArea.setText(agent.area);
        ImageLoader.load(mImgIcon, agent.icon);

        // Row labels come from the my_agent_detail string array. They are handed to
        // MyAgentDetailAdapter together with the agent.
        String[] strings = getResources().getStringArray(R.array.my_agent_detail);
        mRcv.setAdapter(new MyAgentDetailAdapter(agent, strings));
    }


}

/*
 * Shows one agent's home page. launch puts the agent's name and id into the Intent, initViews
 * reads them back for the title and agentId, and initData fetches the page data through IndexApi,
 * so initData needs agentId to be set first. On success the data fills a two-column grid whose
 * first item spans both columns, and it wires the share, call and chat buttons. Errors go to
 * handleError. The request is bound to the activity lifecycle up to DESTROY.
 */
package com.draretia.house.main.house.agent;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.draretia.house.IndexApi;
import com.draretia.house.R;
import com.draretia.house.base.PageMarker;
import com.draretia.house.base.ShareActivity;
import com.draretia.house.bean.ShareBean;
import com.draretia.house.util.GridSpaceItemDecoration;
import com.draretia.house.util.LoginUtils;
import com.draretia.house.util.NpaGridLayoutManager;
import com.draretia.house.util.RxUtils;
import com.draretia.house.util.ShareUtils;
import com.draretia.house.view.DrawableLeftCenterTextView;
import com.trello.rxlifecycle.android.ActivityEvent;

import io.rong.imkit.RongIM;

import javax.inject.Inject;

public class AgentHomeActivity extends ShareActivity implements PageMarker {
    @BindView(R.id.img_left)
    ImageView mImgLeft;
    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.txt_chat)
    TextView mTxtChat;
    @BindView(R.id.img_right)
    ImageView mImgRight;
    @BindView(R.id.rcv)
    RecyclerView mRcv;
    @BindView(R.id.txt_contact)
    DrawableLeftCenterTextView mTxtContact;
    /**
     * Read from the Intent in initViews. It is used for the request and as the chat target.
     */
    private String agentId;
    @Inject
    IndexApi houseApi;

    public static void launch(Context context, String agentId, String realName) {
        Intent intent = new Intent(context, AgentHomeActivity.class);
        // These extra keys must match the ones read in initViews and in the share title.
        intent.putExtra("bundle_title", realName);
        intent.putExtra("bundle_all", agentId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.acticity_agent_home;
    }

    @Override
    public void initViews() {
        Intent intent = getIntent();
        // The title is formatted with the name given to launch. If that extra is missing, null is
        // passed into the format.
        mTxtTitle.setText(getString(R.string.agent_home_title, intent.getStringExtra("bundle_title")));
        agentId = intent.getStringExtra("bundle_all");
        // The share icon is set here but stays hidden until data has loaded.
        mImgRight.setImageResource(R.drawable.share_black);
    }

    @Override
    public void initData() {
        showLoading();
        // The scheduler transformer is applied before the lifecycle binding. flatMap through
        // RxUtils::toObservable turns the response into the bean handed to the success callback,
        // and errors reach handleError.
        houseApi.getAgentHome(agentId).compose(RxUtils.toSchedulerTransformer()).compose(bindUntilEvent(ActivityEvent.DESTROY)).flatMap(RxUtils::toObservable).subscribe(bean -> {
                    dismissLoading();
                    AgentHomeController controller = new AgentHomeController(bean);
                    NpaGridLayoutManager manager = new NpaGridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
                    // The first item spans both columns
                    manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                        @Override
                        public int getSpanSize(int position) {
                            // With 5 items, position 0 takes both columns and positions 1 to 4
                            // fill two rows of two.
                            return position == 0 ? 2 : 1;
                        }
                    });
                    mRcv.setLayoutManager(manager);
                    mRcv.addItemDecoration(new GridSpaceItemDecoration());
                    mRcv.setAdapter(controller);
                    mImgRight.setVisibility(View.VISIBLE);
                    // The share title uses the name from the Intent, while the link, image and
                    // content come from ainfo's h5, userimg and username.
                    mImgRight.setOnClickListener(v -> ShareUtils.shareWeb(this, new ShareBean(getString(R.string.agent_home_share_title, getIntent().getStringExtra("bundle_title")),
                            bean.ainfo.h5, bean.ainfo.userimg, getString(R.string.agent_home_share_content, bean.ainfo.username))));
                    // ainfo.username is what callPhone receives.
                    mTxtContact.setOnClickListener(v -> callPhone(bean.ainfo.username));
                    mTxtChat.setOnClickListener(v -> {
                        // Chat opens only when checkLogin returns true. agentId is used as the
                        // chat peer id and ainfo.realname as its title.
                        if (LoginUtils.checkLogin(this))
                            RongIM.getInstance().startPrivateChat(this, agentId, bean.ainfo.realname);
                    });
                }
                , this::handleError);
    }

}

/*
 * Shows a list of houses passed in as JSON under the intent extra "bundle_all", displayed either
 * as a two-column grid or a one-column list, and shares a link built from all of them. initViews
 * sets up the grid first, then parses the houses and hands them to the adapter. initData creates
 * the switch-icon animator, which onAttachedToWindow starts and onDetachedFromWindow cancels, so
 * it has to exist before the window attaches. gridMode is shared by switchState and shareHouse: it
 * records the current layout and also picks which share page the link points to.
 */
package com.draretia.house.main.service.promotion;

import android.animation.AnimatorSet;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.draretia.house.App;
import com.draretia.house.R;
import com.draretia.house.base.BaseActivity;
import com.draretia.house.bean.HouseBean;
import com.draretia.house.bean.ShareBean;
import com.draretia.house.bean.UserBean;
import com.draretia.house.util.DividerItemDecoration;
import com.draretia.house.util.GridSpaceItemDecoration;
import com.draretia.house.util.ShareUtils;
import com.draretia.house.view.anim.SwitchAnimator;

import java.util.List;

public class ShowSelectHouseActivity extends BaseActivity {
    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.img_right)
    ImageView mImgRight;
    @BindView(R.id.rcv)
    RecyclerView mRcv;
    @BindView(R.id.img_switch)
    ImageView mImgSwitch;
    private GridLayoutManager layoutManager;
    private RecyclerView.ItemDecoration gridDecoration, listDecoration;
    /**
     * Starts true to match the showGridLayout call in initViews; shareHouse reads it to choose the
     * share page.
     */
    private boolean gridMode = true;
    private List<HouseBean> houses;
    private AnimatorSet animator;

    @Override
    public int getLayoutId() {
        return R.layout.activity_show_select_house;
    }

    @Override
    public void initViews() {
        mTxtTitle.setText(R.string.select_style);
        mImgRight.setVisibility(View.VISIBLE);
        mImgRight.setImageResource(R.drawable.share_black);
        showGridLayout();
        houses = App.getInstance().getGson().fromJson(getIntent().getStringExtra("bundle_all"), new TypeToken<List<HouseBean>>() {
        }.getType());
        mRcv.setAdapter(new ShowSelectHouseAdapter(houses));
    }

    /**
     * The manager and grid decoration are built on the first call only. Later calls reuse them, so
     * switching back just resets the span count to 2 and swaps the decorations.
     */
    private void showGridLayout() {
        gridMode = true;
        if (layoutManager == null) {
            gridDecoration = new GridSpaceItemDecoration();
            layoutManager = new GridLayoutManager(this, 2);
        }
        layoutManager.setSpanCount(2);
        mRcv.setLayoutManager(layoutManager);
        // On the first call no list decoration exists yet, so there is nothing to remove.
        if (listDecoration != null)
            mRcv.removeItemDecoration(listDecoration);
        mRcv.addItemDecoration(gridDecoration);
    }

    // The list layout reuses the grid manager with a single column
    private void showListLayout() {
        // Built on the first switch to list mode. It relies on layoutManager already existing,
        // which initViews guarantees by calling showGridLayout first.
        if (listDecoration == null) {
            listDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL, R.drawable.divider_lyt_line);
        }
        gridMode = false;
        // The grid decoration is removed before the list one is added so that only one decoration
        // is ever attached. Without this, the spacing and dividers would stack up with each
        // switch.
        mRcv.removeItemDecoration(gridDecoration);
        mRcv.addItemDecoration(listDecoration);
        layoutManager.setSpanCount(1);
    }

    @Override
    public void initData() {
        animator = SwitchAnimator.create(mImgSwitch);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The guard avoids restarting an animator that is already running when the window attaches
        // again.
        if (!animator.isRunning())
            animator.start();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator.isRunning())
            animator.cancel();
    }

    @OnClick(R.id.img_right)
    public void shareHouse() {
        StringBuilder builder1 = new StringBuilder();
        StringBuilder builder = new StringBuilder();
        // Builds two parallel comma-joined strings, with a separator only between items. For
        // houses with ids 3 and 7 and titles A and B, builder1 is "A,B" and builder is "3,7"; an
        // empty list leaves both empty.
        for (int index = 0, lenght = houses.size(); index < lenght; index++) {
            builder1.append(houses.get(index).title);
            builder.append(houses.get(index).id);
            if (index != houses.size() - 1) {
                builder1.append(",");
                builder.append(",");
            }
        }
        UserBean bean = App.getInstance().getUserBean();
        // Grid mode and list mode point to two different share pages. The user's ID goes in the id
        // parameter and the joined house ids go in hid, for example "…id=<user>&hid=3,7".
        String shareUrl = (gridMode ?
                "http://www.estate-app.example/h5/shop_me.php?id="
                : "http://www.estate-app.example/h5/shop_me2.php?id=") + bean.getID() + "&hid=" + builder.toString();
        // The share title combines the user's real name with the joined titles, the thumbnail is
        // the user's image, and the content text includes the user's mobile number.
        ShareUtils.shareWeb(this, new ShareBean(
                getString(R.string.select_house_share_title, bean.getRealname(), builder1.toString()),
                shareUrl,
                bean.getUserimg(),
                getString(R.string.agent_home_share_content, bean.getMobile())));

    }

    @OnClick(R.id.img_switch)
    public void switchState() {
        // Toggles between the two layouts; each show method updates gridMode itself.
        if (gridMode)
            showListLayout();
        else
            showGridLayout();
    }

}

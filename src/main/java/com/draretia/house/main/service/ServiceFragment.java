/*
 * Screen for the service tab, with a title bar and a grid of entries that each open another screen
 * when tapped. Most entries open WebActivity on a fixed page, and several append the current
 * user's ID from App's user bean to the query string. The calculator, book and rank entries also
 * pass a ShareBean serialized to JSON with the app's Gson, which is sent together with the page
 * URL. The class and commissioned entries start native activities instead. Views and clicks are
 * connected by ServiceFragment_ViewBinding.
 */
package com.draretia.house.main.service;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.draretia.house.App;
import com.draretia.house.R;
import com.draretia.house.base.BaseFragment;
import com.draretia.house.bean.ShareBean;
import com.draretia.house.main.WebActivity;
import com.draretia.house.main.customer.state.ContactActivity;
import com.draretia.house.main.service.bussinesschool.BusinessSchoolActivity;
import com.draretia.house.main.service.commissioned.CommissionedActivity;
import com.draretia.house.util.ActivityUtils;

public class ServiceFragment extends BaseFragment {

    @BindView(R.id.img_left)
    ImageView mImgLeft;
    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.img_right)
    ImageView mImgRight;
    @BindView(R.id.img_club)
    ImageView mImgClub;

    public ServiceFragment() {

    }


    /**
     * The arguments bundle is always empty, and nothing in this class reads it.
     */
    public static ServiceFragment newInstance() {
        Bundle bundle = new Bundle();
        ServiceFragment fragment = new ServiceFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_service;
    }

    @Override
    public void initViews() {
        // Only the left image is hidden; img_right is left in its layout state.
        mImgLeft.setVisibility(View.GONE);
        mTxtTitle.setText(R.string.main_tab_service);
    }

    @OnClick(R.id.lyt_contacts)
    public void goCantacts() {
        ContactActivity.startServiceContact(getActivity());
    }

    @OnClick(R.id.lyt_calculator)
    public void goCalculator() {
        // The share bean repeats the page URL and title so the shared link matches the page shown.
        // It uses the four-argument constructor, unlike goBook and goRank.
        ShareBean shareBean = new ShareBean(getString(R.string.house_load_calculation), "http://app.example/calculator/", "", getString(R.string.house_load_calculation_tip));
        WebActivity.startWithShare("http://app.example/calculator/", getString(R.string.house_load_calculation), getActivity(), App.getInstance().getGson().toJson(shareBean));
    }

    @OnClick(R.id.img_club)
    public void goClub() {
        // getUserBean() is dereferenced with no check, so this throws if no user bean is set. The
        // same holds for goPoster and goBook.
        String url = "http://app.example/json/index/jf.php?uid=" + App.getInstance().getUserBean().getID();
        WebActivity.start(url, getString(R.string.agent_club), getActivity());
    }

    @OnClick(R.id.lyt_poster)
    public void goPoster() {
        String url = "http://app.example/h5/poster_app.php?uid=" + App.getInstance().getUserBean().getID();
        WebActivity.start(url, getString(R.string.poster_title), getActivity());
    }

    @OnClick(R.id.lyt_class)
    public void goClass() {
        ActivityUtils.startActivity(getActivity(), BusinessSchoolActivity.class);
    }

    @OnClick(R.id.lyt_book)
    public void goBook() {
        // The same user-specific URL is built twice: once for the share bean and once for the page
        // to load. A change to one must also be made to the other.
        ShareBean shareBean = new ShareBean(getString(R.string.service_book), "http://app.example/h5/poster_zc_app.php?id=" + App.getInstance().getUserBean().getID(), "", getString(R.string.share_content_all), 2);
        WebActivity.startWithShare("http://app.example/h5/poster_zc_app.php?id=" + App.getInstance().getUserBean().getID(), getString(R.string.service_book), getActivity(), App.getInstance().getGson().toJson(shareBean));
    }

    @OnClick(R.id.lyt_skill)
    public void goSkill() {
        // The page ID is fixed and no user ID is added.
        String url = "http://app.example/json/index/service.php?id=4065";
        WebActivity.start(url, getString(R.string.service_skill), getActivity());
    }

    @OnClick(R.id.lyt_rank)
    public void goRank() {
        ShareBean shareBean = new ShareBean(getString(R.string.share_rank_title), "http://app.example/phb/indexapp.php", "", getString(R.string.share_rank_content), 1);
        WebActivity.startWithShare("http://app.example/phb/indexapp.php", getString(R.string.service_rank), getActivity(), App.getInstance().getGson().toJson(shareBean));
    }

    @OnClick(R.id.lyt_commissioned)
    public void goCommissioned() {
        ActivityUtils.startActivity(getActivity(), CommissionedActivity.class);
    }
}

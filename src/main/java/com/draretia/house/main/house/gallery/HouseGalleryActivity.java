/*
 * Shows a house's photos full screen in a swipeable pager, grouped by image type. It adds a tab
 * per type, a caption and an "n of total" line, plus an overlay list of all images by type.
 * initData parses the house JSON from the intent, builds the pager, groups images by imgtype_name
 * and creates the tabs. It sets pagerAdapter, imagesByType and houseStyles, and showPageInfo reads
 * all three. Pager swipes and tab taps drive each other through two listeners that share the
 * tabChangeFromPager flag. Tapping a photo hides or shows the controls, and choosing a thumbnail
 * in the list jumps the pager and closes the list.
 */
package com.draretia.house.main.house.gallery;

import android.content.Context;
import android.graphics.Color;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.chrisbanes.photoview.PhotoView;
import com.draretia.house.App;
import com.draretia.house.R;
import com.draretia.house.base.BaseActivity;
import com.draretia.house.bean.HouseDetailBean;
import com.draretia.house.bean.HouseImageBean;
import com.draretia.house.bean.HouseImageIndexBean;
import com.draretia.house.bean.HouseStyleBean;
import com.draretia.house.util.ImageLoader;
import com.draretia.house.util.LogUtils;
import com.draretia.house.view.HackViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.wasabeef.blurry.Blurry;

public class HouseGalleryActivity extends BaseActivity {


    // 这个标签用来控制activity中PageChangeListener的点击标签
    // 时的默认操作是否相应点击的操作
    private boolean tabChangeFromPager = false;
    private boolean hasPendingTab = false;

    @BindView(R.id.view_pager)
    HackViewPager mViewPager;
    @BindView(R.id.view_guide)
    View mViewGuide;
    @BindView(R.id.img_back)
    ImageView mImgBack;
    @BindView(R.id.img_gallery)
    ImageView mImgGallery;
    @BindView(R.id.tab)
    TabLayout mTab;
    @BindView(R.id.txt_desc)
    TextView mTxtDesc;
    @BindView(R.id.txt_index)
    TextView mTxtIndex;
    @BindView(R.id.txt_desc_sencond)
    TextView mTxtDescSencond;
    @BindView(R.id.gallery_vp)
    ConstraintLayout mGalleryVp;
    @BindView(R.id.img_back_list)
    ImageView mImgBackList;
    @BindView(R.id.rcv)
    RecyclerView mRcv;

    @BindView(R.id.img_bg)
    ImageView mImgBG;
    @BindView(R.id.gallery_list)
    ConstraintLayout mGalleryList;
    @BindView(R.id.lyt_desc)
    LinearLayout mLytDesc;


    /**
     * Holds one prebuilt view per image in house_all order, so pager positions index straight into
     * that list.
     */
    private HouseImagePagerAdapter pagerAdapter;
    // 按类型分类的房屋图片地址
    private HashMap<String, List<HouseImageBean>> imagesByType;

    /**
     * Type names in the order each first appears in house_all. The HashMap keeps no order, so the
     * tabs and the overlay list follow this list instead.
     */
    private List<String> typeNames;

    // 房屋的户型图
    private List<HouseStyleBean> houseStyles;


    @Override
    public int getLayoutId() {
        return R.layout.activity_house_gallery;
    }

    @Override
    public void initViews() {
        // When a page is selected, the caption and index are refreshed first. The tab then moves
        // to the page's type only if it is not already showing it.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                String pageTitleName = pagerAdapter.getPageTitle(position).toString();
                int currentTabPostion = mTab.getSelectedTabPosition();
                showPageInfo(position);
                // Swiping within one type keeps the same tab, so nothing more happens.
                if (pageTitleName.equals(mTab.getTabAt(currentTabPostion).getText())) {
                    return;
                }
                // 拿到所有的标签列表并去匹配
                int tabCount = mTab.getTabCount();
                for (int i = 0; i < tabCount; i++) {
                    if (pageTitleName.equals(mTab.getTabAt(i).getText())) {
                        // The flag is set before select(), because select() calls onTabSelected.
                        // The listener then knows the change came from the pager and does not move
                        // the pager itself.
                        tabChangeFromPager = true;
                        mTab.getTabAt(i).select();
                        break;
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });


        mTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A user tap jumps the pager to the first image of the tapped type. For a
                // pager-driven change the jump is skipped and the flag is reset. Without that,
                // swiping back from the first image of type B to the last image of type A would be
                // pulled to A's first image.
                if (!tabChangeFromPager) {
                    String tabName = tab.getText().toString();
                    for (int i = 0, size = pagerAdapter.getCount(); i < size; i++) {
                        if (tabName.equals(pagerAdapter.getPageTitle(i))) {
                            mViewPager.setCurrentItem(i);
                            break;
                        }
                    }
                } else {
                    tabChangeFromPager = false;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

    }

    /**
     * Fills the caption, the optional second line and the "n of total" line for page pos.
     */
    private void showPageInfo(int pos) {
        String skey = pagerAdapter.getImageName(pos);
        String title = (String) pagerAdapter.getPageTitle(pos);
        // Floor-plan pages take their caption from the HouseStyleBean whose imagename matches, and
        // show a second line built from situation and area. If no style matches, the caption keeps
        // its previous text. Pages of other types show the type name and hide the second line.
        if ("户型图".equals(title)) {
            for (int i = 0, size = houseStyles.size(); i < size; i++) {
                HouseStyleBean houseStyleBean = houseStyles.get(i);
                if (houseStyles.get(i).imagename.equals(skey)) {
                    mTxtDesc.setText(houseStyleBean.img_title);
                    mTxtDescSencond.setVisibility(View.VISIBLE);
                    mTxtDescSencond.setText(getString(R.string.house_img_content, houseStyleBean.situation, houseStyleBean.area));
                    break;
                }
            }
        } else {
            mTxtDesc.setText(title);
            mTxtDescSencond.setVisibility(View.GONE);
        }
        LogUtils.error("title  " + title);
        // totalNum is the size of the page's type group; the type name is the map key, so it is
        // looked up straight from the title.
        int totalNum = imagesByType.get(title).size();

        // The index is the position of the image at the pager's current item inside the first
        // group list that holds it. For example, the third of five type-A images passes 3 and 5 to
        // the division string.
        for (Map.Entry<String, List<HouseImageBean>> entry : imagesByType.entrySet()) {
            for (int i = 0, len = entry.getValue().size(); i < len; i++) {
                if (entry.getValue().get(i).imagename.equals(pagerAdapter.getImageName(mViewPager.getCurrentItem()))) {
                    mTxtIndex.setText(getString(R.string.division, i + 1, totalNum));
                    return;
                }
            }
        }
    }

    @Override
    public void initData() {
        // The whole house detail arrives as JSON in the bundle_all extra.
        HouseDetailBean houseDetailBean = App.getInstance().getGson().fromJson(getIntent().getStringExtra("bundle_all"), HouseDetailBean.class);

        List<HouseImageBean> houseImages = houseDetailBean.house_all;
        houseStyles = houseDetailBean.house_style;
        pagerAdapter = new HouseImagePagerAdapter(houseImages, this);
        mViewPager.setAdapter(pagerAdapter);
        // 按类型进行分组
        imagesByType = new HashMap<>();
        typeNames = new ArrayList<>();
        String typeName;
        // Example: types A, A, B, A give typeNames [A, B], with A holding three images and B
        // holding one, and each list keeps house_all order.
        for (int i = 0, size = houseImages.size(); i < size; i++) {
            HouseImageBean houseImageBean = houseImages.get(i);
            typeName = houseImageBean.imgtype_name;

            if (imagesByType.containsKey(typeName)) {
                imagesByType.get(typeName).add(houseImageBean);
            } else {
                typeNames.add(typeName);
                List<HouseImageBean> tImageBeens = new ArrayList<>();
                tImageBeens.add(houseImageBean);
                imagesByType.put(typeName, tImageBeens);
            }
        }

        // One tab per type, in first-seen order.
        for (String name : typeNames) {
            TabLayout.Tab tab = mTab.newTab();
            tab.setText(name);
            mTab.addTab(tab);
        }

        // bundle_index 1 opens at the image named by bundle_url; any other value opens at page 0.
        // indexOfImage falls back to 0 when the name is not found.
        if (getIntent().getIntExtra("bundle_index", 0) == 1) {
            showPageInfo(pagerAdapter.indexOfImage(getIntent().getStringExtra("bundle_url")));
            jumpToImage(getIntent().getStringExtra("bundle_url"));
        } else {
            showPageInfo(0);
        }


    }


    /**
     * 点击图片，直接进入浏览界面
     *
     * @param image
     */
    public void jumpToImage(String image) {
        // Closing the list through hideList also brings the controls back, since opening the list
        // hid them.
        mViewPager.setCurrentItem(pagerAdapter.indexOfImage(image));
        if (mGalleryList.getVisibility() == View.VISIBLE) {
            hideList();
        }
    }


    /**
     * mImgBack's visibility stands for the state of all six controls, so they are hidden or shown
     * together.
     */
    private void toggleControls() {
        if (mImgBack.getVisibility() == View.VISIBLE) {
            mImgBack.setVisibility(View.GONE);
            mImgGallery.setVisibility(View.GONE);
            mTxtDesc.setVisibility(View.GONE);
            mTxtIndex.setVisibility(View.GONE);
            mTab.setVisibility(View.GONE);
            mLytDesc.setVisibility(View.GONE);
        } else {
            mImgBack.setVisibility(View.VISIBLE);
            mImgGallery.setVisibility(View.VISIBLE);
            mTxtDesc.setVisibility(View.VISIBLE);
            mTxtIndex.setVisibility(View.VISIBLE);
            mTab.setVisibility(View.VISIBLE);
            mLytDesc.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Carries the back button's click binding and otherwise keeps the normal finish behaviour.
     */
    @Override
    @OnClick(R.id.img_back)
    public void finish() {
        super.finish();
    }


    /**
     * Opens the overlay list. The pager area is blurred into mImgBG as a backdrop, the controls
     * are hidden, and a new adapter with one entry per type, in typeNames order, is set on each
     * call.
     */
    @OnClick(R.id.img_gallery)
    public void goListGallery() {
        mGalleryList.setVisibility(View.VISIBLE);
        Blurry.with(this).capture((View) mGalleryVp).into(mImgBG);
        toggleControls();
        List<HouseImageIndexBean> houseImageIndexs = new ArrayList<>();
        for (int i = 0, size = typeNames.size(); i < size; i++) {
            houseImageIndexs.add(new HouseImageIndexBean(typeNames.get(i), imagesByType.get(typeNames.get(i))));
        }
        mRcv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRcv.setAdapter(new HouseGalleryListAdapter(houseImageIndexs, this));
    }

    /**
     * Hides the overlay and toggles the controls again. This expects them to have been hidden by
     * goListGallery; if they were visible, the toggle hides them instead.
     */
    @OnClick(R.id.img_back_list)
    public void hideList() {
        mGalleryList.setVisibility(View.GONE);
        toggleControls();

    }

    /**
     * Pager adapter that builds every page up front in its constructor. Each image gets a
     * black-backed, fit-centred PhotoView whose tap toggles the controls.
     */
    class HouseImagePagerAdapter extends PagerAdapter {
        private Context context;
        private List<View> pageViews;
        private List<HouseImageBean> images = new ArrayList<>();

        public HouseImagePagerAdapter(List<HouseImageBean> images, final Context context) {
            this.images = images;
            this.context = context;
            pageViews = new ArrayList<>(images.size());
            for (int i = 0, size = images.size(); i < size; i++) {
                final HouseImageBean houseImage = this.images.get(i);
                PhotoView photoView = new PhotoView(context);
                photoView.setBackgroundColor(Color.BLACK);
                photoView.setScaleType(ScaleType.FIT_CENTER);
                ImageLoader.loadWithoutCenterCrop(photoView, houseImage.imagename);
                photoView.setOnClickListener(view -> toggleControls());
                pageViews.add(photoView);
            }
        }

        @Override
        public int getCount() {
            return pageViews.size();
        }

        public String getImageName(int pos) {
            return this.images.get(pos).imagename;
        }

        /**
         * Linear search by imagename that returns 0 when nothing matches, so an unknown name opens
         * the first page.
         */
        public int indexOfImage(String imagename) {
            for (int i = 0, size = images.size(); i < size; i++) {
                if (imagename.equals(images.get(i).imagename)) {
                    return i;
                }
            }
            return 0;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Page titles are type names, so every page of one type shares a title, and the tab
            // sync matches on this text.
            return this.images.get(position).imgtype_name;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key object, so comparing
            // identity is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Views are taken from pageViews rather than created here, so destroyItem only
            // detaches them and they can be added again later.
            container.addView(pageViews.get(position), 0);
            return pageViews.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(pageViews.get(position));
        }
    }
}

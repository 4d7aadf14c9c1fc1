/*
 * Hosts swipeable pages of knowledge categories. The intent carries a title string and a JSON list
 * of KnowBean. initViews parses that list and hands it to a KnowPagerAdapter, which makes one page
 * per bean. It then links the tab strip to the pager and opens the page whose sub-entries contain
 * a name equal to the title. Fragments call showTitle to change the header text.
 */
package com.draretia.house.main.house.know;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.draretia.house.App;
import com.draretia.house.R;
import com.draretia.house.base.BaseActivity;
import com.draretia.house.bean.KnowBean;

import java.util.List;

public class KnowActivity extends BaseActivity {


    @BindView(R.id.img_left)
    ImageView mImgLeft;
    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.tab)
    TabLayout mTab;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_know;
    }

    @Override
    public void initViews() {
        // One string serves both as the header text and as the name searched for among the
        // sub-entries below.
        String type=getIntent().getStringExtra("bundle_title");
        mTxtTitle.setText(type);
        mImgLeft.setImageResource(R.drawable.back);
        // The TypeToken keeps the generic element type, which erasure would otherwise lose, so
        // Gson builds KnowBean objects rather than maps.
        List<KnowBean> knowBeans = App.getInstance().getGson()
                                       .fromJson(getIntent().getStringExtra("bundle_all"),
                                               new TypeToken<List<KnowBean>>() {
                                               }.getType());
        KnowPagerAdapter adapter=new KnowPagerAdapter(getSupportFragmentManager(),knowBeans,type);
        mViewPager.setAdapter(adapter);
        // The limit equals the page count, so with 4 beans every page stays alive while swiping
        // and none is rebuilt.
        mViewPager.setOffscreenPageLimit(knowBeans.size());
        mTab.setupWithViewPager(mViewPager);
        int size=knowBeans.size();
        // The scan does not stop at a match, so if the name appears under beans 1 and 3 the pager
        // ends on page 3. With no match it stays on page 0.
        for(int i=0;i<size;i++){
            int subSize=knowBeans.get(i).small.size();
            for (int j = 0; j < subSize; j++) {
                if (type.equals(knowBeans.get(i).small.get(j).name)) {
                    mViewPager.setCurrentItem(i);
                }
            }
        }
    }

    @Override
    public void initData() {

    }

    /**
     * KnowFragment calls this when a sub-title is tapped, so the header follows the chosen
     * sub-title.
     */
    public void showTitle(String name) {
        mTxtTitle.setText(name);
    }

}

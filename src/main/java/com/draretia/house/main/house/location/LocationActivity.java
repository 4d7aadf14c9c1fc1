/*
 * Shows a city picker. Once the city list arrives from the API, it builds a current-city row
 * followed by every city grouped by section. CityHeaderDecoration draws the section headers, and a
 * LetterView jumps to a section. Four lists are filled together and keyed to adapter positions:
 * rowLetters has one entry per position, sectionStarts holds each section's first position,
 * sectionLetters has one label per section, and cityNames holds the rows after position 0.
 * EventBus location events rename the header row, and tapping a city returns it as the result.
 */
package com.draretia.house.main.house.location;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.draretia.house.App;
import com.draretia.house.R;
import com.draretia.house.base.BaseActivity;
import com.draretia.house.bean.CityBean;
import com.draretia.house.bean.CityIndexBean;
import com.draretia.house.bean.LocationBean;
import com.draretia.house.util.RxUtils;
import com.draretia.house.view.LetterView;
import com.trello.rxlifecycle.android.ActivityEvent;

import io.rong.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import rx.functions.Action1;

public class LocationActivity extends BaseActivity {

    @BindView(R.id.img_left)
    ImageView mImgLeft;
    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.rcv)
    RecyclerView mRcv;
    @BindView(R.id.letterView)
    LetterView mLetterView;

    private CityController cityAdapter;
    private List<String> sectionLetters;
    private List<String> rowLetters;
    private List<String> cityNames;
    private List<Integer> sectionStarts;
    private String currentCity;
    private LinearLayoutManager layoutManager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_location;
    }

    @Override
    public void initViews() {
        // Paired with the unregister in onDestroy; location events from this point on update
        // currentCity.
        EventBus.getDefault().register(this);
        mImgLeft.setImageResource(R.drawable.back);
        mTxtTitle.setText(R.string.title_location);
    }

    @Override
    public void initData() {
        showLoading();
        rowLetters = new ArrayList<>();
        sectionLetters = new ArrayList<>();
        cityNames = new ArrayList<>();
        sectionStarts = new ArrayList<>();
        // Last city stored by LocationService. It is null until a fix has arrived, a case the
        // adapter setup below handles.
        currentCity = LocationService.getCity();
        // Position 0 is the current-city row, so the lists start with an entry for it and the
        // first section starts at position 0.
        rowLetters.add(getString(R.string.location_find));
        sectionLetters.add(getString(R.string.location_find));
        sectionStarts.add(0);
        showLoading();
        App.getInstance().getApiService().getCityList()
                .compose(RxUtils.toSchedulerTransformer())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .flatMap(RxUtils::toObservable)
                .subscribe(cityIndexBeans -> {
                    dismissLoading();
                    // The first group gets a fixed label and keeps its own cities and its place at
                    // the front.
                    cityIndexBeans.get(0).index = "热门城市";
                    // The second group is removed, and its cities are regrouped below by the first
                    // letter of the pinyin of each city's first character.
                    CityIndexBean hotCity = cityIndexBeans.remove(1);
                    List<CityBean> cityBeanList = new ArrayList<>(hotCity.city.size());
                    for (int i = 0, size = hotCity.city.size(); i < size; i++) {
                        // Takes the first pinyin reading of the first character, then that
                        // reading's first letter. A city whose first character reads "bei" is
                        // filed under "b".
                        cityBeanList.add(new CityBean(hotCity.city.get(i), String.valueOf(net.sourceforge.pinyin4j.PinyinHelper.toHanyuPinyinStringArray(hotCity.city.get(i).charAt(0))[0].charAt(0))));
                    }

                    // 对list按照拼音排序
                    Collections.sort(cityBeanList, new Comparator<CityBean>() {
                        @Override
                        public int compare(CityBean lhs, CityBean rhs) {
                            return lhs.pinyin.compareTo(rhs.pinyin);
                        }
                    });

                    // TreeMap keeps the letter keys in ascending order, so the letter sections are
                    // appended in sorted order.
                    Map<String, List<String>> map = new TreeMap<>();
                    for (int i = 0, size = cityBeanList.size(); i < size; i++) {
                        CityBean cityBean = cityBeanList.get(i);
                        if (map.containsKey(cityBean.pinyin)) {
                            map.get(String.valueOf(cityBean.pinyin)).add(cityBean.city);
                        } else {
                            List<String> citys = new ArrayList<>();
                            citys.add(cityBean.city);
                            map.put(String.valueOf(cityBean.pinyin), citys);
                        }
                    }

                    for (Map.Entry<String, List<String>> entry : map.entrySet()) {
                        // Letter sections go after the groups left in the response, so they follow
                        // the first group.
                        cityIndexBeans.add(new CityIndexBean(entry.getKey(), entry.getValue()));
                    }

                    for (int j = 0, jSize = cityIndexBeans.size(); j < jSize; j++) {
                        // Each section starts one past the cities already listed, because of the
                        // header at position 0. A first group of 3 cities gives starts [0, 1, 4],
                        // and rowLetters becomes [header, label, label, label, ...].
                        sectionStarts.add(cityNames.size() + 1);
                        sectionLetters.add(cityIndexBeans.get(j).index);
                        for (int k = 0, kSize = cityIndexBeans.get(j).city.size(); k < kSize; k++) {
                            rowLetters.add(cityIndexBeans.get(j).index);
                            cityNames.add(cityIndexBeans.get(j).city.get(k));
                        }
                    }

                    layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
                    mRcv.setLayoutManager(layoutManager);
                    // The header shows the location_find string while no city is known.
                    cityAdapter = new CityController(TextUtils.isEmpty(currentCity) ? getString(R.string.location_find) : currentCity, cityNames);
                    mRcv.setAdapter(cityAdapter);
                    mRcv.addItemDecoration(new CityHeaderDecoration(sectionStarts, rowLetters));
                    mLetterView.setLetter(sectionLetters);
                    mLetterView.setOnSlidingListener(new LetterView.OnSlidingListener() {

                        @Override
                        public void onLetterSelected(String letter) {
                            // rowLetters is indexed by adapter position, so the first row carrying
                            // the letter is the first row of its section, and the list scrolls
                            // there.
                            for (int i = 0, size = rowLetters.size(); i < size; i++) {
                                if (rowLetters.get(i).equals(letter)) {
                                    mRcv.scrollToPosition(i);
                                    break;
                                }
                            }
                        }
                    });

                }, (Action1<Throwable>) this::handleError);
    }

    public void onEvent(LocationBean bean) {
        // Repeats of the same city are ignored; TextUtils.equals also treats two nulls as equal.
        if (!TextUtils.equals(currentCity, bean.city)) {
            currentCity = bean.city;
            // 列表尚未加载完成时，只记录城市，创建列表时会使用
            if (cityAdapter != null) {
                cityAdapter.setHeaderCity(bean.city);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The result carries the city name under the "bundle_all" extra, with RESULT_OK.
     */
    public void returnCity(String cityName) {
        Intent intent = new Intent();
        intent.putExtra("bundle_all", cityName);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // The activity closes only when dismissLoading() returns false; otherwise this press just
        // dismisses the loading indicator.
        if (!dismissLoading()) {
            super.onBackPressed();
        }
    }
}

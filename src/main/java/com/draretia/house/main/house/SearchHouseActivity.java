/*
 * Drives a house search screen. An animator set grows the search field and fades in the result
 * list, and only when it ends does a debounced text watcher start paged searches through
 * loadData(). loadData() sends the page, the trimmed query and cityCode to the search API, then
 * gives the results to the adapter with houses already in selectedHouses flagged. An area name
 * returned by LocationActivity is resolved to an adcode before the search restarts at page 1. In
 * select mode the adapter reports checks through onHouseSelectChanged(), and a floating go button
 * slides away while the list is dragged and passes the selection on as JSON.
 */
package com.draretia.house.main.house;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.draretia.house.App;
import com.draretia.house.ApiService;
import com.draretia.house.R;
import com.draretia.house.AppConfig;
import com.draretia.house.base.BaseListActivity;
import com.draretia.house.base.BaseView;
import com.draretia.house.bean.HouseBean;
import com.draretia.house.main.house.location.LocationActivity;
import com.draretia.house.main.me.MyHouseAdapter;
import com.draretia.house.main.service.promotion.HouseSelectCallback;
import com.draretia.house.main.service.promotion.ShowSelectHouseActivity;
import com.draretia.house.util.ActivityUtils;
import com.draretia.house.util.DensityUtils;
import com.draretia.house.util.RxUtils;
import com.draretia.house.util.exception.HttpException;
import com.draretia.house.view.anim.SwitchAnimator;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class SearchHouseActivity extends BaseListActivity<MyHouseAdapter> implements BaseView,HouseSelectCallback {

    @BindView(R.id.img_left)
    ImageView mImgLeft;
    @BindView(R.id.txt_area)
    TextView mTxtArea;
    @BindView(R.id.edt_search)
    EditText mEdtSearch;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.appbar)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.container)
    View mContainer;
    @BindView(R.id.fyt_go)
    View mFytGo;
    @BindView(R.id.txt_count)
    TextView mTxtCount;

    /**
     * Resolved once from the App singleton when the activity instance is constructed, before any
     * lifecycle callback runs.
     */
    ApiService houseService = App.getInstance().getApiService();
    private AnimatorSet showAnimator;
    private AnimatorSet hideAnimator;

    /**
     * Value of the "bundle_all" extra that turns select mode on; any other value, or no extra at
     * all, leaves it off because equals(null) is false.
     */
    public static final String DEFAULT_ALL_FLAG = "1";
    private boolean selectMode;
    /**
     * Houses the user has checked, kept across new queries and pages; loadData() matches them by
     * id, while onHouseSelectChanged() uses HouseBean.equals().
     */
    private List<HouseBean> selectedHouses;
    private AnimatorSet goButtonAnimator;
    private ObjectAnimator goButtonShowAnimator;
    private ObjectAnimator goButtonHideAnimator;

    Gson gson = App.getInstance().getGson();

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_house;
    }

    /**
     * cityCode stays null until an area has been resolved, so searches before that send a null
     * city.
     */
    private String areaName = "全部";
    private String cityCode;

    @Override
    public void initViews() {
        // selectMode and selectedHouses are set before super.initViews(), because initAdapter()
        // and loadData() both read them.
        String each = getIntent().getStringExtra("bundle_all");
        selectedHouses = new ArrayList<>();
        selectMode = DEFAULT_ALL_FLAG.equals(each);
        super.initViews();
        mTxtArea.setText(areaName);
        mRcv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        initAnimators();
        setListeners();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initAdapter() {
        // Only in select mode does the adapter get this activity as its selection callback;
        // otherwise it gets null in its place.
        adapter = new MyHouseAdapter(this, this, selectMode ? this : null);
    }

    /**
     * The first loadData() call returns without a request, and the first text emission
     * searches without showing the loading view.
     */
    private boolean skipFirstLoad = true;
    private boolean skipFirstSearch = true;
    /**
     * -1 means the go button slide animators are not built yet; they are built on the first scroll
     * state change, when the button already has a measured width.
     */
    private int goButtonOffset = -1;

    @Override
    public void loadData() {
        if (skipFirstLoad){
            skipFirstLoad = false;
            return;
        }
        // Each search reads the current box text and page, so callers only set page and call this;
        // trimming makes " villa " and "villa" the same query.
        houseService.searchHouse(String.valueOf(page), mEdtSearch.getText().toString().trim(), cityCode)
                .compose(RxUtils.toSchedulerTransformer())
                .flatMap(RxUtils::toObservable)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(houses -> {
                    dismissLoading();
                    // mark results that are already in the selection
                    if (selectedHouses.size() > 0) {
                        // Matched entries are removed from a copy so that selectedHouses itself is
                        // untouched and each selected house flags at most one result. Example:
                        // selection {A, B}, results [B, C, A]: B matches and the copy becomes [A],
                        // C finds nothing, then A matches and the copy is empty.
                        List<HouseBean> copy = new ArrayList<>();
                        copy.addAll(selectedHouses);
                        int outSize = houses.size();
                        for (int outIndex = 0; outIndex < outSize; outIndex++) {
                            int inSize = copy.size();
                            for (int inIndex = 0; inIndex < inSize; inIndex++) {
                                if (houses.get(outIndex).id.equals(copy.get(inIndex).id)) {
                                    houses.get(outIndex).isSelected = true;
                                    // The break right after the removal means the stale inSize is
                                    // never used on the shrunken copy.
                                    copy.remove(inIndex);
                                    break;
                                }
                            }
                        }
                    }
                    adapter.setData(houses, page);
                }, this::handleError);
    }

    /**
     * The label shows the new name at once, but cityCode changes only when the lookup succeeds; on
     * failure handleError runs and the old code stays in use.
     */
    public void onAreaSelected(String newArea) {
        areaName = newArea;
        mTxtArea.setText(areaName);
        showLoading();
        houseService.getDistrict(AppConfig.districtSearchUrl(areaName)).compose(RxUtils.toSchedulerTransformer()).flatMap(s -> {
            Observable<String> code;
            try {
                JSONObject jo = new JSONObject(s);
                String status = jo.getString("status");
                // districts is read before status is checked, so a reply that lacks that array
                // lands in the JSONException branch rather than the info message.
                JSONArray districts = jo.getJSONArray("districts");
                // Status "0" becomes an error carrying the reply's info text; a count of "0" or an
                // empty array becomes a no-city error; otherwise the first district's adcode is
                // emitted.
                if ("0".equals(status)) {
                    code = Observable.error(new HttpException().setMessage(jo.getString("info")));
                } else if ("0".equals(jo.getString("count")) || districts.length() == 0) {
                    code = Observable.error(new HttpException().setMessage("没有找到相关城市"));
                } else {
                    code = Observable.just(districts.getJSONObject(0).getString("adcode"));
                }
            } catch (JSONException ex) {
                code = Observable.error(new HttpException().setMessage("请求城市code失败"));
            }
            return code;
        }).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(s -> {
            cityCode = s;
            page = 1;
            loadData();
        }, this::handleError);
    }

    private void initAnimators() {
        int statusHeight = getResources().getDimensionPixelOffset(R.dimen.status_bar_padding);
        int toolbarHeight = DensityUtils.dp2px(20.0F) + statusHeight;
        // statusHeight cancels out, so the vertical offset is always 20dp whatever the status bar
        // padding is.
        int yOffset = toolbarHeight - statusHeight;
        int xOffset = DensityUtils.dp2px(10.0F);
        int toolbarEtHeight = DensityUtils.dp2px(40.0F);
        int toolbarEtWidth = DensityUtils.dp2px(175.0F);
        int etWidth = App.getScreenWidth() - DensityUtils.dp2px(115.0F);
        int etHeight = DensityUtils.dp2px(30.0F);
        //动画显示
        showAnimator = new AnimatorSet();
        ObjectAnimator showAppbarAni = ObjectAnimator.ofFloat(mAppBarLayout, View.TRANSLATION_Y, yOffset, 0);
        ObjectAnimator showEtAni = ObjectAnimator.ofFloat(mEdtSearch, View.TRANSLATION_X, xOffset, 0);
        // The field starts scaled to the toolbar field's size: on a 360dp-wide screen that is 175
        // / (360 - 115) ≈ 0.71 in width and 40 / 30 ≈ 1.33 in height; the "/ 1" divisions leave
        // the values unchanged.
        ObjectAnimator showEtAni2 = ObjectAnimator.ofFloat(mEdtSearch, View.SCALE_X, (float) toolbarEtWidth / 1 / etWidth, 1);
        ObjectAnimator showEtAni3 = ObjectAnimator.ofFloat(mEdtSearch, View.SCALE_Y, (float) toolbarEtHeight / 1 / etHeight / 1, 1);
        ObjectAnimator showContentAni = ObjectAnimator.ofFloat(mContainer, View.ALPHA, 0, 1);
        showAnimator.setDuration(1200);
        showAnimator.playTogether(showAppbarAni, showEtAni, showEtAni2, showEtAni3, showContentAni);
        // post() defers the start until after the app bar's layout pass, and runOnUiThread then
        // runs it at once because the posted code is already on the UI thread.
        mAppBarLayout.post(() -> runOnUiThread(showAnimator::start));
        showAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                resetLayerType();
                // The watcher is subscribed only after the show animation, so typing during it
                // starts no search; keystrokes less than 500 ms apart are merged into one search
                // of the latest text.
                RxTextView.textChanges(mEdtSearch)
                        .compose(bindUntilEvent(ActivityEvent.DESTROY))
                        .debounce(500, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(r -> {
                            if (skipFirstSearch) {
                                skipFirstSearch = false;
                            } else {
                                showLoading();
                            }
                            page = 1;
                            loadData();
                        }, SearchHouseActivity.this::handleError);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // Hardware layers are on only while the animation runs, and resetLayerType() turns
                // them off again when it ends.
                setHardwareLayer();
            }
        });
        //动画隐藏
        hideAnimator = new AnimatorSet();
        ObjectAnimator hideAppbarAni = ObjectAnimator.ofFloat(mAppBarLayout, View.TRANSLATION_Y, 0, yOffset);
        ObjectAnimator hideEtAni = ObjectAnimator.ofFloat(mEdtSearch, View.TRANSLATION_X, 0, xOffset);
        ObjectAnimator hideEtAni2 = ObjectAnimator.ofFloat(mEdtSearch, View.SCALE_X, 1, (float) toolbarEtWidth / 1 / etWidth / 1);
        ObjectAnimator hideEtAni3 = ObjectAnimator.ofFloat(mEdtSearch, View.SCALE_Y, 1, (float) toolbarEtHeight / 1 / etHeight / 1);
        ObjectAnimator hideContentAni = ObjectAnimator.ofFloat(mContainer, View.ALPHA, 1, 0);
        hideAnimator.setDuration(1200);
        hideAnimator.playTogether(hideAppbarAni, hideEtAni, hideEtAni2, hideEtAni3, hideContentAni);
        hideAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                setHardwareLayer();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                resetLayerType();
                // The activity closes only here, after the hide animation has played, so every
                // back press goes through it.
                finish();
            }
        });
    }

    private void resetLayerType() {
        mAppBarLayout.setLayerType(View.LAYER_TYPE_NONE, null);
        mEdtSearch.setLayerType(View.LAYER_TYPE_NONE, null);
        mContainer.setLayerType(View.LAYER_TYPE_NONE, null);
    }

    private void setHardwareLayer() {
        mAppBarLayout.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        mEdtSearch.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        mContainer.setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }

    public void setListeners() {
        mEdtSearch.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            // The keyboard's search action searches at once without waiting for the debounce, and
            // returning true consumes the action; a debounced emission still pending from recent
            // typing can search again afterwards.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                showLoading();
                page = 1;
                loadData();
                return true;
            }
            return false;
        });
        if (selectMode) {
            mFytGo.setVisibility(View.VISIBLE);
            mFytGo.setOnClickListener(v -> {
                // The whole selection is serialized with Gson and passed as the bundle string to
                // the next screen.
                if (selectedHouses.size() > 0)
                    ActivityUtils.startActivityWithBundle(this,ShowSelectHouseActivity.class,gson.toJson(selectedHouses));
                else
                    App.showToast(R.string.please_select_house);
            });
            // Built only in select mode, so the attach and detach handlers below find it null
            // otherwise.
            goButtonAnimator = SwitchAnimator.create(mFytGo);
            mRcv.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    if (goButtonOffset == -1) {
                        goButtonOffset = mFytGo.getWidth() + mFytGo.getContext().getResources().getDimensionPixelOffset(R.dimen.search_house_right_margin);
                        goButtonShowAnimator = ObjectAnimator.ofFloat(mFytGo, View.TRANSLATION_X, goButtonOffset, 0);
                        goButtonShowAnimator.setDuration(500);
                        goButtonHideAnimator = ObjectAnimator.ofFloat(mFytGo, View.TRANSLATION_X, 0, goButtonOffset);
                        goButtonHideAnimator.setDuration(500);
                    }
                    // Dragging hides the button and idle shows it again; SETTLING is ignored, so
                    // during a fling it stays hidden until scrolling stops. The isRunning checks
                    // keep a repeated state from restarting an animation midway.
                    switch (newState) {
                        case RecyclerView.SCROLL_STATE_DRAGGING:
                            if (!goButtonHideAnimator.isRunning()) {
                                goButtonHideAnimator.start();
                            }
                            break;
                        case RecyclerView.SCROLL_STATE_IDLE:
                            if (!goButtonShowAnimator.isRunning()) {
                                goButtonShowAnimator.start();
                            }
                            break;
                    }
                }
            });
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (goButtonAnimator != null && !goButtonAnimator.isRunning())
            goButtonAnimator.start();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (goButtonAnimator != null && goButtonAnimator.isRunning())
            goButtonAnimator.cancel();
    }

    @OnClick(R.id.txt_area)
    public void selectArea() {
        Intent intent = new Intent(this, LocationActivity.class);
        // The request code 10001 is matched again in onActivityResult().
        startActivityForResult(intent, 10001);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() is never called; cancelling the show animation lets the hide run
        // alone, and the guard turns further presses into no-ops while it plays.
        if (showAnimator.isRunning())
            showAnimator.cancel();
        if (!hideAnimator.isRunning())
            hideAnimator.start();
    }

    @Override
    public void finish() {
        super.finish();
        // Replaces the default exit transition with a fade-out and no enter animation for the
        // screen underneath.
        overridePendingTransition(0, R.anim.alpha_now_out);
    }

    public boolean isInterceptBack() {
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to UMShareAPI before this activity's own request code is
        // checked.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 10001) {
            // Here the "bundle_all" extra carries the chosen area name, not the select-mode flag
            // it carries in the starting intent.
            String area = data.getStringExtra("bundle_all");
            onAreaSelected(area);
        }
    }

    @Override
    public void onHouseSelectChanged(boolean isSelect, HouseBean bean) {
        if (isSelect) {
            // A second check of an equal bean shows a toast and leaves the list and count
            // unchanged; unchecking a bean that is not in the list changes nothing, and the count
            // label is rewritten after each other change.
            if (selectedHouses.contains(bean)) {
                App.showToast(R.string.house_bean_selected);
                return;
            }
            selectedHouses.add(bean);
        } else {
            selectedHouses.remove(bean);
        }
        mTxtCount.setText(String.valueOf(selectedHouses.size()));
    }
}

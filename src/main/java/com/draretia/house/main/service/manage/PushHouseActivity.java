/*
 * An Android screen for creating or editing a property listing, then sending it to the server.
 * When the intent carries listing JSON, initData fills the form and the screen works as an editor;
 * without it, the form starts empty. The click handlers open a status list, a calendar, a map page
 * and a commission editor, and start image selection. onActivityResult sorts each returned result
 * by request code into the fields or shared state. pushHouse reads every field plus that state
 * (location, region code, commission JSON, uploaded image path) and submits it. A successful
 * submit sets a flag that onBackPressed hands back to the caller.
 */
package com.draretia.house.main.service.manage;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.reflect.TypeToken;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.draretia.house.App;
import com.draretia.house.R;
import com.draretia.house.base.BaseActivity;
import com.draretia.house.bean.CommissionBean;
import com.draretia.house.bean.HouseDescBean;
import com.draretia.house.bean.HouseDetailBean;
import com.draretia.house.main.house.location.LocationService;
import com.draretia.house.main.service.manage.uploadimg.UpLoadHouseImageActivity;
import com.draretia.house.util.DialogUtils;
import com.draretia.house.util.ImageLoader;
import com.draretia.house.util.ActivityUtils;
import com.draretia.house.util.RxUtils;
import com.draretia.house.util.statusbar.StatusBarUtils;
import com.draretia.house.view.PushHouseInputView;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 楼盘上传页面
 */
public class PushHouseActivity extends BaseActivity {
    @BindView(R.id.lyt_bar)
    Toolbar mToolbar;
    @BindView(R.id.name)
    PushHouseInputView mName;//楼盘名称
    @BindView(R.id.developer)
    PushHouseInputView mDeveloper;//楼盘开发商
    @BindView(R.id.flag)
    PushHouseInputView mFlag;//楼盘标签
    @BindView(R.id.sell_address)
    PushHouseInputView mSellAddress;//	售楼地址
    @BindView(R.id.property_costs)
    PushHouseInputView mPropertyCosts;//	物业费
    @BindView(R.id.property_company)
    PushHouseInputView mPropertyCompany;//	物业公司
    @BindView(R.id.volume)
    PushHouseInputView mVolume;//	容积率
    @BindView(R.id.green)
    PushHouseInputView mGreen;//	绿化率
    @BindView(R.id.all_house)
    PushHouseInputView mAllHouse;//	总户数
    @BindView(R.id.type)
    PushHouseInputView mType;//物业类型
    @BindView(R.id.decoration)
    PushHouseInputView mDecoration;//装修情况
    @BindView(R.id.property)
    PushHouseInputView mProperty;//	产权年限
    @BindView(R.id.time_open)
    PushHouseInputView mTimeOpen;//	开盘时间
    @BindView(R.id.time_give)
    PushHouseInputView mTimeGive;//	交房时间
    @BindView(R.id.phone_sell)
    PushHouseInputView mPhoneSell;//	销售热线
    @BindView(R.id.location)
    PushHouseInputView mLocation;//	具体位置
    @BindView(R.id.price)
    PushHouseInputView mPrice;//	价格
    @BindView(R.id.price_main)
    PushHouseInputView mPriceMain;
    @BindView(R.id.position_car)
    PushHouseInputView mPositionCar;//	车位配比
    @BindView(R.id.time_start)
    PushHouseInputView mTimeStart;//	合作时间起
    @BindView(R.id.time_end)
    PushHouseInputView mTimeEnd;//	合作时间止
    @BindView(R.id.commission)
    PushHouseInputView mCommission;//	佣金比例
    @BindView(R.id.area_build)
    PushHouseInputView mAreaBuild;//	建筑面积
    @BindView(R.id.area_all)
    PushHouseInputView mAreaAll;//	占地面积
    @BindView(R.id.status)
    PushHouseInputView mStatus;//楼盘状态
    @BindView(R.id.flag_sell)
    PushHouseInputView mFlagSell;//卖点标签
    @BindView(R.id.img)
    ImageView mImg;
    @BindView(R.id.lyt)
    LinearLayout mLyt;
    @BindView(R.id.fyt)
    FrameLayout mFyt;
    @BindView(R.id.edt_sell_point)
    EditText mEdtSellPoint;//卖点描述
    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.txt_right)
    TextView mTxtRight;
    /**
     * These values are filled only by onActivityResult. location, regionCode and mapLocation come
     * from the map result, commissionJson from the 4102 result, and imagePath from a finished
     * upload. Each stays null until its result arrives, and pushHouse sends them as they are.
     */
    private String commissionJson, location, regionCode, imagePath, mapLocation;
    /**
     * Non-null only when the screen was opened with listing JSON. This switches the form to edit
     * mode: its id is sent, the empty-field checks are skipped, and its "sh" value picks the
     * message shown after a save.
     */
    private HouseDetailBean houseDetail;
    /**
     * Becomes true after a successful submit. onBackPressed returns it to the caller.
     */
    private boolean saved = false;
    /**
     * Built in initData. pushHouse checks the views in this order and stops at the first one that
     * fails.
     */
    private PushHouseInputView[] inputViews;

    @Override
    public int getLayoutId() {
        return R.layout.activity_push_house;
    }

    @Override
    public void initViews() {
        StatusBarUtils.setStatusBarColor(this, R.color.black_30);
        mToolbar.setPadding(0, 0, 0, 0);
        mTxtTitle.setText(R.string.house_push);
        mTxtRight.setVisibility(View.VISIBLE);
        mTxtRight.setText(R.string.upload);
        // Sets the picture's height to two thirds of the screen width, so a 1080-pixel-wide screen
        // gives 720. The crop ratio in onActivityResult is taken from this measured size.
        mImg.getLayoutParams().height = (int) (App.getScreenWidth() * 2.0f / 3.0f);

        // Numeric keyboards are set for number-like fields. The views made content-only below are
        // exactly the seven whose values come from click handlers: commission, the four dates,
        // location and status.
        mProperty.setInputType(InputType.TYPE_CLASS_NUMBER);
        mPhoneSell.setInputType(InputType.TYPE_CLASS_PHONE);
        mAllHouse.setInputType(InputType.TYPE_CLASS_PHONE);
        mAreaBuild.setInputType(InputType.TYPE_CLASS_NUMBER);
        mAreaAll.setInputType(InputType.TYPE_CLASS_NUMBER);
        mPriceMain.setInputType(InputType.TYPE_CLASS_NUMBER);
        mCommission.showContentOnly();
        mTimeStart.showContentOnly();
        mTimeEnd.showContentOnly();
        mTimeOpen.showContentOnly();
        mTimeGive.showContentOnly();
        mLocation.showContentOnly();
        mStatus.showContentOnly();
    }

    @Override
    public void initData() {
        inputViews = new PushHouseInputView[]{mName, mDeveloper, mSellAddress, mPhoneSell, mVolume, mGreen, mPropertyCosts, mPropertyCompany, mAllHouse, mType, mDecoration, mProperty, mTimeOpen
                , mTimeGive, mPrice, mPriceMain, mPositionCar, mTimeStart, mTimeEnd, mAreaBuild, mAreaAll, mCommission, mFlagSell, mFlag, mStatus, mLocation};
        // The listing JSON arrives under the same "bundle_all" key that every other screen
        // exchange here uses. An empty or absent value keeps the screen in create mode.
        String json = getIntent().getStringExtra("bundle_all");
        if (!TextUtils.isEmpty(json)) {
            houseDetail = App.getInstance().getGson().fromJson(json, HouseDetailBean.class);
            mTxtTitle.setText(R.string.house_editor);
            HouseDescBean content = houseDetail.content;
            mName.setText(content.title);
            mDeveloper.setText(content.kfs);
            StringBuilder builder = new StringBuilder();
            for (String flag : content.flag) {
                builder.append(flag).append(",");
            }
            // Drops the trailing comma, so ["a", "b"] becomes "a,b". An empty list gives an
            // empty field.
            mFlag.setText(builder.length() > 0 ? builder.substring(0, builder.length() - 1) : "");
            mSellAddress.setText(content.sales_address);
            // Units in stored values are stripped and replaced with the form's own, so "3.2元"
            // becomes "3.2元/月". Text without a digit shows as "0" plus the unit.
            mPropertyCosts.setText(extractNumber(content.property_cost) + "元/月");
            mAreaAll.setText(extractNumber(content.zdmj) + "㎡");
            mAreaBuild.setText(extractNumber(content.jzmj) + "㎡");
            mVolume.setText(extractNumber(content.volume) + "%");
            mGreen.setText(extractNumber(content.greening) + "%");
            mProperty.setText(extractNumber(content.fcznx) + " 年");
            mAllHouse.setText(content.zhs);
            mLocation.setText(content.map);
            mType.setText(content.fwlx);
            // The cooperation period is stored as "start至end". "A至B" fills the start field with A
            // and the end field with B, while "待定" or empty leaves both blank.
            if (!"待定".equals(content.cooperation_time) && !TextUtils.isEmpty(content.cooperation_time)) {
                String[] times = content.cooperation_time.split("至");
                mTimeStart.setText(times[0]);
                mTimeEnd.setText(times[1]);
            }
            // Only the first commission price is shown. Editing the full list happens on the
            // commission screen.
            if (houseDetail.commission.size() > 0) {
                mCommission.setText(houseDetail.commission.get(0).price);
            }
            mPositionCar.setText(content.ckcw);
            mDecoration.setText(content.zxqk);
            mTimeOpen.setText(content.kpsj);
            mTimeGive.setText(content.jfsj);
            mPhoneSell.setText(content.tel);
            builder = new StringBuilder();
            for (String flag : content.prices) {
                builder.append(flag).append(",");
            }
            // Same comma trimming as for the flags.
            mPrice.setText(builder.length() > 0 ? builder.substring(0, builder.length() - 1) : "");
            mPriceMain.setText(content.price);
            mPropertyCompany.setText(content.wygs);
            mEdtSellPoint.setText(content.lpmdapp);
            mStatus.setText(content.progress);
            mFlagSell.setText(content.flag_hot);
            // The cover picture is loaded from the server's upload folder joined with the stored
            // file name.
            ImageLoader.load(mImg, "http://www.house.example/upload/" + content.indexpic);
        }
    }

    /**
     * Returns the first run of digits and dots in the string, or "0" when there is none. For
     * example, "约2.5万" gives "2.5", and "1.2.3" is returned whole because dots may repeat.
     */
    private String extractNumber(String str) {
        Pattern pattern = Pattern.compile("[\\d.]+");
        Matcher matcher = pattern.matcher(str);
        if (matcher.find()) {
            return matcher.group();
        } else {
            return "0";
        }
    }

    /**
     * Builds a plain dialog listing the entries of the HOUSE_STATUS string array. Each row's
     * listener captures its own final string, so tapping a row writes that exact entry into the
     * status field and closes the dialog.
     */
    @OnClick(R.id.status)
    public void selectHouseStatus() {
        final Dialog dialog = new Dialog(this);
        LinearLayout lyt = new LinearLayout(this);
        lyt.setBackgroundColor(0xffffffff);
        lyt.setOrientation(LinearLayout.VERTICAL);
        lyt.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        String[] status = getResources().getStringArray(R.array.HOUSE_STATUS);
        for (int i = 0; i < status.length; i++) {
            final String str = status[i];
            TextView txt = new TextView(this);
            txt.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            txt.setTextSize(18F);
            txt.setTextColor(android.support.v4.content.ContextCompat.getColor(this, R.color.font_dark));
            txt.setText(str);
            txt.setPadding(150, 30, 150, 30);
            txt.setOnClickListener(v -> {
                mStatus.setText(str);
                dialog.dismiss();
            });
            lyt.addView(txt);
        }
        dialog.setContentView(lyt);
        dialog.show();
    }

    /**
     * One handler serves all four date fields; ButterKnife passes in the tapped view, and that
     * view receives the date. Confirming with no day selected writes nothing. The month has 1
     * added because CalendarDay counts months from zero, so 0 is shown as 1. The header's year and
     * day texts become visible, and update, only once a date is picked.
     */
    @OnClick({R.id.time_start, R.id.time_end, R.id.time_open, R.id.time_give})
    public void selectTime(PushHouseInputView inputView) {
        MaterialCalendarView calendarView = new MaterialCalendarView(this);
        View view = View.inflate(this, R.layout.widget_select_date_title, null);
        TextView txtYear = (TextView) view.findViewById(R.id.txt_year);
        TextView txtDetail = (TextView) view.findViewById(R.id.txt_date_detail);
        new AlertDialog.Builder(this).setCustomTitle(view).setView(calendarView).setPositiveButton(R.string.confirm, (dialogInterface, which) -> {
            if (calendarView.getSelectedDate() != null) {
                CalendarDay calendarDay = calendarView.getSelectedDate();
                inputView.setText(getString(R.string.report_date, calendarDay.getYear(), (calendarDay.getMonth() + 1), calendarDay.getDay()));
            }
            dialogInterface.dismiss();
        }).setNegativeButton(R.string.cancel, (dialogInterface, which) -> dialogInterface.dismiss()).show();
        calendarView.setOnDateChangedListener((widget, date, selected) -> {
            txtYear.setText(getString(R.string.report_years, date.getYear()));
            txtDetail.setText(getString(R.string.report_date_detail, (date.getMonth() + 1), date.getDay()));
            txtYear.setVisibility(View.VISIBLE);
            txtDetail.setVisibility(View.VISIBLE);
        });

    }

    /**
     * Starts the map picker at the device's last latitude and longitude, held by LocationService,
     * as "lat,lng". Its reply comes back under request code 4101.
     */
    @OnClick(R.id.location)
    public void selectLocation() {
        Intent intent = new Intent(this, MapSelectLocationActivity.class);
        intent.putExtra("bundle_all", LocationService.getLatitude() + "," + LocationService.getLongitude());
        startActivityForResult(intent, 4101);
    }

    /**
     * Delegates to BaseActivity and is bound here so that tapping the picture starts image
     * selection.
     */
    @Override
    @OnClick(R.id.img)
    public void selectImg() {
        super.selectImg();
    }

    /**
     * houseDetail is passed even when null, which happens in create mode.
     */
    @OnClick(R.id.commission)
    public void editCommission() {
        EditCommissionActivity.start(this, houseDetail);
    }

    @OnClick(R.id.txt_right)
    public void pushHouse() {
        String usid = App.getInstance().getUserBean().getID();
        // An empty id marks a new listing. When editing, the listing's own id is sent.
        String id = houseDetail == null ? "" : houseDetail.content.id;
        String title = mName.getText();//标题
        String kfs = mDeveloper.getText();//开发商
        String flag = mFlag.getText();
        String flag_hot = mFlagSell.getText();
        String sell_address = mSellAddress.getText();
        String volume = mVolume.getText();
        String greening = mGreen.getText();
        String property_cost = mPropertyCosts.getText();
        String wygs = mPropertyCompany.getText();
        String zhs = mAllHouse.getText();
        String fwlx = mType.getText();
        String zxqk = mDecoration.getText();
        String fcznx = mProperty.getText();
        String kpsj = mTimeOpen.getText();
        String jfsj = mTimeGive.getText();
        String tel = mPhoneSell.getText();
        String map = mLocation.getText();
        // These two come from the map result and are null if no location was picked in this
        // session.
        String listmap = location;
        String areacode = regionCode;
        String unit = mPrice.getText();//价格
        String ckcw = mPositionCar.getText();
        String start = mTimeStart.getText();
        String end = mTimeEnd.getText();
        String zdmj = mAreaAll.getText();
        String jzmj = mAreaBuild.getText();
        String status = mStatus.getText();
        String indexpic = imagePath;
        final String lpmdapp = mEdtSellPoint.getText().toString();
        String price = mPriceMain.getText();
        // Checks run only for new listings. A true result from validateNotEmpty stops the submit.
        // The sell-point text and the uploaded image are also required, and each shows a toast
        // when missing.
        if (houseDetail == null) {
            for (PushHouseInputView inputView : inputViews) {
                if(inputView.validateNotEmpty()) {
                    return;
                }
                if (TextUtils.isEmpty(lpmdapp)) {
                    App.showToast(R.string.input_sell_ponit_not_null);
                    return;
                }
                if (TextUtils.isEmpty(imagePath)) {
                    App.showToast(R.string.input_house_img_not_null);
                    return;
                }
            }
        }
        // The request runs on the RxUtils schedulers, is tied to this activity's lifecycle, and
        // RxUtils::toObservable turns the server reply into the bean or an error. Errors go to
        // handleError. On success, new listings and those whose "sh" is "0" get a dialog.
        // Confirming it opens the image upload page with the reply as JSON, then leaves through
        // onBackPressed so the saved flag is returned. Other edits get only a toast.
        App.getInstance().getApi().pushHouse(listmap, areacode, usid, id, title, kfs, flag, sell_address, volume, greening, property_cost, wygs, zhs, fwlx, zxqk, fcznx, kpsj, jfsj, tel, map, unit,price, ckcw, start, end, zdmj, jzmj, commissionJson, status, lpmdapp, flag_hot, indexpic)
                .compose(RxUtils.toSchedulerTransformer()).compose(bindToLifecycle()).flatMap(RxUtils::toObservable).subscribe(bean -> {
                    saved = true;
                    if (houseDetail == null || "0".equals(houseDetail.content.sh)) {
                        DialogUtils.showConfirmDialog(PushHouseActivity.this, "提交成功,请等待审核.是否上传图片,会提高审核通过率", (dialog, which) -> {
                            ActivityUtils.startActivityWithBundle((Context) PushHouseActivity.this, UpLoadHouseImageActivity.class, App.getInstance().getGson().toJson(bean));
                            onBackPressed();
                        });
                    } else {
                        App.showToast(R.string.save_success_check);
                    }
                }, this::handleError);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode == RESULT_OK) {
            if (requestCode == 4100) {
                // The old crop output is deleted first, so the upload below can only pick up this
                // crop's file.
                File file = new File(getCacheDir(), "result.png");
                if (file.exists()) {
                    file.delete();
                }
                // An intent without a data Uri falls back to photoUri, the camera picture. The crop
                // ratio follows the image view's measured size, which is 3:2.
                UCrop.of(data != null && data.getData() != null ? data.getData() : photoUri, Uri.fromFile(file)).withAspectRatio(mImg.getWidth(), mImg.getHeight()).start(PushHouseActivity.this);
            } else if (requestCode == 4101) {
                String locationStr = data.getStringExtra("bundle_all");
                // The map page's reply needs at least six comma-separated fields. For
                // "a,b,c,d,e,f", location becomes "a,b,c" and mapLocation becomes "e,d,17"; the
                // region code is the district's code, sent beside it.
                String[] split = locationStr.split(",");
                location = split[0] + "," + split[1] + "," + split[2];
                mapLocation = split[4] + "," + split[3] + ",17";
                regionCode = data.getStringExtra("adcode");
                mLocation.setText(mapLocation);
            } else if (requestCode == 4102) {
                // The raw JSON is kept for pushHouse, while the field shows the prices joined with
                // commas. Two entries priced 3 and 5 show as "3,5".
                commissionJson = data.getStringExtra("bundle_all");
                List<CommissionBean> list = App.getInstance().getGson().fromJson(commissionJson, new TypeToken<List<CommissionBean>>() {
                }.getType());
                StringBuilder builder = new StringBuilder();
                for (CommissionBean commissionBean : list) {
                    builder.append(commissionBean.price).append(",");
                }
                mCommission.setText(builder.substring(0, builder.length() - 1));
            } else {
                // Any other request code is read as a UCrop result. The cropped file is sent as a
                // multipart part named "post". The returned path becomes imagePath and is shown
                // through Glide with all disk caching on. The callback is bound until DESTROY, so
                // it stops once the activity is destroyed.
                final Uri resultUri = UCrop.getOutput(data);
                File file = new File(resultUri.getPath());
                RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                MultipartBody.Part part = MultipartBody.Part.createFormData("post", file.getName(), body);
                App.getInstance().getApiService().uploadImage(part).compose(RxUtils.toSchedulerTransformer()).compose(bindUntilEvent(ActivityEvent.DESTROY)).flatMap(RxUtils::toObservable).subscribe(imgPath -> {
                    imagePath = imgPath;
                    RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
                    Glide.with(PushHouseActivity.this).load(imgPath).apply(options).into(mImg);
                }, this::handleError);
            }

        }
    }

    /**
     * Turns off the base class's swipe-to-go-back for this screen.
     */
    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    /**
     * Always reports RESULT_OK, even when nothing was submitted. The caller tells the two cases
     * apart by the saved flag under "bundle_all".
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("bundle_all", saved);
        setResult(RESULT_OK, intent);
        finish();
    }
}
